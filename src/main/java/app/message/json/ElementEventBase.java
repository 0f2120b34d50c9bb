/*
 * Converts Subscribe values to and from JSON objects through Gson, next to an abstract base whose
 * constructor passes eight event values up to SubscribeValue. ElementEventAdapter.write emits
 * eight keys in a fixed order, mostly short ones such as "e_i" and "c". It hands each non-null
 * value to a delegate adapter taken from the shared Gson and cached on first use. read takes the
 * object's keys in whatever order they arrive, starts every field from a configurable default, and
 * builds a ChannelElementInsert from the collected values. The setDefault methods must run before
 * the reads they should affect, because read copies the defaults only when it begins.
 */
package app.message.json;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.reflect.TypeToken;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own; the constructor forwards all eight arguments to
 * SubscribeValue unchanged and in the order received.
 */
abstract class ElementEventBase extends SubscribeValue {
    ElementEventBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement element, List<Subscription> channels) {
        super(ads, atom, id, target, flags, options, element, channels);
    }

    /**
     * Serializes any Subscribe through its accessors but always deserializes into a
     * ChannelElementInsert. The volatile fields cache one delegate adapter per value type, and the
     * default fields seed read.
     */
    public static final class ElementEventAdapter extends TypeAdapter<Subscribe> {
        private final Gson gson;
        /**
         * Shared by the target and element fields because both are PageElement values, so
         * whichever of them is handled first fills this cache for the other.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<List<Subscription>> channelsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Starting values for read, all null until a setter changes them; unlike the caches above
         * they are plain fields.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private PageElement defaultElement = null;
        private List<Subscription> defaultChannels = null;

        /**
         * Only stores the Gson; no delegate is fetched here, so the first write or read of each
         * field type triggers the getAdapter lookup.
         */
        public ElementEventAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Subscribe value) throws IOException {
            // A null Subscribe becomes a JSON null instead of an object, and none of its accessors
            // are called.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys go out in a fixed order: ads, e_a, e_i, e_t, e_f, e_o, e, c. Each key is named
            // before its value is checked, so a null field is passed to the writer as a null under
            // its key.
            out.beginObject();
            out.name("ads");
            if (value.ads() == null) {
                out.nullValue();
            } else {
                // Reads the volatile cache once into a local, fetches from Gson only when it is
                // still empty, then stores it back; every field below repeats this. If two threads
                // find the cache empty together, both may fetch, and the later store replaces the
                // earlier one.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(out, value.ads());
            }
            out.name("e_a");
            if (value.atom() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(out, value.atom());
            }
            out.name("e_i");
            if (value.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(out, value.id());
            }
            out.name("e_t");
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(out, value.target());
            }
            out.name("e_f");
            if (value.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(out, value.flags());
            }
            out.name("e_o");
            if (value.options() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // getParameterized returns a wildcard token, so the result must be cast. The
                    // token for a List of PageElement makes Gson serialize each option with its
                    // PageElement adapter.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(out, value.options());
            }
            out.name("e");
            if (value.element() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(out, value.element());
            }
            out.name("c");
            if (value.channels() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<Subscription>> channelsAdapter = this.channelsAdapter;
                if (channelsAdapter == null) {
                    channelsAdapter = (TypeAdapter<List<Subscription>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Subscription.class));
                    this.channelsAdapter = channelsAdapter;
                }
                channelsAdapter.write(out, value.channels());
            }
            out.endObject();
        }

        // Each field is accepted under its long name as well as its short key.
        @Override
        public Subscribe read(JsonReader in) throws IOException {
            // A JSON null yields a null result and the defaults are not used, matching write's
            // handling of a null value.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts at its default, so a key missing from the input leaves the default
            // in place: after setDefaultId("x"), the input {} gives id x.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            PageElement element = this.defaultElement;
            List<Subscription> channels = this.defaultChannels;
            // Keys may arrive in any order and may repeat; a later key overwrites an earlier one,
            // so {"e_i":"a","id":"b"} gives id b.
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit JSON null is consumed without touching the local, so it cannot clear
                // a default: with defaultId "x", {"e_i":null} still gives x. A null field that
                // write emits as null therefore comes back from read as its default rather than
                // null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    switch (_name) {
                        // ads is the one field whose long name and written key are the same, so it
                        // has a single label.
                        case "ads": {
                            TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                            if (adsAdapter == null) {
                                adsAdapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adsAdapter;
                            }
                            ads = adsAdapter.read(in);
                            break;
                        }
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                atomAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomAdapter;
                            }
                            atom = atomAdapter.read(in);
                            break;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> idAdapter = this.idAdapter;
                            if (idAdapter == null) {
                                idAdapter = this.gson.getAdapter(String.class);
                                this.idAdapter = idAdapter;
                            }
                            id = idAdapter.read(in);
                            break;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }
                            target = targetAdapter.read(in);
                            break;
                        }
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                            if (flagsAdapter == null) {
                                flagsAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsAdapter;
                            }
                            flags = flagsAdapter.read(in);
                            break;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = optionsAdapter;
                            }
                            options = optionsAdapter.read(in);
                            break;
                        }
                        case "element":
                        // e holds the element and shares targetAdapter with e_t, because both
                        // fields are PageElement values.
                        case "e": {
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }
                            element = targetAdapter.read(in);
                            break;
                        }
                        case "channels":
                        case "c": {
                            TypeAdapter<List<Subscription>> channelsAdapter = this.channelsAdapter;
                            if (channelsAdapter == null) {
                                channelsAdapter = (TypeAdapter<List<Subscription>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Subscription.class));
                                this.channelsAdapter = channelsAdapter;
                            }
                            channels = channelsAdapter.read(in);
                            break;
                        }
                        // An unrecognised key has its whole value skipped, nested objects or
                        // arrays included, so extra fields in the input do not make read fail.
                        default:
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();
            // read always returns a ChannelElementInsert, whatever Subscribe type was written,
            // passing the eight values in constructor order; input {} yields one built purely from
            // defaults.
            return new ChannelElementInsert(ads, atom, id, target, flags, options, element, channels);
        }

        /**
         * Each setter returns this, so several can be chained after construction; the change
         * affects only reads that start later.
         */
        public ElementEventAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ElementEventAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ElementEventAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ElementEventAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ElementEventAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The setter does not copy the list: every read that leaves options at its default passes
         * this same list object to its result's constructor.
         */
        public ElementEventAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ElementEventAdapter setDefaultElement(PageElement defaultElement) {
            this.defaultElement = defaultElement;
            return this;
        }

        public ElementEventAdapter setDefaultChannels(List<Subscription> defaultChannels) {
            this.defaultChannels = defaultChannels;
            return this;
        }
    }
}
