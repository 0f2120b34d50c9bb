/*
 * Serializes text entities to JSON objects with Gson and reads them back, using short property
 * names. The nested adapter's write() emits all seventeen properties in a fixed order, each under
 * its short key. read() accepts either that short key or a longer alias for each property, then
 * builds a ParcelableText. Gson adapters for the field types are fetched lazily on first use and
 * cached in volatile fields that write() and read() share, so properties of the same Java type
 * reuse one adapter. Optional defaults, set through chained setters before reading, fill any
 * property that is absent or null in the input.
 */
package com.lanravia.universe.text;

import app.color2.ColorValue;

import app.flag.Flags;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Abstract subclass of TextValue that only forwards its constructor; the JSON mapping lives in the
 * nested adapter.
 */
abstract class AutoTextModel extends TextValue {


    /**
     * Passes all seventeen values to TextValue by position, in the order the adapter reads and
     * writes them. Several neighbours share a type: five String, three ColorValue, two Integer and
     * two Float. A swapped argument therefore still compiles but stores the wrong value.
     */
    AutoTextModel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> option, String text, Integer textSize, ColorValue color, ColorValue linkColor, ColorValue background, Float lineSpace, String gravity, Rect2 padding, String fontStyle, Integer maxLine, String ellipsize, Float height) {
        super(atom, id, target, flags, option, text, textSize, color, linkColor, background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height);
    }

    /**
     * Gson adapter for TextEntity values. The write side reads the accessors of whatever
     * TextEntity it is given, while the read side always builds a ParcelableText, so a value read
     * back has that concrete type whatever subtype was written.
     */
    public static final class AutoTextModelTypeAdapter extends TypeAdapter<TextEntity> {

        /**
         * The Gson instance is kept only to look up field adapters on demand; no lookup happens
         * here, so building the adapter does not touch the Gson registry.
         */
        public AutoTextModelTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private final Gson gson;
        /**
         * Lazily filled adapter cache; each field starts null and is set on first use from
         * gson.getAdapter. stringAdapter serves id, text, gravity, fontStyle and ellipsize;
         * integerAdapter serves textSize and maxLine; colorAdapter serves color, linkColor and
         * background; floatAdapter serves lineSpace and height. volatile makes an adapter cached
         * by one thread visible to others. If two threads race on a null field, both fetch an
         * adapter for the same type and the later write stays.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Rect2> paddingAdapter;

        /**
         * Starting values that read() uses for each property. All begin as null, so without
         * setters a missing key yields null. They are copied at the start of every read() call, so
         * changing one affects only later reads.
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

        /**
         * Each setter stores one default and returns this so the setters can be chained after
         * construction, e.g. new
         * AutoTextModelTypeAdapter(gson).setDefaultTextSize(14).setDefaultGravity("center").
         */
        public AutoTextModelTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultTextSize(Integer defaultTextSize) {
            this.defaultTextSize = defaultTextSize;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultColor(ColorValue defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultLinkColor(ColorValue defaultLinkColor) {
            this.defaultLinkColor = defaultLinkColor;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultBackground(ColorValue defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultLineSpace(Float defaultLineSpace) {
            this.defaultLineSpace = defaultLineSpace;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultGravity(String defaultGravity) {
            this.defaultGravity = defaultGravity;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultFontStyle(String defaultFontStyle) {
            this.defaultFontStyle = defaultFontStyle;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultMaxLine(Integer defaultMaxLine) {
            this.defaultMaxLine = defaultMaxLine;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultEllipsize(String defaultEllipsize) {
            this.defaultEllipsize = defaultEllipsize;
            return this;
        }

        public AutoTextModelTypeAdapter setDefaultHeight(Float defaultHeight) {
            this.defaultHeight = defaultHeight;
            return this;
        }

        /**
         * Writes one JSON object with every property in a fixed order: e_a, e_i, e_t, e_f, e_o,
         * tx, ts, c, lc, b, ls, tg, p, fs, ml, es, h. read() accepts each of these names, so
         * output from write() can be read back.
         */
        @Override
        public void write(JsonWriter jsonWriter, TextEntity object) throws IOException {
            // A null entity becomes a bare JSON null rather than an empty object, and read() turns
            // that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            // A null property is written as an explicit JSON null after its name; whether the pair
            // appears in the output depends on the writer's serializeNulls setting. On read such a
            // null is skipped, so the property takes the adapter's default rather than null.
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local once, so the null check and the call
                // use the same reference. The same lazy-fetch pattern repeats for every property
                // below.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    this.atomAdapter = gson.getAdapter(Atom.class);
                    atomAdapter = this.atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringAdapter = this.stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = gson.getAdapter(PageElement.class);
                    targetAdapter = this.targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    this.flagsAdapter = gson.getAdapter(Flags.class);
                    flagsAdapter = this.flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // TypeToken.getParameterized yields a wildcard token, so Gson returns
                    // TypeAdapter<?>. The unchecked cast restores List<PageElement>, which holds
                    // because the token was built from List and PageElement.
                    this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = this.optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // The text attributes follow under the short names declared by @SerializedName in
            // TextAttributes, e.g. tx for text() and ts for textSize().
            jsonWriter.name("tx");
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the String adapter already cached for id, so after the first String
                // property no further lookup is needed.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringAdapter = this.stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.text());
            }
            jsonWriter.name("ts");
            if (object.textSize() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = gson.getAdapter(Integer.class);
                    integerAdapter = this.integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.textSize());
            }
            jsonWriter.name("c");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                // One ColorValue adapter is shared by color, linkColor and background; whichever
                // of them is written first fetches it.
                TypeAdapter<ColorValue> colorValueAdapter = this.colorAdapter;
                if (colorValueAdapter == null) {
                    this.colorAdapter = gson.getAdapter(ColorValue.class);
                    colorValueAdapter = this.colorAdapter;
                }
                colorValueAdapter.write(jsonWriter, object.color());
            }
            jsonWriter.name("lc");
            if (object.linkColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> colorValueAdapter = this.colorAdapter;
                if (colorValueAdapter == null) {
                    this.colorAdapter = gson.getAdapter(ColorValue.class);
                    colorValueAdapter = this.colorAdapter;
                }
                colorValueAdapter.write(jsonWriter, object.linkColor());
            }
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> colorValueAdapter = this.colorAdapter;
                if (colorValueAdapter == null) {
                    this.colorAdapter = gson.getAdapter(ColorValue.class);
                    colorValueAdapter = this.colorAdapter;
                }
                colorValueAdapter.write(jsonWriter, object.background());
            }
            jsonWriter.name("ls");
            if (object.lineSpace() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = gson.getAdapter(Float.class);
                    floatAdapter = this.floatAdapter;
                }
                floatAdapter.write(jsonWriter, object.lineSpace());
            }
            jsonWriter.name("tg");
            if (object.gravity() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringAdapter = this.stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.gravity());
            }
            jsonWriter.name("p");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
                if (paddingAdapter == null) {
                    this.paddingAdapter = gson.getAdapter(Rect2.class);
                    paddingAdapter = this.paddingAdapter;
                }
                paddingAdapter.write(jsonWriter, object.padding());
            }
            jsonWriter.name("fs");
            if (object.fontStyle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringAdapter = this.stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.fontStyle());
            }
            jsonWriter.name("ml");
            if (object.maxLine() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = gson.getAdapter(Integer.class);
                    integerAdapter = this.integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.maxLine());
            }
            jsonWriter.name("es");
            if (object.ellipsize() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = gson.getAdapter(String.class);
                    stringAdapter = this.stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.ellipsize());
            }
            jsonWriter.name("h");
            if (object.height() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = gson.getAdapter(Float.class);
                    floatAdapter = this.floatAdapter;
                }
                floatAdapter.write(jsonWriter, object.height());
            }
            // Example: an entity with text "Hi" and every other accessor null writes {"e_a":null,
            // ..., "tx":"Hi", ..., "h":null} when nulls are serialized, or just {"tx":"Hi"} when
            // they are not.
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object into a ParcelableText. Each local starts at its default and is
         * overwritten when a matching key carries a non-null value; the constructor then receives
         * the final values.
         */
        @Override
        public TextEntity read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed and returned as null, matching what
            // write() emits for a null entity.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals here, before any key is read, so an absent key
            // leaves its default in place.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String tx = this.defaultText;
            Integer ts = this.defaultTextSize;
            ColorValue c = this.defaultColor;
            ColorValue lc = this.defaultLinkColor;
            ColorValue b = this.defaultBackground;
            Float ls = this.defaultLineSpace;
            String gravity = this.defaultGravity;
            Rect2 padding = this.defaultPadding;
            String fontStyle = this.defaultFontStyle;
            Integer maxLine = this.defaultMaxLine;
            String ellipsize = this.defaultEllipsize;
            Float height = this.defaultHeight;
            // Keys may come in any order. When the same property appears twice, under one name or
            // under both aliases, the later value wins. Example: {"text":"Hi","tx":"Yo"} yields
            // text "Yo".
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so it never replaces the default. Example:
                // after setDefaultTextSize(14), {"ts":null} yields textSize 14, not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case pairs the short key that write() emits with a longer alias, the same
                // pairs as the alternates in TextAttributes. Names match exactly and
                // case-sensitively, so "Text" falls to the default branch.
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            this.atomAdapter = gson.getAdapter(Atom.class);
                            atomAdapter = this.atomAdapter;
                        }
                        // The continue returns to the key loop; every case ends this way, so no
                        // case falls through into the next.
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringAdapter = this.stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = gson.getAdapter(PageElement.class);
                            targetAdapter = this.targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            this.flagsAdapter = gson.getAdapter(Flags.class);
                            flagsAdapter = this.flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            // Same unchecked cast as in write(). Both paths fill the same cached
                            // field, so whichever runs first serves the other.
                            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = this.optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "tx":
                    case "text": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringAdapter = this.stringAdapter;
                        }
                        tx = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "ts":
                    case "text_size": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = gson.getAdapter(Integer.class);
                            integerAdapter = this.integerAdapter;
                        }
                        ts = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "c":
                    case "color": {
                        TypeAdapter<ColorValue> colorValueAdapter = this.colorAdapter;
                        if (colorValueAdapter == null) {
                            this.colorAdapter = gson.getAdapter(ColorValue.class);
                            colorValueAdapter = this.colorAdapter;
                        }
                        // color, link_color and background are all read through the shared
                        // ColorValue adapter.
                        c = colorValueAdapter.read(jsonReader);
                        continue;
                    }
                    case "lc":
                    case "link_color": {
                        TypeAdapter<ColorValue> colorValueAdapter = this.colorAdapter;
                        if (colorValueAdapter == null) {
                            this.colorAdapter = gson.getAdapter(ColorValue.class);
                            colorValueAdapter = this.colorAdapter;
                        }
                        lc = colorValueAdapter.read(jsonReader);
                        continue;
                    }
                    case "b":
                    case "background": {
                        TypeAdapter<ColorValue> colorValueAdapter = this.colorAdapter;
                        if (colorValueAdapter == null) {
                            this.colorAdapter = gson.getAdapter(ColorValue.class);
                            colorValueAdapter = this.colorAdapter;
                        }
                        b = colorValueAdapter.read(jsonReader);
                        continue;
                    }
                    case "ls":
                    case "line_space": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = gson.getAdapter(Float.class);
                            floatAdapter = this.floatAdapter;
                        }
                        ls = floatAdapter.read(jsonReader);
                        continue;
                    }
                    case "tg":
                    case "gravity": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringAdapter = this.stringAdapter;
                        }
                        gravity = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "p":
                    case "padding": {
                        TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
                        if (paddingAdapter == null) {
                            this.paddingAdapter = gson.getAdapter(Rect2.class);
                            paddingAdapter = this.paddingAdapter;
                        }
                        padding = paddingAdapter.read(jsonReader);
                        continue;
                    }
                    case "fs":
                    case "font_style": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringAdapter = this.stringAdapter;
                        }
                        fontStyle = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "ml":
                    case "max_line": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = gson.getAdapter(Integer.class);
                            integerAdapter = this.integerAdapter;
                        }
                        maxLine = integerAdapter.read(jsonReader);
                        continue;
                    }
                    case "es":
                    case "ellipsize": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = gson.getAdapter(String.class);
                            stringAdapter = this.stringAdapter;
                        }
                        ellipsize = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "h":
                    case "height": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = gson.getAdapter(Float.class);
                            floatAdapter = this.floatAdapter;
                        }
                        height = floatAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key has its whole value skipped, including any nested object or
                    // array, so extra properties in the input do not stop the read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Reached only after hasNext() reports no more names, so the closing brace of the
            // object is the next token.
            jsonReader.endObject();
            // Arguments follow the same positional order as the constructor chain above. Because
            // tx, gravity, fontStyle and ellipsize are all String, and c, lc and b are all
            // ColorValue, reordering them would compile yet swap values.
            return new ParcelableText(atom, id, target, flags, options, tx, ts, c, lc, b, ls, gravity, padding, fontStyle, maxLine, ellipsize, height);
        }
    }
}
