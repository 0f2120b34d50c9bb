/*
 * Converts Action values to and from JSON with Gson, and forms the base class whose constructor
 * forwards eight action fields to PicImageImpl. The nested GsonAdapter looks up one delegate
 * adapter per field from the supplied Gson when it is constructed. write emits an object using the
 * short keys, while read accepts both short and long keys. Fields missing from the input or given
 * as JSON null fall back to per-field defaults, which stay null unless set through the chained
 * setters before reading. Every object that read parses becomes a SimpleAction.
 */
package app.action;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class AbstractAction extends PicImageImpl {

    /**
     * Passes the eight fields to PicImageImpl in the same order; SimpleAction's constructor
     * forwards its arguments here unchanged.
     */
    AbstractAction(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, String uploadUrl, LoadingModel loading) {
        super(atom, id, events, target, flags, options, uploadUrl, loading);
    }

    /**
     * Created by Action.adapter; the delegate adapters are resolved once in the constructor, so
     * each read and write reuses them instead of asking Gson again.
     */
    public static final class GsonAdapter extends TypeAdapter<Action> {

        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<String> uploadUrlAdapter;
        private final TypeAdapter<LoadingModel> loadingAdapter;

        /**
         * Fallback values that read uses when a key is absent or null; all start as null, so a
         * default that was never set yields a null field.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUploadUrl = null;
        private LoadingModel defaultLoading = null;

        /**
         * The casts are unchecked because TypeToken.getParameterized returns a raw TypeToken; the
         * parameterized type passed in still makes Gson pick the right element adapter, e.g. each
         * element of List of Event is handled by Gson's Event adapter.
         */
        @SuppressWarnings("unchecked")
        public GsonAdapter(Gson gson) {
            atomAdapter = gson.getAdapter(Atom.class);
            idAdapter = gson.getAdapter(String.class);
            eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
            targetAdapter = gson.getAdapter(PageElement.class);
            flagsAdapter = gson.getAdapter(Flags.class);
            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            uploadUrlAdapter = gson.getAdapter(String.class);
            loadingAdapter = gson.getAdapter(LoadingModel.class);
        }

        /**
         * Each setter returns this so defaults can be chained; a change affects only reads started
         * after the call, because read copies the defaults into locals at its start.
         */
        public AbstractAction.GsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AbstractAction.GsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AbstractAction.GsonAdapter setDefaultEvents(List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public AbstractAction.GsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AbstractAction.GsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AbstractAction.GsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public AbstractAction.GsonAdapter setDefaultUploadUrl(String defaultUploadUrl) {
            this.defaultUploadUrl = defaultUploadUrl;
            return this;
        }

        public AbstractAction.GsonAdapter setDefaultLoading(LoadingModel defaultLoading) {
            this.defaultLoading = defaultLoading;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Action object) throws IOException {
            // A null Action is written as JSON null, matching how read handles a NULL token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written only in their short form (e_a, e_i, e_e, e_t, e_f, e_o, u, l); read
            // maps each of them back to the same field, so this adapter's output can be read back
            // by it.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            atomAdapter.write(jsonWriter, object.atom());
            jsonWriter.name("e_i");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("e_e");
            eventsAdapter.write(jsonWriter, object.events());
            jsonWriter.name("e_t");
            targetAdapter.write(jsonWriter, object.target());
            jsonWriter.name("e_f");
            flagsAdapter.write(jsonWriter, object.flags());
            jsonWriter.name("e_o");
            optionsAdapter.write(jsonWriter, object.options());
            jsonWriter.name("u");
            uploadUrlAdapter.write(jsonWriter, object.uploadUrl());
            jsonWriter.name("l");
            loadingAdapter.write(jsonWriter, object.loading());
            jsonWriter.endObject();
        }

        @Override
        public Action read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null Action rather than an object filled with default
            // fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults so that any key missing from the input keeps its
            // default value.
            Atom atom = defaultAtom;
            String id = defaultId;
            List<Event> events = defaultEvents;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            String uploadUrl = defaultUploadUrl;
            LoadingModel loading = defaultLoading;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so {"u": null} leaves uploadUrl at
                // defaultUploadUrl instead of forcing it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Both the long and the short key are accepted for each field
                switch (_name) {
                    // If both forms of a key appear, the later one wins: {"id":"a","e_i":"b"}
                    // reads id as b.
                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(jsonReader);
                        break;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "events":
                    case "e_e":
                        events = eventsAdapter.read(jsonReader);
                        break;
                    case "target":
                    case "e_t":
                        target = targetAdapter.read(jsonReader);
                        break;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(jsonReader);
                        break;
                    case "upload_url":
                    case "u":
                        uploadUrl = uploadUrlAdapter.read(jsonReader);
                        break;
                    case "loading":
                    case "l":
                        loading = loadingAdapter.read(jsonReader);
                        break;
                    // For an unrecognised key the whole value is skipped, nested objects and
                    // arrays included, so extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The concrete result is always a SimpleAction, whatever subclass produced the JSON.
            return new SimpleAction(atom, id, events, target, flags, options, uploadUrl, loading);
        }
    }

}
