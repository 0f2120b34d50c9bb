/*
 * Gson converts StyleIcon values to and from JSON through the nested adapter. Writing always emits
 * an object with the single key "i". Reading accepts "i" or "file_name", skips every other key and
 * builds a ParcelableFile. The String adapter used for the name is fetched from Gson on first use
 * and cached in a volatile field. The write and read paths both share that cached adapter.
 */
package app.icon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.icon.TabStyle.StyleIcon;

import java.io.IOException;

abstract class JsonIcon extends BaseIcon {

    JsonIcon(String iconFileName) {
        super(iconFileName);
    }

    public static final class IconTypeAdapter extends TypeAdapter<StyleIcon> {

        private final Gson gson;
        /**
         * This is the name an icon gets when its object has no usable "i" or "file_name" value. It
         * stays null unless setDefaultFileName is called before reading.
         */
        private String defaultFileName = null;
        /**
         * This is filled on first use by write or read. Two threads may both fetch it, but each
         * stores the same kind of adapter, so the race only repeats the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public IconTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, StyleIcon value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("i");
            // A null name is written as an explicit "i": null, not left out. Reading it back skips
            // the null and falls back to the default name.
            if (value.fileName() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.fileName());
            }
            out.endObject();
        }

        @Override
        public StyleIcon read(JsonReader in) throws IOException {
            // A top-level JSON null yields a null icon rather than an icon with a null name.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String fileName = defaultFileName;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null members are consumed and ignored, so the name keeps its current value. For
                // example, {"i": null} reads back as the default name.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    // Both keys feed the same variable, so the later one wins. For example,
                    // {"file_name":"a","i":"b"} gives "b".
                    case "file_name":
                    case "i": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        fileName = stringAdapter.read(in);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped so that extra fields do not break parsing.
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
            // The result is always a ParcelableFile, even for {}, which gets the default name.
            return new ParcelableFile(fileName);
        }

        /**
         * This returns the adapter itself, so it can be chained after the constructor.
         */
        public IconTypeAdapter setDefaultFileName(String defaultFileName) {
            this.defaultFileName = defaultFileName;
            return this;
        }

    }
}
