/*
 * Converts a team detail page model to and from a JSON object with Gson, through the nested
 * AnalyticsResponseAdapter. Writing takes seven fields from the model's accessors and emits them
 * under fixed keys. Reading starts every field from a configurable default, overwrites it for each
 * recognised key that has a non-null value, and builds a TeamDetailPageImpl. Delegate adapters for
 * the field types are fetched from the shared Gson instance on first use and cached in fields that
 * write and read both use. The tabs field is handled by whatever adapter Gson holds for
 * TeamDetailsTab.
 */
package app.teamdetail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;

import app.ads4.AdLoader;
import app.sports.FollowedTeam;

import java.io.IOException;
import java.util.List;

abstract class AnalyticsResponseBase extends TeamDetailValue {


    /**
     * Forwards every value unchanged and in the same order to TeamDetailValue; read supplies them
     * in this order when it builds TeamDetailPageImpl, with the JSON cover value in the imageUrl
     * slot.
     */
    AnalyticsResponseBase(
            AdLoader ads,
            List<Event> events,
            int code,
            String message,
            String imageUrl,
            FollowedTeam teamInfo,
            TeamDetailsTab tabs) {
        super(ads, events, code, message, imageUrl, teamInfo, tabs);
    }

    public static final class AnalyticsResponseAdapter extends TypeAdapter<TeamDetailPageModel> {
        private final Gson gson;
        /**
         * Delegate adapters stay null until first needed; volatile makes an adapter stored by one
         * thread visible to others, and two threads racing on first use may each ask Gson and
         * store their own result.
         */
        private volatile TypeAdapter<List<Event>> eventsAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<TeamDetailsTab> tabsAdapter;
        /**
         * Shared by message and cover, since both are plain strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> codeAdapter;
        private volatile TypeAdapter<FollowedTeam> teamInfoAdapter;

        /**
         * Values read returns for any key that is absent or JSON null; they start as null or 0 and
         * change only through the setters below, and the same default instance goes into every
         * result that falls back to it.
         */
        private AdLoader defaultAds = null;
        private List<Event> defaultEvents = null;
        private int defaultCode = 0;
        private String defaultMessage = null;
        private String defaultImageUrl = null;
        private TeamDetailsTab defaultTabs = null;
        private FollowedTeam defaultTeamInfo = null;

        public AnalyticsResponseAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, TeamDetailPageModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> adapter = this.adsAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            // Events go out under e_e; read accepts that key and also events.
            jsonWriter.name("e_e");
            if (object.events() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Event>> adapter = this.eventsAdapter;
                if (adapter == null) {
                    // getParameterized returns a wildcard TypeToken, hence the unchecked cast to
                    // the List<Event> adapter.
                    adapter = (TypeAdapter<List<Event>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
                    this.eventsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.events());
            }
            // code has no null branch: the int from code() is boxed, so it is always written as a
            // number.
            jsonWriter.name("code");
            TypeAdapter<Integer> adapter2 = this.codeAdapter;
            if (adapter2 == null) {
                adapter2 = this.gson.getAdapter(Integer.class);
                this.codeAdapter = adapter2;
            }
            adapter2.write(jsonWriter, object.code());
            jsonWriter.name("message");
            if (object.message() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter3 = this.stringAdapter;
                if (adapter3 == null) {
                    adapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.message());
            }
            // The model's imageUrl is stored under the key cover.
            jsonWriter.name("cover");
            if (object.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter3 = this.stringAdapter;
                if (adapter3 == null) {
                    adapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.imageUrl());
            }
            jsonWriter.name("team_info");
            if (object.teamInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<FollowedTeam> adapter4 = this.teamInfoAdapter;
                if (adapter4 == null) {
                    adapter4 = this.gson.getAdapter(FollowedTeam.class);
                    this.teamInfoAdapter = adapter4;
                }
                adapter4.write(jsonWriter, object.teamInfo());
            }
            jsonWriter.name("tabs");
            if (object.tabs() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TeamDetailsTab> adapter4 = this.tabsAdapter;
                if (adapter4 == null) {
                    adapter4 = this.gson.getAdapter(TeamDetailsTab.class);
                    this.tabsAdapter = adapter4;
                }
                adapter4.write(jsonWriter, object.tabs());
            }
            jsonWriter.endObject();
        }

        @Override
        public TeamDetailPageModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            AdLoader ads = defaultAds;
            List<Event> events = defaultEvents;
            int code = defaultCode;
            String message = defaultMessage;
            TeamDetailsTab tabs = defaultTabs;
            FollowedTeam teamInfo = defaultTeamInfo;
            String cover = defaultImageUrl;
            // Keys are handled in the order they appear; if a key repeats, its last non-null value
            // wins.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and leaves the field at its default, so {"message":
                // null} yields defaultMessage rather than null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = this.adsAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adapter;
                        }
                        ads = adapter.read(jsonReader);
                        break;
                    }
                    // Both spellings fill events, and whichever comes later wins; for example
                    // {"e_e": [...], "events": []} yields an empty list.
                    case "e_e":
                    case "events": {
                        TypeAdapter<List<Event>> adapter = this.eventsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<Event>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
                            this.eventsAdapter = adapter;
                        }
                        events = adapter.read(jsonReader);
                        break;
                    }
                    case "code": {
                        TypeAdapter<Integer> adapter = this.codeAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Integer.class);
                            this.codeAdapter = adapter;
                        }
                        // Unboxing only ever sees a non-null value, because nulls were skipped
                        // above; a value that is not an integer makes Gson's Integer adapter
                        // throw.
                        code = adapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        TypeAdapter<String> adapter2 = this.stringAdapter;
                        if (adapter2 == null) {
                            adapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = adapter2;
                        }
                        message = adapter2.read(jsonReader);
                        break;
                    }
                    case "cover": {
                        TypeAdapter<String> adapter2 = this.stringAdapter;
                        if (adapter2 == null) {
                            adapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = adapter2;
                        }
                        cover = adapter2.read(jsonReader);
                        break;
                    }
                    case "team_info": {
                        TypeAdapter<FollowedTeam> adapter3 = this.teamInfoAdapter;
                        if (adapter3 == null) {
                            adapter3 = this.gson.getAdapter(FollowedTeam.class);
                            this.teamInfoAdapter = adapter3;
                        }
                        teamInfo = adapter3.read(jsonReader);
                        break;
                    }
                    case "tabs": {
                        TypeAdapter<TeamDetailsTab> adapter4 = this.tabsAdapter;
                        if (adapter4 == null) {
                            adapter4 = this.gson.getAdapter(TeamDetailsTab.class);
                            this.tabsAdapter = adapter4;
                        }
                        tabs = adapter4.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Argument order must match the constructor: the value read from cover is passed in
            // the imageUrl position.
            return new TeamDetailPageImpl(ads, events, code, message, cover, teamInfo, tabs);
        }

        /**
         * Each setter returns this so defaults chain, e.g. new
         * AnalyticsResponseAdapter(gson).setDefaultCode(-1) makes a response with no code read as
         * -1; defaults apply to reads made after they are set.
         */
        public AnalyticsResponseAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public AnalyticsResponseAdapter setDefaultEvents(List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public AnalyticsResponseAdapter setDefaultCode(int defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

        public AnalyticsResponseAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        /**
         * Default for the cover key, which fills the model's imageUrl.
         */
        public AnalyticsResponseAdapter setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
            return this;
        }

        public AnalyticsResponseAdapter setDefaultTeamInfo(FollowedTeam defaultTeamInfo) {
            this.defaultTeamInfo = defaultTeamInfo;
            return this;
        }

        public AnalyticsResponseAdapter setDefaultTabs(TeamDetailsTab defaultTabs) {
            this.defaultTabs = defaultTabs;
            return this;
        }
    }
}
