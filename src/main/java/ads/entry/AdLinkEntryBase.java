/*
 * Converts AdLinkEntry values to and from JSON field by field. write always emits the same eight
 * keys in a fixed order and writes JSON null for any absent value. read starts from the
 * per-adapter defaults, overwrites each value whose key appears with a non-null value, and builds
 * a TextSlider from the result. Nested types are handled by adapters fetched from the shared Gson
 * on first use and kept in fields, so one adapter instance serves many calls. Defaults are set
 * through chained setters before reading.
 */
package ads.entry;

import app.ads4.AdLoader;
import app.flag.Flags;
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
 * Adds no fields; its constructor forwards all eight values to TextNews in the same order.
 */
abstract class AdLinkEntryBase extends TextNews {

    AdLinkEntryBase(AdLoader ads,
                           Atom atom,
                           String id,
                           PageElement target,
                           Flags flags,
                           List<PageElement> options,
                           String startText,
                           String endText) {
        super(ads,atom, id, target, flags, options,
                startText,
                endText);

    }

    @SuppressWarnings("unused")
    public static final class AdLinkEntryTypeAdapter extends TypeAdapter<AdLinkEntry> {
        /**
         * These are the starting values for read: a key that is missing from the JSON or holds
         * null leaves the matching default in the result. All start null, so without setters a
         * missing key yields a null value.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultStartText = null;
        private String defaultEndText = null;

        /**
         * These delegate adapters are looked up lazily. volatile makes a stored adapter visible to
         * other threads; if two threads race, each may call gson.getAdapter and one store replaces
         * the other, so at worst the lookup runs twice.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by id, startText and endText, since all three are plain strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;

        /**
         * Source of every delegate adapter; the instance passed in decides how AdLoader, Atom,
         * Flags and PageElement are written.
         */
        private final Gson gson;

        /**
         * Delegate adapters are not fetched here but on first use in write or read.
         */
        public AdLinkEntryTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, AdLinkEntry object) throws IOException {
            // A null entry becomes a bare JSON null rather than an empty object, which matches the
            // null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Write uses only the short keys ("ads" is its only name), so output that is read back
            // goes through the short-key cases.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Copy the volatile field to a local once, look the adapter up only if none is
                // cached yet, then store it for later calls; the same pattern repeats for every
                // field below.
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized yields a wildcard-typed token, so the cast is
                    // needed to get an adapter typed for List<PageElement>.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            // Start and end text reuse stringAdapter, so it is usually cached by now from id; if
            // id was null, the lookup happens here instead.
            jsonWriter.name("st");
            if (object.startText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.startText());
            }
            jsonWriter.name("et");
            if (object.endText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.endText());
            }
            jsonWriter.endObject();
        }

        @Override
        public AdLinkEntry read(JsonReader jsonReader) throws IOException {
            // Consume a top-level null and return null, so a null written by write reads back as
            // null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default and is replaced only when its key is read.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            String startText = defaultStartText;
            String endText = defaultEndText;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so it keeps the default rather than
                // setting the value to null. For example, {"e_i": null} with defaultId "x" yields
                // id "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case accepts both the long name and the short name, so either JSON form
                // reads; if a key appears twice, the later value wins.
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = adapter;
                        }
                        // The delegate consumes the whole value, nested parts included, leaving
                        // the reader at the next name; continue returns to the loop.
                        ads = adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            atomAdapter = adapter;
                        }
                        atom = adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        target = adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        flags = adapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter;
                        }
                        options = adapter.read(jsonReader);
                        continue;
                    }
                    case "start_text":
                    case "st": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        startText = adapter.read(jsonReader);
                        continue;
                    }
                    case "end_text":
                    case "et": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        endText = adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not stop reading.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // hasNext returned false, so the reader sits at the closing brace this consumes.
            jsonReader.endObject();
            // Values go to the TextSlider constructor in the same order the AdLinkEntryBase
            // constructor takes them. This method makes no required-field checks of its own.
            return new TextSlider(ads, atom, id, target, flags, options, startText, endText);
        }

        /**
         * Each setter returns this so defaults can be chained; they affect only later read calls,
         * not write.
         */
        public AdLinkEntryTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public AdLinkEntryTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AdLinkEntryTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AdLinkEntryTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AdLinkEntryTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AdLinkEntryTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public AdLinkEntryTypeAdapter setDefaultStartText(String defaultStartText) {
            this.defaultStartText = defaultStartText;
            return this;
        }

        public AdLinkEntryTypeAdapter setDefaultEndText(String defaultEndText) {
            this.defaultEndText = defaultEndText;
            return this;
        }
    }
}
