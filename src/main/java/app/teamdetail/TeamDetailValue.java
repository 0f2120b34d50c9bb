/*
 * Holds the immutable response for a team detail page: an HTTP-style code and message, optional
 * ads and analytics events, a cover image address, the team being shown and its tab contents. The
 * Gson annotations map the accessors to JSON keys, and equality and hashing compare every field.
 * The nested builder, also reached from toBuilder, gathers fields one at a time, checks the
 * required ones in build and then creates a TeamDetailPageImpl. The code, image address, team and
 * tabs are required, while ads, events and message may be null.
 */
package app.teamdetail;

import app.ads4.AdLoader;
import com.lanravia.nargeel.analytics.core.Event;
import com.google.gson.annotations.SerializedName;
import app.sports.FollowedTeam;

import java.util.List;

abstract class TeamDetailValue extends TeamDetailPageModel {
    private final AdLoader ads;
    private final List<Event> events;
    private final int code;
    private final String message;
    private final String imageUrl;
    private final FollowedTeam teamInfo;
    private final TeamDetailsTab tabs;

    /**
     * Only imageUrl, teamInfo and tabs are checked here; ads, events and message are stored even
     * when null, and the int code can never be null.
     */
    TeamDetailValue(AdLoader ads,
                    List<Event> events,
                    int code,
                    String message,
                    String imageUrl,
                    FollowedTeam teamInfo,
                    TeamDetailsTab tabs) {
        this.ads = ads;
        this.events = events;
        this.code = code;
        this.message = message;
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
        if (teamInfo == null) {
            throw new NullPointerException("Null teamInfo");
        }
        this.teamInfo = teamInfo;
        if (tabs == null) {
            throw new NullPointerException("Null tabs");
        }
        this.tabs = tabs;
    }

    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Gson writes this field under "e_e" and, when reading, accepts either "e_e" or "events".
     */
    @SerializedName(alternate = "events", value = "e_e")
    @Override
    public List<Event> events() {
        return events;
    }

    @SerializedName("code")
    @Override
    public int code() {
        return code;
    }

    @SerializedName("message")
    @Override
    public String message() {
        return message;
    }

    /**
     * The JSON key is "cover" even though the accessor is called imageUrl.
     */
    @SerializedName("cover")
    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @SerializedName("team_info")
    @Override
    public FollowedTeam teamInfo() {
        return teamInfo;
    }

    @SerializedName("tabs")
    @Override
    public TeamDetailsTab tabs() {
        return tabs;
    }

    @Override
    public String toString() {
        return "TeamDetail{"
                + "ads=" + ads + ", "
                + "events=" + events + ", "
                + "code=" + code + ", "
                + "message=" + message + ", "
                + "imageUrl=" + imageUrl + ", "
                + "teamInfo=" + teamInfo + ", "
                + "tabs=" + tabs
                + "}";
    }

    /**
     * Compares against any TeamDetailPageModel through its accessors; the nullable fields use a
     * null-safe check, while the three required ones call equals directly because they are never
     * null here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TeamDetailPageModel) {
            TeamDetailPageModel that = (TeamDetailPageModel) o;
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.events == null ? that.events() == null : this.events.equals(that.events()))
                    && (this.code == that.code())
                    && (this.message == null ? that.message() == null : this.message.equals(that.message()))
                    && (this.imageUrl.equals(that.imageUrl()))
                    && (this.teamInfo.equals(that.teamInfo()))
                    && (this.tabs.equals(that.tabs()));
        }
        return false;
    }

    /**
     * Null ads, events or message count as 0, and the int code is XORed in as is; for example,
     * code 200 adds 200 to the mix after the running value has been multiplied by 1000003.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : this.ads.hashCode();
        h$ *= 1000003;
        h$ ^= (events == null) ? 0 : this.events.hashCode();
        h$ *= 1000003;
        h$ ^= this.code;
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : this.message.hashCode();
        h$ *= 1000003;
        h$ ^= this.imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= this.teamInfo.hashCode();
        h$ *= 1000003;
        h$ ^= this.tabs.hashCode();
        return h$;
    }

    @Override
    public TeamDetailPageBuilder toBuilder() {
        return new TeamDetailValueBuilder(this);
    }

    /**
     * The code is held as an Integer, not an int, so that build can tell "never set" (null) apart
     * from a real value such as 0.
     */
    static final class TeamDetailValueBuilder extends TeamDetailPageBuilder {
        private AdLoader ads;
        private List<Event> events;
        private Integer code;
        private String message;
        private String imageUrl;
        private FollowedTeam teamInfo;
        private TeamDetailsTab tabs;

        TeamDetailValueBuilder() {
        }

        /**
         * Copies every field, nulls included, so a builder made by toBuilder rebuilds an equal
         * model unless a setter is called.
         */
        private TeamDetailValueBuilder(TeamDetailPageModel source) {
            this.ads = source.ads();
            this.events = source.events();
            this.code = source.code();
            this.message = source.message();
            this.imageUrl = source.imageUrl();
            this.teamInfo = source.teamInfo();
            this.tabs = source.tabs();
        }

        /**
         * The nullable fields take any value, including null, while the required ones reject null
         * as soon as they are set.
         */
        @Override
        public TeamDetailPageBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public TeamDetailPageBuilder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Autoboxes the argument, which marks the code as set even when it is 0.
         */
        @Override
        public TeamDetailPageBuilder code(int code) {
            this.code = code;
            return this;
        }

        @Override
        public TeamDetailPageBuilder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public TeamDetailPageBuilder imageUrl(String imageUrl) {
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public TeamDetailPageBuilder teamInfo(FollowedTeam teamInfo) {
            if (teamInfo == null) {
                throw new NullPointerException("Null teamInfo");
            }
            this.teamInfo = teamInfo;
            return this;
        }

        @Override
        public TeamDetailPageBuilder tabs(TeamDetailsTab tabs) {
            if (tabs == null) {
                throw new NullPointerException("Null tabs");
            }
            this.tabs = tabs;
            return this;
        }

        /**
         * Lists every missing required field before failing; for example, a new builder with only
         * imageUrl set throws "Missing required properties: code teamInfo tabs". Ads, events and
         * message are not checked.
         */
        @Override
        public TeamDetailPageModel build() {
            String missing = "";
            if (this.code == null) {
                missing += " code";
            }
            if (this.imageUrl == null) {
                missing += " imageUrl";
            }
            if (this.teamInfo == null) {
                missing += " teamInfo";
            }
            if (this.tabs == null) {
                missing += " tabs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TeamDetailPageImpl(
                    this.ads,
                    this.events,
                    this.code,
                    this.message,
                    this.imageUrl,
                    this.teamInfo,
                    this.tabs);
        }
    }

}
