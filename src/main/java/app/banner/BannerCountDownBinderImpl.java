/*
 * Holds an immutable set of four view parts for a CampaignBanner2: the root view, a background
 * image binder, a campaign image binder and the countdown container. Instances come only from the
 * nested Builder. Its setters reject null, and its newInstance refuses to build until all four
 * parts are set, so every field of a built object is non-null. Equality and hashing use the four
 * parts in one fixed order.
 */
package app.banner;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;

/*package*/ final class BannerCountDownBinderImpl extends CampaignBanner2 {

    private final View rootView;
    private final ImageViewBinder backgroundBinder;
    private final ImageViewBinder campaignBinder;
    private final ViewGroup countDownHolder;

    /**
     * Private so that only Builder.newInstance can create instances, after its checks. The stored
     * parts are therefore never null, which is why equals and hashCode call their methods without
     * guards.
     */
    private BannerCountDownBinderImpl(
            View view,
            ImageViewBinder backgroundBinder,
            ImageViewBinder campaignBinder,
            ViewGroup countDownContainer
    ) {
        this.rootView = view;
        this.backgroundBinder = backgroundBinder;
        this.campaignBinder = campaignBinder;
        this.countDownHolder = countDownContainer;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public ImageViewBinder backgroundImageBinder() {
        return backgroundBinder;
    }

    @Override
    public ImageViewBinder campaignImageBinder() {
        return campaignBinder;
    }

    @Override
    public ViewGroup countDownContainer() {
        return countDownHolder;
    }

    @Override
    public String toString() {
        return "BannerCountDownBinder{" +
                "view=" + rootView +
                ", backgroundImageBinder=" + backgroundBinder +
                ", campaignImageBinder=" + campaignBinder +
                ", countDownContainer=" + countDownHolder +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CampaignBanner2 qualifies, not just this class, so another implementation whose four
        // accessors return equal parts compares equal; each part is compared with its own equals.
        if (o instanceof CampaignBanner2) {
            CampaignBanner2 that = (CampaignBanner2) o;
            return (this.rootView.equals(that.view()))
                    && (this.backgroundBinder.equals(that.backgroundImageBinder()))
                    && (this.campaignBinder.equals(that.campaignImageBinder()))
                    && (this.countDownHolder.equals(that.countDownContainer()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each part in turn, multiplies by 1000003 and XORs in that part's
        // hash, letting int overflow wrap. With one part whose hash is 5, the round gives 1 *
        // 1000003 = 1000003, then 1000003 ^ 5 = 1000006. Reordering the parts changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= rootView.hashCode();
        h$ *= 1000003;
        h$ ^= backgroundBinder.hashCode();
        h$ *= 1000003;
        h$ ^= campaignBinder.hashCode();
        h$ *= 1000003;
        h$ ^= countDownHolder.hashCode();
        return h$;
    }

    /**
     * Mutable helper that gathers the four parts before building; every setter throws
     * NullPointerException on null, overwrites any earlier value and returns itself for chaining.
     */
    static final class Builder extends CampaignBanner2.Builder {
        private View rootView;
        private ImageViewBinder backgroundBinder;
        private ImageViewBinder campaignBinder;
        private ViewGroup countDownHolder;

        @Override
        public CampaignBanner2.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }

        @Override
        public CampaignBanner2.Builder backgroundImageBinder(ImageViewBinder imageViewBinder) {
            if (imageViewBinder == null) {
                throw new NullPointerException("Null backgroundImageBinder");
            }
            this.backgroundBinder = imageViewBinder;
            return this;
        }

        @Override
        public CampaignBanner2.Builder campaignImageBinder(ImageViewBinder imageViewBinder) {
            if (imageViewBinder == null) {
                throw new NullPointerException("Null campaignImageBinder");
            }
            this.campaignBinder = imageViewBinder;
            return this;
        }

        @Override
        public CampaignBanner2.Builder countDownContainer(ViewGroup container) {
            if (container == null) {
                throw new NullPointerException("Null countDownContainer");
            }
            this.countDownHolder = container;
            return this;
        }

        @Override
        protected CampaignBanner2 newInstance() {
            // Each absent part appends its name with a leading space, so one message lists all
            // gaps; with view and countDownContainer unset it reads "Missing required properties:
            // view countDownContainer".
            String missing = "";
            if (this.rootView == null) {
                missing += " view";
            }
            if (this.backgroundBinder == null) {
                missing += " backgroundImageBinder";
            }
            if (this.campaignBinder == null) {
                missing += " campaignImageBinder";
            }
            if (this.countDownHolder == null) {
                missing += " countDownContainer";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BannerCountDownBinderImpl(
                    this.rootView,
                    this.backgroundBinder,
                    this.campaignBinder,
                    this.countDownHolder
            );
        }
    }
}
