/*
 * Converts Gravity to and from JSON with Gson. write emits an object with the short keys "hg" and
 * "vg". read accepts either the short or the long key names and ignores unknown keys. Fields that
 * are absent or JSON null keep the defaults configured on the adapter. The defaults are mutable
 * adapter state, so the setters must run before read to take effect. Each value read is built into
 * a GravityImpl.
 */
package app.color2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A pair of gravities, one for the horizontal axis and one for the vertical axis.
 * @see Gravity
 */
abstract class AutoValueGravity extends GravityBase {

    AutoValueGravity(String horizontalGravity, String verticalGravity) {
        super(horizontalGravity, verticalGravity);
    }

    public static final class GravityGsonAdapter extends TypeAdapter<Gravity> {
        /**
         * Both defaults start as null, so a missing key yields a null gravity string unless a
         * setter was called.
         */
        private String defaultHorizontalGravity = null;
        private String defaultVerticalGravity = null;
        private final TypeAdapter<String> horizontalGravityAdapter;
        private final TypeAdapter<String> verticalGravityAdapter;

        public GravityGsonAdapter(Gson gson) {
            // Both fields hold the String adapter Gson returns; they are separate only so each
            // property has its own adapter.
            this.horizontalGravityAdapter = gson.getAdapter(String.class);
            this.verticalGravityAdapter = gson.getAdapter(String.class);
        }

        public GravityGsonAdapter setDefaultHorizontalGravity(String defaultHorizontalGravity) {
            this.defaultHorizontalGravity = defaultHorizontalGravity;
            return this;
        }

        public GravityGsonAdapter setDefaultVerticalGravity(String defaultVerticalGravity) {
            this.defaultVerticalGravity = defaultVerticalGravity;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Gravity object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("hg");
            this.horizontalGravityAdapter.write(jsonWriter, object.horizontalGravity());
            jsonWriter.name("vg");
            this.verticalGravityAdapter.write(jsonWriter, object.verticalGravity());
            jsonWriter.endObject();
        }

        @Override
        public Gravity read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object is consumed and read as a null Gravity
            // rather than an error.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String horizontalGravity = this.defaultHorizontalGravity;
            String verticalGravity = this.defaultVerticalGravity;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null field value is consumed and dropped, so the field keeps its default;
                // {"hg":null,"vg":"top"} with no defaults gives horizontal null and vertical
                // "top".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The long and short names set the same variable, so when both appear the one
                    // later in the object wins.
                    switch (_name) {
                        case "horizontal_gravity":
                        case "hg":
                            horizontalGravity = this.horizontalGravityAdapter.read(jsonReader);
                            break;
                        case "vertical_gravity":
                        case "vg":
                            verticalGravity = this.verticalGravityAdapter.read(jsonReader);
                            break;
                        default:
                            // Unknown keys are skipped so extra fields in the input do not break
                            // parsing.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            @SuppressWarnings("unchecked") Gravity model = new GravityImpl(horizontalGravity, verticalGravity);
            return model;
        }
    }

}
