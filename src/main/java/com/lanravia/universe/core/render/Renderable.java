package com.lanravia.universe.core.render;

import android.view.View;

/**
 * A view that shows one model: getView() is what the container adds, bind(model) fills it. Views
 * whose model only restyles them (colours of a header row, say) override applyTheme instead;
 * bind hands the model to it.
 */
public interface Renderable<T> {

    View getView();

    default void bind(T model) {
        applyTheme(model);
    }

    /**
     * Restyles the view from the model. Views that override bind show their model there, so they
     * have nothing left to apply here.
     */
    default void applyTheme(T theme) {
    }
}
