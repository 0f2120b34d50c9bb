/*
 * Turns one kind of promotional list item to and from JSON through Gson, using a base class that
 * only forwards its nineteen constructor values to DraggableListItem. PromoItemAdapter writes
 * every field of a DeletableTShirt under a short key. When reading, it accepts either that short
 * key or a longer spelled-out name, and every result is built as a MedalDialogCard. Gson adapters
 * for the field types are fetched from the shared Gson instance on first use and cached in fields,
 * so one adapter instance serves both directions. Default values set through the chained setters
 * fill in any field that is absent or null in the input.
 */
package app.medal2;

import app.ads4.AdLoader;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.dialog2.BasicDialog;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * Abstract and package-private, so it can only be subclassed within app.medal2; it adds no state
 * or behaviour of its own beyond the constructor.
 */
abstract class PromoItem extends DraggableListItem {

    /**
     * Passes all nineteen arguments to DraggableListItem unchanged and in the same order. Several
     * neighbouring parameters share a type (three TextEntity, four ImageSpec, two String), so
     * swapping two of them would still compile but route the values into the wrong slots.
     */
    PromoItem(
            AdLoader ads,
            com.lanravia.universe.core.atom.Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageSpec logo,
            com.lanravia.universe.text.TextEntity title,
            TextEntity subtitle,
            ImageSpec icon,
            TextEntity point,
            Rect2 padding,
            ColorValue background,
            Background backgroundColor,
            ImageSpec hanger,
            ImageSpec deleteIcon,
            String logoId,
            BasicDialog dialog,
            boolean deletable
    ) {
        super(
                ads,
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
                hanger,
                deleteIcon,
                logoId,
                dialog,
                deletable
        );
    }


    /**
     * Serializes a DeletableTShirt and deserializes into a MedalDialogCard. Its mutable default
     * fields make one instance configurable per Gson registration, and changing a default affects
     * every later read through that instance.
     */
    public static final class PromoItemAdapter extends TypeAdapter<DeletableTShirt> {
        private final Gson gson;
        /**
         * These caches are filled lazily from gson the first time each type is needed. The
         * TextEntity, ImageSpec and String caches are each shared by several fields: title,
         * subtitle and point; logo, icon, hanger and deleteIcon; id and logoId.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<Rect2> paddingAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<BasicDialog> dialogAdapter;
        private volatile TypeAdapter<Background> backgroundColorAdapter;
        private volatile TypeAdapter<ColorValue> backgroundAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Start values for read: a field missing from the JSON, or present as JSON null, keeps its
         * default. All defaults are null or false until a setter changes them.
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
        private ImageSpec defaultHanger = null;
        private ImageSpec defaultDeleteIcon = null;
        private String defaultLogoId = null;
        private BasicDialog defaultDialog = null;
        private boolean defaultDeletable = false;

        /**
         * Only stores the Gson used to look up nested adapters; no adapter is requested here, so
         * construction triggers no lookups for the nested types.
         */
        public PromoItemAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes a JSON object with one entry per field, in a fixed order and always under the
         * short key. An absent reference value is written as JSON null rather than omitted. Each
         * nested value goes through the adapter gson returns for the field's declared type, so
         * title, subtitle and point all use the one TextEntity adapter.
         */
        @Override
        public void write(JsonWriter jsonWriter, DeletableTShirt object) throws IOException {
            // A null item becomes a bare JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Apart from deletable, ads is the only key written under its full name; every other
            // key uses the short form that read also accepts.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The cached adapter is copied to a local, and on first use it is fetched and
                // stored. If two threads reach this point together, both fetch an adapter and
                // whichever is stored last is reused afterwards.
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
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
                    this.targetAdapter = adapter;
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
                    this.flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized yields a TypeToken of unknown element type, so
                    // getAdapter returns TypeAdapter<?>; the unchecked cast gives it the
                    // List<PageElement> type, and read repeats the same cast.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            // logo, icon, hanger and deleteIcon share one cached ImageSpec adapter, so whichever
            // of them is first non-null fetches it for the rest.
            jsonWriter.name("l");
            if (object.logo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = adapter;
                }
                adapter.write(jsonWriter, object.logo());
            }
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = adapter;
                }
                adapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("s");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = adapter;
                }
                adapter.write(jsonWriter, object.subtitle());
            }
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = adapter;
                }
                adapter.write(jsonWriter, object.icon());
            }
            jsonWriter.name("p");
            if (object.point() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = adapter;
                }
                adapter.write(jsonWriter, object.point());
            }
            jsonWriter.name("pd");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> adapter = paddingAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Rect2.class);
                    this.paddingAdapter = adapter;
                }
                adapter.write(jsonWriter, object.padding());
            }
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = backgroundAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ColorValue.class);
                    this.backgroundAdapter = adapter;
                }
                adapter.write(jsonWriter, object.background());
            }
            jsonWriter.name("bc");
            if (object.backgroundColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Background> adapter = backgroundColorAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Background.class);
                    this.backgroundColorAdapter = adapter;
                }
                adapter.write(jsonWriter, object.backgroundColor());
            }
            jsonWriter.name("h");
            if (object.hanger() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = adapter;
                }
                adapter.write(jsonWriter, object.hanger());
            }
            jsonWriter.name("di");
            if (object.deleteIcon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = adapter;
                }
                adapter.write(jsonWriter, object.deleteIcon());
            }
            jsonWriter.name("li");
            if (object.logoId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.logoId());
            }
            jsonWriter.name("dl");
            if (object.dialog() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BasicDialog> adapter = dialogAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(BasicDialog.class);
                    this.dialogAdapter = adapter;
                }
                adapter.write(jsonWriter, object.dialog());
            }
            // deletable is always written, with no null branch; its Boolean adapter is fetched
            // here outside any condition.
            jsonWriter.name("deletable");
            TypeAdapter<Boolean> adapter = booleanAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = adapter;
            }
            adapter.write(jsonWriter, object.deletable());
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object, or a JSON null giving null, into a new MedalDialogCard. Keys may
         * come in any order: each known key, under either its long or its short name, overwrites
         * its local; a JSON null leaves the default; unknown keys are skipped. For example,
         * {"e_i":"a","id":"b","li":null,"x":1} yields id "b" because the later key wins, logoId
         * equal to the default, and deletable equal to the default, which is false unless set.
         */
        @Override
        public DeletableTShirt read(JsonReader jsonReader) throws IOException {
            // Peeking before beginObject lets a top-level null be consumed and returned instead of
            // failing on a token that is not an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults. Defaults are passed by reference, so
            // every item read without a given key shares the same default instance, such as one
            // options list.
            AdLoader ads = defaultAds;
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
            ImageSpec hanger = defaultHanger;
            ImageSpec deleteIcon = defaultDeleteIcon;
            String logoId = defaultLogoId;
            BasicDialog dialog = defaultDialog;
            boolean deletable = defaultDeletable;
            // Loops until the closing brace. Each pass consumes exactly one name and its value,
            // through an adapter, nextNull or skipValue, which keeps the reader positioned on the
            // next name.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and skipped rather than handed to a nested adapter, so
                // null in the input never replaces a default, and the deletable case never
                // receives a JSON null to unbox.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    // The long names differ from the short keys written by write (for example
                    // back_color for bc, delete_icon for di), so both spellings are listed per
                    // field. Only ads and deletable have a single name.
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adapter;
                        }
                        ads = adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = adapter;
                        }
                        atom = adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = adapter;
                        }
                        target = adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = adapter;
                        }
                        flags = adapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = adapter;
                        }
                        options = adapter.read(jsonReader);
                        continue;
                    }
                    case "logo":
                    case "l": {
                        TypeAdapter<ImageSpec> adapter = imageAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = adapter;
                        }
                        logo = adapter.read(jsonReader);
                        continue;
                    }
                    case "title":
                    case "tt": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = adapter;
                        }
                        title = adapter.read(jsonReader);
                        continue;
                    }
                    case "subtitle":
                    case "s": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = adapter;
                        }
                        subtitle = adapter.read(jsonReader);
                        continue;
                    }
                    case "icon":
                    case "i": {
                        TypeAdapter<ImageSpec> adapter = imageAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = adapter;
                        }
                        icon = adapter.read(jsonReader);
                        continue;
                    }
                    case "point":
                    case "p": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = adapter;
                        }
                        point = adapter.read(jsonReader);
                        continue;
                    }
                    case "padding":
                    case "pd": {
                        TypeAdapter<Rect2> adapter = paddingAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Rect2.class);
                            this.paddingAdapter = adapter;
                        }
                        padding = adapter.read(jsonReader);
                        continue;
                    }
                    case "background":
                    case "b": {
                        TypeAdapter<ColorValue> adapter = backgroundAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ColorValue.class);
                            this.backgroundAdapter = adapter;
                        }
                        background = adapter.read(jsonReader);
                        continue;
                    }
                    case "back_color":
                    case "bc": {
                        TypeAdapter<Background> adapter = backgroundColorAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Background.class);
                            this.backgroundColorAdapter = adapter;
                        }
                        backgroundColor = adapter.read(jsonReader);
                        continue;
                    }
                    case "hanger":
                    case "h": {
                        TypeAdapter<ImageSpec> adapter = imageAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = adapter;
                        }
                        hanger = adapter.read(jsonReader);
                        continue;
                    }
                    case "delete_icon":
                    case "di": {
                        TypeAdapter<ImageSpec> adapter = imageAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = adapter;
                        }
                        deleteIcon = adapter.read(jsonReader);
                        continue;
                    }
                    case "logo_id":
                    case "li": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        logoId = adapter.read(jsonReader);
                        continue;
                    }
                    case "dialog":
                    case "dl": {
                        TypeAdapter<BasicDialog> adapter = dialogAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(BasicDialog.class);
                            this.dialogAdapter = adapter;
                        }
                        dialog = adapter.read(jsonReader);
                        continue;
                    }
                    case "deletable": {
                        TypeAdapter<Boolean> adapter = booleanAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = adapter;
                        }
                        // The Boolean result is unboxed into the primitive local.
                        deletable = adapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognised keys are skipped whole, including nested objects or arrays, so
                    // extra fields in the input do not break reading.
                    default:
                        jsonReader.skipValue();
                }
            }
            // hasNext turns false at the closing brace, and endObject consumes it so the reader is
            // left after this object.
            jsonReader.endObject();
            // The nineteen values are passed in the same order as PromoItem's constructor
            // parameters; same-typed neighbours here would also compile if swapped.
            return new MedalDialogCard
                    (
                            ads,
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
                            hanger,
                            deleteIcon,
                            logoId,
                            dialog,
                            deletable
                    );
        }

        /**
         * Each setter replaces one default and returns this, so calls can be chained when the
         * adapter is registered. A change applies only to reads that start afterwards, since read
         * copies the defaults at its start; write ignores defaults entirely.
         */
        public PromoItem.PromoItemAdapter setDefaultAds(AdLoader object) {
            this.defaultAds = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultAtom(Atom object) {
            this.defaultAtom = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultId(String object) {
            this.defaultId = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultTarget(PageElement object) {
            this.defaultTarget = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultFlags(Flags object) {
            this.defaultFlags = object;
            return this;
        }

        /**
         * The list is kept as given, not copied, and is handed to every item read without options.
         */
        public PromoItem.PromoItemAdapter setDefaultOptions(List<PageElement> object) {
            this.defaultOptions = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultLogo(ImageSpec object) {
            this.defaultLogo = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultTitle(TextEntity object) {
            this.defaultTitle = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultSubtitle(TextEntity object) {
            this.defaultSubtitle = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultIcon(ImageSpec object) {
            this.defaultIcon = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultPoint(TextEntity object) {
            this.defaultPoint = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultPadding(Rect2 object) {
            this.defaultPadding = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultBackground(ColorValue object) {
            this.defaultBackground = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultBackgroundColor(Background object) {
            this.defaultBackgroundColor = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultHanger(ImageSpec object) {
            this.defaultHanger = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultDeleteIcon(ImageSpec object) {
            this.defaultDeleteIcon = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultLogoId(String object) {
            this.defaultLogoId = object;
            return this;
        }

        public PromoItem.PromoItemAdapter setDefaultDialog(BasicDialog object) {
            this.defaultDialog = object;
            return this;
        }

        /**
         * Sets the value used when deletable is missing or null in the input; without it, such
         * items read as false.
         */
        public PromoItem.PromoItemAdapter setDefaultDeletable(boolean object) {
            this.defaultDeletable = object;
            return this;
        }
    }
}
