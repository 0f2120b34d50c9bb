/*
 * Converts ScreenElement values to and from JSON with Gson. Writing emits every field under a
 * short key, with nulls written out, and startView under its full name. Reading starts each field
 * from a configurable default, accepts either the short or the long key for all fields but
 * startView, and builds a ParcelableAnimateElement at the end. Adapters for field types are
 * fetched from the shared Gson on first use and cached in volatile fields, and target and element
 * share one cached PageElement adapter.
 */
package app.element3;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import com.google.gson.reflect.TypeToken;
import app.target.PageElement;

import java.util.List;

abstract class ScreenElementValue extends AnimateElement {

    ScreenElementValue(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            PageElement element,
            StartViewHolder startView


    ) {
        // Passes every field straight to AnimateElement in the same order; the adapter's read
        // relies on that order when it constructs ParcelableAnimateElement.
        super(atom, id, target, flags, options, element, startView);
    }


    public static final class ScreenElementTypeAdapter extends TypeAdapter<ScreenElement> {
        /**
         * Source of all per-field adapters; each is requested lazily, so Gson must be able to
         * resolve these types by the time the first value is read or written.
         */
        private final com.google.gson.Gson gson;
        /**
         * Volatile so an adapter cached by one thread is visible to others; a race can only fetch
         * it twice from the same Gson.
         */
        private volatile TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter;
        private volatile TypeAdapter<java.lang.String> idAdapter;
        /**
         * Used for both the target field and the wrapped element field.
         */
        private volatile TypeAdapter<app.target.PageElement> elementAdapter;
        private volatile TypeAdapter<app.flag.Flags> flagsAdapter;
        private volatile TypeAdapter<java.util.List<app.target.PageElement>> optionsAdapter;
        private volatile TypeAdapter<StartViewHolder> startViewAdapter;
        /**
         * Defaults seed read; a key that is missing or null in the JSON leaves its default in
         * place.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private PageElement defaultElement = null;
        private StartViewHolder defaultStartView = null;

        public ScreenElementTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ScreenElement object) throws java.io.IOException {
            // A null element becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are written in this fixed order; read accepts them in any order.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the field into a local once, so the null check and the write see the same
                // adapter even if another thread replaces the field.
                TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }

            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<app.target.PageElement> elementAdapter = this.elementAdapter;
                if (elementAdapter == null) {
                    elementAdapter = this.gson.getAdapter(PageElement.class);
                    this.elementAdapter = elementAdapter;
                }
                elementAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<app.flag.Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<app.target.PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // getParameterized yields an untyped TypeToken, so the cast is needed to get a
                    // List adapter; it matches because the token is List of PageElement.
                    optionsAdapter = (TypeAdapter<java.util.List<app.target.PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("e");
            if (object.element() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the adapter cached for target, since both fields are PageElement.
                TypeAdapter<app.target.PageElement> elementAdapter = this.elementAdapter;
                if (elementAdapter == null) {
                    elementAdapter = this.gson.getAdapter(PageElement.class);
                    this.elementAdapter = elementAdapter;
                }
                elementAdapter.write(jsonWriter, object.element());
            }


            // Unlike the other fields this key is not shortened, and read accepts only this
            // spelling.
            jsonWriter.name("startView");
            if (object.startView() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<StartViewHolder> startView = this.startViewAdapter;
                if (startView == null) {
                    startView = this.gson.getAdapter(StartViewHolder.class);
                    this.startViewAdapter = startView;
                }
                startView.write(jsonWriter, object.startView());
            }

            jsonWriter.endObject();
        }

        @Override
        public ScreenElement read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // A top-level JSON null yields a null ScreenElement instead of an object with
            // defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default, so an empty object {} yields an element with all
            // defaults, which are null unless a setter changed them.
            com.lanravia.universe.core.atom.Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            PageElement element = defaultElement;

            StartViewHolder startView = defaultStartView;
            while (jsonReader.hasNext()) {
                final String _nextName = jsonReader.nextName();
                // An explicit null value is consumed and skipped, so it cannot override a default;
                // {"e_i": null} keeps defaultId.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears twice, including once short and once long such as "id" and
                // "e_i", the later value wins.
                switch (_nextName) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<java.lang.String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = this.gson.getAdapter(String.class);
                            this.idAdapter = idAdapter;
                        }
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<app.target.PageElement> elementAdapter = this.elementAdapter;
                        if (elementAdapter == null) {
                            elementAdapter = this.gson.getAdapter(PageElement.class);
                            this.elementAdapter = elementAdapter;
                        }
                        target = elementAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<app.flag.Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<java.util.List<app.target.PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<java.util.List<app.target.PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, app.target.PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        break;
                    }

                    case "element":
                    case "e": {
                        TypeAdapter<app.target.PageElement> elementAdapter = this.elementAdapter;
                        if (elementAdapter == null) {
                            elementAdapter = this.gson.getAdapter(PageElement.class);
                            this.elementAdapter = elementAdapter;
                        }
                        element = elementAdapter.read(jsonReader);
                        break;
                    }

                    case "startView": {
                        TypeAdapter<StartViewHolder> startView_adapter = this.startViewAdapter;
                        if (startView_adapter == null) {
                            startView_adapter = this.gson.getAdapter(StartViewHolder.class);
                            this.startViewAdapter = startView_adapter;
                        }
                        startView = startView_adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, nested objects included, so extra fields do
                    // not break reading.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The concrete result is always a ParcelableAnimateElement, whichever subtype was
            // written.
            return new ParcelableAnimateElement(atom, id, target, flags, options, element, startView

            );
        }

        /**
         * These setters return the adapter for chaining; they change defaults for later reads
         * only, and write ignores them.
         */
        public ScreenElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ScreenElementTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ScreenElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ScreenElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ScreenElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ScreenElementTypeAdapter setDefaultElement(PageElement defaultElement) {
            this.defaultElement = defaultElement;
            return this;
        }


        public ScreenElementTypeAdapter setDefaultStartView(StartViewHolder defaultStartView) {
            this.defaultStartView = defaultStartView;
            return this;
        }


    }


}
