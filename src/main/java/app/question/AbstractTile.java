/*
 * Converts question-target objects to and from JSON with Gson's streaming API. The nested
 * adapter's write emits one object with thirteen keys, mostly compact codes such as "tt" and
 * "e_a". Its read accepts those codes and, for most fields, a longer spelled-out name too, so its
 * own output reads back. Nested values are handed to adapters fetched from the supplied Gson on
 * first use and cached in volatile fields that write and read share. A key that is absent or holds
 * JSON null falls back to a default set through chained setters, and every read result is built as
 * a ParcelableQuestionsTarget.
 */
package app.question;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.quiz.Answer;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Declares no state of its own: the constructor forwards all thirteen values unchanged and in the
 * same order to AllQuestionsTarget, and the class hosts the nested TileTypeAdapter.
 */
abstract class AbstractTile extends AllQuestionsTarget {

    AbstractTile(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, Answer dorteRoUserScore) {
        super(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom, refreshInterval, dorteRoUserScore);
    }

    /**
     * Write accepts any QuestionsTarget and uses only its accessors, but read always builds a
     * ParcelableQuestionsTarget, so a value written from another subtype comes back as that
     * concrete class. An instance holds mutable defaults, so calling its setters changes every
     * later read made through that instance.
     */
    public static final class TileTypeAdapter extends TypeAdapter<QuestionsTarget> {
        /**
         * The only source of delegate adapters; the constructor looks nothing up, and each type is
         * fetched the first time a field of that type is written or read.
         */
        private final Gson gson;
        /**
         * Cached delegates, filled lazily from gson. Being volatile, a reference stored by one
         * thread is visible to others; if two threads hit the first use together, both may call
         * getAdapter and the later store wins. stringAdapter serves title, color, backColor, id
         * and url, and atomAdapter serves both atom and networkAtom.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Encodes the value written and read under the key "dorteRoUserScore".
         */
        private volatile TypeAdapter<Answer> quizQuestionUserScoreAdapter;
        /**
         * Fallbacks copied into the locals at the start of every read, before any key is parsed.
         * These are plain fields, not volatile. The same object reference is passed into every
         * result that falls back to it, so for example one defaultOptions list would be shared by
         * all those results.
         */
        private String defaultTitle = null;
        private String defaultColor = null;
        private String defaultBackColor = null;
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUrl = null;
        private Atom defaultNetworkAtom = null;
        private Integer defaultRefreshInterval = null;
        private Answer defaultQuizQuestionUserScore = null;

        /**
         * How ads, atoms, page elements, flags, answers and the list of options are encoded is
         * decided by the adapters this Gson returns.
         */
        public TileTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, QuestionsTarget value) throws IOException {
            // A null target becomes a JSON null literal rather than an empty object, and read
            // turns that literal back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys are emitted in a fixed order. A null accessor produces nullValue for its key
            // instead of calling a delegate, so no delegate is ever handed null.
            out.beginObject();
            out.name("tt");
            if (value.title() == null) {
                out.nullValue();
            } else {
                // The volatile field is read once into a local so that the null check and the
                // write use the same reference; the first string field fetches the adapter and
                // caches it for all later string fields.
                TypeAdapter<String> strategy = stringAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(String.class);
                    stringAdapter = strategy;
                }
                strategy.write(out, value.title());
            }
            out.name("tc");
            if (value.color() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> strategy = stringAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(String.class);
                    stringAdapter = strategy;
                }
                strategy.write(out, value.color());
            }
            // The back color is written as "t_bc"; read also accepts it under "back_color".
            out.name("t_bc");
            if (value.backColor() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> strategy = stringAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(String.class);
                    stringAdapter = strategy;
                }
                strategy.write(out, value.backColor());
            }
            // ads has one key only, "ads", with no compact or long alias on read.
            out.name("ads");
            if (value.ads() == null) {
                out.nullValue();
            } else {
                TypeAdapter<AdLoader> strategy = adsAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(AdLoader.class);
                    adsAdapter = strategy;
                }
                strategy.write(out, value.ads());
            }
            // These five fields use "e_"-prefixed keys; read also accepts the plain names "atom",
            // "id", "target", "flags" and "options".
            out.name("e_a");
            if (value.atom() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Atom> strategy = atomAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(Atom.class);
                    atomAdapter = strategy;
                }
                strategy.write(out, value.atom());
            }
            out.name("e_i");
            if (value.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> strategy = stringAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(String.class);
                    stringAdapter = strategy;
                }
                strategy.write(out, value.id());
            }
            out.name("e_t");
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> strategy = targetAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(PageElement.class);
                    targetAdapter = strategy;
                }
                strategy.write(out, value.target());
            }
            out.name("e_f");
            if (value.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> strategy = flagsAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(Flags.class);
                    flagsAdapter = strategy;
                }
                strategy.write(out, value.flags());
            }
            out.name("e_o");
            if (value.options() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> strategy = optionsAdapter;
                if (strategy == null) {
                    // getParameterized returns a wildcard TypeToken, hence the unchecked cast;
                    // keeping PageElement as the element type means Gson picks its adapter for the
                    // List of PageElement rather than for a raw List.
                    strategy = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = strategy;
                }
                strategy.write(out, value.options());
            }
            // The url is written under the single letter "u"; read also accepts "url".
            out.name("u");
            if (value.url() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> strategy = stringAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(String.class);
                    stringAdapter = strategy;
                }
                strategy.write(out, value.url());
            }
            // networkAtom shares atomAdapter with atom, so both are encoded the same way.
            out.name("na");
            if (value.networkAtom() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Atom> strategy = atomAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(Atom.class);
                    atomAdapter = strategy;
                }
                strategy.write(out, value.networkAtom());
            }
            // refreshInterval goes through Gson's Integer adapter; read also accepts it as
            // "refresh_interval".
            out.name("ri");
            if (value.refreshInterval() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> strategy = integerAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(Integer.class);
                    integerAdapter = strategy;
                }
                strategy.write(out, value.refreshInterval());
            }
            // This key is the accessor's full name, with no compact form and no second spelling on
            // read.
            out.name("dorteRoUserScore");
            if (value.dorteRoUserScore() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Answer> strategy = quizQuestionUserScoreAdapter;
                if (strategy == null) {
                    strategy = gson.getAdapter(Answer.class);
                    quizQuestionUserScoreAdapter = strategy;
                }
                strategy.write(out, value.dorteRoUserScore());
            }
            out.endObject();
        }

        @Override
        public QuestionsTarget read(JsonReader in) throws IOException {
            // A top-level JSON null consumes the token and yields null without building an object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Every local starts from its configured default and is overwritten only when a
            // matching key is parsed, so a key that never appears keeps the default.
            String title = this.defaultTitle;
            String color = this.defaultColor;
            String backColor = this.defaultBackColor;
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String url = this.defaultUrl;
            Atom networkAtom = this.defaultNetworkAtom;
            Integer refreshInterval = this.defaultRefreshInterval;
            Answer dorteRoUserScore = this.defaultQuizQuestionUserScore;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null value is consumed and ignored, so it cannot clear a default: with
                // defaultUrl set, {"u":null} still yields that default url.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each long spelling and its compact code feed the same local, and a later key
                // overwrites an earlier one: {"title":"A","tt":"B"} gives title "B".
                switch (_name) {
                    case "title":
                    case "tt": {
                        TypeAdapter<String> strategy = stringAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(String.class);
                            stringAdapter = strategy;
                        }
                        title = strategy.read(in);
                        break;
                    }
                    case "color":
                    case "tc": {
                        TypeAdapter<String> strategy = stringAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(String.class);
                            stringAdapter = strategy;
                        }
                        color = strategy.read(in);
                        break;
                    }
                    case "back_color":
                    case "t_bc": {
                        TypeAdapter<String> strategy = stringAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(String.class);
                            stringAdapter = strategy;
                        }
                        backColor = strategy.read(in);
                        break;
                    }
                    case "ads": {
                        TypeAdapter<AdLoader> strategy = adsAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(AdLoader.class);
                            adsAdapter = strategy;
                        }
                        ads = strategy.read(in);
                        break;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> strategy = atomAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(Atom.class);
                            atomAdapter = strategy;
                        }
                        atom = strategy.read(in);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> strategy = stringAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(String.class);
                            stringAdapter = strategy;
                        }
                        id = strategy.read(in);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> strategy = targetAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(PageElement.class);
                            targetAdapter = strategy;
                        }
                        target = strategy.read(in);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> strategy = flagsAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(Flags.class);
                            flagsAdapter = strategy;
                        }
                        flags = strategy.read(in);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> strategy = optionsAdapter;
                        if (strategy == null) {
                            // Same unchecked cast and element type as in write, so the cached
                            // adapter is interchangeable between the two methods.
                            strategy = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = strategy;
                        }
                        options = strategy.read(in);
                        break;
                    }
                    case "url":
                    case "u": {
                        TypeAdapter<String> strategy = stringAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(String.class);
                            stringAdapter = strategy;
                        }
                        url = strategy.read(in);
                        break;
                    }
                    case "network_atom":
                    case "na": {
                        TypeAdapter<Atom> strategy = atomAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(Atom.class);
                            atomAdapter = strategy;
                        }
                        networkAtom = strategy.read(in);
                        break;
                    }
                    case "refresh_interval":
                    case "ri": {
                        TypeAdapter<Integer> strategy = integerAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(Integer.class);
                            integerAdapter = strategy;
                        }
                        refreshInterval = strategy.read(in);
                        break;
                    }
                    // Only the exact accessor name is matched here, which is also the key write
                    // emits.
                    case "dorteRoUserScore": {
                        TypeAdapter<Answer> strategy = quizQuestionUserScoreAdapter;
                        if (strategy == null) {
                            strategy = gson.getAdapter(Answer.class);
                            quizQuestionUserScoreAdapter = strategy;
                        }
                        dorteRoUserScore = strategy.read(in);
                        break;
                    }
                    default: {
                        // An unknown key is skipped together with its whole value, nested objects
                        // and arrays included, so extra keys do not stop parsing.
                        in.skipValue();
                        break;
                    }
                }
            }
            // The loop runs until hasNext is false, which leaves the reader at the closing brace
            // that endObject expects.
            in.endObject();
            // Arguments follow the constructor's order; misordering same-typed values such as
            // title and color would swap them silently.
            return new ParcelableQuestionsTarget(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom, refreshInterval, dorteRoUserScore);
        }

        /**
         * Each setter stores a fallback and returns this, so calls chain, e.g. new
         * TileTypeAdapter(gson).setDefaultTitle(t).setDefaultUrl(u). A value applies to reads that
         * start after the call, and null makes a missing key yield null, as it does before any
         * setter runs.
         */
        public AbstractTile.TileTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultBackColor(String defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public AbstractTile.TileTypeAdapter setDefaultNetworkAtom(Atom defaultNetworkAtom) {
            this.defaultNetworkAtom = defaultNetworkAtom;
            return this;
        }

        /**
         * The fallback for "ri" or "refresh_interval"; being an Integer, it can stay null rather
         * than zero.
         */
        public AbstractTile.TileTypeAdapter setDefaultRefreshInterval(Integer defaultRefreshInterval) {
            this.defaultRefreshInterval = defaultRefreshInterval;
            return this;
        }

        /**
         * Sets the fallback used when the "dorteRoUserScore" key is absent or null.
         */
        public AbstractTile.TileTypeAdapter setDefaultQuizQuestionUserScore(Answer defaultQuizQuestionUserScore) {
            this.defaultQuizQuestionUserScore = defaultQuizQuestionUserScore;
            return this;
        }

    }
}
