/*
 * Supplies a Gson TypeAdapter that writes a ReplyComment as a JSON object and reads one back into
 * a ParcelableReplyComment. For a non-null object, write emits the short keys e_a, e_i, e_t, e_f
 * and e_o plus ads and commentId. read also accepts the long names atom, id, target, flags and
 * options. Each field's adapter is fetched from the Gson instance on first use and cached in a
 * field. Values missing from the JSON fall back to defaults that the setter methods can change.
 */
package app.comment3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;
import app.ads4.AdLoader;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("WeakerAccess")
abstract class ReplyCommentBase extends ReplyCommentValue{

    /**
     * Only passes the fields up; the null checks live in ReplyCommentValue.
     */
    ReplyCommentBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String commentId) {
        super(ads,atom,id,target,flags,options,commentId);
    }

    public static final class ReplyCommentTypeAdapter extends TypeAdapter<ReplyComment> {

        private final Gson gson;
        /**
         * Lazily filled adapter caches, volatile so an adapter cached by one thread is seen by
         * others; a thread that still sees null simply fetches it from Gson again.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        /**
         * Default values start as null and are used by read for any field absent or null in the
         * JSON.
         */
        private AdLoader defaultAds = null;
        private volatile TypeAdapter<Atom> atomAdapter;
        private Atom defaultAtom = null;
        /**
         * One String adapter cache serves both id and commentId.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private String defaultId = null;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private PageElement defaultTarget = null;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private Flags defaultFlags = null;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private List<PageElement> defaultOptions = null;
        private String defaultCommentId = null;

        public ReplyCommentTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ReplyComment object) throws IOException {
            // A null comment is written as JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // Each field writes its name first and then either null or the value through its
            // cached adapter, so the output holds all seven keys.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;

                }
                adapter.write(jsonWriter, object.ads());
            }
            // Field names are written in their short form, for example the atom under e_a.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;

                }
                adapter.write(jsonWriter, object.atom());
            }

            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;

                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;

                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;

                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // The generic List<PageElement> needs a parameterized TypeToken; the unchecked
                    // cast is needed because getAdapter returns a wildcard-typed adapter here.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;

                }
                adapter.write(jsonWriter, object.options());
            }
            // commentId is written under its own name, matching the single key read accepts for
            // it.
            jsonWriter.name("commentId");
            if (object.commentId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;

                }
                adapter.write(jsonWriter, object.commentId());
            }
            jsonWriter.endObject();
        }

        @Override
        public ReplyComment read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null ReplyComment after consuming the token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Fields start from the configured defaults and are overwritten only by keys present
            // in the object.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            String commentId = defaultCommentId;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so the field keeps its default instead of
                // becoming null; {"e_i": null} leaves id at defaultId.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    // ads is read only under its own name, with no alias.
                    case "ads":
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = adapter;

                        }
                        ads = adapter.read(jsonReader);
                        break;
                    // Both the long name and the short written name map to the same field; if both
                    // appear, the one read last wins.
                    case "atom":
                    case "e_a":
                        TypeAdapter<Atom> adapter1 = atomAdapter;
                        if (adapter1 == null) {
                            adapter1 = gson.getAdapter(Atom.class);
                            atomAdapter = adapter1;

                        }
                        atom = adapter1.read(jsonReader);
                        break;
                    case "id":
                    case "e_i":
                        TypeAdapter<String> adapter3 = stringAdapter;
                        if (adapter3 == null) {
                            adapter3 = gson.getAdapter(String.class);
                            stringAdapter = adapter3;

                        }
                        id = adapter3.read(jsonReader);
                        break;
                    case "target":
                    case "e_t":
                        TypeAdapter<PageElement> adapter4 = targetAdapter;
                        if (adapter4 == null) {
                            adapter4 = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter4;

                        }
                        target = adapter4.read(jsonReader);
                        break;
                    case "flags":
                    case "e_f":
                        TypeAdapter<Flags> adapter5 = flagsAdapter;
                        if (adapter5 == null) {
                            adapter5 = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter5;

                        }
                        flags = adapter5.read(jsonReader);
                        break;
                    case "options":
                    case "e_o":
                        TypeAdapter<List<PageElement>> adapter6 = optionsAdapter;
                        if (adapter6 == null) {
                            adapter6 = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter6;

                        }
                        options = adapter6.read(jsonReader);
                        break;
                    // commentId has no short alias and is read only under this name.
                    case "commentId":
                        TypeAdapter<String> adapter9 = stringAdapter;
                        if (adapter9 == null) {
                            adapter9 = gson.getAdapter(String.class);
                            stringAdapter = adapter9;

                        }
                        commentId = adapter9.read(jsonReader);
                        break;
                    // Unknown keys are skipped whole, including nested objects or arrays.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // With no defaults set, a JSON object lacking atom, flags or commentId makes the
            // ParcelableReplyComment constructor throw NullPointerException.
            return new ParcelableReplyComment(ads, atom, id, target, flags, options, commentId);
        }

        /**
         * The setters return this so defaults can be chained; they only affect read, not write.
         */
        public ReplyCommentTypeAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public ReplyCommentTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ReplyCommentTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public ReplyCommentTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public ReplyCommentTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public ReplyCommentTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public ReplyCommentTypeAdapter setDefaultCommentId(String commentId) {
            this.defaultCommentId = commentId;
            return this;
        }

    }

}
