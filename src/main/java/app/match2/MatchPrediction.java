/*
 * Converts match-outcome records to and from JSON with Gson. The abstract class itself only
 * forwards its eleven values to HeadToHeadValue. The nested adapter writes a MatchResult as one
 * object with a fixed key for each field. To read one back, it starts each field from a
 * configurable default, overwrites it with every non-null value found under a known key, and then
 * builds a ParcelableBetOffer. Delegate adapters are fetched lazily from the shared Gson and
 * cached in volatile fields used by both write and read: the three Integer fields share one cache,
 * and id and title share another for String.
 */
package app.match2;

import app.ads4.AdLoader;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.core.atom.Atom;
import app.target.PageElement;
import app.flag.Flags;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state of its own; the constructor passes all eleven arguments unchanged, and in the
 * same order, to HeadToHeadValue.
 */
abstract class MatchPrediction extends HeadToHeadValue {
    MatchPrediction(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Integer homeTeamWin, Integer draw, Integer awayTeamWin, String title, Long date) {
        super(ads, atom, id, target, flags, options, homeTeamWin, draw, awayTeamWin, title, date);
    }

    /**
     * Gson adapter for MatchResult values. Serializing reads the MatchResult accessors, while any
     * non-null result of deserializing is always a ParcelableBetOffer, so a round trip yields that
     * concrete type whatever was written.
     */
    public static final class MatchPredictionAdapter extends com.google.gson.TypeAdapter<MatchResult> {
        /**
         * Lazily filled caches of delegate adapters. Because they are volatile, an adapter cached
         * by one thread is visible to others. If two threads race, the getAdapter lookup is only
         * repeated, and each thread uses the adapter it fetched.
         */
        private volatile com.google.gson.TypeAdapter<Long> dateAdapter;
        private volatile com.google.gson.TypeAdapter<PageElement> targetAdapter;
        private volatile com.google.gson.TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter;
        private volatile com.google.gson.TypeAdapter<AdLoader> adsAdapter;
        /**
         * Shared by id and title, which both serialize as String.
         */
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;
        /**
         * Shared by homeTeamWin, draw and awayTeamWin, which all serialize as Integer.
         */
        private volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        private volatile com.google.gson.TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile com.google.gson.TypeAdapter<Flags> flagsAdapter;
        /**
         * Source of every delegate adapter; supplied once at construction and never replaced.
         */
        private final com.google.gson.Gson gson;
        /**
         * Fallback values for read. A field whose key is absent, or whose value is JSON null,
         * comes back with the default held here, which stays null unless a setDefault method was
         * called. These fields are not volatile, so set them before the adapter is used from other
         * threads.
         */
        private AdLoader defaultAds = null;
        private com.lanravia.universe.core.atom.Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private Integer defaultHomeTeamWin = null;
        private Integer defaultDraw = null;
        private Integer defaultAwayTeamWin = null;
        private String defaultTitle = null;
        private Long defaultDate = null;

        /**
         * Only stores the Gson instance; no delegate adapter is resolved until the first field of
         * its type is written or read.
         */
        public MatchPredictionAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits one JSON object with keys in a fixed order: ads, e_a, e_i, e_t, e_f, e_o,
         * home_team_win, draw, away_team_win, title, date. A null field is written as nullValue
         * under its key, and whether that pair appears in the output depends on the writer's
         * serializeNulls setting.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(com.google.gson.stream.JsonWriter jsonWriter, MatchResult object) throws IOException {
            // A null record becomes a bare JSON null rather than an empty object, and read turns
            // that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the volatile field into a local once, so the null check and the write use
                // the same adapter even if another thread fills the cache in between.
                com.google.gson.TypeAdapter<AdLoader> adAdapter = this.adsAdapter;
                if (adAdapter == null) {
                    adAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adAdapter;
                }
                adAdapter.write(jsonWriter, object.ads());
            }
            // Most keys are written in their short e_ form; read accepts these as well as the long
            // names, so output from this method reads back fully.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<com.lanravia.universe.core.atom.Atom> a_Adapter = this.atomAdapter;
                if (a_Adapter == null) {
                    a_Adapter = this.gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                    this.atomAdapter = a_Adapter;
                }
                a_Adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> iAdapter = this.stringAdapter;
                if (iAdapter == null) {
                    iAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = iAdapter;
                }
                iAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<PageElement> tAdapter = this.targetAdapter;
                if (tAdapter == null) {
                    tAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = tAdapter;
                }
                tAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<Flags> flags_Adapter = this.flagsAdapter;
                if (flags_Adapter == null) {
                    flags_Adapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flags_Adapter;
                }
                flags_Adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<List<PageElement>> oAdapter = this.optionsAdapter;
                if (oAdapter == null) {
                    // TypeToken.getParameterized yields a TypeToken<?>, so getAdapter returns an
                    // adapter of unknown type. The cast, covered by the method's unchecked
                    // suppression, restores List<PageElement>, the type the token names.
                    oAdapter = (com.google.gson.TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = oAdapter;
                }
                oAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("home_team_win");
            if (object.homeTeamWin() == null) {
                jsonWriter.nullValue();
            } else {
                // One cached Integer adapter serves home_team_win, draw and away_team_win, so
                // whichever of the three is written first fills the cache for the other two.
                com.google.gson.TypeAdapter<Integer> winsAdapter = this.integerAdapter;
                if (winsAdapter == null) {
                    winsAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = winsAdapter;
                }
                winsAdapter.write(jsonWriter, object.homeTeamWin());
            }
            jsonWriter.name("draw");
            if (object.draw() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> drawsAdapter = this.integerAdapter;
                if (drawsAdapter == null) {
                    drawsAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = drawsAdapter;
                }
                drawsAdapter.write(jsonWriter, object.draw());
            }
            jsonWriter.name("away_team_win");
            if (object.awayTeamWin() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> lossesAdapter = this.integerAdapter;
                if (lossesAdapter == null) {
                    lossesAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = lossesAdapter;
                }
                lossesAdapter.write(jsonWriter, object.awayTeamWin());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                // title reuses the String adapter that id may already have cached.
                com.google.gson.TypeAdapter<String> str2Adapter = this.stringAdapter;
                if (str2Adapter == null) {
                    str2Adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = str2Adapter;
                }
                str2Adapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("date");
            if (object.date() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<Long> lADapter = this.dateAdapter;
                if (lADapter == null) {
                    lADapter = this.gson.getAdapter(Long.class);
                    this.dateAdapter = lADapter;
                }
                lADapter.write(jsonWriter, object.date());
            }
            jsonWriter.endObject();
        }

        /**
         * Reads one object into local variables, then builds the result. Keys may arrive in any
         * order, and a key that appears twice keeps its last non-null value.
         */
        @Override
        @SuppressWarnings("unchecked")
        public MatchResult read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields null; consuming the token leaves the
            // reader positioned after it for the caller.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its configured default, read fresh on every call, so changing
            // a default affects only reads that start afterwards.
            AdLoader ads = this.defaultAds;
            com.lanravia.universe.core.atom.Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            Integer homeTeamWin = this.defaultHomeTeamWin;
            Integer draw = this.defaultDraw;
            Integer awayTeamWin = this.defaultAwayTeamWin;
            String title = this.defaultTitle;
            Long date = this.defaultDate;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so the field keeps its default instead
                // of becoming null. For example, after setDefaultDraw(0), the input {"draw":null}
                // reads as draw 0.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case consumes exactly one value through its delegate adapter, which keeps
                // the reader aligned on the next name.
                switch (name) {
                    case "ads": {
                        com.google.gson.TypeAdapter<AdLoader> adAdapter = this.adsAdapter;
                        if (adAdapter == null) {
                            adAdapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adAdapter;
                        }
                        ads = adAdapter.read(jsonReader);
                        break;
                    }
                    // The long and short key forms fill the same field; if both appear, the later
                    // one wins.
                    case "atom":
                    case "e_a": {
                        com.google.gson.TypeAdapter<com.lanravia.universe.core.atom.Atom> a_Adapter = this.atomAdapter;
                        if (a_Adapter == null) {
                            a_Adapter = this.gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                            this.atomAdapter = a_Adapter;
                        }
                        atom = a_Adapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        com.google.gson.TypeAdapter<String> iAdapter = this.stringAdapter;
                        if (iAdapter == null) {
                            iAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = iAdapter;
                        }
                        id = iAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        com.google.gson.TypeAdapter<PageElement> tAdapter = this.targetAdapter;
                        if (tAdapter == null) {
                            tAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = tAdapter;
                        }
                        target = tAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        com.google.gson.TypeAdapter<Flags> flags_Adapter = this.flagsAdapter;
                        if (flags_Adapter == null) {
                            flags_Adapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flags_Adapter;
                        }
                        flags = flags_Adapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        com.google.gson.TypeAdapter<List<PageElement>> oAdapter = this.optionsAdapter;
                        if (oAdapter == null) {
                            oAdapter = (com.google.gson.TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = oAdapter;
                        }
                        options = oAdapter.read(jsonReader);
                        break;
                    }
                    // The three result counts accept only these long keys, which match what write
                    // emits.
                    case "home_team_win": {
                        com.google.gson.TypeAdapter<Integer> winsAdapter = this.integerAdapter;
                        if (winsAdapter == null) {
                            winsAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = winsAdapter;
                        }
                        homeTeamWin = winsAdapter.read(jsonReader);
                        break;
                    }
                    case "draw": {
                        com.google.gson.TypeAdapter<Integer> drawsAdapter = this.integerAdapter;
                        if (drawsAdapter == null) {
                            drawsAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = drawsAdapter;
                        }
                        draw = drawsAdapter.read(jsonReader);
                        break;
                    }
                    case "away_team_win": {
                        com.google.gson.TypeAdapter<Integer> lossesAdapter = this.integerAdapter;
                        if (lossesAdapter == null) {
                            lossesAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = lossesAdapter;
                        }
                        awayTeamWin = lossesAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        com.google.gson.TypeAdapter<String> titleAdapter = this.stringAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = titleAdapter;
                        }
                        title = titleAdapter.read(jsonReader);
                        break;
                    }
                    case "date": {
                        com.google.gson.TypeAdapter<Long> lADapter = this.dateAdapter;
                        if (lADapter == null) {
                            lADapter = this.gson.getAdapter(Long.class);
                            this.dateAdapter = lADapter;
                        }
                        date = lADapter.read(jsonReader);
                        break;
                    }
                    // For unrecognized keys the whole value is skipped, including nested objects
                    // or arrays, so extra input fields do not make the read fail.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Closes the object so the reader is positioned after it for whatever the caller reads
            // next.
            jsonReader.endObject();
            // ParcelableBetOffer receives the fields in the same order this class's constructor
            // takes them.
            return new ParcelableBetOffer(ads, atom, id, target, flags, options, homeTeamWin, draw, awayTeamWin, title, date);
        }

        /**
         * Each setter stores one default and returns this for chaining, e.g. new
         * MatchPredictionAdapter(gson).setDefaultTitle(t).setDefaultDate(d).
         */
        public MatchPredictionAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public MatchPredictionAdapter setDefaultAtom(com.lanravia.universe.core.atom.Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public MatchPredictionAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public MatchPredictionAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public MatchPredictionAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public MatchPredictionAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public MatchPredictionAdapter setDefaultHomeTeamWin(Integer defaultHomeTeamWin) {
            this.defaultHomeTeamWin = defaultHomeTeamWin;
            return this;
        }

        public MatchPredictionAdapter setDefaultDraw(Integer defaultDraw) {
            this.defaultDraw = defaultDraw;
            return this;
        }

        public MatchPredictionAdapter setDefaultAwayTeamWin(Integer defaultAwayTeamWin) {
            this.defaultAwayTeamWin = defaultAwayTeamWin;
            return this;
        }

        public MatchPredictionAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        /**
         * Passing null restores the plain behaviour of leaving an absent or null date as null.
         */
        public MatchPredictionAdapter setDefaultDate(Long defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }
    }

}
