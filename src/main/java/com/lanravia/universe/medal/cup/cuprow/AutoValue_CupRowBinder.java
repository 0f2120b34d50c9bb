/*
 * Holds a fixed pair of a root view and its CupRowView as an immutable CupRowBinder. The nested
 * Builder collects both values, rejecting null in each setter, and newInstance refuses to build
 * until both are set. Equality and hashing are based on the same two values, so two binders over
 * the same views are interchangeable.
 */
package com.lanravia.universe.medal.cup.cuprow;

import android.view.View;

final class AutoValue_CupRowBinder extends CupRowBinder {

    private final View view;
    private final CupRowView cup4ItemView;

    private AutoValue_CupRowBinder(View rootView, CupRowView cup4ItemView) {
        this.view = rootView;
        this.cup4ItemView = cup4ItemView;
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public CupRowView cup4ItemView() {
        return this.cup4ItemView;
    }

    @Override
    public String toString() {
        return "CupRowBinder{view=" + this.view + ", cup4ItemView=" + this.cup4ItemView + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CupRowBinder) {
            CupRowBinder that = (CupRowBinder) o;
            // Compares through the other object's accessors rather than its fields, so any
            // CupRowBinder with equal views matches, not just instances of this class.
            return this.view.equals(that.view()) && this.cup4ItemView.equals(that.cup4ItemView());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
        // declaration order, so swapping the two values gives a different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.cup4ItemView.hashCode();
        return h;
    }

    static final class Builder extends CupRowBinder.Builder {
        private View view;
        private CupRowView cup4ItemView;

        public Builder() {
        }

        @Override
        public CupRowBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CupRowBinder.Builder cup4ItemView(CupRowView cup4ItemView) {
            if (cup4ItemView == null) {
                throw new NullPointerException("Null cup4ItemView");
            } else {
                this.cup4ItemView = cup4ItemView;
                return this;
            }
        }

        @Override
        protected CupRowBinder newInstance() {
            // Each unset property appends its name after a space, so with both unset the message
            // reads "Missing required properties: view cup4ItemView".
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }

            if (this.cup4ItemView == null) {
                missing = missing + " cup4ItemView";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // The constructor is private, so this is the one place instances are made, and
                // both fields are non-null by this point.
                return new AutoValue_CupRowBinder(this.view, this.cup4ItemView);
            }
        }
    }
}
