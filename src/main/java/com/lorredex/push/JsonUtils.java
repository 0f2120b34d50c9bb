package com.lorredex.push;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON helpers of the push client's REST layer: a model's properties as the values a request
 * sends, and any value as the JSON it is written as.
 */
final class JsonUtils {

    private JsonUtils() {
    }

    static final class ModelProperties {

        private ModelProperties() {
        }

        /**
         * The model's values for a request body: a copy, leaving out null values unless
         * includeNulls, and the "id" unless includeId (the server takes the id from the path).
         */
        static Map<String, Object> getProperties(Map<String, ?> model, boolean includeNulls, boolean includeId) {
            Map<String, Object> properties = new HashMap<>();
            for (Map.Entry<String, ?> entry : model.entrySet()) {
                if (!includeId && "id".equals(entry.getKey())) continue;
                if (!includeNulls && entry.getValue() == null) continue;
                properties.put(entry.getKey(), entry.getValue());
            }
            return properties;
        }
    }

    static final class JsonWriter2 {

        private JsonWriter2() {
        }

        /**
         * The value as JSON (a JSONObject, JSONArray or plain value) whose String.valueOf is the
         * JSON text; see ScheduledItem.convertValue.
         */
        static Object toJson(Object value) throws JSONException {
            return ScheduledItem.convertValue(value);
        }
    }
}
