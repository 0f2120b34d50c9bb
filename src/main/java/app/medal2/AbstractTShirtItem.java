/*
 * Converts favorite-team items to and from a compact JSON object with Gson, and serves as the base
 * for items built from nine values, which the constructor hands straight to FavoriteTeam. The
 * nested adapter's write emits one key per value in a fixed order. Its read accepts each short key
 * or a longer alias, starts every value from a configurable default, and builds a CoverListItem
 * from the result. Adapters for each value type are looked up from the supplied Gson on first use
 * and cached on the adapter instance, so read and write share them.
 */
package app.medal2;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListData;

import java.io.IOException;
import java.util.List;

abstract class AbstractTShirtItem extends FavoriteTeam {

    /**
     * Nulls are passed through unchanged; this class adds no checks of its own.
     */
    AbstractTShirtItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue backColor, MedalTShirt cover, ListData list) {

        super(ads, atom, id, target, flags, options, backColor, cover, list);

    }

    /**
     * Serializes any FavoriteTeamBase but always deserializes to CoverListItem, so an item of
     * another subtype comes back as a CoverListItem after a round trip.
     */
    public static final class ItemTypeAdapter extends TypeAdapter<FavoriteTeamBase> {
        /**
         * Supplies every sub-adapter, so whatever adapters are registered with this Gson decide
         * how nested values look in JSON.
         */
        private final Gson gson;
        /**
         * Fallbacks for read: a value keeps its default when its key is missing or holds JSON
         * null. All start as null, so an unconfigured adapter yields null for absent keys.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ColorValue defaultBackColor = null;
        private MedalTShirt defaultCover = null;
        private ListData defaultList = null;

        /**
         * Caches filled lazily by both read and write. volatile makes a stored adapter visible to
         * other threads; if two threads miss at once, both look one up and the later store
         * replaces the earlier.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ColorValue> backColorAdapter;
        private volatile TypeAdapter<MedalTShirt> coverAdapter;
        private volatile TypeAdapter<ListData> listAdapter;

        /**
         * Only keeps the Gson reference; sub-adapters are fetched on first use in read or write.
         */
        public ItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Fluent setters return this so defaults can be chained right after construction. read
         * copies the defaults at the start of each call, so a change affects reads that begin
         * after it, not one already under way.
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

        /**
         * The same list reference is passed to CoverListItem for every read that lacks an e_o or
         * options key.
         */
        public ItemTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ItemTypeAdapter setDefaultBackColor(ColorValue defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        public ItemTypeAdapter setDefaultCover(MedalTShirt defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public ItemTypeAdapter setDefaultList(ListData defaultList) {
            this.defaultList = defaultList;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FavoriteTeamBase modelBase) throws IOException {
            if (modelBase == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // Each block below repeats one pattern: emit the name, then either null or the cached
            // adapter's output. The name is written before either branch because JsonWriter needs
            // a name before each value inside an object.
            if (modelBase.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.ads());
            }
            jsonWriter.name("e_a");
            if (modelBase.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.atom());
            }
            jsonWriter.name("e_i");
            if (modelBase.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = idAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    idAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.id());
            }
            jsonWriter.name("e_t");
            if (modelBase.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.target());
            }
            jsonWriter.name("e_f");
            if (modelBase.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.flags());
            }
            jsonWriter.name("e_o");
            if (modelBase.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // getParameterized returns a TypeToken of unknown type, so the cast is needed
                    // to store the adapter; asking for List of PageElement makes elements read as
                    // PageElement rather than the maps Gson produces for an untyped List.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.options());
            }
            jsonWriter.name("bc");
            if (modelBase.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = backColorAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ColorValue.class);
                    backColorAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.backColor());
            }
            jsonWriter.name("tc");
            if (modelBase.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MedalTShirt> adapter = coverAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(MedalTShirt.class);
                    coverAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.cover());
            }
            // The list value goes under l, while read accepts all as its alias.
            jsonWriter.name("l");
            if (modelBase.list() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ListData> adapter = listAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ListData.class);
                    listAdapter = adapter;
                }
                adapter.write(jsonWriter, modelBase.list());
            }
            jsonWriter.endObject();
        }

        @Override
        public FavoriteTeamBase read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults so that missing or null keys leave the default in
            // place; the default fields themselves are never modified here.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ColorValue backColor = defaultBackColor;
            MedalTShirt cover = defaultCover;
            ListData list = defaultList;
            // Keys may come in any order. If a value appears twice, under its short name or its
            // alias, the later one wins: {"e_i":"a","id":"b"} yields id "b".
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed before the switch, so no sub-adapter ever sees null and
                // an explicit null cannot clear a configured default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    // ads is the only value with no alternative key name.
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = adapter;
                        }
                        ads = adapter.read(jsonReader);
                        break;
                    }
                    case "e_a":
                    // Each value is accepted under the short name that write emits and under a
                    // longer alias, so both spellings decode to the same value.
                    case "atom": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            atomAdapter = adapter;
                        }
                        atom = adapter.read(jsonReader);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> adapter = idAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            idAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        break;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        target = adapter.read(jsonReader);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        flags = adapter.read(jsonReader);
                        break;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter;
                        }
                        options = adapter.read(jsonReader);
                        break;
                    }
                    case "bc":
                    case "back_color": {
                        TypeAdapter<ColorValue> adapter = backColorAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ColorValue.class);
                            backColorAdapter = adapter;
                        }
                        backColor = adapter.read(jsonReader);
                        break;
                    }
                    case "tc":
                    case "t_shirt_cover": {
                        TypeAdapter<MedalTShirt> adapter = coverAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(MedalTShirt.class);
                            coverAdapter = adapter;
                        }
                        cover = adapter.read(jsonReader);
                        break;
                    }
                    case "l":
                    // The alias for list is all, so a key spelled list is treated as unknown and
                    // skipped.
                    case "all": {
                        TypeAdapter<ListData> adapter = listAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ListData.class);
                            listAdapter = adapter;
                        }
                        list = adapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys, including any nested content under them, are skipped so
                        // that extra data does not break parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // read does no checks on the collected values, so any that stayed null reach the
            // constructor as null.
            return new CoverListItem(ads, atom, id, target, flags, options, backColor, cover, list);

        }
    }
}
