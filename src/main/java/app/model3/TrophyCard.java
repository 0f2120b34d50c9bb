/*
 * Converts League values to and from JSON through Gson, building a SeasonEvent on read. write
 * emits ten snake_case keys in a fixed order: the double, long and boolean fields are always
 * written as values, and the string and PlayerBasic fields fall back to JSON null. read fills ten
 * locals from per-adapter defaults, overwrites them from matching non-null keys and skips unknown
 * keys. Adapters are cached per type in volatile fields, so one String adapter serves cover,
 * trophy_icon, season and week, one Long adapter serves both times, and one Boolean adapter serves
 * both flags. Defaults must be set through the chainable setters before reads that should see
 * them.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TrophyCard extends SmLeague {
    TrophyCard(double order, String cover, PlayerBasic league, String trophyIcon, long startTime, long endTime, boolean isTrend, boolean isFollowable, String season, String week) {
        // Forwards all ten values unchanged to SmLeague, in the same order SeasonEvent receives
        // them in read.
        super(order, cover, league, trophyIcon, startTime, endTime, isTrend, isFollowable, season, week);
    }

    public static final class TrophyCardTypeAdapter extends TypeAdapter<League> {
        private final Gson gson;
        /**
         * Caches are keyed by type rather than by field. Whichever field first needs a type fills
         * the cache that every later field of that type reuses, in both write and read.
         */
        private volatile TypeAdapter<Double> doubleAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PlayerBasic> leagueAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * The defaults match Java's zero values (0.0, 0L, false, null) until a setter changes
         * them. Because of that, a JSON object with no "is_trend" key and one with "is_trend":
         * null both read as false.
         */
        private double defaultOrder = 0.0d;
        private String defaultCover = null;
        private PlayerBasic defaultLeague = null;
        private String defaultTrophyIcon = null;
        private long defaultStartTime = 0L;
        private long defaultEndTime = 0L;
        private boolean defaultIsTrend = false;
        private boolean defaultIsFollowable = false;
        private String defaultSeason = null;
        private String defaultWeek = null;

        public TrophyCardTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("all")
        @Override
        public void write(final JsonWriter jsonWriter, final League object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("order");
            // order is a primitive double and cannot be null, so unlike cover it has no null
            // branch. It is boxed and handed to Gson's Double adapter.
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.order());
            jsonWriter.name("cover");
            // String fields write null explicitly, so the key is still present in the output with
            // a JSON null value.
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("league");
            if (object.league() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PlayerBasic> leagueAdapter = this.leagueAdapter;
                if (leagueAdapter == null) {
                    leagueAdapter = this.gson.getAdapter(PlayerBasic.class);
                    this.leagueAdapter = leagueAdapter;
                }
                leagueAdapter.write(jsonWriter, object.league());
            }
            // Reuses the String adapter that cover may already have cached.
            jsonWriter.name("trophy_icon");
            if (object.trophyIcon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.trophyIcon());
            }
            jsonWriter.name("start_time");
            // Both times are primitive longs, so the "start_time" and "end_time" keys are always
            // emitted with a number.
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, object.startTime());
            jsonWriter.name("end_time");
            // end_time shares the single cached Long adapter with start_time.
            TypeAdapter<Long> longAdapter2 = this.longAdapter;
            if (longAdapter2 == null) {
                longAdapter2 = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter2;
            }
            longAdapter2.write(jsonWriter, object.endTime());
            jsonWriter.name("is_trend");
            // is_trend and is_followable are primitive booleans, so both keys are always written
            // as true or false, never null.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, object.isTrend());
            jsonWriter.name("is_followable");
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                booleanAdapter2 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter2;
            }
            booleanAdapter2.write(jsonWriter, object.isFollowable());
            jsonWriter.name("season");
            // season and week follow the same pattern as cover: JSON null when absent, otherwise
            // written with the shared String adapter.
            if (object.season() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.season());
            }
            jsonWriter.name("week");
            if (object.week() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, object.week());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("all")
        @Override
        public League read(final JsonReader jsonReader) throws IOException {
            // Consumes the null token and returns null rather than a SeasonEvent with default
            // values.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts from its default. Example: with defaults unchanged, {"order":
            // 2.5} yields order 2.5, start and end times 0, both flags false and the remaining
            // fields null.
            double order = this.defaultOrder;
            String cover = this.defaultCover;
            PlayerBasic league = this.defaultLeague;
            String trophyIcon = this.defaultTrophyIcon;
            long startTime = this.defaultStartTime;
            long endTime = this.defaultEndTime;
            boolean trend = this.defaultIsTrend;
            boolean followable = this.defaultIsFollowable;
            String season = this.defaultSeason;
            String week = this.defaultWeek;
            while (true) {
                final boolean hasNext = jsonReader.hasNext();
                if (!hasNext) {
                    break;
                }
                // If a key appears more than once, the last non-null occurrence wins.
                final String nextName = jsonReader.nextName();
                // A null value leaves the default in place
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "order": {
                            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                            if (doubleAdapter == null) {
                                doubleAdapter = this.gson.getAdapter(Double.class);
                                this.doubleAdapter = doubleAdapter;
                            }
                            // The cast unboxes the Double. Null tokens were consumed above, so the
                            // adapter returns a value here rather than null.
                            order = (double) doubleAdapter.read(jsonReader);
                            continue;
                        }
                        case "cover": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            cover = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "league": {
                            TypeAdapter<PlayerBasic> leagueAdapter = this.leagueAdapter;
                            if (leagueAdapter == null) {
                                leagueAdapter = this.gson.getAdapter(PlayerBasic.class);
                                this.leagueAdapter = leagueAdapter;
                            }
                            league = leagueAdapter.read(jsonReader);
                            continue;
                        }
                        case "trophy_icon": {
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            trophyIcon = stringAdapter2.read(jsonReader);
                            continue;
                        }
                        case "start_time": {
                            TypeAdapter<Long> longAdapter = this.longAdapter;
                            if (longAdapter == null) {
                                longAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longAdapter;
                            }
                            // Gson's Long adapter is used for both times. A JSON number that does
                            // not fit a long, such as 1.5, makes the read fail with an exception
                            // instead of being rounded.
                            startTime = (long) longAdapter.read(jsonReader);
                            continue;
                        }
                        case "end_time": {
                            TypeAdapter<Long> longAdapter2 = this.longAdapter;
                            if (longAdapter2 == null) {
                                longAdapter2 = this.gson.getAdapter(Long.class);
                                this.longAdapter = longAdapter2;
                            }
                            endTime = (long) longAdapter2.read(jsonReader);
                            continue;
                        }
                        case "is_trend": {
                            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            // The result is unboxed into the local named trend, which becomes the
                            // isTrend argument of SeasonEvent.
                            trend = (boolean) booleanAdapter.read(jsonReader);
                            continue;
                        }
                        case "is_followable": {
                            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
                            if (booleanAdapter2 == null) {
                                booleanAdapter2 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter2;
                            }
                            // Stored in followable, which becomes the isFollowable argument. The
                            // local names drop the "is" prefix that the keys and setters use.
                            followable = (boolean) booleanAdapter2.read(jsonReader);
                            continue;
                        }
                        case "season": {
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            season = stringAdapter3.read(jsonReader);
                            continue;
                        }
                        case "week": {
                            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                            if (stringAdapter4 == null) {
                                stringAdapter4 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter4;
                            }
                            week = stringAdapter4.read(jsonReader);
                            continue;
                        }
                        // Keys outside the ten known names are skipped whole, including nested
                        // objects or arrays, so the loop stays on name and value pairs.
                        default:
                            jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The argument order must match the SeasonEvent constructor and the TrophyCard
            // constructor above: order, cover, league, trophy icon, start, end, trend, followable,
            // season, week. No field is checked before construction.
            return new SeasonEvent(order, cover, league, trophyIcon, startTime, endTime, trend, followable, season, week);
        }

        /**
         * Each setter returns the same adapter for chaining. It only changes what later read calls
         * fall back to, and write never consults it.
         */
        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultOrder(final double defaultOrder) {
            this.defaultOrder = defaultOrder;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultCover(final String defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultLeague(final PlayerBasic defaultLeague) {
            this.defaultLeague = defaultLeague;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultTrophyIcon(final String defaultTrophyIcon) {
            this.defaultTrophyIcon = defaultTrophyIcon;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultStartTime(final long defaultStartTime) {
            this.defaultStartTime = defaultStartTime;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultEndTime(final long defaultEndTime) {
            this.defaultEndTime = defaultEndTime;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultIsTrend(final boolean defaultIsTrend) {
            this.defaultIsTrend = defaultIsTrend;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultIsFollowable(final boolean defaultIsFollowable) {
            this.defaultIsFollowable = defaultIsFollowable;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultSeason(final String defaultSeason) {
            this.defaultSeason = defaultSeason;
            return this;
        }

        @SuppressWarnings("all")
        public TrophyCard.TrophyCardTypeAdapter setDefaultWeek(final String defaultWeek) {
            this.defaultWeek = defaultWeek;
            return this;
        }
    }
}
