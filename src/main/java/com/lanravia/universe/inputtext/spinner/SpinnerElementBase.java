/*
 * Provides the Gson TypeAdapter for SpinnerElement, placed between SpinnerElementValue and the
 * SpinnerSavedState class that read builds. The constructor resolves one delegate adapter per
 * field from the Gson instance, and every read and write reuses them. Writing always emits the
 * short keys such as e_a and dd. Reading accepts both the short and the long key of each field, so
 * output written here reads back and long-key JSON is also accepted. Optional defaults set through
 * the setDefault methods fill any field that the JSON leaves out or sets to null.
 */
package com.lanravia.universe.inputtext.spinner;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.inputtext.InputText;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class SpinnerElementBase extends SpinnerElementValue {
    /**
     * Only forwards to SpinnerElementValue, which requires atom and flags to be non-null.
     */
    SpinnerElementBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                       InputText dropDownText, input.InputText relatedInputText, Boolean relatedVisibility) {
        super(atom, id, target, flags, options, dropDownText, relatedInputText, relatedVisibility);
    }

    public static final class SpinnerElementTypeAdapter extends TypeAdapter<SpinnerElement> {

        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<InputText> dropDownTextAdapter;
        private final TypeAdapter<input.InputText> relatedInputTextAdapter;
        private final TypeAdapter<Boolean> relatedVisibilityAdapter;
        /**
         * Starting values for read. Each one stays in effect for its field unless the JSON gives
         * that field a non-null value.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private InputText defaultDropDownText = null;
        private Boolean defaultRelatedVisibility = null;
        private input.InputText defaultRelatedInputText = null;

        @SuppressWarnings("unchecked")
        public SpinnerElementTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, PageElement.class));
            this.dropDownTextAdapter = gson.getAdapter(InputText.class);
            this.relatedInputTextAdapter = gson.getAdapter(input.InputText.class);
            this.relatedVisibilityAdapter = gson.getAdapter(Boolean.class);
        }

        public SpinnerElementTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public SpinnerElementTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public SpinnerElementTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public SpinnerElementTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public SpinnerElementTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public SpinnerElementTypeAdapter setDefaultDropDownText(InputText dropDownText) {
            this.defaultDropDownText = dropDownText;
            return this;
        }

        public SpinnerElementTypeAdapter setDefaultRelatedInputText(input.InputText relatedInputText) {
            this.defaultRelatedInputText = relatedInputText;
            return this;
        }

        public SpinnerElementTypeAdapter setDefaultRelatedVisibility(Boolean relatedVisibility) {
            this.defaultRelatedVisibility = relatedVisibility;
            return this;
        }

        @Override
        public void write(JsonWriter out, SpinnerElement object) throws IOException {
            // A null element is written as JSON null, which read turns back into null.
            if (object == null) {
                out.nullValue();
                return;
            }
            // Keys are written in a fixed order, but read matches them by name and does not depend
            // on that order.
            out.beginObject();
            out.name("e_a");
            atomAdapter.write(out, object.atom());
            out.name("e_i");
            idAdapter.write(out, object.id());
            out.name("e_t");
            targetAdapter.write(out, object.target());
            out.name("e_f");
            flagsAdapter.write(out, object.flags());
            out.name("e_o");
            optionsAdapter.write(out, object.options());
            out.name("dd");
            dropDownTextAdapter.write(out , object.dropDownText());
            out.name("r");
            relatedInputTextAdapter.write(out, object.relatedInputText());
            out.name("rv");
            relatedVisibilityAdapter.write(out , object.relatedVisibility());
            out.endObject();
        }

        @Override
        public SpinnerElement read(JsonReader in) throws IOException {
            // A JSON null for the whole object yields a null element, and the token is consumed so
            // the reader stays in step.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            InputText dropDownText = this.defaultDropDownText;
            input.InputText inputText = defaultRelatedInputText;
            Boolean relatedVisibility = defaultRelatedVisibility;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null field value is consumed and skipped, so the default for that field stays;
                // for example "dd": null leaves dropDownText at defaultDropDownText.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each field accepts both its long and its short name. If both appear, the later
                // one in the stream wins, because each read overwrites the local variable.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = this.atomAdapter.read(in);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        id = this.idAdapter.read(in);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        target = this.targetAdapter.read(in);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        flags = this.flagsAdapter.read(in);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        options = this.optionsAdapter.read(in);
                        break;
                    }
                    case "drop_down":
                    case "dd": {
                        dropDownText = dropDownTextAdapter.read(in);
                        break;
                    }
                    case "related_input":
                    case "r": {
                        inputText = relatedInputTextAdapter.read(in);
                        break;
                    }
                    case "related_visibility":
                    case "rv" :{
                        relatedVisibility = relatedVisibilityAdapter.read(in);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped along with their values, so extra fields in the
                        // JSON do not stop parsing.
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
            // The constructor chain throws NullPointerException if atom or flags is still null
            // here. JSON missing either one therefore fails unless a default was set.
            return new SpinnerSavedState(atom, id, target, flags, options, dropDownText, inputText , relatedVisibility);
        }
    }
}
