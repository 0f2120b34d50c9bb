/*
 * Generic supplier interface: get returns a value of type T.
 */
package app.util3;

public interface ValueProvider<T>
{
    public abstract T get();
}
