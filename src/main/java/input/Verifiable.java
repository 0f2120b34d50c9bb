/*
 * Contract for elements that check their own value and return pass or fail.
 */
package input;

public interface Verifiable {

    boolean verify();
}
