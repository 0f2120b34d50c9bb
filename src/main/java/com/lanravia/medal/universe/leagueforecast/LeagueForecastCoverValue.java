/*
 * An abstract immutable base for a league forecast cover that stores its parts as final fields and
 * checks the required ones for null in its constructor. toBuilder copies every part into a
 * LeagueForecastCoverBuilder. That builder's setters apply the same null rules, and its
 * newInstance checks for unset required parts and then creates a LeagueForecastCard from the
 * collected values. The accessors carry JSON names for serialization. equals and hashCode compare
 * every part in one fixed order and treat ads, id, options, ranking and target as optional.
 */
package com.lanravia.medal.universe.leagueforecast;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * After construction, atom, flags, the three winner items, countDown and enter are never null.
 * ads, id, options, ranking and target may be null.
 */
abstract class LeagueForecastCoverValue extends LeagueForecast2 {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final Flags flags;
    private final List<PageElement> options;
    private final WinnerItem winnerItem1;
    private final WinnerItem winnerItem2;
    private final WinnerItem winnerItem3;
    private final CountDownView countDown;
    private final Ranking ranking;
    private final EnterItem enter;
    private final PageElement target;

    /**
     * The required parts are checked in argument order, so a NullPointerException names the
     * earliest null one. Fields before it have already been assigned when it throws. Optional
     * parts are stored unchecked.
     */
    LeagueForecastCoverValue(AdLoader ads, Atom atom, String id, Flags flags, List<PageElement> options, WinnerItem winnerItem1, WinnerItem winnerItem2, WinnerItem winnerItem3, CountDownView countDown, Ranking ranking, EnterItem enter, PageElement target) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        // The options list is kept by reference. Later changes to the caller's list therefore show
        // through options() and alter equals and hashCode.
        this.options = options;
        if (winnerItem1 == null) {
            throw new NullPointerException("Null winnerItem1");
        }
        this.winnerItem1 = winnerItem1;
        if (winnerItem2 == null) {
            throw new NullPointerException("Null winnerItem2");
        }
        this.winnerItem2 = winnerItem2;
        if (winnerItem3 == null) {
            throw new NullPointerException("Null winnerItem3");
        }
        this.winnerItem3 = winnerItem3;
        if (countDown == null) {
            throw new NullPointerException("Null countDown");
        }
        this.countDown = countDown;
        this.ranking = ranking;
        if (enter == null) {
            throw new NullPointerException("Null enter");
        }
        this.enter = enter;
        this.target = target;
    }

    /**
     * Only this accessor has no alternate name. The others name a short key as the primary value
     * and a longer key as the alternate. Under Gson's convention, the primary key is the one
     * written, and either key is accepted when reading.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(alternate = "winner_item1", value = "wi1")
    public WinnerItem winnerItem1() {
        return this.winnerItem1;
    }

    @Override
    @SerializedName(alternate = "winner_item2", value = "wi2")
    public WinnerItem winnerItem2() {
        return this.winnerItem2;
    }

    @Override
    @SerializedName(alternate = "winner_item3", value = "wi3")
    public WinnerItem winnerItem3() {
        return this.winnerItem3;
    }

    @Override
    @SerializedName(alternate = "count_down", value = "cd")
    public CountDownView countDown() {
        return this.countDown;
    }

    @Override
    @SerializedName(alternate = "ranking", value = "r")
    public Ranking ranking() {
        return this.ranking;
    }

    @Override
    @SerializedName(alternate = "enter", value = "en")
    public EnterItem enter() {
        return this.enter;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return this.target;
    }

    @Override
    public String toString() {
        return "LeagueForecastCover{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", flags=" + this.flags + ", options=" + this.options + ", winnerItem1=" + this.winnerItem1 + ", winnerItem2=" + this.winnerItem2 + ", winnerItem3=" + this.winnerItem3 + ", countDown=" + this.countDown + ", ranking=" + this.ranking + ", enter=" + this.enter + ", target=" + this.target + "}";
    }

    /**
     * Accepts any LeagueForecast2 and reads the other side through its accessors. Optional parts
     * match when both are null or when they are equal. Required parts are dereferenced directly
     * because the constructor guarantees they are set. The checks stop at the first mismatch.
     * target is compared last, as the return value, once every other part has matched.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (o instanceof LeagueForecast2) {
            LeagueForecast2 that = (LeagueForecast2) o;
            if ((this.ads == null ? ((LeagueForecast2) o).ads() == null : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && (this.id == null ? ((LeagueForecast2) o).id() == null : this.id.equals(that.id()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? ((LeagueForecast2) o).options() == null : this.options.equals(that.options()))
                    && this.winnerItem1.equals(that.winnerItem1())
                    && this.winnerItem2.equals(that.winnerItem2())
                    && this.winnerItem3.equals(that.winnerItem3())
                    && this.countDown.equals(that.countDown())
                    && (this.ranking == null ? ((LeagueForecast2) o).ranking() == null : this.ranking.equals(that.ranking()))
                    && this.enter.equals(that.enter())) {
                return this.target == null ? ((LeagueForecast2) o).target() == null : this.target.equals(that.target());
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Folds the parts in the same order as equals. The value starts at 1, and for each part it is
     * multiplied by 1000003 and XORed with that part's hash, or with 0 for a null optional part.
     * Overflow wraps in int arithmetic. For example, with ads null the first step gives 1000003 ^
     * 0 = 1000003.
     */
    @Override
    public int hashCode() {
        int h;
        if (this.ads == null) {
            h = 0;
        } else {
            h = this.ads.hashCode();
        }
        // h starts as the ads hash or 0. Each assignment from here on continues the same single
        // chain.
        h = ((((1 * 1000003) ^ h) * 1000003) ^ this.atom.hashCode()) * 1000003;
        h = (((h ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003) ^ this.flags.hashCode()) * 1000003;
        h = (((((((((h ^ (this.options == null ? 0 : this.options.hashCode())) * 1000003) ^ this.winnerItem1.hashCode()) * 1000003) ^ this.winnerItem2.hashCode()) * 1000003) ^ this.winnerItem3.hashCode()) * 1000003) ^ this.countDown.hashCode()) * 1000003;
        h = (((h ^ (this.ranking == null ? 0 : this.ranking.hashCode())) * 1000003) ^ this.enter.hashCode()) * 1000003;
        return h ^ (this.target == null ? 0 : this.target.hashCode());
    }

    /**
     * Returns a builder seeded with this cover's values, so a caller can change some parts and
     * build a new cover while this one stays unchanged. That builder's newInstance creates a
     * LeagueForecastCard whatever the concrete class of this object is.
     */
    @Override
    public LeagueForecastBuilder toBuilder() {
        return new LeagueForecastCoverBuilder(this);
    }

    /**
     * Starts empty through the package-private constructor or is filled from an existing cover.
     * Setters for required parts throw NullPointerException on null, and the optional ones store
     * null. Each setter returns this, and a repeated call keeps the last value.
     */
    static final class LeagueForecastCoverBuilder extends LeagueForecastBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private Flags flags;
        private List<PageElement> options;
        private WinnerItem winnerItem1;
        private WinnerItem winnerItem2;
        private WinnerItem winnerItem3;
        private CountDownView countDown;
        private Ranking ranking;
        private EnterItem enter;
        private PageElement target;

        LeagueForecastCoverBuilder() {}

        /**
         * Copies through accessors, so any LeagueForecast2 can serve as the source. The options
         * list is shared with the source, not copied.
         */
        private LeagueForecastCoverBuilder(LeagueForecast2 source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.flags = source.flags();
            this.options = source.options();
            this.winnerItem1 = source.winnerItem1();
            this.winnerItem2 = source.winnerItem2();
            this.winnerItem3 = source.winnerItem3();
            this.countDown = source.countDown();
            this.ranking = source.ranking();
            this.enter = source.enter();
            this.target = source.target();
        }

        /**
         * Optional: null is stored and then hashes as 0.
         */
        @Override
        public LeagueForecastBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public LeagueForecastBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public LeagueForecastBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public LeagueForecastBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public LeagueForecastBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public LeagueForecastBuilder winnerItem1(WinnerItem winnerItem1) {
            if (winnerItem1 == null) {
                throw new NullPointerException("Null winnerItem1");
            }
            this.winnerItem1 = winnerItem1;
            return this;
        }

        @Override
        public LeagueForecastBuilder winnerItem2(WinnerItem winnerItem2) {
            if (winnerItem2 == null) {
                throw new NullPointerException("Null winnerItem2");
            }
            this.winnerItem2 = winnerItem2;
            return this;
        }

        @Override
        public LeagueForecastBuilder winnerItem3(WinnerItem winnerItem3) {
            if (winnerItem3 == null) {
                throw new NullPointerException("Null winnerItem3");
            }
            this.winnerItem3 = winnerItem3;
            return this;
        }

        @Override
        public LeagueForecastBuilder countDown(CountDownView countDown) {
            if (countDown == null) {
                throw new NullPointerException("Null countDown");
            }
            this.countDown = countDown;
            return this;
        }

        @Override
        public LeagueForecastBuilder ranking(Ranking ranking) {
            this.ranking = ranking;
            return this;
        }

        @Override
        public LeagueForecastBuilder enter(EnterItem enter) {
            if (enter == null) {
                throw new NullPointerException("Null enter");
            }
            this.enter = enter;
            return this;
        }

        @Override
        public LeagueForecastBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        /**
         * A builder started empty may have required parts that were never set, which the setters
         * cannot catch. So this method collects every unset required name, each after a space,
         * before failing. With atom and enter unset, the message is "Missing required properties:
         * atom enter". Optional parts are not checked.
         */
        @Override
        protected LeagueForecast2 newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }
            if (this.flags == null) {
                missing = missing + " flags";
            }
            if (this.winnerItem1 == null) {
                missing = missing + " winnerItem1";
            }
            if (this.winnerItem2 == null) {
                missing = missing + " winnerItem2";
            }
            if (this.winnerItem3 == null) {
                missing = missing + " winnerItem3";
            }
            if (this.countDown == null) {
                missing = missing + " countDown";
            }
            if (this.enter == null) {
                missing = missing + " enter";
            }
            if (missing.isEmpty()) {
                // Passes the parts in the same order as this class's constructor takes them. The
                // three WinnerItem arguments share a type, so swapping two of them would compile
                // without error.
                return new LeagueForecastCard(
                        this.ads,
                        this.atom,
                        this.id,
                        this.flags,
                        this.options,
                        this.winnerItem1,
                        this.winnerItem2,
                        this.winnerItem3,
                        this.countDown,
                        this.ranking,
                        this.enter,
                        this.target
                );
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
