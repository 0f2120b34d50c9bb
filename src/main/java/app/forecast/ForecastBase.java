/*
 * Converts MedalForecastItem values to and from JSON objects with a Gson TypeAdapter nested in an
 * abstract base class that only forwards its constructor arguments. write emits twelve fields in a
 * fixed order, mostly under short keys, and hands each non-null value to an adapter that is
 * fetched from Gson on first use and cached in a field. read accepts either the long or the short
 * key for each field, starts every field from a configurable default, and builds a
 * MatchForecastValue. The cached adapters and the defaults live on one adapter instance and are
 * shared by all its calls, so the setters should run before reading.
 */
package app.forecast;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Abstract MedalForecastViewItem subtype that adds no fields or behavior; it hosts the nested Gson
 * adapter and a package-private constructor.
 */
abstract class ForecastBase extends MedalForecastViewItem {
    /**
     * Passes all twelve values, in the same order, straight to the superclass constructor.
     */
    ForecastBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Long date, MedalForecastItem.ForecastSplit userForecast, MedalForecastItem.Team homeTeam, MedalForecastItem.Team awayTeam, List<MedalForecastItem.Prediction> predictions, PageElement submitTarget) {
        super(ads, atom, id, target, flags, options, date, userForecast, homeTeam, awayTeam, predictions, submitTarget);
    }

    /**
     * Each instance holds two kinds of state: lazily filled adapter caches and per-field defaults
     * used by read. Ten cache fields serve twelve JSON fields because home and away team share
     * teamAdapter, and target and submit target share targetAdapter.
     */
    public static final class ForecastTypeAdapter extends TypeAdapter<MedalForecastItem> {
        /**
         * The cache fields are read and written without locking; volatile makes a stored adapter
         * visible to other threads, and if two threads race, both may call getAdapter and the
         * later store replaces the earlier.
         */
        private volatile TypeAdapter<MedalForecastItem.ForecastSplit> userForecastAdapter;
        private volatile TypeAdapter<MedalForecastItem.Team> teamAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<List<MedalForecastItem.Prediction>> predictionsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Long> dateAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Every nested adapter is looked up through this Gson on first use, so building this
         * adapter resolves no nested type.
         */
        private final Gson gson;
        /**
         * All defaults start as null, so with no setter called, a key that is missing or null in
         * the JSON gives a null constructor argument.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private Long defaultDate = null;
        private MedalForecastItem.ForecastSplit defaultUserForecast = null;
        private MedalForecastItem.Team defaultHomeTeam = null;
        private MedalForecastItem.Team defaultAwayTeam = null;
        private List<MedalForecastItem.Prediction> defaultPredictions = null;
        private PageElement defaultSubmitTarget = null;

        /**
         * Only stores the Gson; no adapter is resolved here.
         */
        public ForecastTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MedalForecastItem medalForecastItem) throws IOException {
            // A null item becomes a JSON null, which read turns back into null.
            if (medalForecastItem == null) {
                jsonWriter.nullValue();
                return;
            }
            // All twelve names are written on every call, null fields as JSON null; whether such
            // pairs appear in the output depends on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            // ads is the only key with no short form; read matches it under this same name.
            jsonWriter.name("ads");
            if (medalForecastItem.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is read once into a local, so the adapter checked for null is the one
                // used even if another thread stores into the field in between; the same pattern
                // repeats for every field below.
                TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, medalForecastItem.ads());
            }
            jsonWriter.name("e_a");
            if (medalForecastItem.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter2 = this.atomAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, medalForecastItem.atom());
            }
            jsonWriter.name("e_i");
            if (medalForecastItem.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.idAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.idAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, medalForecastItem.id());
            }
            jsonWriter.name("e_t");
            if (medalForecastItem.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter4 = this.targetAdapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, medalForecastItem.target());
            }
            jsonWriter.name("e_f");
            if (medalForecastItem.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter5 = this.flagsAdapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, medalForecastItem.flags());
            }
            jsonWriter.name("e_o");
            if (medalForecastItem.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> typeAdapter6 = this.optionsAdapter;
                if (typeAdapter6 == null) {
                    // getParameterized yields a TypeToken<?>, so getAdapter returns TypeAdapter<?>
                    // and needs this unchecked cast; the element type comes only from the token.
                    typeAdapter6 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, medalForecastItem.options());
            }
            jsonWriter.name("d");
            if (medalForecastItem.date() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> typeAdapter7 = this.dateAdapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(Long.class);
                    this.dateAdapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, medalForecastItem.date());
            }
            jsonWriter.name("uf");
            if (medalForecastItem.userForecast() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MedalForecastItem.ForecastSplit> typeAdapter8 = this.userForecastAdapter;
                if (typeAdapter8 == null) {
                    typeAdapter8 = this.gson.getAdapter(MedalForecastItem.ForecastSplit.class);
                    this.userForecastAdapter = typeAdapter8;
                }
                typeAdapter8.write(jsonWriter, medalForecastItem.userForecast());
            }
            jsonWriter.name("ht");
            if (medalForecastItem.homeTeam() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MedalForecastItem.Team> typeAdapter9 = this.teamAdapter;
                if (typeAdapter9 == null) {
                    typeAdapter9 = this.gson.getAdapter(MedalForecastItem.Team.class);
                    this.teamAdapter = typeAdapter9;
                }
                typeAdapter9.write(jsonWriter, medalForecastItem.homeTeam());
            }
            jsonWriter.name("at");
            if (medalForecastItem.awayTeam() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares teamAdapter with the home team, so the cache filled above is normally
                // reused here.
                TypeAdapter<MedalForecastItem.Team> typeAdapter10 = this.teamAdapter;
                if (typeAdapter10 == null) {
                    typeAdapter10 = this.gson.getAdapter(MedalForecastItem.Team.class);
                    this.teamAdapter = typeAdapter10;
                }
                typeAdapter10.write(jsonWriter, medalForecastItem.awayTeam());
            }
            jsonWriter.name("p");
            if (medalForecastItem.predictions() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MedalForecastItem.Prediction>> typeAdapter11 = this.predictionsAdapter;
                if (typeAdapter11 == null) {
                    typeAdapter11 = (TypeAdapter<List<MedalForecastItem.Prediction>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MedalForecastItem.Prediction.class));
                    this.predictionsAdapter = typeAdapter11;
                }
                typeAdapter11.write(jsonWriter, medalForecastItem.predictions());
            }
            jsonWriter.name("st");
            if (medalForecastItem.submitTarget() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares targetAdapter with e_t, so the adapter cached for the target is normally
                // reused.
                TypeAdapter<PageElement> typeAdapter12 = this.targetAdapter;
                if (typeAdapter12 == null) {
                    typeAdapter12 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = typeAdapter12;
                }
                typeAdapter12.write(jsonWriter, medalForecastItem.submitTarget());
            }
            // Closes the object after the last key, st; every key written here is matched by read,
            // so output of write reads back.
            jsonWriter.endObject();
        }

        @Override
        public MedalForecastItem read(JsonReader jsonReader) throws IOException {
            // Consumes the null token so the reader is positioned after it, matching the JSON null
            // that write emits for a null item.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals take the defaults as they stand at the start of this call, so a setter called
            // later affects only later reads; the default object itself is what reaches the
            // constructor when its key is absent.
            AdLoader adLoader = this.defaultAds;
            Atom atom = this.defaultAtom;
            String str = this.defaultId;
            PageElement pageElement = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> list = this.defaultOptions;
            Long l = this.defaultDate;
            MedalForecastItem.ForecastSplit forecastSplit = this.defaultUserForecast;
            MedalForecastItem.Team team = this.defaultHomeTeam;
            MedalForecastItem.Team team2 = this.defaultAwayTeam;
            List<MedalForecastItem.Prediction> list2 = this.defaultPredictions;
            PageElement pageElement2 = this.defaultSubmitTarget;
            // When a field appears twice, under the same or the other key, the later value wins:
            // {"e_i":"a","id":"b"} yields the id "b", since both keys hit the same case.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null is consumed but not stored, so the field keeps its default; with
                // setDefaultDate(5L), {"d":null} still gives date 5, and an explicit null can
                // never clear a non-null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Both the long and the short key are accepted for each field
                    switch (nextName) {
                        // Unlike every other field, ads has the single key ads.
                        case "ads":
                            TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = typeAdapter;
                            }
                            adLoader = typeAdapter.read(jsonReader);
                            break;
                        case "atom":
                        case "e_a":
                            TypeAdapter<Atom> typeAdapter2 = this.atomAdapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = typeAdapter2;
                            }
                            atom = typeAdapter2.read(jsonReader);
                            break;
                        case "id":
                        case "e_i":
                            TypeAdapter<String> typeAdapter3 = this.idAdapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(String.class);
                                this.idAdapter = typeAdapter3;
                            }
                            str = typeAdapter3.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            TypeAdapter<PageElement> typeAdapter4 = this.targetAdapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = typeAdapter4;
                            }
                            pageElement = typeAdapter4.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            TypeAdapter<Flags> typeAdapter5 = this.flagsAdapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = typeAdapter5;
                            }
                            flags = typeAdapter5.read(jsonReader);
                            break;
                        case "options":
                        case "e_o":
                            TypeAdapter<List<PageElement>> typeAdapter6 = this.optionsAdapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = typeAdapter6;
                            }
                            list = typeAdapter6.read(jsonReader);
                            break;
                        case "date":
                        case "d":
                            TypeAdapter<Long> typeAdapter7 = this.dateAdapter;
                            if (typeAdapter7 == null) {
                                typeAdapter7 = this.gson.getAdapter(Long.class);
                                this.dateAdapter = typeAdapter7;
                            }
                            l = typeAdapter7.read(jsonReader);
                            break;
                        case "user_forecast":
                        case "uf":
                            TypeAdapter<MedalForecastItem.ForecastSplit> typeAdapter8 = this.userForecastAdapter;
                            if (typeAdapter8 == null) {
                                typeAdapter8 = this.gson.getAdapter(MedalForecastItem.ForecastSplit.class);
                                this.userForecastAdapter = typeAdapter8;
                            }
                            forecastSplit = typeAdapter8.read(jsonReader);
                            break;
                        case "home_team":
                        case "ht":
                            TypeAdapter<MedalForecastItem.Team> typeAdapter9 = this.teamAdapter;
                            if (typeAdapter9 == null) {
                                typeAdapter9 = this.gson.getAdapter(MedalForecastItem.Team.class);
                                this.teamAdapter = typeAdapter9;
                            }
                            team = typeAdapter9.read(jsonReader);
                            break;
                        case "away_team":
                        case "at":
                            // Same shared teamAdapter as the home team case.
                            TypeAdapter<MedalForecastItem.Team> typeAdapter10 = this.teamAdapter;
                            if (typeAdapter10 == null) {
                                typeAdapter10 = this.gson.getAdapter(MedalForecastItem.Team.class);
                                this.teamAdapter = typeAdapter10;
                            }
                            team2 = typeAdapter10.read(jsonReader);
                            break;
                        case "predictions":
                        case "p":
                            TypeAdapter<List<MedalForecastItem.Prediction>> typeAdapter11 = this.predictionsAdapter;
                            if (typeAdapter11 == null) {
                                typeAdapter11 = (TypeAdapter<List<MedalForecastItem.Prediction>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MedalForecastItem.Prediction.class));
                                this.predictionsAdapter = typeAdapter11;
                            }
                            list2 = typeAdapter11.read(jsonReader);
                            break;
                        case "submit_target":
                        case "st":
                            // Same shared targetAdapter as the target case; the two fields still
                            // keep separate defaults.
                            TypeAdapter<PageElement> typeAdapter12 = this.targetAdapter;
                            if (typeAdapter12 == null) {
                                typeAdapter12 = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = typeAdapter12;
                            }
                            pageElement2 = typeAdapter12.read(jsonReader);
                            break;
                        // Unknown keys are skipped together with their whole value, nested objects
                        // and arrays included, so extra fields do not break parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Must follow the loop so the reader leaves this object fully consumed for the caller.
            jsonReader.endObject();
            // No field is checked here; nulls pass through as they are. The declared result is
            // MedalForecastItem, but every non-null result is a MatchForecastValue.
            return new MatchForecastValue(adLoader, atom, str, pageElement, flags, list, l, forecastSplit, team, team2, list2, pageElement2);
        }

        /**
         * Each setter returns this for chaining and changes state that every later read on this
         * instance uses.
         */
        public ForecastTypeAdapter setDefaultAds(AdLoader adLoader) {
            this.defaultAds = adLoader;
            return this;
        }

        public ForecastTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ForecastTypeAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        public ForecastTypeAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }

        public ForecastTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public ForecastTypeAdapter setDefaultOptions(List<PageElement> list) {
            this.defaultOptions = list;
            return this;
        }

        public ForecastTypeAdapter setDefaultDate(Long l) {
            this.defaultDate = l;
            return this;
        }

        public ForecastTypeAdapter setDefaultUserForecast(MedalForecastItem.ForecastSplit forecastSplit) {
            this.defaultUserForecast = forecastSplit;
            return this;
        }

        public ForecastTypeAdapter setDefaultHomeTeam(MedalForecastItem.Team team) {
            this.defaultHomeTeam = team;
            return this;
        }

        public ForecastTypeAdapter setDefaultAwayTeam(MedalForecastItem.Team team) {
            this.defaultAwayTeam = team;
            return this;
        }

        public ForecastTypeAdapter setDefaultPredictions(List<MedalForecastItem.Prediction> list) {
            this.defaultPredictions = list;
            return this;
        }

        /**
         * Sets only the submit target default; defaultTarget is independent, even though both
         * fields share one adapter.
         */
        public ForecastTypeAdapter setDefaultSubmitTarget(PageElement pageElement) {
            this.defaultSubmitTarget = pageElement;
            return this;
        }
    }
}
