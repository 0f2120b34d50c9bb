/*
 * Declares an abstract base that only forwards its fifteen constructor arguments to DropDownText,
 * and nests a Gson TypeAdapter that converts InputText objects to and from JSON. Writing emits
 * every field under a short key. Reading accepts either that short key or a longer name for each
 * field, starts each field from a configurable default, and builds the result as an InputTextData.
 * Defaults live in the adapter instance and are set through chainable setters; per-field
 * conversion goes to adapters fetched from the Gson passed to the constructor.
 */
package com.lanravia.universe.inputtext;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Package-private and abstract; it adds no state or behavior beyond the constructor and the nested
 * adapter.
 */
abstract class InputTextBase extends DropDownText {

    /**
     * Arguments pass positionally, so their order must match DropDownText's constructor exactly;
     * three Strings, two ColorValues and two Booleans share types, so a swap would still compile.
     */
    InputTextBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ArrayList<InputText2> values, TextEntity hint, ColorValue textColor, ColorValue background, Rect2 padding, String gravity, Boolean isRequired, Boolean isValuesLimited, InputText2 value, String typeFace) {
        super(atom, id, target, flags, options, values, hint, textColor, background, padding, gravity, isRequired, isValuesLimited, value, typeFace);
    }

    /**
     * Static, so it holds no reference to an enclosing instance, and one adapter can serve every
     * read and write for the Gson it was built from.
     */
    public static final class InputTextTypeAdapter extends TypeAdapter<InputText> {

        /**
         * One delegate per field, resolved once in the constructor so read and write do no adapter
         * lookups.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<ArrayList<InputText2>> valuesAdapter;
        private final TypeAdapter<TextEntity> hintAdapter;
        private final TypeAdapter<ColorValue> textColorAdapter;
        private final TypeAdapter<ColorValue> backgroundAdapter;
        private final TypeAdapter<Rect2> paddingAdapter;
        private final TypeAdapter<String> gravityAdapter;
        private final TypeAdapter<Boolean> isRequiredAdapter;
        private final TypeAdapter<Boolean> isValuesLimitedAdapter;
        private final TypeAdapter<InputText2> valueAdapter;
        private final TypeAdapter<String> typeFaceAdapter;
        /**
         * Values a field keeps when read finds no key for it or finds a JSON null; all start null
         * and change only through the setters below.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ArrayList<InputText2> defaultValues = null;
        private TextEntity defaultHint = null;
        private ColorValue defaultTextColor = null;
        private ColorValue defaultBackground = null;
        private Rect2 defaultPadding = null;
        private String defaultGravity = null;
        private Boolean defaultIsRequired = null;
        private Boolean defaultIsValuesLimited = null;
        private InputText2 defaultValue = null;
        private String defaultTypeFace = null;

        public InputTextTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // TypeToken.getParameterized keeps the element type so Gson picks an element-aware
            // adapter; it yields TypeToken<?>, so getAdapter returns TypeAdapter<?> and the cast
            // is needed.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.valuesAdapter = (TypeAdapter<ArrayList<InputText2>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, InputText2.class));
            this.hintAdapter = gson.getAdapter(TextEntity.class);
            this.textColorAdapter = gson.getAdapter(ColorValue.class);
            this.backgroundAdapter = gson.getAdapter(ColorValue.class);
            this.paddingAdapter = gson.getAdapter(Rect2.class);
            this.gravityAdapter = gson.getAdapter(String.class);
            this.isRequiredAdapter = gson.getAdapter(Boolean.class);
            this.isValuesLimitedAdapter = gson.getAdapter(Boolean.class);
            this.valueAdapter = gson.getAdapter(InputText2.class);
            this.typeFaceAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns the adapter so defaults can be chained; they affect only reads made
         * after the call, and write ignores them.
         */
        public InputTextTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public InputTextTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public InputTextTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public InputTextTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public InputTextTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public InputTextTypeAdapter setDefaultValues(ArrayList<InputText2> defaultValues) {
            this.defaultValues = defaultValues;
            return this;
        }

        public InputTextTypeAdapter setDefaultHint(TextEntity defaultHint) {
            this.defaultHint = defaultHint;
            return this;
        }

        public InputTextTypeAdapter setDefaultTextColor(ColorValue defaultTextColor) {
            this.defaultTextColor = defaultTextColor;
            return this;
        }

        public InputTextTypeAdapter setDefaultBackground(ColorValue defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }

        public InputTextTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        public InputTextTypeAdapter setDefaultGravity(String defaultGravity) {
            this.defaultGravity = defaultGravity;
            return this;
        }

        public InputTextTypeAdapter setDefaultIsRequired(Boolean defaultIsRequired) {
            this.defaultIsRequired = defaultIsRequired;
            return this;
        }

        public InputTextTypeAdapter setDefaultIsValuesLimited(Boolean defaultIsValuesLimited) {
            this.defaultIsValuesLimited = defaultIsValuesLimited;
            return this;
        }

        public InputTextTypeAdapter setDefaultValue(InputText2 defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public InputTextTypeAdapter setDefaultTypeFace(String defaultTypeFace) {
            this.defaultTypeFace = defaultTypeFace;
            return this;
        }


        @Override
        public void write(JsonWriter out, InputText value) throws IOException {
            // A null InputText becomes a JSON null rather than an empty object, and read turns
            // that back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Field order is fixed and every key is written even when its value is null, leaving
            // nulls to each delegate; the keys are short forms that read also accepts, so output
            // reads back field for field.
            out.beginObject();
            out.name("e_a");
            atomAdapter.write(out, value.atom());
            out.name("e_i");
            idAdapter.write(out, value.id());
            out.name("e_t");
            targetAdapter.write(out, value.target());
            out.name("e_f");
            flagsAdapter.write(out, value.flags());
            out.name("e_o");
            optionsAdapter.write(out, value.options());
            out.name("va");
            valuesAdapter.write(out, value.values());
            out.name("h");
            hintAdapter.write(out, value.hint());
            out.name("tc");
            textColorAdapter.write(out, value.textColor());
            out.name("b");
            backgroundAdapter.write(out, value.background());
            out.name("p");
            paddingAdapter.write(out, value.padding());
            out.name("g");
            gravityAdapter.write(out, value.gravity());
            out.name("i_r");
            isRequiredAdapter.write(out, value.isRequired());
            out.name("i_vl");
            isValuesLimitedAdapter.write(out, value.isValuesLimited());
            out.name("v");
            valueAdapter.write(out, value.value());
            out.name("f");
            typeFaceAdapter.write(out, value.typeFace());
            out.endObject();
        }

        @Override
        public InputText read(JsonReader in) throws IOException {
            // A top-level JSON null yields null without entering the object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals start from the defaults so absent keys keep them; the same default object
            // reference is passed to every InputTextData this adapter builds.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ArrayList<InputText2> values = defaultValues;
            TextEntity hint = defaultHint;
            ColorValue textColor = defaultTextColor;
            ColorValue background = defaultBackground;
            Rect2 padding = defaultPadding;
            String gravity = defaultGravity;
            Boolean isRequired = defaultIsRequired;
            Boolean isValuesLimited = defaultIsValuesLimited;
            InputText2 value = defaultValue;
            String typeFace = defaultTypeFace;

            // Keys may arrive in any order; if a field appears twice, under either name, the later
            // value wins.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and skipped before the name is matched, so any field
                // keeps its default instead of becoming null, and unknown keys with null values
                // are covered too.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each field accepts two names: a descriptive one and the short one that write
                // produces.
                switch (_name) {
                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(in);
                        continue;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(in);
                        continue;
                    case "target":
                    case "e_t":
                        target = targetAdapter.read(in);
                        continue;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(in);
                        continue;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(in);
                        continue;
                    case "values":
                    case "va":
                        values = valuesAdapter.read(in);
                        continue;
                    case "hint":
                    case "h":
                        hint = hintAdapter.read(in);
                        continue;
                    case "text_color":
                    case "tc":
                        textColor = textColorAdapter.read(in);
                        continue;
                    case "background":
                    case "b":
                        background = backgroundAdapter.read(in);
                        continue;
                    case "padding":
                    case "p":
                        padding = paddingAdapter.read(in);
                        continue;
                    case "gravity":
                    case "g":
                        gravity = gravityAdapter.read(in);
                        continue;
                    case "is_required":
                    case "i_r":
                        isRequired = isRequiredAdapter.read(in);
                        continue;
                    case "is_values_limited":
                    case "i_vl":
                        isValuesLimited = isValuesLimitedAdapter.read(in);
                        continue;
                    case "value":
                    case "v":
                        value = valueAdapter.read(in);
                        continue;
                    // The long name here is font_name, while the field and constructor argument
                    // are called typeFace.
                    case "font_name":
                    case "f":
                        typeFace = typeFaceAdapter.read(in);
                        continue;
                    // skipValue consumes an unknown key's whole value, however nested, leaving the
                    // reader on the next name; otherwise the next nextName call would fail.
                    default:
                        in.skipValue();
                        continue;
                }
            }
            // Consumes the closing brace so a caller reading an enclosing array or object stays in
            // step.
            in.endObject();
            // The result is an InputTextData whatever concrete InputText was written; no field is
            // checked, so any absent key with a null default arrives as null.
            return new InputTextData(atom, id, target, flags, options, values, hint, textColor, background, padding, gravity, isRequired, isValuesLimited, value, typeFace);
        }
    }
}
