/*
 * Reads and writes ChannelList values as JSON objects with Gson, next to an abstract base that
 * passes seven event values to ChannelsValue. EventAdapter.write emits seven keys in a fixed order
 * and hands each non-null value to a delegate adapter. That delegate is looked up from the shared
 * Gson once and kept in a volatile field. read starts each field at a configurable default, takes
 * values by long name or short key in any order, and builds a ChannelListInsert. Its keys match
 * ElementEventAdapter's without the e element key, so an e key sent here is skipped.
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
 * Holds no state; the constructor passes its seven arguments to ChannelsValue unchanged and in the
 * same order.
 */
abstract class EventBase extends ChannelsValue {
    EventBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<Subscription> channels) {
        super(ads, atom, id, target, flags, options, channels);
    }

    /**
     * Accepts any ChannelList on write but always produces a ChannelListInsert on read. There is
     * no element field, so it keeps seven delegate caches and seven defaults.
     */
    public static final class EventAdapter extends TypeAdapter<ChannelList> {
        private final Gson gson;
        /**
         * Used only for target here; optionsAdapter is a separate cache because it handles the
         * List type, not single PageElement values.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<List<Subscription>> channelsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Null until a setter runs; read copies these into locals when it begins, so a setter
         * change applies only to reads started afterwards.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<Subscription> defaultChannels = null;

        public EventAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ChannelList value) throws IOException {
            // A null value becomes a JSON null, and no accessor of the value is read.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys are written as ads, e_a, e_i, e_t, e_f, e_o, c; read recognises every one of
            // them, so this output can be fed back through read.
            out.beginObject();
            out.name("ads");
            if (value.ads() == null) {
                out.nullValue();
            } else {
                // Copying the volatile cache into a local avoids reading it twice. A missing
                // adapter is fetched and stored, and a race on first use only means Gson may be
                // asked more than once.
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
                    // The cast is needed because getParameterized yields a wildcard token; Gson
                    // resolves a List adapter whose elements use the PageElement adapter.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(out, value.options());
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
        public ChannelList read(JsonReader in) throws IOException {
            // A JSON null gives a null result without applying any defaults.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals begin at the defaults. For example, after setDefaultFlags(f), the input
            // {"e_i":"a"} gives id a and flags f; the other five fields stay null unless their
            // defaults were set.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            List<Subscription> channels = this.defaultChannels;
            // Repeated keys overwrite earlier ones: {"c":[...],"channels":[]} keeps the later
            // empty list.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and the default kept, so {"e_o":null} leaves options at
                // defaultOptions. A field that write emitted as null returns as its default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    switch (_name) {
                        // The written key ads is also the only accepted name for that field.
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
                        // c and channels both fill channels. There is no case for e or element, so
                        // such a key falls to default and is skipped.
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
                        // skipValue consumes the whole value under an unknown key, nested content
                        // included, so the reader is positioned at the next name.
                        default:
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();
            // Built even when no key matched; the seven values go to ChannelListInsert in
            // constructor order.
            return new ChannelListInsert(ads, atom, id, target, flags, options, channels);
        }

        /**
         * Setters return this for chaining and store the given reference as is.
         */
        public EventAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public EventAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public EventAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public EventAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public EventAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list is not copied here: each result read without an options value is constructed
         * with this same list object.
         */
        public EventAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public EventAdapter setDefaultChannels(List<Subscription> defaultChannels) {
            this.defaultChannels = defaultChannels;
            return this;
        }
    }
}
