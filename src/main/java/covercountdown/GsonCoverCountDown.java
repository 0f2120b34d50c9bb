/*
 * Adds a Gson TypeAdapter for CoverCountDown while forwarding construction unchanged to
 * CoverCountDownValue. write emits a JSON object with all eight keys under their short names,
 * writing JSON null for absent fields, and read accepts either the short or the long name for each
 * field except ads. Reading starts every field from a configurable default, overwrites it for each
 * non-null key found, skips unknown keys, and builds a ParcelableCoverCountDown, whose constructor
 * rejects a missing atom, flags or countDown. Delegate adapters for each field type are fetched
 * from Gson on first use and cached in volatile fields shared by write and read.
 */
package covercountdown;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Forwards all eight values unchanged; the field checks live in CoverCountDownValue.
 */
abstract class GsonCoverCountDown extends CoverCountDownValue {
    GsonCoverCountDown(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec cover, CountDownView countDown) {
        super(ads, atom, id, target, flags, options, cover, countDown);
    }

    /**
     * Holds, per field, a lazily filled delegate adapter and a default used when reading; neither
     * write nor read changes the defaults, so one instance can serve many reads and writes.
     */
    public static final class GsonCoverCountDownAdapter extends TypeAdapter<CoverCountDown> {
        /**
         * Volatile so that an adapter cached by one thread is visible to others; the default
         * beside it is not volatile and is read at the start of each read call.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private AdLoader defaultAds = null;

        private volatile TypeAdapter<Atom> atomAdapter;
        private Atom defaultAtom = null;

        private volatile TypeAdapter<String> idAdapter;
        private String defaultId = null;

        private volatile TypeAdapter<PageElement> targetAdapter;
        private PageElement defaultTarget = null;

        private volatile TypeAdapter<Flags> flagsAdapter;
        private Flags defaultFlags = null;

        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private List<PageElement> defaultOptions = null;

        private volatile TypeAdapter<ImageSpec> coverAdapter;
        private ImageSpec defaultCover = null;

        private volatile TypeAdapter<CountDownView> countDownAdapter;
        private CountDownView defaultCountDown = null;

        /**
         * Source of every delegate adapter, consulted once per field type until that cache is
         * filled.
         */
        private final Gson gson;

        public GsonCoverCountDownAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CoverCountDown object) throws IOException {
            // A null object becomes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null, so the output always has eight
            // entries, in the order ads, e_a, e_i, e_t, e_f, e_o, c, cd.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile cache once into a local; if empty, asks Gson for the adapter
                // and stores it, so later calls skip the lookup. Two threads racing here may both
                // fetch, and the last store wins.
                TypeAdapter<AdLoader> ads_adapter = adsAdapter;
                if (ads_adapter == null) {
                    adsAdapter = ads_adapter = gson.getAdapter(AdLoader.class);
                }
                ads_adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<com.lanravia.universe.core.atom.Atom> atom_adapter = atomAdapter;
                if (atom_adapter == null) {
                    atomAdapter = atom_adapter = gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                }
                atom_adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> id_adapter = idAdapter;
                if (id_adapter == null) {
                    idAdapter = id_adapter = gson.getAdapter(String.class);
                }
                id_adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<app.target.PageElement> target_adapter = targetAdapter;
                if (target_adapter == null) {
                    targetAdapter = target_adapter = gson.getAdapter(app.target.PageElement.class);
                }
                target_adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<app.flag.Flags> flags_adapter = flagsAdapter;
                if (flags_adapter == null) {
                    flagsAdapter = flags_adapter = gson.getAdapter(app.flag.Flags.class);
                }
                flags_adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<app.target.PageElement>> options_adapter = optionsAdapter;
                if (options_adapter == null) {
                    // Built with TypeToken.getParameterized so Gson sees List<PageElement> rather
                    // than a raw List, which would make elements come back as Gson's generic map
                    // objects instead of PageElement.
                    @SuppressWarnings("unchecked") TypeToken<List<app.target.PageElement>> typeToken = (TypeToken<List<app.target.PageElement>>) TypeToken.getParameterized(List.class, app.target.PageElement.class);
                    optionsAdapter = options_adapter = gson.getAdapter(typeToken);
                }
                options_adapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("c");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<com.lanravia.universe.image.basic.ImageSpec> cover_adapter = coverAdapter;
                if (cover_adapter == null) {
                    coverAdapter = cover_adapter = gson.getAdapter(com.lanravia.universe.image.basic.ImageSpec.class);
                }
                cover_adapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("cd");
            if (object.countDown() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<com.fenvidor.smx.content.common.views.countdown.CountDownView> countDown_adapter = countDownAdapter;
                if (countDown_adapter == null) {
                    countDownAdapter = countDown_adapter = gson.getAdapter(com.fenvidor.smx.content.common.views.countdown.CountDownView.class);
                }
                countDown_adapter.write(jsonWriter, object.countDown());
            }
            jsonWriter.endObject();
        }

        @Override
        public CoverCountDown read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null rather than an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default, so a missing key keeps the default; with no
            // defaults set, all eight start null.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ImageSpec cover = defaultCover;
            CountDownView countDown = defaultCountDown;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and skipped, leaving the field at its default
                // instead of forcing null; e.g. {"e_i": null} after setDefaultId("x") reads id as
                // "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Long and short names share one case, so both are accepted; if the object repeats
                // a field under either name, the later value wins, e.g. {"atom": A1, "e_a": A2}
                // reads atom as A2. ads has only one name.
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> ads_adapter = adsAdapter;
                        if (ads_adapter == null) {
                            adsAdapter = ads_adapter = gson.getAdapter(AdLoader.class);
                        }
                        ads = ads_adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<com.lanravia.universe.core.atom.Atom> atom_adapter = atomAdapter;
                        if (atom_adapter == null) {
                            atomAdapter = atom_adapter = gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                        }
                        atom = atom_adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> id_adapter = idAdapter;
                        if (id_adapter == null) {
                            idAdapter = id_adapter = gson.getAdapter(String.class);
                        }
                        id = id_adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<app.target.PageElement> target_adapter = targetAdapter;
                        if (target_adapter == null) {
                            targetAdapter = target_adapter = gson.getAdapter(app.target.PageElement.class);
                        }
                        target = target_adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<app.flag.Flags> flags_adapter = flagsAdapter;
                        if (flags_adapter == null) {
                            flagsAdapter = flags_adapter = gson.getAdapter(app.flag.Flags.class);
                        }
                        flags = flags_adapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<app.target.PageElement>> options_adapter = optionsAdapter;
                        if (options_adapter == null) {
                            @SuppressWarnings("unchecked") TypeToken<List<app.target.PageElement>> typeToken = (TypeToken<List<app.target.PageElement>>) TypeToken.getParameterized(List.class, app.target.PageElement.class);
                            optionsAdapter = options_adapter = gson.getAdapter(typeToken);
                        }
                        options = options_adapter.read(jsonReader);
                        continue;
                    }
                    case "cover":
                    case "c": {
                        TypeAdapter<com.lanravia.universe.image.basic.ImageSpec> cover_adapter = coverAdapter;
                        if (cover_adapter == null) {
                            coverAdapter = cover_adapter = gson.getAdapter(com.lanravia.universe.image.basic.ImageSpec.class);
                        }
                        cover = cover_adapter.read(jsonReader);
                        continue;
                    }
                    case "count_down":
                    case "cd": {
                        TypeAdapter<com.fenvidor.smx.content.common.views.countdown.CountDownView> countDown_adapter = countDownAdapter;
                        if (countDown_adapter == null) {
                            countDownAdapter = countDown_adapter = gson.getAdapter(com.fenvidor.smx.content.common.views.countdown.CountDownView.class);
                        }
                        countDown = countDown_adapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key has its whole value skipped, nested objects included, so
                    // extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Required fields are checked here by the CoverCountDownValue constructor: if atom,
            // flags or countDown is still null after reading and no default covered it, a
            // NullPointerException such as "Null atom" escapes read, with atom checked first.
            return new ParcelableCoverCountDown(ads, atom, id, target, flags, options, cover, countDown);
        }

        /**
         * Sets the default value for [.ads} if the serialized JSON does not
         * have a value for 'ads'.
         */
        public GsonCoverCountDownAdapter setDefaultAds(AdLoader ads) {
            // The value is stored as is and placed into every object read afterwards that lacks
            // ads or has it null, so all such objects share this instance; returns the adapter for
            // chaining.
            defaultAds = ads;
            return this;
        }

        /**
         * Sets the default value for [.atom} if the serialized JSON does not
         * have a value for 'atom'.
         */
        public GsonCoverCountDownAdapter setDefaultAtom(Atom atom) {
            // Since atom is required, a default here lets input without atom read successfully
            // instead of failing with "Null atom".
            defaultAtom = atom;
            return this;
        }

        /**
         * Sets the default value for [.id} if the serialized JSON does not
         * have a value for 'id'.
         */
        public GsonCoverCountDownAdapter setDefaultId(String id) {
            defaultId = id;
            return this;
        }

        /**
         * Sets the default value for [.target} if the serialized JSON does not
         * have a value for 'target'.
         */
        public GsonCoverCountDownAdapter setDefaultTarget(PageElement target) {
            defaultTarget = target;
            return this;
        }

        /**
         * Sets the default value for [.flags} if the serialized JSON does not
         * have a value for 'flags'.
         */
        public GsonCoverCountDownAdapter setDefaultFlags(Flags flags) {
            // A default keeps input without flags from failing with "Null flags" when read.
            defaultFlags = flags;
            return this;
        }

        /**
         * Sets the default value for [.options} if the serialized JSON does not
         * have a value for 'options'.
         */
        public GsonCoverCountDownAdapter setDefaultOptions(List<PageElement> options) {
            // The same list instance becomes the options of every object read without options, so
            // they all share it.
            defaultOptions = options;
            return this;
        }

        /**
         * Sets the default value for [.cover} if the serialized JSON does not
         * have a value for 'cover'.
         */
        public GsonCoverCountDownAdapter setDefaultCover(ImageSpec cover) {
            defaultCover = cover;
            return this;
        }

        /**
         * Sets the default value for [.countDown} if the serialized JSON does not
         * have a value for 'countDown'.
         */
        public GsonCoverCountDownAdapter setDefaultCountDown(CountDownView countDown) {
            // A default keeps input without a count down from failing with "Null countDown" when
            // read.
            defaultCountDown = countDown;
            return this;
        }
    }
}
