/*
 * Converts question-of-day targets to and from JSON with Gson. ContentItemBaseAdapter writes the
 * six accessor values of any QuestionOfDayTarget as one JSON object. When reading, it gathers the
 * same six values into local variables and passes them to the QuestionOfDayCard constructor.
 * Nested values go to adapters that the supplied Gson instance resolves; each is looked up on
 * first use and cached in a volatile field. Defaults set through the setDefault methods seed each
 * read, so a key that is absent or null in the JSON takes the default instead.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Its constructor passes the six values to QuestionOfDayTarget2 unchanged and in the same order.
 */
abstract class ContentItemBase extends QuestionOfDayTarget2 {
    ContentItemBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
        super(ads, atom, id, target, flags, options);
    }


    /**
     * Every key except "ads" is written in its short "e_" form. Reading accepts both the short and
     * the long name, so the output of write can be read back. Reading always builds a
     * QuestionOfDayCard.
     */
    static final public class ContentItemBaseAdapter extends TypeAdapter<QuestionOfDayTarget> {

        /**
         * Nested adapters, each fetched from gson the first time it is needed and kept for later
         * calls. They are volatile so that a reference stored by one thread is seen by others; if
         * two threads race, both look the adapter up and store the result.
         */
        private volatile TypeAdapter<AdLoader> ads_adapter;
        private volatile TypeAdapter<Atom> atom_adapter;
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<PageElement> pageElement_adapter;
        private volatile TypeAdapter<Flags> flags_adapter;
        private volatile TypeAdapter<List<PageElement>> list_pageElement_adapter;

        /**
         * Defaults for a read, all null until a setDefault method is called. read copies them into
         * locals at its start and never writes them back, so one read does not change what the
         * next one starts from.
         */
        private AdLoader _ads = null;
        private Atom _atom = null;
        private String _id = null;
        private PageElement _target = null;
        private Flags _flags = null;
        private List<PageElement> _options = null;

        /**
         * Source of every nested adapter; nothing is looked up in the constructor, only on the
         * first write or read that needs a given type.
         */
        private final Gson gson;
        public ContentItemBaseAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes a JSON null for a null object. Otherwise it writes one object whose six names
         * always appear in the fixed order ads, e_a, e_i, e_t, e_f, e_o.
         */
        @Override public void write(JsonWriter jsonWriter, QuestionOfDayTarget object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // A null accessor value is written as a JSON null rather than left out, though Gson's
            // JsonWriter drops the name together with the null when its serializeNulls setting is
            // off.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, and only when it is still null asks
                // gson for the adapter and stores it; the same pattern repeats for every field
                // below.
                TypeAdapter<AdLoader> _adapter = ads_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(AdLoader.class);
                    ads_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> _adapter = atom_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(Atom.class);
                    atom_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _adapter = string_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(String.class);
                    string_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> _adapter = pageElement_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(PageElement.class);
                    pageElement_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> _adapter = flags_adapter;
                if (_adapter == null) {
                    _adapter = gson.getAdapter(Flags.class);
                    flags_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> _adapter = list_pageElement_adapter;
                if (_adapter == null) {
                    // TypeToken.getParameterized returns a wildcard-typed token, so the adapter
                    // for a List of PageElement needs an unchecked cast.
                    _adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    list_pageElement_adapter = _adapter;
                }
                _adapter.write(jsonWriter, object.options());
            }
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null. Otherwise it consumes one whole object and always returns
         * a new QuestionOfDayCard, even when the object is empty.
         */
        @Override public QuestionOfDayTarget read(JsonReader jsonReader) throws IOException {
            JsonToken _jsonToken = jsonReader.peek();
            if (_jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults. For example, after setDefaultId("d"), reading {}
            // gives id "d", and reading {"e_i":"q"} gives "q" while the default stays "d".
            AdLoader _ads = this._ads;
            Atom _atom = this._atom;
            String _id = this._id;
            PageElement _target = this._target;
            Flags _flags = this._flags;
            List<PageElement> _options = this._options;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and ignored, so the local keeps its
                // default rather than becoming null; {"e_i":null} therefore behaves like a missing
                // e_i.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive. When a field arrives twice, under either
                // name, the later value wins: {"id":"a","e_i":"b"} yields id "b".
                switch (_name) {
                    // Unlike the other five fields, ads is accepted only under this one name.
                    case "ads": {
                        TypeAdapter<AdLoader> _adapter = ads_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(AdLoader.class);
                            ads_adapter = _adapter;
                        }
                        _ads = _adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> _adapter = atom_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(Atom.class);
                            atom_adapter = _adapter;
                        }
                        _atom = _adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> _adapter = string_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(String.class);
                            string_adapter = _adapter;
                        }
                        _id = _adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> _adapter = pageElement_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(PageElement.class);
                            pageElement_adapter = _adapter;
                        }
                        _target = _adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> _adapter = flags_adapter;
                        if (_adapter == null) {
                            _adapter = gson.getAdapter(Flags.class);
                            flags_adapter = _adapter;
                        }
                        _flags = _adapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> _adapter = list_pageElement_adapter;
                        if (_adapter == null) {
                            _adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            list_pageElement_adapter = _adapter;
                        }
                        _options = _adapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key has its value skipped, nested objects and arrays included;
                    // break leaves only the switch, so the loop goes on to the next key.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Fields never seen keep their defaults, so with no defaults set, a missing key passes
            // null to the QuestionOfDayCard constructor.
            jsonReader.endObject();
            return new QuestionOfDayCard(_ads, _atom, _id, _target, _flags, _options);
        }

        /**
         * Each setter changes the adapter itself, so the default applies to every later read on
         * this instance, from any caller; returning this lets the calls be chained.
         */
        public ContentItemBaseAdapter setDefaultAds(AdLoader _ads) {
            this._ads = _ads;
            return this;
        }

        public ContentItemBaseAdapter setDefaultAtom(Atom _atom) {
            this._atom = _atom;
            return this;
        }

        public ContentItemBaseAdapter setDefaultId(String _id) {
            this._id = _id;
            return this;
        }

        public ContentItemBaseAdapter setDefaultTarget(PageElement _target) {
            this._target = _target;
            return this;
        }

        public ContentItemBaseAdapter setDefaultFlags(Flags _flags) {
            this._flags = _flags;
            return this;
        }

        public ContentItemBaseAdapter setDefaultOptions(List<PageElement> _options) {
            this._options = _options;
            return this;
        }
    }
}
