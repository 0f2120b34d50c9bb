/*
 * Holds the views and binders of one league forecast row as an immutable value that only the
 * nested builder can create, because the constructor is private. The builder gathers each part
 * through setters, and the setters for required parts reject null. newInstance then checks that
 * every required part was set and passes all of them to the constructor in one call. The accessors
 * return the stored references. equals and hashCode cover every part in the same order and treat
 * the swipe layout, league logo and both a-logos as optional.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * The fields are final and set once. When a holder is built through the builder, view, the league
 * text binders, the gift parts, the three layouts and both a-titles are never null. swipeLayout,
 * leagueLogo, aLogo1 and aLogo2 may be null.
 */
final class LeagueForecastBinderValue extends LeagueForecastViewHolder {
    private final View view;
    private final SwipeLayout swipeLayout;
    private final ImageViewBinder leagueLogo;
    private final TextBinder2 leagueTitle;
    private final TextBinder2 leagueScore;
    private final TextBinder2 leagueGiftTitle;
    private final ImageViewBinder leagueGiftLogo;
    private final TextBinder2 leagueGiftDescription;
    private final RelativeLayout vgSwipeMainForecast;
    private final LinearLayout vgSwipeableForecast;
    private final ImageViewBinder aLogo1;
    private final TextBinder2 aTitle1;
    private final LinearLayout vgSwipeableRoadMap;
    private final ImageViewBinder aLogo2;
    private final TextBinder2 aTitle2;

    /**
     * Only LeagueForecastBinderBuilder.newInstance can call this private constructor. It assigns
     * without checks and relies on that method having already rejected missing required parts.
     * Several parameters share a type, so the argument order in newInstance must match this list
     * exactly: a swap would compile without error and put binders in the wrong slots.
     */
    private LeagueForecastBinderValue(View view, SwipeLayout swipeLayout, ImageViewBinder leagueLogo, TextBinder2 leagueTitle, TextBinder2 leagueScore, TextBinder2 leagueGiftTitle, ImageViewBinder leagueGiftLogo, TextBinder2 leagueGiftDescription, RelativeLayout vgSwipeMainForecast, LinearLayout vgSwipeableForecast, ImageViewBinder aLogo1, TextBinder2 aTitle1, LinearLayout vgSwipeableRoadMap, ImageViewBinder aLogo2, TextBinder2 aTitle2) {
        this.view = view;
        this.swipeLayout = swipeLayout;
        this.leagueLogo = leagueLogo;
        this.leagueTitle = leagueTitle;
        this.leagueScore = leagueScore;
        this.leagueGiftTitle = leagueGiftTitle;
        this.leagueGiftLogo = leagueGiftLogo;
        this.leagueGiftDescription = leagueGiftDescription;
        this.vgSwipeMainForecast = vgSwipeMainForecast;
        this.vgSwipeableForecast = vgSwipeableForecast;
        this.aLogo1 = aLogo1;
        this.aTitle1 = aTitle1;
        this.vgSwipeableRoadMap = vgSwipeableRoadMap;
        this.aLogo2 = aLogo2;
        this.aTitle2 = aTitle2;
    }

    /**
     * Each accessor hands back the reference held here, so callers act on the same view and binder
     * objects this holder stores.
     */
    @Override
    public View view() {
        return this.view;
    }

    @Override
    public SwipeLayout swipeLayout() {
        return this.swipeLayout;
    }

    @Override
    public ImageViewBinder leagueLogo() {
        return this.leagueLogo;
    }

    @Override
    public TextBinder2 leagueTitle() {
        return this.leagueTitle;
    }

    @Override
    public TextBinder2 leagueScore() {
        return this.leagueScore;
    }

    @Override
    public TextBinder2 leagueGiftTitle() {
        return this.leagueGiftTitle;
    }

    @Override
    public ImageViewBinder leagueGiftLogo() {
        return this.leagueGiftLogo;
    }

    @Override
    public TextBinder2 leagueGiftDescription() {
        return this.leagueGiftDescription;
    }

    @Override
    public RelativeLayout vgSwipeMainForecast() {
        return this.vgSwipeMainForecast;
    }

    @Override
    public LinearLayout vgSwipeableForecast() {
        return this.vgSwipeableForecast;
    }

    @Override
    public ImageViewBinder aLogo1() {
        return this.aLogo1;
    }

    @Override
    public TextBinder2 aTitle1() {
        return this.aTitle1;
    }

    @Override
    public LinearLayout vgSwipeableRoadMap() {
        return this.vgSwipeableRoadMap;
    }

    @Override
    public ImageViewBinder aLogo2() {
        return this.aLogo2;
    }

    @Override
    public TextBinder2 aTitle2() {
        return this.aTitle2;
    }

    /**
     * Prints every part by name, with null for unset optional parts. The label reads
     * LeagueForecastBinder, not the class name.
     */
    @Override
    public String toString() {
        return "LeagueForecastBinder{view=" + this.view + ", swipeLayout=" + this.swipeLayout + ", leagueLogo=" + this.leagueLogo + ", leagueTitle=" + this.leagueTitle + ", leagueScore=" + this.leagueScore + ", leagueGiftTitle=" + this.leagueGiftTitle + ", leagueGiftLogo=" + this.leagueGiftLogo + ", leagueGiftDescription=" + this.leagueGiftDescription + ", vgSwipeMainForecast=" + this.vgSwipeMainForecast + ", vgSwipeableForecast=" + this.vgSwipeableForecast + ", aLogo1=" + this.aLogo1 + ", aTitle1=" + this.aTitle1 + ", vgSwipeableRoadMap=" + this.vgSwipeableRoadMap + ", aLogo2=" + this.aLogo2 + ", aTitle2=" + this.aTitle2 + "}";
    }

    /**
     * Accepts any LeagueForecastViewHolder, not only this class, and reads the other side through
     * its accessors, so holders of different concrete types with equal parts compare equal.
     * Optional parts match when both are null or when they are equal. Required parts are
     * dereferenced directly because the builder guarantees they are set.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (o instanceof LeagueForecastViewHolder) {
            LeagueForecastViewHolder that = (LeagueForecastViewHolder) o;
            // The parts are checked in declaration order, and && stops at the first mismatch, so
            // the other holder's remaining accessors are then not called.
            if (this.view.equals(that.view())
                    && (this.swipeLayout == null ? ((LeagueForecastViewHolder) o).swipeLayout() == null : this.swipeLayout.equals(that.swipeLayout()))
                    && (this.leagueLogo == null ? ((LeagueForecastViewHolder) o).leagueLogo() == null : this.leagueLogo.equals(that.leagueLogo()))
                    && this.leagueTitle.equals(that.leagueTitle())
                    && this.leagueScore.equals(that.leagueScore())
                    && this.leagueGiftTitle.equals(that.leagueGiftTitle())
                    && this.leagueGiftLogo.equals(that.leagueGiftLogo())
                    && this.leagueGiftDescription.equals(that.leagueGiftDescription())
                    && this.vgSwipeMainForecast.equals(that.vgSwipeMainForecast())
                    && this.vgSwipeableForecast.equals(that.vgSwipeableForecast())
                    && (this.aLogo1 == null ? ((LeagueForecastViewHolder) o).aLogo1() == null : this.aLogo1.equals(that.aLogo1()))
                    && this.aTitle1.equals(that.aTitle1())
                    && this.vgSwipeableRoadMap.equals(that.vgSwipeableRoadMap())
                    && (this.aLogo2 == null ? ((LeagueForecastViewHolder) o).aLogo2() == null : this.aLogo2.equals(that.aLogo2()))
                    && this.aTitle2.equals(that.aTitle2())) {
                return result;
            }
            result = false;
            return result;
        }
        return false;
    }

    /**
     * Folds the parts in the same order as equals. The running value starts at 1, and for each
     * part it is multiplied by 1000003 and XORed with that part's hash, or with 0 for a null
     * optional part. Overflow wraps silently in int arithmetic. For example, a view hash of 5
     * gives 1000003 ^ 5 = 1000006 after the first step. Equal holders therefore always get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // h and h2 take turns as the running value, and h is also reused for single part hashes,
        // so read each assignment below as the next link of one chain.
        int h = this.view.hashCode();
        int h2 = (((((((((((1 * 1000003) ^ h) * 1000003) ^ (this.swipeLayout == null ? 0 : this.swipeLayout.hashCode())) * 1000003) ^ (this.leagueLogo == null ? 0 : this.leagueLogo.hashCode())) * 1000003) ^ this.leagueTitle.hashCode()) * 1000003) ^ this.leagueScore.hashCode()) * 1000003) ^ this.leagueGiftTitle.hashCode();
        h = ((h2 * 1000003) ^ this.leagueGiftLogo.hashCode()) * 1000003;
        h = (((h ^ this.leagueGiftDescription.hashCode()) * 1000003) ^ this.vgSwipeMainForecast.hashCode()) * 1000003;
        h2 = (h ^ this.vgSwipeableForecast.hashCode()) * 1000003;
        // aLogo1 is optional, so a null value adds 0, just as the inline null checks do for the
        // other optional parts.
        if (this.aLogo1 == null) {
            h = 0;
        } else {
            h = this.aLogo1.hashCode();
        }
        return ((((((((h2 ^ h) * 1000003) ^ this.aTitle1.hashCode()) * 1000003) ^ this.vgSwipeableRoadMap.hashCode()) * 1000003) ^ (this.aLogo2 == null ? 0 : this.aLogo2.hashCode())) * 1000003) ^ this.aTitle2.hashCode();
    }

    /**
     * A mutable collector for the parts, and every field starts as null. Each setter returns this
     * for chaining, and a repeated call keeps the last value. Setters for required parts throw
     * NullPointerException at once on null. The setters for swipeLayout, leagueLogo, aLogo1 and
     * aLogo2 store null as given.
     */
    static final class LeagueForecastBinderBuilder extends Builder {
        private ImageViewBinder aLogo1;
        private TextBinder2 aTitle1;
        private ImageViewBinder aLogo2;
        private TextBinder2 aTitle2;
        private RelativeLayout vgSwipeMainForecast;
        private LinearLayout vgSwipeableForecast;
        private LinearLayout vgSwipeableRoadMap;
        private TextBinder2 leagueGiftDescription;
        private TextBinder2 leagueGiftTitle;
        private ImageViewBinder leagueGiftLogo;
        private TextBinder2 leagueScore;
        private View view;
        private SwipeLayout swipeLayout;
        private ImageViewBinder leagueLogo;
        private TextBinder2 leagueTitle;

        /**
         * view is required, so a null argument fails here at the call site rather than later when
         * the holder is built.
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
         * Optional: null is stored, and equals and hashCode then treat the swipe layout as absent.
         */
        @Override
        public Builder swipeLayout(SwipeLayout swipeLayout) {
            this.swipeLayout = swipeLayout;
            return this;
        }

        @Override
        public Builder leagueLogo(ImageViewBinder leagueLogo) {
            this.leagueLogo = leagueLogo;
            return this;
        }

        @Override
        public Builder leagueTitle(TextBinder2 leagueTitle) {
            if (leagueTitle == null) {
                throw new NullPointerException("Null leagueTitle");
            }
            this.leagueTitle = leagueTitle;
            return this;
        }

        @Override
        public Builder leagueScore(TextBinder2 leagueScore) {
            if (leagueScore == null) {
                throw new NullPointerException("Null leagueScore");
            }
            this.leagueScore = leagueScore;
            return this;
        }

        @Override
        public Builder leagueGiftTitle(TextBinder2 leagueGiftTitle) {
            if (leagueGiftTitle == null) {
                throw new NullPointerException("Null leagueGiftTitle");
            }
            this.leagueGiftTitle = leagueGiftTitle;
            return this;
        }

        @Override
        public Builder leagueGiftLogo(ImageViewBinder leagueGiftLogo) {
            if (leagueGiftLogo == null) {
                throw new NullPointerException("Null leagueGiftLogo");
            }
            this.leagueGiftLogo = leagueGiftLogo;
            return this;
        }

        @Override
        public Builder leagueGiftDescription(TextBinder2 leagueGiftDescription) {
            if (leagueGiftDescription == null) {
                throw new NullPointerException("Null leagueGiftDescription");
            }
            this.leagueGiftDescription = leagueGiftDescription;
            return this;
        }

        @Override
        public Builder vgSwipeMainForecast(RelativeLayout vgSwipeMainForecast) {
            if (vgSwipeMainForecast == null) {
                throw new NullPointerException("Null vgSwipeMainForecast");
            }
            this.vgSwipeMainForecast = vgSwipeMainForecast;
            return this;
        }

        @Override
        public Builder vgSwipeableForecast(LinearLayout vgSwipeableForecast) {
            if (vgSwipeableForecast == null) {
                throw new NullPointerException("Null vgSwipeableForecast");
            }
            this.vgSwipeableForecast = vgSwipeableForecast;
            return this;
        }

        /**
         * Optional, like aLogo2: null is kept and is equal only to another null aLogo1.
         */
        @Override
        public Builder aLogo1(ImageViewBinder aLogo1) {
            this.aLogo1 = aLogo1;
            return this;
        }

        @Override
        public Builder aTitle1(TextBinder2 aTitle1) {
            if (aTitle1 == null) {
                throw new NullPointerException("Null aTitle1");
            }
            this.aTitle1 = aTitle1;
            return this;
        }

        @Override
        public Builder vgSwipeableRoadMap(LinearLayout vgSwipeableRoadMap) {
            if (vgSwipeableRoadMap == null) {
                throw new NullPointerException("Null vgSwipeableRoadMap");
            }
            this.vgSwipeableRoadMap = vgSwipeableRoadMap;
            return this;
        }

        @Override
        public Builder aLogo2(ImageViewBinder aLogo2) {
            this.aLogo2 = aLogo2;
            return this;
        }

        @Override
        public Builder aTitle2(TextBinder2 aTitle2) {
            if (aTitle2 == null) {
                throw new NullPointerException("Null aTitle2");
            }
            this.aTitle2 = aTitle2;
            return this;
        }

        /**
         * The setters reject only an explicit null and cannot catch a setter that was never
         * called, so this method checks every required part. It does not stop at the first gap:
         * each missing name is appended after a space so the error lists all of them. With view
         * and aTitle2 unset, the message is "Missing required properties: view aTitle2". Optional
         * parts are not checked.
         */
        @Override
        protected LeagueForecastViewHolder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }
            if (this.leagueTitle == null) {
                missing = missing + " leagueTitle";
            }
            if (this.leagueScore == null) {
                missing = missing + " leagueScore";
            }
            if (this.leagueGiftTitle == null) {
                missing = missing + " leagueGiftTitle";
            }
            if (this.leagueGiftLogo == null) {
                missing = missing + " leagueGiftLogo";
            }
            if (this.leagueGiftDescription == null) {
                missing = missing + " leagueGiftDescription";
            }
            if (this.vgSwipeMainForecast == null) {
                missing = missing + " vgSwipeMainForecast";
            }
            if (this.vgSwipeableForecast == null) {
                missing = missing + " vgSwipeableForecast";
            }
            if (this.aTitle1 == null) {
                missing = missing + " aTitle1";
            }
            if (this.vgSwipeableRoadMap == null) {
                missing = missing + " vgSwipeableRoadMap";
            }
            if (this.aTitle2 == null) {
                missing = missing + " aTitle2";
            }
            // An empty string means every required part was set.
            if (missing.isEmpty()) {
                return new LeagueForecastBinderValue(this.view, this.swipeLayout, this.leagueLogo, this.leagueTitle, this.leagueScore, this.leagueGiftTitle, this.leagueGiftLogo, this.leagueGiftDescription, this.vgSwipeMainForecast, this.vgSwipeableForecast, this.aLogo1, this.aTitle1, this.vgSwipeableRoadMap, this.aLogo2, this.aTitle2);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
