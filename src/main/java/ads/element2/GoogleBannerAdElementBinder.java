/*
 * Immutable pair of a root view and its container ViewGroup. Instances come only from the nested
 * builder, which rejects null in either setter and refuses to build until both are set. Equality
 * and hashing use both views, and equals accepts any BannerHolder, comparing through its view()
 * and container() accessors.
 */
package ads.element2;

import android.view.View;
import android.view.ViewGroup;

final class GoogleBannerAdElementBinder extends BannerHolder {

    private final View view;
    private final ViewGroup container;

    /**
     * Private, so instances come only from GoogleBannerAdElementBinderBuilder.newInstance, which
     * has already checked that both arguments are non-null.
     */
    private GoogleBannerAdElementBinder(View view, ViewGroup container) {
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
        return "GoogleBannerAdElementBinder{" +
                "view=" + view +
                ", container=" + container +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BannerHolder) {
            BannerHolder that = (BannerHolder) o;
            return (this.view.equals(that.view()))
                    && (this.container.equals(that.container()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes by multiply-then-XOR with 1000003: h starts at 1 and becomes
        // 1000003, is XORed with the view hash, is multiplied again (wrapping on int overflow) and
        // is XORed with the container hash, so swapping view and container usually changes the
        // result.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= container.hashCode();
        return h;
    }

    static final class GoogleBannerAdElementBinderBuilder extends BannerHolderBuilder {
        private View view;
        private ViewGroup container;

        @Override
        public BannerHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public BannerHolderBuilder container(ViewGroup container) {
            if (container == null) {
                throw new NullPointerException("Null container");
            }
            this.container = container;
            return this;
        }

        @Override
        protected BannerHolder newInstance() {
            // Collects every unset property name so one exception reports all of them; with
            // neither set the message is "Missing required properties: view container".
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
            return new GoogleBannerAdElementBinder(
                    this.view,
                    this.container);
        }
    }
}
