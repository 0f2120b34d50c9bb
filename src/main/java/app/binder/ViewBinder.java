/*
 * Binder base that keeps the view passed to its constructor and returns it from view().
 */
package app.binder;

import android.view.View;

public abstract class ViewBinder<E> implements Binder2<E> {
    private View rootView;

    public ViewBinder(View view) {
        rootView = view;
    }

    @Override
    public View view() {
        return rootView;
    }
}
