/*
 * MatchBase only forwards its ten constructor values to KnockOutMatch. Its nested Gson TypeAdapter
 * converts MatchModel to and from JSON. write always emits all ten keys, using JSON null for
 * absent reference fields. read starts each field from a configurable default, overwrites it for
 * each recognised non-null key, skips other keys, and builds a ParcelableMatchModel. Delegate
 * adapters are fetched lazily from the Gson instance and cached in volatile fields that write and
 * read share.
 */
package app.ads.slot;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;

abstract class MatchBase extends KnockOutMatch {


    /**
     * The argument order matches the one read uses when it builds ParcelableMatchModel.
     */
    MatchBase(int homeScore, int awayScore, TextEntity homeName, TextEntity awayName, ImageSpec homeIcon, ImageSpec awayIcon, int order, boolean defaultMatch, Long time, String gameStatus) {
        super(homeScore, awayScore, homeName, awayName, homeIcon, awayIcon, order, defaultMatch, time, gameStatus);
    }

    public static final class MatchTypeAdapter extends TypeAdapter<MatchModel> {
        private final Gson gson;
        /**
         * Volatile makes an adapter cached by one thread visible to others. If two threads race,
         * each may look it up, and the last assignment stays. This int adapter serves home_score,
         * away_score and order.
         */
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> iconAdapter;
        private volatile TypeAdapter<Boolean> defaultMatchAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * read copies these defaults before parsing. A key that is absent or explicitly null keeps
         * its default, so {"home_score":null} gives homeScore 0 unless setDefaultHomeScore changed
         * it.
         */
        private int defaultHomeScore = 0;
        private int defaultAwayScore = 0;
        private TextEntity defaultHomeName = null;
        private TextEntity defaultAwayName = null;
        private ImageSpec defaultHomeIcon = null;
        private ImageSpec defaultAwayIcon = null;
        private int defaultOrder = 0;
        private boolean defaultDefaultMatch = false;
        private Long defaultTime = null;
        private String defaultGameStatus = null;

        public MatchTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchModel object) throws IOException {
            // A null model is written as a JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("home_score");


            if (this.intAdapter == null) {
                this.intAdapter = gson.getAdapter(Integer.class);
            }
            this.intAdapter.write(jsonWriter, object.homeScore());


            jsonWriter.name("away_score");


            if (this.intAdapter == null) {
                this.intAdapter = gson.getAdapter(Integer.class);
            }
            this.intAdapter.write(jsonWriter, object.awayScore());


            jsonWriter.name("home_name");

            // A null name is written as an explicit null rather than omitted, so the key set stays
            // the same for every model.
            if (object.homeName() == null) {
                jsonWriter.nullValue();
            } else {


                if (this.textAdapter == null) {
                    this.textAdapter = gson.getAdapter(TextEntity.class);
                }
                this.textAdapter.write(jsonWriter, object.homeName());


            }
            jsonWriter.name("away_name");

            if (object.awayName() == null) {
                jsonWriter.nullValue();
            } else {


                if (this.textAdapter == null) {
                    this.textAdapter = gson.getAdapter(TextEntity.class);
                }
                this.textAdapter.write(jsonWriter, object.awayName());


            }
            jsonWriter.name("home_icon");

            if (object.homeIcon() == null) {
                jsonWriter.nullValue();
            } else {


                if (this.iconAdapter == null) {
                    this.iconAdapter = gson.getAdapter(ImageSpec.class);
                }
                this.iconAdapter.write(jsonWriter, object.homeIcon());


            }
            jsonWriter.name("away_icon");

            if (object.awayIcon() == null) {
                jsonWriter.nullValue();
            } else {


                if (this.iconAdapter == null) {
                    this.iconAdapter = gson.getAdapter(ImageSpec.class);
                }
                this.iconAdapter.write(jsonWriter, object.awayIcon());


            }

            jsonWriter.name("order");


            if (this.intAdapter == null) {
                this.intAdapter = gson.getAdapter(Integer.class);
            }
            this.intAdapter.write(jsonWriter, object.order());


            // This key is camelCase, unlike the others, and read matches the same spelling, so
            // renaming one requires renaming the other.
            jsonWriter.name("defaultMatch");


            if (this.defaultMatchAdapter == null) {
                this.defaultMatchAdapter = gson.getAdapter(Boolean.class);
            }
            this.defaultMatchAdapter.write(jsonWriter, object.defaultMatch());

            jsonWriter.name("time");

            if (object.time() == null) {
                jsonWriter.nullValue();
            } else {


                if (this.longAdapter == null) {
                    this.longAdapter = gson.getAdapter(Long.class);
                }
                this.longAdapter.write(jsonWriter, object.time());


            }

            jsonWriter.name("game_status");

            if (object.gameStatus() == null) {
                jsonWriter.nullValue();
            } else {


                if (this.stringAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                }
                this.stringAdapter.write(jsonWriter, object.gameStatus());


            }
            jsonWriter.endObject();
        }

        @Override
        public MatchModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null, and no model is built.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            int homeScore = defaultHomeScore;
            int awayScore = defaultAwayScore;
            TextEntity homeName = defaultHomeName;
            TextEntity awayName = defaultAwayName;
            ImageSpec homeIcon = defaultHomeIcon;
            ImageSpec awayIcon = defaultAwayIcon;
            int order = defaultOrder;
            boolean defaultMatch = defaultDefaultMatch;
            Long time = defaultTime;
            String gameStatus = defaultGameStatus;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value for any key, known or not, is consumed here, leaving that field at
                // its default. This also means the unboxing casts below never see a null read from
                // JSON.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {


                    case "home_score": {
                        if (this.intAdapter == null) {
                            this.intAdapter = gson.getAdapter(Integer.class);
                        }
                        // Repeated keys are allowed. Each later value overwrites the earlier one.
                        homeScore = this.intAdapter.read(jsonReader);
                        continue;
                    }


                    case "away_score": {
                        if (this.intAdapter == null) {
                            this.intAdapter = gson.getAdapter(Integer.class);
                        }
                        awayScore = this.intAdapter.read(jsonReader);
                        continue;
                    }


                    case "home_name": {
                        if (this.textAdapter == null) {
                            this.textAdapter = gson.getAdapter(TextEntity.class);
                        }
                        homeName = this.textAdapter.read(jsonReader);
                        continue;
                    }


                    case "away_name": {
                        if (this.textAdapter == null) {
                            this.textAdapter = gson.getAdapter(TextEntity.class);
                        }
                        awayName = this.textAdapter.read(jsonReader);
                        continue;
                    }


                    case "home_icon": {
                        if (this.iconAdapter == null) {
                            this.iconAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        homeIcon = this.iconAdapter.read(jsonReader);
                        continue;
                    }


                    case "away_icon": {
                        if (this.iconAdapter == null) {
                            this.iconAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        awayIcon = this.iconAdapter.read(jsonReader);
                        continue;
                    }

                    case "order": {
                        if (this.intAdapter == null) {
                            this.intAdapter = gson.getAdapter(Integer.class);
                        }
                        order = this.intAdapter.read(jsonReader);
                        continue;
                    }

                    case "defaultMatch": {
                        if (this.defaultMatchAdapter == null) {
                            this.defaultMatchAdapter = gson.getAdapter(Boolean.class);
                        }
                        // The Boolean from the adapter is unboxed into the primitive local.
                        defaultMatch = this.defaultMatchAdapter.read(jsonReader);
                        continue;
                    }

                    case "time": {
                        if (this.longAdapter == null) {
                            this.longAdapter = gson.getAdapter(Long.class);
                        }
                        time = this.longAdapter.read(jsonReader);
                        continue;
                    }

                    case "game_status": {
                        if (this.stringAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                        }
                        gameStatus = this.stringAdapter.read(jsonReader);
                        continue;
                    }


                    // Unknown keys have their values skipped, so extra fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A model is built even from an empty object, with every field then taken from the
            // defaults.
            return new ParcelableMatchModel(homeScore, awayScore, homeName, awayName, homeIcon, awayIcon, order, defaultMatch, time, gameStatus);
        }


        /**
         * Each setter returns the adapter for chaining and changes the starting value for all
         * later read calls on this instance. write does not use these defaults.
         */
        public MatchTypeAdapter setDefaultHomeScore(int defaultHomeScore) {
            this.defaultHomeScore = defaultHomeScore;
            return this;
        }


        public MatchTypeAdapter setDefaultAwayScore(int defaultAwayScore) {
            this.defaultAwayScore = defaultAwayScore;
            return this;
        }

        public MatchTypeAdapter setDefaultHomeName(TextEntity defaultHomeName) {
            this.defaultHomeName = defaultHomeName;
            return this;
        }


        public MatchTypeAdapter setDefaultAwayName(TextEntity defaultAwayName) {
            this.defaultAwayName = defaultAwayName;
            return this;
        }

        public MatchTypeAdapter setDefaultHomeIcon(ImageSpec defaultHomeIcon) {
            this.defaultHomeIcon = defaultHomeIcon;
            return this;
        }

        public MatchTypeAdapter setDefaultAwayIcon(ImageSpec defaultAwayIcon) {
            this.defaultAwayIcon = defaultAwayIcon;
            return this;
        }


        public MatchTypeAdapter setDefaultOrder(int defaultOrder) {
            this.defaultOrder = defaultOrder;
            return this;
        }

        public MatchTypeAdapter setDefaultDefaultMatch(boolean defaultDefaultMatch) {
            this.defaultDefaultMatch = defaultDefaultMatch;
            return this;
        }

        public MatchTypeAdapter setDefaultTime(Long defaultTime) {
            this.defaultTime = defaultTime;
            return this;
        }

        public MatchTypeAdapter setDefaultGameStatus(String defaultGameStatus) {
            this.defaultGameStatus = defaultGameStatus;
            return this;
        }
    }
}
