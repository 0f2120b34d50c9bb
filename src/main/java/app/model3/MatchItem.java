package app.model3;

import android.os.Parcelable;

import app.channel.ChannelFollowState;
import app.livedata.Identifiable;
import app.match.MatchScore;
import app.sports.ChannelSubscription;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.SearchType;

import java.util.ArrayList;
import java.util.List;

/**
 * A match model, found in search as a {@link SearchType#MATCH} entity. It extends {@link SearchRequest}
 * and its builder extends the builder of {@link SearchRequest}.
 */
public abstract class MatchItem extends SearchRequest implements
        Identifiable, Parcelable, ChannelFollowState {

    /**
     * Each call builds a new adapter with its own empty cache of delegate adapters.
     */
    public static TypeAdapter<MatchItem> adapter(Gson gson) {
        return new GsonMatchItemValue.MatchItemTypeAdapter(gson);
    }

    @Override
    public String identityKey() {
        // This requires smBasicMatch() to be non-null; the JSON adapter leaves it null when
        // basic_match is missing.
        return smBasicMatch().pushId();
    }

    public static MatchItemBuilder builder() {
        return new AbstractSmMatch.Builder();
    }

    /**
     * Position key derived from the id of the basic match.
     *
     * @return the basic match id parsed as a long
     */
    public long getItemPosition() {
        // This throws NumberFormatException unless the id is a decimal long. For example, "4521"
        // gives 4521L.
        return Long.parseLong(smBasicMatch().id());
    }

    /**
     * Identifier used for the channel version of this item: the id of the basic match.
     *
     * @return the basic match id
     */
    @Override
    public String channelItemId() {
        return smBasicMatch().id();
    }
    @Override
    public boolean followed() {
        // An item without a subscription counts as not followed.
        return subscription() == null ? false : subscription().isSelected();
    }

    @Override
    public List<String> activeChannels() {
        // Without a subscription a new empty list is returned; otherwise the subscription's own
        // list is returned.
        return subscription() == null ? new ArrayList<>() : subscription().channels();
    }

    @com.google.gson.annotations.SerializedName("basic_match")
    public abstract Match smBasicMatch();

    @com.google.gson.annotations.SerializedName("subscription")
    public abstract ChannelSubscription subscription();

    @com.google.gson.annotations.SerializedName("first_leg_info")
    public abstract PlayInfo firstLegInfo();

    @com.google.gson.annotations.SerializedName("prediction")
    public abstract MatchScore forecast();

    @com.google.gson.annotations.SerializedName("target")
    public abstract PageElement target();

    @com.google.gson.annotations.SerializedName("live_match_properties")
    public abstract MatchEvents liveMatchProperties();

    @com.google.gson.annotations.SerializedName("live_coverage")
    public abstract LiveCoverage liveCoverage();

    @com.google.gson.annotations.SerializedName("league")
    public abstract League league();

    /**
     * This has no JsonKey; the Gson adapter reads and writes this field as "liveTime".
     */
    public abstract Integer liveTime();

    public abstract MatchItemBuilder toBuilder();

    @Override
    public SearchType searchType() {
        return SearchType.MATCH;
    }

    /**
     * A builder to construct this model. It extends the builder of the base model
     * {@link SearchRequest.SearchRequestBuilder}.
     */
    public static abstract class MatchItemBuilder extends
            SearchRequest.SearchRequestBuilder<MatchItemBuilder, MatchItem> {

        public abstract MatchItemBuilder smBasicMatch(Match smBasicMatch);

        public abstract MatchItemBuilder subscription(ChannelSubscription subscription);

        public abstract MatchItemBuilder firstLegInfo(PlayInfo firstLegInfo);

        public abstract MatchItemBuilder forecast(MatchScore forecast);

        public abstract MatchItemBuilder target(PageElement target);

        public abstract MatchItemBuilder liveMatchProperties(MatchEvents liveMatchProperties);

        public abstract MatchItemBuilder liveCoverage(LiveCoverage liveCoverage);

        public abstract MatchItemBuilder league(League league);

        public abstract MatchItemBuilder liveTime(Integer liveTime);

    }

}
