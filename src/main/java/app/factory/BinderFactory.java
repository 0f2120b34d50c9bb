/*
 * Creates a T from a parameter P and reports a name.
 */
package app.factory;

public interface BinderFactory<T, P> {

    T create(P p);

    String getName();
}
