/*
 * Holds an immutable team detail page with seven properties and the Gson key mapping for each. The
 * constructor rejects null image URL, team info and tabs, while ads, events and message may be
 * null. equals and hashCode compare by value through the TeamInfoPage accessors. toBuilder and the
 * nested builder create modified copies, and build always produces a TeamDetailParcel, so every
 * built page can be parcelled.
 */
package app.team;

import app.ads4.AdLoader;

import app.teamdetail.TeamDetailsTab;

import com.lanravia.nargeel.analytics.core.Event;

import java.util.List;

import app.sports.FollowedTeam;

abstract class TeamDetailValue extends TeamInfoPage
{
    /**
     * ads, events and message may hold null; the last three fields are never null once the
     * constructor returns.
     */
    private final AdLoader adsValue;
    private final List<Event> eventList;
    private final int statusCode;
    private final String messageText;
    private final String imageUrlValue;
    private final FollowedTeam teamInfoValue;
    private final TeamDetailsTab tabsValue;

    TeamDetailValue(AdLoader ads, List<Event> events, int code, String message,
            String imageUrl, FollowedTeam teamInfo, TeamDetailsTab tabs)
    {
        adsValue = ads;
        eventList = events;
        statusCode = code;
        messageText = message;
        // Required properties are checked in declaration order, so with several nulls the
        // exception names the first one, e.g. imageUrl before teamInfo.
        if (imageUrl == null)
        {
            throw new NullPointerException("Null imageUrl");
        }
        imageUrlValue = imageUrl;
        if (teamInfo == null)
        {
            throw new NullPointerException("Null teamInfo");
        }
        teamInfoValue = teamInfo;
        if (tabs == null)
        {
            throw new NullPointerException("Null tabs");
        }
        tabsValue = tabs;
    }

    @com.google.gson.annotations.SerializedName("ads") @Override
    public AdLoader ads()
    {
        return adsValue;
    }

    /**
     * Gson accepts either "e_e" or "events" when reading JSON but writes only "e_e".
     */
    @com.google.gson.annotations.SerializedName(value = "e_e", alternate = {"events"}) @Override
    public List<Event> events()
    {
        return eventList;
    }

    @com.google.gson.annotations.SerializedName("code") @Override
    public int code()
    {
        return statusCode;
    }

    @com.google.gson.annotations.SerializedName("message") @Override
    public String message()
    {
        return messageText;
    }

    /**
     * The JSON key "cover" supplies the image URL.
     */
    @com.google.gson.annotations.SerializedName("cover") @Override
    public String imageUrl()
    {
        return imageUrlValue;
    }

    @com.google.gson.annotations.SerializedName("team_info") @Override
    public FollowedTeam teamInfo()
    {
        return teamInfoValue;
    }

    @com.google.gson.annotations.SerializedName("tabs") @Override
    public TeamDetailsTab tabs()
    {
        return tabsValue;
    }

    @Override
    public String toString()
    {
        return "TeamDetail{"
                + "ads=" + adsValue + ", "
                + "events=" + eventList + ", "
                + "code=" + statusCode + ", "
                + "message=" + messageText + ", "
                + "imageUrl=" + imageUrlValue + ", "
                + "teamInfo=" + teamInfoValue + ", "
                + "tabs=" + tabsValue
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Any TeamInfoPage with equal accessor values counts as equal, not only this class.
        // Nullable fields are compared null-safely; the required ones are compared directly
        // because the constructor guarantees they are non-null.
        if (o instanceof TeamInfoPage)
        {
            TeamInfoPage that = (TeamInfoPage) o;
            return (this.adsValue == null ? that.ads() == null : this.adsValue.equals(that.ads()))
                    && (this.eventList == null ? that.events() == null : this.eventList.equals(that.events()))
                    && (this.statusCode == that.code())
                    && (this.messageText == null ? that.message() == null : this.messageText.equals(that.message()))
                    && (this.imageUrlValue.equals(that.imageUrl()))
                    && (this.teamInfoValue.equals(that.teamInfo()))
                    && (this.tabsValue.equals(that.tabs()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, in the same
        // field order as equals; a null field contributes 0. For example, with null ads, h becomes
        // 1 * 1000003 = 1000003 and the XOR with 0 leaves it unchanged. int overflow wraps
        // silently.
        int h = 1;
        h *= 1000003;
        h ^= (adsValue == null) ? 0 : this.adsValue.hashCode();
        h *= 1000003;
        h ^= (eventList == null) ? 0 : this.eventList.hashCode();
        h *= 1000003;
        h ^= this.statusCode;
        h *= 1000003;
        h ^= (messageText == null) ? 0 : this.messageText.hashCode();
        h *= 1000003;
        h ^= imageUrlValue.hashCode();
        h *= 1000003;
        h ^= teamInfoValue.hashCode();
        h *= 1000003;
        h ^= tabsValue.hashCode();
        return h;
    }

    @Override
    public TeamInfoPageBuilder toBuilder()
    {
        return new TeamDetailValueBuilder(this);
    }

    static final class TeamDetailValueBuilder extends TeamInfoPageBuilder
    {
        private AdLoader pendingAds;
        private List<Event> pendingEvents;
        /**
         * Integer rather than int, so build can tell an unset code (null) from a code of 0.
         */
        private Integer pendingCode;
        private String pendingMessage;
        private String pendingImageUrl;
        private FollowedTeam pendingTeamInfo;
        private TeamDetailsTab pendingTabs;

        /**
         * A fresh builder has every property unset; build fails until code, imageUrl, teamInfo and
         * tabs are all given.
         */
        TeamDetailValueBuilder()
        {
        }

        /**
         * Copies every property from an existing page, so the required ones start non-null and
         * build succeeds unless a setter changes that.
         */
        private TeamDetailValueBuilder(TeamInfoPage source)
        {
            this.pendingAds = source.ads();
            this.pendingEvents = source.events();
            this.pendingCode = source.code();
            this.pendingMessage = source.message();
            this.pendingImageUrl = source.imageUrl();
            this.pendingTeamInfo = source.teamInfo();
            this.pendingTabs = source.tabs();
        }

        @Override
        public TeamInfoPageBuilder ads(AdLoader ads)
        {
            this.pendingAds = ads;
            return this;
        }

        @Override
        public TeamInfoPageBuilder events(List<Event> events)
        {
            this.pendingEvents = events;
            return this;
        }

        @Override
        public TeamInfoPageBuilder code(int code)
        {
            this.pendingCode = code;
            return this;
        }

        @Override
        public TeamInfoPageBuilder message(String message)
        {
            this.pendingMessage = message;
            return this;
        }

        @Override
        public TeamInfoPageBuilder imageUrl(String imageUrl)
        {
            // Setters for required properties reject null at once, while the nullable ones accept
            // it.
            if (imageUrl == null)
            {
                throw new NullPointerException("Null imageUrl");
            }
            this.pendingImageUrl = imageUrl;
            return this;
        }

        @Override
        public TeamInfoPageBuilder teamInfo(FollowedTeam teamInfo)
        {
            if (teamInfo == null)
            {
                throw new NullPointerException("Null teamInfo");
            }
            this.pendingTeamInfo = teamInfo;
            return this;
        }

        @Override
        public TeamInfoPageBuilder tabs(TeamDetailsTab tabs)
        {
            if (tabs == null)
            {
                throw new NullPointerException("Null tabs");
            }
            this.pendingTabs = tabs;
            return this;
        }

        @Override
        public TeamInfoPage build()
        {
            // Collects every missing required property into one message. For example, with only
            // code and tabs unset, the exception reads "Missing required properties: code tabs".
            String missing = "";
            if (this.pendingCode == null)
            {
                missing += " code";
            }
            if (this.pendingImageUrl == null)
            {
                missing += " imageUrl";
            }
            if (this.pendingTeamInfo == null)
            {
                missing += " teamInfo";
            }
            if (this.pendingTabs == null)
            {
                missing += " tabs";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // pendingCode is unboxed here; the check above ensures it is non-null at this point.
            return new TeamDetailParcel(
                    this.pendingAds,
                    this.pendingEvents,
                    this.pendingCode,
                    this.pendingMessage,
                    this.pendingImageUrl,
                    this.pendingTeamInfo,
                    this.pendingTabs);
        }
    }

}
