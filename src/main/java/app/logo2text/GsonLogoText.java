/*
 * Converts LogoText values to and from JSON objects through Gson. The nested TypeAdapter writes
 * all fourteen properties under short keys in one fixed order. It reads an object whose keys may
 * come in any order, under either a long or a short name, and fills a LogoTextParcel. Adapters for
 * the property types are fetched from the Gson instance on first use and cached in fields that
 * write() and read() share, as do properties of the same type. Optional per-property defaults, set
 * through chained setters, supply the value for any key that is absent or null in the input.
 */
package app.logo2text;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Abstract subclass of LogoTextValue whose own code only forwards its constructor arguments and
 * hosts the adapter below; read() builds LogoTextParcel instances, not this type directly.
 */
abstract class GsonLogoText extends LogoTextValue {

    /**
     * Passes all fourteen values to LogoTextValue unchanged and in the same order. The order must
     * match that constructor's, since neighbours share types (three ImageSpec, three TextEntity)
     * and a swap among them would still compile.
     */
    GsonLogoText(Atom atom,
             String id,
             PageElement target,
             Flags flags,
             List<PageElement> options,
             ImageSpec logo,
             TextEntity title,
             TextEntity subtitle,
             ImageSpec icon,
             TextEntity point,
             Rect2 padding,
             ColorValue background,
             Background backgroundColor,
             ImageSpec smallLogo) {
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, smallLogo);
    }

    /**
     * Adapter bound to one Gson instance. That Gson is used only to look up adapters for the
     * nested property types, so whatever adapters it has for Atom, ImageSpec, TextEntity and the
     * rest are the ones applied inside a LogoText.
     */
    public static final class GsonLogoTextTypeAdapter extends TypeAdapter<LogoText> {

        private final Gson gson;
        /**
         * Adapter caches, each filled lazily on first need by write() or read(). Every use reads
         * the field once into a local and stores a freshly fetched adapter back only when it was
         * null; two first uses at once may both fetch from gson, and the later store stays.
         * imageAdapter serves logo, icon and smallLogo, and textAdapter serves title, subtitle and
         * point.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<Rect2> paddingAdapter;
        private volatile TypeAdapter<ColorValue> backgroundAdapter;
        private volatile TypeAdapter<Background> backgroundColorAdapter;
        /**
         * Fallback values used by read() for a property whose key is missing or whose value is
         * JSON null; each starts as null and none is consulted by write().
         */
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
        private ImageSpec defaultSmallLogo = null;

        /**
         * Stores gson only; no nested adapter is fetched until the first property needing it is
         * written or read.
         */
        public GsonLogoTextTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setDefault method stores one fallback and returns this adapter, so configuration
         * can be chained, e.g. new
         * GsonLogoTextTypeAdapter(gson).setDefaultFlags(f).setDefaultOptions(list).
         */
        public GsonLogoTextTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultLogo(ImageSpec defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultSubtitle(TextEntity defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultIcon(ImageSpec defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultPoint(TextEntity defaultPoint) {
            this.defaultPoint = defaultPoint;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultBackground(ColorValue defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultBackgroundColor(Background defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public GsonLogoTextTypeAdapter setDefaultSmallLogo(ImageSpec defaultSmallLogo) {
            this.defaultSmallLogo = defaultSmallLogo;
            return this;
        }

        /**
         * A null LogoText becomes JSON null; otherwise one object is written with every key
         * present, in the order e_a, e_i, e_t, e_f, e_o, l, tt, s, i, p, pd, b, bc, sl. A null
         * property is written as an explicit null, so its key still appears. Only short keys are
         * written, while read() also accepts the long ones.
         */
        @Override
        public void write(JsonWriter jsonWriter, LogoText object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each block names the key first and then writes either null or the value through the
            // cached adapter; JsonWriter requires a name before each value inside an object, so
            // the two calls cannot be reordered.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // TypeToken.getParameterized yields a wildcard-typed token, so the adapter
                    // gson returns has to be cast to the List<PageElement> type. The token carries
                    // the element type, so list elements go through the PageElement adapter.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("l");
            if (object.logo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.logo());
            }
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("s");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares the TextEntity cache with title and point. Whichever of the three is
                // written first while non-null fills it, e.g. with title null and subtitle set,
                // this block does the fetch.
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.subtitle());
            }
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares the ImageSpec cache with logo and smallLogo.
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.icon());
            }
            jsonWriter.name("p");
            if (object.point() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.point());
            }
            jsonWriter.name("pd");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
                if (paddingAdapter == null) {
                    paddingAdapter = gson.getAdapter(Rect2.class);
                    this.paddingAdapter = paddingAdapter;
                }
                paddingAdapter.write(jsonWriter, object.padding());
            }
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                if (backgroundAdapter == null) {
                    backgroundAdapter = gson.getAdapter(ColorValue.class);
                    this.backgroundAdapter = backgroundAdapter;
                }
                backgroundAdapter.write(jsonWriter, object.background());
            }
            // Written only as bc; on reading, the long form of this key is back_color.
            jsonWriter.name("bc");
            if (object.backgroundColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Background> backgroundColorAdapter = this.backgroundColorAdapter;
                if (backgroundColorAdapter == null) {
                    backgroundColorAdapter = gson.getAdapter(Background.class);
                    this.backgroundColorAdapter = backgroundColorAdapter;
                }
                backgroundColorAdapter.write(jsonWriter, object.backgroundColor());
            }
            jsonWriter.name("sl");
            if (object.smallLogo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.smallLogo());
            }
            // Closes the object opened at the start; all fourteen names have been written by this
            // point whatever their values.
            jsonWriter.endObject();
        }

        /**
         * Returns null for JSON null; any other token except an object start makes beginObject()
         * throw. Every property starts at its default and is replaced only for a present, non-null
         * key. A repeated key overwrites the earlier value, and unknown keys are ignored. Output
         * of write() therefore reads back to the same values, except that a null property with a
         * non-null default returns as that default: after setDefaultFlags(f), both {"e_f": null}
         * and {} read back with flags f.
         */
        @Override
        public LogoText read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults so that absent keys keep them; reading never changes
            // the default fields themselves.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ImageSpec logo = defaultLogo;
            TextEntity title = defaultTitle;
            TextEntity subtitle = defaultSubtitle;
            ImageSpec icon = defaultIcon;
            TextEntity point = defaultPoint;
            Rect2 padding = defaultPadding;
            ColorValue background = defaultBackground;
            Background backgroundColor = defaultBackgroundColor;
            ImageSpec smallLogo = defaultSmallLogo;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON null is consumed and the loop moves on before the switch, so null never
                // replaces a default. The nextNull() call is needed to step past the value before
                // the next nextName().
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field is accepted under its long and its short key.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        // Same lazy lookup as in write(). The cache is shared with the write path,
                        // so an adapter fetched while writing is reused here.
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = gson.getAdapter(String.class);
                            this.idAdapter = idAdapter;
                        }
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        // Same wildcard-token cast as in write(), so both paths cache the
                        // identical list adapter.
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        break;
                    }
                    case "logo":
                    case "l": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        logo = imageAdapter.read(jsonReader);
                        break;
                    }
                    case "title":
                    case "tt": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        title = textAdapter.read(jsonReader);
                        break;
                    }
                    case "subtitle":
                    case "s": {
                        // Reuses the TextEntity cache filled by title, subtitle or point,
                        // whichever comes first in the input.
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        subtitle = textAdapter.read(jsonReader);
                        break;
                    }
                    case "icon":
                    case "i": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        icon = imageAdapter.read(jsonReader);
                        break;
                    }
                    case "point":
                    case "p": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        point = textAdapter.read(jsonReader);
                        break;
                    }
                    case "padding":
                    case "pd": {
                        TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
                        if (paddingAdapter == null) {
                            paddingAdapter = gson.getAdapter(Rect2.class);
                            this.paddingAdapter = paddingAdapter;
                        }
                        padding = paddingAdapter.read(jsonReader);
                        break;
                    }
                    case "background":
                    case "b": {
                        TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                        if (backgroundAdapter == null) {
                            backgroundAdapter = gson.getAdapter(ColorValue.class);
                            this.backgroundAdapter = backgroundAdapter;
                        }
                        background = backgroundAdapter.read(jsonReader);
                        break;
                    }
                    // The long key here is back_color. A key spelled backgroundColor matches no
                    // case and is skipped by the default branch.
                    case "back_color":
                    case "bc": {
                        TypeAdapter<Background> backgroundColorAdapter = this.backgroundColorAdapter;
                        if (backgroundColorAdapter == null) {
                            backgroundColorAdapter = gson.getAdapter(Background.class);
                            this.backgroundColorAdapter = backgroundColorAdapter;
                        }
                        backgroundColor = backgroundColorAdapter.read(jsonReader);
                        break;
                    }
                    case "smallLogo":
                    case "sl": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        smallLogo = imageAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys have their value skipped whole, nested objects and arrays
                    // included, leaving the reader at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject() succeeds because each branch reads or skips exactly one value per name,
            // leaving only the closing brace.
            jsonReader.endObject();
            // Builds the result positionally in the superclass order. As in the constructor above,
            // swapping same-typed neighbours such as logo, icon and smallLogo would compile
            // unnoticed.
            return new LogoTextParcel(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    logo,
                    title,
                    subtitle,
                    icon,
                    point,
                    padding,
                    background,
                    backgroundColor,
                    smallLogo
            );
        }
    }
}
