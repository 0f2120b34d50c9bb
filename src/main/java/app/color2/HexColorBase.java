/*
 * Gson TypeAdapter that reads and writes a BackColor as a one-field JSON object under the key
 * "hex". Reading starts from a configurable default hex, ignores null values and any other key,
 * and always builds a HexBackColor; writing emits only the hex key.
 */
package app.color2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class HexColorBase extends AutoValueBackColor {

    HexColorBase(String hex) {
        super(hex);
    }

    public static final class HexColorAdapter extends TypeAdapter<BackColor> {

        /**
         * Set through the chained setDefaultHex and used when the object has no non-null "hex"
         * entry.
         */
        private String defaultHex = null;
        private final TypeAdapter<String> hexAdapter;

        public HexColorAdapter(Gson gson) {
            this.hexAdapter = gson.getAdapter(String.class);

        }

        public HexColorAdapter setDefaultHex(String hex) {
            this.defaultHex = hex;
            return this;
        }

        @Override
        public void write(JsonWriter out, BackColor value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("hex");
            this.hexAdapter.write(out, value.hex());
            out.endObject();
        }

        @Override
        public BackColor read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String hex = this.defaultHex;

            while (in.hasNext()) {
                String name = in.nextName();
                // Consuming the JSON null means that, for example, {"hex": null} leaves hex at
                // defaultHex.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    // Only the exact key "hex" is read here, unlike the substring match Background
                    // uses to pick this type; for example "hexColor" is skipped.
                    case "hex":
                        hex = this.hexAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new HexBackColor(hex);
        }
    }
}
