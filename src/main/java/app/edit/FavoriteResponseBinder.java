/*
 * Concrete immutable TabsBinder pairing the screen view with the TabLayoutBinder that drives the
 * tab strip and pager. It is built only through the nested Builder, which requires both values.
 * Its equals, hashCode and toString use just these two values, leaving out the router and
 * tabsBound state that TabsBinder keeps.
 */
package app.edit;

import android.view.View;

import app.conductor.tabs.TabLayoutBinder;

final class FavoriteResponseBinder extends TabsBinder {
    private final View view;
    private final TabLayoutBinder binder;

    private FavoriteResponseBinder(View view, TabLayoutBinder binder) {
        this.view = view;
        this.binder = binder;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TabLayoutBinder binder() {
        return binder;
    }

    @Override
    public String toString() {
        return "FavoriteResponseBinder{"
                + "view=" + view
                + ", binder=" + binder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the TabsBinder accessors, so any TabsBinder with an equal view and
        // binder counts as equal.
        if (o instanceof TabsBinder) {
            TabsBinder that = (TabsBinder) o;
            return (this.view.equals(that.view()))
                    && (this.binder.equals(that.binder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-xor scheme as the other value classes; both
        // fields are non-null, so no null branch is needed.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= binder.hashCode();
        return h;
    }

    static final class Builder extends TabsBinder.Builder {
        private View view;
        private TabLayoutBinder binder;

        Builder() {
        }

        @Override
        public TabsBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public TabsBinder.Builder binder(TabLayoutBinder binder) {
            // Null is refused up front because bindTabs, selectedTab and the toolbar code all
            // reach the tabs through binder().
            if (binder == null) {
                throw new NullPointerException("Null binder");
            }
            this.binder = binder;
            return this;
        }

        @Override
        protected TabsBinder newInstance() {
            // With neither property set, the message is "Missing required properties: view
            // binder", with the names in checking order.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.binder == null) {
                missing += " binder";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            TabsBinder favoriteResponseBinder = new FavoriteResponseBinder(
                    this.view,
                    this.binder);
            return favoriteResponseBinder;
        }
    }

}
