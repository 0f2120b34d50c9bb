/*
 * Serialises and deserialises PackageDetail.Notification values as JSON objects with the keys
 * "is_subs" and "url", using Gson's streaming reader and writer. The abstract class only forwards
 * its two values to NotificationValue, and the nested adapter does the conversion. Writing always
 * emits both keys and writes JSON null for an absent value. Reading starts from the configurable
 * defaults, replaces them with any non-null value found for a known key, skips unknown keys and
 * builds a SubscriptionLink. The Boolean and String delegate adapters are fetched from Gson on
 * first use and cached in fields that both directions share.
 */
package app.prediction.detail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AutoValueNotification extends NotificationValue {

    AutoValueNotification(Boolean isSubs, String url) {
        super(isSubs, url);
    }

    public static final class NotificationTypeAdapter extends TypeAdapter<PackageDetail.Notification> {

        private final Gson gson;
        /**
         * The delegates start null and are filled by whichever of read or write needs them first.
         * Each method copies the field into a local and checks it before use, so it keeps using
         * the instance it checked. Two threads racing here only ask Gson for the adapter twice.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanTypeAdapter;
        /**
         * These defaults are returned for a key that is absent or explicitly null in the input.
         * Both start null and change only through the chained setters below.
         */
        private Boolean defaultIsSubs = null;
        private String defaultUrl = null;

        public NotificationTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PackageDetail.Notification notification) throws IOException {
            // A null notification is written as a JSON null literal, not as an empty object.
            if (notification == null){
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("is_subs");
            // The key is written even when its value is missing, so a null isSubs produces
            // "is_subs": null instead of leaving the key out.
            if (notification.isSubs() == null) jsonWriter.nullValue();
            else {
                TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
                if (booleanTypeAdapter == null)
                    this.booleanTypeAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
                booleanTypeAdapter.write(jsonWriter, notification.isSubs());
            }
            jsonWriter.name("url");
            if (notification.Url() == null) jsonWriter.nullValue();
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                stringAdapter.write(jsonWriter, notification.Url());
            }
            jsonWriter.endObject();
        }

        @Override
        public PackageDetail.Notification read(JsonReader jsonReader) throws IOException {
            // This mirrors write: a JSON null where an object is expected reads back as a null
            // notification.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Boolean isSubs = defaultIsSubs;
            String url = defaultUrl;
            while (jsonReader.hasNext()) {
                String _objectName = jsonReader.nextName();
                // A null value for any key is consumed and ignored, so the field keeps its
                // default. For example, {"url":null} with defaultUrl set to "x" yields url "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_objectName){
                    case "is_subs" : {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanTypeAdapter;
                        if (booleanTypeAdapter == null)
                            this.booleanTypeAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
                        isSubs = booleanTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "url" : {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        url = stringAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key is skipped together with its whole value, nested or not, so
                    // extra fields in the input do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new SubscriptionLink(
                isSubs,
                url);
        }

        /**
         * Both setters return this so they can be chained. They affect only later read calls and
         * have no effect on write.
         */
        public NotificationTypeAdapter setDefaultIsSubs(Boolean defaultIsSubs) {
            this.defaultIsSubs = defaultIsSubs;
            return this;
        }

        public NotificationTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }
    }
}
