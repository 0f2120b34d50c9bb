/*
 * A FrameLayout that consumes every touch that reaches it and stores its children's view state
 * inside its own Bundle. The dispatch overrides stop the usual pass that saves and restores each
 * child in the shared container. onSaveInstanceState collects the children into a SparseArray, and
 * onRestoreInstanceState gives that array back to them.
 */
package com.lanravia.universe.conductor.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ConductorRootView extends FrameLayout
{

    public ConductorRootView(Context context)
    {
        super(context);
    }

    public ConductorRootView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ConductorRootView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public ConductorRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning true consumes any touch the children do not handle, so it does not pass
        // through to views behind this one.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Stores the hierarchy states of the children in a {@link Bundle}
     * together with this view's own state.
     */
    @Override
    protected Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", superState);
        // The SparseArray is keyed by view id, so children without an id store nothing.
        SparseArray<Parcelable> childrenStates = new SparseArray<>();

        for (int index = 0; index < getChildCount(); index++)
        {
            View view = getChildAt(index);
            view.saveHierarchyState(childrenStates);
        }
        bundle.putSparseParcelableArray("childrenStates", childrenStates);
        return bundle;
    }

    /**
     * Restores this view's own state and hands the stored
     * hierarchy states back to the children.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // This cast expects the state that onSaveInstanceState above produced.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));

        SparseArray<Parcelable> childrenStates = bundle.getSparseParcelableArray("childrenStates");
        for (int index = 0; index < getChildCount(); index++)
        {
            View view = getChildAt(index);
            view.restoreHierarchyState(childrenStates);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container)
    {
        // Saves only this view's own state. The children's state then goes through the Bundle in
        // onSaveInstanceState instead.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container)
    {
        // Restores only this view, so the children get their state from onRestoreInstanceState
        // rather than from the shared container.
        dispatchThawSelfOnly(container);
    }

}
