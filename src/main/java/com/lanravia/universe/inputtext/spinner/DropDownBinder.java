/*
 * Holds the three values a SpinnerBinder2 needs, namely the root view, the spinner and an optional
 * drop-down listener, as an immutable value with field-based equals and hashCode. Instances come
 * only from the nested Builder. It rejects a null view or spinner at once in their setters and
 * checks for unset ones again in newInstance, while the listener may stay null.
 * SpinnerBinder2.builder() returns this Builder, so callers only ever see the abstract type.
 */
package com.lanravia.universe.inputtext.spinner;

import android.view.View;

import ui.autocomplete.RelatedVisibilityListener;

final class DropDownBinder extends SpinnerBinder2 {

    private final View view;
    private final MaterialSpinner materialSpinner;
    private final RelatedVisibilityListener dropDownListener;

    private DropDownBinder(View view, MaterialSpinner materialSpinner, RelatedVisibilityListener dropDownListener) {
        this.view = view;
        this.materialSpinner = materialSpinner;
        this.dropDownListener = dropDownListener;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public MaterialSpinner materialSpinner() {
        return materialSpinner;
    }

    @Override
    public RelatedVisibilityListener dropDownListener() {
        return dropDownListener;
    }

    @Override
    public String toString() {
        return "DropDownBinder{view=" + view + ", materialSpinner=" + materialSpinner + ", dropDownListener=" + dropDownListener + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SpinnerBinder2, not just this class, and compares through its accessors;
        // view and spinner are never null here, so only the listener needs a null-safe check.
        if (o instanceof SpinnerBinder2) {
            SpinnerBinder2 that = (SpinnerBinder2) o;
            return view.equals(that.view())
                    && materialSpinner.equals(that.materialSpinner())
                    && (dropDownListener == null ? that.dropDownListener() == null : dropDownListener.equals(that.dropDownListener()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in order, multiplying by 1000003 between steps. A null listener
        // contributes 0, which keeps two binders that are equal with null listeners at the same
        // hash.
        int h = ((view.hashCode() ^ 1000003) * 1000003 ^ materialSpinner.hashCode()) * 1000003;
        return h ^ (dropDownListener == null ? 0 : dropDownListener.hashCode());
    }

    static final class Builder extends SpinnerBinder2.Builder {
        private MaterialSpinner materialSpinner;
        private View view;
        private RelatedVisibilityListener dropDownListener;

        @Override
        public SpinnerBinder2.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public SpinnerBinder2.Builder materialSpinner(MaterialSpinner materialSpinner) {
            if (materialSpinner == null) {
                throw new NullPointerException("Null materialSpinner");
            }
            this.materialSpinner = materialSpinner;
            return this;
        }

        @Override
        public SpinnerBinder2.Builder dropDownListener(RelatedVisibilityListener dropDownListener) {
            // The listener is optional, so unlike the other setters this one stores null without
            // complaint.
            this.dropDownListener = dropDownListener;
            return this;
        }

        @Override
        protected SpinnerBinder2 newInstance() {
            // Collects the name of every unset required property before failing, so with both
            // unset the message reads "Missing required properties: view materialSpinner".
            String missing = "";
            if (view == null) {
                missing = missing + " view";
            }
            if (materialSpinner == null) {
                missing = missing + " materialSpinner";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DropDownBinder(view, materialSpinner, dropDownListener);
        }
    }

}
