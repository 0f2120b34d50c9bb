package com.lorredex.push;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Conversions between the values the app hands to the push client (Bundles, maps, arrays) and the
 * JSON it sends and stores: user attributes, tracked events' data and intent extras.
 */
final class ScheduledItem {

    private ScheduledItem() {
    }

    /**
     * A value as JSON can hold it: nested Bundles and maps become JSONObjects, arrays and
     * collections JSONArrays, dates their time in milliseconds; numbers, booleans and strings stay
     * as they are, anything else becomes its string. Null becomes JSONObject.NULL.
     */
    static Object convertValue(Object value) throws JSONException {
        if (value == null) return JSONObject.NULL;
        if (value instanceof JSONObject || value instanceof JSONArray) return value;
        if (value instanceof Bundle) return bundleToJson((Bundle) value);
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), convertValue(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Object[] || value instanceof Collection || value.getClass().isArray()) {
            return toJsonValue(value);
        }
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Number || value instanceof Boolean || value instanceof String) return value;
        if (value instanceof Character) return value.toString();
        return value.toString();
    }

    /** An array or collection as a JSONArray of converted values; a single value as converted. */
    static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) array.put(convertValue(item));
            return array;
        }
        if (value != null && value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) array.put(convertValue(java.lang.reflect.Array.get(value, i)));
            return array;
        }
        return convertValue(value);
    }

    /** The Bundle's entries as a JSONObject; null for a null Bundle. */
    static JSONObject bundleToJson(Bundle bundle) {
        if (bundle == null) return null;
        JSONObject object = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                object.put(key, convertValue(bundle.get(key)));
            } catch (JSONException e) {
                PushLogger.e(AdpPushClient.TAG, "Cannot convert bundle value of " + key, e);
            }
        }
        return object;
    }

    /** The Bundle's entries as a map of JSON-ready values; null for a null Bundle or a bad value. */
    static Map<String, Object> bundleToMap(Bundle bundle) {
        if (bundle == null) return null;
        try {
            return jsonToMap(bundleToJson(bundle));
        } catch (JSONException e) {
            PushLogger.e(AdpPushClient.TAG, "Cannot convert bundle to map", e);
            return null;
        }
    }

    /** A JSONObject as nested HashMaps and ArrayLists; JSON null becomes null. */
    static HashMap<String, Object> jsonToMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) return jsonToMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
