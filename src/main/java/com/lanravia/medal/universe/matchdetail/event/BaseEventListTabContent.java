/*
 * Converts EventListTabContent to and from a JSON object with a "data" key holding a MatchEvent
 * list and a "url" key holding a string. The list and string adapters are looked up from the
 * supplied Gson instance on first use and cached. Reading starts from configurable default values,
 * overwrites them with any non-null keys it finds, and returns an EventListTabContentImpl.
 */
package com.lanravia.medal.universe.matchdetail.event;

import app.match.json.MatchEvent;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Sits between the value class and the Parcelable EventListTabContentImpl so that the JSON adapter
 * can be nested here; the constructor only forwards both fields.
 */
abstract class BaseEventListTabContent extends EventListTabContentValue {
    BaseEventListTabContent(List<MatchEvent> data, String contentUrl) {
        super(data, contentUrl);
    }

    static public final class JsonAdapter extends TypeAdapter<EventListTabContent> {
        private final Gson gson;
        /**
         * The adapters are filled lazily by read or write and are volatile so other threads see
         * the stored reference; two threads racing may both fetch one, and the last store wins.
         */
        private volatile TypeAdapter<List<MatchEvent>> listAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Start values for read, kept whenever a key is missing or its value is JSON null; both
         * are null unless the setters below are called.
         */
        private List<MatchEvent> defaultData = null;
        private String defaultContentUrl = null;

        public JsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, EventListTabContent object) throws IOException {
            // A null object becomes a JSON null, not an empty object.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("data");
            // A null list is still written as "data": null, so the output object always has both
            // keys.
            if (object.data() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<MatchEvent>> listTypeAdapter = this.listAdapter;
                if (listTypeAdapter == null) {
                    // getParameterized builds the List<MatchEvent> type at runtime; the cast is
                    // unchecked because getAdapter returns TypeAdapter<?>.
                    listTypeAdapter = (TypeAdapter<List<MatchEvent>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MatchEvent.class));
                    this.listAdapter = listTypeAdapter;
                }
                listTypeAdapter.write(writer, object.data());
            }
            writer.name("url");
            if (object.contentUrl() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(writer, object.contentUrl());
            }
            writer.endObject();
        }

        @Override
        public EventListTabContent read(JsonReader reader) throws IOException {
            // A JSON null input gives a null result, not an instance built from the defaults.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            List<MatchEvent> tmpData = defaultData;
            String tmpContentUrl = defaultContentUrl;
            while (reader.hasNext()) {
                String nextName = reader.nextName();
                // A null value leaves the temp at its default, e.g. {"url":null} with
                // defaultContentUrl set to a value still returns that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "data":
                        TypeAdapter<List<MatchEvent>> listTypeAdapter = this.listAdapter;
                        if (listTypeAdapter == null) {
                            listTypeAdapter = (TypeAdapter<List<MatchEvent>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MatchEvent.class));
                            this.listAdapter = listTypeAdapter;
                        }
                        tmpData = listTypeAdapter.read(reader);
                        break;
                    case "url":
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        tmpContentUrl = stringTypeAdapter.read(reader);
                        break;
                    default:
                        // Unknown keys are skipped so extra fields in the payload do not fail the
                        // parse; with duplicate known keys the last one wins.
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new EventListTabContentImpl(tmpData, tmpContentUrl);
        }

        /**
         * Both setters return this for chaining and only change what later read calls start from.
         */
        public JsonAdapter setDefaultData(List<MatchEvent> object) {
            this.defaultData = object;
            return this;
        }

        public JsonAdapter setDefaultContentUrl(String object) {
            this.defaultContentUrl = object;
            return this;
        }

    }
}
