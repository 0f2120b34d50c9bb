/*
 * Pairs a view with the data shown in it: implementations expose their view and take data through
 * bind. BinderBuilder creates a binder and then runs its construct step when the binder is
 * Constructable.
 */
package app.binder;

import android.view.View;

import toolbar.Constructable;

public interface Binder2<E> {

    void bind(E data);

    View view();

    abstract class BinderBuilder<B extends BinderBuilder, E extends Binder2> {

        protected abstract E newInstance();

        public abstract B view(View view);

        @SuppressWarnings("unchecked")
        public E build() {
            final E binder = newInstance();
            if (binder instanceof Constructable) {
                ((Constructable) binder).construct();
            }
            return binder;
        }
    }
}
