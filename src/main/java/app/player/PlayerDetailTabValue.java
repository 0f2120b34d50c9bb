/*
 * Holds the five tab values in final fields and gives them value semantics. equals compares field
 * by field against any PlayerDetailTab through its accessors, hashCode mixes the same five fields,
 * and toString lists them. The nested builder either copies a source's values or starts empty,
 * lets callers replace any of them, and builds a PlayerDetailTabParcel. An object is therefore
 * changed by building a new one rather than by mutating it.
 */
package app.player;

import app.group.PageResponse;
import com.google.gson.annotations.SerializedName;
import app.match.MatchRow;
import app.playerdetail.PlayerTab;
import app.teamdetail.TeamDetailContainer;

import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

abstract class PlayerDetailTabValue extends PlayerDetailTab {
    /**
     * Any of these fields may be null, and equals, hashCode and toString all handle that.
     */
    private final PlayerTab tab;
    private final ContentItem<TransferSummary> transferTab;
    private final ContentItem<SmPlayerProfile> aboutTab;
    private final ContentItem<TeamDetailContainer<PlayerStats>> statsTab;
    private final ContentItem<PageResponse<MatchRow>> scheduleTab;

   /**
    * The parameter order is selectedTab, transfer, about, stats, schedule, which differs from the
    * accessor order in the abstract class. The builder and the parcel Creator both depend on this
    * order.
    */
   PlayerDetailTabValue(
            PlayerTab selectedTab,
            ContentItem<TransferSummary> transfer,
            ContentItem<SmPlayerProfile> about,
            ContentItem<TeamDetailContainer<PlayerStats>> stats,
            ContentItem<PageResponse<MatchRow>> schedule) {
        this.tab = selectedTab;
        this.transferTab = transfer;
        this.aboutTab = about;
        this.statsTab = stats;
        this.scheduleTab = schedule;
    }

    @Override
    public PlayerTab selectedTab() {
        return this.tab;
    }

    /**
     * These annotations repeat the JSON key names already declared on the abstract accessors;
     * "matches" stays the key for schedule.
     */
    @SerializedName("transfer")
    @Override
    public ContentItem<TransferSummary> transfer() {
        return this.transferTab;
    }

    @SerializedName("about")
    @Override
    public ContentItem<SmPlayerProfile> about() {
        return this.aboutTab;
    }

    @SerializedName("stats")
    @Override
    public ContentItem<TeamDetailContainer<PlayerStats>> stats() {
        return this.statsTab;
    }

    @SerializedName("matches")
    @Override
    public ContentItem<PageResponse<MatchRow>> schedule() {
        return this.scheduleTab;
    }

    @Override
    public String toString() {
        return "PlayerDetailTab{selectedTab=" + this.tab + ", transfer=" + this.transferTab + ", about=" + this.aboutTab + ", stats=" + this.statsTab + ", schedule=" + this.scheduleTab + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The same-reference check returns early, before any field is compared.
        if (o == this) {
            return true;
        } else if (o instanceof PlayerDetailTab) {
            PlayerDetailTab that = (PlayerDetailTab)o;
            // A field counts as equal when both sides are null, or when equals on this side's
            // value holds. All five fields must match.
            return (this.tab == null ? that.selectedTab() == null : this.tab.equals(that.selectedTab())) && (this.transferTab == null ? that.transfer() == null : this.transferTab.equals(that.transfer())) && (this.aboutTab == null ? that.about() == null : this.aboutTab.equals(that.about())) && (this.statsTab == null ? that.stats() == null : this.statsTab.equals(that.stats())) && (this.scheduleTab == null ? that.schedule() == null : this.scheduleTab.equals(that.schedule()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // h starts at 1; for each field it is multiplied by 1000003 and then XORed with the
        // field's hash, with null counting as 0. Overflow wraps silently, so with all five fields
        // null the result is 1000003 to the fifth power modulo 2^32. Because these are the same
        // fields equals compares, equal objects get equal hashes.
        int h = 1;
        h = h * 1000003;
        h ^= this.tab == null ? 0 : this.tab.hashCode();
        h *= 1000003;
        h ^= this.transferTab == null ? 0 : this.transferTab.hashCode();
        h *= 1000003;
        h ^= this.aboutTab == null ? 0 : this.aboutTab.hashCode();
        h *= 1000003;
        h ^= this.statsTab == null ? 0 : this.statsTab.hashCode();
        h *= 1000003;
        h ^= this.scheduleTab == null ? 0 : this.scheduleTab.hashCode();
        return h;
    }

    @Override
    public PlayerDetailTab.PlayerDetailTabBuilder toBuilder() {
        // The builder starts from this object's current values, so only the fields set on it
        // differ in the built result.
        return new PlayerDetailTabValueBuilder(this);
    }

   static final class PlayerDetailTabValueBuilder extends PlayerDetailTab.PlayerDetailTabBuilder {
        private PlayerTab tab;
        private ContentItem<TransferSummary> transferTab;
        private ContentItem<SmPlayerProfile> aboutTab;
        private ContentItem<TeamDetailContainer<PlayerStats>> statsTab;
        private ContentItem<PageResponse<MatchRow>> scheduleTab;

        /**
         * An empty builder starts with every field null, and build does not check for missing
         * values.
         */
        PlayerDetailTabValueBuilder() {
        }

        /**
         * The source is copied through its accessors, so any PlayerDetailTab implementation can
         * seed a builder.
         */
        private PlayerDetailTabValueBuilder(PlayerDetailTab source) {
            this.tab = source.selectedTab();
            this.transferTab = source.transfer();
            this.aboutTab = source.about();
            this.statsTab = source.stats();
            this.scheduleTab = source.schedule();
        }

        @Override
        public PlayerDetailTab.PlayerDetailTabBuilder selectedTab(PlayerTab selectedTab) {
            this.tab = selectedTab;
            return this;
        }

        @Override
        public PlayerDetailTab.PlayerDetailTabBuilder transfer(ContentItem<TransferSummary> transfer) {
            this.transferTab = transfer;
            return this;
        }

        @Override
        public PlayerDetailTab.PlayerDetailTabBuilder about(ContentItem<SmPlayerProfile> about) {
            this.aboutTab = about;
            return this;
        }

        @Override
        public PlayerDetailTab.PlayerDetailTabBuilder stats(ContentItem<TeamDetailContainer<PlayerStats>> stats) {
            this.statsTab = stats;
            return this;
        }

        @Override
        public PlayerDetailTab.PlayerDetailTabBuilder schedule(ContentItem<PageResponse<MatchRow>> schedule) {
            this.scheduleTab = schedule;
            return this;
        }

        @Override
        public PlayerDetailTab build() {
            // Each call creates a new parcel object, so the builder can keep being changed and
            // built again without altering earlier results.
            return new PlayerDetailTabParcel(this.tab, this.transferTab, this.aboutTab, this.statsTab, this.scheduleTab);
        }
    }
}
