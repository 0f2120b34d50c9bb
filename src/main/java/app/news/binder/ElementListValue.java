/*
 * Immutable holder of a news list row's root view, its RecyclerView and the dimensionIs16_9 flag,
 * serving as the concrete NewsListHolder. Its Builder rejects null views at the setter and refuses
 * to build until all three values are set; the private constructor is reached only from there.
 * equals accepts any NewsListHolder with equal accessor values, and hashCode mixes the same three
 * values.
 */
package app.news.binder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ElementListValue extends NewsListHolder {
    private final View view;
    private final RecyclerView recyclerView;
    private final boolean dimensionIs16_9;

    private ElementListValue(View view, RecyclerView recyclerView, boolean dimensionIs16_9) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.dimensionIs16_9 = dimensionIs16_9;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    RecyclerView recyclerView() {
        return recyclerView;
    }

    @Override
    boolean isDimensionIs16_9() {
        return dimensionIs16_9;
    }

    @Override
    public String toString() {
        return "SMNewsElementListBinder{"
                + "view=" + view + ", "
                + "recyclerView=" + recyclerView + ", "
                + "dimensionIs16_9=" + dimensionIs16_9
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NewsListHolder) {
            // Reading the other side through accessors means any NewsListHolder with an equal
            // view, RecyclerView and flag compares equal.
            NewsListHolder that = (NewsListHolder) o;
            return (this.view.equals(that.view()))
                    && (this.recyclerView.equals(that.recyclerView()))
                    && (this.dimensionIs16_9 == that.isDimensionIs16_9());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.recyclerView.hashCode();
        h *= 1000003;
        // The flag contributes 1231 for true and 1237 for false, the same constants
        // Boolean.hashCode uses.
        h ^= this.dimensionIs16_9 ? 1231 : 1237;
        return h;
    }

    static final class Builder extends NewsListHolder.Builder {
        private View view;
        private RecyclerView recyclerView;
        /**
         * The field is boxed so that an unset flag, held as null, can be told apart from an
         * explicit false in newInstance.
         */
        private Boolean dimensionIs16_9;

        @Override
        public NewsListHolder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        NewsListHolder.Builder recyclerView(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        @Override
        NewsListHolder.Builder dimensionIs16_9(boolean dimensionIs16_9) {
            // No null check is needed here: the primitive parameter autoboxes, so any call marks
            // the flag as set.
            this.dimensionIs16_9 = dimensionIs16_9;
            return this;
        }

        @Override
        protected NewsListHolder newInstance() {
            // Every unset property is listed before throwing; a builder given only view reports
            // "Missing required properties: recyclerView dimensionIs16_9".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.recyclerView == null) {
                missing += " recyclerView";
            }
            if (this.dimensionIs16_9 == null) {
                missing += " dimensionIs16_9";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ElementListValue(
                    view,
                    recyclerView,
                    dimensionIs16_9);
        }
    }
}
