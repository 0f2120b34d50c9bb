/*
 * Lets callers ask whether a view is currently attached.
 */
package ads.favorites;

public interface AttachableView {
    boolean isAttach();
}
