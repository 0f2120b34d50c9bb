/*
 * Concrete LinearBinder that holds the outer view and the LinearLayout it fills, with value
 * equality over those two and a Builder that requires both. LinearBinder.builder returns this
 * Builder, and newInstance checks that both references were set before constructing. The padding
 * and background kept by LinearBinder are not part of equals or hashCode, so two binders over the
 * same views are equal whatever they last bound.
 */
package app.linear;

import android.view.View;
import android.widget.LinearLayout;

final class LinearBinderImpl extends LinearBinder {

    private final View view;
    private final LinearLayout linearLayout;

    private LinearBinderImpl(
            View view,
            LinearLayout linearLayout) {
        this.view = view;
        this.linearLayout = linearLayout;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public LinearLayout linearLayout() {
        return linearLayout;
    }

    @Override
    public String toString() {
        return "LinearBinder{"
                + "view=" + view + ", "
                + "linearLayout=" + linearLayout
                + "}";
    }

    /**
     * Compares against any LinearBinder through its accessors; both fields are dereferenced
     * directly because the Builder refuses null for either.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LinearBinder) {
            LinearBinder that = (LinearBinder) o;
            return (this.view.equals(that.view()))
                    && (this.linearLayout.equals(that.linearLayout()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003 and XOR scheme as the element classes, over view and then
     * linearLayout, matching the order in equals.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.linearLayout.hashCode();
        return h;
    }

    static final class Builder extends LinearBinder.Builder {
        private View view;
        private LinearLayout linearLayout;
        Builder() {
        }
        @Override
        public LinearBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public LinearBinder.Builder linearLayout(LinearLayout linearLayout) {
            if (linearLayout == null) {
                throw new NullPointerException("Null linearLayout");
            }
            this.linearLayout = linearLayout;
            return this;
        }
        /**
         * Example: a builder given only a view fails with "Missing required properties:
         * linearLayout".
         */
        @Override
        protected LinearBinder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.linearLayout == null) {
                missing += " linearLayout";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LinearBinderImpl(
                    this.view,
                    this.linearLayout);
        }
    }
}
