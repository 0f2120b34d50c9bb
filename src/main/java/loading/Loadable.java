/*
 * Interface with one call to show loading and one to stop it.
 */
package loading;

public interface Loadable {
    void showLoading();
    void stopLoading();
}
