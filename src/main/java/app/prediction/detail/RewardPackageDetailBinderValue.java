/*
 * Immutable value implementation of the reward package binder, together with its builder. The
 * builder rejects a null argument as soon as it is passed and refuses to build until both the root
 * view and the RecyclerView are set. As a result a built instance never holds a null field, which
 * equals and hashCode rely on when they dereference both fields.
 */
package app.prediction.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class RewardPackageDetailBinderValue extends RewardPackageDetailBinder {
    private final View rootView;
    private final RecyclerView recyclerViewField;

    private RewardPackageDetailBinderValue(View view, RecyclerView recyclerViewField) {
        this.rootView = view;
        this.recyclerViewField = recyclerViewField;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public RecyclerView recyclerView() {
        return recyclerViewField;
    }

    @Override
    public String toString() {
        return "RewardPackageDetailBinder{"
                + "view=" + rootView + ", "
                + "recyclerView=" + recyclerViewField
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RewardPackageDetailBinder and compares through its accessors, so another
        // implementation with an equal view and RecyclerView counts as equal to this one.
        if (o instanceof RewardPackageDetailBinder) {
            final RewardPackageDetailBinder that = (RewardPackageDetailBinder) o;
            return this.rootView.equals(that.view())
                    && this.recyclerViewField.equals(that.recyclerView());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the multiplier 1000003 and XOR, wrapping on int overflow: the
        // result is ((1000003 ^ viewHash) * 1000003) ^ recyclerHash.
        int h = 1;
        h *= 1000003;
        h ^= this.rootView.hashCode();
        h *= 1000003;
        h ^= this.recyclerViewField.hashCode();
        return h;
    }

    static final class RewardPackageDetailBinderValueBuilder extends RewardPackageDetailBinderBuilder {
        private View builderView;
        private RecyclerView builderRecyclerView;

        @Override
        public RewardPackageDetailBinderBuilder view(View view) {
            // Both setters throw NullPointerException at once, so a null is reported where it is
            // passed rather than at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.builderView = view;
            return this;
        }

        @Override
        public RewardPackageDetailBinderBuilder recyclerView(RecyclerView recyclerViewField) {
            if (recyclerViewField == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.builderRecyclerView = recyclerViewField;
            return this;
        }

        @Override
        protected RewardPackageDetailBinder newInstance() {
            // Each unset property is appended with a leading space; if neither was set, the
            // message reads "Missing required properties: view recyclerView".
            String missing = "";
            if (this.builderView == null) {
                missing += " view";
            }
            if (this.builderRecyclerView == null) {
                missing += " recyclerView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RewardPackageDetailBinderValue(
                    this.builderView,
                    this.builderRecyclerView
            );
        }
    }

}
