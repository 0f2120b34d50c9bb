/*
 * Converts GroupsConfig to and from a JSON object with a groups array of MatchGroup and a
 * refresh_config object, producing a GroupsConfigValue on read. Each member is handled by the
 * adapter Gson returns for its type, looked up lazily and kept in a volatile field. Values set
 * with setDefaultMatchGroups and setDefaultPullTrigger are what read uses for members that are
 * missing or JSON null, so they must be set before reading.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Adds nothing to CalendarModelImpl except a constructor that the adapter below can call.
 */
final class GroupsConfigValue extends CalendarModelImpl {

    GroupsConfigValue(List<MatchGroup> matchGroups, PullTrigger pullTrigger) {
        super(matchGroups, pullTrigger);
    }

    public static final class GroupsConfigTypeAdapter extends TypeAdapter<GroupsConfig> {

        private final Gson gson;
        /**
         * Either write or read may fill these first. A concurrent first use at worst looks the
         * adapter up twice.
         */
        private volatile TypeAdapter<List<MatchGroup>> groups_adapter;
        private volatile TypeAdapter<PullTrigger> refreshConfig_adapter;
        /**
         * When unset, both defaults are null, so an empty object {} reads as a GroupsConfigValue
         * with two null values.
         */
        private List<MatchGroup> defaultMatchGroups = null;
        private PullTrigger defaultPullTrigger = null;

        public GroupsConfigTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupsConfig object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key names match the SerializedName values declared on GroupsConfig. Both keys
            // are written even when their value is null.
            jsonWriter.name("groups");
            if (object.matchGroups() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchGroup>> groups_adapter = this.groups_adapter;
                if (groups_adapter == null) {
                    groups_adapter = (TypeAdapter<List<MatchGroup>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchGroup.class));
                    this.groups_adapter = groups_adapter;
                }
                groups_adapter.write(jsonWriter, object.matchGroups());
            }
            jsonWriter.name("refresh_config");
            if (object.pullTrigger() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PullTrigger> refreshConfig_adapter = this.refreshConfig_adapter;
                if (refreshConfig_adapter == null) {
                    refreshConfig_adapter = gson.getAdapter(PullTrigger.class);
                    this.refreshConfig_adapter = refreshConfig_adapter;
                }
                refreshConfig_adapter.write(jsonWriter, object.pullTrigger());
            }
            jsonWriter.endObject();
        }

        @Override
        public GroupsConfig read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null rather than an object holding the defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<MatchGroup> matchGroups = this.defaultMatchGroups;
            PullTrigger pullTrigger = this.defaultPullTrigger;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null members are consumed and then skipped: given
                // {"groups":null,"refresh_config":{...}}, matchGroups keeps its default while
                // pullTrigger is read.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "groups": {
                        TypeAdapter<List<MatchGroup>> groups_adapter = this.groups_adapter;
                        if (groups_adapter == null) {
                            groups_adapter = (TypeAdapter<List<MatchGroup>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchGroup.class));
                            this.groups_adapter = groups_adapter;
                        }
                        // If groups appears twice, this assignment runs again and the later array
                        // wins.
                        matchGroups = groups_adapter.read(jsonReader);
                        continue;
                    }
                    case "refresh_config": {
                        TypeAdapter<PullTrigger> refreshConfig_adapter = this.refreshConfig_adapter;
                        if (refreshConfig_adapter == null) {
                            refreshConfig_adapter = gson.getAdapter(PullTrigger.class);
                            this.refreshConfig_adapter = refreshConfig_adapter;
                        }
                        pullTrigger = refreshConfig_adapter.read(jsonReader);
                        continue;
                    }
                    // An unrecognized key has its whole value skipped, leaving the reader
                    // positioned at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new GroupsConfigValue(matchGroups, pullTrigger);
        }

        /**
         * Returns this for chaining. Changing a default affects every later read on this adapter
         * instance.
         */
        public GroupsConfigTypeAdapter setDefaultMatchGroups(List<MatchGroup> defaultMatchGroups) {
            this.defaultMatchGroups = defaultMatchGroups;
            return this;
        }

        public GroupsConfigTypeAdapter setDefaultPullTrigger(PullTrigger defaultPullTrigger) {
            this.defaultPullTrigger = defaultPullTrigger;
            return this;
        }
    }
}
