/*
 * Holds the eight views of one match row as an immutable value and hands them out through the
 * MatchRow accessors. Rows are built only through BuilderImpl. Its setters reject null for every
 * view except the favorite indicator, and its newInstance checks that the seven required views are
 * set before it calls the private constructor. toBuilder goes the other way: it copies every view
 * of a row into a fresh builder, so one view can be swapped without touching the original. equals
 * and hashCode cover all eight views, and a missing favorite indicator equals only another missing
 * one.
 */
package com.lanravia.medal.universe.matchrow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.universe.text.TextBinder2;

final class MatchBinderValue extends MatchRow {

    private final View rootView;
    private final SMImageView awayIconView;
    private final SMImageView homeIconView;
    private final TextBinder2 homeText;
    private final TextBinder2 awayText;
    private final ViewGroup matchGroup;
    /**
     * The only field that may be null, because its builder setter has no check and newInstance
     * does not require it.
     */
    private final ImageView favoriteIndicator;
    private final View predictionStateView;

    /**
     * Stores its arguments as given, without checks; the null rules are enforced earlier, in
     * BuilderImpl, which is the only caller shown.
     */
    private MatchBinderValue( View rootView, SMImageView awayIconView, SMImageView homeIconView, TextBinder2 homeText, TextBinder2 awayText, ViewGroup matchGroup, ImageView favoriteIndicator, View predictionStateView) {
        this.rootView = rootView;
        this.awayIconView = awayIconView;
        this.homeIconView = homeIconView;
        this.homeText = homeText;
        this.awayText = awayText;
        this.matchGroup = matchGroup;
        this.favoriteIndicator = favoriteIndicator;
        this.predictionStateView = predictionStateView;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public SMImageView awayIcon() {
        return awayIconView;
    }

    @Override
    public SMImageView homeIcon() {
        return homeIconView;
    }

    @Override
    public TextBinder2 homeText() {
        return homeText;
    }

    @Override
    public TextBinder2 awayText() {
        return awayText;
    }

    @Override
    public ViewGroup vgMatch() {
        return matchGroup;
    }

    @Override
    public ImageView ivFavoriteIndicator() {
        return favoriteIndicator;
    }

    @Override
    public View vPredictionState() {
        return predictionStateView;
    }

    @Override
    public String toString() {
        return "MatchBinder{"
                + "view=" + rootView + ", "
                + "awayIcon=" + awayIconView + ", "
                + "homeIcon=" + homeIconView + ", "
                + "homeText=" + homeText + ", "
                + "awayText=" + awayText + ", "
                + "vgMatch=" + matchGroup + ", "
                + "ivFavoriteIndicator=" + favoriteIndicator + ", "
                + "vPredictionState=" + predictionStateView
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MatchRow, not only this class, and compares through the other row's
        // accessors, so a different MatchRow holding the same eight views counts as equal.
        if (o instanceof MatchRow) {
            MatchRow that = (MatchRow) o;
            // Views that can never be null are compared with equals directly; favoriteIndicator,
            // which may be null, gets a null-aware comparison.
            return (this.rootView.equals(that.view()))
                    && (this.awayIconView.equals(that.awayIcon()))
                    && (this.homeIconView.equals(that.homeIcon()))
                    && (this.homeText.equals(that.homeText()))
                    && (this.awayText.equals(that.awayText()))
                    && (this.matchGroup.equals(that.vgMatch()))
                    && ((this.favoriteIndicator == null) ? (that.ivFavoriteIndicator() == null) : this.favoriteIndicator.equals(that.ivFavoriteIndicator()))
                    && (this.predictionStateView.equals(that.vPredictionState()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: each step multiplies by 1000003, letting
        // int overflow wrap, then XORs in the next field's hash. If rootView hashes to 7, the
        // first two steps give 1000003 ^ 7 = 1000004.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= rootView.hashCode();
        h$ *= 1000003;
        h$ ^= awayIconView.hashCode();
        h$ *= 1000003;
        h$ ^= homeIconView.hashCode();
        h$ *= 1000003;
        h$ ^= homeText.hashCode();
        h$ *= 1000003;
        h$ ^= awayText.hashCode();
        h$ *= 1000003;
        h$ ^= matchGroup.hashCode();
        h$ *= 1000003;
        // A missing favorite indicator adds 0, which matches equals treating two rows without an
        // indicator as equal.
        h$ ^= (favoriteIndicator == null) ? 0 : favoriteIndicator.hashCode();
        h$ *= 1000003;
        h$ ^= predictionStateView.hashCode();
        return h$;
    }

    @Override
    public MatchRowBuilder toBuilder() {
        // The builder starts from this row's eight references, so building after a change gives a
        // new row and leaves this one as it is.
        return new BuilderImpl(this);
    }

    static final class BuilderImpl extends MatchRowBuilder {
        private View rootView;
        private SMImageView awayIconView;
        private SMImageView homeIconView;
        private TextBinder2 homeText;
        private TextBinder2 awayText;
        private ViewGroup matchGroup;
        private ImageView favoriteIndicator;
        private View predictionStateView;
        /**
         * Empty builder: every field starts null, so all seven required views must be set before
         * newInstance succeeds.
         */
        BuilderImpl() {
        }
        private BuilderImpl(MatchRow source) {
            this.rootView = source.view();
            this.awayIconView = source.awayIcon();
            this.homeIconView = source.homeIcon();
            this.homeText = source.homeText();
            this.awayText = source.awayText();
            this.matchGroup = source.vgMatch();
            this.favoriteIndicator = source.ivFavoriteIndicator();
            this.predictionStateView = source.vPredictionState();
        }
        @Override
        public MatchRowBuilder view(View view) {
            // Each required setter throws NullPointerException naming the property at once, so a
            // null never reaches the field; every setter returns the builder for chaining.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }
        @Override
        public MatchRowBuilder awayIcon(SMImageView awayIcon) {
            if (awayIcon == null) {
                throw new NullPointerException("Null awayIcon");
            }
            this.awayIconView = awayIcon;
            return this;
        }
        @Override
        public MatchRowBuilder homeIcon(SMImageView homeIcon) {
            if (homeIcon == null) {
                throw new NullPointerException("Null homeIcon");
            }
            this.homeIconView = homeIcon;
            return this;
        }
        @Override
        public MatchRowBuilder homeText(TextBinder2 homeText) {
            if (homeText == null) {
                throw new NullPointerException("Null homeText");
            }
            this.homeText = homeText;
            return this;
        }
        @Override
        public MatchRowBuilder awayText(TextBinder2 awayText) {
            if (awayText == null) {
                throw new NullPointerException("Null awayText");
            }
            this.awayText = awayText;
            return this;
        }
        @Override
        public MatchRowBuilder vgMatch(ViewGroup vgMatch) {
            if (vgMatch == null) {
                throw new NullPointerException("Null vgMatch");
            }
            this.matchGroup = vgMatch;
            return this;
        }
        @Override
        public MatchRowBuilder ivFavoriteIndicator(ImageView ivFavoriteIndicator) {
            // No null check here: null clears the indicator, and newInstance accepts a row without
            // one.
            this.favoriteIndicator = ivFavoriteIndicator;
            return this;
        }
        @Override
        public MatchRowBuilder vPredictionState(View vPredictionState) {
            if (vPredictionState == null) {
                throw new NullPointerException("Null vPredictionState");
            }
            this.predictionStateView = vPredictionState;
            return this;
        }
        @Override
        protected MatchRow newInstance() {
            // Collects the name of each unset required view in field order, so a single exception
            // lists them all. With view and awayText unset, the message reads "Missing required
            // properties: view awayText".
            String missing = "";
            if (this.rootView == null) {
                missing += " view";
            }
            if (this.awayIconView == null) {
                missing += " awayIcon";
            }
            if (this.homeIconView == null) {
                missing += " homeIcon";
            }
            if (this.homeText == null) {
                missing += " homeText";
            }
            if (this.awayText == null) {
                missing += " awayText";
            }
            if (this.matchGroup == null) {
                missing += " vgMatch";
            }
            if (this.predictionStateView == null) {
                missing += " vPredictionState";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all seven required views are set; favoriteIndicator is passed on
            // as it is, null included.
            return new MatchBinderValue(
                this.rootView,
                this.awayIconView,
                this.homeIconView,
                this.homeText,
                this.awayText,
                this.matchGroup,
                this.favoriteIndicator,
                this.predictionStateView);
        }
    }

}
