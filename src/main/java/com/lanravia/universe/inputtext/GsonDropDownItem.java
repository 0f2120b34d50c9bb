/*
 * Converts input-text items to and from JSON objects through Gson. The outer abstract class only
 * forwards its constructor arguments to the class it extends; the work is done by the nested type
 * adapter. Its constructor fetches one delegate adapter per property from the given Gson instance,
 * and the setDefault methods choose values used for keys that are absent or null in the input.
 * write emits every property under its short key. read accepts short or long keys in any order and
 * constructs a TextFieldData directly, bypassing the builder and its ad loader. Defaults are
 * copied into locals at the start of each read, so changing them affects only later reads.
 */
package com.lanravia.universe.inputtext;

import app.color2.ColorValue;
import app.flag.Flags;
import com.google.gson.reflect.TypeToken;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.Rect2;

import java.io.IOException;
import java.util.List;

abstract class GsonDropDownItem extends DropDownItemImpl {
    /**
     * Passes all eighteen arguments through unchanged and in the same order, so the null checks of
     * the superclass constructor apply to every subclass built through it.
     */
    GsonDropDownItem(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String text, Integer textSize, ColorValue color, ColorValue linkColor, ColorValue background, Float lineSpace, String gravity, Rect2 padding, String fontStyle, Integer maxLine, String ellipsize, Float height, Boolean visibility) {
        super(atom, id, target, flags, options, text, textSize, color, linkColor, background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height, visibility);
    }

    /**
     * Extends Gson's TypeAdapter for InputText2, so it can be registered for that type. What it
     * reads back is always a TextFieldData, whatever implementation was written.
     */
    public static final class DropDownItemTypeAdapter extends TypeAdapter<InputText2> {
        /**
         * One delegate per property, even where several share a Java type, each being the adapter
         * Gson returned for that property's declared type.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<String> textAdapter;
        private final TypeAdapter<Integer> textSizeAdapter;
        private final TypeAdapter<ColorValue> colorAdapter;
        private final TypeAdapter<ColorValue> linkColorAdapter;
        private final TypeAdapter<ColorValue> backgroundAdapter;
        private final TypeAdapter<Float> lineSpaceAdapter;
        private final TypeAdapter<String> gravityAdapter;
        private final TypeAdapter<Rect2> paddingAdapter;
        private final TypeAdapter<String> fontStyleAdapter;
        private final TypeAdapter<Integer> maxLineAdapter;
        private final TypeAdapter<String> ellipsizeAdapter;
        private final TypeAdapter<Float> heightAdapter;
        private final TypeAdapter<Boolean> visibilityAdapter;
        /**
         * Every default starts as null, so without any setDefault call a missing or null key
         * leaves the property null.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultText = null;
        private Integer defaultTextSize = null;
        private ColorValue defaultColor = null;
        private ColorValue defaultLinkColor = null;
        private ColorValue defaultBackground = null;
        private Float defaultLineSpace = null;
        private String defaultGravity = null;
        private Rect2 defaultPadding = null;
        private String defaultFontStyle = null;
        private Integer defaultMaxLine = null;
        private String defaultEllipsize = null;
        private Float defaultHeight = null;
        private Boolean defaultVisibility = null;

        /**
         * All delegates are looked up once here, so read and write make no adapter lookups per
         * call. String alone is requested five times, for id, text, gravity, fontStyle and
         * ellipsize.
         */
        public DropDownItemTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // Generic type arguments are erased at runtime, so the list adapter is requested
            // through a parameterized TypeToken, which lets Gson use the PageElement adapter for
            // each element. The wildcard result is then cast back to the generic type.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.textAdapter = gson.getAdapter(String.class);
            this.textSizeAdapter = gson.getAdapter(Integer.class);
            this.colorAdapter = gson.getAdapter(ColorValue.class);
            this.linkColorAdapter = gson.getAdapter(ColorValue.class);
            this.backgroundAdapter = gson.getAdapter(ColorValue.class);
            this.lineSpaceAdapter = gson.getAdapter(Float.class);
            this.gravityAdapter = gson.getAdapter(String.class);
            this.paddingAdapter = gson.getAdapter(Rect2.class);
            this.fontStyleAdapter = gson.getAdapter(String.class);
            this.maxLineAdapter = gson.getAdapter(Integer.class);
            this.ellipsizeAdapter = gson.getAdapter(String.class);
            this.heightAdapter = gson.getAdapter(Float.class);
            this.visibilityAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Fluent like every setter below. The value is not checked, and null restores the
         * behaviour of leaving the property null.
         */
        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        /**
         * A default for a required property lets JSON without that key still supply atom, flags or
         * text, since read makes no required-property check of its own.
         */
        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * The list reference itself is handed to the constructor of each item read without an
         * options key, so all those items receive the same instance.
         */
        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultText(String text) {
            this.defaultText = text;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultTextSize(Integer textSize) {
            this.defaultTextSize = textSize;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultColor(ColorValue color) {
            this.defaultColor = color;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultLinkColor(ColorValue linkColor) {
            this.defaultLinkColor = linkColor;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultBackground(ColorValue background) {
            this.defaultBackground = background;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultLineSpace(Float lineSpace) {
            this.defaultLineSpace = lineSpace;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultGravity(String gravity) {
            this.defaultGravity = gravity;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultPadding(Rect2 padding) {
            this.defaultPadding = padding;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultFontStyle(String fontStyle) {
            this.defaultFontStyle = fontStyle;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultMaxLine(Integer maxLine) {
            this.defaultMaxLine = maxLine;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultEllipsize(String ellipsize) {
            this.defaultEllipsize = ellipsize;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultHeight(Float height) {
            this.defaultHeight = height;
            return this;
        }

        public GsonDropDownItem.DropDownItemTypeAdapter setDefaultVisibility(Boolean visibility) {
            this.defaultVisibility = visibility;
            return this;
        }

        /**
         * A null item becomes a JSON null. Otherwise all eighteen keys are written in a fixed
         * order using only the short names. A null property is handed to its delegate as null
         * rather than skipped here, so the delegate decides what is emitted for it. Every key
         * written here is one that read recognizes.
         */
        @Override
        public void write(JsonWriter writer, InputText2 item) throws IOException {
            if(item == null) {
                writer.nullValue();
            } else {
                // The object must be opened before the first name, since JsonWriter rejects a name
                // outside an object.
                writer.beginObject();
                writer.name("e_a");
                this.atomAdapter.write(writer, item.atom());
                writer.name("e_i");
                this.idAdapter.write(writer, item.id());
                writer.name("e_t");
                this.targetAdapter.write(writer, item.target());
                writer.name("e_f");
                this.flagsAdapter.write(writer, item.flags());
                writer.name("e_o");
                this.optionsAdapter.write(writer, item.options());
                writer.name("tx");
                this.textAdapter.write(writer, item.text());
                writer.name("ts");
                this.textSizeAdapter.write(writer, item.textSize());
                writer.name("c");
                this.colorAdapter.write(writer, item.color());
                writer.name("lc");
                this.linkColorAdapter.write(writer, item.linkColor());
                writer.name("b");
                this.backgroundAdapter.write(writer, item.background());
                writer.name("ls");
                this.lineSpaceAdapter.write(writer, item.lineSpace());
                writer.name("tg");
                this.gravityAdapter.write(writer, item.gravity());
                writer.name("p");
                this.paddingAdapter.write(writer, item.padding());
                writer.name("fs");
                this.fontStyleAdapter.write(writer, item.fontStyle());
                writer.name("ml");
                this.maxLineAdapter.write(writer, item.maxLine());
                writer.name("es");
                this.ellipsizeAdapter.write(writer, item.ellipsize());
                writer.name("h");
                this.heightAdapter.write(writer, item.height());
                writer.name("v");
                this.visibilityAdapter.write(writer, item.visibility());
                writer.endObject();
            }
        }

        @Override
        public InputText2 read(JsonReader reader) throws IOException {
            // A JSON null in place of the object is consumed and yields a null item instead of an
            // error.
            if(reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                // If the next token is neither null nor an object, such as an array or a string,
                // beginObject fails with an exception.
                reader.beginObject();
                // Each local starts from the configured default, so a key missing from the JSON
                // keeps it. With setDefaultTextSize(14) and no ts or text_size key, the item's
                // textSize is 14.
                Atom atom = this.defaultAtom;
                String id = this.defaultId;
                PageElement target = this.defaultTarget;
                Flags flags = this.defaultFlags;
                List<PageElement> options = this.defaultOptions;
                String text = this.defaultText;
                Integer textSize = this.defaultTextSize;
                ColorValue color = this.defaultColor;
                ColorValue linkColor = this.defaultLinkColor;
                ColorValue background = this.defaultBackground;
                Float lineSpace = this.defaultLineSpace;
                String gravity = this.defaultGravity;
                Rect2 padding = this.defaultPadding;
                String fontStyle = this.defaultFontStyle;
                Integer maxLine = this.defaultMaxLine;
                String ellipsize = this.defaultEllipsize;
                Float height = this.defaultHeight;
                Boolean visibility = this.defaultVisibility;

                // Keys may arrive in any order. A property given twice, even under its two names,
                // takes the later value: "tx":"a" followed by "text":"b" leaves text as "b".
                while(reader.hasNext()) {
                    String name = reader.nextName();
                    // a null value keeps the default of that property
                    if(reader.peek() == JsonToken.NULL) {
                        // The null must be consumed so that the next loop pass starts at a name.
                        reader.nextNull();
                    } else {
                        // each property is accepted under its long and its short key
                        switch(name) {
                            case "atom":
                            case "e_a":
                                atom = this.atomAdapter.read(reader);
                                break;
                            case "id":
                            case "e_i":
                                id = this.idAdapter.read(reader);
                                break;
                            case "target":
                            case "e_t":
                                target = this.targetAdapter.read(reader);
                                break;
                            case "flags":
                            case "e_f":
                                flags = this.flagsAdapter.read(reader);
                                break;
                            case "options":
                            case "e_o":
                                options = this.optionsAdapter.read(reader);
                                break;
                            case "text":
                            case "tx":
                                // With Gson's built-in String adapter, a JSON number or boolean
                                // under this key is accepted and turned into its text form.
                                text = this.textAdapter.read(reader);
                                break;
                            case "text_size":
                            case "ts":
                                // With Gson's built-in Integer adapter, a number with a fraction
                                // such as 12.5 fails here with an exception instead of being
                                // rounded.
                                textSize = this.textSizeAdapter.read(reader);
                                break;
                            case "color":
                            case "c":
                                color = this.colorAdapter.read(reader);
                                break;
                            case "link_color":
                            case "lc":
                                linkColor = this.linkColorAdapter.read(reader);
                                break;
                            case "background":
                            case "b":
                                background = this.backgroundAdapter.read(reader);
                                break;
                            case "line_space":
                            case "ls":
                                lineSpace = this.lineSpaceAdapter.read(reader);
                                break;
                            case "gravity":
                            case "tg":
                                gravity = this.gravityAdapter.read(reader);
                                break;
                            case "padding":
                            case "p":
                                padding = this.paddingAdapter.read(reader);
                                break;
                            case "font_style":
                            case "fs":
                                fontStyle = this.fontStyleAdapter.read(reader);
                                break;
                            case "max_line":
                            case "ml":
                                maxLine = this.maxLineAdapter.read(reader);
                                break;
                            case "ellipsize":
                            case "es":
                                ellipsize = this.ellipsizeAdapter.read(reader);
                                break;
                            case "height":
                            case "h":
                                height = this.heightAdapter.read(reader);
                                break;
                            case "visibility":
                            case "v":
                                // With Gson's built-in Boolean adapter, the string "true" is
                                // accepted as well as a JSON boolean, because that adapter also
                                // parses strings.
                                visibility = this.visibilityAdapter.read(reader);
                                break;
                            default:
                                // Unknown keys are skipped together with their whole value, nested
                                // objects and arrays included, so extra fields in the input do not
                                // stop parsing.
                                reader.skipValue();
                        }
                    }
                }

                // Consumes the closing brace so the surrounding reader continues after this
                // object; without it the next read would still be positioned inside it.
                reader.endObject();
                // Unlike the builder's newInstance, nothing here checks atom, flags or text. A
                // required property that is absent and has a null default therefore reaches this
                // constructor as null.
                return new TextFieldData(atom, id, target, flags, options, text, textSize, color, linkColor, background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height, visibility);
            }
        }
    }
}
