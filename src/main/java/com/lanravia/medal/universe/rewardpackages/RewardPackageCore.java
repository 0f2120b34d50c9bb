/*
 * Holds a reward package as an immutable value with a builder: an id, titles, a new flag, a
 * sponsor, rewards, matches, match rows, locks, a target element and several optional numbers. id,
 * title, subTitle and rewards are required, so the constructor and the matching builder setters
 * throw NullPointerException on null, and isNew is a primitive. PackageBuilder either starts empty
 * or is seeded by toBuilder from an existing package. build checks the required values and then
 * passes all fifteen to RewardPackage2. equals and hashCode cover the same fifteen fields in the
 * same order.
 */
package com.lanravia.medal.universe.rewardpackages;

import com.google.gson.annotations.SerializedName;

import app.card.Reward;
import app.match.MatchRow;
import app.target.PageElement;

import com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock;

import java.util.List;

/**
 * The accessors carry the JSON key names, and two of them differ from the Java names:
 * partialMatches maps to matches and locks maps to lock.
 */
abstract class RewardPackageCore extends RewardPackage {
    private final String id;
    private final String title;
    private final String subTitle;
    /**
     * Primitive, so it can never be null here, unlike the Boolean the builder uses to detect an
     * unset value.
     */
    private final boolean isNew;
    /**
     * participantsCount and every field after it, except rewards, may be null and stay null when
     * absent.
     */
    private final Integer participantsCount;
    private final Sponsor sponsor;
    private final List<Reward> rewards;
    private final List<PartialMatch> partialMatches;
    private final List<MatchRow> matchRows;
    private final List<Lock> locks;
    private final PageElement target;
    private final Integer maxPrice;
    private final Integer minPrice;
    private final Long dateStart;
    private final Integer durationDays;

    /**
     * Null checks run in field order, so when both id and title are null the exception names only
     * id.
     */
    RewardPackageCore(String id, String title, String subTitle, boolean isNew, Integer participantsCount, Sponsor sponsor, List<Reward> rewards, List<PartialMatch> partialMatches, List<MatchRow> matchRows, List<Lock> locks, PageElement target, Integer maxPrice, Integer minPrice, Long dateStart, Integer durationDays) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (subTitle == null) {
            throw new NullPointerException("Null subTitle");
        }
        this.subTitle = subTitle;
        this.isNew = isNew;
        this.participantsCount = participantsCount;
        this.sponsor = sponsor;
        if (rewards == null) {
            throw new NullPointerException("Null rewards");
        }
        // The list is stored as given and rewards() returns that same reference, so later changes
        // to the passed list show through this object.
        this.rewards = rewards;
        this.partialMatches = partialMatches;
        this.matchRows = matchRows;
        this.locks = locks;
        this.target = target;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.dateStart = dateStart;
        this.durationDays = durationDays;
    }

    @SerializedName("id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    @SerializedName("sub_title")
    @Override
    public String subTitle() {
        return subTitle;
    }

    @SerializedName("is_new")
    @Override
    public boolean isNew() {
        return isNew;
    }

    @SerializedName("participants_count")
    @Override
    public Integer participantsCount() {
        return participantsCount;
    }

    @SerializedName("sponsor")
    @Override
    public Sponsor sponsor() {
        return sponsor;
    }

    @SerializedName("rewards")
    @Override
    public List<Reward> rewards() {
        return rewards;
    }

    @SerializedName("matches")
    @Override
    public List<PartialMatch> partialMatches() {
        return partialMatches;
    }

    @SerializedName("match_rows")
    @Override
    public List<MatchRow> matchRows() {
        return matchRows;
    }

    @SerializedName("lock")
    @Override
    public List<Lock> locks() {
        return locks;
    }

    @SerializedName("target")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName("max_price_value")
    @Override
    public Integer maxPrice() {
        return maxPrice;
    }

    @SerializedName("min_price_value")
    @Override
    public Integer minPrice() {
        return minPrice;
    }

    @SerializedName("date_start")
    @Override
    public Long dateStart() {
        return dateStart;
    }

    @SerializedName("duration_days")
    @Override
    public Integer durationDays() {
        return durationDays;
    }

    @Override
    public String toString() {
        return "RewardPackage{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "subTitle=" + subTitle + ", "
                + "isNew=" + isNew + ", "
                + "participantsCount=" + participantsCount + ", "
                + "sponsor=" + sponsor + ", "
                + "rewards=" + rewards + ", "
                + "partialMatches=" + partialMatches + ", "
                + "matchRows=" + matchRows + ", "
                + "locks=" + locks + ", "
                + "target=" + target + ", "
                + "maxPrice=" + maxPrice + ", "
                + "minPrice=" + minPrice + ", "
                + "dateStart=" + dateStart + ", "
                + "durationDays=" + durationDays
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any RewardPackage is compared through its accessors. Required fields are compared
        // directly because they cannot be null here, and optional ones match when both are null or
        // when equals agrees. Lists compare element by element in order, so the same rewards in a
        // different order make two packages unequal.
        if (obj instanceof RewardPackage) {
            RewardPackage that = (RewardPackage) obj;
            return this.id.equals(that.id())
                    && this.title.equals(that.title())
                    && this.subTitle.equals(that.subTitle())
                    && this.isNew == that.isNew()
                    && (this.participantsCount == null ? that.participantsCount() == null : this.participantsCount.equals(that.participantsCount()))
                    && (this.sponsor == null ? that.sponsor() == null : this.sponsor.equals(that.sponsor()))
                    && this.rewards.equals(that.rewards())
                    && (this.partialMatches == null ? that.partialMatches() == null : this.partialMatches.equals(that.partialMatches()))
                    && (this.matchRows == null ? that.matchRows() == null : this.matchRows.equals(that.matchRows()))
                    && (this.locks == null ? that.locks() == null : this.locks.equals(that.locks()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.maxPrice == null ? that.maxPrice() == null : this.maxPrice.equals(that.maxPrice()))
                    && (this.minPrice == null ? that.minPrice() == null : this.minPrice.equals(that.minPrice()))
                    && (this.dateStart == null ? that.dateStart() == null : this.dateStart.equals(that.dateStart()))
                    && (this.durationDays == null ? that.durationDays() == null : this.durationDays.equals(that.durationDays()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the order equals reads them, multiplying by 1000003 before each XOR,
        // so equal packages hash alike. A null optional field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.subTitle.hashCode();
        h *= 1000003;
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode gives, so the
        // primitive hashes as a boxed flag would.
        h ^= this.isNew ? 1231 : 1237;
        h *= 1000003;
        h ^= (participantsCount == null) ? 0 : this.participantsCount.hashCode();
        h *= 1000003;
        h ^= (sponsor == null) ? 0 : this.sponsor.hashCode();
        h *= 1000003;
        h ^= this.rewards.hashCode();
        h *= 1000003;
        h ^= (partialMatches == null) ? 0 : this.partialMatches.hashCode();
        h *= 1000003;
        h ^= (matchRows == null) ? 0 : this.matchRows.hashCode();
        h *= 1000003;
        h ^= (locks == null) ? 0 : this.locks.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= (maxPrice == null) ? 0 : this.maxPrice.hashCode();
        h *= 1000003;
        h ^= (minPrice == null) ? 0 : this.minPrice.hashCode();
        h *= 1000003;
        h ^= (dateStart == null) ? 0 : this.dateStart.hashCode();
        h *= 1000003;
        h ^= (durationDays == null) ? 0 : this.durationDays.hashCode();
        return h;
    }

    @Override
    public RewardPackage.RewardPackageBuilder toBuilder() {
        return new PackageBuilder(this);
    }

    /**
     * Accepts values in any order. Nothing is validated until build, except that the setters for
     * required fields reject null at once.
     */
    static final class PackageBuilder extends RewardPackage.RewardPackageBuilder {
        private String id;
        private String title;
        private String subTitle;
        /**
         * Boxed so that build can tell a flag that was never set (null) from false. A builder made
         * by toBuilder always has it set, because the source's primitive is boxed when copied.
         */
        private Boolean isNew;
        private Integer participantsCount;
        private Sponsor sponsor;
        private List<Reward> rewards;
        private List<PartialMatch> partialMatches;
        private List<MatchRow> matchRows;
        private List<Lock> locks;
        private PageElement target;
        private Integer maxPrice;
        private Integer minPrice;
        private Long dateStart;
        private Integer durationDays;

        /**
         * Leaves every field null, so calling build without any setters fails with all five
         * required names: Missing required properties: id title subTitle isNew rewards.
         */
        PackageBuilder() {
        }

        /**
         * Stores whatever each accessor returns, so changing one value and building gives a
         * package identical to the source in every other field.
         */
        private PackageBuilder(RewardPackage source) {
            this.id = source.id();
            this.title = source.title();
            this.subTitle = source.subTitle();
            this.isNew = source.isNew();
            this.participantsCount = source.participantsCount();
            this.sponsor = source.sponsor();
            this.rewards = source.rewards();
            this.partialMatches = source.partialMatches();
            this.matchRows = source.matchRows();
            this.locks = source.locks();
            this.target = source.target();
            this.maxPrice = source.maxPrice();
            this.minPrice = source.minPrice();
            this.dateStart = source.dateStart();
            this.durationDays = source.durationDays();
        }

        @Override
        public RewardPackage.RewardPackageBuilder id(String id) {
            // Fails fast on null instead of leaving build to report id as missing.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder subTitle(String subTitle) {
            if (subTitle == null) {
                throw new NullPointerException("Null subTitle");
            }
            this.subTitle = subTitle;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder isNew(boolean isNew) {
            this.isNew = isNew;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder participantsCount(Integer participantsCount) {
            this.participantsCount = participantsCount;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder sponsor(Sponsor sponsor) {
            this.sponsor = sponsor;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder rewards(List<Reward> rewards) {
            if (rewards == null) {
                throw new NullPointerException("Null rewards");
            }
            this.rewards = rewards;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder partialMatches(List<PartialMatch> partialMatches) {
            this.partialMatches = partialMatches;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder matchRows(List<MatchRow> matchRows) {
            this.matchRows = matchRows;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder locks(List<Lock> locks) {
            this.locks = locks;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder maxPrice(Integer maxPrice) {
            this.maxPrice = maxPrice;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder minPrice(Integer minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder dateStart(Long dateStart) {
            this.dateStart = dateStart;
            return this;
        }

        @Override
        public RewardPackage.RewardPackageBuilder durationDays(Integer durationDays) {
            this.durationDays = durationDays;
            return this;
        }

        @Override
        public RewardPackage build() {
            // Gathers every missing required name before throwing, each with a leading space. For
            // example, with only title and rewards unset the message is Missing required
            // properties: title rewards.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.subTitle == null) {
                missing += " subTitle";
            }
            if (this.isNew == null) {
                missing += " isNew";
            }
            if (this.rewards == null) {
                missing += " rewards";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all five required values are set.
            return new RewardPackage2(
                    this.id,
                    this.title,
                    this.subTitle,
                    this.isNew,
                    this.participantsCount,
                    this.sponsor,
                    this.rewards,
                    this.partialMatches,
                    this.matchRows,
                    this.locks,
                    this.target,
                    this.maxPrice,
                    this.minPrice,
                    this.dateStart,
                    this.durationDays);
        }
    }
}
