/*
 * Turns forecast match rows to and from JSON through Gson, alongside an abstract row type that
 * only forwards its thirteen parts to its parent. The nested adapter writes each part under a
 * short key and reads either that short key or a long name back into local values. Those locals
 * start from configurable defaults, are overwritten as keys arrive, and end up in a new
 * ParcelableCoverForecastMatchRow. Delegate adapters for each part's type are fetched from the
 * shared Gson on first use and cached in fields that both write and read reuse.
 */
package app.forecast.view;

import app.target.PageElement;
import app.flag.Flags;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * Abstract, so rows exist only as subclasses. The constructor passes all thirteen parts, in order,
 * to CoverForecastMatchRow.
 */
abstract class ForecastMatchItem extends CoverForecastMatchRow {

    ForecastMatchItem(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec cover, TextEntity date, TextEntity result, PageElement status, TextEntity homeName, TextEntity awayName, ImageSpec homeIcon, ImageSpec awayIcon) {
        super(atom, id, target, flags, options, cover, date, result, status, homeName, awayName, homeIcon, awayIcon);
    }

    /**
     * Gson adapter for CoverForecastMatchRowBase. Its fallback values and cached delegates live on
     * the instance, so every write and read through one adapter shares them.
     */
    public static final class ForecastMatchTypeAdapter extends TypeAdapter<CoverForecastMatchRowBase> {

        /**
         * Fallbacks for each part. read starts from these, and they stay in place whenever a key
         * is absent or holds JSON null. All start as null until a setter changes them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultCover = null;
        private TextEntity defaultDate = null;
        private TextEntity defaultResult = null;
        private PageElement defaultStatus = null;
        private TextEntity defaultHomeName = null;
        private TextEntity defaultAwayName = null;
        private ImageSpec defaultHomeIcon = null;
        private ImageSpec defaultAwayIcon = null;
        /**
         * Delegates are fetched lazily from gson and kept for later calls. One cache serves
         * several parts of the same type: textAdapter serves date, result, homeName and awayName,
         * and imageAdapter serves cover and both icons. targetAdapter serves target and status.
         * volatile makes a stored adapter visible to other threads. Two threads racing here may
         * both fetch one, and the last store is kept.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private final Gson gson;

        /**
         * No delegate is fetched here; each one is looked up on the first write or read that needs
         * it.
         */
        public ForecastMatchTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter changes the fallback for all later reads on this adapter and returns the
         * adapter for chaining. For example, after setDefaultId("none"), reading an object with
         * neither e_i nor id yields id "none".
         */
        public ForecastMatchTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultCover(ImageSpec cover) {
            this.defaultCover = cover;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultDate(TextEntity date) {
            this.defaultDate = date;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultResult(TextEntity result) {
            this.defaultResult = result;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultStatus(PageElement status) {
            this.defaultStatus = status;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultHomeName(TextEntity homeName) {
            this.defaultHomeName = homeName;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultAwayName(TextEntity awayName) {
            this.defaultAwayName = awayName;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultHomeIcon(ImageSpec homeIcon) {
            this.defaultHomeIcon = homeIcon;
            return this;
        }

        public ForecastMatchTypeAdapter setDefaultAwayIcon(ImageSpec awayIcon) {
            this.defaultAwayIcon = awayIcon;
            return this;
        }

        @Override
        public void write(JsonWriter out, CoverForecastMatchRowBase object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("e_a");
            if (object.atom() == null) {
                out.nullValue();
            } else {
                // Read the volatile field once into a local, so the null check and the write use
                // the same adapter.
                TypeAdapter<Atom> adapter = this.atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = adapter;
                }
                adapter.write(out, object.atom());
            }
            out.name("e_i");
            if (object.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(out, object.id());
            }
            out.name("e_t");
            if (object.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = this.targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter;
                }
                adapter.write(out, object.target());
            }
            out.name("e_f");
            if (object.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> adapter = this.flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter;
                }
                adapter.write(out, object.flags());
            }
            out.name("e_o");
            if (object.options() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized returns a wildcard token, so this unchecked cast
                    // is what yields a List<PageElement> adapter.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = adapter;
                }
                adapter.write(out, object.options());
            }
            // The remaining keys have no e_ prefix (c, d, r, s, hn, an, hi, ai). read maps each of
            // them back along with its long form.
            out.name("c");
            if (object.cover() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = this.imageAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = adapter;
                }
                adapter.write(out, object.cover());
            }
            out.name("d");
            if (object.date() == null) {
                out.nullValue();
            } else {
                // date, result and both team names share textAdapter, so whichever of them is
                // written first fills the cache for the rest.
                TypeAdapter<TextEntity> adapter = this.textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = adapter;
                }
                adapter.write(out, object.date());
            }
            out.name("r");
            if (object.result() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = this.textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = adapter;
                }
                adapter.write(out, object.result());
            }
            out.name("s");
            if (object.status() == null) {
                out.nullValue();
            } else {
                // status is a PageElement like target, so it reuses targetAdapter.
                TypeAdapter<PageElement> adapter = this.targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter;
                }
                adapter.write(out, object.status());
            }
            out.name("hn");
            if (object.homeName() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = this.textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = adapter;
                }
                adapter.write(out, object.homeName());
            }
            out.name("an");
            if (object.awayName() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = this.textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = adapter;
                }
                adapter.write(out, object.awayName());
            }
            out.name("hi");
            if (object.homeIcon() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = this.imageAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = adapter;
                }
                adapter.write(out, object.homeIcon());
            }
            out.name("ai");
            if (object.awayIcon() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = this.imageAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = adapter;
                }
                adapter.write(out, object.awayIcon());
            }
            out.endObject();
        }

        @Override
        public CoverForecastMatchRowBase read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Seeding every local from the defaults makes a missing key keep its configured
            // fallback.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ImageSpec cover = defaultCover;
            TextEntity date = defaultDate;
            TextEntity result = defaultResult;
            PageElement status = defaultStatus;
            TextEntity homeName = defaultHomeName;
            TextEntity awayName = defaultAwayName;
            ImageSpec homeIcon = defaultHomeIcon;
            ImageSpec awayIcon = defaultAwayIcon;
            // Keys may arrive in any order. If a key repeats, or both short and long forms appear
            // (e_i and then id), the later value wins because each case just overwrites its local.
            while (in.hasNext()) {
                final String _name = in.nextName();
                // A JSON null is consumed and ignored for every key, known or not, so it never
                // clears a default. With setDefaultId("x"), {"e_i":null} still reads id "x".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    // Each case accepts the short name that write emits and a long name. So
                    // write's own output reads back, and so does input that uses the long names.
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> adapter = this.atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = adapter;
                        }
                        atom = adapter.read(in);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        id = adapter.read(in);
                        break;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> adapter = this.targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = adapter;
                        }
                        target = adapter.read(in);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> adapter = this.flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = adapter;
                        }
                        flags = adapter.read(in);
                        break;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = adapter;
                        }
                        options = adapter.read(in);
                        break;
                    }
                    case "c":
                    case "cover": {
                        TypeAdapter<ImageSpec> adapter = this.imageAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = adapter;
                        }
                        cover = adapter.read(in);
                        break;
                    }
                    case "d":
                    case "date": {
                        TypeAdapter<TextEntity> adapter = this.textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = adapter;
                        }
                        date = adapter.read(in);
                        break;
                    }
                    case "r":
                    case "result": {
                        TypeAdapter<TextEntity> adapter = this.textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = adapter;
                        }
                        result = adapter.read(in);
                        break;
                    }
                    case "s":
                    case "status": {
                        // Shares targetAdapter with target, since both are PageElement.
                        TypeAdapter<PageElement> adapter = this.targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = adapter;
                        }
                        status = adapter.read(in);
                        break;
                    }
                    // The team fields' long names use underscores: home_name, away_name, home_icon
                    // and away_icon.
                    case "hn":
                    case "home_name": {
                        TypeAdapter<TextEntity> adapter = this.textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = adapter;
                        }
                        homeName = adapter.read(in);
                        break;
                    }
                    case "an":
                    case "away_name": {
                        TypeAdapter<TextEntity> adapter = this.textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = adapter;
                        }
                        awayName = adapter.read(in);
                        break;
                    }
                    case "hi":
                    case "home_icon": {
                        TypeAdapter<ImageSpec> adapter = this.imageAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = adapter;
                        }
                        homeIcon = adapter.read(in);
                        break;
                    }
                    case "ai":
                    case "away_icon": {
                        TypeAdapter<ImageSpec> adapter = this.imageAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = adapter;
                        }
                        awayIcon = adapter.read(in);
                        break;
                    }
                    // An unknown key's value is skipped whole, nested objects included, so extra
                    // fields don't stop parsing.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // The result is a ParcelableCoverForecastMatchRow whatever subtype was written. Its
            // arguments follow the constructor's parameter order.
            return new ParcelableCoverForecastMatchRow(
                    atom, id, target,
                    flags, options, cover,
                    date, result, status,
                    homeName, awayName, homeIcon,
                    awayIcon);
        }
    }
}
