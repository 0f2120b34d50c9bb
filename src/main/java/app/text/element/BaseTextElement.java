/*
 * Declares a package-private abstract text element that forwards its twenty values to
 * DrawableTextValue. It also nests a Gson TypeAdapter that turns any DrawableText into a JSON
 * object and back. Writing reads each value through the DrawableText accessors and emits it under
 * a fixed short key, in a fixed order. Reading starts each field from a per-adapter default,
 * accepts either a snake_case name or the short key, skips unknown keys and builds a
 * ParcelableDrawableText. Delegate adapters are fetched lazily from the supplied Gson and cached
 * in volatile fields shared by write and read; the chained default setters affect only read.
 */
package app.text.element;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.Rect2;

import java.util.List;

/**
 * Adds no state or behaviour of its own. Its members are the forwarding constructor and the nested
 * JsonAdapter, so anything a subclass relies on lives in DrawableTextValue.
 */
abstract class BaseTextElement extends DrawableTextValue
{
    /**
     * The constructor runs no checks, so null for any of the twenty values reaches the superclass
     * unchanged. Because it is package-private on an abstract class, only subclasses in
     * app.text.element can call it.
     */
    BaseTextElement(Atom atom,
                           String id,
                           PageElement target,
                           Flags flags,
                           List<PageElement> options,
                           String text,
                           Integer textSize,
                           ColorValue color,
                           ColorValue linkColor,
                           ColorValue background,
                           Float lineSpace,
                           String gravity,
                           Rect2 padding,
                           String fontStyle,
                           Integer maxLine,
                           String ellipsize,
                           Float height,
                           ColorValue stroke,
                           Float cornerRadius,
                           Integer strokeWidth) {
        // The argument order must match DrawableTextValue's constructor exactly. Several
        // neighbours share a type: color, linkColor and background are all ColorValue, and text,
        // gravity, fontStyle and ellipsize are all String. Swapping two of them would still
        // compile but would store the values in the wrong properties.
        super(atom, id, target, flags, options, text, textSize, color, linkColor, background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height, stroke, cornerRadius, strokeWidth);
    }

    /**
     * Holds one Gson, a cache of delegate adapters filled on demand, and a set of read defaults,
     * so one instance can serve many write and read calls. It is typed on DrawableText, so write
     * accepts any implementation of that type, while read always builds a ParcelableDrawableText.
     */
    public final static class JsonAdapter extends com.google.gson.TypeAdapter<DrawableText> {

        /**
         * Source of every delegate adapter. Any adapters registered on this Gson for Atom,
         * PageElement, Flags, ColorValue or Rect2 decide how those nested values look in the JSON.
         */
        private final com.google.gson.Gson gson;
        /**
         * Each cache field starts null and is filled by whichever of write or read needs it first.
         * Volatile makes a stored adapter visible to other threads. If two threads miss at once,
         * both fetch from the same Gson and the later store stays. This one String adapter serves
         * id, text, gravity, fontStyle and ellipsize.
         */
        private volatile com.google.gson.TypeAdapter<java.lang.String> stringAdapter;
        private volatile com.google.gson.TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter;
        private volatile com.google.gson.TypeAdapter<PageElement> targetAdapter;
        private volatile com.google.gson.TypeAdapter<Flags> flagsAdapter;
        /**
         * Typed on the full List<PageElement>, so the list and its elements are handled by a
         * single adapter lookup.
         */
        private volatile com.google.gson.TypeAdapter<java.util.List<PageElement>> optionsAdapter;
        /**
         * Shared by textSize, maxLine and strokeWidth.
         */
        private volatile com.google.gson.TypeAdapter<java.lang.Integer> integerAdapter;
        /**
         * Shared by color, linkColor, background and strokeColor.
         */
        private volatile com.google.gson.TypeAdapter<ColorValue> colorAdapter;
        /**
         * Shared by lineSpace, height and cornerRadius.
         */
        private volatile com.google.gson.TypeAdapter<java.lang.Float> floatAdapter;
        private volatile com.google.gson.TypeAdapter<com.lanravia.universe.text.Rect2> paddingAdapter;
        /**
         * Read copies these defaults into its locals before it looks at any key, and they stay
         * null until a setter runs. They are plain fields, not volatile, so call the setters while
         * configuring the adapter and before other threads use it to read.
         */
        private com.lanravia.universe.core.atom.Atom defaultAtom = null;
        private java.lang.String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        /**
         * Read passes this exact list reference to every ParcelableDrawableText it builds without
         * a non-null options value.
         */
        private java.util.List<PageElement> defaultOptions = null;
        private java.lang.String defaultText = null;
        private java.lang.Integer defaultTextSize = null;
        private ColorValue defaultColor = null;
        private ColorValue defaultLinkColor = null;
        private ColorValue defaultBackground = null;
        private java.lang.Float defaultLineSpace = null;
        private java.lang.String defaultGravity = null;
        private com.lanravia.universe.text.Rect2 defaultPadding = null;
        private java.lang.String defaultFontStyle = null;
        private java.lang.Integer defaultMaxLine = null;
        private java.lang.String defaultEllipsize = null;
        private java.lang.Float defaultHeight = null;
        private ColorValue defaultStrokeColor = null;
        private java.lang.Float defaultCornerRadius = null;
        private java.lang.Integer defaultStrokeWidth = null;

        /**
         * No lookups happen here. Each delegate adapter is fetched on the first write or read that
         * needs it.
         */
        public JsonAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits one JSON object with twenty keys, in order from e_a to sw, and only ever uses the
         * short keys. Each accessor is called twice, once for the null test and once for the
         * value, so it must return the same value both times. Example: text "Hi", textSize 14 and
         * every other value null gives {"tx":"Hi","ts":14} when the writer drops nulls. A writer
         * that serializes nulls also writes the eighteen null keys.
         */
        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, DrawableText object) throws java.io.IOException {
            // A null DrawableText becomes the JSON null literal, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The name is written before the null test because JsonWriter holds a name until a
            // value follows. If the writer does not serialize nulls, nullValue discards the held
            // name as well, so no key is left dangling.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            }
            else {
                // The volatile field is read once into a local, so the null test and the call use
                // the same adapter. On a miss, the adapter fetched from Gson is stored back so
                // later fields and calls skip the lookup. Every block below repeats this pattern.
                com.google.gson.TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            }
            else {
                // The same string cache was already filled by e_i or by an earlier call, so in
                // most cases this check finds it set.
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            }
            else {
                // TypeToken.getParameterized builds the runtime type List<PageElement>, so Gson
                // returns a collection adapter whose elements go through the PageElement adapter
                // rather than a raw list adapter. getAdapter types its result as TypeAdapter<?>,
                // hence the raw cast to fit the field.
                com.google.gson.TypeAdapter<java.util.List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    optionsAdapter = (com.google.gson.TypeAdapter) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // From here on the keys no longer carry the e_ prefix. Read matches these exact
            // strings, so renaming a key here needs the matching case label in read, or values
            // written earlier would be skipped as unknown.
            jsonWriter.name("tx");
            if (object.text() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.text());
            }
            jsonWriter.name("ts");
            if (object.textSize() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.textSize());
            }
            // c, lc, b and st all write through colorAdapter and differ only in the accessor they
            // call.
            jsonWriter.name("c");
            if (object.color() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                if (colorAdapter == null) {
                    colorAdapter = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorAdapter;
                }
                colorAdapter.write(jsonWriter, object.color());
            }
            jsonWriter.name("lc");
            if (object.linkColor() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                if (colorAdapter == null) {
                    colorAdapter = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorAdapter;
                }
                colorAdapter.write(jsonWriter, object.linkColor());
            }
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                if (colorAdapter == null) {
                    colorAdapter = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorAdapter;
                }
                colorAdapter.write(jsonWriter, object.background());
            }
            // lineSpace, height and cornerRadius all go through the shared Float adapter.
            jsonWriter.name("ls");
            if (object.lineSpace() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    floatAdapter = this.gson.getAdapter(java.lang.Float.class);
                    this.floatAdapter = floatAdapter;
                }
                floatAdapter.write(jsonWriter, object.lineSpace());
            }
            jsonWriter.name("tg");
            if (object.gravity() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.gravity());
            }
            // Padding is handed whole to Gson's adapter for Rect2, so its inner shape is set by
            // that adapter and not here.
            jsonWriter.name("p");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<com.lanravia.universe.text.Rect2> paddingAdapter = this.paddingAdapter;
                if (paddingAdapter == null) {
                    paddingAdapter = this.gson.getAdapter(com.lanravia.universe.text.Rect2.class);
                    this.paddingAdapter = paddingAdapter;
                }
                paddingAdapter.write(jsonWriter, object.padding());
            }
            jsonWriter.name("fs");
            if (object.fontStyle() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.fontStyle());
            }
            jsonWriter.name("ml");
            if (object.maxLine() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.maxLine());
            }
            jsonWriter.name("es");
            if (object.ellipsize() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.ellipsize());
            }
            jsonWriter.name("h");
            if (object.height() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    floatAdapter = this.gson.getAdapter(java.lang.Float.class);
                    this.floatAdapter = floatAdapter;
                }
                floatAdapter.write(jsonWriter, object.height());
            }
            // Written under st. Read fills the strokeColor local from either st or stroke_color.
            jsonWriter.name("st");
            if (object.strokeColor() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                if (colorAdapter == null) {
                    colorAdapter = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorAdapter;
                }
                colorAdapter.write(jsonWriter, object.strokeColor());
            }
            jsonWriter.name("cr");
            if (object.cornerRadius() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    floatAdapter = this.gson.getAdapter(java.lang.Float.class);
                    this.floatAdapter = floatAdapter;
                }
                floatAdapter.write(jsonWriter, object.cornerRadius());
            }
            // Last field. Every branch above leaves exactly one value after its name, which
            // endObject needs.
            jsonWriter.name("sw");
            if (object.strokeWidth() == null) {
                jsonWriter.nullValue();
            }
            else {
                com.google.gson.TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.strokeWidth());
            }
            // Closes the object. JsonWriter would throw here if a name were still waiting for its
            // value.
            jsonWriter.endObject();
        }

        /**
         * Accepts a JSON null or an object. For each key, a known name overwrites its local, a
         * JSON null leaves the local unchanged, and an unknown name is skipped. Example:
         * {"text":"A","tx":"B","ts":null,"extra":[1]} with defaultTextSize 12 gives text "B"
         * because the later key wins, textSize 12 because the null is ignored, and extra is
         * skipped. Key order does not matter.
         */
        @Override
        public DrawableText read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // The top-level null is consumed with nextNull so that the reader moves past it before
            // returning.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any token other than an object start, such as an array or a number, makes
            // beginObject throw.
            jsonReader.beginObject();
            // Each local starts from its default, so a field absent from the JSON ends up with the
            // configured default, or null if no setter ran.
            com.lanravia.universe.core.atom.Atom atom = this.defaultAtom;
            java.lang.String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            java.util.List<PageElement> options = this.defaultOptions;
            java.lang.String text = this.defaultText;
            java.lang.Integer textSize = this.defaultTextSize;
            ColorValue color = this.defaultColor;
            ColorValue linkColor = this.defaultLinkColor;
            ColorValue background = this.defaultBackground;
            java.lang.Float lineSpace = this.defaultLineSpace;
            java.lang.String gravity = this.defaultGravity;
            com.lanravia.universe.text.Rect2 padding = this.defaultPadding;
            java.lang.String fontStyle = this.defaultFontStyle;
            java.lang.Integer maxLine = this.defaultMaxLine;
            java.lang.String ellipsize = this.defaultEllipsize;
            java.lang.Float height = this.defaultHeight;
            ColorValue strokeColor = this.defaultStrokeColor;
            java.lang.Float cornerRadius = this.defaultCornerRadius;
            java.lang.Integer strokeWidth = this.defaultStrokeWidth;
            // Runs until the closing brace of this object. Each pass must consume exactly one name
            // and its whole value.
            while (jsonReader.hasNext()) {
                java.lang.String name = jsonReader.nextName();
                // A JSON null is consumed and dropped, so it cannot clear a field: the local keeps
                // its default or a value set by an earlier duplicate key. The delegate adapters
                // below therefore never see a null token.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field answers to two exact, case-sensitive names: the snake_case one and
                // the short key that write emits. Output from write and input using the long names
                // both parse, while a key such as "Text" falls through to the default case.
                switch (name) {
                    case "atom":
                    case "e_a": {
                        com.google.gson.TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        // continue jumps straight to the next pass of the while loop, so no case
                        // ever reaches the code after the switch.
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        com.google.gson.TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        com.google.gson.TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        com.google.gson.TypeAdapter<java.util.List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (com.google.gson.TypeAdapter) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        // The list comes from the List<PageElement> adapter cached in
                        // optionsAdapter, and it replaces defaultOptions for this object only.
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "text":
                    case "tx": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        text = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "text_size":
                    case "ts": {
                        com.google.gson.TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // A fractional number such as 14.5 makes Gson's Integer adapter throw
                        // instead of truncating. The same applies to max_line and stroke_width.
                        textSize = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "color":
                    case "c": {
                        com.google.gson.TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                        if (colorAdapter == null) {
                            colorAdapter = this.gson.getAdapter(ColorValue.class);
                            this.colorAdapter = colorAdapter;
                        }
                        color = colorAdapter.read(jsonReader);
                        continue;
                    }
                    case "link_color":
                    case "lc": {
                        com.google.gson.TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                        if (colorAdapter == null) {
                            colorAdapter = this.gson.getAdapter(ColorValue.class);
                            this.colorAdapter = colorAdapter;
                        }
                        // Both link_color and lc land in linkColor. If both appear, the later one
                        // in the object wins.
                        linkColor = colorAdapter.read(jsonReader);
                        continue;
                    }
                    case "background":
                    case "b": {
                        com.google.gson.TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                        if (colorAdapter == null) {
                            colorAdapter = this.gson.getAdapter(ColorValue.class);
                            this.colorAdapter = colorAdapter;
                        }
                        background = colorAdapter.read(jsonReader);
                        continue;
                    }
                    case "line_space":
                    case "ls": {
                        com.google.gson.TypeAdapter<java.lang.Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            floatAdapter = this.gson.getAdapter(java.lang.Float.class);
                            this.floatAdapter = floatAdapter;
                        }
                        lineSpace = floatAdapter.read(jsonReader);
                        continue;
                    }
                    case "gravity":
                    case "tg": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        gravity = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "padding":
                    case "p": {
                        com.google.gson.TypeAdapter<com.lanravia.universe.text.Rect2> paddingAdapter = this.paddingAdapter;
                        if (paddingAdapter == null) {
                            paddingAdapter = this.gson.getAdapter(com.lanravia.universe.text.Rect2.class);
                            this.paddingAdapter = paddingAdapter;
                        }
                        // Padding takes whatever Gson's Rect2 adapter builds, with no checks on it
                        // here.
                        padding = paddingAdapter.read(jsonReader);
                        continue;
                    }
                    case "font_style":
                    case "fs": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        fontStyle = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "max_line":
                    case "ml": {
                        com.google.gson.TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        maxLine = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "ellipsize":
                    case "es": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        ellipsize = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "height":
                    case "h": {
                        com.google.gson.TypeAdapter<java.lang.Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            floatAdapter = this.gson.getAdapter(java.lang.Float.class);
                            this.floatAdapter = floatAdapter;
                        }
                        height = floatAdapter.read(jsonReader);
                        continue;
                    }
                    case "stroke_color":
                    case "st": {
                        com.google.gson.TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                        if (colorAdapter == null) {
                            colorAdapter = this.gson.getAdapter(ColorValue.class);
                            this.colorAdapter = colorAdapter;
                        }
                        // The long name here is stroke_color, which matches the setter's javadoc.
                        // BaseTextElement's constructor names the same position stroke.
                        strokeColor = colorAdapter.read(jsonReader);
                        continue;
                    }
                    case "corner_radius":
                    case "cr": {
                        com.google.gson.TypeAdapter<java.lang.Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            floatAdapter = this.gson.getAdapter(java.lang.Float.class);
                            this.floatAdapter = floatAdapter;
                        }
                        cornerRadius = floatAdapter.read(jsonReader);
                        continue;
                    }
                    case "stroke_width":
                    case "sw": {
                        com.google.gson.TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // Last known field. Keys after it in the object still go through the same
                        // loop.
                        strokeWidth = integerAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key's value is skipped whole, including any nested object or
                    // array, so extra fields do not break parsing and are dropped.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, leaving the reader positioned after this
            // object for the caller.
            jsonReader.endObject();
            // Every read yields a ParcelableDrawableText, whatever DrawableText type was written.
            // A round trip therefore can change the concrete class while carrying the twenty
            // values, as far as the delegate adapters preserve them. The argument order matches
            // BaseTextElement's constructor.
            return new ParcelableDrawableText(atom, id, target, flags, options, text, textSize, color, linkColor, background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height, strokeColor, cornerRadius, strokeWidth);
        }

        /**
         * Sets the default value for atom when the "atom" field is missing from json.
         */
        public JsonAdapter setDefaultAtom(com.lanravia.universe.core.atom.Atom object) {
            // Affects only later read calls, since write never looks at defaults. The default also
            // applies when e_a is present, or when either name holds JSON null. Returning this
            // allows chaining, e.g. new
            // JsonAdapter(gson).setDefaultTextSize(12).setDefaultMaxLine(1).
            defaultAtom = object;
            return this;
        }

        /**
         * Sets the default value for id when the "id" field is missing from json.
         */
        public JsonAdapter setDefaultId(java.lang.String object) {
            // Used when neither id nor e_i carries a non-null value.
            defaultId = object;
            return this;
        }

        /**
         * Sets the default value for target when the "target" field is missing from json.
         */
        public JsonAdapter setDefaultTarget(PageElement object) {
            // Used when neither target nor e_t carries a non-null value.
            defaultTarget = object;
            return this;
        }

        /**
         * Sets the default value for flags when the "flags" field is missing from json.
         */
        public JsonAdapter setDefaultFlags(Flags object) {
            // Used when neither flags nor e_f carries a non-null value. The same instance is
            // passed to each object built that way.
            defaultFlags = object;
            return this;
        }

        /**
         * Sets the default value for options when the "options" field is missing from json.
         */
        public JsonAdapter setDefaultOptions(java.util.List<PageElement> object) {
            // The list is stored by reference, not copied, so later changes to it show up in
            // objects read afterwards.
            defaultOptions = object;
            return this;
        }

        /**
         * Sets the default value for text when the "text" field is missing from json.
         */
        public JsonAdapter setDefaultText(java.lang.String object) {
            // Also applies when tx is absent or null, not only text.
            defaultText = object;
            return this;
        }

        /**
         * Sets the default value for textSize when the "text_size" field is missing from json.
         */
        public JsonAdapter setDefaultTextSize(java.lang.Integer object) {
            // Example: after setDefaultTextSize(12), reading {} or {"ts":null} gives textSize 12,
            // while {"ts":16} gives 16.
            defaultTextSize = object;
            return this;
        }

        /**
         * Sets the default value for color when the "color" field is missing from json.
         */
        public JsonAdapter setDefaultColor(ColorValue object) {
            // Applies only when neither color nor c has a non-null value; linkColor and background
            // keep their own defaults.
            defaultColor = object;
            return this;
        }

        /**
         * Sets the default value for linkColor when the "link_color" field is missing from json.
         */
        public JsonAdapter setDefaultLinkColor(ColorValue object) {
            defaultLinkColor = object;
            return this;
        }

        /**
         * Sets the default value for background when the "background" field is missing from json.
         */
        public JsonAdapter setDefaultBackground(ColorValue object) {
            defaultBackground = object;
            return this;
        }

        /**
         * Sets the default value for lineSpace when the "line_space" field is missing from json.
         */
        public JsonAdapter setDefaultLineSpace(java.lang.Float object) {
            // Applies when neither line_space nor ls has a non-null value.
            defaultLineSpace = object;
            return this;
        }

        /**
         * Sets the default value for gravity when the "gravity" field is missing from json.
         */
        public JsonAdapter setDefaultGravity(java.lang.String object) {
            defaultGravity = object;
            return this;
        }

        /**
         * Sets the default value for padding when the "padding" field is missing from json.
         */
        public JsonAdapter setDefaultPadding(com.lanravia.universe.text.Rect2 object) {
            // The same Rect2 instance is passed to each object read without padding.
            defaultPadding = object;
            return this;
        }

        /**
         * Sets the default value for fontStyle when the "font_style" field is missing from json.
         */
        public JsonAdapter setDefaultFontStyle(java.lang.String object) {
            defaultFontStyle = object;
            return this;
        }

        /**
         * Sets the default value for maxLine when the "max_line" field is missing from json.
         */
        public JsonAdapter setDefaultMaxLine(java.lang.Integer object) {
            // Applies when neither max_line nor ml has a non-null value.
            defaultMaxLine = object;
            return this;
        }

        /**
         * Sets the default value for ellipsize when the "ellipsize" field is missing from json.
         */
        public JsonAdapter setDefaultEllipsize(java.lang.String object) {
            defaultEllipsize = object;
            return this;
        }

        /**
         * Sets the default value for height when the "height" field is missing from json.
         */
        public JsonAdapter setDefaultHeight(java.lang.Float object) {
            defaultHeight = object;
            return this;
        }

        /**
         * Sets the default value for strokeColor when the "stroke_color" field is missing from json.
         */
        public JsonAdapter setDefaultStrokeColor(ColorValue object) {
            // Fills strokeColor when neither stroke_color nor st has a non-null value.
            defaultStrokeColor = object;
            return this;
        }

        /**
         * Sets the default value for cornerRadius when the "corner_radius" field is missing from json.
         */
        public JsonAdapter setDefaultCornerRadius(java.lang.Float object) {
            defaultCornerRadius = object;
            return this;
        }

        /**
         * Sets the default value for strokeWidth when the "stroke_width" field is missing from json.
         */
        public JsonAdapter setDefaultStrokeWidth(java.lang.Integer object) {
            // Fills strokeWidth when neither stroke_width nor sw has a non-null value. Like every
            // setter here, it has no effect on write.
            defaultStrokeWidth = object;
            return this;
        }


    }

}
