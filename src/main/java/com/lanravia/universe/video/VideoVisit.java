/*
 * Gives Gson a TypeAdapter for ViewCountTracker.Response that stores a single string, written
 * under the key "v" and read from either "videovisit" or "v". Reading always yields a VideoVisit
 * holding the string it found, or the configured default when the key is missing.
 */
package com.lanravia.universe.video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
final class VideoVisit extends AparatResponse {

    VideoVisit(String videoVisit) {
        super(videoVisit);
    }

    public static final class VideoVisitAdapter extends TypeAdapter<ViewCountTracker.Response> {
        private final TypeAdapter<String> stringAdapter;
        private String defaultResult = null;

        public VideoVisitAdapter(final Gson gson) {
            stringAdapter = gson.getAdapter(String.class);
        }

        /**
         * Sets the value kept when the JSON object lacks the key or holds null for it. It must be
         * called before read to take effect and applies to every later read through this adapter.
         */
        public VideoVisitAdapter setDefaultResult(String result) {
            this.defaultResult = result;
            return this;
        }

        @Override
        public void write(JsonWriter out, ViewCountTracker.Response object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("v");
            stringAdapter.write(out, object.videoVisit());
            out.endObject();
        }

        @Override
        public ViewCountTracker.Response read(final JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String result = defaultResult;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null leaves result at the default instead of passing through
                // stringAdapter. The break only leaves the switch, so the loop moves on to the
                // next name, and unknown names are skipped whole.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "videovisit":
                    case "v":
                        result = stringAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new VideoVisit(result);
        }
    }
}
