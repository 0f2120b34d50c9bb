/*
 * Describes a followable channel item whose JSON keys are given by the SerializedName annotations;
 * instances are created through builder(), unparcelled by createFromParcel, and read from JSON
 * with the adapter returned by adapter(gson). channelItemId forwards to id, which ties the item to
 * ChannelFollowState.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.channel.ChannelFollowState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.target.PageElement;

import java.util.List;

public abstract class ChannelItem implements Parcelable, ChannelFollowState
{

    /**
     * Delegates to ParcelChannelItem's CREATOR, so the parcel must have been written by
     * ParcelChannelItem.writeToParcel in its field order.
     */
    public static ChannelItem createFromParcel(Parcel in)
    {
        return ParcelChannelItem.CREATOR.createFromParcel(in);
    }

    public static TypeAdapter<ChannelItem> adapter(Gson gson)
    {
        return new AutoValue_League.LeagueTypeAdapter(gson);
    }

    /**
     * Reuses id() as the follow-state key, so both always return the same value.
     */
    @Override
    public String channelItemId()
    {
        return id();
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("country")
    public abstract Country country();

    @SerializedName("image")
    public abstract String imageUrl();

    @SerializedName("cover_url")
    public abstract String coverUrl();

    /**
     * Boxed Long so a missing date can be null; ParcelChannelItem writes a null flag before it.
     */
    @SerializedName("from_date")
    public abstract Long fromDate();

    @SerializedName("to_date")
    public abstract Long toDate();

    @SerializedName("competition_format")
    public abstract CompetitionFormat competitionFormat();

    @SerializedName("followed")
    @Override
    public abstract boolean followed();

    @SerializedName("not_followable")
    public abstract boolean notFollowable();

    @SerializedName("target")
    public abstract PageElement target();

    @SerializedName("trending")
    public abstract boolean trending();

    @SerializedName("week")
    public abstract String week();

    @SerializedName(value = "ch", alternate = { "channels" })
    @Override
    public abstract List<String> activeChannels();

    /**
     * Boxed Boolean, so it has three states: true, false and null; parcelling keeps the null.
     */
    @SerializedName("user_country")
    public abstract Boolean isUserCountry();

    public abstract ChannelItemBuilder toBuilder();


    /**
     * Each call returns a fresh LeagueValue.LeagueValueBuilder; set fields with the chained
     * setters, then call build().
     */
    public static ChannelItemBuilder builder()
    {
        return new LeagueValue.LeagueValueBuilder();
    }

    /**
     * Each setter returns the builder for chaining, and build() produces the ChannelItem.
     */
    abstract public static class ChannelItemBuilder
    {
        public abstract ChannelItemBuilder id(String id);

        public abstract ChannelItemBuilder title(String title);

        public abstract ChannelItemBuilder country(Country country);

        public abstract ChannelItemBuilder imageUrl(String imageUrl);

        public abstract ChannelItemBuilder coverUrl(String coverUrl);

        public abstract ChannelItemBuilder fromDate(Long fromDate);

        public abstract ChannelItemBuilder toDate(Long toDate);

        public abstract ChannelItemBuilder competitionFormat(CompetitionFormat competitionFormat);

        public abstract ChannelItemBuilder followed(boolean followed);

        public abstract ChannelItemBuilder notFollowable(boolean notFollowable);

        public abstract ChannelItemBuilder target(PageElement target);

        public abstract ChannelItemBuilder trending(boolean trending);

        public abstract ChannelItemBuilder week(String week);

        public abstract ChannelItemBuilder activeChannels(List<String> activeChannels);

        public abstract ChannelItemBuilder isUserCountry(Boolean isUserCountry);

        public abstract ChannelItem build();
    }

}
