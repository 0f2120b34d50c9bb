/*
 * Converts a PickerPairModel to and from a JSON object through a nested Gson TypeAdapter. Writing
 * always emits all seven keys, in a fixed order and under their short names. Reading accepts short
 * or long names, skips unknown keys and JSON nulls, and starts each field from a configurable
 * default. The per-field adapters are taken from the Gson instance at construction, so nested
 * types use whatever that Gson has registered. Every decoded result is a ParcelableNumberPicker,
 * so its constructor's null checks also apply to data read from JSON.
 */
package numberpicker.impl;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class NumberPickerModelBase extends AutoNumberPickerValue {
    /**
     * Only forwards its arguments; the null checks and field storage happen in
     * AutoNumberPickerValue.
     */
    NumberPickerModelBase(com.lanravia.universe.core.atom.Atom atom,
                          java.lang.String id,
                          app.target.PageElement target,
                          app.flag.Flags flags,
                          java.util.List<app.target.PageElement> options,
                          numberpicker.model.NumberPickerValue startPicker,
                          numberpicker.model.NumberPickerValue endPicker) {
        super(atom, id, target, flags, options, startPicker, endPicker);
    }

    public static final class ModelBaseGsonAdapter extends TypeAdapter<PickerPairModel> {
        private final com.google.gson.TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter;
        private final com.google.gson.TypeAdapter<java.lang.String> idAdapter;
        private final com.google.gson.TypeAdapter<app.target.PageElement> targetAdapter;
        private final com.google.gson.TypeAdapter<app.flag.Flags> flagsAdapter;
        private final com.google.gson.TypeAdapter<java.util.List<app.target.PageElement>> optionsAdapter;
        private final com.google.gson.TypeAdapter<numberpicker.model.NumberPickerValue> startPickerAdapter;
        private final com.google.gson.TypeAdapter<numberpicker.model.NumberPickerValue> endPickerAdapter;

        /**
         * The defaults stay null until their setters are called, and each one fills a field whose
         * key is absent from the JSON or has a null value. The constructor rejects a null atom,
         * flags, startPicker or endPicker, so JSON lacking one of those keys fails with
         * NullPointerException unless the matching default was set.
         */
        private com.lanravia.universe.core.atom.Atom defaultAtom = null;
        private java.lang.String defaultId = null;
        private app.target.PageElement defaultTarget = null;
        private app.flag.Flags defaultFlags = null;
        private java.util.List<app.target.PageElement> defaultOptions = null;
        private numberpicker.model.NumberPickerValue defaultStartPicker = null;
        private numberpicker.model.NumberPickerValue defaultEndPicker = null;

        @SuppressWarnings("unchecked")
        public ModelBaseGsonAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
            this.idAdapter = gson.getAdapter(java.lang.String.class);
            this.targetAdapter = gson.getAdapter(app.target.PageElement.class);
            this.flagsAdapter = gson.getAdapter(app.flag.Flags.class);
            // The cast is needed because getAdapter with a parameterized TypeToken is not typed as
            // List<PageElement>; the token itself describes List<PageElement>, so the cast matches
            // what is returned.
            this.optionsAdapter = (TypeAdapter<java.util.List<app.target.PageElement>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, app.target.PageElement.class));
            this.startPickerAdapter = gson.getAdapter(numberpicker.model.NumberPickerValue.class);
            // Both pickers share one declared type, so both fields are filled from the adapter
            // Gson returns for NumberPickerValue.
            this.endPickerAdapter = gson.getAdapter(numberpicker.model.NumberPickerValue.class);
        }

        /**
         * The default setters return this for chaining. They change state that every later read on
         * this adapter instance uses.
         */
        public ModelBaseGsonAdapter setDefaultAtom(com.lanravia.universe.core.atom.Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ModelBaseGsonAdapter setDefaultId(java.lang.String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ModelBaseGsonAdapter setDefaultTarget(app.target.PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ModelBaseGsonAdapter setDefaultFlags(app.flag.Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ModelBaseGsonAdapter setDefaultOptions(java.util.List<app.target.PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ModelBaseGsonAdapter setDefaultStartPicker(numberpicker.model.NumberPickerValue defaultStartPicker) {
            this.defaultStartPicker = defaultStartPicker;
            return this;
        }

        public ModelBaseGsonAdapter setDefaultEndPicker(numberpicker.model.NumberPickerValue defaultEndPicker) {
            this.defaultEndPicker = defaultEndPicker;
            return this;
        }


        /**
         * A null model is written as a JSON null. Otherwise every key is emitted, and a null id,
         * target or options is handed to its nested adapter as null.
         */
        @Override
        public void write(JsonWriter out, PickerPairModel pairModel) throws IOException {
            if (pairModel == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The keys are the primary names from the accessor annotations, and read accepts each
            // of them, so an object written here reads back into the same fields.
            out.name("e_a");
            atomAdapter.write(out, pairModel.atom());
            out.name("e_i");
            idAdapter.write(out, pairModel.id());
            out.name("e_t");
            targetAdapter.write(out, pairModel.target());
            out.name("e_f");
            flagsAdapter.write(out, pairModel.flags());
            out.name("e_o");
            optionsAdapter.write(out, pairModel.options());
            out.name("sp");
            startPickerAdapter.write(out, pairModel.startPicker());
            out.name("ep");
            endPickerAdapter.write(out, pairModel.endPicker());
            out.endObject();
        }

        @Override
        public PickerPairModel read(JsonReader in) throws IOException {
            // A top-level JSON null becomes a null model, mirroring what write emits for null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            com.lanravia.universe.core.atom.Atom atom = this.defaultAtom;
            java.lang.String id = this.defaultId;
            app.target.PageElement target = this.defaultTarget;
            app.flag.Flags flags = this.defaultFlags;
            java.util.List<app.target.PageElement> options = this.defaultOptions;
            numberpicker.model.NumberPickerValue startPicker = this.defaultStartPicker;
            numberpicker.model.NumberPickerValue endPicker = this.defaultEndPicker;
            while (in.hasNext()) {
                java.lang.String _name = in.nextName();
                // A key whose value is JSON null is consumed and skipped, so its field keeps the
                // default instead of becoming null. For example, "id": null yields defaultId.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each property accepts its long and short key. If both appear in one object, the
                // later one wins because each read overwrites the local variable.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = this.atomAdapter.read(in);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        id = this.idAdapter.read(in);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        target = this.targetAdapter.read(in);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        flags = this.flagsAdapter.read(in);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        options = this.optionsAdapter.read(in);
                        continue;
                    }
                    case "start_picker":
                    case "sp": {
                        startPicker = this.startPickerAdapter.read(in);
                        continue;
                    }
                    case "end_picker":
                    case "ep": {
                        endPicker = this.endPickerAdapter.read(in);
                        continue;
                    }
                    // An unknown key's value is skipped whole, including any nested object or
                    // array, so extra fields never break parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            // endObject must follow the loop so the reader is left positioned after this object
            // for the caller.
            in.endObject();
            return new ParcelableNumberPicker(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    startPicker,
                    endPicker
            );
        }
    }
}
