/*
 * Converts UploadImage values to and from JSON with Gson, one delegate adapter per property. write
 * always emits all 13 properties under short keys. read accepts either a long or a short key for
 * each property, except listener. It starts each property from a configurable default and returns
 * a ParcelAction built from the result. Defaults must be set through the fluent setters before
 * read runs, because read copies them once at its start.
 */
package app.action;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.operation.OperationHolder;

import java.io.IOException;

import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;

/**
 * Abstract holder that only forwards its 13 constructor arguments to UploadElementImpl; the
 * adapter nested inside it does the real work.
 */
abstract class OperationTypeAdapterHolder extends UploadElementImpl {
    OperationTypeAdapterHolder(String title, Atom atom, String id, java.util.List<Event> events, PageElement target, Flags flags, java.util.List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, LoadingModel loading, Boolean hasLoading, OperationHolder listener) {
        super(title, atom, id, events, target, flags, options, url, networkAtom, refreshInterval, loading, hasLoading, listener);
    }

    /**
     * Gson adapter for UploadImage; write and read must agree on key names, or written data will
     * not read back.
     */
    public static final class OperationTypeAdapter extends TypeAdapter<UploadImage> {
        /**
         * Each property has its own delegate, resolved once from Gson in the constructor, so write
         * and read never look adapters up per call.
         */
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<java.util.List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<java.util.List<PageElement>> optionsAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<Atom> networkAtomAdapter;
        private final TypeAdapter<Integer> refreshIntervalAdapter;
        private final TypeAdapter<LoadingModel> loadingAdapter;
        private final TypeAdapter<Boolean> hasLoadingAdapter;
        private final TypeAdapter<OperationHolder> listenerAdapter;






        /**
         * Starting values for read: a property missing from the JSON, or present as JSON null,
         * keeps this value; all of them begin as null.
         */
        private String defaultTitle = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private java.util.List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private java.util.List<PageElement> defaultOptions = null;
        private String defaultUrl = null;
        private Atom defaultNetworkAtom = null;
        private Integer defaultRefreshInterval = null;
        private LoadingModel defaultLoading = null;
        private Boolean defaultHasLoading = null;
        private OperationHolder defaultListener = null;


        /**
         * All delegates are requested from the given Gson right here, so any custom adapters for
         * Atom, Event, PageElement, Flags, LoadingModel or OperationHolder must already be
         * registered in it.
         */
        public OperationTypeAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            // getParameterized keeps the List element type, so Gson builds Event objects instead
            // of generic maps; the cast to the typed adapter is unchecked.
            this.eventsAdapter = (TypeAdapter<java.util.List<Event>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter<java.util.List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, PageElement.class));;
            this.urlAdapter = gson.getAdapter(String.class);
            this.networkAtomAdapter = gson.getAdapter(Atom.class);
            this.refreshIntervalAdapter = gson.getAdapter(Integer.class);
            this.loadingAdapter = gson.getAdapter(LoadingModel.class);
            this.hasLoadingAdapter = gson.getAdapter(Boolean.class);
            this.listenerAdapter = gson.getAdapter(OperationHolder.class);





        }

        /**
         * Each setter returns this so defaults can be chained after construction; a change affects
         * only read calls made afterwards.
         */
        public OperationTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public OperationTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public OperationTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public OperationTypeAdapter setDefaultEvents(java.util.List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public OperationTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public OperationTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public OperationTypeAdapter setDefaultOptions(java.util.List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public OperationTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public OperationTypeAdapter setDefaultNetworkAtom(Atom defaultNetworkAtom) {
            this.defaultNetworkAtom = defaultNetworkAtom;
            return this;
        }

        public OperationTypeAdapter setDefaultRefreshInterval(Integer defaultRefreshInterval) {
            this.defaultRefreshInterval = defaultRefreshInterval;
            return this;
        }

        public OperationTypeAdapter setDefaultLoading(LoadingModel defaultLoading) {
            this.defaultLoading = defaultLoading;
            return this;
        }

        public OperationTypeAdapter setDefaultHasLoading(Boolean defaultHasLoading) {
            this.defaultHasLoading = defaultHasLoading;
            return this;
        }

        public OperationTypeAdapter setDefaultListener(OperationHolder defaultListener) {
            this.defaultListener = defaultListener;
            return this;
        }





        /**
         * A null value becomes JSON null. Otherwise every property is written in a fixed order
         * under its short key, and each property's value, null or not, is passed to its delegate.
         */
        @Override
        public void write(JsonWriter out, UploadImage value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("tt");
            titleAdapter.write(out, value.title());
            out.name("e_a");
            atomAdapter.write(out, value.atom());
            out.name("e_i");
            idAdapter.write(out, value.id());
            out.name("e_e");
            eventsAdapter.write(out, value.events());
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
            // listener has no short key; it is written under its full name, and that is also the
            // only name read accepts for it.
            out.name("listener");
            listenerAdapter.write(out, value.listener());




            out.endObject();
        }

        /**
         * JSON null yields null. Otherwise each property starts at its default, any matching key
         * overwrites it, and the values are assembled into a ParcelAction.
         */
        @Override
        public UploadImage read(JsonReader in) throws IOException {
            if(in.peek()==JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            in.beginObject();
            String title = defaultTitle;
            Atom atom = defaultAtom;
            String id = defaultId;
            java.util.List<Event> events = defaultEvents;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            java.util.List<PageElement> options = defaultOptions;
            String url = defaultUrl;
            Atom networkAtom = defaultNetworkAtom;
            Integer refreshInterval = defaultRefreshInterval;
            LoadingModel loading = defaultLoading;
            Boolean hasLoading = defaultHasLoading;
            OperationHolder listener = defaultListener;





            while (in.hasNext()) {
                String _name = in.nextName();
                // The null is consumed and skipped, so it never overrides a default: with
                // defaultUrl set, input {"u":null} leaves url at that default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Long and short keys share one case, and each match simply assigns, so the later
                // key wins: {"tt":"A","title":"B"} reads title as B.
                switch (_name) {



                    case "title":
                    case "tt":
                        title = titleAdapter.read(in);
                        continue;

                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(in);
                        continue;

                    case "id":
                    case "e_i":
                        id = idAdapter.read(in);
                        continue;

                    case "events":
                    case "e_e":
                        events = eventsAdapter.read(in);
                        continue;

                    case "target":
                    case "e_t":
                        target = targetAdapter.read(in);
                        continue;

                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(in);
                        continue;

                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(in);
                        continue;

                    case "url":
                    case "u":
                        url = urlAdapter.read(in);
                        continue;

                    case "network_atom":
                    case "na":
                        networkAtom = networkAtomAdapter.read(in);
                        continue;

                    case "refresh_interval":
                    case "ri":
                        refreshInterval = refreshIntervalAdapter.read(in);
                        continue;

                    case "loading":
                    case "l":
                        loading = loadingAdapter.read(in);
                        continue;

                    case "has_loading":
                    case "hl":
                        hasLoading = hasLoadingAdapter.read(in);
                        continue;

                    case "listener":
                        listener = listenerAdapter.read(in);
                        continue;
                    // skipValue consumes an unknown key's whole value, nested objects and arrays
                    // included, so the reader stays positioned on the next name.
                    default:
                        in.skipValue();
                        continue;
                }
            }
            // Closes the object so the caller's reader continues after this object's closing
            // brace.
            in.endObject();
            // The argument order must match ParcelAction's parameter order; several arguments
            // share a type, such as title, id and url or atom and networkAtom, so swapping two of
            // them would still compile.
            return new ParcelAction(title, atom, id, events, target, flags, options, url, networkAtom, refreshInterval, loading, hasLoading, listener);
        }
    }
}
