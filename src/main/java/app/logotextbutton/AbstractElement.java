/*
 * Gives LogoTextButton a compact JSON form through Gson. AbstractElement only forwards its fifteen
 * constructor values to LogoTextButtonValue, while its nested ElementTypeAdapter turns a
 * LogoTextButton into a JSON object and back. write emits one short key per field and hands each
 * non-null value to a Gson adapter for that field's type. read accepts either the short key or a
 * long name, falls back to a per-field default for anything missing or null, and builds a
 * ParcelableLogoTextButton. The delegate adapters are looked up lazily from the shared Gson and
 * cached in volatile fields that write and read share, so whichever runs first for a given type
 * does the lookup.
 */
package app.logotextbutton;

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
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Passes all fifteen values straight to LogoTextButtonValue and holds the Gson adapter for
 * LogoTextButton.
 */
abstract class AbstractElement extends LogoTextButtonValue {

    /**
     * Parameter order is positional and must match LogoTextButtonValue's constructor exactly. Four
     * parameters are TextEntity (title, subtitle, point, description) and two are ImageSpec (logo,
     * icon), so swapping two of the same type still compiles but stores the values in the wrong
     * fields.
     */
    AbstractElement(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                    ImageSpec logo, TextEntity title, TextEntity subtitle,
                    ImageSpec icon, TextEntity point, Rect2 padding,
                    ColorValue background, Background backgroundColor,
                    TextEntity description, ButtonLogoTitle buttonAward) {
        // No argument is checked here. Each one, null included, goes straight to the superclass.
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point,
                padding, background, backgroundColor, description, buttonAward);
    }

    /**
     * Writes each field under a short key. On reading it accepts either that short key or a longer
     * name, in any order.
     */
    public static final class ElementTypeAdapter extends TypeAdapter<LogoTextButton> {

        /**
         * The Gson instance that supplies every delegate adapter. The constructor only stores it,
         * and no adapter is fetched until write or read first needs a field's type, so building an
         * ElementTypeAdapter does no lookups.
         */
        private final Gson gson;
        /**
         * Each delegate adapter is fetched from gson on first use and cached here. If two threads
         * race, the adapter is only fetched twice. textAdapter serves title, subtitle, point and
         * description, and imageAdapter serves logo and icon.
         */
        private volatile TypeAdapter<Rect2> paddingAdapter;
        /**
         * Serves only the single "e_t" target. The "e_o" options list has its own adapter in
         * optionsAdapter, even though its elements are also PageElement.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        /**
         * Serves "b" (background, a ColorValue). It is separate from backgroundColorAdapter, which
         * serves "bc" with the Background type, so the two must not be swapped.
         */
        private volatile TypeAdapter<ColorValue> backgroundAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<ButtonLogoTitle> buttonAwardAdapter;
        private volatile TypeAdapter<Background> backgroundColorAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Fetched with a parameterized List<PageElement> token, so each list element goes through
         * Gson's adapter for PageElement rather than being handled as an untyped value.
         */
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<String> idAdapter;

        /**
         * All defaults start null. With no setters called, any field that is missing or null in
         * the input comes out null.
         */
        public ElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A field takes this value when its key is absent or null in the input. The default object
         * itself goes into every result, not a copy, so one mutable default would be shared by all
         * of them.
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
        private TextEntity defaultDescription = null;
        private ButtonLogoTitle defaultButtonAward = null;

        /**
         * Setters return this so defaults can be chained onto the constructor.
         */
        public ElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        /**
         * Like every setter here, this only stores the value. It takes effect at the start of the
         * next read, which copies every default into locals before parsing. write never consults
         * the defaults.
         */
        public ElementTypeAdapter setDefaultId(String defaultId) {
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
         * Passing null puts back the starting default, so a later read without "e_o" or "options"
         * yields a null list.
         */
        public ElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ElementTypeAdapter setDefaultLogo(ImageSpec defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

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

        public ElementTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        public ElementTypeAdapter setDefaultBackground(ColorValue defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }

        public ElementTypeAdapter setDefaultBackgroundColor(Background defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public ElementTypeAdapter setDefaultDescription(TextEntity defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        /**
         * There are fifteen setters in all, one for each default, and each matches one field that
         * read can fill.
         */
        public ElementTypeAdapter setDefaultButtonAward(ButtonLogoTitle defaultButtonAward) {
            this.defaultButtonAward = defaultButtonAward;
            return this;
        }

        /**
         * Unchecked warnings are suppressed for the cast of the List<PageElement> adapter further
         * down. Every other adapter is fetched by Class and needs no cast.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, LogoTextButton object) throws IOException {
            // A null button becomes JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each field below follows one pattern: write the key, then either JSON null or the
            // value through its delegate adapter. A null value is written directly and never
            // reaches a delegate, so delegates only ever see non-null values.
            jsonWriter.beginObject();
            // Every key is written, with null for an absent value. Whether a null pair appears in
            // the output depends on the writer's serializeNulls setting. Key order here does not
            // matter to read.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Lazy lookup: the volatile field is read once into a local, fetched from Gson if
                // it is still null, then stored back. Using the local means the write below uses
                // the same adapter that was checked, with no second volatile read.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            // Example: for a button with only id set, the output holds e_a as null, e_i with the
            // id string, then null for the thirteen remaining keys, which makes fifteen keys in
            // all.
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
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                // The unchecked cast below runs only while the cached options adapter is still
                // null, normally once per ElementTypeAdapter.
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // The cast is needed because getParameterized returns a wildcard token. The
                    // adapter it yields handles List<PageElement>.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // From here on the short keys have no "e_" prefix. These must stay in step with the
            // first name of each case in read.
            jsonWriter.name("l");
            if (object.logo() == null) {
                jsonWriter.nullValue();
            } else {
                // logo and icon share imageAdapter, so whichever of them is handled first fetches
                // it and the other reuses the cached one.
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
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
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("s");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                // The null check is repeated for each TextEntity field because an earlier one may
                // have been null and skipped the fetch. For example, with title null, subtitle is
                // the first to fetch textAdapter.
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.subtitle());
            }
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                // If logo was null, this is where imageAdapter is first fetched.
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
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
                // The local is named backgroundAdapter, but it holds the Background adapter from
                // backgroundColorAdapter. This is a different adapter from the ColorValue one used
                // for "b".
                TypeAdapter<Background> backgroundAdapter = this.backgroundColorAdapter;
                if (backgroundAdapter == null) {
                    backgroundAdapter = this.gson.getAdapter(Background.class);
                    this.backgroundColorAdapter = backgroundAdapter;
                }
                backgroundAdapter.write(jsonWriter, object.backgroundColor());
            }
            jsonWriter.name("d");
            if (object.description() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.description());
            }
            jsonWriter.name("ba");
            if (object.buttonAward() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ButtonLogoTitle> buttonAwardAdapter = this.buttonAwardAdapter;
                if (buttonAwardAdapter == null) {
                    buttonAwardAdapter = this.gson.getAdapter(ButtonLogoTitle.class);
                    this.buttonAwardAdapter = buttonAwardAdapter;
                }
                buttonAwardAdapter.write(jsonWriter, object.buttonAward());
            }
            // Closing the object after "ba" returns the writer to the level where this button's
            // value began. A caller embedding the button in a larger object continues from there.
            jsonWriter.endObject();
        }

        /**
         * Unchecked warnings are suppressed for the same List<PageElement> cast that write uses.
         */
        @Override
        @SuppressWarnings("unchecked")
        public LogoTextButton read(JsonReader jsonReader) throws IOException {
            // Top-level JSON null yields a null button rather than one built from defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Gson's beginObject throws if the next token is anything but an object, such as an
            // array or a string. Together with the null check above, only a JSON object or JSON
            // null is accepted at this level.
            jsonReader.beginObject();
            // Each field starts at its default and is overwritten only by a non-null value in the
            // input.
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
            TextEntity description = defaultDescription;
            ButtonLogoTitle buttonAward = defaultButtonAward;
            // Loops over every name and value pair until the closing brace. Example: for
            // {"b":{...},"x":5,"bc":null}, background is read through the ColorValue adapter, "x"
            // is skipped, and backgroundColor stays at defaultBackgroundColor because its value is
            // null.
            while (jsonReader.hasNext()) {
                // The switch matches names exactly and is case-sensitive, so a key such as "Title"
                // falls to the default case and its value is skipped.
                String _name = jsonReader.nextName();
                // An explicit null is treated the same as a missing key, so the field keeps its
                // default. A null in the input therefore cannot clear a non-null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    // nextNull consumes the null, which leaves the reader on the next name before
                    // the loop goes round again.
                    jsonReader.nextNull();
                    continue;
                }
                // The first label is the short key that write emits and the second is the long
                // name. The long names for "bc" and "ba" are "back_color" and "button_award", not
                // the accessor names. If a field appears more than once, including under both its
                // keys, the last value read wins.
                switch (_name) {
                    // Each case ends in continue rather than break and returns straight to
                    // hasNext. By then the delegate's read has consumed the whole value.
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        // A delegate that returns null for a non-null token does overwrite the
                        // default here. This differs from a literal JSON null, which was filtered
                        // out before the switch.
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = this.gson.getAdapter(String.class);
                            this.idAdapter = idAdapter;
                        }
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            // Same lazy fetch and cast as in write. Whichever direction runs first
                            // stores the adapter for the other to reuse.
                            optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(
                                    TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    // From here on the short keys drop the "e_" prefix. The single letters "i" and
                    // "p" mean icon and point, while "id" is the long name for the id field
                    // handled above.
                    case "l":
                    case "logo": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        logo = imageAdapter.read(jsonReader);
                        continue;
                    }
                    // Title's short key is "tt", not "t". A key of just "t" matches no case and is
                    // skipped.
                    case "tt":
                    case "title": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        title = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "s":
                    case "subtitle": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        subtitle = textAdapter.read(jsonReader);
                        continue;
                    }
                    // "i" is the short key for icon only. The id field uses "e_i" or "id", so the
                    // two cannot collide.
                    case "i":
                    case "icon": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        icon = imageAdapter.read(jsonReader);
                        continue;
                    }
                    case "p":
                    case "point": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        point = textAdapter.read(jsonReader);
                        continue;
                    }
                    // Both "pd" and "padding" fill padding through the Rect2 adapter. A bare "p"
                    // belongs to point.
                    case "pd":
                    case "padding": {
                        TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
                        if (paddingAdapter == null) {
                            paddingAdapter = this.gson.getAdapter(Rect2.class);
                            this.paddingAdapter = paddingAdapter;
                        }
                        padding = paddingAdapter.read(jsonReader);
                        continue;
                    }
                    // "b" and "background" fill the ColorValue field. The Background-typed field
                    // uses "bc" or "back_color", handled in the next case.
                    case "b":
                    case "background": {
                        TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                        if (backgroundAdapter == null) {
                            backgroundAdapter = this.gson.getAdapter(ColorValue.class);
                            this.backgroundAdapter = backgroundAdapter;
                        }
                        background = backgroundAdapter.read(jsonReader);
                        continue;
                    }
                    case "bc":
                    case "back_color": {
                        TypeAdapter<Background> backgroundAdapter = this.backgroundColorAdapter;
                        if (backgroundAdapter == null) {
                            backgroundAdapter = this.gson.getAdapter(Background.class);
                            this.backgroundColorAdapter = backgroundAdapter;
                        }
                        backgroundColor = backgroundAdapter.read(jsonReader);
                        continue;
                    }
                    case "d":
                    case "description": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        description = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "ba":
                    case "button_award": {
                        TypeAdapter<ButtonLogoTitle> buttonAwardAdapter = this.buttonAwardAdapter;
                        if (buttonAwardAdapter == null) {
                            buttonAwardAdapter = this.gson.getAdapter(ButtonLogoTitle.class);
                            this.buttonAwardAdapter = buttonAwardAdapter;
                        }
                        buttonAward = buttonAwardAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped, so extra fields in the input never fail the read.
                    default: {
                        // skipValue consumes a whole value, including any nested object or array,
                        // so the loop stays lined up on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject needs every pair to have been consumed. The loop ensures this, because it
            // leaves only once hasNext reports no more names.
            jsonReader.endObject();
            // No field is checked as required here. Any value may still be null, or its default,
            // when it reaches the constructor.
            return new ParcelableLogoTextButton(atom, id, target, flags, options, logo, title, subtitle,
                    icon, point, padding, background, backgroundColor, description, buttonAward);
        }
    }
}
