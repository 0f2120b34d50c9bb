/*
 * Holds a response made of events, a status code, a message, an action base URL, a list of league
 * entries and trends, with value-based equals and hashCode and a builder for altered copies. Both
 * the constructor and the builder reject a null actionBaseUrl or leagueList, so the accessors for
 * those two never return null, while the other object properties may. toBuilder copies every
 * property into a Builder. Its build checks that code, actionBaseUrl and leagueList are set before
 * it creates the result.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoValue_LeagueListResponse extends LeagueResponse {

    /**
     * events, message and trends are optional: the constructor stores them as passed, including
     * null.
     */
    private final List<com.lanravia.nargeel.analytics.core.Event> events;
    private final int code;
    private final String message;
    private final String actionBaseUrl;
    private final List<ChannelItem> leagueList;
    private final List<Trend> trends;

    AutoValue_LeagueListResponse(
            List<com.lanravia.nargeel.analytics.core.Event> events,
            int code,
            String message,
            String actionBaseUrl,
            List<ChannelItem> leagueList,
            List<Trend> trends) {
        this.events = events;
        this.code = code;
        this.message = message;
        // Each required value is checked before it is assigned, so no instance exists with a null
        // actionBaseUrl or leagueList. The exception message names the property.
        if (actionBaseUrl == null) {
            throw new NullPointerException("Null actionBaseUrl");
        }
        this.actionBaseUrl = actionBaseUrl;
        if (leagueList == null) {
            throw new NullPointerException("Null leagueList");
        }
        this.leagueList = leagueList;
        this.trends = trends;
    }

    /**
     * The JSON name is "e_e", and "events" is recorded as an accepted alternate name.
     */
    @SerializedName(value = "e_e", alternate = {"events"})
    @Override
    public List<com.lanravia.nargeel.analytics.core.Event> events() {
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
     * actionBaseUrl is named "action_url" in JSON, and leagueList below is named "list".
     */
    @SerializedName("action_url")
    @Override
    public String actionBaseUrl() {
        return actionBaseUrl;
    }

    @SerializedName("list")
    @Override
    public List<ChannelItem> leagueList() {
        return leagueList;
    }

    @SerializedName("trends")
    @Override
    public List<Trend> trends() {
        return trends;
    }

    @Override
    public String toString() {
        return "LeagueListResponse{"
                + "events=" + events + ", "
                + "code=" + code + ", "
                + "message=" + message + ", "
                + "actionBaseUrl=" + actionBaseUrl + ", "
                + "leagueList=" + leagueList + ", "
                + "trends=" + trends
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any LeagueResponse whose six accessors all match, not only this
        // class. actionBaseUrl and leagueList are compared without null checks because the
        // constructor ensures they are non-null here.
        if (o instanceof LeagueResponse) {
            LeagueResponse that = (LeagueResponse) o;
            return ((this.events == null) ? (that.events() == null) : this.events.equals(that.events()))
                    && (this.code == that.code())
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && (this.actionBaseUrl.equals(that.actionBaseUrl()))
                    && (this.leagueList.equals(that.leagueList()))
                    && ((this.trends == null) ? (that.trends() == null) : this.trends.equals(that.trends()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in order by multiplying by 1000003 before XORing each one in,
        // letting int overflow wrap. A null field contributes 0, so with events null the value
        // after the first step stays 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (events == null) ? 0 : events.hashCode();
        h$ *= 1000003;
        h$ ^= code;
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : message.hashCode();
        h$ *= 1000003;
        h$ ^= actionBaseUrl.hashCode();
        h$ *= 1000003;
        h$ ^= leagueList.hashCode();
        h$ *= 1000003;
        h$ ^= (trends == null) ? 0 : trends.hashCode();
        return h$;
    }

    @Override
    public LeagueResponseBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends LeagueResponseBuilder {
        private List<com.lanravia.nargeel.analytics.core.Event> events;
        /**
         * code is boxed here so that build can tell an unset code (null) apart from a code of 0.
         */
        private Integer code;
        private String message;
        private String actionBaseUrl;
        private List<ChannelItem> leagueList;
        private List<Trend> trends;
        Builder() {
        }
        /**
         * Copies all six properties through the source's accessors, without the null checks that
         * the setters apply.
         */
        private Builder(LeagueResponse source) {
            this.events = source.events();
            this.code = source.code();
            this.message = source.message();
            this.actionBaseUrl = source.actionBaseUrl();
            this.leagueList = source.leagueList();
            this.trends = source.trends();
        }
        @Override
        public LeagueResponseBuilder events(List<com.lanravia.nargeel.analytics.core.Event> events) {
            this.events = events;
            return this;
        }
        @Override
        public LeagueResponseBuilder code(int code) {
            this.code = code;
            return this;
        }
        @Override
        public LeagueResponseBuilder message(String message) {
            this.message = message;
            return this;
        }
        @Override
        public LeagueResponseBuilder actionBaseUrl(String actionBaseUrl) {
            // Required properties are rejected at the setter, so a null fails right away rather
            // than at build.
            if (actionBaseUrl == null) {
                throw new NullPointerException("Null actionBaseUrl");
            }
            this.actionBaseUrl = actionBaseUrl;
            return this;
        }
        @Override
        public LeagueResponseBuilder leagueList(List<ChannelItem> leagueList) {
            if (leagueList == null) {
                throw new NullPointerException("Null leagueList");
            }
            this.leagueList = leagueList;
            return this;
        }
        @Override
        public LeagueResponseBuilder trends(List<Trend> trends) {
            this.trends = trends;
            return this;
        }
        @Override
        public LeagueResponse build() {
            // Missing names are collected before throwing, so one exception lists them all: with
            // code and leagueList unset, the message is "Missing required properties: code
            // leagueList".
            String missing = "";
            if (this.code == null) {
                missing += " code";
            }
            if (this.actionBaseUrl == null) {
                missing += " actionBaseUrl";
            }
            if (this.leagueList == null) {
                missing += " leagueList";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed code is unboxed when passed on; the check above guarantees it is not null
            // here.
            return new EventsResponse(
                    this.events,
                    this.code,
                    this.message,
                    this.actionBaseUrl,
                    this.leagueList,
                    this.trends);
        }
    }

}
