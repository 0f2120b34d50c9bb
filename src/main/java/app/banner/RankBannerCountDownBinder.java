/*
 * Holds the root View and the six binders and containers of a rank banner as an immutable
 * RankBanner. It is built only through the nested Builder. Each Builder setter rejects null
 * immediately, and newInstance lists every property still unset in a single IllegalStateException
 * before it calls the private constructor. equals compares against any RankBanner through its
 * accessors, and hashCode folds the same seven fields in the same order.
 */
package app.banner;

import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class RankBannerCountDownBinder extends RankBanner {
    private final View view;
    private final ImageViewBinder backgroundImageBinder;
    private final TextBinder2 subtitleBinder;
    private final TextBinder2 rankBinder;
    private final TextBinder2 rankTitleBinder;
    private final RelativeLayout countDownContainer;
    private final RelativeLayout rankContainer;

    /**
     * Private, so instances come only from Builder.newInstance, which guarantees all seven
     * arguments are non-null.
     */
    private RankBannerCountDownBinder(View view, ImageViewBinder backgroundImageBinder,
                                      TextBinder2 subtitleBinder, TextBinder2 rankBinder,
                                      TextBinder2 rankTitleBinder, RelativeLayout countDownContainer, RelativeLayout rankContainer) {
        this.view = view;
        this.backgroundImageBinder = backgroundImageBinder;
        this.subtitleBinder = subtitleBinder;
        this.rankBinder = rankBinder;
        this.rankTitleBinder = rankTitleBinder;
        this.countDownContainer = countDownContainer;
        this.rankContainer = rankContainer;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder backgroundImageBinder() {
        return backgroundImageBinder;
    }

    @Override
    public TextBinder2 subtitleBinder() {
        return subtitleBinder;
    }

    @Override
    public TextBinder2 rankBinder() {
        return rankBinder;
    }

    @Override
    public TextBinder2 rankTitleBinder() {
        return rankTitleBinder;
    }

    @Override
    public RelativeLayout countDownContainer() {
        return countDownContainer;
    }

    @Override
    public RelativeLayout rankContainer() {
        return rankContainer;
    }

    @Override
    public String toString() {
        return "RankBannerCountDownBinder{view=" + view + ", backgroundImageBinder=" + backgroundImageBinder
                + ", subtitleBinder=" + subtitleBinder + ", rankBinder=" + rankBinder + ", rankTitleBinder="
                + rankTitleBinder + ", countDownContainer=" + countDownContainer + ", rankContainer=" + rankContainer
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RankBanner implementation and compares it through its accessors, so equality
        // does not depend on the concrete class.
        if (o instanceof RankBanner) {
            RankBanner that = (RankBanner) o;
            // All seven fields must match; because the constructor guarantees they are non-null,
            // calling equals on them directly cannot throw.
            return view.equals(that.view()) && backgroundImageBinder.equals(that.backgroundImageBinder())
                    && subtitleBinder.equals(that.subtitleBinder()) && rankBinder.equals(that.rankBinder())
                    && rankTitleBinder.equals(that.rankTitleBinder())
                    && countDownContainer.equals(that.countDownContainer())
                    && rankContainer.equals(that.rankContainer());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, each step multiplying the running value
        // and XOR-ing in the next hash. Int overflow simply wraps, and objects that are equal
        // still get the same hash.
        return ((((((view.hashCode() ^ 0xf4243) * 1000003 ^ backgroundImageBinder.hashCode()) * 1000003
                ^ subtitleBinder.hashCode()) * 1000003 ^ rankBinder.hashCode()) * 1000003
                ^ rankTitleBinder.hashCode()) * 1000003 ^ countDownContainer.hashCode()) * 1000003
                ^ rankContainer.hashCode();
    }

    /**
     * The Builder's fields are declared in a different order from the constructor's parameters,
     * but newInstance passes them in constructor order.
     */
    static final class Builder extends RankBanner.Builder {
        private TextBinder2 rankBinder;
        private ImageViewBinder backgroundImageBinder;
        private View view;
        private TextBinder2 subtitleBinder;
        private RelativeLayout rankContainer;
        private RelativeLayout countDownContainer;
        private TextBinder2 rankTitleBinder;

        @Override
        public RankBanner.Builder view(View view) {
            // Rejects null at once, so a null field seen in newInstance can only mean that setter
            // was never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public RankBanner.Builder backgroundImageBinder(ImageViewBinder backgroundImageBinder) {
            if (backgroundImageBinder == null) {
                throw new NullPointerException("Null backgroundImageBinder");
            }
            this.backgroundImageBinder = backgroundImageBinder;
            return this;
        }

        @Override
        public RankBanner.Builder subtitleBinder(TextBinder2 subtitleBinder) {
            if (subtitleBinder == null) {
                throw new NullPointerException("Null subtitleBinder");
            }
            this.subtitleBinder = subtitleBinder;
            return this;
        }

        @Override
        public RankBanner.Builder rankBinder(TextBinder2 rankBinder) {
            if (rankBinder == null) {
                throw new NullPointerException("Null rankBinder");
            }
            this.rankBinder = rankBinder;
            return this;
        }

        @Override
        public RankBanner.Builder rankTitleBinder(TextBinder2 rankTitleBinder) {
            if (rankTitleBinder == null) {
                throw new NullPointerException("Null rankTitleBinder");
            }
            this.rankTitleBinder = rankTitleBinder;
            return this;
        }

        @Override
        public RankBanner.Builder countDownContainer(RelativeLayout countDownContainer) {
            if (countDownContainer == null) {
                throw new NullPointerException("Null countDownContainer");
            }
            this.countDownContainer = countDownContainer;
            return this;
        }

        @Override
        public RankBanner.Builder rankContainer(RelativeLayout rankContainer) {
            if (rankContainer == null) {
                throw new NullPointerException("Null rankContainer");
            }
            this.rankContainer = rankContainer;
            return this;
        }

        @Override
        protected RankBanner newInstance() {
            // Unset names are appended with a leading space, e.g. leaving only rankBinder and
            // rankContainer unset gives "Missing required properties: rankBinder rankContainer".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (backgroundImageBinder == null) {
                missing += " backgroundImageBinder";
            }
            if (subtitleBinder == null) {
                missing += " subtitleBinder";
            }
            if (rankBinder == null) {
                missing += " rankBinder";
            }
            if (rankTitleBinder == null) {
                missing += " rankTitleBinder";
            }
            if (countDownContainer == null) {
                missing += " countDownContainer";
            }
            if (rankContainer == null) {
                missing += " rankContainer";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments must follow the constructor's parameter order. Three are TextBinder2
            // and two are RelativeLayout, so swapping two of the same type would still compile and
            // would silently bind the wrong view.
            return new RankBannerCountDownBinder(view, backgroundImageBinder, subtitleBinder, rankBinder,
                    rankTitleBinder, countDownContainer, rankContainer);
        }
    }
}
