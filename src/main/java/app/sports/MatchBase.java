/*
 * Maps match data to and from JSON. The abstract class only forwards ten match fields to
 * BasicMatchInfo. Its nested MatchTypeAdapter writes any MatchDetail as a JSON object with ten
 * snake_case keys, and reads such an object back into a new MatchDetailParcelable. Both directions
 * share four adapters for String, Long, Integer and TeamInfo values; each is fetched from the Gson
 * instance on first use and then kept in a field. Defaults set through the fluent setters seed
 * each field before reading, so they show through wherever a key is missing or holds JSON null.
 */
package app.sports;

import app.match.TeamInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class MatchBase extends BasicMatchInfo {
    /**
     * Passes the ten values through unchanged, in the order BasicMatchInfo's constructor takes
     * them; no null check is made here.
     */
    MatchBase(
            String matchId, String status, Long playTime, Integer homeScore, Integer awayScore,
            TeamInfo homeTeam, TeamInfo awayTeam, Integer homePenaltiesScore, Integer awayPenaltiesScore,
            String targetUrl) {
        super(
                matchId, status, playTime, homeScore, awayScore, homeTeam, awayTeam,
                homePenaltiesScore, awayPenaltiesScore, targetUrl
        );
    }

    /**
     * Gson adapter for MatchDetail; one instance holds the cached delegate adapters and the
     * per-field defaults, so those defaults apply to every read made through that instance.
     */
    public static final class MatchTypeAdapter extends TypeAdapter<MatchDetail> {

        /**
         * Source of the delegate adapters; the constructor looks nothing up, so each getAdapter
         * call happens lazily inside write or read.
         */
        private final Gson gson;
        /**
         * Shared by match_id, status and target_url in both directions; stays null until the first
         * non-null string value is written or read.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Used only for play_time.
         */
        private volatile TypeAdapter<Long> playTimeAdapter;
        /**
         * Shared by home_score, away_score and both penalty scores.
         */
        private volatile TypeAdapter<Integer> intAdapter;
        /**
         * Shared by home_team and away_team, so the JSON shape of a team is whatever Gson's
         * TeamInfo adapter produces.
         */
        private volatile TypeAdapter<TeamInfo> teamAdapter;
        /**
         * Starting values for read, one per field; write never consults them, and all are null
         * until a setter changes them.
         */
        private String defaultMatchId = null;
        private String defaultStatus = null;
        private Long defaultPlayTime = null;
        private Integer defaultHomeScore = null;
        private Integer defaultAwayScore = null;
        private TeamInfo defaultHomeTeam = null;
        private TeamInfo defaultAwayTeam = null;
        private Integer defaultHomePenaltiesScore = null;
        private Integer defaultAwayPenaltiesScore = null;
        private String defaultTargetUrl = null;

        /**
         * Stores the Gson instance only; the adapter is usable straight away because its delegates
         * load on first use.
         */
        public MatchTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchDetail object) throws IOException {
            // A null match becomes a bare JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("match_id");
            if (object.matchId() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the cached adapter when present; otherwise it asks Gson once and stores
                // the result, so later fields and later calls skip the lookup.
                boolean stringAdapterInitialized = stringAdapter != null;
                TypeAdapter<String> stringAdapter = stringAdapterInitialized ? this.stringAdapter : this.gson.getAdapter(String.class);
                if (!stringAdapterInitialized) {
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.matchId());
            }
            jsonWriter.name("status");
            if (object.status() == null) {
                jsonWriter.nullValue();
            } else {
                // Checks the same stringAdapter field, so once any string has been written or read
                // this branch never calls Gson.
                boolean stringAdapterInitialized0 = stringAdapter != null;
                TypeAdapter<String> stringTypeAdapter0 = stringAdapterInitialized0 ? this.stringAdapter : gson.getAdapter(String.class);
                if (!stringAdapterInitialized0) {
                    this.stringAdapter = stringTypeAdapter0;
                }
                stringTypeAdapter0.write(jsonWriter, object.status());
            }
            jsonWriter.name("play_time");
            if (object.playTime() == null) {
                jsonWriter.nullValue();
            } else {
                // The null check above means Gson's Long adapter only ever sees non-null values
                // here.
                boolean playTimeAdapterInitialized = playTimeAdapter != null;
                TypeAdapter<Long> longTypeAdapter = playTimeAdapterInitialized ? this.playTimeAdapter : gson.getAdapter(Long.class);
                if (!playTimeAdapterInitialized) {
                    this.playTimeAdapter = longTypeAdapter;
                }
                longTypeAdapter.write(jsonWriter, object.playTime());
            }
            jsonWriter.name("home_score");
            if (object.homeScore() == null) {
                jsonWriter.nullValue();
            } else {
                // First of four score fields sharing intAdapter; whichever of them is non-null
                // first fills the cache.
                boolean intAdapterInitialized = intAdapter != null;
                TypeAdapter<Integer> integerTypeAdapter = intAdapterInitialized ? this.intAdapter : gson.getAdapter(Integer.class);
                if (!intAdapterInitialized) {
                    this.intAdapter = integerTypeAdapter;
                }
                integerTypeAdapter.write(jsonWriter, object.homeScore());
            }
            jsonWriter.name("away_score");
            if (object.awayScore() == null) {
                jsonWriter.nullValue();
            } else {
                boolean intAdapterInitialized0 = intAdapter != null;
                TypeAdapter<Integer> integerTypeAdapter0 = intAdapterInitialized0 ? this.intAdapter : gson.getAdapter(Integer.class);
                if (!intAdapterInitialized0) {
                    this.intAdapter = integerTypeAdapter0;
                }
                integerTypeAdapter0.write(jsonWriter, object.awayScore());
            }
            jsonWriter.name("home_team");
            if (object.homeTeam() == null) {
                jsonWriter.nullValue();
            } else {
                // Delegates the team object's own structure to Gson, so its nested fields follow
                // TeamInfo's adapter, not this class.
                boolean teamAdapterInitialized = teamAdapter != null;
                TypeAdapter<TeamInfo> teamInfoTypeAdapter = teamAdapterInitialized ? this.teamAdapter : gson.getAdapter(TeamInfo.class);
                if (!teamAdapterInitialized) {
                    this.teamAdapter = teamInfoTypeAdapter;
                }
                teamInfoTypeAdapter.write(jsonWriter, object.homeTeam());
            }
            jsonWriter.name("away_team");
            if (object.awayTeam() == null) {
                jsonWriter.nullValue();
            } else {
                boolean teamAdapterInitialized0 = teamAdapter != null;
                TypeAdapter<TeamInfo> teamInfoTypeAdapter0 = teamAdapterInitialized0 ? this.teamAdapter : gson.getAdapter(TeamInfo.class);
                if (!teamAdapterInitialized0) {
                    this.teamAdapter = teamInfoTypeAdapter0;
                }
                teamInfoTypeAdapter0.write(jsonWriter, object.awayTeam());
            }
            jsonWriter.name("home_penalties_score");
            if (object.homePenaltiesScore() == null) {
                jsonWriter.nullValue();
            } else {
                boolean intAdapterInitialized1 = intAdapter != null;
                TypeAdapter<Integer> integerTypeAdapter1 = intAdapterInitialized1 ? this.intAdapter : gson.getAdapter(Integer.class);
                if (!intAdapterInitialized1) {
                    this.intAdapter = integerTypeAdapter1;
                }
                integerTypeAdapter1.write(jsonWriter, object.homePenaltiesScore());
            }
            // Written and read under this exact key, so a round trip keeps the away penalty score.
            // read also accepts away_penalties_score; any other spelling is skipped.
            jsonWriter.name("away_penalties_core");
            if (object.awayPenaltiesScore() == null) {
                jsonWriter.nullValue();
            } else {
                // Uses the same shared Integer adapter as the other score fields.
                boolean intAdapterInitialized2 = intAdapter != null;
                TypeAdapter<Integer> integerTypeAdapter2 = intAdapterInitialized2 ? this.intAdapter : gson.getAdapter(Integer.class);
                if (!intAdapterInitialized2) {
                    this.intAdapter = integerTypeAdapter2;
                }
                integerTypeAdapter2.write(jsonWriter, object.awayPenaltiesScore());
            }
            jsonWriter.name("target_url");
            if (object.targetUrl() == null) {
                jsonWriter.nullValue();
            } else {
                boolean stringAdapterInitialized1 = stringAdapter != null;
                // Reuses stringAdapter, which match_id or status may already have filled.
                TypeAdapter<String> stringAdapter2 = stringAdapterInitialized1 ? this.stringAdapter : this.gson.getAdapter(String.class);
                if (!stringAdapterInitialized1) {
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.targetUrl());
            }
            // Closes the object after target_url, the last of the ten keys.
            jsonWriter.endObject();
        }

        @Override
        public MatchDetail read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed so the reader moves past it, and it yields null
            // instead of a match.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // JsonReader throws IllegalStateException here if the next token is anything other
            // than an object, such as an array or a string.
            jsonReader.beginObject();
            // Locals rather than fields, so the defaults stay unchanged for later reads; a key
            // absent from the JSON leaves its default in place.
            String matchId_ = defaultMatchId;
            String status_ = defaultStatus;
            Long playTime_ = defaultPlayTime;
            Integer homeScore_ = defaultHomeScore;
            Integer awayScore_ = defaultAwayScore;
            TeamInfo homeTeam_ = defaultHomeTeam;
            TeamInfo awayTeam_ = defaultAwayTeam;
            Integer homePenaltiesScore_ = defaultHomePenaltiesScore;
            Integer awayPenaltiesScore_ = defaultAwayPenaltiesScore;
            String targetUrl_ = defaultTargetUrl;

            // Keys may arrive in any order; if a key repeats, the later value overwrites the
            // earlier one, so two home_score entries of 1 and then 2 give 2.
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();

                // A JSON null never overwrites anything: with a default home score of 0, an object
                // holding home_score null still yields 0, and with no default the field stays
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // Matching is exact and case-sensitive, so a key spelled Home_Score falls to the
                // default branch and is skipped.
                switch (_name) {
                    case "match_id": {
                        boolean stringAdapterInitialized = stringAdapter != null;
                        TypeAdapter<String> stringTypeAdapter = stringAdapterInitialized ? this.stringAdapter : gson.getAdapter(String.class);
                        if (!stringAdapterInitialized) {
                            this.stringAdapter = stringTypeAdapter;
                        }
                        // Consumes exactly one value, leaving the reader at the next key or at the
                        // end of the object.
                        matchId_ = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        boolean stringAdapterInitialized0 = stringAdapter != null;
                        TypeAdapter<String> stringTypeAdapter0 = stringAdapterInitialized0 ? this.stringAdapter : gson.getAdapter(String.class);
                        if (!stringAdapterInitialized0) {
                            this.stringAdapter = stringTypeAdapter0;
                        }
                        status_ = stringTypeAdapter0.read(jsonReader);
                        break;
                    }
                    case "play_time": {
                        boolean playTimeAdapterInitialized = playTimeAdapter != null;
                        TypeAdapter<Long> longTypeAdapter = playTimeAdapterInitialized ? this.playTimeAdapter : gson.getAdapter(Long.class);
                        if (!playTimeAdapterInitialized) {
                            this.playTimeAdapter = longTypeAdapter;
                        }
                        playTime_ = longTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "home_score": {
                        boolean intAdapterInitialized = intAdapter != null;
                        TypeAdapter<Integer> integerTypeAdapter = intAdapterInitialized ? this.intAdapter : gson.getAdapter(Integer.class);
                        if (!intAdapterInitialized) {
                            this.intAdapter = integerTypeAdapter;
                        }
                        // The Integer adapter is cached in the same field that write uses, so a
                        // write followed by a read looks it up only once.
                        homeScore_ = integerTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "away_score": {
                        boolean intAdapterInitialized0 = intAdapter != null;
                        TypeAdapter<Integer> integerTypeAdapter0 = intAdapterInitialized0 ? this.intAdapter : gson.getAdapter(Integer.class);
                        if (!intAdapterInitialized0) {
                            this.intAdapter = integerTypeAdapter0;
                        }
                        awayScore_ = integerTypeAdapter0.read(jsonReader);
                        break;
                    }
                    case "home_team": {
                        boolean teamAdapterInitialized = teamAdapter != null;
                        TypeAdapter<TeamInfo> teamInfoTypeAdapter = teamAdapterInitialized ? this.teamAdapter : gson.getAdapter(TeamInfo.class);
                        if (!teamAdapterInitialized) {
                            this.teamAdapter = teamInfoTypeAdapter;
                        }
                        // Delegates parsing of the nested team object to Gson's TeamInfo adapter;
                        // both team keys share that cached adapter.
                        homeTeam_ = teamInfoTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "away_team": {
                        boolean teamAdapterInitialized0 = teamAdapter != null;
                        TypeAdapter<TeamInfo> teamInfoTypeAdapter0 = teamAdapterInitialized0 ? this.teamAdapter : gson.getAdapter(TeamInfo.class);
                        if (!teamAdapterInitialized0) {
                            this.teamAdapter = teamInfoTypeAdapter0;
                        }
                        awayTeam_ = teamInfoTypeAdapter0.read(jsonReader);
                        break;
                    }
                    case "home_penalties_score": {
                        boolean intAdapterInitialized1 = intAdapter != null;
                        TypeAdapter<Integer> integerTypeAdapter1 = intAdapterInitialized1 ? this.intAdapter : gson.getAdapter(Integer.class);
                        if (!intAdapterInitialized1) {
                            this.intAdapter = integerTypeAdapter1;
                        }
                        homePenaltiesScore_ = integerTypeAdapter1.read(jsonReader);
                        break;
                    }
                    // The first spelling matches the key that write emits.
                    case "away_penalties_core":
                    case "away_penalties_score": {
                        boolean intAdapterInitialized2 = intAdapter != null;
                        TypeAdapter<Integer> integerTypeAdapter2 = intAdapterInitialized2 ? this.intAdapter : gson.getAdapter(Integer.class);
                        if (!intAdapterInitialized2) {
                            this.intAdapter = integerTypeAdapter2;
                        }
                        awayPenaltiesScore_ = integerTypeAdapter2.read(jsonReader);
                        break;
                    }
                    case "target_url": {
                        boolean stringAdapterInitialized1 = stringAdapter != null;
                        TypeAdapter<String> stringAdapter2 = stringAdapterInitialized1 ? this.stringAdapter : this.gson.getAdapter(String.class);
                        if (!stringAdapterInitialized1) {
                            this.stringAdapter = stringAdapter2;
                        }
                        // The third String field, read with the same cached adapter as match_id
                        // and status.
                        targetUrl_ = stringAdapter2.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // extra keys do not disturb parsing of the rest.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor order; a field never seen in the JSON arrives as
            // its default, which may be null.
            return new MatchDetailParcelable(
                    matchId_, status_, playTime_, homeScore_, awayScore_, homeTeam_, awayTeam_,
                    homePenaltiesScore_, awayPenaltiesScore_, targetUrl_);
        }

        /**
         * Setters return this so they can be chained; a default changes only reads made afterwards
         * and has no effect on write.
         */
        public MatchTypeAdapter setDefaultMatchId(String defaultMatchId) {
            this.defaultMatchId = defaultMatchId;
            return this;
        }

        public MatchTypeAdapter setDefaultStatus(String defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public MatchTypeAdapter setDefaultPlayTime(Long defaultPlayTime) {
            this.defaultPlayTime = defaultPlayTime;
            return this;
        }

        public MatchTypeAdapter setDefaultHomeScore(Integer defaultHomeScore) {
            this.defaultHomeScore = defaultHomeScore;
            return this;
        }

        public MatchTypeAdapter setDefaultAwayScore(Integer defaultAwayScore) {
            this.defaultAwayScore = defaultAwayScore;
            return this;
        }

        public MatchTypeAdapter setDefaultHomeTeam(TeamInfo defaultHomeTeam) {
            this.defaultHomeTeam = defaultHomeTeam;
            return this;
        }

        public MatchTypeAdapter setDefaultAwayTeam(TeamInfo defaultAwayTeam) {
            this.defaultAwayTeam = defaultAwayTeam;
            return this;
        }

        public MatchTypeAdapter setDefaultHomePenaltiesScore(Integer defaultHomePenaltiesScore) {
            this.defaultHomePenaltiesScore = defaultHomePenaltiesScore;
            return this;
        }

        public MatchTypeAdapter setDefaultAwayPenaltiesScore(Integer defaultAwayPenaltiesScore) {
            this.defaultAwayPenaltiesScore = defaultAwayPenaltiesScore;
            return this;
        }

        /**
         * Sets the target_url that read returns when that key is absent or JSON null; passing null
         * restores the initial behaviour.
         */
        public MatchTypeAdapter setDefaultTargetUrl(String defaultTargetUrl) {
            this.defaultTargetUrl = defaultTargetUrl;
            return this;
        }
    }
}
