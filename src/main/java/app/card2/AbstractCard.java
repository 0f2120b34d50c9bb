/*
 * Converts card items to and from JSON objects with Gson's streaming reader and writer. The
 * abstract card class only forwards its twenty-one properties to its parent, and its nested
 * adapter does the serialization. write emits every property under a short key in a fixed order,
 * with explicit nulls. read accepts either that short key or a longer name, starts each property
 * from a configurable default, and builds a LogoTextReminderParcel. Per-type adapters are fetched
 * lazily from the supplied Gson and cached in fields shared by write and read. Default setters
 * change only what later read calls start from, and write ignores them.
 */
package app.card2;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own beyond its constructor, and serves as the enclosing type
 * for the JSON adapter below.
 */
abstract class AbstractCard extends LogoTextReminderValue {

    /**
     * Takes the same twenty-one values, in the same order, that CardTypeAdapter.read passes when
     * it builds a LogoTextReminderParcel, so the two argument lists must stay aligned when a
     * property is added or reordered.
     */
    AbstractCard(Atom atom, String id, PageElement
            target, Flags flags, List<PageElement>
                         options, ImageSpec logo, TextEntity title,
                 TextEntity subtitle, ImageSpec icon,
                         TextEntity point, Rect2 padding,
                         ColorValue background, Background backgroundColor,
                         ImageModel imageBadge, TextEntity reminder,
                         ImageSpec reminderIcon, TextEntity viewCount,
                         ImageSpec viewCountIcon, PageElement action,
                         Integer textLine, PageElement subtitleElement) {
        // Forwards every argument unchanged and in declaration order, so any validation or null
        // handling is whatever the parent constructor does.
        super(atom, id, target, flags, options, logo, title, subtitle, icon, point,
                padding, background, backgroundColor, imageBadge, reminder, reminderIcon,
                viewCount, viewCountIcon, action, textLine, subtitleElement);
    }

    /**
     * GsonTypeAdapter for : LogoTextItem
     */
    final public static class CardTypeAdapter extends
            TypeAdapter<LogoTextItem> {

        /**
         * Source of every nested adapter this class uses, so custom adapters registered on this
         * Gson instance decide how each property type is encoded.
         */
        private final Gson gson;

        /**
         * Starting values for read, one per property. All begin as null, and a setter below
         * replaces one. A property keeps its default when its key is missing or its JSON value is
         * null.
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
        private ImageModel defaultImageBadge = null;
        private TextEntity defaultReminder = null;
        private ImageSpec defaultReminderIcon = null;
        private TextEntity defaultViewCount = null;
        private ImageSpec defaultViewCountIcon = null;
        private PageElement defaultAction = null;
        private Integer defaultTextLine = null;
        private PageElement defaultSubtitleElement = null;


        /**
         * Only stores the Gson instance and looks up no adapters here. Each adapter is resolved on
         * the first write or read that meets a non-null value of its type.
         */
        public CardTypeAdapter(Gson gson) {
            this.gson = gson;
        }


        /**
         * Lazily filled caches of Gson adapters. textAdapter serves title, subtitle, point,
         * reminder and viewCount, imageAdapter serves logo, icon, reminderIcon and viewCountIcon,
         * and targetAdapter serves target, action and subtitleElement. Whichever of those
         * properties is handled first fills the shared cache. Each use copies the volatile field
         * into a local so it is read once, and two threads racing on an empty cache each ask Gson
         * and the later store stays.
         */
        private volatile TypeAdapter<Rect2> paddingAdapter;
        private volatile TypeAdapter<ColorValue> backgroundAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<Integer> textLineAdapter;
        private volatile TypeAdapter<ImageModel> imageBadgeAdapter;
        private volatile TypeAdapter<Background> backgroundColorAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;

        /**
         * Writes one JSON object whose twenty-one keys always appear, in the order below, whether
         * or not the property is set. Absent properties become explicit JSON nulls rather than
         * omitted keys, so a card with only a title still yields
         * {"e_a":null,"e_i":null,...,"tt":{...},...,"se":null}.
         */
        @Override
        public void write(JsonWriter out, LogoTextItem value) throws
                IOException {
            // A null item becomes a bare JSON null instead of an object, which matches the null
            // check at the top of read.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Only the short keys are written here, although read also accepts longer names, so
            // output from this method always uses the compact form.
            out.beginObject();
            // Every block below follows one pattern: write the key, then either a null or the
            // value through the cached adapter for its type. Writing the key before the null check
            // keeps each key present in the output.
            out.name("e_a");
            if (value.atom() == null) {
                out.nullValue();
            } else {
                // Uses a local copy of the cache so the null check and the later write see the
                // same adapter even if another thread stores into the field meanwhile.
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = atomAdapter = gson.getAdapter(Atom.class);
                }
                adapter.write(out, value.atom());
            }
            out.name("e_i");
            if (value.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = idAdapter;
                if (adapter == null) {
                    adapter = idAdapter = gson.getAdapter(String.class);
                }
                adapter.write(out, value.id());
            }
            out.name("e_t");
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                adapter.write(out, value.target());
            }
            out.name("e_f");
            if (value.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = flagsAdapter = gson.getAdapter(Flags.class);
                }
                adapter.write(out, value.flags());
            }
            out.name("e_o");
            if (value.options() == null) {
                out.nullValue();
            } else {
                // The options list needs a parameterized type token, so Gson picks the adapter for
                // List of PageElement and encodes each element with the PageElement adapter
                // instead of treating the list as raw objects.
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // getParameterized yields a TypeToken of unknown type, so getAdapter returns a
                    // wildcard adapter. The raw cast is what lets it be stored in the typed field,
                    // and the compiler cannot check it.
                    adapter = optionsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                adapter.write(out, value.options());
            }
            out.name("l");
            if (value.logo() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageAdapter;
                if (adapter == null) {
                    adapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                adapter.write(out, value.logo());
            }
            // The text properties title, subtitle, point, reminder and viewCount all go through
            // the single textAdapter cache, so they share one encoding.
            out.name("tt");
            if (value.title() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = textAdapter = gson.getAdapter(TextEntity
                            .class);
                }
                adapter.write(out, value.title());
            }
            out.name("s");
            if (value.subtitle() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = textAdapter = gson.getAdapter(TextEntity
                            .class);
                }
                adapter.write(out, value.subtitle());
            }
            out.name("i");
            if (value.icon() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageAdapter;
                if (adapter == null) {
                    adapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                adapter.write(out, value.icon());
            }
            out.name("p");
            if (value.point() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = textAdapter = gson.getAdapter(TextEntity
                            .class);
                }
                adapter.write(out, value.point());
            }
            out.name("pd");
            if (value.padding() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Rect2> adapter = paddingAdapter;
                if (adapter == null) {
                    adapter = paddingAdapter = gson.getAdapter(Rect2.class);
                }
                adapter.write(out, value.padding());
            }
            out.name("b");
            if (value.background() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = backgroundAdapter;
                if (adapter == null) {
                    adapter = backgroundAdapter = gson.getAdapter(ColorValue.class);
                }
                adapter.write(out, value.background());
            }
            out.name("bc");
            if (value.backgroundColor() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Background> adapter = backgroundColorAdapter;
                if (adapter == null) {
                    adapter = backgroundColorAdapter = gson.getAdapter(Background.class);
                }
                adapter.write(out, value.backgroundColor());
            }
            out.name("ib");
            if (value.imageBadge() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageModel> adapter = imageBadgeAdapter;
                if (adapter == null) {
                    adapter = imageBadgeAdapter = gson.getAdapter(ImageModel.class);
                }
                adapter.write(out, value.imageBadge());
            }
            out.name("r");
            if (value.reminder() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = textAdapter = gson.getAdapter(TextEntity
                            .class);
                }
                adapter.write(out, value.reminder());
            }
            out.name("ri");
            if (value.reminderIcon() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageAdapter;
                if (adapter == null) {
                    adapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                adapter.write(out, value.reminderIcon());
            }
            out.name("vc");
            if (value.viewCount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = textAdapter = gson.getAdapter(TextEntity
                            .class);
                }
                adapter.write(out, value.viewCount());
            }
            out.name("vci");
            if (value.viewCountIcon() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageAdapter;
                if (adapter == null) {
                    adapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                adapter.write(out, value.viewCountIcon());
            }
            // Action is written under a key unlike its read-side long name, and it reuses
            // targetAdapter because it has the same PageElement type as target.
            out.name("l_a");
            if (value.action() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                adapter.write(out, value.action());
            }
            // textLine is a boxed Integer so that an unset line count can be written as null
            // rather than a number.
            out.name("t_l");
            if (value.textLine() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = textLineAdapter;
                if (adapter == null) {
                    adapter = textLineAdapter = gson.getAdapter(Integer.class);
                }
                adapter.write(out, value.textLine());
            }
            // subtitleElement is the third property that reuses the PageElement adapter, after
            // target and action.
            out.name("se");
            if (value.subtitleElement() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                adapter.write(out, value.subtitleElement());
            }
            // Closes the object only after all twenty-one keys, so a failure in any nested adapter
            // leaves the writer mid-object with the exception propagating to the caller.
            out.endObject();
        }

        /**
         * Parses one JSON object into a new LogoTextReminderParcel. Keys may arrive in any order
         * and either spelling. Unknown keys are skipped, and a key that appears twice keeps its
         * last value.
         */
        @Override
        public LogoTextItem read(JsonReader in) throws IOException {
            // A top-level JSON null is consumed and mapped to a null item. Any other non-object
            // token makes beginObject below throw from the JsonReader.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Consumes the opening brace, so the loop below sees only name and value pairs until
            // the matching close.
            in.beginObject();
            // Each local starts from its configured default, and only a non-null value under a
            // matching key replaces it.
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
            ImageModel imageBadge = defaultImageBadge;
            TextEntity reminder = defaultReminder;
            ImageSpec reminderIcon = defaultReminderIcon;
            TextEntity viewCount = defaultViewCount;
            ImageSpec viewCountIcon = defaultViewCountIcon;
            PageElement action = defaultAction;
            Integer textLine = defaultTextLine;
            PageElement subtitleElement = defaultSubtitleElement;
            // Continues until the object's closing brace. Every branch consumes exactly one value
            // so the next nextName call lines up with the following key.
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is consumed and ignored rather than assigned, so the property keeps
                // its default. With setDefaultTitle(t), the input {"tt":null} yields a title of t,
                // not null. A null written by write therefore reads back as the default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each property matches two spellings. The first label is the long form and the
                // second is the short key that write emits, so input using either form decodes to
                // the same item.
                switch (name) {
                    // The switch on strings matches keys exactly and case-sensitively, so a key
                    // such as "Atom" falls through to the default branch and is skipped.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter1 = atomAdapter;
                        if (adapter1 == null) {
                            adapter1 = atomAdapter = gson.getAdapter(Atom.class);
                        }
                        atom = adapter1.read(in);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter2 = idAdapter;
                        if (adapter2 == null) {
                            adapter2 = idAdapter = gson.getAdapter(String.class);
                        }
                        id = adapter2.read(in);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter3 = targetAdapter;
                        if (adapter3 == null) {
                            adapter3 = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = adapter3.read(in);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter4 = flagsAdapter;
                        if (adapter4 == null) {
                            adapter4 = flagsAdapter = gson.getAdapter(Flags.class);
                        }
                        flags = adapter4.read(in);
                        continue;
                    }
                    // Uses the same parameterized List adapter as write, so a JSON array of
                    // PageElement objects becomes the options list. The concrete list type comes
                    // from Gson's collection handling.
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter5 = optionsAdapter;
                        if (adapter5 == null) {
                            adapter5 = optionsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        options = adapter5.read(in);
                        continue;
                    }
                    case "logo":
                    case "l": {
                        TypeAdapter<ImageSpec> adapter6 = imageAdapter;
                        if (adapter6 == null) {
                            adapter6 = imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        logo = adapter6.read(in);
                        continue;
                    }
                    case "title":
                    case "tt": {
                        TypeAdapter<TextEntity> adapter7 = textAdapter;
                        if (adapter7 == null) {
                            adapter7 = textAdapter = gson.getAdapter(TextEntity
                                    .class);
                        }
                        title = adapter7.read(in);
                        continue;
                    }
                    case "subtitle":
                    case "s": {
                        TypeAdapter<TextEntity> adapter8 = textAdapter;
                        if (adapter8 == null) {
                            adapter8 = textAdapter = gson.getAdapter(TextEntity
                                    .class);
                        }
                        subtitle = adapter8.read(in);
                        continue;
                    }
                    case "icon":
                    case "i": {
                        TypeAdapter<ImageSpec> adapter9 = imageAdapter;
                        if (adapter9 == null) {
                            adapter9 = imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        icon = adapter9.read(in);
                        continue;
                    }
                    case "point":
                    case "p": {
                        TypeAdapter<TextEntity> adapter10 = textAdapter;
                        if (adapter10 == null) {
                            adapter10 = textAdapter = gson.getAdapter(TextEntity
                                    .class);
                        }
                        point = adapter10.read(in);
                        continue;
                    }
                    case "padding":
                    case "pd": {
                        TypeAdapter<Rect2> adapter11 = paddingAdapter;
                        if (adapter11 == null) {
                            adapter11 = paddingAdapter = gson.getAdapter(Rect2.class);
                        }
                        padding = adapter11.read(in);
                        continue;
                    }
                    case "background":
                    case "b": {
                        TypeAdapter<ColorValue> adapter12 = backgroundAdapter;
                        if (adapter12 == null) {
                            adapter12 = backgroundAdapter = gson.getAdapter(ColorValue.class);
                        }
                        background = adapter12.read(in);
                        continue;
                    }
                    // The long name for backgroundColor is back_color, not background_color, so
                    // only these two spellings are recognized for this property.
                    case "back_color":
                    case "bc": {
                        TypeAdapter<Background> adapter13 = backgroundColorAdapter;
                        if (adapter13 == null) {
                            adapter13 = backgroundColorAdapter = gson.getAdapter(Background.class);
                        }
                        backgroundColor = adapter13.read(in);
                        continue;
                    }
                    case "image_badge":
                    case "ib": {
                        TypeAdapter<ImageModel> adapter14 = imageBadgeAdapter;
                        if (adapter14 == null) {
                            adapter14 = imageBadgeAdapter = gson.getAdapter(ImageModel.class);
                        }
                        imageBadge = adapter14.read(in);
                        continue;
                    }
                    case "reminder":
                    case "r": {
                        TypeAdapter<TextEntity> adapter15 = textAdapter;
                        if (adapter15 == null) {
                            adapter15 = textAdapter = gson.getAdapter(TextEntity
                                    .class);
                        }
                        reminder = adapter15.read(in);
                        continue;
                    }
                    case "reminder_icon":
                    case "ri": {
                        TypeAdapter<ImageSpec> adapter16 = imageAdapter;
                        if (adapter16 == null) {
                            adapter16 = imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        reminderIcon = adapter16.read(in);
                        continue;
                    }
                    case "view_count":
                    case "vc": {
                        TypeAdapter<TextEntity> adapter17 = textAdapter;
                        if (adapter17 == null) {
                            adapter17 = textAdapter = gson.getAdapter(TextEntity
                                    .class);
                        }
                        viewCount = adapter17.read(in);
                        continue;
                    }
                    case "view_count_icon":
                    case "vci": {
                        TypeAdapter<ImageSpec> adapter18 = imageAdapter;
                        if (adapter18 == null) {
                            adapter18 = imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        viewCountIcon = adapter18.read(in);
                        continue;
                    }
                    // The long name action and the short key l_a both fill the action property,
                    // which shares targetAdapter with target and subtitleElement.
                    case "action":
                    case "l_a": {
                        TypeAdapter<PageElement> adapter19 = targetAdapter;
                        if (adapter19 == null) {
                            adapter19 = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        action = adapter19.read(in);
                        continue;
                    }
                    case "text_line":
                    case "t_l": {
                        TypeAdapter<Integer> adapter20 = textLineAdapter;
                        if (adapter20 == null) {
                            adapter20 = textLineAdapter = gson.getAdapter(Integer.class);
                        }
                        textLine = adapter20.read(in);
                        continue;
                    }
                    case "subtitle_element":
                    case "se": {
                        TypeAdapter<PageElement> adapter21 = targetAdapter;
                        if (adapter21 == null) {
                            adapter21 = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        subtitleElement = adapter21.read(in);
                        continue;
                    }
                    // Unrecognized keys have their whole value skipped, including nested objects
                    // or arrays, so extra fields in the input do not break parsing.
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
            // Consumes the closing brace only after every pair is read. A truncated object makes
            // the reader throw here or in the loop instead of returning a partial item.
            in.endObject();
            // Always builds a LogoTextReminderParcel whatever keys were present. The argument
            // order must match the twenty-one-parameter constructor chain, and an input of {}
            // produces a parcel built entirely from the defaults.
            return new LogoTextReminderParcel(atom, id, target, flags, options,
                    logo, title, subtitle, icon, point, padding,
                    background, backgroundColor, imageBadge, reminder,
                    reminderIcon, viewCount, viewCountIcon, action, textLine,
                    subtitleElement);
        }

        /**
         * Set default value for : atom
         */
        public CardTypeAdapter setDefaultAtom(Atom value) {
            // Each setter returns this, so defaults can be chained, as in new
            // CardTypeAdapter(gson).setDefaultId(x).setDefaultTextLine(2). The new value applies
            // to read calls made after the call, and write never consults it.
            defaultAtom = value;
            return this;
        }

        /**
         * Set default value for : id
         */
        public CardTypeAdapter setDefaultId(String value) {
            defaultId = value;
            return this;
        }

        /**
         * Set default value for : target
         */
        public CardTypeAdapter setDefaultTarget(PageElement value) {
            defaultTarget = value;
            return this;
        }

        /**
         * Set default value for : flags
         */
        public CardTypeAdapter setDefaultFlags(Flags value) {
            defaultFlags = value;
            return this;
        }

        /**
         * Set default value for : options
         */
        public CardTypeAdapter setDefaultOptions(List<PageElement> value) {
            // The list passed here is stored as given, so every parsed item that lacks options
            // receives this same list instance rather than a copy.
            defaultOptions = value;
            return this;
        }

        /**
         * Set default value for : logo
         */
        public CardTypeAdapter setDefaultLogo(ImageSpec value) {
            defaultLogo = value;
            return this;
        }

        /**
         * Set default value for : title
         */
        public CardTypeAdapter setDefaultTitle(TextEntity value) {
            defaultTitle = value;
            return this;
        }

        /**
         * Set default value for : subtitle
         */
        public CardTypeAdapter setDefaultSubtitle(TextEntity value) {
            defaultSubtitle = value;
            return this;
        }

        /**
         * Set default value for : icon
         */
        public CardTypeAdapter setDefaultIcon(ImageSpec value) {
            defaultIcon = value;
            return this;
        }

        /**
         * Set default value for : point
         */
        public CardTypeAdapter setDefaultPoint(TextEntity value) {
            defaultPoint = value;
            return this;
        }

        /**
         * Set default value for : padding
         */
        public CardTypeAdapter setDefaultPadding(Rect2 value) {
            defaultPadding = value;
            return this;
        }

        /**
         * Set default value for : background
         */
        public CardTypeAdapter setDefaultBackground(ColorValue value) {
            defaultBackground = value;
            return this;
        }

        /**
         * Set default value for : backgroundColor
         */
        public CardTypeAdapter setDefaultBackgroundColor(Background value) {
            defaultBackgroundColor = value;
            return this;
        }

        /**
         * Set default value for : imageBadge
         */
        public CardTypeAdapter setDefaultImageBadge(ImageModel value) {
            defaultImageBadge = value;
            return this;
        }

        /**
         * Set default value for : reminder
         */
        public CardTypeAdapter setDefaultReminder(TextEntity value) {
            defaultReminder = value;
            return this;
        }

        /**
         * Set default value for : reminderIcon
         */
        public CardTypeAdapter setDefaultReminderIcon(ImageSpec value) {
            defaultReminderIcon = value;
            return this;
        }

        /**
         * Set default value for : viewCount
         */
        public CardTypeAdapter setDefaultViewCount(TextEntity value) {
            defaultViewCount = value;
            return this;
        }

        /**
         * Set default value for : viewCountIcon
         */
        public CardTypeAdapter setDefaultViewCountIcon(ImageSpec value) {
            defaultViewCountIcon = value;
            return this;
        }

        /**
         * Set default value for : action
         */
        public CardTypeAdapter setDefaultAction(PageElement value) {
            defaultAction = value;
            return this;
        }

        /**
         * Set default value for : textLine
         */
        public CardTypeAdapter setDefaultTextLine(Integer value) {
            // With a default of 2, both {} and {"t_l":null} read back with textLine 2, while
            // {"t_l":3} gives 3.
            defaultTextLine = value;
            return this;
        }

        /**
         * Set default value for : subtitleElement
         */
        public CardTypeAdapter setDefaultSubtitleElement(PageElement value) {
            // As with the other defaults, a value set here is returned only when the input lacks a
            // non-null subtitle_element or se value.
            defaultSubtitleElement = value;
            return this;
        }

    }
}
