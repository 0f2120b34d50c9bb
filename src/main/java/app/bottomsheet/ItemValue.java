/*
 * Abstract response type that forwards nine fields to BottomSheetResponse, plus a hand-written
 * Gson TypeAdapter for TeamFollowItem. The adapter writes every field under a short key and reads
 * both the short and long key of each field. It builds the result as a ParcelableElement. Field
 * adapters are looked up from Gson on first use and cached in volatile fields. A single
 * PageElement adapter serves target, element and team_follows. Fields that are absent or
 * explicitly null in the JSON keep per-adapter defaults, which can be set through chained setters
 * before use.
 */
package app.bottomsheet;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.message.json.Subscription;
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

abstract class ItemValue extends BottomSheetResponse {

    /**
     * Parameter order matters: elements is the list serialized as "options"/"e_o", and element is
     * the single PageElement serialized as "element"/"e".
     */
    ItemValue(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> elements,
            PageElement element,
            List<Subscription> channels,
            PageElement team_follows) {
        super(ads, atom, id, target, flags, elements, element, channels, team_follows);
    }

    /**
     * Specifies how to serialize a {@link TeamFollowItem} object into JSON tokens and
     * how to deserialize them back into Java objects
     */
    public static final class ItemTypeAdapter extends TypeAdapter<TeamFollowItem> {
        /**
         * Source of the delegate adapters for each field type. It is looked up lazily rather than
         * in the constructor.
         */
        private final Gson gson;
        /**
         * Lazily filled caches. volatile makes a stored adapter visible to other threads; two
         * threads racing only repeat the Gson lookup and store equivalent adapters.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<List<Subscription>> channelsAdapter;

        /**
         * Starting values for read(). Each stays null unless a setDefault method is called, and is
         * returned for any key that is missing or null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private PageElement defaultElement = null;
        private List<Subscription> defaultChannels = null;
        private PageElement defaultTeam_follows = null;

        public ItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings({"ConstantConditions", "unchecked"})
        public void write(JsonWriter jsonWriter, TeamFollowItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Cache pattern repeated for every field: read the volatile once into a local,
                // fetch from Gson only if it is still null, then store it back.
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            // Writes use only the short keys ("e_a", "e_i", ...), while read() also accepts the
            // long ones. Only "ads" is the same in both forms.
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
                TypeAdapter<String> adapter = idAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    idAdapter = adapter;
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
                    // A class literal can't carry List<PageElement>, so the parameterized
                    // TypeToken is needed. The unchecked cast narrows Gson's wildcard result.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("e");
            if (object.element() == null) {
                jsonWriter.nullValue();
            } else {
                // element reuses the PageElement adapter cache shared with target and
                // team_follows.
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.element());
            }
            jsonWriter.name("c");
            if (object.channels() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Subscription>> adapter = channelsAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<Subscription>>) gson.getAdapter(TypeToken.getParameterized(List.class, Subscription.class));
                    channelsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.channels());
            }
            jsonWriter.name("tf");
            if (object.team_follows() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.team_follows());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public TeamFollowItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its configured default and is replaced only when its key
            // appears with a non-null value.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> elements = this.defaultOptions;
            PageElement element = this.defaultElement;
            List<Subscription> channels = this.defaultChannels;
            PageElement team_follows = this.defaultTeam_follows;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so {"e_i": null} leaves id at
                // defaultId rather than overwriting it with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field accepts a long name and a short one. For example {"id":"a","e_i":"b"}
                // ends with id "b", because later keys overwrite earlier ones.
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = adapter;
                        }
                        ads = adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            atomAdapter = adapter;
                        }
                        atom = adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = idAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            idAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        target = adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        flags = adapter.read(jsonReader);
                        continue;
                    }
                    // The JSON list named options fills the elements local, which becomes the
                    // constructor's elements argument.
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter;
                        }
                        elements = adapter.read(jsonReader);
                        continue;
                    }
                    case "element":
                    case "e": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        element = adapter.read(jsonReader);
                        continue;
                    }
                    case "channels":
                    case "c": {
                        TypeAdapter<List<Subscription>> adapter = channelsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<Subscription>>) gson.getAdapter(TypeToken.getParameterized(List.class, Subscription.class));
                            channelsAdapter = adapter;
                        }
                        channels = adapter.read(jsonReader);
                        continue;
                    }
                    case "team_follows":
                    case "tf": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        team_follows = adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped as whole values, nested objects and arrays
                    // included, so new server fields don't break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The concrete type is always ParcelableElement, whichever fields were present.
            return new ParcelableElement(ads, atom, id, target, flags, elements, element, channels, team_follows);
        }

        /**
         * Setters return this so defaults can be chained after construction. They change shared
         * adapter state and should be called before the adapter is used.
         */
        public ItemTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ItemTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ItemTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ItemTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ItemTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ItemTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ItemTypeAdapter setDefaultElement(PageElement defaultElement) {
            this.defaultElement = defaultElement;
            return this;
        }

        public ItemTypeAdapter setDefaultChannels(List<Subscription> defaultChannels) {
            this.defaultChannels = defaultChannels;
            return this;
        }

        public ItemTypeAdapter setDefaultTeam_follows(PageElement defaultTeam_follows) {
            this.defaultTeam_follows = defaultTeam_follows;
            return this;
        }

    }

}
