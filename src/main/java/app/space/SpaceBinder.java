/*
 * Pairs a root view with a second view, vSpace, as an immutable value that has value equality. The
 * constructor is private, so instances come only from the nested builder, which requires both
 * views to be non-null.
 */
package app.space;

import android.view.View;

final class SpaceBinder extends SpaceBinder2 {
    private final View view;
    private final View vSpace;

    private SpaceBinder(View view, View vSpace) {
        this.view = view;
        this.vSpace = vSpace;
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public View vSpace() {
        return this.vSpace;
    }

    @Override
    public String toString() {
        return "SpaceBinder{" +
                "view=" + this.view +
                ", vSpace=" + this.vSpace +
                "}";
    }

    /**
     * Compares against any SpaceBinder2 through its accessors. Neither field needs a null check
     * because the builder never passes a null view.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SpaceBinder2) {
            SpaceBinder2 that = (SpaceBinder2) o;
            return this.view.equals(that.view()) && this.vSpace.equals(that.vSpace());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over view and then vSpace, matching
        // the fields equals compares.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.vSpace.hashCode();
        return h;
    }

    /**
     * Each setter throws on null immediately. newInstance names every view that was never set, for
     * example " view vSpace" when both are missing.
     */
    static final class SpaceBinderBuilder extends SpaceBinder2.SpaceBinderBuilder {
        private View view;
        private View vSpace;

        @Override
        public SpaceBinder2.SpaceBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            } else {
                this.view = view;
                return this;
            }
        }

        @Override
        public SpaceBinder2.SpaceBinderBuilder vSpace(View vSpace) {
            if (vSpace == null) {
                throw new NullPointerException("Null vSpace");
            } else {
                this.vSpace = vSpace;
                return this;
            }
        }

        @Override
        protected SpaceBinder2 newInstance() {
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }

            if (this.vSpace == null) {
                missing = missing + " vSpace";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new SpaceBinder(this.view, this.vSpace);
            }
        }
    }
}
