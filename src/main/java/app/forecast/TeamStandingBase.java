/*
 * Gson TypeAdapter for MedalForecastItem.Team, nested in an abstract TeamValue subclass whose
 * constructor forwards name, logo, rank and games history. Writing emits an object under the short
 * keys n, l, r and gh. Reading accepts either those keys or the long names name, logo, rank and
 * games_history, skips any other key, and builds a TeamInfo. Field adapters are fetched lazily
 * from the shared Gson and cached in volatile fields, while setter-configured defaults seed each
 * read.
 */
package app.forecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

abstract class TeamStandingBase extends TeamValue {

    /**
     * Passes the four values unchanged to TeamValue; being package-private, it can only be called
     * from subclasses in app.forecast.
     */
    TeamStandingBase(TextEntity name, ImageSpec logo, Integer rank, List<String> gamesHistory) {
        super(name, logo, rank, gamesHistory);
    }

    public static final class TeamStandingTypeAdapter extends TypeAdapter<MedalForecastItem.Team> {

        private final Gson gson;
        /**
         * Resolved on first use in write or read and then reused. It is volatile so other threads
         * see the assigned adapter, and a race at worst calls getAdapter more than once.
         */
        private volatile TypeAdapter<TextEntity> nameAdapter;
        private volatile TypeAdapter<ImageSpec> logoAdapter;
        private volatile TypeAdapter<Integer> rankAdapter;
        private volatile TypeAdapter<List<String>> gamesHistoryAdapter;
        /**
         * Starting values for read: a key that is absent or holds JSON null leaves the matching
         * default in the result. These start as null and change only through the chained setters.
         */
        private TextEntity defaultName = null;
        private ImageSpec defaultLogo = null;
        private Integer defaultRank = null;
        private List<String> defaultGamesHistory = null;

        public TeamStandingTypeAdapter(Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter jsonWriter, MedalForecastItem.Team object) throws IOException {
            // A null team is written as JSON null instead of an empty object, which mirrors read's
            // NULL check.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each name is written before its value is checked; a null value goes through
            // nullValue(), so whether the key appears depends on the writer's null-serialization
            // setting.
            jsonWriter.name("n");
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the volatile field to a local so the null check and the use see the same
                // reference, then stores the fetched adapter back for later calls.
                TypeAdapter<TextEntity> nameAdapter = this.nameAdapter;
                if (nameAdapter == null) {
                    this.nameAdapter = nameAdapter = this.gson.getAdapter(TextEntity.class);
                }
                nameAdapter.write(jsonWriter, object.name());
            }

            jsonWriter.name("l");
            if (object.logo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> logoAdapter = this.logoAdapter;
                if (logoAdapter == null) {
                    this.logoAdapter = logoAdapter = this.gson.getAdapter(ImageSpec.class);
                }
                logoAdapter.write(jsonWriter, object.logo());
            }

            jsonWriter.name("r");
            if (object.rank() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> rankAdapter = this.rankAdapter;
                if (rankAdapter == null) {
                    this.rankAdapter = rankAdapter = this.gson.getAdapter(Integer.class);
                }
                rankAdapter.write(jsonWriter, object.rank());
            }

            jsonWriter.name("gh");
            if (object.gamesHistory() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> gamesHistoryAdapter = this.gamesHistoryAdapter;
                if (gamesHistoryAdapter == null) {
                    // A parameterized TypeToken keeps the String element type that a raw
                    // List.class lookup would lose, and the unchecked cast matches that token.
                    this.gamesHistoryAdapter = gamesHistoryAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                }
                gamesHistoryAdapter.write(jsonWriter, object.gamesHistory());
            }
            jsonWriter.endObject();
        }

        @Override
        public MedalForecastItem.Team read(JsonReader jsonReader) throws IOException {
            // Consumes a top-level JSON null and returns null without building a TeamInfo.
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Local copies of the configured defaults. Each recognised key overwrites its copy,
            // and a repeated field keeps its last value; for example, "rank":2 followed by "r":5
            // gives rank 5.
            TextEntity defaultName = this.defaultName;
            ImageSpec defaultLogo = this.defaultLogo;
            Integer defaultRank = this.defaultRank;
            List<String> defaultGamesHistory = this.defaultGamesHistory;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null value is consumed and ignored, so the default stays instead of being
                // overwritten with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "name":
                        case "n":
                            TypeAdapter<TextEntity> nameAdapter = this.nameAdapter;
                            if (nameAdapter == null) {
                                this.nameAdapter = nameAdapter = this.gson.getAdapter(TextEntity.class);
                            }
                            defaultName = nameAdapter.read(jsonReader);
                            break;
                        case "logo":
                        case "l":
                            TypeAdapter<ImageSpec> logoAdapter = this.logoAdapter;
                            if (logoAdapter == null) {
                                this.logoAdapter = logoAdapter = this.gson.getAdapter(ImageSpec.class);
                            }
                            defaultLogo = logoAdapter.read(jsonReader);
                            break;
                        case "rank":
                        case "r":
                            TypeAdapter<Integer> rankAdapter = this.rankAdapter;
                            if (rankAdapter == null) {
                                this.rankAdapter = rankAdapter = this.gson.getAdapter(Integer.class);
                            }
                            defaultRank = rankAdapter.read(jsonReader);
                            break;
                        case "games_history":
                        case "gh":
                            TypeAdapter<List<String>> arrayOfStringAdapter = this.gamesHistoryAdapter;
                            if (arrayOfStringAdapter == null) {
                                this.gamesHistoryAdapter = arrayOfStringAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            }
                            defaultGamesHistory = arrayOfStringAdapter.read(jsonReader);
                            break;
                        // Unknown keys are skipped with skipValue, which also consumes nested
                        // content so the loop stays aligned on the next name.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Returns a TeamInfo even for {}, where all four fields come from the defaults.
            return new TeamInfo(defaultName, defaultLogo, defaultRank, defaultGamesHistory);
        }

        /**
         * Chained setter whose value applies to later read calls on this adapter instance and has
         * no effect on write.
         */
        public TeamStandingTypeAdapter setDefaultName(TextEntity defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public TeamStandingTypeAdapter setDefaultLogo(ImageSpec defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public TeamStandingTypeAdapter setDefaultRank(Integer defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public TeamStandingTypeAdapter setDefaultGamesHistory(List<String> defaultGamesHistory) {
            this.defaultGamesHistory = defaultGamesHistory;
            return this;
        }
    }
}
