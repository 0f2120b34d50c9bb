/*
 * Converts `DialogConfig.Button` to and from JSON with Gson. Writing emits one object with the
 * keys title, textColor, background, dismiss and type, always in that order. Reading starts every
 * field from a default set on the adapter, overwrites it with each non-null key found, and builds
 * a `DialogButton`. The defaults are set through chained setters. `DialogConfig.Button.adapter`
 * uses them to make dismiss true and type 2.
 */
package dialog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.color2.ColorValue;

import java.io.IOException;

abstract class ButtonValueBase extends ButtonValue {
    ButtonValueBase(String title, ColorValue textColor, ColorValue background, Boolean dismiss, Integer type) {
        super(title, textColor, background, dismiss, type);
    }

    /**
     * Each field has its own delegate adapter, fetched from the given Gson once in the
     * constructor.
     */
    public static final class ButtonAdapter extends TypeAdapter<DialogConfig.Button> {
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<ColorValue> textColorAdapter;
        private final TypeAdapter<ColorValue> backgroundAdapter;
        private final TypeAdapter<Boolean> dismissAdapter;
        private final TypeAdapter<Integer> typeAdapter;
        /**
         * All defaults start as null. Any key that is missing, or is present as JSON null, keeps
         * its default value.
         */
        private String defaultTitle = null;
        private ColorValue defaultTextColor = null;
        private ColorValue defaultBackground = null;
        private Boolean defaultDismiss = null;
        private Integer defaultType = null;

        public ButtonAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.textColorAdapter = gson.getAdapter(ColorValue.class);
            this.backgroundAdapter = gson.getAdapter(ColorValue.class);
            this.dismissAdapter = gson.getAdapter(Boolean.class);
            this.typeAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter returns this, so defaults can be chained while the adapter is being built.
         */
        public ButtonAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }

        public ButtonAdapter setDefaultTextColor(ColorValue textColor) {
            this.defaultTextColor = textColor;
            return this;
        }

        public ButtonAdapter setDefaultBackground(ColorValue background) {
            this.defaultBackground = background;
            return this;
        }

        public ButtonAdapter setDefaultDismiss(Boolean dismiss) {
            this.defaultDismiss = dismiss;
            return this;
        }

        public ButtonAdapter setDefaultType(Integer type) {
            this.defaultType = type;
            return this;
        }

        @Override
        public void write(JsonWriter out, DialogConfig.Button value) throws IOException {
            // A null button is written as JSON null, not as an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Every field is named and then passed to its delegate, even when the value is null.
            out.beginObject();
            out.name("title");
            titleAdapter.write(out, value.title());
            out.name("textColor");
            textColorAdapter.write(out, value.textColor());
            out.name("background");
            backgroundAdapter.write(out, value.background());
            out.name("dismiss");
            dismissAdapter.write(out, value.dismiss());
            out.name("type");
            typeAdapter.write(out, value.type());
            out.endObject();
        }

        @Override
        public DialogConfig.Button read(JsonReader in) throws IOException {
            // A JSON null token is consumed and read back as a null button.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The locals start from the defaults. For example, with `Button.adapter` the input
            // {"title":"OK"} gives dismiss true and type 2.
            String title = defaultTitle;
            ColorValue textColor = defaultTextColor;
            ColorValue background = defaultBackground;
            Boolean dismiss = defaultDismiss;
            Integer type = defaultType;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed and skipped, so the default survives. For example,
                // {"type":null} still gives type 2 with `Button.adapter`.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // If a key appears twice, the later value wins.
                switch (_name) {
                    case "title": {
                        title = titleAdapter.read(in);
                        break;
                    }
                    case "textColor": {
                        textColor = textColorAdapter.read(in);
                        break;
                    }
                    case "background": {
                        background = backgroundAdapter.read(in);
                        break;
                    }
                    case "dismiss": {
                        dismiss = dismissAdapter.read(in);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped, so extra properties in the JSON do not stop
                    // parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Reading always builds a `DialogButton`, whatever implementation was written out.
            return new DialogButton(title, textColor, background, dismiss, type);
        }
    }
}
