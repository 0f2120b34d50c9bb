/*
 * Supplies the Gson TypeAdapter that turns a BottomSheetInsert into a JSON object and back, while
 * BottomSheetBase itself only forwards its constructor to AbstractBottomSheet. Writing emits the
 * eight properties under their short keys (ads, e_a, e_i, e_t, e_f, e_o, bscl, tu). Reading starts
 * each property from a configurable default, accepts the short key or, for every property except
 * ads, a longer alternate, skips unknown keys, and builds a ParcelableBottomSheet for any non-null
 * object. Per-property adapters are looked up from the shared Gson instance on first use and
 * cached for later calls.
 */
package bottomsheet;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

abstract class BottomSheetBase extends AbstractBottomSheet {

    BottomSheetBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<String> bottomSheetChannelList, String targetUrl) {
        super(ads, atom, id, target, flags, options, bottomSheetChannelList, targetUrl);
    }

    /**
     * Apart from the cached adapters, its only state is the eight defaults, which every later read
     * starts from.
     */
    public static final class BottomSheetTypeAdapter extends TypeAdapter<BottomSheetInsert> {
        /**
         * Source of the delegate adapters for the nested types; every lookup goes through this
         * same Gson.
         */
        private final Gson gson;
        /**
         * Delegate adapters start null and are filled on first use; volatile makes a stored
         * adapter visible to other threads, though two threads finding the same cache empty may
         * each look it up.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by id and targetUrl, since both are strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<List<String>> channelListAdapter;

        /**
         * Starting values for read: a property missing from the JSON, or present as JSON null,
         * keeps its default. All are null until a setter below changes them.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<String> defaultBottomSheetChannelList = null;
        private String defaultTargetUrl = null;

        public BottomSheetTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, BottomSheetInsert object) throws IOException {
            // A null object becomes a JSON null rather than an empty object, matching read, which
            // returns null for that token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Properties are written under their short keys in a fixed order; null properties go
            // through nullValue, which leaves it to the writer's serializeNulls setting whether
            // the key appears at all.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The same lazy lookup repeats for every property: read the cache once into a
                // local, fetch from Gson if empty, store it, then use the local so a concurrent
                // change to the field cannot affect this call.
                TypeAdapter<AdLoader> adapter4 = this.adsAdapter;
                if (adapter4 == null) {
                    adapter4 = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adapter4;
                }
                adapter4.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            // atom, flags, bottomSheetChannelList and targetUrl are non-null for instances built
            // by AbstractBottomSheet, but any BottomSheetInsert is accepted, so each keeps its
            // null check.
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = this.atomAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter2 = this.stringAdapter;
                if (adapter2 == null) {
                    adapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter2;
                }
                adapter2.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter5 = this.targetAdapter;
                if (adapter5 == null) {
                    adapter5 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter5;
                }
                adapter5.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter6 = this.flagsAdapter;
                if (adapter6 == null) {
                    adapter6 = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter6;
                }
                adapter6.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter7 = this.optionsAdapter;
                if (adapter7 == null) {
                    // TypeToken.getParameterized returns a wildcard TypeToken, so the
                    // List<PageElement> adapter needs an unchecked cast; the parameterized token
                    // lets Gson use the PageElement adapter for each item.
                    adapter7 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = adapter7;
                }
                adapter7.write(jsonWriter, object.options());
            }
            jsonWriter.name("bscl");
            if (object.bottomSheetChannelList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> adapter8 = this.channelListAdapter;
                if (adapter8 == null) {
                    adapter8 = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.channelListAdapter = adapter8;
                }
                adapter8.write(jsonWriter, object.bottomSheetChannelList());
            }
            jsonWriter.name("tu");
            if (object.targetUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter3 = this.stringAdapter;
                if (adapter3 == null) {
                    adapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.targetUrl());
            }
            jsonWriter.endObject();
        }

        /**
         * Builds a bottom sheet from the next JSON value. A JSON null yields null; otherwise the
         * whole object is consumed, unknown keys included, so the reader ends positioned after it.
         */
        @Override
        public BottomSheetInsert read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each property starts at its default; the same default object, a default list
            // included, is passed to every instance built while it is set.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement uri = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            List<String> bottomSheetChannelList = this.defaultBottomSheetChannelList;
            String targetUrl = this.defaultTargetUrl;
            // When a key appears more than once, or under both its short and long name, the last
            // value read wins; for example {"atom":A,"e_a":B} yields atom B.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null must still be consumed to advance the reader; it leaves the current
                // value, usually the default, in place instead of clearing it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        // Only the short key is accepted for ads; every other case accepts both
                        // the long name and the short one.
                        case "ads": {
                            TypeAdapter<AdLoader> adapter = this.adsAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adapter;
                            }
                            ads = adapter.read(jsonReader);
                            break;
                        }
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> adapter2 = this.atomAdapter;
                            if (adapter2 == null) {
                                adapter2 = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = adapter2;
                            }
                            atom = adapter2.read(jsonReader);
                            break;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> adapter3 = this.stringAdapter;
                            if (adapter3 == null) {
                                adapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter3;
                            }
                            id = adapter3.read(jsonReader);
                            break;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> adapter4 = this.targetAdapter;
                            if (adapter4 == null) {
                                adapter4 = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = adapter4;
                            }
                            uri = adapter4.read(jsonReader);
                            break;
                        }
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> adapter5 = this.flagsAdapter;
                            if (adapter5 == null) {
                                adapter5 = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = adapter5;
                            }
                            flags = adapter5.read(jsonReader);
                            break;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> adapter6 = this.optionsAdapter;
                            if (adapter6 == null) {
                                adapter6 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = adapter6;
                            }
                            options = adapter6.read(jsonReader);
                            break;
                        }
                        case "bottom_sheet_channel_list":
                        case "bscl": {
                            TypeAdapter<List<String>> adapter8 = this.channelListAdapter;
                            if (adapter8 == null) {
                                adapter8 = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                this.channelListAdapter = adapter8;
                            }
                            bottomSheetChannelList = adapter8.read(jsonReader);
                            break;
                        }
                        case "target_url":
                        case "tu": {
                            TypeAdapter<String> adapter9 = this.stringAdapter;
                            if (adapter9 == null) {
                                adapter9 = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter9;
                            }
                            targetUrl = adapter9.read(jsonReader);
                            break;
                        }
                        // Unknown keys are skipped together with their whole value, so extra
                        // fields in the JSON do not stop the read.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // The constructor enforces the required properties: if atom, flags,
            // bottomSheetChannelList or targetUrl is still null after reading and no default was
            // set, read fails with a NullPointerException naming the first one missing.
            return new ParcelableBottomSheet(ads, atom, id, uri, flags, options, bottomSheetChannelList, targetUrl);
        }

        /**
         * Each setter changes the defaults used by later reads and returns this so calls can be
         * chained; writing is not affected.
         */
        public BottomSheetTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public BottomSheetTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public BottomSheetTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public BottomSheetTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public BottomSheetTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public BottomSheetTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public BottomSheetTypeAdapter setDefaultBottomSheetChannelList(List<String> defaultBottomSheetChannelList) {
            this.defaultBottomSheetChannelList = defaultBottomSheetChannelList;
            return this;
        }

        public BottomSheetTypeAdapter setDefaultTargetUrl(String defaultTargetUrl) {
            this.defaultTargetUrl = defaultTargetUrl;
            return this;
        }
    }

}
