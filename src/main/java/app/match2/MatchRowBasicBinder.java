/*
 * Holds the views of one match row, its divider and a divider flag as an immutable value, built
 * only through the nested builder. The builder rejects null in every setter, and newInstance
 * reports all unset properties in one exception, so every stored field is non-null. equals and
 * hashCode rely on this by dereferencing fields without checks. equals compares against any
 * MatchRowView through its accessors, so an instance of another MatchRowView implementation can be
 * equal to this one.
 */
package app.match2;

import android.view.View;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.nargeel.rtlizer.RtlTextView;

final class MatchRowBasicBinder extends MatchRowView {
    private final View view;
    private final RtlTextView tvTitle;
    private final RtlTextView tvSubtitle;
    private final RtlTextView tvHomeName;
    private final RtlTextView tvHomeScore;
    private final RtlTextView tvAwayName;
    private final RtlTextView tvAwayScore;
    private final SMImageView homeLogo;
    private final SMImageView awayLogo;
    private final View vDivider;
    /**
     * Boxed so the builder can tell an unset flag (null) from false.
     */
    private final Boolean isDividerActive;

    /**
     * Private, so instances come only from the builder's newInstance, which has already checked
     * every argument for null.
     */
    private MatchRowBasicBinder(View view, RtlTextView tvTitle, RtlTextView tvSubtitle, RtlTextView tvHomeName,
            RtlTextView tvHomeScore, RtlTextView tvAwayName, RtlTextView tvAwayScore, SMImageView homeLogo,
            SMImageView awayLogo, View vDivider, Boolean isDividerActive) {
        this.view = view;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvHomeName = tvHomeName;
        this.tvHomeScore = tvHomeScore;
        this.tvAwayName = tvAwayName;
        this.tvAwayScore = tvAwayScore;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.vDivider = vDivider;
        this.isDividerActive = isDividerActive;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public RtlTextView tvTitle() {
        return tvTitle;
    }

    @Override
    public RtlTextView tvSubtitle() {
        return tvSubtitle;
    }

    @Override
    public RtlTextView tvHomeName() {
        return tvHomeName;
    }

    @Override
    public RtlTextView tvHomeScore() {
        return tvHomeScore;
    }

    @Override
    public RtlTextView tvAwayName() {
        return tvAwayName;
    }

    @Override
    public RtlTextView tvAwayScore() {
        return tvAwayScore;
    }

    @Override
    public SMImageView homeLogo() {
        return homeLogo;
    }

    @Override
    public SMImageView awayLogo() {
        return awayLogo;
    }

    /**
     * Returns the divider view under the name the MatchRowView contract uses; equals matches
     * vDivider against this accessor.
     */
    @Override
    View view2() {
        return vDivider;
    }

    /**
     * Returns the divider flag; equals compares it by value, so two distinct Boolean objects
     * holding the same value match.
     */
    @Override
    Boolean isDividerActive2() {
        return isDividerActive;
    }

    /**
     * Includes each property by name, using the views' own toString results.
     */
    @Override
    public String toString() {
        return "MatchRowBasicBinder{view=" + view + ", tvTitle=" + tvTitle + ", tvSubtitle=" + tvSubtitle
                + ", tvHomeName=" + tvHomeName + ", tvHomeScore=" + tvHomeScore + ", tvAwayName=" + tvAwayName
                + ", tvAwayScore=" + tvAwayScore + ", homeLogo=" + homeLogo + ", awayLogo=" + awayLogo
                + ", vDivider=" + vDivider + ", isDividerActive=" + isDividerActive + "}";
    }

    /**
     * True for this object itself, or for any MatchRowView whose eleven accessors all return equal
     * values, compared in declaration order. Any other type, and null, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchRowView) {
            MatchRowView that = (MatchRowView) o;
            return view.equals(that.view())
                    && tvTitle.equals(that.tvTitle())
                    && tvSubtitle.equals(that.tvSubtitle())
                    && tvHomeName.equals(that.tvHomeName())
                    && tvHomeScore.equals(that.tvHomeScore())
                    && tvAwayName.equals(that.tvAwayName())
                    && tvAwayScore.equals(that.tvAwayScore())
                    && homeLogo.equals(that.homeLogo())
                    && awayLogo.equals(that.awayLogo())
                    && vDivider.equals(that.view2())
                    && isDividerActive.equals(that.isDividerActive2());
        }
        return false;
    }

    /**
     * Folds in each field in declaration order by multiplying by 1000003 and XOR-ing the field's
     * hash, letting int overflow wrap. Example: after the first multiply h is 1 × 1000003 =
     * 1000003, then 1000003 ^ view.hashCode(). It uses the same fields as equals, so equal rows
     * hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= tvTitle.hashCode();
        h *= 1000003;
        h ^= tvSubtitle.hashCode();
        h *= 1000003;
        h ^= tvHomeName.hashCode();
        h *= 1000003;
        h ^= tvHomeScore.hashCode();
        h *= 1000003;
        h ^= tvAwayName.hashCode();
        h *= 1000003;
        h ^= tvAwayScore.hashCode();
        h *= 1000003;
        h ^= homeLogo.hashCode();
        h *= 1000003;
        h ^= awayLogo.hashCode();
        h *= 1000003;
        h ^= vDivider.hashCode();
        h *= 1000003;
        h ^= isDividerActive.hashCode();
        return h;
    }

    /**
     * Mutable builder whose setters fail fast on null with a NullPointerException naming the
     * property, so newInstance only has to detect properties that were never set.
     */
    static final class MatchRowBasicBinderBuilder extends MatchRowViewBuilder {
        private View view;
        private RtlTextView tvTitle;
        private RtlTextView tvSubtitle;
        private RtlTextView tvHomeName;
        private RtlTextView tvHomeScore;
        private RtlTextView tvAwayName;
        private RtlTextView tvAwayScore;
        private SMImageView homeLogo;
        private SMImageView awayLogo;
        private View vDivider;
        private Boolean isDividerActive;

        /**
         * Starts with every property unset, so newInstance fails until all eleven have been
         * supplied.
         */
        MatchRowBasicBinderBuilder() {
        }

        /**
         * Returns the builder itself for chaining; calling a setter again replaces the earlier
         * value.
         */
        @Override
        public MatchRowViewBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public MatchRowViewBuilder tvTitle(RtlTextView tvTitle) {
            if (tvTitle == null) {
                throw new NullPointerException("Null tvTitle");
            }
            this.tvTitle = tvTitle;
            return this;
        }

        @Override
        public MatchRowViewBuilder tvSubtitle(RtlTextView tvSubtitle) {
            if (tvSubtitle == null) {
                throw new NullPointerException("Null tvSubtitle");
            }
            this.tvSubtitle = tvSubtitle;
            return this;
        }

        @Override
        public MatchRowViewBuilder tvHomeName(RtlTextView tvHomeName) {
            if (tvHomeName == null) {
                throw new NullPointerException("Null tvHomeName");
            }
            this.tvHomeName = tvHomeName;
            return this;
        }

        @Override
        public MatchRowViewBuilder tvHomeScore(RtlTextView tvHomeScore) {
            if (tvHomeScore == null) {
                throw new NullPointerException("Null tvHomeScore");
            }
            this.tvHomeScore = tvHomeScore;
            return this;
        }

        @Override
        public MatchRowViewBuilder tvAwayName(RtlTextView tvAwayName) {
            if (tvAwayName == null) {
                throw new NullPointerException("Null tvAwayName");
            }
            this.tvAwayName = tvAwayName;
            return this;
        }

        @Override
        public MatchRowViewBuilder tvAwayScore(RtlTextView tvAwayScore) {
            if (tvAwayScore == null) {
                throw new NullPointerException("Null tvAwayScore");
            }
            this.tvAwayScore = tvAwayScore;
            return this;
        }

        @Override
        public MatchRowViewBuilder homeLogo(SMImageView homeLogo) {
            if (homeLogo == null) {
                throw new NullPointerException("Null homeLogo");
            }
            this.homeLogo = homeLogo;
            return this;
        }

        @Override
        public MatchRowViewBuilder awayLogo(SMImageView awayLogo) {
            if (awayLogo == null) {
                throw new NullPointerException("Null awayLogo");
            }
            this.awayLogo = awayLogo;
            return this;
        }

        @Override
        public MatchRowViewBuilder vDivider(View vDivider) {
            if (vDivider == null) {
                throw new NullPointerException("Null vDivider");
            }
            this.vDivider = vDivider;
            return this;
        }

        /**
         * The flag must be supplied explicitly even when false, because an unset flag is reported
         * as missing.
         */
        @Override
        public MatchRowViewBuilder isDividerActive(Boolean isDividerActive) {
            if (isDividerActive == null) {
                throw new NullPointerException("Null isDividerActive");
            }
            this.isDividerActive = isDividerActive;
            return this;
        }

        /**
         * Collects the name of every unset property before failing, so one exception lists them
         * all. Example: with only view and tvTitle set, the message is "Missing required
         * properties: tvSubtitle tvHomeName tvHomeScore tvAwayName tvAwayScore homeLogo awayLogo
         * vDivider isDividerActive".
         */
        @Override
        protected MatchRowView newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.tvTitle == null) {
                missing += " tvTitle";
            }
            if (this.tvSubtitle == null) {
                missing += " tvSubtitle";
            }
            if (this.tvHomeName == null) {
                missing += " tvHomeName";
            }
            if (this.tvHomeScore == null) {
                missing += " tvHomeScore";
            }
            if (this.tvAwayName == null) {
                missing += " tvAwayName";
            }
            if (this.tvAwayScore == null) {
                missing += " tvAwayScore";
            }
            if (this.homeLogo == null) {
                missing += " homeLogo";
            }
            if (this.awayLogo == null) {
                missing += " awayLogo";
            }
            if (this.vDivider == null) {
                missing += " vDivider";
            }
            if (this.isDividerActive == null) {
                missing += " isDividerActive";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the builder fields in constructor order. The builder keeps its values, so a
            // later newInstance call creates another row holding the same views.
            return new MatchRowBasicBinder(
                    this.view,
                    this.tvTitle,
                    this.tvSubtitle,
                    this.tvHomeName,
                    this.tvHomeScore,
                    this.tvAwayName,
                    this.tvAwayScore,
                    this.homeLogo,
                    this.awayLogo,
                    this.vDivider,
                    this.isDividerActive);
        }
    }
}
