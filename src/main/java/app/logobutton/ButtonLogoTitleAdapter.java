/*
 * Converts ButtonLogoTitle objects to and from JSON with Gson, one field at a time. The outer
 * abstract class only forwards all fourteen constructor arguments to ButtonLogoTitleValue. The
 * nested TypeAdapter does the work: its constructor fetches one delegate adapter per field from
 * the given Gson, optional setters preset fallback values, write emits every field under a short
 * key, and read accepts either that short key or a longer alias. A non-null value read from JSON
 * replaces the preset default, while fields that are absent or null keep it.
 */
package app.logobutton;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.button.Margins;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

abstract class ButtonLogoTitleAdapter extends ButtonLogoTitleValue {
    ButtonLogoTitleAdapter(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            TextEntity text,
            ColorValue backColor,
            Margins padding,
            Margins insidePadding,
            Float radius,
            Boolean matchWidth,
            Integer strokeWidth,
            ColorValue strokeColor,
            ImageSpec logo) {
        // Arguments reach the superclass in declared order, which is the same order read uses when
        // it constructs ButtonLogoTitleParcelable.
        super(atom, id, target, flags, options, text, backColor, padding, insidePadding,
                radius, matchWidth, strokeWidth, strokeColor, logo);
    }

    /**
     * The default fields are instance state, so an adapter instance carries whatever defaults were
     * set on it into every later read.
     */
    public static final class ButtonLogoTitleTypeAdapter extends TypeAdapter<ButtonLogoTitle> {
        /**
         * Delegate adapters are resolved once at construction and reused for each write and read,
         * so each field is encoded however the supplied Gson handles its type.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<TextEntity> textAdapter;
        private final TypeAdapter<ColorValue> backColorAdapter;
        private final TypeAdapter<Margins> paddingAdapter;
        private final TypeAdapter<Margins> insidePaddingAdapter;
        private final TypeAdapter<Float> radiusAdapter;
        private final TypeAdapter<Boolean> matchWidthAdapter;
        private final TypeAdapter<Integer> strokeWidthAdapter;
        private final TypeAdapter<ColorValue> strokeColorAdapter;
        private final TypeAdapter<ImageSpec> logoAdapter;
        /**
         * All defaults start as null. A field missing from the JSON object reaches the constructed
         * object as its default, which stays null unless a setter changed it.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultText = null;
        private ColorValue defaultBackColor = null;
        private Margins defaultPadding = null;
        private Margins defaultInsidePadding = null;
        private Float defaultRadius = null;
        private Boolean defaultIsMatchWidth = null;
        private Integer defaultStrokeWidth = null;
        private ColorValue defaultStrokeColor = null;
        private ImageSpec defaultLogo = null;

        /**
         * All fourteen delegates are looked up eagerly here, so a failure to build an adapter for
         * any field type surfaces when this adapter is constructed, not at first use.
         */
        public ButtonLogoTitleTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // The unchecked cast is needed because getParameterized yields a wildcard TypeToken,
            // so getAdapter returns a wildcard TypeAdapter; the token still describes a List of
            // PageElement.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.textAdapter = gson.getAdapter(TextEntity.class);
            this.backColorAdapter = gson.getAdapter(ColorValue.class);
            this.paddingAdapter = gson.getAdapter(Margins.class);
            this.insidePaddingAdapter = gson.getAdapter(Margins.class);
            this.radiusAdapter = gson.getAdapter(Float.class);
            this.matchWidthAdapter = gson.getAdapter(Boolean.class);
            this.strokeWidthAdapter = gson.getAdapter(Integer.class);
            this.strokeColorAdapter = gson.getAdapter(ColorValue.class);
            this.logoAdapter = gson.getAdapter(ImageSpec.class);
        }

        /**
         * Each setter returns this so defaults chain right after construction, e.g. new
         * ButtonLogoTitleTypeAdapter(gson).setDefaultRadius(4f).setDefaultIsMatchWidth(false); a
         * setter affects only reads that start afterwards.
         */
        public ButtonLogoTitleTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultText(TextEntity text) {
            this.defaultText = text;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultBackColor(ColorValue backColor) {
            this.defaultBackColor = backColor;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultPadding(Margins padding) {
            this.defaultPadding = padding;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultInsidePadding(Margins insidePadding) {
            this.defaultInsidePadding = insidePadding;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultRadius(Float radius) {
            this.defaultRadius = radius;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultIsMatchWidth(Boolean isMatchWidth) {
            this.defaultIsMatchWidth = isMatchWidth;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultStrokeWidth(Integer strokeWidth) {
            this.defaultStrokeWidth = strokeWidth;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultStrokeColor(ColorValue strokeColor) {
            this.defaultStrokeColor = strokeColor;
            return this;
        }

        public ButtonLogoTitleTypeAdapter setDefaultLogo(ImageSpec logo) {
            this.defaultLogo = logo;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ButtonLogoTitle object) throws IOException {
            // A null object is written as JSON null rather than an empty object, which matches the
            // null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every field is written in a fixed order, each under its short key, and a null field
            // value is passed to its delegate adapter, which decides what to emit. The short keys
            // are the first label of each case in read, so output from write reads back into the
            // same fields.
            jsonWriter.name("e_a");
            this.atomAdapter.write(jsonWriter, object.atom());
            jsonWriter.name("e_i");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("e_t");
            this.targetAdapter.write(jsonWriter, object.target());
            jsonWriter.name("e_f");
            this.flagsAdapter.write(jsonWriter, object.flags());
            jsonWriter.name("e_o");
            this.optionsAdapter.write(jsonWriter, object.options());
            jsonWriter.name("t");
            this.textAdapter.write(jsonWriter, object.text());
            jsonWriter.name("c");
            this.backColorAdapter.write(jsonWriter, object.backColor());
            jsonWriter.name("p");
            this.paddingAdapter.write(jsonWriter, object.padding());
            jsonWriter.name("ip");
            this.insidePaddingAdapter.write(jsonWriter, object.insidePadding());
            jsonWriter.name("r");
            this.radiusAdapter.write(jsonWriter, object.radius());
            jsonWriter.name("m_w");
            this.matchWidthAdapter.write(jsonWriter, object.isMatchWidth());
            jsonWriter.name("sw");
            this.strokeWidthAdapter.write(jsonWriter, object.strokeWidth());
            jsonWriter.name("st");
            this.strokeColorAdapter.write(jsonWriter, object.strokeColor());
            jsonWriter.name("l");
            this.logoAdapter.write(jsonWriter, object.logo());
            jsonWriter.endObject();
        }

        @Override
        public ButtonLogoTitle read(JsonReader jsonReader) throws IOException {
            // JSON null yields a null ButtonLogoTitle; nextNull consumes the token so the reader
            // stays positioned for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from the adapter's current default, so a field is overwritten only
            // when its key appears with a non-null value.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            TextEntity text = this.defaultText;
            ColorValue backColor = this.defaultBackColor;
            Margins padding = this.defaultPadding;
            Margins insidePadding = this.defaultInsidePadding;
            Float radius = this.defaultRadius;
            Boolean isMatchWidth = this.defaultIsMatchWidth;
            Integer strokeWidth = this.defaultStrokeWidth;
            ColorValue strokeColor = this.defaultStrokeColor;
            ImageSpec logo = this.defaultLogo;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and skipped, so {"r": null} leaves radius at its
                // default instead of setting it to null; a default cannot be cleared from JSON
                // this way.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field answers to two names, e.g. "r" and "radius". If both appear, the
                // later one in the object wins, because each read simply overwrites the local.
                // Text is read from "t" or "title", and backColor from "c" or "color".
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        atom = this.atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        target = this.targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        flags = this.flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        options = this.optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "t":
                    case "title": {
                        text = this.textAdapter.read(jsonReader);
                        continue;
                    }
                    case "c":
                    case "color": {
                        backColor = this.backColorAdapter.read(jsonReader);
                        continue;
                    }
                    case "p":
                    case "padding": {
                        padding = this.paddingAdapter.read(jsonReader);
                        continue;
                    }
                    case "ip":
                    case "inside_padding": {
                        insidePadding = this.insidePaddingAdapter.read(jsonReader);
                        continue;
                    }
                    case "r":
                    case "radius": {
                        radius = this.radiusAdapter.read(jsonReader);
                        continue;
                    }
                    case "m_w":
                    case "is_match_width": {
                        isMatchWidth = this.matchWidthAdapter.read(jsonReader);
                        continue;
                    }
                    case "sw":
                    case "stroke_width": {
                        strokeWidth = this.strokeWidthAdapter.read(jsonReader);
                        continue;
                    }
                    case "st":
                    case "stroke_color": {
                        strokeColor = this.strokeColorAdapter.read(jsonReader);
                        continue;
                    }
                    case "l":
                    case "logo": {
                        logo = this.logoAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, including any nested object or array, so
                    // extra fields in the JSON do not make the read fail.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace once hasNext reports no more names, which leaves the
            // reader just after this object.
            jsonReader.endObject();
            // For non-null input the result is always a ButtonLogoTitleParcelable, built with the
            // fields in the superclass constructor's order.
            return new ButtonLogoTitleParcelable(atom, id, target, flags, options, text, backColor, padding, insidePadding,
                    radius, isMatchWidth, strokeWidth, strokeColor, logo);
        }
    }
}
