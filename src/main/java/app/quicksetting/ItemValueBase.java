/*
 * Serializes QuickSettings to a JSON object with short keys and reads it back into a
 * ParcelableQuickSetting, accepting both the short key and a longer alias for all but one
 * property. A delegate adapter for each property type is fetched lazily from the Gson instance
 * given at construction and cached in a volatile field. The write path always emits the ten keys
 * in one fixed order. The read path starts every property from a configurable default and
 * overwrites it only when a non-null value arrives. ItemValueBase itself only forwards its ten
 * constructor arguments, unchanged and in the same order, to QuickSettingValue.
 */
package app.quicksetting;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.stickyexpand.ExpandableItemModel;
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

abstract class ItemValueBase extends QuickSettingValue {
    ItemValueBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ExpandableItemModel stickyList, PageElement element1, PageElement element2, Boolean isQuickSetting) {
        super(ads, atom, id, target, flags, options, stickyList, element1, element2, isQuickSetting);
    }


    /**
     * Key table: ads/ads, e_a/atom, e_i/id, e_t/target, e_f/flags, e_o/options, sl/sticky_list,
     * el1/element1, e2l/element2, iqs/is_quick_setting, where write uses the first form and read
     * accepts either.
     */
    public static final class ItemValueTypeAdapter extends TypeAdapter<QuickSettings> {
        /**
         * Each cached adapter starts null and is filled on its first use in either write or read.
         * Once filled, it is reused for the life of this adapter.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        /**
         * Serves target, element1 and element2 alike, since all three are PageElement, so only one
         * PageElement adapter is ever fetched.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ExpandableItemModel> stickyListAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * Defaults seed each read call and stay null unless a setter changes them. These fields
         * are not volatile and are copied at the start of read, so they should be set before the
         * adapter is put to use.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ExpandableItemModel defaultStickyList = null;
        private PageElement defaultElement1 = null;
        private PageElement defaultElement2 = null;
        private Boolean defaultIsQuickSetting = null;
        /**
         * Supplies the delegate adapter for every property type, so any adapters registered on
         * this Gson apply to the nested values too.
         */
        private final Gson gson;
        public ItemValueTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, QuickSettings object) throws IOException {
            // A null QuickSettings becomes the JSON null literal rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // A null property still gets its name followed by a null value. Gson's JsonWriter
            // drops that name/null pair when its serializeNulls setting is off.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, and the fetched adapter is stored
                // back only when the field was empty. The common path therefore costs one volatile
                // read. Two threads arriving at once may each fetch from gson before either
                // stores.
                TypeAdapter<AdLoader> adLoaderTypeAdapter = this.adsAdapter;
                if (adLoaderTypeAdapter == null) {
                    adLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adLoaderTypeAdapter;
                }
                adLoaderTypeAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                if (atomTypeAdapter == null) {
                    atomTypeAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomTypeAdapter;
                }
                atomTypeAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.idAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                if (pageElementTypeAdapter == null) {
                    pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = pageElementTypeAdapter;
                }
                pageElementTypeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                if (flagsTypeAdapter == null) {
                    flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsTypeAdapter;
                }
                flagsTypeAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listTypeAdapter = this.optionsAdapter;
                if (listTypeAdapter == null) {
                    // List.class alone would lose the element type, so getParameterized builds the
                    // List<PageElement> token. Its result is typed with a wildcard, which is why
                    // the unchecked cast is needed.
                    listTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = listTypeAdapter;
                }
                listTypeAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("sl");
            if (object.stickyList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ExpandableItemModel> expandableItemModelTypeAdapter = this.stickyListAdapter;
                if (expandableItemModelTypeAdapter == null) {
                    expandableItemModelTypeAdapter = this.gson.getAdapter(ExpandableItemModel.class);
                    this.stickyListAdapter = expandableItemModelTypeAdapter;
                }
                expandableItemModelTypeAdapter.write(jsonWriter, object.stickyList());
            }
            jsonWriter.name("el1");
            if (object.element1() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the PageElement adapter cached for target instead of holding a separate
                // field.
                TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                if (pageElementTypeAdapter == null) {
                    pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = pageElementTypeAdapter;
                }
                pageElementTypeAdapter.write(jsonWriter, object.element1());
            }
            // The key is spelled e2l, and the read switch matches that exact spelling, so renaming
            // it must change both sides.
            jsonWriter.name("e2l");
            if (object.element2() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                if (pageElementTypeAdapter == null) {
                    pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = pageElementTypeAdapter;
                }
                pageElementTypeAdapter.write(jsonWriter, object.element2());
            }
            jsonWriter.name("iqs");
            if (object.isQuickSetting() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                if (booleanTypeAdapter == null) {
                    booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanTypeAdapter;
                }
                booleanTypeAdapter.write(jsonWriter, object.isQuickSetting());
            }
            jsonWriter.endObject();
        }

        @Override
        public QuickSettings read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and yields null, so reading back what write produced for a
            // null object round-trips.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts at its default, so a key absent from the JSON leaves the default
            // in the result.
            AdLoader adLoader = this.defaultAds;
            Atom atom = this.defaultAtom;
            String string = this.defaultId;
            PageElement pageElement = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> list = this.defaultOptions;
            ExpandableItemModel expandableItemModel = this.defaultStickyList;
            PageElement pageElement2 = this.defaultElement1;
            PageElement pageElement3 = this.defaultElement2;
            Boolean bl = this.defaultIsQuickSetting;
            while (jsonReader.hasNext()) {
                String string2 = jsonReader.nextName();
                // An explicit null is consumed and ignored, so it cannot clear a default. For
                // example, with defaultIsQuickSetting set to TRUE, {"iqs":null} still yields TRUE.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each matching key overwrites the local, so on duplicates or mixed aliases the
                // last one wins. For example, {"iqs":false,"is_quick_setting":true} yields true.
                switch (string2) {
                    default: {
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields never make the read fail.
                        jsonReader.skipValue();
                        break;
                    }
                    case "is_quick_setting":
                    case "iqs": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        bl = booleanTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "element2":
                    case "e2l": {
                        TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                        if (pageElementTypeAdapter == null) {
                            pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = pageElementTypeAdapter;
                        }
                        pageElement3 = pageElementTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "element1":
                    case "el1": {
                        TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                        if (pageElementTypeAdapter == null) {
                            pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = pageElementTypeAdapter;
                        }
                        pageElement2 = pageElementTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "sticky_list":
                    case "sl": {
                        TypeAdapter<ExpandableItemModel> expandableItemModelTypeAdapter = this.stickyListAdapter;
                        if (expandableItemModelTypeAdapter == null) {
                            expandableItemModelTypeAdapter = this.gson.getAdapter(ExpandableItemModel.class);
                            this.stickyListAdapter = expandableItemModelTypeAdapter;
                        }
                        expandableItemModel = expandableItemModelTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> listTypeAdapter = this.optionsAdapter;
                        if (listTypeAdapter == null) {
                            listTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = listTypeAdapter;
                        }
                        list = listTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsTypeAdapter;
                        }
                        flags = flagsTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                        if (pageElementTypeAdapter == null) {
                            pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = pageElementTypeAdapter;
                        }
                        pageElement = pageElementTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> stringTypeAdapter = this.idAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.idAdapter = stringTypeAdapter;
                        }
                        string = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                        if (atomTypeAdapter == null) {
                            atomTypeAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = atomTypeAdapter;
                        }
                        atom = atomTypeAdapter.read(jsonReader);
                        break;
                    }
                    // ads has no alias. As the final case it falls out of the switch without a
                    // break.
                    case "ads": {
                        TypeAdapter<AdLoader> adLoaderTypeAdapter = this.adsAdapter;
                        if (adLoaderTypeAdapter == null) {
                            adLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adLoaderTypeAdapter;
                        }
                        adLoader = adLoaderTypeAdapter.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // Always builds a ParcelableQuickSetting, whatever concrete QuickSettings was written,
            // passing the values in constructor order. A default object, such as defaultOptions,
            // is passed by reference to every result that lacked that key.
            return new ParcelableQuickSetting(adLoader, atom, string, pageElement, flags, list, expandableItemModel, pageElement2, pageElement3, bl);
        }

        /**
         * Each setter returns this so defaults can be chained.
         */
        public ItemValueTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ItemValueTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ItemValueTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ItemValueTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ItemValueTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ItemValueTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ItemValueTypeAdapter setDefaultStickyList(ExpandableItemModel defaultStickyList) {
            this.defaultStickyList = defaultStickyList;
            return this;
        }

        public ItemValueTypeAdapter setDefaultElement1(PageElement defaultElement1) {
            this.defaultElement1 = defaultElement1;
            return this;
        }

        public ItemValueTypeAdapter setDefaultElement2(PageElement defaultElement2) {
            this.defaultElement2 = defaultElement2;
            return this;
        }

        public ItemValueTypeAdapter setDefaultIsQuickSetting(Boolean defaultIsQuickSetting) {
            this.defaultIsQuickSetting = defaultIsQuickSetting;
            return this;
        }

    }
}
