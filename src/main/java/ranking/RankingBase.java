/*
 * Converts a LeagueRanking to and from a JSON object through Gson's streaming API. The object has
 * four keys: "ranking", "home_ranking", "away_ranking" and "rank_status_guide". Writing emits all
 * four keys in that fixed order and puts a JSON null for any list that is null. Reading accepts
 * the keys in any order, skips unknown keys, and starts each field from a settable default that a
 * missing or null key leaves in place. The four list adapters are fetched from the Gson instance
 * the first time they are needed and cached in fields that write and read share.
 */
package ranking;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.MultiRankGroup;
import sports.model.MultiRankParticipant;
import sports.model.MultiRankSeason;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
abstract class RankingBase extends LeagueRankingBase {
    /**
     * Passes the four lists straight to LeagueRankingBase. In LeagueRankingBase, home ranking is a
     * list of MultiRankGroup and away ranking a list of MultiRankSeason.
     */
    RankingBase(List<MultiRankParticipant> ranking, List<MultiRankGroup> homeRanking, List<MultiRankSeason> awayRanking, ArrayList<RankDescription> rankDescriptions) {
        super(ranking, homeRanking, awayRanking, rankDescriptions);
    }
    /**
     * The adapter holds caches and defaults, so one instance is tied to the Gson it was built
     * with. Defaults set on one instance do not affect any other instance.
     */
    public static final class RankingTypeAdapter extends com.google.gson.TypeAdapter<LeagueRanking> {

        private final com.google.gson.Gson gson;
        /**
         * These fields are filled lazily by both write and read. The fields are volatile, so a
         * thread that sees a cached adapter sees it fully built. Two threads that race may each
         * call getAdapter, and whichever assigns last is kept, which is harmless because either
         * adapter does the same job.
         */
        private volatile com.google.gson.TypeAdapter<List<MultiRankParticipant>> totalRankingAdapter;
        private volatile com.google.gson.TypeAdapter<List<MultiRankGroup>> homeRankingAdapter;
        private volatile com.google.gson.TypeAdapter<List<MultiRankSeason>> awayRankingAdapter;
        private volatile com.google.gson.TypeAdapter<ArrayList<RankDescription>> rankDescriptionsAdapter;

        /**
         * The defaults seed each field at the start of every read. They are null unless a setter
         * below changes them.
         */
        private List<MultiRankParticipant> defaultTotalRanking = null;
        private List<MultiRankGroup> defaultHomeRanking = null;
        private List<MultiRankSeason> defaultAwayRanking = null;
        private ArrayList<RankDescription> defaultRankDescriptions = null;

        public RankingTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, LeagueRanking object) throws IOException {
            // A null ranking becomes a bare JSON null rather than an object, matching how read
            // treats a leading NULL token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ranking");
            if (object.totalRanking() == null) {
                jsonWriter.nullValue();
            } else {
                // The adapter is copied into a local first, so the volatile field is read once and
                // the same adapter instance is used for this write.
                com.google.gson.TypeAdapter<List<MultiRankParticipant>> adapter = this.totalRankingAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized builds the runtime type
                    // List<MultiRankParticipant>. Gson needs that full type to pick an element
                    // adapter, because erasure hides the element type. The unchecked cast matches
                    // the type just requested.
                    adapter = (com.google.gson.TypeAdapter<List<MultiRankParticipant>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MultiRankParticipant.class));
                    this.totalRankingAdapter = adapter;
                }
                adapter.write(jsonWriter, object.totalRanking());
            }
            jsonWriter.name("home_ranking");
            if (object.homeRanking() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<List<MultiRankGroup>> adapter = this.homeRankingAdapter;
                if (adapter == null) {
                    adapter = (com.google.gson.TypeAdapter<List<MultiRankGroup>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MultiRankGroup.class));
                    this.homeRankingAdapter = adapter;
                }
                adapter.write(jsonWriter, object.homeRanking());
            }
            jsonWriter.name("away_ranking");
            if (object.awayRanking() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<List<MultiRankSeason>> adapter = this.awayRankingAdapter;
                if (adapter == null) {
                    adapter = (com.google.gson.TypeAdapter<List<MultiRankSeason>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MultiRankSeason.class));
                    this.awayRankingAdapter = adapter;
                }
                adapter.write(jsonWriter, object.awayRanking());
            }
            // The rankDescriptions list is stored under the key "rank_status_guide", not under its
            // own name. Read uses the same key, so both sides must change together.
            jsonWriter.name("rank_status_guide");
            if (object.rankDescriptions() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<ArrayList<RankDescription>> adapter = this.rankDescriptionsAdapter;
                if (adapter == null) {
                    adapter = (com.google.gson.TypeAdapter<ArrayList<RankDescription>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, RankDescription.class));
                    this.rankDescriptionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.rankDescriptions());
            }
            jsonWriter.endObject();
        }

        @Override
        public LeagueRanking read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null ranking. The token must be consumed with
            // nextNull, or the reader would stay stuck on it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Each local starts at its default, so a key that is missing from the input leaves the
            // default in the result.
            List<MultiRankParticipant> totalRanking = defaultTotalRanking;
            List<MultiRankGroup> homeRanking = defaultHomeRanking;
            List<MultiRankSeason> awayRanking = defaultAwayRanking;
            ArrayList<RankDescription> rankDescriptions = defaultRankDescriptions;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is null is consumed and ignored, so the field keeps its
                // default rather than becoming null. For example, with defaultHomeRanking set to
                // an empty list, the input {"home_ranking":null} still gives an empty list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "ranking": {
                        // Shares the same lazily filled cache as write, so whichever of the two
                        // runs first fetches the adapter.
                        com.google.gson.TypeAdapter<List<MultiRankParticipant>> adapter = this.totalRankingAdapter;
                        if (adapter == null) {
                            adapter = (com.google.gson.TypeAdapter<List<MultiRankParticipant>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MultiRankParticipant.class));
                            this.totalRankingAdapter = adapter;
                        }
                        totalRanking = adapter.read(jsonReader);
                        break;
                    }
                    case "home_ranking": {
                        com.google.gson.TypeAdapter<List<MultiRankGroup>> adapter = this.homeRankingAdapter;
                        if (adapter == null) {
                            adapter = (com.google.gson.TypeAdapter<List<MultiRankGroup>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MultiRankGroup.class));
                            this.homeRankingAdapter = adapter;
                        }
                        homeRanking = adapter.read(jsonReader);
                        break;
                    }
                    case "away_ranking": {
                        com.google.gson.TypeAdapter<List<MultiRankSeason>> adapter = this.awayRankingAdapter;
                        if (adapter == null) {
                            adapter = (com.google.gson.TypeAdapter<List<MultiRankSeason>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MultiRankSeason.class));
                            this.awayRankingAdapter = adapter;
                        }
                        awayRanking = adapter.read(jsonReader);
                        break;
                    }
                    case "rank_status_guide": {
                        com.google.gson.TypeAdapter<ArrayList<RankDescription>> adapter = this.rankDescriptionsAdapter;
                        if (adapter == null) {
                            adapter = (com.google.gson.TypeAdapter<ArrayList<RankDescription>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, RankDescription.class));
                            this.rankDescriptionsAdapter = adapter;
                        }
                        rankDescriptions = adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, nested values included, so extra server
                    // fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject must follow the loop so the reader is positioned after this object for
            // whatever reads next.
            jsonReader.endObject();
            // The concrete result is always a ParcelableStandings, whatever LeagueRanking subtype
            // was written.
            return new ParcelableStandings(totalRanking, homeRanking, awayRanking, rankDescriptions);
        }

        /**
         * Each setter returns this so calls can be chained. A default only affects reads that
         * start after it is set.
         */
        public RankingTypeAdapter setDefaultTotalRanking(List<MultiRankParticipant> defaultTotalRanking) {
            this.defaultTotalRanking = defaultTotalRanking;
            return this;
        }

        public RankingTypeAdapter setDefaultHomeRanking(List<MultiRankGroup> defaultHomeRanking) {
            this.defaultHomeRanking = defaultHomeRanking;
            return this;
        }

        public RankingTypeAdapter setDefaultAwayRanking(List<MultiRankSeason> defaultAwayRanking) {
            this.defaultAwayRanking = defaultAwayRanking;
            return this;
        }

        public RankingTypeAdapter setDefaultRankDescriptions(ArrayList<RankDescription> defaultRankDescriptions) {
            this.defaultRankDescriptions = defaultRankDescriptions;
            return this;
        }
    }
}
