/*
 * Holds a root View and an ImageViewBinder as an immutable banner binder, built only through the
 * nested Builder. Each Builder setter rejects null at once, and newInstance reports every property
 * still unset before it constructs the instance. equals accepts any BannerBinder and compares it
 * field by field through its accessors, and hashCode mixes the same two fields.
 */
package app.banner;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;

final class AutoBannerBinder extends BannerBinder {
    private final View view;
    private final ImageViewBinder bannerBinder;

    /**
     * Private, so instances come only from Builder.newInstance, which has already checked both
     * arguments for null.
     */
    private AutoBannerBinder(View view, ImageViewBinder bannerBinder) {
        this.view = view;
        this.bannerBinder = bannerBinder;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder bannerBinder() {
        return bannerBinder;
    }

    @Override
    public String toString() {
        return "BannerBinder{view=" + view + ", bannerBinder=" + bannerBinder + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any BannerBinder, not just this class, so another implementation whose view and
        // bannerBinder are equal also counts as equal.
        if (o instanceof BannerBinder) {
            BannerBinder that = (BannerBinder) o;
            return view.equals(that.view()) && bannerBinder.equals(that.bannerBinder());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects hash alike; the int multiply may
        // overflow and wrap, which is harmless for a hash.
        return (view.hashCode() ^ 0xf4243) * 1000003 ^ bannerBinder.hashCode();
    }

    static final class Builder extends BannerBinder.Builder {
        private ImageViewBinder bannerBinder;
        private View view;

        @Override
        public BannerBinder.Builder view(View view) {
            // Fails fast on null, so a null seen later in newInstance can only mean the setter was
            // never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public BannerBinder.Builder bannerBinder(ImageViewBinder bannerBinder) {
            if (bannerBinder == null) {
                throw new NullPointerException("Null bannerBinder");
            }
            this.bannerBinder = bannerBinder;
            return this;
        }

        @Override
        protected BannerBinder newInstance() {
            // Names build up with a leading space, e.g. neither set gives "Missing required
            // properties: view bannerBinder".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (bannerBinder == null) {
                missing += " bannerBinder";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoBannerBinder(view, bannerBinder);
        }
    }
}
