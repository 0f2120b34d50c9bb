/*
 * Serializes ExpandTextModel to and from JSON through a Gson TypeAdapter nested in the class that
 * sits between ExpandTextImpl and ExpandTextParcel. The adapter gets one delegate adapter per
 * property from Gson when it is built. Writing emits only the short keys. Reading accepts either
 * the short or the long key, starts each property from a default set with the setters, and ends by
 * building an ExpandTextParcel. Defaults should be set before the adapter is used, since read
 * copies them into locals at the start of each call.
 */
package com.lanravia.universe.expandableelement.expandtext;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class ExpandTextAdapterBase extends ExpandTextImpl {
    /**
     * Only passes the values up to ExpandTextImpl, which rejects a null atom, flags or text.
     */
    ExpandTextAdapterBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text, TextEntity moreText, TextEntity lessText) {
        super(atom, id, target, flags, options, text, moreText, lessText);
    }

    public static final class ExpandTextTypeAdapter extends TypeAdapter<ExpandTextModel> {
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<TextEntity> textAdapter;
        private final TypeAdapter<TextEntity> moreTextAdapter;
        private final TypeAdapter<TextEntity> lessTextAdapter;
        /**
         * Fallback values used by read for any property whose key is absent or holds JSON null;
         * all start as null.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultText = null;
        private TextEntity defaultMoreText = null;
        private TextEntity defaultLessText = null;

        /**
         * Looks up each delegate adapter once here, so write and read reuse them on every call.
         */
        public ExpandTextTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // TypeToken.getParameterized returns a wildcard-typed token, so the adapter Gson
            // returns has to be cast to the List<PageElement> type.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.textAdapter = gson.getAdapter(TextEntity.class);
            this.moreTextAdapter = gson.getAdapter(TextEntity.class);
            this.lessTextAdapter = gson.getAdapter(TextEntity.class);
        }

        /**
         * Each setter returns this so defaults can be chained, for example new
         * ExpandTextTypeAdapter(gson).setDefaultFlags(f).setDefaultText(t).
         */
        public ExpandTextTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ExpandTextTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public ExpandTextTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public ExpandTextTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public ExpandTextTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public ExpandTextTypeAdapter setDefaultText(TextEntity text) {
            this.defaultText = text;
            return this;
        }

        public ExpandTextTypeAdapter setDefaultMoreText(TextEntity moreText) {
            this.defaultMoreText = moreText;
            return this;
        }

        public ExpandTextTypeAdapter setDefaultLessText(TextEntity lessText) {
            this.defaultLessText = lessText;
            return this;
        }

        @Override
        public void write(JsonWriter out, ExpandTextModel value) throws IOException {
            // A null model becomes a JSON null rather than an empty object, and read turns a JSON
            // null back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys are written in a fixed order under the short names, for example
            // {"e_a":...,"e_i":...,...,"lt":...}; read does not rely on this order.
            out.beginObject();
            out.name("e_a");
            atomAdapter.write(out, value.atom());
            out.name("e_i");
            idAdapter.write(out, value.id());
            out.name("e_t");
            targetAdapter.write(out, value.target());
            out.name("e_f");
            flagsAdapter.write(out, value.flags());
            out.name("e_o");
            optionsAdapter.write(out, value.options());
            out.name("t");
            textAdapter.write(out, value.text());
            out.name("mt");
            moreTextAdapter.write(out, value.moreText());
            out.name("lt");
            lessTextAdapter.write(out, value.lessText());
            out.endObject();
        }

        @Override
        public ExpandTextModel read(JsonReader in) throws IOException {
            // Consumes the null token so the reader is left positioned after it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each property starts from its default, so a key that never appears keeps the value
            // given to the matching setter.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            TextEntity text = this.defaultText;
            TextEntity moreText = this.defaultMoreText;
            TextEntity lessText = this.defaultLessText;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is skipped rather than stored, so {"e_i":null} leaves id at
                // defaultId instead of setting it to null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Both the long and the short key are accepted for each property
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = atomAdapter.read(in);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        id = idAdapter.read(in);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        target = targetAdapter.read(in);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        flags = flagsAdapter.read(in);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        options = optionsAdapter.read(in);
                        continue;
                    }
                    case "text":
                    case "t": {
                        text = textAdapter.read(in);
                        continue;
                    }
                    case "more_text":
                    case "mt": {
                        moreText = moreTextAdapter.read(in);
                        continue;
                    }
                    case "less_text":
                    case "lt": {
                        lessText = lessTextAdapter.read(in);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped with their whole value, nested objects
                        // included, so extra fields do not break parsing.
                        in.skipValue();
                        continue;
                    }
                }
            }
            in.endObject();
            // If atom, flags or text is still null here, because it was absent or null in the JSON
            // and its default is null, the ExpandTextImpl constructor throws NullPointerException.
            return new ExpandTextParcel(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    text,
                    moreText,
                    lessText);
        }
    }
}
