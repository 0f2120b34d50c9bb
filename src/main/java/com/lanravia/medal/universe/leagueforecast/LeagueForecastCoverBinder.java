/*
 * Holds the nineteen view binders of a league forecast cover as one immutable value: the root
 * view, a countdown holder, the enter and ranking logo and texts, and a logo, point, title and
 * description binder for each of three winners. Instances come only from the nested builder. Each
 * builder setter rejects null at once, and newInstance checks that every property was set before
 * calling the private constructor. equals and hashCode both cover all nineteen fields in
 * declaration order, so two holders match only when each pair of binders matches.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.view.View;

import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class LeagueForecastCoverBinder extends LeagueForecastViewHolder2 {

    /**
     * Like every field here it is final, set once in the constructor, and non-null when built
     * through the builder, which equals and hashCode rely on because they call methods on each
     * field without a null check.
     */
    private final View view;
    private final CountDownHolder countDownBinder;
    /**
     * Binders for the enter item (logo image, title text) come first, followed by the three
     * ranking binders: logo, title and description.
     */
    private final ImageViewBinder enterLogo;
    private final TextBinder2 enterTitle;
    private final ImageViewBinder rankingLogo;
    private final TextBinder2 rankingTitle;
    private final TextBinder2 rankingDescription;
    /**
     * Each winner has the same four binders, a logo image then point, title and description texts,
     * and the first, second and thirth groups are laid out, compared and hashed identically.
     */
    private final ImageViewBinder firstWinnerLogo;
    private final TextBinder2 firstWinnerPoint;
    private final TextBinder2 firstWinnerTitle;
    private final TextBinder2 firstWinnerDesc;
    private final ImageViewBinder secondWinnerLogo;
    private final TextBinder2 secondWinnerPoint;
    private final TextBinder2 secondWinnerTitle;
    private final TextBinder2 secondWinnerDesc;
    private final ImageViewBinder thirthWinnerLogo;
    private final TextBinder2 thirthWinnerPoint;
    private final TextBinder2 thirthWinnerTitle;
    private final TextBinder2 thirthWinnerDesc;

    /**
     * Private, so only the builder's newInstance creates instances. The ...PointImpl parameters
     * are stored in the ...Point fields. Nothing is checked here because newInstance has already
     * refused to build with any null property.
     */
    private LeagueForecastCoverBinder(View view, CountDownHolder countDownBinder, ImageViewBinder enterLogo,
                                      TextBinder2 enterTitle, ImageViewBinder rankingLogo, TextBinder2 rankingTitle,
                                      TextBinder2 rankingDescription, ImageViewBinder firstWinnerLogo,
                                      TextBinder2 firstWinnerPointImpl, TextBinder2 firstWinnerTitle,
                                      TextBinder2 firstWinnerDesc, ImageViewBinder secondWinnerLogo,
                                      TextBinder2 secondWinnerPointImpl, TextBinder2 secondWinnerTitle,
                                      TextBinder2 secondWinnerDesc, ImageViewBinder thirthWinnerLogo,
                                      TextBinder2 thirthWinnerPointImpl, TextBinder2 thirthWinnerTitle,
                                      TextBinder2 thirthWinnerDesc) {
        this.view = view;
        this.countDownBinder = countDownBinder;
        this.enterLogo = enterLogo;
        this.enterTitle = enterTitle;
        this.rankingLogo = rankingLogo;
        this.rankingTitle = rankingTitle;
        this.rankingDescription = rankingDescription;
        this.firstWinnerLogo = firstWinnerLogo;
        this.firstWinnerPoint = firstWinnerPointImpl;
        this.firstWinnerTitle = firstWinnerTitle;
        this.firstWinnerDesc = firstWinnerDesc;
        this.secondWinnerLogo = secondWinnerLogo;
        this.secondWinnerPoint = secondWinnerPointImpl;
        this.secondWinnerTitle = secondWinnerTitle;
        this.secondWinnerDesc = secondWinnerDesc;
        this.thirthWinnerLogo = thirthWinnerLogo;
        this.thirthWinnerPoint = thirthWinnerPointImpl;
        this.thirthWinnerTitle = thirthWinnerTitle;
        this.thirthWinnerDesc = thirthWinnerDesc;
    }

    /**
     * The accessors return the stored binders unchanged. equals reads the other object through
     * these same accessors, which lets it compare against any LeagueForecastViewHolder2
     * implementation.
     */
    @Override
    public View view() {
        return view;
    }

    @Override
    public CountDownHolder countDownBinder() {
        return countDownBinder;
    }

    @Override
    public ImageViewBinder enterLogo() {
        return enterLogo;
    }

    @Override
    public TextBinder2 enterTitle() {
        return enterTitle;
    }

    @Override
    public ImageViewBinder rankingLogo() {
        return rankingLogo;
    }

    @Override
    public TextBinder2 rankingTitle() {
        return rankingTitle;
    }

    @Override
    public TextBinder2 rankingDescription() {
        return rankingDescription;
    }

    @Override
    public ImageViewBinder firstWinnerLogo() {
        return firstWinnerLogo;
    }

    @Override
    public TextBinder2 firstWinnerPoint() {
        return firstWinnerPoint;
    }

    @Override
    public TextBinder2 firstWinnerTitle() {
        return firstWinnerTitle;
    }

    @Override
    public TextBinder2 firstWinnerDesc() {
        return firstWinnerDesc;
    }

    @Override
    public ImageViewBinder secondWinnerLogo() {
        return secondWinnerLogo;
    }

    @Override
    public TextBinder2 secondWinnerPoint() {
        return secondWinnerPoint;
    }

    @Override
    public TextBinder2 secondWinnerTitle() {
        return secondWinnerTitle;
    }

    @Override
    public TextBinder2 secondWinnerDesc() {
        return secondWinnerDesc;
    }

    @Override
    public ImageViewBinder thirthWinnerLogo() {
        return thirthWinnerLogo;
    }

    @Override
    public TextBinder2 thirthWinnerPoint() {
        return thirthWinnerPoint;
    }

    @Override
    public TextBinder2 thirthWinnerTitle() {
        return thirthWinnerTitle;
    }

    @Override
    public TextBinder2 thirthWinnerDesc() {
        return thirthWinnerDesc;
    }

    /**
     * Lists all nineteen fields by name in declaration order, each rendered through its own
     * toString, inside braces after the class name.
     */
    @Override
    public String toString() {
        return "LeagueForecastCoverBinder{"
                + "view=" + view
                + ", countDownBinder=" + countDownBinder
                + ", enterLogo=" + enterLogo
                + ", enterTitle=" + enterTitle
                + ", rankingLogo=" + rankingLogo
                + ", rankingTitle=" + rankingTitle
                + ", rankingDescription=" + rankingDescription
                + ", firstWinnerLogo=" + firstWinnerLogo
                + ", firstWinnerPoint=" + firstWinnerPoint
                + ", firstWinnerTitle=" + firstWinnerTitle
                + ", firstWinnerDesc=" + firstWinnerDesc
                + ", secondWinnerLogo=" + secondWinnerLogo
                + ", secondWinnerPoint=" + secondWinnerPoint
                + ", secondWinnerTitle=" + secondWinnerTitle
                + ", secondWinnerDesc=" + secondWinnerDesc
                + ", thirthWinnerLogo=" + thirthWinnerLogo
                + ", thirthWinnerPoint=" + thirthWinnerPoint
                + ", thirthWinnerTitle=" + thirthWinnerTitle
                + ", thirthWinnerDesc=" + thirthWinnerDesc
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns true at once for the same object, skipping the nineteen field
        // comparisons.
        if (o == this) {
            return true;
        }
        // Accepts any LeagueForecastViewHolder2, not only this class, and compares field by field
        // through its accessors. Each comparison calls equals on this side's field, and the chain
        // of && stops at the first mismatch.
        if (o instanceof LeagueForecastViewHolder2) {
            LeagueForecastViewHolder2 that = (LeagueForecastViewHolder2) o;
            return (this.view.equals(that.view()))
                    && (this.countDownBinder.equals(that.countDownBinder()))
                    && (this.enterLogo.equals(that.enterLogo()))
                    && (this.enterTitle.equals(that.enterTitle()))
                    && (this.rankingLogo.equals(that.rankingLogo()))
                    && (this.rankingTitle.equals(that.rankingTitle()))
                    && (this.rankingDescription.equals(that.rankingDescription()))
                    && (this.firstWinnerLogo.equals(that.firstWinnerLogo()))
                    && (this.firstWinnerPoint.equals(that.firstWinnerPoint()))
                    && (this.firstWinnerTitle.equals(that.firstWinnerTitle()))
                    && (this.firstWinnerDesc.equals(that.firstWinnerDesc()))
                    && (this.secondWinnerLogo.equals(that.secondWinnerLogo()))
                    && (this.secondWinnerPoint.equals(that.secondWinnerPoint()))
                    && (this.secondWinnerTitle.equals(that.secondWinnerTitle()))
                    && (this.secondWinnerDesc.equals(that.secondWinnerDesc()))
                    && (this.thirthWinnerLogo.equals(that.thirthWinnerLogo()))
                    && (this.thirthWinnerPoint.equals(that.thirthWinnerPoint()))
                    && (this.thirthWinnerTitle.equals(that.thirthWinnerTitle()))
                    && (this.thirthWinnerDesc.equals(that.thirthWinnerDesc()));
        }
        // Anything that is not a LeagueForecastViewHolder2, including null, is unequal.
        return false;
    }

    /**
     * Folds the fields in the same order that equals compares them: for each, the running value is
     * multiplied by 1000003 and the field's hash is xored in, and int overflow simply wraps. With
     * only two fields hashing 5 and 7, h would go 1, then 1000003, then 1000003 xor 5 = 1000006,
     * then that times 1000003, then xor 7.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= countDownBinder.hashCode();
        h *= 1000003;
        h ^= enterLogo.hashCode();
        h *= 1000003;
        h ^= enterTitle.hashCode();
        h *= 1000003;
        h ^= rankingLogo.hashCode();
        h *= 1000003;
        h ^= rankingTitle.hashCode();
        h *= 1000003;
        h ^= rankingDescription.hashCode();
        h *= 1000003;
        h ^= firstWinnerLogo.hashCode();
        h *= 1000003;
        h ^= firstWinnerPoint.hashCode();
        h *= 1000003;
        h ^= firstWinnerTitle.hashCode();
        h *= 1000003;
        h ^= firstWinnerDesc.hashCode();
        h *= 1000003;
        h ^= secondWinnerLogo.hashCode();
        h *= 1000003;
        h ^= secondWinnerPoint.hashCode();
        h *= 1000003;
        h ^= secondWinnerTitle.hashCode();
        h *= 1000003;
        h ^= secondWinnerDesc.hashCode();
        h *= 1000003;
        h ^= thirthWinnerLogo.hashCode();
        h *= 1000003;
        h ^= thirthWinnerPoint.hashCode();
        h *= 1000003;
        h ^= thirthWinnerTitle.hashCode();
        h *= 1000003;
        h ^= thirthWinnerDesc.hashCode();
        return h;
    }

    /**
     * Mutable builder that collects the nineteen binders one setter at a time. Setters may be
     * called in any order, and calling one again replaces its value; each returns this builder for
     * chaining.
     */
    static final class LeagueForecastCoverBinderBuilder extends Builder {
        /**
         * These start null and stay null until their setter runs, and newInstance treats null as
         * not set.
         */
        private View view;
        private CountDownHolder countDownBinder;
        private ImageViewBinder enterLogo;
        private TextBinder2 enterTitle;
        private ImageViewBinder rankingLogo;
        private TextBinder2 rankingTitle;
        private TextBinder2 rankingDescription;
        private ImageViewBinder firstWinnerLogo;
        private TextBinder2 firstWinnerPoint;
        private TextBinder2 firstWinnerTitle;
        private TextBinder2 firstWinnerDesc;
        private ImageViewBinder secondWinnerLogo;
        private TextBinder2 secondWinnerPoint;
        private TextBinder2 secondWinnerTitle;
        private TextBinder2 secondWinnerDesc;
        private ImageViewBinder thirthWinnerLogo;
        private TextBinder2 thirthWinnerPoint;
        private TextBinder2 thirthWinnerTitle;
        private TextBinder2 thirthWinnerDesc;

        /**
         * Each setter throws NullPointerException naming the property as soon as null is passed,
         * before assigning, so any earlier value is kept.
         */
        @Override
        public Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        /**
         * The parameter is named countDownHolder, but the message and the field use
         * countDownBinder, so a failure reports "Null countDownBinder".
         */
        @Override
        public Builder countDownBinder(CountDownHolder countDownHolder) {
            if (countDownHolder == null) {
                throw new NullPointerException("Null countDownBinder");
            }
            this.countDownBinder = countDownHolder;
            return this;
        }

        @Override
        public Builder enterLogo(ImageViewBinder enterLogo) {
            if (enterLogo == null) {
                throw new NullPointerException("Null enterLogo");
            }
            this.enterLogo = enterLogo;
            return this;
        }

        @Override
        public Builder enterTitle(TextBinder2 enterTitle) {
            if (enterTitle == null) {
                throw new NullPointerException("Null enterTitle");
            }
            this.enterTitle = enterTitle;
            return this;
        }

        @Override
        public Builder rankingLogo(ImageViewBinder rankingLogo) {
            if (rankingLogo == null) {
                throw new NullPointerException("Null rankingLogo");
            }
            this.rankingLogo = rankingLogo;
            return this;
        }

        @Override
        public Builder rankingTitle(TextBinder2 rankingTitle) {
            if (rankingTitle == null) {
                throw new NullPointerException("Null rankingTitle");
            }
            this.rankingTitle = rankingTitle;
            return this;
        }

        @Override
        public Builder rankingDescription(TextBinder2 rankingDescription) {
            if (rankingDescription == null) {
                throw new NullPointerException("Null rankingDescription");
            }
            this.rankingDescription = rankingDescription;
            return this;
        }

        @Override
        public Builder firstWinnerLogo(ImageViewBinder firstWinnerLogo) {
            if (firstWinnerLogo == null) {
                throw new NullPointerException("Null firstWinnerLogo");
            }
            this.firstWinnerLogo = firstWinnerLogo;
            return this;
        }

        /**
         * The three point setters fill the fields that newInstance passes to the constructor's
         * ...PointImpl parameters.
         */
        @Override
        public Builder firstWinnerPoint(TextBinder2 firstWinnerPoint) {
            if (firstWinnerPoint == null) {
                throw new NullPointerException("Null firstWinnerPoint");
            }
            this.firstWinnerPoint = firstWinnerPoint;
            return this;
        }

        @Override
        public Builder firstWinnerTitle(TextBinder2 firstWinnerTitle) {
            if (firstWinnerTitle == null) {
                throw new NullPointerException("Null firstWinnerTitle");
            }
            this.firstWinnerTitle = firstWinnerTitle;
            return this;
        }

        @Override
        public Builder firstWinnerDesc(TextBinder2 firstWinnerDesc) {
            if (firstWinnerDesc == null) {
                throw new NullPointerException("Null firstWinnerDesc");
            }
            this.firstWinnerDesc = firstWinnerDesc;
            return this;
        }

        /**
         * The second and thirth winner setters follow the same null rule as the first group's.
         */
        @Override
        public Builder secondWinnerLogo(ImageViewBinder secondWinnerLogo) {
            if (secondWinnerLogo == null) {
                throw new NullPointerException("Null secondWinnerLogo");
            }
            this.secondWinnerLogo = secondWinnerLogo;
            return this;
        }

        @Override
        public Builder secondWinnerPoint(TextBinder2 secondWinnerPoint) {
            if (secondWinnerPoint == null) {
                throw new NullPointerException("Null secondWinnerPoint");
            }
            this.secondWinnerPoint = secondWinnerPoint;
            return this;
        }

        @Override
        public Builder secondWinnerTitle(TextBinder2 secondWinnerTitle) {
            if (secondWinnerTitle == null) {
                throw new NullPointerException("Null secondWinnerTitle");
            }
            this.secondWinnerTitle = secondWinnerTitle;
            return this;
        }

        @Override
        public Builder secondWinnerDesc(TextBinder2 secondWinnerDesc) {
            if (secondWinnerDesc == null) {
                throw new NullPointerException("Null secondWinnerDesc");
            }
            this.secondWinnerDesc = secondWinnerDesc;
            return this;
        }

        @Override
        public Builder thirthWinnerLogo(ImageViewBinder thirthWinnerLogo) {
            if (thirthWinnerLogo == null) {
                throw new NullPointerException("Null thirthWinnerLogo");
            }
            this.thirthWinnerLogo = thirthWinnerLogo;
            return this;
        }

        @Override
        public Builder thirthWinnerPoint(TextBinder2 thirthWinnerPoint) {
            if (thirthWinnerPoint == null) {
                throw new NullPointerException("Null thirthWinnerPoint");
            }
            this.thirthWinnerPoint = thirthWinnerPoint;
            return this;
        }

        @Override
        public Builder thirthWinnerTitle(TextBinder2 thirthWinnerTitle) {
            if (thirthWinnerTitle == null) {
                throw new NullPointerException("Null thirthWinnerTitle");
            }
            this.thirthWinnerTitle = thirthWinnerTitle;
            return this;
        }

        @Override
        public Builder thirthWinnerDesc(TextBinder2 thirthWinnerDesc) {
            if (thirthWinnerDesc == null) {
                throw new NullPointerException("Null thirthWinnerDesc");
            }
            this.thirthWinnerDesc = thirthWinnerDesc;
            return this;
        }

        /**
         * Appends the name of each property still null, in declaration order, and throws
         * IllegalStateException listing them all at once. A builder missing only view and
         * enterTitle therefore fails with "Missing required properties: view enterTitle".
         */
        @Override
        protected LeagueForecastViewHolder2 newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.countDownBinder == null) {
                missing += " countDownBinder";
            }
            if (this.enterLogo == null) {
                missing += " enterLogo";
            }
            if (this.enterTitle == null) {
                missing += " enterTitle";
            }
            if (this.rankingLogo == null) {
                missing += " rankingLogo";
            }
            if (this.rankingTitle == null) {
                missing += " rankingTitle";
            }
            if (this.rankingDescription == null) {
                missing += " rankingDescription";
            }
            if (this.firstWinnerLogo == null) {
                missing += " firstWinnerLogo";
            }
            if (this.firstWinnerPoint == null) {
                missing += " firstWinnerPoint";
            }
            if (this.firstWinnerTitle == null) {
                missing += " firstWinnerTitle";
            }
            if (this.firstWinnerDesc == null) {
                missing += " firstWinnerDesc";
            }
            if (this.secondWinnerLogo == null) {
                missing += " secondWinnerLogo";
            }
            if (this.secondWinnerPoint == null) {
                missing += " secondWinnerPoint";
            }
            if (this.secondWinnerTitle == null) {
                missing += " secondWinnerTitle";
            }
            if (this.secondWinnerDesc == null) {
                missing += " secondWinnerDesc";
            }
            if (this.thirthWinnerLogo == null) {
                missing += " thirthWinnerLogo";
            }
            if (this.thirthWinnerPoint == null) {
                missing += " thirthWinnerPoint";
            }
            if (this.thirthWinnerTitle == null) {
                missing += " thirthWinnerTitle";
            }
            if (this.thirthWinnerDesc == null) {
                missing += " thirthWinnerDesc";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order. The builder keeps its values
            // afterwards, so calling newInstance again yields another holder sharing the same
            // binder objects.
            return new LeagueForecastCoverBinder(
                    this.view,
                    this.countDownBinder,
                    this.enterLogo,
                    this.enterTitle,
                    this.rankingLogo,
                    this.rankingTitle,
                    this.rankingDescription,
                    this.firstWinnerLogo,
                    this.firstWinnerPoint,
                    this.firstWinnerTitle,
                    this.firstWinnerDesc,
                    this.secondWinnerLogo,
                    this.secondWinnerPoint,
                    this.secondWinnerTitle,
                    this.secondWinnerDesc,
                    this.thirthWinnerLogo,
                    this.thirthWinnerPoint,
                    this.thirthWinnerTitle,
                    this.thirthWinnerDesc);
        }
    }
}
