/*
 * Gson TypeAdapter for PlayerDetailTab, nested in an abstract subclass that only forwards five tab
 * fields to PlayerDetailTabValue. write emits one object with the keys selectedTab, transfer,
 * about, stats and matches, and writes JSON null for null fields. read consumes such an object,
 * skips unknown keys and null members, and builds a PlayerDetailTabParcel. Each field's delegate
 * adapter comes from the shared Gson on first use and is cached in a volatile field; the generic
 * ContentItem wrappers are built from parameterized TypeTokens. Setters install defaults that a
 * field keeps when its key is absent or null.
 */
package app.player;

import app.teamdetail.TeamDetailContainer;
import app.match.MatchRow;
import app.group.PageResponse;
import app.playerdetail.PlayerTab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

import java.io.IOException;

abstract class TabsValue extends PlayerDetailTabValue {

    TabsValue(PlayerTab selectedTab,
              ContentItem<TransferSummary> transfer,
              ContentItem<SmPlayerProfile> about,
              ContentItem<TeamDetailContainer<PlayerStats>> stats,
              ContentItem<PageResponse<MatchRow>> schedule) {
        super(selectedTab, transfer, about, stats, schedule);
    }
    public static final class TabsTypeAdapter extends TypeAdapter<PlayerDetailTab> {

        /**
         * These are the starting values for every read on this adapter instance; all are null
         * until a setter changes them.
         */
        private PlayerTab defaultSelectedTab = null;
        private ContentItem<TransferSummary> defaultTransfer = null;
        private ContentItem<SmPlayerProfile> defaultAbout = null;
        private ContentItem<TeamDetailContainer<PlayerStats>> defaultStats = null;
        private ContentItem<PageResponse<MatchRow>> defaultSchedule = null;

        /**
         * These fields are caches that start null and are filled on first use. They are volatile,
         * so another thread sees a stored adapter; a first use from several threads may look an
         * adapter up more than once.
         */
        private volatile TypeAdapter<PlayerTab> selectedTabAdapter;
        private volatile TypeAdapter<ContentItem<TransferSummary>> transferAdapter;
        private volatile TypeAdapter<ContentItem<SmPlayerProfile>> aboutAdapter;
        private volatile TypeAdapter<ContentItem<TeamDetailContainer<PlayerStats>>> statsAdapter;
        private volatile TypeAdapter<ContentItem<PageResponse<MatchRow>>> scheduleAdapter;
        private final Gson gson;
        

        public TabsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PlayerDetailTab object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            
            // The key names written here must match the cases in read; renaming one side only
            // would drop that field on a round trip.
            jsonWriter.name("selectedTab");
            if (object.selectedTab() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PlayerTab> adapter = selectedTabAdapter;
                if (adapter == null) {
                    selectedTabAdapter = adapter = gson.getAdapter(PlayerTab.class);
                }
                adapter.write(jsonWriter, object.selectedTab());
            }
            jsonWriter.name("transfer");
            if (object.transfer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<TransferSummary>> adapter = transferAdapter;
                if (adapter == null) {
                    // ContentItem<TransferSummary> needs a parameterized type built at runtime,
                    // because a class literal has no type arguments; the cast is unchecked.
                    transferAdapter = adapter = (TypeAdapter<ContentItem<TransferSummary>>) gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TransferSummary.class));
                }
                adapter.write(jsonWriter, object.transfer());
            }
            jsonWriter.name("about");
            if (object.about() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<SmPlayerProfile>> adapter = aboutAdapter;
                if (adapter == null) {
                    aboutAdapter = adapter = (TypeAdapter<ContentItem<SmPlayerProfile>>) gson.getAdapter(TypeToken.getParameterized(ContentItem.class, SmPlayerProfile.class));
                }
                adapter.write(jsonWriter, object.about());
            }
            jsonWriter.name("stats");
            if (object.stats() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<TeamDetailContainer<PlayerStats>>> adapter = statsAdapter;
                if (adapter == null) {
                    // The nested generic is built inside out: TeamDetailContainer<PlayerStats>
                    // first, then its Type becomes the argument of ContentItem.
                    statsAdapter = adapter = (TypeAdapter<ContentItem<TeamDetailContainer<PlayerStats>>>) gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(TeamDetailContainer.class, PlayerStats.class).getType()));
                }
                adapter.write(jsonWriter, object.stats());
            }
            // The schedule field is written under the key matches, not schedule.
            jsonWriter.name("matches");
            if (object.schedule() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter = scheduleAdapter;
                if (adapter == null) {
                    scheduleAdapter = adapter = (TypeAdapter<ContentItem<PageResponse<MatchRow>>>) gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(PageResponse.class, MatchRow.class).getType()));
                }
                adapter.write(jsonWriter, object.schedule());
            }
            jsonWriter.endObject();
        }

        @Override
        public PlayerDetailTab read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null gives a null tab object instead of an empty one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Each local starts at its default, so a key missing from the JSON leaves that default
            // in the result.
            PlayerTab selectedTab = this.defaultSelectedTab;
            ContentItem<TransferSummary> transfer = this.defaultTransfer;
            ContentItem<SmPlayerProfile> about = this.defaultAbout;
            ContentItem<TeamDetailContainer<PlayerStats>> stats = this.defaultStats;
            ContentItem<PageResponse<MatchRow>> schedule = this.defaultSchedule;
            
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // A null member is consumed and skipped, so the field keeps its default or an
                // earlier value read under the same name instead of being set to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    
                    case "selectedTab": {
                        TypeAdapter<PlayerTab> adapter = selectedTabAdapter;
                        if (adapter == null) {
                            selectedTabAdapter = adapter = gson.getAdapter(PlayerTab.class);
                        }
                        selectedTab = adapter.read(jsonReader);
                        continue;
                    }
                    
                    case "transfer": {
                        TypeAdapter<ContentItem<TransferSummary>> adapter = transferAdapter;
                        if (adapter == null) {
                            transferAdapter = adapter = (TypeAdapter<ContentItem<TransferSummary>>) gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TransferSummary.class));
                        }
                        transfer = adapter.read(jsonReader);
                        continue;
                    }
                    
                    case "about": {
                        TypeAdapter<ContentItem<SmPlayerProfile>> adapter = aboutAdapter;
                        if (adapter == null) {
                            aboutAdapter = adapter = (TypeAdapter<ContentItem<SmPlayerProfile>>) gson.getAdapter(TypeToken.getParameterized(ContentItem.class, SmPlayerProfile.class));
                        }
                        about = adapter.read(jsonReader);
                        continue;
                    }
                    
                    case "stats": {
                        TypeAdapter<ContentItem<TeamDetailContainer<PlayerStats>>> adapter = statsAdapter;
                        if (adapter == null) {
                            statsAdapter = adapter = (TypeAdapter<ContentItem<TeamDetailContainer<PlayerStats>>>) gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(TeamDetailContainer.class, PlayerStats.class).getType()));
                        }
                        stats = adapter.read(jsonReader);
                        continue;
                    }
                    
                    // The key matches maps back to the schedule field, mirroring write.
                    case "matches": {
                        TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter = scheduleAdapter;
                        if (adapter == null) {
                            scheduleAdapter = adapter = (TypeAdapter<ContentItem<PageResponse<MatchRow>>>) gson.getAdapter(TypeToken.getParameterized(ContentItem.class, TypeToken.getParameterized(PageResponse.class, MatchRow.class).getType()));
                        }
                        schedule = adapter.read(jsonReader);
                        continue;
                    }
                    
                    default: {
                        // skipValue consumes the whole unknown value, nested content included, so
                        // extra keys do not break reading.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // No field is checked here, so any of the five may be null when its key was absent and
            // no default was set.
            return new PlayerDetailTabParcel(
                    selectedTab, 
                    transfer, 
                    about, 
                    stats, 
                    schedule
            );
        }
        
        /**
         * Each setter returns this for chaining; a default set here applies to every later read
         * through this adapter instance.
         */
        public TabsTypeAdapter setDefaultSelectedTab(PlayerTab selectedTab) {
            this.defaultSelectedTab = selectedTab;
            return this;
        }
        
        public TabsTypeAdapter setDefaultTransfer(ContentItem<TransferSummary> transfer) {
            this.defaultTransfer = transfer;
            return this;
        }
        
        public TabsTypeAdapter setDefaultAbout(ContentItem<SmPlayerProfile> about) {
            this.defaultAbout = about;
            return this;
        }
        
        public TabsTypeAdapter setDefaultStats(ContentItem<TeamDetailContainer<PlayerStats>> stats) {
            this.defaultStats = stats;
            return this;
        }
        
        public TabsTypeAdapter setDefaultSchedule(ContentItem<PageResponse<MatchRow>> schedule) {
            this.defaultSchedule = schedule;
            return this;
        }
        
    }
}
