/*
 * Converts comment-insert elements to and from JSON with Gson. The nested adapter writes seven
 * properties under fixed keys. When reading, it accepts either those keys or the longer alternate
 * names, then builds a ParcelableMedalInsertComment. Adapters for each property type are fetched
 * from the shared Gson on first use and cached in volatile fields. Defaults set through the fluent
 * setters seed every read before any JSON values replace them.
 */
package app.comment.ui;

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

abstract class MedalInsertCommentBase extends MedalInsertCommentValue {

    /**
     * Passes all seven properties straight to the value class, whose constructor throws
     * NullPointerException for a null atom, flags or insertUrl.
     */
    MedalInsertCommentBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String insertUrl) {
        super(ads, atom, id, target, flags, options, insertUrl);
    }

    public static final class MedalInsertCommentTypeAdapter extends TypeAdapter<MedalInsertComment> {

        /**
         * Used to look up each delegate adapter, so any adapters registered on this Gson for
         * AdLoader, Atom, PageElement or Flags are the ones used here.
         */
        private final Gson gson;
        /**
         * These delegate caches fill on first use. They are volatile so another thread sees a
         * fully assigned reference; a race can only cause repeated lookups of the same adapter.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by id and insertUrl, since both are plain strings; whichever of them is handled
         * first fills this cache.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Starting values for each read, all null until a setter runs. A key that is absent from
         * the JSON, or given as null, leaves its property at this default.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultInsertUrl = null;

        public MedalInsertCommentTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MedalInsertComment object) throws IOException {
            // A null element becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order, using the short names e_a, e_i, e_t, e_f and e_o,
            // plus ads and insertUrl, which have no short form. Null properties go through
            // nullValue, so whether their key appears depends on the writer's serializeNulls
            // setting.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the volatile field into a local once, so the null check and the write use
                // the same reference.
                TypeAdapter<AdLoader> adapter = this.adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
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
                    adapter = gson.getAdapter(Atom.class);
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
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = this.targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter;
                }

                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = this.flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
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
                    // The unchecked cast is needed because getParameterized yields a TypeToken
                    // whose type the compiler cannot tie to List<PageElement>.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = adapter;
                }

                adapter.write(jsonWriter, object.options());
            }
            // insertUrl is required by the value class, but it is still null-checked here like the
            // nullable properties.
            jsonWriter.name("insertUrl");
            if (object.insertUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(jsonWriter, object.insertUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public MedalInsertComment read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null element; consuming the token keeps the reader positioned
            // for whatever follows.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each property starts from its configured default. With no defaults set, {} leaves
            // all seven null and the constructor call below throws.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String insertUrl = this.defaultInsertUrl;

            String name;
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                // A null value is consumed and ignored, so it never clears a property: the
                // default, or an earlier value for the same key, stays in place.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The short key and the long alternate name write to the same variable, so if
                    // both appear the later one in the object wins; for example
                    // {"e_i":"a","id":"b"} reads id as "b".
                    switch (name) {
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> adapter = this.flagsAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(Flags.class);
                                this.flagsAdapter = adapter;
                            }

                            flags = adapter.read(jsonReader);
                            break;
                        }
                        case "ads": {
                            TypeAdapter<AdLoader> adapter = this.adsAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adapter;
                            }

                            ads = adapter.read(jsonReader);
                            break;
                        }
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> adapter = this.atomAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(Atom.class);
                                this.atomAdapter = adapter;
                            }

                            atom = adapter.read(jsonReader);
                            break;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }

                            id = adapter.read(jsonReader);
                            break;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> adapter = this.targetAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(PageElement.class);
                                this.targetAdapter = adapter;
                            }

                            target = adapter.read(jsonReader);
                            break;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                            if (adapter == null) {
                                adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = adapter;
                            }

                            options = adapter.read(jsonReader);
                            break;
                        }
                        case "insertUrl": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }

                            insertUrl = adapter.read(jsonReader);
                            break;
                        }
                        // Unknown keys are skipped whole, including any nested object or array, so
                        // extra fields do not stop the rest of the object from parsing.
                        default: {
                            jsonReader.skipValue();
                        }
                    }
                }
            }
            jsonReader.endObject();
            // If atom, flags or insertUrl is still null here, this constructor throws
            // NullPointerException. A read therefore fails unless the JSON or a default supplies
            // all three.
            return new ParcelableMedalInsertComment(ads, atom, id, target, flags, options, insertUrl);
        }

        /**
         * Each fluent setter returns this, so several defaults can be chained when configuring the
         * adapter. They affect only later reads; write ignores them.
         */
        public MedalInsertCommentTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public MedalInsertCommentTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public MedalInsertCommentTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public MedalInsertCommentTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public MedalInsertCommentTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public MedalInsertCommentTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * With a default insertUrl, JSON that lacks that key can still be read without the
         * constructor rejecting it.
         */
        public MedalInsertCommentTypeAdapter setDefaultInsertUrl(String defaultInsertUrl) {
            this.defaultInsertUrl = defaultInsertUrl;
            return this;
        }
    }
}
