package richnewslist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes a comment button as JSON with the keys "title" and "imageUrl".
 */
abstract class AutoValueRichNewsCommentButton extends RichNewsCommentButtonValue {

    public static final class GsonTypeAdapter extends TypeAdapter<RichNewsCommentButton> {
        private final Gson gson;
        /**
         * The String adapter is fetched lazily and cached. If two threads race, both fetch it,
         * which only repeats the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * The defaults stay null unless set. A field missing from the JSON then reaches the
         * constructor as null, and the constructor throws NullPointerException.
         */
        private String defaultTitle = null;

        private String defaultImageUrl = null;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }


        public AutoValueRichNewsCommentButton.GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public AutoValueRichNewsCommentButton.GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RichNewsCommentButton object) throws IOException {
            // A null button is written as JSON null, and read back as null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            // A null field is written as an explicit JSON null, not left out.
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("imageUrl");
            if (object.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.imageUrl());
            }

            jsonWriter.endObject();
        }

        @Override
        public RichNewsCommentButton read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();

            // Fields start from the configured defaults and are overwritten only by non-null JSON
            // values.
            String title = defaultTitle;

            String imageUrl = defaultImageUrl;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and skipped, so the field keeps its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // If a key repeats, the last value wins. Unknown keys are skipped so that extra
                // server fields do not break parsing.
                switch (_name) {
                    case "title": {

                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        title = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "imageUrl": {

                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        imageUrl = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new ParcelableRichNewsCommentButton(title, imageUrl);
        }
    }

    AutoValueRichNewsCommentButton(String title, String imageUrl) {
        super(title, imageUrl);
    }
}
