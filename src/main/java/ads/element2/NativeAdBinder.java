/*
 * Immutable pair of a root view and the UnifiedNativeAdView inside it, built only through the
 * nested builder, which rejects null in either setter and fails on build until both are set.
 * equals accepts any NativeAdHolder and compares view() and adView(); hashCode mixes both hashes.
 */
package ads.element2;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

final class NativeAdBinder extends NativeAdHolder {

    private final View view;
    private final UnifiedNativeAdView adView;

    /**
     * Reached only from NativeAdBinderBuilder.newInstance, so both fields are non-null.
     */
    private NativeAdBinder(View view, UnifiedNativeAdView adView) {
        this.view = view;
        this.adView = adView;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    UnifiedNativeAdView adView() {
        return adView;
    }

    @Override
    public String toString() {
        return "NativeAdBinder{" +
                "view=" + view +
                ", adView=" + adView +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NativeAdHolder) {
            NativeAdHolder that = (NativeAdHolder) o;
            return (this.view.equals(that.view()))
                    && (this.adView.equals(that.adView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the banner binder: 1 times 1000003, XOR the view hash, times 1000003 with
        // int wrap-around, then XOR the adView hash.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= adView.hashCode();
        return h;
    }

    static final class NativeAdBinderBuilder extends NativeAdHolderBuilder {
        private View view;
        private UnifiedNativeAdView adView;

        @Override
        public NativeAdHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }



        /**
         * The setter is named nativeAdView, while the stored field and the accessor are adView;
         * the null-check message uses the field name.
         */
        @Override
        NativeAdHolderBuilder nativeAdView(UnifiedNativeAdView adView) {
            if (adView == null) {
                throw new NullPointerException("Null adView");
            }
            this.adView = adView;
            return this;
        }

        @Override
        protected NativeAdHolder newInstance() {
            // Appends each missing name, so an unset adView alone gives "Missing required
            // properties: adView".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (adView == null) {
                missing += " adView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new NativeAdBinder(
                    this.view,
                    this.adView);
        }
    }
}
