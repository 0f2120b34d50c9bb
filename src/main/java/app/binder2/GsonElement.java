/*
 * Converts logo-and-text element models to and from JSON with Gson. GsonElement itself only
 * forwards its thirteen constructor values to BasicLogoText; the work happens in the nested
 * ElementTypeAdapter. That adapter writes every property under a short key in a fixed order, and
 * on reading accepts either the short key or a longer one for each property. Per-type Gson
 * adapters are looked up on first use and cached in volatile fields that write and read share.
 * Configurable defaults fill any property the JSON leaves out or sets to null, and reading always
 * builds a ParcelableLogoText.
 */
package app.binder2;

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
 * Abstract base whose constructor passes all thirteen values up unchanged; the JSON handling lives
 * in its nested adapter.
 */
abstract class GsonElement extends BasicLogoText {
    GsonElement(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon, TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor) {
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor);
    }

    /**
     * Serialises LogoTextModel values. Its only mutable state is the cached delegate adapters and
     * the read defaults, so one instance can be built once and reused for many values.
     */
    public static final class ElementTypeAdapter extends TypeAdapter<LogoTextModel> {
        /**
         * Used to look up the adapter for each property type the first time that type is written
         * or read.
         */
        private final Gson gson;
        /**
         * Each delegate adapter starts null and is filled on first use by write or read. The
         * fields are volatile, so an adapter stored by one thread is visible to others. If two
         * threads miss at once, each looks the adapter up and the later store replaces the earlier
         * one.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * One image adapter serves both logo and icon, and the text adapter below serves title,
         * subtitle and point. Whichever of those properties is handled first fills the cache for
         * the others.
         */
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<Rect2> paddingAdapter;
        private volatile TypeAdapter<ColorValue> backgroundAdapter;
        private volatile TypeAdapter<Background> backgroundColorAdapter;

        public ElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, LogoTextModel model) throws IOException {
            // A null model becomes a JSON null instead of an object.
            if (model == null) {
                out.nullValue();
                return;
            }
            // Keys go out in a fixed order using short names only: e_a, e_i, e_t, e_f, e_o, l, tt,
            // s, i, p, pd, b, bc. A null property is passed to nullValue after its name. With
            // Gson's JsonWriter, that drops both name and value unless the writer is set to
            // serialize nulls.
            out.beginObject();
            out.name("e_a");
            if (model.atom() == null) {
                out.nullValue();
            } else {
                // The volatile field is read once into a local. That way the null check and the
                // write use the same adapter even if another thread stores one in between.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(out, model.atom());
            }
            out.name("e_i");
            if (model.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(out, model.id());
            }
            out.name("e_t");
            if (model.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(out, model.target());
            }
            out.name("e_f");
            if (model.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(out, model.flags());
            }
            out.name("e_o");
            if (model.options() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // The list adapter is requested through a parameterized TypeToken so that Gson
                    // builds an adapter for a List of PageElement rather than a raw List. The cast
                    // is unchecked because the token is built at runtime and its element type is
                    // not known to the compiler.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(out, model.options());
            }
            out.name("l");
            if (model.logo() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(out, model.logo());
            }
            out.name("tt");
            if (model.title() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(out, model.title());
            }
            out.name("s");
            if (model.subtitle() == null) {
                out.nullValue();
            } else {
                // Shares the title's cached text adapter; when the title is null, this branch may
                // be the first to fill it.
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(out, model.subtitle());
            }
            out.name("i");
            if (model.icon() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(out, model.icon());
            }
            out.name("p");
            if (model.point() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(out, model.point());
            }
            out.name("pd");
            if (model.padding() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
                if (paddingAdapter == null) {
                    paddingAdapter = gson.getAdapter(Rect2.class);
                    this.paddingAdapter = paddingAdapter;
                }
                paddingAdapter.write(out, model.padding());
            }
            out.name("b");
            if (model.background() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                if (backgroundAdapter == null) {
                    backgroundAdapter = gson.getAdapter(ColorValue.class);
                    this.backgroundAdapter = backgroundAdapter;
                }
                backgroundAdapter.write(out, model.background());
            }
            // Always written as "bc"; read also accepts "back_color" for the same property.
            out.name("bc");
            if (model.backgroundColor() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Background> backgroundColorAdapter = this.backgroundColorAdapter;
                if (backgroundColorAdapter == null) {
                    backgroundColorAdapter = gson.getAdapter(Background.class);
                    this.backgroundColorAdapter = backgroundColorAdapter;
                }
                backgroundColorAdapter.write(out, model.backgroundColor());
            }
            out.endObject();
        }

        /**
         * Starting values for each property in read. They are all null unless a setter below
         * changes them, and write never uses them.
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

        /**
         * Each default setter returns this, so defaults can be chained right after construction,
         * as in new ElementTypeAdapter(gson).setDefaultId(...).setDefaultFlags(...). A default
         * only affects reads that begin after it is set.
         */
        public ElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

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

        @Override
        public LogoTextModel read(JsonReader in) throws IOException {
            // A JSON null yields a null model. The token is consumed so the reader moves past it
            // to the next value.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Every local starts from its default. A property missing from the object therefore
            // keeps the configured default, or null when none was set.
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
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed and skipped, so it leaves the default in place
                // rather than clearing it: {"tt":null} gives the default title, not null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each property is accepted under its short and its long key
                switch (_name) {
                    // When a property appears more than once, under either key, the last value
                    // read wins: {"tt":A,"title":B} sets the title to B. Each case ends with
                    // continue, which returns to the while loop for the next name.
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(in);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = gson.getAdapter(String.class);
                            this.idAdapter = idAdapter;
                        }
                        id = idAdapter.read(in);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(in);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(in);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(in);
                        continue;
                    }
                    case "l":
                    case "logo": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        logo = imageAdapter.read(in);
                        continue;
                    }
                    case "tt":
                    case "title": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        title = textAdapter.read(in);
                        continue;
                    }
                    case "s":
                    case "subtitle": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        subtitle = textAdapter.read(in);
                        continue;
                    }
                    case "i":
                    case "icon": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        icon = imageAdapter.read(in);
                        continue;
                    }
                    case "p":
                    case "point": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        point = textAdapter.read(in);
                        continue;
                    }
                    case "pd":
                    case "padding": {
                        TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
                        if (paddingAdapter == null) {
                            paddingAdapter = gson.getAdapter(Rect2.class);
                            this.paddingAdapter = paddingAdapter;
                        }
                        padding = paddingAdapter.read(in);
                        continue;
                    }
                    case "b":
                    case "background": {
                        TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                        if (backgroundAdapter == null) {
                            backgroundAdapter = gson.getAdapter(ColorValue.class);
                            this.backgroundAdapter = backgroundAdapter;
                        }
                        background = backgroundAdapter.read(in);
                        continue;
                    }
                    case "bc":
                    // The long key here is "back_color", not "backgroundColor". JSON that uses the
                    // accessor's name falls through to the default branch and is skipped.
                    case "back_color": {
                        TypeAdapter<Background> backgroundColorAdapter = this.backgroundColorAdapter;
                        if (backgroundColorAdapter == null) {
                            backgroundColorAdapter = gson.getAdapter(Background.class);
                            this.backgroundColorAdapter = backgroundColorAdapter;
                        }
                        backgroundColor = backgroundColorAdapter.read(in);
                        continue;
                    }
                    // Any unmatched key has its whole value skipped, nested objects and arrays
                    // included. Extra fields therefore do not stop the parse.
                    default:
                        in.skipValue();
                        // break leaves only the switch; the loop then reads the next name.
                        break;
                }
            }
            // Consumes the closing brace, which leaves the reader positioned after this object for
            // whatever encloses it.
            in.endObject();
            // The result is always a ParcelableLogoText, whatever LogoTextModel subtype was
            // written, built from the thirteen locals in constructor order.
            return new ParcelableLogoText(atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor);
        }
    }

}
