/*
 * Defines the abstract action element and a Gson adapter that turns any WebserviceElement into a
 * JSON object of fourteen fields and back. The constructor only forwards its arguments to
 * WebserviceElementValue. ActionAdapter writes each field under a short key. On read it starts
 * every field from a configurable default, overwrites it with any non-null JSON value found under
 * either the field's long or short key, and builds a ParcelableAction from the result. Defaults
 * are set through the chained setters before reading and apply to every later read by that adapter
 * instance.
 */
package com.lanravia.universe.operation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Abstract base that carries the full set of action fields; ParcelableAction extends it and is the
 * class the adapter builds on read.
 */
abstract class ActionBase extends WebserviceElementValue {

    /**
     * Argument order must match the superclass constructor exactly: five parameters are Strings
     * and two are Atoms, so swapping two of the same type would still compile and silently put
     * values in the wrong fields.
     */
    ActionBase(String title,
               String color,
               String backColor,
               Atom atom,
               String id,
               PageElement target,
               Flags flags,
               List<PageElement> options,
               String url,
               Atom networkAtom,
               Integer refreshInterval,
               LoadingModel loading,
               Boolean hasLoading,
               OperationHolder listener) {
        super(title, color, backColor, atom, id, target, flags, options, url, networkAtom, refreshInterval, loading, hasLoading, listener);
    }

    /**
     * Serializes any WebserviceElement through its accessor methods, but read always produces a
     * ParcelableAction, so the concrete class of a deserialized element is fixed here whatever
     * class was written.
     */
    public static final class ActionAdapter extends TypeAdapter<WebserviceElement> {
        /**
         * Each delegate adapter is resolved once from the Gson instance in the constructor, so
         * nested types such as Atom, PageElement or Flags use whatever adapters that Gson provides
         * for them.
         */
        private final TypeAdapter<String> titleAdapter;

        private final TypeAdapter<String> colorAdapter;

        private final TypeAdapter<String> backColorAdapter;

        private final TypeAdapter<Atom> atomAdapter;

        private final TypeAdapter<String> idAdapter;

        private final TypeAdapter<PageElement> targetAdapter;

        private final TypeAdapter<Flags> flagsAdapter;

        private final TypeAdapter<List<PageElement>> optionsAdapter;

        private final TypeAdapter<String> urlAdapter;

        private final TypeAdapter<Atom> networkAtomAdapter;

        private final TypeAdapter<Integer> refreshIntervalAdapter;

        private final TypeAdapter<LoadingModel> loadingAdapter;

        private final TypeAdapter<Boolean> hasLoadingAdapter;

        /**
         * Fallback values for read: a field that is absent, or present as JSON null, keeps its
         * default. All start as null, so if no setter is called, missing fields come back null.
         */
        private String defaultTitle = null;
        private String defaultColor = null;
        private String defaultBackColor = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUrl = null;
        private Atom defaultNetworkAtom = null;
        private Integer defaultRefreshInterval = null;
        private LoadingModel defaultLoading = null;
        private Boolean defaultHasLoading = null;
        private OperationHolder defaultListener = null;

        /**
         * Delegate for the listener, the only field written and read under a single key with no
         * short alias.
         */
        private final TypeAdapter<OperationHolder> listenerAdapter;


        /**
         * The unchecked warning comes from casting the TypeToken<?> returned by getParameterized
         * to TypeToken<List<PageElement>> for the options delegate.
         */
        @SuppressWarnings("unchecked")
        public ActionAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.colorAdapter = gson.getAdapter(String.class);
            this.backColorAdapter = gson.getAdapter(String.class);
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = gson.getAdapter((TypeToken<List<PageElement>>) TypeToken.getParameterized(List.class, PageElement.class));
            this.urlAdapter = gson.getAdapter(String.class);
            this.networkAtomAdapter = gson.getAdapter(Atom.class);
            this.refreshIntervalAdapter = gson.getAdapter(Integer.class);
            this.loadingAdapter = gson.getAdapter(LoadingModel.class);
            this.hasLoadingAdapter = gson.getAdapter(Boolean.class);
            this.listenerAdapter = gson.getAdapter(OperationHolder.class);
        }

        /**
         * Each setter changes this adapter's state and returns it for chaining. The default object
         * itself, not a copy, is passed to every ParcelableAction that is built without that
         * field.
         */
        public ActionAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }

        public ActionAdapter setDefaultColor(String color) {
            this.defaultColor = color;
            return this;
        }

        public ActionAdapter setDefaultBackColor(String backColor) {
            this.defaultBackColor = backColor;
            return this;
        }

        public ActionAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ActionAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public ActionAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public ActionAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public ActionAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public ActionAdapter setDefaultUrl(String url) {
            this.defaultUrl = url;
            return this;
        }

        public ActionAdapter setDefaultNetworkAtom(Atom networkAtom) {
            this.defaultNetworkAtom = networkAtom;
            return this;
        }

        public ActionAdapter setDefaultRefreshInterval(Integer refreshInterval) {
            this.defaultRefreshInterval = refreshInterval;
            return this;
        }

        public ActionAdapter setDefaultLoading(LoadingModel loading) {
            this.defaultLoading = loading;
            return this;
        }

        public ActionAdapter setDefaultHasLoading(Boolean hasLoading) {
            this.defaultHasLoading = hasLoading;
            return this;
        }

        public ActionAdapter setDefaultListener(OperationHolder listener) {
            this.defaultListener = listener;
            return this;
        }

        /**
         * Emits fields in a fixed order, listener under its full name and the rest under their
         * short keys only. Read accepts every key written here, so output reads back into the same
         * field values. Null fields go through their delegate's null handling, and whether the
         * key/null pair appears in the output follows the JsonWriter's serializeNulls setting.
         */
        @Override
        public void write(JsonWriter out, WebserviceElement value) throws IOException {
            // A null element becomes JSON null, which read turns back into a null result.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("tt");
            titleAdapter.write(out, value.title());
            out.name("tc");
            colorAdapter.write(out, value.color());
            out.name("t_bc");
            backColorAdapter.write(out, value.backColor());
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
            out.name("u");
            urlAdapter.write(out, value.url());
            out.name("na");
            networkAtomAdapter.write(out, value.networkAtom());
            out.name("ri");
            refreshIntervalAdapter.write(out, value.refreshInterval());
            out.name("l");
            loadingAdapter.write(out, value.loading());
            out.name("hl");
            hasLoadingAdapter.write(out, value.hasLoading());
            out.name("listener");
            listenerAdapter.write(out, value.listener());
            out.endObject();
        }

        /**
         * Example: after setDefaultColor("#fff"), input {"title":"A","tc":null,"zz":1} gives title
         * "A". Color stays "#fff" because the null is skipped, zz is skipped as unknown, and every
         * other field keeps its default.
         */
        @Override
        public WebserviceElement read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Locals are seeded from the defaults before the loop, so a key that never appears
            // leaves the configured default in place.
            in.beginObject();
            String title = defaultTitle;
            String color = defaultColor;
            String backColor = defaultBackColor;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            String url = defaultUrl;
            Atom networkAtom = defaultNetworkAtom;
            Integer refreshInterval = defaultRefreshInterval;
            LoadingModel loading = defaultLoading;
            Boolean hasLoading = defaultHasLoading;
            OperationHolder listener = defaultListener;
            // If a field appears twice, for example under both "title" and "tt", the later value
            // in the object wins because each case simply reassigns the local.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and ignored rather than assigned, so it can never clear
                // a default, and the delegates below only ever see non-null values.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // each field is accepted under its long and its short key
                switch (_name) {
                    case "title":
                    case "tt":
                        title = titleAdapter.read(in);
                        break;
                    case "color":
                    case "tc":
                        color = colorAdapter.read(in);
                        break;
                    case "back_color":
                    case "t_bc":
                        backColor = backColorAdapter.read(in);
                        break;
                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(in);
                        break;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(in);
                        break;
                    case "target":
                    case "e_t":
                        target = targetAdapter.read(in);
                        break;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(in);
                        break;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(in);
                        break;
                    case "url":
                    case "u":
                        url = urlAdapter.read(in);
                        break;
                    case "network_atom":
                    case "na":
                        networkAtom = networkAtomAdapter.read(in);
                        break;
                    case "refresh_interval":
                    case "ri":
                        refreshInterval = refreshIntervalAdapter.read(in);
                        break;
                    case "loading":
                    case "l":
                        loading = loadingAdapter.read(in);
                        break;
                    case "has_loading":
                    case "hl":
                        hasLoading = hasLoadingAdapter.read(in);
                        break;
                    case "listener":
                        listener = listenerAdapter.read(in);
                        break;
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    default:
                        in.skipValue();
                }
            }
            // endObject succeeds here because the loop has either read or skipped every value in
            // the object.
            in.endObject();
            return new ParcelableAction(title, color, backColor, atom, id, target, flags, options, url, networkAtom, refreshInterval, loading, hasLoading, listener);
        }
    }
}
