/*
 * Turns a map of string keys to string values into JSON text with Gson, and parses such text back
 * into a map. Each call builds a new Gson.
 */
package com.lanravia.medal.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class MapConverter {

    public static Map<String, String> fromString(String value) {
        // The empty anonymous subclass keeps the full generic type Map<String, String> at runtime,
        // which Gson needs to know what to build.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }


    public static String fromArrayList(Map<String, String> list) {
        return new Gson().toJson(list);
    }


}
