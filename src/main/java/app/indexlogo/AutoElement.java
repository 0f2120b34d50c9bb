/*
 * Declares an abstract element type that only forwards fourteen values to IndexLogoTextValue, plus
 * a Gson TypeAdapter that turns an IndexLogoText into a flat JSON object and back. write asks the
 * element for its fourteen values in a fixed order and hands each non-null one to a delegate
 * adapter obtained from the Gson instance. read walks the object's keys, feeds each recognised
 * value through the same delegates, and builds a ParcelableIndexLogoText from the results. The
 * delegate caches are shared by write and read, so whichever runs first fills them. Defaults set
 * through the chaining setters seed every read that starts after the setter call.
 */
package app.indexlogo;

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
 * Adds no fields or methods of its own. Being abstract and package-private, it can only be built
 * through a subclass in this package, and its one constructor passes everything straight to
 * IndexLogoTextValue.
 */
abstract class AutoElement extends IndexLogoTextValue {

    /**
     * Takes the same fourteen values that the adapter writes and reads, in the same order. Several
     * share a type: title, subtitle, point and index are all TextEntity, and logo and icon are
     * both ImageSpec. A call that swaps two of them still compiles.
     */
    AutoElement(
            Atom atom,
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
            TextEntity index) {
        // The arguments go to the superclass in the order they arrived. Because title, subtitle,
        // point and index have one type, reordering them here would compile and silently move
        // values between fields.
        super(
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
                index);
    }

    /**
     * Gson adapter for IndexLogoText. write always emits the short keys. read accepts both the
     * short keys and the long names, so data in either form parses.
     */
    public static final class ElementTypeAdapter extends TypeAdapter<IndexLogoText> {

        /**
         * The Gson instance this adapter asks for delegates. The constructor does no lookups, so
         * if it cannot supply an adapter for one of the field types, that only surfaces on the
         * first write or read that reaches a non-null value of that type.
         */
        private final Gson gson;
        /**
         * Adapters are looked up from Gson on first use and cached. Each use copies the field into
         * a local so the volatile is read once. Two threads may both look one up, and the later
         * store replaces the earlier.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Serves both logo and icon, since both are ImageSpec.
         */
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        /**
         * One cache for four fields: title, subtitle, point and index.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<Rect2> paddingAdapter;
        /**
         * Holds the ColorValue adapter for the "b" key. It is not the one for "bc", which is typed
         * Background and cached in the next field.
         */
        private volatile TypeAdapter<ColorValue> backgroundAdapter;
        private volatile TypeAdapter<Background> backgroundColorAdapter;
        /**
         * These are read's starting value for each field when its key is absent or its value is
         * JSON null. write never uses them.
         */
        private Atom defaultAtom = null;
        /**
         * Every default starts as null, so with no setter calls, absent or null keys leave the
         * field null in the built element.
         */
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
        private TextEntity defaultIndex = null;

        /**
         * Only stores the Gson reference. The delegate caches stay empty until write or read first
         * needs each type.
         */
        public ElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, IndexLogoText object) throws IOException {
            // A null element is written as JSON null rather than an empty object, and read turns
            // JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order: e_a, e_i, e_t, e_f, e_o, l, tt, s, i, p, pd, b,
            // bc, in. An element whose only non-null value is an id of "x" therefore comes out as
            // fourteen keys, with "e_i":"x" and null for the other thirteen.
            jsonWriter.beginObject();
            // Every key is written on every call, with absent fields as explicit null. read treats
            // those nulls as "keep the default".
            jsonWriter.name("e_a");
            // When the value is null, the adapter lookup below is skipped, so a type whose fields
            // are always null never gets its delegate cached by write.
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                // The delegate writes exactly one JSON value under the name just emitted. Whatever
                // it produces is what read later hands back to the same delegate type.
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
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
                    targetAdapter = this.gson.getAdapter(PageElement.class);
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
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            // A null list is written as JSON null, not as an empty array. read turns that null
            // back into the options default, not into an empty list.
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // getParameterized returns an untyped token, so the cast is unchecked. The
                    // token it builds describes List<PageElement>, which matches the cast.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // Read also accepts "logo" for this field. The short keys are only matched whole, so
            // "l" never collides with any other key.
            jsonWriter.name("l");
            if (object.logo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.logo());
            }
            // The title key is "tt". Read accepts "title" as its long form.
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                // title, subtitle, point and index share this one TextEntity adapter. logo and
                // icon likewise share the ImageSpec adapter, so whichever field comes first fills
                // the cache for the others.
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("s");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.subtitle());
            }
            // "i" is the icon. Because read compares whole keys, it is never confused with "in",
            // which is the index.
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.icon());
            }
            // "p" holds the point, and "pd" below holds the padding. Read matches each exactly, so
            // the shared first letter does not matter.
            jsonWriter.name("p");
            if (object.point() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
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
                    paddingAdapter = this.gson.getAdapter(Rect2.class);
                    this.paddingAdapter = paddingAdapter;
                }
                paddingAdapter.write(jsonWriter, object.padding());
            }
            // "b" carries the ColorValue returned by background(), while "bc" carries the
            // Background returned by backgroundColor(). The two keys use different delegate
            // adapters.
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                if (backgroundAdapter == null) {
                    backgroundAdapter = this.gson.getAdapter(ColorValue.class);
                    this.backgroundAdapter = backgroundAdapter;
                }
                backgroundAdapter.write(jsonWriter, object.background());
            }
            jsonWriter.name("bc");
            if (object.backgroundColor() == null) {
                jsonWriter.nullValue();
            } else {
                // The local name says background, but this is the Background adapter cached in
                // backgroundColorAdapter. It is separate from the ColorValue adapter used for "b".
                TypeAdapter<Background> backgroundAdapter = this.backgroundColorAdapter;
                if (backgroundAdapter == null) {
                    backgroundAdapter = this.gson.getAdapter(Background.class);
                    this.backgroundColorAdapter = backgroundAdapter;
                }
                backgroundAdapter.write(jsonWriter, object.backgroundColor());
            }
            // "in" is the last key written, and on read "index" is accepted as its long form.
            jsonWriter.name("in");
            if (object.index() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.index());
            }
            // Closes the object only after all fourteen names have been written, so a delegate
            // that throws midway leaves the writer inside an unfinished object.
            jsonWriter.endObject();
        }

        /**
         * Returns either null or a ParcelableIndexLogoText, whatever IndexLogoText type was
         * written. A round trip of any other implementation therefore yields this concrete type.
         */
        @Override
        public IndexLogoText read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null element instead of one built from defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Defaults are copied into locals so parsed values overwrite only the locals, never
            // the configured defaults. The next read starts from the same defaults again.
            Atom defaultAtom = this.defaultAtom;
            String defaultId = this.defaultId;
            PageElement defaultTarget = this.defaultTarget;
            Flags defaultFlags = this.defaultFlags;
            List<PageElement> defaultOptions = this.defaultOptions;
            ImageSpec defaultLogo = this.defaultLogo;
            TextEntity defaultTitle = this.defaultTitle;
            TextEntity defaultSubtitle = this.defaultSubtitle;
            ImageSpec defaultIcon = this.defaultIcon;
            TextEntity defaultPoint = this.defaultPoint;
            Rect2 defaultPadding = this.defaultPadding;
            ColorValue defaultBackground = this.defaultBackground;
            Background defaultBackgroundColor = this.defaultBackgroundColor;
            TextEntity defaultIndex = this.defaultIndex;
            // JsonReader throws if the next token is not the start of an object, so a top-level
            // array, string or number fails here. Only JSON null is handled earlier.
            jsonReader.beginObject();
            // Runs once per key until the closing brace. Each pass consumes one name and exactly
            // one value, whether through nextNull, a delegate or skipValue, which keeps the reader
            // aligned for the next name.
            while (jsonReader.hasNext()) {
                // Names are compared exactly and case-sensitively, so "Title" falls through to the
                // skip branch and leaves title at its default.
                String _name = jsonReader.nextName();
                // A JSON null is consumed and the field keeps its default. An explicit null never
                // overrides a default configured by a setter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    // Consuming the null here, before the switch, means null values for unknown
                    // keys are also dropped without reaching skipValue.
                    jsonReader.nextNull();

                } else {
                    // Each field matches a long name and a short name. If both appear, the later
                    // one in the object wins. For example, {"title": A, "tt": B} yields title B.
                    switch (_name) {
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                atomAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomAdapter;
                            }
                            // The delegate consumes the whole value, including any nested objects
                            // or arrays, and its result replaces the local copy of the default.
                            defaultAtom = atomAdapter.read(jsonReader);
                            // continue moves on to the next key. The default branch below is only
                            // for names not matched here.
                            continue;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> idAdapter = this.idAdapter;
                            if (idAdapter == null) {
                                idAdapter = this.gson.getAdapter(String.class);
                                this.idAdapter = idAdapter;
                            }
                            // Uses whatever adapter Gson returns for String, the same one write
                            // used for "e_i".
                            defaultId = idAdapter.read(jsonReader);
                            continue;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }
                            defaultTarget = targetAdapter.read(jsonReader);
                            continue;
                        }
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                            if (flagsAdapter == null) {
                                flagsAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsAdapter;
                            }
                            defaultFlags = flagsAdapter.read(jsonReader);
                            continue;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                // The same unchecked cast as in write. Both paths store into one
                                // optionsAdapter field, so either can fill the cache for the
                                // other.
                                optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = optionsAdapter;
                            }
                            // The list comes from the delegate for List<PageElement>. A JSON array
                            // whose items that delegate cannot read makes this call throw and
                            // aborts the whole element.
                            defaultOptions = optionsAdapter.read(jsonReader);
                            continue;
                        }
                        case "logo":
                        case "l": {
                            TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                            if (imageAdapter == null) {
                                imageAdapter = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = imageAdapter;
                            }
                            defaultLogo = imageAdapter.read(jsonReader);
                            continue;
                        }
                        case "title":
                        case "tt": {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            // title and the other TextEntity fields below share textAdapter, so by
                            // the time "s", "p" or "in" is reached, the cache is usually already
                            // filled.
                            defaultTitle = textAdapter.read(jsonReader);
                            continue;
                        }
                        case "subtitle":
                        case "s": {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            defaultSubtitle = textAdapter.read(jsonReader);
                            continue;
                        }
                        case "icon":
                        case "i": {
                            TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                            if (imageAdapter == null) {
                                imageAdapter = this.gson.getAdapter(ImageSpec.class);
                                this.imageAdapter = imageAdapter;
                            }
                            // icon uses the same ImageSpec delegate as logo.
                            defaultIcon = imageAdapter.read(jsonReader);
                            continue;
                        }
                        case "point":
                        case "p": {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            defaultPoint = textAdapter.read(jsonReader);
                            continue;
                        }
                        case "padding":
                        case "pd": {
                            TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
                            if (paddingAdapter == null) {
                                paddingAdapter = this.gson.getAdapter(Rect2.class);
                                this.paddingAdapter = paddingAdapter;
                            }
                            // A padding value that the Rect2 delegate rejects throws out of read,
                            // leaving the reader partway through the object.
                            defaultPadding = paddingAdapter.read(jsonReader);
                            continue;
                        }
                        case "background":
                        case "b": {
                            TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                            if (backgroundAdapter == null) {
                                backgroundAdapter = this.gson.getAdapter(ColorValue.class);
                                this.backgroundAdapter = backgroundAdapter;
                            }
                            defaultBackground = backgroundAdapter.read(jsonReader);
                            continue;
                        }
                        // The long name for this field is "back_color", unlike the camel-case
                        // accessor.
                        case "back_color":
                        case "bc": {
                            TypeAdapter<Background> backgroundAdapter = this.backgroundColorAdapter;
                            if (backgroundAdapter == null) {
                                backgroundAdapter = this.gson.getAdapter(Background.class);
                                this.backgroundColorAdapter = backgroundAdapter;
                            }
                            // The result goes into the Background local, which becomes the
                            // thirteenth constructor argument, matching backgroundColor in write.
                            defaultBackgroundColor = backgroundAdapter.read(jsonReader);
                            continue;
                        }
                        case "index":
                        case "in": {
                            TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(TextEntity.class);
                                this.textAdapter = textAdapter;
                            }
                            defaultIndex = textAdapter.read(jsonReader);
                            continue;
                        }
                        // Unknown keys are skipped, so extra fields in the data do not fail the
                        // parse.
                        default:
                            // skipValue consumes the entire value, nested objects and arrays
                            // included. For example, {"zz": {"a": [1, 2]}, "tt": X} still reaches
                            // "tt" correctly.
                            jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace once hasNext reports no more keys. The fourteen locals
            // are then passed in the same order write emits them.
            jsonReader.endObject();
            // No field is checked for presence, so absent keys leave their defaults, which are
            // null unless a setter supplied one. An empty object {} gives an element with every
            // field at its default.
            return new ParcelableIndexLogoText(
                    defaultAtom,
                    defaultId,
                    defaultTarget,
                    defaultFlags,
                    defaultOptions,
                    defaultLogo,
                    defaultTitle,
                    defaultSubtitle,
                    defaultIcon,
                    defaultPoint,
                    defaultPadding,
                    defaultBackground,
                    defaultBackgroundColor,
                    defaultIndex);
        }

        /**
         * The setters change the adapter itself and return it for chaining. A new default affects
         * only reads that start afterwards.
         */
        public ElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            // Passing null restores the built-in behaviour, where an absent atom reads as null.
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ElementTypeAdapter setDefaultId(String defaultId) {
            // Applies to both "id" and "e_i" when that key is absent or null.
            this.defaultId = defaultId;
            return this;
        }

        public ElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * read hands this exact reference to the constructor of every element whose options key is
         * absent or null, so many elements can receive the same list instance.
         */
        public ElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Used for the logo only. The icon has its own default, even though both use the same
         * ImageSpec adapter.
         */
        public ElementTypeAdapter setDefaultLogo(ImageSpec defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        /**
         * Each of the four TextEntity fields has its own default, so setting this one leaves
         * subtitle, point and index untouched.
         */
        public ElementTypeAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public ElementTypeAdapter setDefaultSubtitle(TextEntity defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public ElementTypeAdapter setDefaultIcon(ImageSpec defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public ElementTypeAdapter setDefaultPoint(TextEntity defaultPoint) {
            this.defaultPoint = defaultPoint;
            return this;
        }

        /**
         * Used when neither "padding" nor "pd" carries a non-null value.
         */
        public ElementTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        /**
         * Seeds the ColorValue field keyed "b" or "background", not the Background field.
         */
        public ElementTypeAdapter setDefaultBackground(ColorValue defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }

        /**
         * Seeds the Background field that read fills from "bc" or "back_color".
         */
        public ElementTypeAdapter setDefaultBackgroundColor(Background defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        /**
         * Used for the index field, keyed "in" or "index". Like every setter, it changes only this
         * adapter instance.
         */
        public ElementTypeAdapter setDefaultIndex(TextEntity defaultIndex) {
            this.defaultIndex = defaultIndex;
            return this;
        }
    }
}
