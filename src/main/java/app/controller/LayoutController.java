/*
 * Controller whose content is a plain layout resource, inflated without attaching to the
 * container. The layout id is passed in by the element constructor and saved into the instance
 * state. That is how a controller rebuilt through the Bundle constructor gets it back.
 */
package app.controller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.target.PageElement;

public abstract class LayoutController<E extends PageElement> extends ToolbarController<E> {

    private int layoutId;

    public LayoutController(int layoutId, E element) {
        super(element);
        this.layoutId = layoutId;
    }

    public LayoutController(Bundle args) {
        super(args);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // With a Bundle-built controller, layoutId is only valid after onRestoreInstanceState has
        // run.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("LAYOUT_ID", layoutId);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // getInt yields 0 if the key is missing.
        layoutId = savedInstanceState.getInt("LAYOUT_ID");
    }
}
