package app.leaguenews;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are set once in the constructor. Any of the three tabs may be null, and toString, equals
 * and hashCode all accept null.
 */
abstract class LeagueDetailNewsValue extends LeagueDetail {
    private final NewsTabContent mediaNewsTabContent;
    private final NewsTabContent transferNewsTabContent;
    private final NewsTabContent hotNewsTabContent;

    LeagueDetailNewsValue(NewsTabContent mediaNewsTabContent, NewsTabContent transferNewsTabContent, NewsTabContent hotNewsTabContent) {
        this.mediaNewsTabContent = mediaNewsTabContent;
        this.transferNewsTabContent = transferNewsTabContent;
        this.hotNewsTabContent = hotNewsTabContent;
    }

    @SerializedName("media_news")
    @Override
    public NewsTabContent leagueDetailMediaNewsTabContent() {
        return mediaNewsTabContent;
    }

    @SerializedName("transfer_news")
    @Override
    public NewsTabContent leagueDetailTransferNewsTabContent() {
        return transferNewsTabContent;
    }

    @SerializedName("hot_news")
    @Override
    public NewsTabContent leagueDetailHotNewsTabContent() {
        return hotNewsTabContent;
    }

    @Override
    public String toString() {
        return "LeagueDetailNews{" +
                "leagueDetailMediaNewsTabContent=" + mediaNewsTabContent +
                ", leagueDetailTransferNewsTabContent=" + transferNewsTabContent +
                ", leagueDetailHotNewsTabContent=" + hotNewsTabContent +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LeagueDetail, not just this class. It compares through the accessors, so a
        // different implementation with equal tabs counts as equal.
        if (o instanceof LeagueDetail) {
            LeagueDetail that = (LeagueDetail) o;
            return (this.mediaNewsTabContent == null ? that.leagueDetailMediaNewsTabContent() == null : this.mediaNewsTabContent.equals(that.leagueDetailMediaNewsTabContent()))
                    && (this.transferNewsTabContent == null ? that.leagueDetailTransferNewsTabContent() == null : this.transferNewsTabContent.equals(that.leagueDetailTransferNewsTabContent()))
                    && (this.hotNewsTabContent == null ? that.leagueDetailHotNewsTabContent() == null : this.hotNewsTabContent.equals(that.leagueDetailHotNewsTabContent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, in a fixed order, so equal values hash alike.
        // Integer overflow in the multiplications just wraps.
        int h = 1;
        h *= 1000003;
        h ^= (mediaNewsTabContent == null) ? 0 : mediaNewsTabContent.hashCode();
        h *= 1000003;
        h ^= (transferNewsTabContent == null) ? 0 : transferNewsTabContent.hashCode();
        h *= 1000003;
        h ^= (hotNewsTabContent == null) ? 0 : hotNewsTabContent.hashCode();
        return h;
    }
}
