/*
 * Converts Quiz.Link values to and from a JSON object with string members "text" and "url" through
 * a Gson TypeAdapter, and defines TextLink as a LinkValue holding those two strings. For a
 * non-null link, writing emits both keys, writing null ones as JSON null. Reading starts from
 * settable defaults, overrides them with non-null matching members and returns a TopPlayer built
 * from the result. One String adapter is fetched from Gson lazily and reused.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TextLink extends LinkValue {

    TextLink(String text, String url) {
        super(text, url);
    }

    public static final class TextLinkTypeAdapter extends TypeAdapter<Quiz.Link> {

        private final Gson gson;
        /**
         * Filled on first use by whichever method needs it. Each use reads it into a local,
         * fetches it from Gson if it is null, and writes it back.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Used by read when a key is absent or its value is JSON null; both start null.
         */
        private String defaultText = null;
        private String defaultUrl = null;

        public TextLinkTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Quiz.Link object) throws IOException {
            // A null link becomes JSON null, not an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("text");
            // A null text is written directly as JSON null, so the key is still present; url is
            // handled the same way below.
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.text());
            }
            jsonWriter.name("url");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.url());
            }
            jsonWriter.endObject();
        }

        /**
         * Returns this for chaining. read takes the defaults current at each call, so set them
         * before deserializing.
         */
        public TextLinkTypeAdapter setDefaultText(String str) {
            this.defaultText = str;
            return this;
        }

        public TextLinkTypeAdapter setDefaultUrl(String str) {
            this.defaultUrl = str;
            return this;
        }

        @Override
        public Quiz.Link read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // str holds the text and str2 the url; they start from the defaults, so missing or
            // null members keep them.
            String str = this.defaultText;
            String str2 = this.defaultUrl;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // c starts at a value no case handles. The hash comparison only narrows the
                    // choice and equals confirms it, so exactly "text" gives case 0 and "url"
                    // gives case 1; any other key's value is skipped.
                    char c = 65535;
                    int hashCode = nextName.hashCode();
                    if (hashCode != 116079) {
                        if (hashCode == 3556653 && nextName.equals("text")) {
                            c = 0;
                        }
                    } else if (nextName.equals("url")) {
                        c = 1;
                    }
                    switch (c) {
                        case 0:
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            str = stringAdapter.read(jsonReader);
                            break;
                        case 1:
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            str2 = stringAdapter2.read(jsonReader);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // The text value is passed first and the url second.
            return new TopPlayer(str, str2);
        }
    }
}
