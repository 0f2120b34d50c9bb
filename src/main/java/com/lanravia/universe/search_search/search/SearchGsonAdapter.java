/*
 * Provides a Gson TypeAdapter that writes and reads SearchModel as a JSON object keyed by short
 * names. write emits all seven keys in a fixed order, passing each value to a delegate adapter
 * obtained from the Gson instance. read starts from configurable defaults and overwrites them with
 * each recognised short key or its long alternate. It skips unknown keys and explicit nulls, then
 * builds a SearchModelParcelable. The abstract class itself only forwards its constructor to
 * AbstractSearch.
 */
package com.lanravia.universe.search_search.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.target.PageElement;
import input.InputText;

import java.io.IOException;
import java.util.List;

abstract class SearchGsonAdapter extends AbstractSearch {

    /**
     * Values are passed straight up, so AbstractSearch's null checks apply.
     */
    SearchGsonAdapter(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec iconSearch, InputText inputText) {
        super(atom, id, target, flags, options, iconSearch, inputText);
    }

    public static final class SearchTypeAdapter extends TypeAdapter<SearchModel> {

        /**
         * There is one delegate per property, fetched once in the constructor and reused on every
         * read and write.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<ImageSpec> iconAdapter;
        private final TypeAdapter<InputText> inputTextAdapter;
        /**
         * Defaults start null; read falls back to them for keys that are absent or given as JSON
         * null.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultIconSearch = null;
        private InputText defaultInputText = null;

        public SearchTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // getParameterized yields a wildcard TypeToken, so the cast is unchecked; it keeps
            // PageElement as the list element type.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.iconAdapter = gson.getAdapter(ImageSpec.class);
            this.inputTextAdapter = gson.getAdapter(InputText.class);
        }

        /**
         * Setters return the adapter so they can be chained, as in new
         * SearchTypeAdapter(gson).setDefaultFlags(f). A default affects only reads made after it
         * is set.
         */
        public SearchTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public SearchTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public SearchTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public SearchTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public SearchTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public SearchTypeAdapter setDefaultIconSearch(ImageSpec iconSearch) {
            this.defaultIconSearch = iconSearch;
            return this;
        }

        public SearchTypeAdapter setDefaultInputText(InputText inputText) {
            this.defaultInputText = inputText;
            return this;
        }

        @Override
        public void write(JsonWriter out, SearchModel object) throws IOException {
            // A null model is written as JSON null.
            if (object == null) {
                out.nullValue();
                return;
            }
            // Every key is written in fixed order, and each value, null included, is handed to its
            // delegate to write.
            out.beginObject();
            out.name("e_a");
            this.atomAdapter.write(out, object.atom());
            out.name("e_i");
            this.idAdapter.write(out, object.id());
            out.name("e_t");
            this.targetAdapter.write(out, object.target());
            out.name("e_f");
            this.flagsAdapter.write(out, object.flags());
            out.name("e_o");
            this.optionsAdapter.write(out, object.options());
            out.name("i");
            this.iconAdapter.write(out, object.iconSearch());
            out.name("it");
            this.inputTextAdapter.write(out, object.inputText());
            out.endObject();
        }


        @Override
        public SearchModel read(JsonReader in) throws IOException {
            // A JSON null is read as a null model, and nothing further is consumed.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts from its default, so any key missing from the JSON keeps that
            // default.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageSpec iconSearch = this.defaultIconSearch;
            InputText inputText = this.defaultInputText;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed and ignored. For example, "e_t": null leaves target
                // at its default instead of setting it to null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The short key and the long alternate fill the same variable, so if both appear,
                // the one later in the JSON wins.
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        atom = this.atomAdapter.read(in);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        id = this.idAdapter.read(in);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        target = this.targetAdapter.read(in);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        flags = this.flagsAdapter.read(in);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        options = this.optionsAdapter.read(in);
                        continue;
                    }
                    case "i":
                    case "icon": {
                        iconSearch = this.iconAdapter.read(in);
                        continue;
                    }
                    case "it":
                    case "input_text": {
                        inputText = this.inputTextAdapter.read(in);
                        continue;
                    }
                    // An unknown key's whole value is skipped so the reader stays positioned on
                    // the next name.
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
            in.endObject();
            // The model is built directly from the read values, without the builder's
            // missing-property check.
            return new SearchModelParcelable(atom, id, target, flags, options, iconSearch, inputText);
        }

    }
}
