package ads.entry;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * Abstract base that holds the Gson adapter for RichNewsPromo. The constructor passes all ten
 * values on to CoverTitleBadgeBase unchanged.
 */
abstract class RichNewsPromoGsonBase extends CoverTitleBadgeBase {

    RichNewsPromoGsonBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String cover, String badge, String icon, TextEntity title) {
        super(ads, atom, id, target, flags, options, cover, badge, icon, title);
    }

    /**
     * Writes every property under its short key and reads either the short or the long key.
     * Delegate adapters are fetched from Gson on first use and cached in the fields below.
     */
    public static final class PromoTypeAdapter extends TypeAdapter<RichNewsPromo> {
        private final Gson gson;
        /**
         * The cache fields are volatile so a stored adapter is seen by other threads. If two
         * threads race, both ask Gson and whichever result is stored is used; nothing else depends
         * on it.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<TextEntity> titleAdapter;
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;

        /**
         * Starting values for read(). They stay null unless a setDefault method is called, and
         * write() never uses them.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultCover = null;
        private String defaultBadge = null;
        private String defaultIcon = null;
        private TextEntity defaultTitle = null;

        public PromoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, RichNewsPromo object) throws IOException {
            // A null promo becomes a JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All ten keys are always written, in this order, with absent values as explicit
            // nulls. For example, a promo with only a cover gives
            // {"ads":null,"e_a":null,"e_i":null,"e_t":null,"e_f":null,"e_o":null,"c":"x","b":null,"i":null,"ti":null}.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> adsTypeAdapter = this.adsAdapter;
                if (adsTypeAdapter == null) {
                    adsTypeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsTypeAdapter;
                }
                adsTypeAdapter.write(jsonWriter, object.ads());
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
                // One cached String adapter serves id, cover, badge and icon.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> concretePageElementTypeAdapter = this.targetAdapter;
                if (concretePageElementTypeAdapter == null) {
                    concretePageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = concretePageElementTypeAdapter;
                }
                concretePageElementTypeAdapter.write(jsonWriter, object.target());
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
                TypeAdapter<List<PageElement>> pageElementListTypeAdapter = this.listAdapter;
                if (pageElementListTypeAdapter == null) {
                    // The cast is unchecked because the List<PageElement> adapter is looked up
                    // through a type built at runtime, so the compiler cannot confirm its element
                    // type.
                    pageElementListTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = pageElementListTypeAdapter;
                }
                pageElementListTypeAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("c");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("b");
            if (object.badge() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.badge());
            }
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.icon());
            }
            jsonWriter.name("ti");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> titleTypeAdapter = this.titleAdapter;
                if (titleTypeAdapter == null) {
                    titleTypeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.titleAdapter = titleTypeAdapter;
                }
                titleTypeAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.endObject();
        }

        @Override
        public RichNewsPromo read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and read as a null promo, so a write/read round trip of null
            // gives null back.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Properties that are absent or null in the JSON keep the configured defaults
            AdLoader defaultAds = this.defaultAds;
            Atom defaultAtom = this.defaultAtom;
            String defaultId = this.defaultId;
            PageElement defaultTarget = this.defaultTarget;
            Flags defaultFlags = this.defaultFlags;
            List<PageElement> defaultOptions = this.defaultOptions;
            String defaultCover = this.defaultCover;
            String defaultBadge = this.defaultBadge;
            String defaultIcon = this.defaultIcon;
            TextEntity defaultTitle = this.defaultTitle;
            // Keys may come in any order. A repeated key overwrites the earlier value, so the last
            // one wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and leaves the variable as it was. A default stays in
                // place, and so does an earlier non-null value for the same key:
                // {"c":"x","c":null} reads cover as "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each property matches both the short key that write() emits and its long
                    // name. "ads" has only the one key.
                    switch (_name) {
                        case "ads": {
                            TypeAdapter<AdLoader> adsTypeAdapter = this.adsAdapter;
                            if (adsTypeAdapter == null) {
                                adsTypeAdapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adsTypeAdapter;
                            }
                            defaultAds = adsTypeAdapter.read(jsonReader);
                            // continue moves on to the next key. The break in the default branch
                            // leaves only the switch, and the loop then continues the same way.
                            continue;
                        }
                        case "e_a":
                        case "atom": {
                            TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                            if (atomTypeAdapter == null) {
                                atomTypeAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomTypeAdapter;
                            }
                            defaultAtom = atomTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "e_i":
                        case "id": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            defaultId = stringTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "e_t":
                        case "target": {
                            TypeAdapter<PageElement> concretePageElementTypeAdapter = this.targetAdapter;
                            if (concretePageElementTypeAdapter == null) {
                                concretePageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = concretePageElementTypeAdapter;
                            }
                            defaultTarget = concretePageElementTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "e_f":
                        case "flags": {
                            TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                            if (flagsTypeAdapter == null) {
                                flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsTypeAdapter;
                            }
                            defaultFlags = flagsTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "e_o":
                        case "options": {
                            TypeAdapter<List<PageElement>> children = this.listAdapter;
                            if (children == null) {
                                children = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.listAdapter = children;
                            }
                            defaultOptions = children.read(jsonReader);
                            continue;
                        }
                        case "c":
                        case "cover": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            defaultCover = stringTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "b":
                        case "badge": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            defaultBadge = stringTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "i":
                        case "icon": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            defaultIcon = stringTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "ti":
                        case "title": {
                            TypeAdapter<TextEntity> titleTypeAdapter = this.titleAdapter;
                            if (titleTypeAdapter == null) {
                                titleTypeAdapter = this.gson.getAdapter(TextEntity.class);
                                this.titleAdapter = titleTypeAdapter;
                            }
                            defaultTitle = titleTypeAdapter.read(jsonReader);
                            continue;
                        }
                        default:
                            // Unknown keys are skipped whole, nested objects included, so extra
                            // fields in the input do not stop the read.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Keys that are missing or null reach the constructor as their default, which is null
            // unless a setter was called.
            return new ParcelableTextNews(defaultAds, defaultAtom, defaultId, defaultTarget, defaultFlags, defaultOptions, defaultCover, defaultBadge, defaultIcon, defaultTitle);
        }

        /**
         * The setters return this so calls can be chained. They only affect read() calls made
         * afterwards.
         */
        public PromoTypeAdapter setDefaultAds(AdLoader adLoader) {
            this.defaultAds = adLoader;
            return this;
        }

        public PromoTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public PromoTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public PromoTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public PromoTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public PromoTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public PromoTypeAdapter setDefaultCover(String cover) {
            this.defaultCover = cover;
            return this;
        }

        public PromoTypeAdapter setDefaultBadge(String badge) {
            this.defaultBadge = badge;
            return this;
        }

        public PromoTypeAdapter setDefaultIcon(String icon) {
            this.defaultIcon = icon;
            return this;
        }

        public PromoTypeAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }
    }
}
