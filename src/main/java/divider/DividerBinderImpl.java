/*
 * Holds the two views for a DividerBinder, compares and hashes by them, and builds instances
 * through a builder that checks both are set.
 */
package divider;

import android.view.View;

final class DividerBinderImpl extends DividerBinder {

    private final View view;
    private final View vDivider;

    private DividerBinderImpl(View view, View vDivider) {
        this.view = view;
        this.vDivider = vDivider;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public View vDivider() {
        return vDivider;
    }

    @Override
    public String toString() {
        return "DividerBinder{"
                + "view=" + view + ", "
                + "vDivider=" + vDivider
                + "}";
    }

    /**
     * Equality accepts any DividerBinder, not just this class, and compares through its view and
     * vDivider accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DividerBinder) {
            DividerBinder that = (DividerBinder) o;
            return (this.view.equals(that.view()))
                    && (this.vDivider.equals(that.vDivider()));
        }
        return false;
    }

    /**
     * Multiplying before each XOR makes the result depend on field order, so swapping view and
     * vDivider gives a different hash.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= vDivider.hashCode();
        return h$;
    }

    static final class Builder extends DividerBinder.Builder {

        private View view;
        private View vDivider;

        /**
         * Setters throw at once on null, so a stored field is null only if its setter was never
         * called.
         */
        @Override
        public DividerBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public DividerBinder.Builder vDivider(View view) {
            if (view == null) {
                throw new NullPointerException("Null vDivider");
            }
            this.vDivider = view;
            return this;
        }

        /**
         * Collects every missing property before throwing; with neither setter called the message
         * is "Missing required properties: view vDivider".
         */
        @Override
        protected DividerBinder newInstance() {
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (vDivider == null) {
                missing += " vDivider";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DividerBinderImpl(this.view, this.vDivider);
        }
    }
}
