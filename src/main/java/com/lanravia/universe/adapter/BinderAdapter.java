/*
 * RecyclerView adapter that renders PageElements through Binder2 objects chosen by each element's
 * atom. The view type is the atom's index in Universe, and onCreateViewHolder turns it back into
 * the atom to build a binder. On each bind, ControllerAware binders receive the controller and
 * OnBoundListener binders are called with the attached RecyclerView. Subclasses supply the items
 * through getItem and getItemCount.
 */
package com.lanravia.universe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.universe.core.atom.Atom;

import app.atom.Universe;
import app.binder.Binder2;
import app.controller.ControllerAware;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.target.PageElement;

public abstract class BinderAdapter extends RecyclerView.Adapter<BinderAdapter.BinderViewHolder> {

    /**
     * Optional; when it is null, ControllerAware binders are bound without one.
     */
    private Controller controller;
    /**
     * Set only while attached, so OnBoundListener binders can receive the RecyclerView.
     */
    private RecyclerView recyclerView;

    public abstract PageElement getItem(int position);

    @Override
    public BinderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is an atom index and maps back to the same
        // atom.
        Atom atom = Universe.atom(viewType);
        return new BinderViewHolder(onCreateBinder(atom, parent), atom);
    }

    public Binder2 onCreateBinder(Atom atom, ViewGroup parent) {
        return AtomViews.binder(
                atom,
                InflationParam
                        .noAttach(
                                LayoutInflater.from(parent.getContext()),
                                parent));
    }

    public void setController(Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onBindViewHolder(BinderViewHolder holder, int position) {
        bindBinder(holder.binder, holder.atom, getItem(position));
        // The OnBoundListener hook runs after bind and needs an attached RecyclerView; otherwise
        // binding such a binder throws.
        if (holder.binder instanceof OnBoundListener) {
            if (recyclerView == null)
                throw new RuntimeException("This Adapter is not attached to any recycler view");
            ((OnBoundListener) holder.binder)
                    .onBound(
                            recyclerView,
                            this,
                            holder,
                            getItem(position),
                            position);
        }
    }

    public void bindBinder(Binder2 binder, Atom atom, Object data) {
        // The controller is applied again on every bind, so a holder reused after setController
        // picks up the newer controller.
        if (binder instanceof ControllerAware && controller != null)
            ((ControllerAware) binder).applyController(controller);
        binder.bind(data);
    }

    @Override
    public int getItemViewType(int position) {
        return Universe.atomIndex(getItem(position).atom());
    }

    @Override
    public long getItemId(int position) {
        // Keeps RecyclerView's default, which reports no stable id.
        return super.getItemId(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only one RecyclerView is allowed. The field is reset on detach, so a second attach
        // throws only while still attached.
        if (this.recyclerView != null)
            throw new RuntimeException("This Adapter can only be attached to one recycler view");
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Only a detach from the recorded RecyclerView clears the field.
        if (this.recyclerView == recyclerView)
            this.recyclerView = null;
    }

    /**
     * Keeps the binder and its atom with the holder; the item view is the binder's own view.
     */
    public static class BinderViewHolder extends RecyclerView.ViewHolder {

        public final Binder2 binder;
        public final Atom atom;

        public BinderViewHolder(Binder2 binder, Atom atom) {
            super(binder.view());
            this.binder = binder;
            this.atom = atom;
        }
    }
}
