/*
 * Converts HTML popup elements to and from JSON through a Gson TypeAdapter nested in an abstract
 * base for popup value classes. write emits a fixed set of keys, mostly short names such as e_a
 * and e_i, while read accepts those names and longer aliases, then builds a
 * ParcelableHtmlPopUpElement. Delegate adapters for each field type are fetched lazily from the
 * shared Gson and cached in volatile fields that write and read both use. Defaults set through the
 * chained setters fill any field that is absent or null in the input, so they must be set before
 * reading.
 */
package popup;

import app.ads4.AdLoader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.target.PageElement;
import app.flag.Flags;

import java.io.IOException;
import java.util.List;

abstract class AutoValuePopup extends HtmlPopUpElementValue {

    /**
     * Passes all nine values straight to HtmlPopUpElementValue; this class adds no state of its
     * own.
     */
    AutoValuePopup(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, boolean dismissable, boolean closable) {
        super(ads, atom, id, target, flags, options, url, dismissable, closable);
    }

    /**
     * write emits the keys ads, e_a, e_i, e_t, e_f, e_o, url, dismissable and closable, and read
     * accepts each of these, so JSON produced by write can be read back.
     */
    public static final class PopupTypeAdapter extends TypeAdapter<HtmlPopUpElement> {
        /**
         * Delegates are cached on first use by either write or read. Because the fields are
         * volatile, another thread sees a fully assigned adapter, and a race only makes Gson look
         * the same adapter up twice.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by the id and url fields, since both are strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Despite its name, this adapter serializes the target field.
         */
        private volatile TypeAdapter<PageElement> actionAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * Supplies every delegate; no lookup happens until the first write or read.
         */
        private final Gson gson;

        /**
         * Starting values for read, null or false until a setter changes them. These fields are
         * not volatile, so changes made while reads run on other threads have no visibility
         * guarantee.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUrl = null;
        private boolean defaultDismissable = false;
        private boolean defaultClosable = false;

        public PopupTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, HtmlPopUpElement object) throws IOException {
            // A null element becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // Null fields are written as explicit nulls, so every key always appears; for example
            // a missing id gives "e_i": null.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> adapter = this.adsAdapter;
                if (adapter == null) {
                    // First use resolves the adapter from Gson and stores it for later calls.
                    adapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = this.atomAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = this.actionAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(PageElement.class);
                    this.actionAdapter = adapter;
                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = this.flagsAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                if (adapter == null) {
                    // getAdapter with a parameterized TypeToken returns a wildcard adapter, hence
                    // the cast; list elements then go through Gson's PageElement handling.
                    adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("url");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the String adapter that the id step may already have cached.
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.url());
            }
            // The two boolean fields are written without the null check used for the fields above.
            jsonWriter.name("dismissable");
            TypeAdapter<Boolean> adapter = this.booleanAdapter;
            if (adapter == null) {
                adapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = adapter;
            }
            adapter.write(jsonWriter, object.dismissable());
            jsonWriter.name("closable");
            // The adapter was cached just above, so this check normally only reloads it.
            adapter = this.booleanAdapter;
            if (adapter == null) {
                adapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = adapter;
            }
            adapter.write(jsonWriter, object.closable());
            jsonWriter.endObject();
        }

        @Override
        public HtmlPopUpElement read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null element.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // Input that is neither null nor an object makes beginObject throw.
            jsonReader.beginObject();
            // Each local starts from its default and is overwritten only when its key appears. For
            // example, with setDefaultClosable(true) and no "closable" key, the result is
            // closable.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            String url = defaultUrl;
            boolean dismissable = defaultDismissable;
            boolean closable = defaultClosable;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value for any key is consumed and ignored, which keeps the default. So
                // "e_i": null yields defaultId, not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Long and short names map to the same field, and the later key wins. For example,
                // {"id":"a","e_i":"b"} gives id "b".
                switch (name) {
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = this.adsAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adapter;
                        }
                        ads = adapter.read(jsonReader);
                        // continue leaves the switch. Without it, control would fall into the next
                        // case and try to read another value from the same position.
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = this.atomAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = adapter;
                        }
                        atom = adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = this.actionAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(PageElement.class);
                            this.actionAdapter = adapter;
                        }
                        target = adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = this.flagsAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = adapter;
                        }
                        flags = adapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = adapter;
                        }
                        options = adapter.read(jsonReader);
                        continue;
                    }
                    case "url": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        url = adapter.read(jsonReader);
                        continue;
                    }
                    case "dismissable": {
                        TypeAdapter<Boolean> adapter = this.booleanAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = adapter;
                        }
                        // Unboxing cannot hit null here, because null values were skipped before
                        // the switch.
                        dismissable = adapter.read(jsonReader);
                        continue;
                    }
                    case "closable": {
                        TypeAdapter<Boolean> adapter = this.booleanAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = adapter;
                        }
                        closable = adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, including any nested object or array.
                    default: jsonReader.skipValue();

                }
            }
            jsonReader.endObject();
            // Fields that were never supplied stay at their defaults, and nothing checks that
            // required values are present.
            return new ParcelableHtmlPopUpElement(ads, atom, id, target, flags, options, url, dismissable, closable);
        }

        /**
         * Each setter returns this so calls chain, e.g. new
         * PopupTypeAdapter(gson).setDefaultClosable(true).setDefaultDismissable(true).
         */
        public PopupTypeAdapter setDefaultAds(AdLoader default_ads) {
            this.defaultAds = default_ads;
            return this;
        }

        public PopupTypeAdapter setDefaultAtom(Atom default_atom) {
            this.defaultAtom = default_atom;
            return this;
        }

        public PopupTypeAdapter setDefaultId(String default_id) {
            this.defaultId = default_id;
            return this;
        }

        public PopupTypeAdapter setDefaultTarget(PageElement default_target) {
            this.defaultTarget = default_target;
            return this;
        }

        public PopupTypeAdapter setDefaultFlags(Flags default_flags) {
            this.defaultFlags = default_flags;
            return this;
        }

        public PopupTypeAdapter setDefaultOptions(List<PageElement> default_options) {
            this.defaultOptions = default_options;
            return this;
        }

        public PopupTypeAdapter setDefaultUrl(String default_url) {
            this.defaultUrl = default_url;
            return this;
        }

        public PopupTypeAdapter setDefaultDismissable(boolean default_dismissable) {
            this.defaultDismissable = default_dismissable;
            return this;
        }

        public PopupTypeAdapter setDefaultClosable(boolean default_closable) {
            this.defaultClosable = default_closable;
            return this;
        }
    }
}
