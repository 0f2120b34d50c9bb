/*
 * Gives the Text2Percent value type its Gson mapping. Text2PercentJsonAdapter writes each of the
 * eight properties under a short key and reads either the short or the long key back into a new
 * Text2PercentParcelable. Nested values go to adapters that are looked up from the Gson instance
 * on first use and cached per adapter instance. The setDefault methods preload the values that
 * read starts from, so keys absent or null in the JSON keep those defaults. The constructor only
 * forwards all eight values to Text2PercentValue, which requires atom and flags to be non-null.
 */
package text2percent;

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

abstract class Text2PercentModel extends Text2PercentValue {

    Text2PercentModel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text1, TextEntity text2, Integer percentText1) {
        super(atom, id, target, flags, options, text1, text2, percentText1);
    }

    public static final class Text2PercentJsonAdapter extends TypeAdapter<Text2Percent> {

        private final Gson gson;
        /**
         * Each adapter is looked up from gson the first time its property is non-null on write or
         * present on read. volatile publishes the cached reference to other threads, and a
         * concurrent first use at worst looks it up twice.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Shared by text1 and text2, since both are TextEntity values.
         */
        private volatile TypeAdapter<TextEntity> text1Adapter;
        private volatile TypeAdapter<Integer> percentText1Adapter;

        /**
         * Starting values for read, all null until a setDefault method sets them. Defaults are
         * kept by reference, so every element read without that key shares the same default
         * object.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultText1 = null;
        private TextEntity defaultText2 = null;
        private Integer defaultPercentText1 = null;


        /**
         * Nothing is fetched from gson here; every nested adapter is resolved on the first write
         * or read that needs it.
         */
        public Text2PercentJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, Text2Percent object) throws IOException {
            // A null element is written as JSON null rather than as an empty object.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // Every key is always written, even for a null value, and only the short names are
            // used; read also accepts the long names.
            writer.name("e_a");
            // A null atom is written as null without touching the adapter, which therefore stays
            // unfetched until a non-null atom appears.
            if (object.atom() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
                }
                atomAdapter.write(writer, object.atom());
            }
            writer.name("e_i");
            if (object.id() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    this.idAdapter = idAdapter = gson.getAdapter(String.class);
                }
                idAdapter.write(writer, object.id());
            }
            writer.name("e_t");
            if (object.target() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(writer, object.target());
            }
            writer.name("e_f");
            if (object.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                }
                flagsAdapter.write(writer, object.flags());
            }
            writer.name("e_o");
            // A null options list is written as null, not as an empty array, so on reading it
            // falls back to the default options.
            if (object.options() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // getParameterized builds the List<PageElement> type so that Gson returns an
                    // adapter for that element type; the cast is needed because the TypeToken it
                    // returns is wildcard-typed.
                    this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                optionsAdapter.write(writer, object.options());
            }
            writer.name("t1");
            if (object.text1() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<TextEntity> text1Adapter = this.text1Adapter;
                if (text1Adapter == null) {
                    this.text1Adapter = text1Adapter = gson.getAdapter(TextEntity.class);
                }
                text1Adapter.write(writer, object.text1());
            }
            writer.name("t2");
            if (object.text2() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<TextEntity> text1Adapter = this.text1Adapter;
                if (text1Adapter == null) {
                    this.text1Adapter = text1Adapter = gson.getAdapter(TextEntity.class);
                }
                text1Adapter.write(writer, object.text2());
            }
            writer.name("p1");
            // percentText1 is written as a plain JSON number, so 40 becomes "p1": 40.
            if (object.percentText1() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> percentText1Adapter = this.percentText1Adapter;
                if (percentText1Adapter == null) {
                    this.percentText1Adapter = percentText1Adapter = gson.getAdapter(Integer.class);
                }
                percentText1Adapter.write(writer, object.percentText1());
            }


            writer.endObject();
        }

        @Override
        public Text2Percent read(JsonReader reader) throws IOException {
            // A JSON null yields a null element, matching what write emits for null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            // beginObject throws if the value is neither null nor an object, for example an array.
            reader.beginObject();
            // Each property starts at its default and is replaced only by a non-null value found
            // in the object.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            TextEntity text1 = defaultText1;
            TextEntity text2 = defaultText2;
            Integer percentText1 = defaultPercentText1;

            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is consumed and skipped, so it never overwrites a default: after
                // setDefaultPercentText1(50), {"p1": null} still reads as 50.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // The short and the long key map to the same property; if an object holds both,
                // the one read last wins.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
                        }
                        atom = atomAdapter.read(reader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            this.idAdapter = idAdapter = gson.getAdapter(String.class);
                        }
                        id = idAdapter.read(reader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(reader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                        }
                        flags = flagsAdapter.read(reader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        options = optionsAdapter.read(reader);
                        break;
                    }

                    case "text1":
                    case "t1": {
                        TypeAdapter<TextEntity> text1Adapter = this.text1Adapter;
                        if (text1Adapter == null) {
                            this.text1Adapter = text1Adapter = gson.getAdapter(TextEntity.class);
                        }
                        text1 = text1Adapter.read(reader);
                        break;
                    }
                    case "text2":
                    case "t2": {
                        TypeAdapter<TextEntity> text1Adapter = this.text1Adapter;
                        if (text1Adapter == null) {
                            this.text1Adapter = text1Adapter = gson.getAdapter(TextEntity.class);
                        }
                        text2 = text1Adapter.read(reader);
                        break;
                    }
                    // Any integer is kept as read; the binder later divides it by 100 to get the
                    // width share.
                    case "percent_text1":
                    case "p1": {
                        TypeAdapter<Integer> percentText1Adapter = this.percentText1Adapter;
                        if (percentText1Adapter == null) {
                            this.percentText1Adapter = percentText1Adapter = gson.getAdapter(Integer.class);
                        }
                        percentText1 = percentText1Adapter.read(reader);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // endObject consumes the closing brace, leaving the reader after this element for the
            // caller.
            reader.endObject();
            // If atom or flags is missing or null and no default is set, this constructor throws
            // NullPointerException instead of returning an element.
            return new Text2PercentParcelable(atom, id, target, flags, options, text1, text2, percentText1);
        }

        /**
         * Each setter returns the adapter for chaining and affects only reads made after it; write
         * ignores the defaults.
         */
        public Text2PercentModel.Text2PercentJsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public Text2PercentModel.Text2PercentJsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public Text2PercentModel.Text2PercentJsonAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public Text2PercentModel.Text2PercentJsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public Text2PercentModel.Text2PercentJsonAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public Text2PercentModel.Text2PercentJsonAdapter setDefaultText1(TextEntity text1) {
            this.defaultText1 = text1;
            return this;
        }

        public Text2PercentModel.Text2PercentJsonAdapter setDefaultText2(TextEntity text2) {
            this.defaultText2 = text2;
            return this;
        }

        public Text2PercentModel.Text2PercentJsonAdapter setDefaultPercentText1(Integer percentText1) {
            this.defaultPercentText1 = percentText1;
            return this;
        }

    }
}
