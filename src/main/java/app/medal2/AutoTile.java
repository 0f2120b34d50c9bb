/*
 * Converts Tile values to JSON objects and back with Gson. AutoTile only forwards its eighteen
 * constructor arguments to its parent; the work is in the nested TileTypeAdapter. write emits
 * every property under a short key in one fixed order. read accepts those short keys, and a longer
 * alias for most properties, starting each property from a configurable default and building a
 * MedalLogoCard once the object closes. Delegate adapters for each property type are fetched from
 * the shared Gson instance on first use and cached in fields that both directions reuse.
 */
package app.medal2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;
import app.color2.ColorValue;
import app.color2.Background;
import app.color2.Rect2;

import java.io.IOException;
import java.util.List;

/**
 * Abstract, so only subclasses are instantiated; it adds no state or behaviour beyond its
 * constructor.
 */
abstract class AutoTile extends AbstractMedalDraggableLogoText {
    /**
     * Forwards every argument unchanged and in the same position to the parent constructor.
     */
    AutoTile(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec img, TextEntity tittle, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background background_color, DeletableTShirt t_shirt, boolean draggable, boolean deletable, boolean clickable) {
        super(ads, atom, id, target, flags, options, img, tittle, subtitle, icon, point, padding, background, background_color, t_shirt, draggable, deletable, clickable);
    }


    /**
     * Gson adapter for the abstract Tile type: it writes any Tile through its accessors but always
     * reads back a MedalLogoCard (or null), so the concrete class of a round-tripped tile can
     * differ from the one written.
     */
    public static final class TileTypeAdapter extends TypeAdapter<Tile> {
        /**
         * Source of every delegate adapter; set once at construction and never replaced.
         */
        private final Gson gson;
        /**
         * Delegate adapters start null and are filled lazily the first time write or read meets a
         * non-null value of that type. volatile makes a stored adapter visible to other threads,
         * and a race between threads only means getAdapter runs more than once.
         */
        private volatile TypeAdapter<AdLoader> adLoaderadapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Holds the adapter for the options list (List of PageElement); the single target uses
         * pageelemetadapter instead.
         */
        private volatile TypeAdapter<List<PageElement>> targetAdapter;
        private volatile TypeAdapter<Flags> flagAdapter;
        /**
         * Caches the adapter for the single target PageElement.
         */
        private volatile TypeAdapter<PageElement> pageelemetadapter;
        /**
         * One ImageSpec adapter serves both logo and icon.
         */
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        /**
         * One TextEntity adapter serves title, subtitle and point.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<Rect2> rectAdapter;
        private volatile TypeAdapter<ColorValue> valueAdapter;
        private volatile TypeAdapter<Background> backAdapter;
        private volatile TypeAdapter<DeletableTShirt> tshirtAdapter;
        /**
         * Shared by draggable, deletable and clickable in both directions.
         */
        private volatile TypeAdapter<Boolean> boolAdapter;
        /**
         * Fallback values for read when a key is absent or holds JSON null. They start as null or
         * false, change only through the chained setDefault methods, and write ignores them.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultLogo = null;
        private TextEntity defaultTitle = null;
        private TextEntity defaultSubtitle = null;
        private ImageSpec defaultIcon = null;
        private TextEntity defaultPoint = null;
        private Rect2 defaultPadding = null;
        private ColorValue defaultBackground = null;
        private Background defaultBackgroundColor = null;
        private DeletableTShirt defaultTShirt = null;
        private boolean defaultDraggable = false;
        private boolean defaultDeletable = false;
        private boolean defaultClickable = false;

        /**
         * No delegate is resolved here; Gson is first asked for other adapters on the first write
         * or read.
         */
        public TileTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits one JSON object with eighteen keys in fixed order: ads, e_a, e_i, e_t, e_f, e_o,
         * l, tt, s, i, p, pd, b, bc, ts, d, deletable, clickable. read recognises every one of
         * these keys, so output of write can be read back by read.
         */
        @Override
        public void write(JsonWriter jsonWriter, Tile object) throws IOException {
            // A null tile becomes a JSON null rather than an empty object, matching the null check
            // at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }

            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // Each object-valued property follows the same pattern: a null value is written as an
            // explicit JSON null, otherwise the cached delegate writes it. Whether null entries
            // appear in the output depends on the writer's serializeNulls setting; read treats an
            // absent key and a null one alike.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // use the same adapter even if another thread stores one meanwhile.
                TypeAdapter<AdLoader> adLoaderTypeAdapter = this.adLoaderadapter;
                if (adLoaderTypeAdapter == null) {
                    adLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adLoaderadapter = adLoaderTypeAdapter;
                }
                adLoaderTypeAdapter.write(jsonWriter, object.ads());
            }

            // Atom goes under e_a; read also accepts atom.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }

            // The id uses Gson's String adapter and goes under e_i; read also accepts id.
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.id());
            }

            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                // The target uses the single PageElement adapter, not the list adapter held in
                // targetAdapter.
                TypeAdapter<PageElement> targetAdapter = this.pageelemetadapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.pageelemetadapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }

            // Flags go under e_f; read also accepts flags.
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagAdapter = this.flagAdapter;
                if (flagAdapter == null) {
                    flagAdapter = this.gson.getAdapter(Flags.class);
                    this.flagAdapter = flagAdapter;
                }
                flagAdapter.write(jsonWriter, object.flags());
            }

            // Options go under e_o; read also accepts options.
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = this.targetAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized keeps the element type, so Gson returns an
                    // adapter for a List of PageElement; the cast is needed because
                    // getParameterized yields TypeToken<?> and therefore TypeAdapter<?>.
                    adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }

            // Logo and icon share imageAdapter, so whichever is written first fills the cache for
            // the other.
            jsonWriter.name("l");
            if (object.logo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.logo());
            }

            // Title, subtitle and point all reuse textAdapter; the repeated null check only does
            // work when the earlier text properties were null.
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.title());
            }

            // Subtitle goes under s; read also accepts subtitle.
            jsonWriter.name("s");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.subtitle());
            }

            // Icon goes under i, through the same adapter as the logo.
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.icon());
            }

            // Point goes under p, through the same adapter as title and subtitle.
            jsonWriter.name("p");
            if (object.point() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.point());
            }

            // Padding goes under pd; read also accepts padding.
            jsonWriter.name("pd");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> rectAdapter = this.rectAdapter;
                if (rectAdapter == null) {
                    rectAdapter = this.gson.getAdapter(Rect2.class);
                    this.rectAdapter = rectAdapter;
                }
                rectAdapter.write(jsonWriter, object.padding());
            }

            // b holds the ColorValue background and bc the separate Background value; read also
            // accepts background and back_color for them.
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> valueAdapter = this.valueAdapter;
                if (valueAdapter == null) {
                    valueAdapter = this.gson.getAdapter(ColorValue.class);
                    this.valueAdapter = valueAdapter;
                }
                valueAdapter.write(jsonWriter, object.background());
            }

            jsonWriter.name("bc");
            if (object.backgroundColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Background> backAdapter = this.backAdapter;
                if (backAdapter == null) {
                    backAdapter = this.gson.getAdapter(Background.class);
                    this.backAdapter = backAdapter;
                }
                backAdapter.write(jsonWriter, object.backgroundColor());
            }

            // ts matches the name declared on Tile.tShirt; read also accepts t_shirt.
            jsonWriter.name("ts");
            if (object.tShirt() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<DeletableTShirt> tshirtAdapter = this.tshirtAdapter;
                if (tshirtAdapter == null) {
                    tshirtAdapter = this.gson.getAdapter(DeletableTShirt.class);
                    this.tshirtAdapter = tshirtAdapter;
                }
                tshirtAdapter.write(jsonWriter, object.tShirt());
            }

            // The three flags are primitives, so they are never null and are always written as
            // JSON true or false; each boolean is autoboxed for the Boolean adapter.
            jsonWriter.name("d");
            TypeAdapter<Boolean> boolAdapter = this.boolAdapter;
            if (boolAdapter == null) {
                boolAdapter = this.gson.getAdapter(Boolean.class);
                this.boolAdapter = boolAdapter;
            }
            boolAdapter.write(jsonWriter, object.draggable());

            // deletable and clickable are written under their full names, which are also the only
            // names read accepts for them.
            jsonWriter.name("deletable");
            TypeAdapter<Boolean> deleteableAdapter = this.boolAdapter;
            if (deleteableAdapter == null) {
                deleteableAdapter = this.gson.getAdapter(Boolean.class);
                this.boolAdapter = deleteableAdapter;
            }
            deleteableAdapter.write(jsonWriter, object.deletable());

            jsonWriter.name("clickable");
            TypeAdapter<Boolean> click = this.boolAdapter;
            if (click == null) {
                click = this.gson.getAdapter(Boolean.class);
                this.boolAdapter = click;
            }
            click.write(jsonWriter, object.clickable());




            // Closing the object ends this tile; each delegate has already closed its own nested
            // value.
            jsonWriter.endObject();
        }

        /**
         * Rebuilds a tile from a JSON object whose keys may come in any order, repeat, or include
         * unknown names. Example with no defaults set: {"tt":{…},"d":true,"x":1,"ts":null} gives a
         * title read from tt and draggable true. tShirt stays null because the null is skipped, x
         * is skipped, and every other property is null or false.
         */
        @Override
        public Tile read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as null, so a null written by write
            // reads back as null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any token other than an object start or the null handled above, such as an array or
            // string, makes beginObject throw.
            jsonReader.beginObject();
            // Every local starts at its configured default, so a key that never appears leaves
            // that default in the result.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageSpec logo = this.defaultLogo;
            TextEntity title = this.defaultTitle;
            TextEntity subtitle = this.defaultSubtitle;
            ImageSpec icon = this.defaultIcon;
            TextEntity point = this.defaultPoint;
            Rect2 padding = this.defaultPadding;
            ColorValue background = this.defaultBackground;
            Background backgroundcolor = this.defaultBackgroundColor;
            DeletableTShirt tShirt = this.defaultTShirt;
            // Flag defaults are false unless set, so missing flags read as false.
            boolean draggable = this.defaultDraggable;
            boolean deletable = this.defaultDeletable;
            boolean clickable = this.defaultClickable;


            // hasNext turns false at the closing brace, ending the loop before endObject.
            while (jsonReader.hasNext()) {
                // The name must be consumed before the value can be peeked.
                String nextName = jsonReader.nextName();
                // A JSON null under any key, known or not, is consumed and leaves the local
                // unchanged, so a null cannot clear a default. It also keeps the Boolean cases
                // below from unboxing null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Matching is exact and case-sensitive. A later key overwrites an earlier one,
                    // so if both tt and title appear, the one last in the object wins.
                    switch (nextName) {
                        // ads has only this one name.
                        case "ads":
                            TypeAdapter<AdLoader> adLoaderTypeAdapter = this.adLoaderadapter;
                            if (adLoaderTypeAdapter == null) {
                                adLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                                this.adLoaderadapter = adLoaderTypeAdapter;
                            }
                            ads = adLoaderTypeAdapter.read(jsonReader);
                            break;
                        // Long and short names share one case, so either spelling fills the same
                        // property.
                        case "atom":
                        case "e_a":
                            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                atomAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomAdapter;
                            }
                            atom = atomAdapter.read(jsonReader);
                            break;
                        case "id":
                        case "e_i":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            id = stringAdapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            TypeAdapter<PageElement> pageElementAdapter = this.pageelemetadapter;
                            if (pageElementAdapter == null) {
                                pageElementAdapter = this.gson.getAdapter(PageElement.class);
                                this.pageelemetadapter = pageElementAdapter;
                            }
                            target = pageElementAdapter.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            TypeAdapter<Flags> flagAdapter = this.flagAdapter;
                            if (flagAdapter == null) {
                                flagAdapter = this.gson.getAdapter(Flags.class);
                                this.flagAdapter = flagAdapter;
                            }
                            flags = flagAdapter.read(jsonReader);
                            break;
                        // The list is stored as the cached list adapter returns it.
                        case "options":
                        case "e_o":
                            TypeAdapter<List<PageElement>> typeAdapter = this.targetAdapter;
                            if (typeAdapter == null) {
                                // Same parameterized lookup as in write, filling the same cache.
                                typeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.targetAdapter = typeAdapter;
                            }
                            options = typeAdapter.read(jsonReader);
                            break;
                        case "logo":
                        case "l":
                            TypeAdapter<ImageSpec> typeAdapter1 = this.imageAdapter;
                            if (typeAdapter1 == null) {
                                typeAdapter1 = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = typeAdapter1;
                            }
                            logo = typeAdapter1.read(jsonReader);
                            break;
                        // Title, subtitle and point all read through textAdapter.
                        case "title":
                        case "tt":
                            TypeAdapter<TextEntity> typeAdapter2 = this.textAdapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = typeAdapter2;
                            }
                            title = typeAdapter2.read(jsonReader);
                            break;
                        case "subtitle":
                        case "s":
                            TypeAdapter<TextEntity> typeAdapter3 = this.textAdapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = typeAdapter3;
                            }
                            subtitle = typeAdapter3.read(jsonReader);
                            break;
                        case "icon":
                        case "i":
                            TypeAdapter<ImageSpec> typeAdapter4 = this.imageAdapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = typeAdapter4;
                            }
                            icon = typeAdapter4.read(jsonReader);
                            break;
                        case "point":
                        case "p":
                            TypeAdapter<TextEntity> typeAdapter5 = this.textAdapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = typeAdapter5;
                            }
                            point = typeAdapter5.read(jsonReader);
                            break;
                        case "padding":
                        case "pd":
                            TypeAdapter<Rect2> typeAdapter6 = this.rectAdapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = this.gson.getAdapter(Rect2.class);
                                this.rectAdapter = typeAdapter6;
                            }
                            padding = typeAdapter6.read(jsonReader);
                            break;
                        // Under background or b, the ColorValue is read.
                        case "background":
                        case "b":
                            TypeAdapter<ColorValue> typeAdapter7 = this.valueAdapter;
                            if (typeAdapter7 == null) {
                                typeAdapter7 = this.gson.getAdapter(ColorValue.class);
                                this.valueAdapter = typeAdapter7;
                            }
                            background = typeAdapter7.read(jsonReader);
                            break;
                        // back_color and bc fill the Background value, which is separate from the
                        // ColorValue under background and b.
                        case "back_color":
                        case "bc":
                            TypeAdapter<Background> typeAdapter8 = this.backAdapter;
                            if (typeAdapter8 == null) {
                                typeAdapter8 = this.gson.getAdapter(Background.class);
                                this.backAdapter = typeAdapter8;
                            }
                            backgroundcolor = typeAdapter8.read(jsonReader);
                            break;
                        // t_shirt and ts match the names declared on Tile.tShirt.
                        case "t_shirt":
                        case "ts":
                            TypeAdapter<DeletableTShirt> typeAdapter9 = this.tshirtAdapter;
                            if (typeAdapter9 == null) {
                                typeAdapter9 = this.gson.getAdapter(DeletableTShirt.class);
                                this.tshirtAdapter = typeAdapter9;
                            }
                            tShirt = typeAdapter9.read(jsonReader);
                            break;
                        // d is the name write uses.
                        case "draggable":
                        case "d":
                            TypeAdapter<Boolean> typeAdapter10 = this.boolAdapter;
                            if (typeAdapter10 == null) {
                                typeAdapter10 = this.gson.getAdapter(Boolean.class);
                                this.boolAdapter = typeAdapter10;
                            }
                            // The Boolean result is unboxed into the primitive; null tokens never
                            // reach here because of the check above.
                            draggable = typeAdapter10.read(jsonReader);
                            break;
                        // deletable and clickable have no short aliases.
                        case "deletable":
                            TypeAdapter<Boolean> deletableAdapter = this.boolAdapter;
                            if (deletableAdapter == null) {
                                deletableAdapter = this.gson.getAdapter(Boolean.class);
                                this.boolAdapter = deletableAdapter;
                            }
                            deletable = deletableAdapter.read(jsonReader);
                            break;
                        case "clickable":
                            TypeAdapter<Boolean> click = this.boolAdapter;
                            if (click == null) {
                                click = this.gson.getAdapter(Boolean.class);
                                this.boolAdapter = click;
                            }
                            clickable = click.read(jsonReader);
                            break;

                        // Values under unrecognised keys are skipped whole, including nested
                        // objects and arrays, so the reader stays positioned at the next name.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace; reached only once hasNext returns false.
            jsonReader.endObject();
            // Arguments are positional. Title, subtitle and point share a type, and so do logo and
            // icon, so the compiler cannot catch two of them swapped here.
            return new MedalLogoCard(ads, atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundcolor, tShirt, draggable, deletable, clickable);
        }

        /**
         * Each setter sets the value that later read calls use when that key is absent or null. It
         * returns this so calls chain, for example
         * adapter.setDefaultAds(a).setDefaultDraggable(true).
         */
        public TileTypeAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public TileTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public TileTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public TileTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public TileTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * read hands this list reference, unchanged, to every tile it builds without an options
         * value.
         */
        public TileTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public TileTypeAdapter setDefaultLogo(ImageSpec logo) {
            this.defaultLogo = logo;
            return this;
        }

        public TileTypeAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public TileTypeAdapter setDefaultSubtitle(TextEntity subtitle) {
            this.defaultSubtitle = subtitle;
            return this;
        }

        public TileTypeAdapter setDefaultIcon(ImageSpec icon) {
            this.defaultIcon = icon;
            return this;
        }

        public TileTypeAdapter setDefaultPoint(TextEntity point) {
            this.defaultPoint = point;
            return this;
        }

        public TileTypeAdapter setDefaultPadding(Rect2 padding) {
            this.defaultPadding = padding;
            return this;
        }

        public TileTypeAdapter setDefaultBackground(ColorValue background) {
            this.defaultBackground = background;
            return this;
        }

        public TileTypeAdapter setDefaultBackgroundColor(Background background) {
            this.defaultBackgroundColor = background;
            return this;
        }

        public TileTypeAdapter setDefaultTShirt(DeletableTShirt tShirt) {
            this.defaultTShirt = tShirt;
            return this;
        }

        /**
         * With this set to true, an object lacking d and draggable, or holding null there, reads
         * as draggable.
         */
        public TileTypeAdapter setDefaultDraggable(boolean draggable) {
            this.defaultDraggable = draggable;
            return this;
        }

        public TileTypeAdapter setDefaultDeletable(boolean deletable) {
            this.defaultDeletable = deletable;
            return this;
        }

        /**
         * clickable has no alias, so only a missing or null clickable key falls back to this.
         */
        public TileTypeAdapter setDefaultClickable(boolean clickable) {
            this.defaultClickable = clickable;
            return this;
        }

    }
}
