/*
 * Callback that receives a value of type E through preBind.
 */
package toolbar;

public interface PreBindable<E> {

    void preBind(E value);
}
