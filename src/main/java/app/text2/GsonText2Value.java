/*
 * Reads and writes Text2 as JSON through Gson, and also gives the Text2Value constructor a
 * subclass layer that Text2Parcel builds on. The adapter always writes all seven properties under
 * short keys (e_a, e_i, e_t, e_f, e_o, t1, t2). It reads either those keys or the long names atom,
 * id, target, flags, options, text1 and text2. Delegate adapters are fetched from Gson on first
 * use and cached per field. Each read starts from configurable defaults, overlays whatever the
 * JSON supplies, and builds a Text2Parcel.
 */
package app.text2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class GsonText2Value extends Text2Value {

    GsonText2Value(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text1, TextEntity text2) {
        super(atom, id, target, flags, options, text1, text2);
    }

    public static final class GsonText2Adapter extends TypeAdapter<Text2> {

        private final Gson gson;
        /**
         * Lazily filled caches for the delegate adapters. If two threads both see null, each asks
         * the same Gson for the adapter and either result is stored, so the only cost is a
         * repeated lookup.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * One cache serves both text1 and text2, because both are TextEntity and need the same
         * delegate.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;

        /**
         * Starting values for read when a key is absent or its value is JSON null. All are null
         * until a setter below changes them, and they never affect write.
         */
        private Atom defaultAtom;
        private String defaultId;
        private PageElement defaultTarget;
        private Flags defaultFlags;
        private List<PageElement> defaultOptions;
        private TextEntity defaultText1;
        private TextEntity defaultText2;

        public GsonText2Adapter(Gson gson) {
            this.gson = gson;
            this.defaultAtom = null;
            this.defaultId = null;
            this.defaultTarget = null;
            this.defaultFlags = null;
            this.defaultOptions = null;
            this.defaultText1 = null;
            this.defaultText2 = null;
        }

        @Override
        public void write(JsonWriter writer, Text2 object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("e_a");
            if (object.atom() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(writer, object.atom());
            }
            writer.name("e_i");
            if (object.id() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = idAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    idAdapter = adapter;
                }
                adapter.write(writer, object.id());
            }
            writer.name("e_t");
            if (object.target() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(writer, object.target());
            }
            writer.name("e_f");
            if (object.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(writer, object.flags());
            }
            writer.name("e_o");
            if (object.options() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized yields a wildcard token, so the adapter for
                    // List<PageElement> needs this unchecked cast. The same lookup is repeated in
                    // read.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(writer, object.options());
            }
            writer.name("t1");
            if (object.text1() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(writer, object.text1());
            }

            writer.name("t2");
            if (object.text2() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(writer, object.text2());
            }


            writer.endObject();
        }

        @Override
        public Text2 read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            TextEntity text1 = defaultText1;
            TextEntity text2 = defaultText2;

            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null value is skipped rather than stored, so the default stays in place.
                // With setDefaultText1(t) configured, {"t1":null} still yields text1 = t.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            atomAdapter = adapter;
                        }
                        atom = adapter.read(reader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = idAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            idAdapter = adapter;
                        }
                        id = adapter.read(reader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        target = adapter.read(reader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        flags = adapter.read(reader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter;
                        }
                        options = adapter.read(reader);
                        continue;
                    }
                    case "text1":
                    case "t1": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        text1 = adapter.read(reader);
                        continue;
                    }
                    case "text2":
                    case "t2": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        text2 = adapter.read(reader);
                        continue;
                    }
                    // Unknown keys are consumed and ignored, so extra fields in the JSON do not
                    // break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // The Text2Value constructor throws NullPointerException when atom or flags is still
            // null. An object lacking both the key and a configured default therefore fails here,
            // after the whole object has been consumed.
            return new Text2Parcel(atom, id, target, flags, options, text1, text2);
        }

        /**
         * The default setters return this so they can be chained after construction, and they
         * affect only reads made afterwards.
         */
        public GsonText2Adapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public GsonText2Adapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public GsonText2Adapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public GsonText2Adapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public GsonText2Adapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public GsonText2Adapter setDefaultText1(TextEntity text1) {
            this.defaultText1 = text1;
            return this;
        }

        public GsonText2Adapter setDefaultText2(TextEntity text2) {
            this.defaultText2 = text2;
            return this;
        }
    }

}
