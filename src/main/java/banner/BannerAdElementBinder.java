/*
 * Pairs a banner View with the ViewGroup that holds it, both required and non-null, with equality
 * over both. The constructor is private, so instances come only from the nested builder, whose
 * setters reject null and whose newInstance reports any property left unset.
 */
package banner;

import android.view.View;
import android.view.ViewGroup;

final class BannerAdElementBinder extends BannerAdBinder {
    private final View view;
    private final ViewGroup container;

    /**
     * Does no null checks of its own; it relies on newInstance having verified both values.
     */
    private BannerAdElementBinder(View view, ViewGroup container) {
        this.view = view;
        this.container = container;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup container() {
        return container;
    }

    @Override
    public String toString() {
        return "TapsellBannerAdElementBinder{" +
                "view=" + view + ", " +
                "container=" + container +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any BannerAdBinder through its accessors; this side needs no null guard,
        // since the builder never passes null.
        if (o instanceof BannerAdBinder) {
            BannerAdBinder that = (BannerAdBinder) o;
            return (this.view.equals(that.view()))
                    && (this.container.equals(that.container()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-XOR fold as the banner element, over view, then container.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.container.hashCode();
        return h;
    }

    static final class BannerAdElementBinderBuilder extends BannerAdBinder.BannerAdBinderBuilder {
        private ViewGroup container;
        private View view;

        @Override
        public BannerAdBinder.BannerAdBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public BannerAdBinder.BannerAdBinderBuilder container(ViewGroup container) {
            if (container == null) {
                throw new NullPointerException("Null container");
            }
            this.container = container;
            return this;
        }

        @Override
        protected BannerAdBinder newInstance() {
            // Names every unset property in one message: with neither set, it reads Missing
            // required properties: view container.
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (container == null) {
                missing += " container";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BannerAdElementBinder(view, container);
        }
    }
}
