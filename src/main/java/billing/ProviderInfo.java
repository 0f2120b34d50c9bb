/*
 * Describes how to reach one billing provider: its package, bind action, iabMinApi value and
 * extended flag.
 */
package billing;

public interface ProviderInfo {
	String servicePackage();

	String bindAction();

	int iabMinApi();

	boolean extended();
}
