package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.channel.ChannelFollowState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.target.PageElement;

import java.util.List;

/**
 * Abstract value type with a JSON name on each accessor. Parceling is implemented by
 * ParcelChannelItem and JSON by the League type adapter.
 */
public abstract class ChannelItem implements Parcelable, ChannelFollowState
{

    /**
     * This delegates to ParcelChannelItem.CREATOR, so the parcel layout is defined there. Any
     * field change must update both its write and its read.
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
     * ChannelFollowState identifies an item by channelItemId, which here is the plain id.
     */
    @Override
    public String channelItemId()
    {
        return id();
    }

    @Annotations.JsonName("id")
    public abstract String id();

    @Annotations.JsonName("title")
    public abstract String title();

    @Annotations.JsonName("country")
    public abstract Country country();

    @Annotations.JsonName("image")
    public abstract String imageUrl();

    @Annotations.JsonName("cover_url")
    public abstract String coverUrl();

    /**
     * fromDate, toDate and isUserCountry are boxed and may be null. followed, notFollowable and
     * trending are primitives and never null.
     */
    @Annotations.JsonName("from_date")
    public abstract Long fromDate();

    @Annotations.JsonName("to_date")
    public abstract Long toDate();

    @Annotations.JsonName("competition_format")
    public abstract CompetitionFormat competitionFormat();

    @Annotations.JsonName("followed")
    @Override
    public abstract boolean followed();

    @Annotations.JsonName("not_followable")
    public abstract boolean notFollowable();

    @Annotations.JsonName("target")
    public abstract PageElement target();

    @Annotations.JsonName("trending")
    public abstract boolean trending();

    @Annotations.JsonName("week")
    public abstract String week();

    /**
     * "channels" is declared as an alternate name for "ch".
     */
    @Annotations.JsonName(value = "ch", alternate = { "channels" })
    @Override
    public abstract List<String> activeChannels();

    @Annotations.JsonName("user_country")
    public abstract Boolean isUserCountry();

    public abstract ChannelItemBuilder toBuilder();


    /**
     * New builders come from AutoValue_LeagueValue, not from ParcelChannelItem.
     */
    public static ChannelItemBuilder builder()
    {
        return new AutoValue_LeagueValue.LeagueValueBuilder();
    }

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
