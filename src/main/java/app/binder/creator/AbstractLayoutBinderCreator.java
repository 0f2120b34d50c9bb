/*
 * Layout creator whose subclasses must build their own binder around the inflated view, instead of
 * casting the view itself.
 */
package app.binder.creator;

import android.view.View;

import app.binder.Binder2;

public abstract class AbstractLayoutBinderCreator extends LayoutBinderCreator {

    protected AbstractLayoutBinderCreator(final int layoutId) {
        super(layoutId);
    }

    @Override
    protected abstract Binder2 create(final View view);
}
