/*
 * Holds the Gson adapter that turns a Substitution into JSON and back. Writing emits the keys
 * "in", "out", "min" and "incidents", with JSON null for absent values. Reading starts every field
 * from a configurable default and overwrites it for each non-null key it recognises. Nested values
 * go through adapters fetched from the shared Gson instance on first use and then cached on the
 * adapter.
 */
package app.lineup;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class SubParticipantIncidentsBase extends SubParticipantIncidentsValue {

    SubParticipantIncidentsBase(Player2 inPlayer, Player2 outPlayer, String minute, List<String> incidents) {
        super(inPlayer, outPlayer, minute, incidents);
    }

    /**
     * Adapter for Substitution, with defaults set through chained setters before use. Because read
     * builds a SubParticipantIncidents, any player or minute still null after reading makes
     * construction throw NullPointerException.
     */
    public static final class SubParticipantIncidentsTypeAdapter extends TypeAdapter<Substitution> {

        private final Gson gson;
        /**
         * These are fetched lazily from gson and cached. They are volatile so a cached adapter is
         * seen by other threads, and a race only repeats the lookup.
         */
        private volatile TypeAdapter<Player2> playerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<String>> listString_adapter;
        /**
         * These defaults are used for keys that are missing or JSON null when reading. Writing
         * ignores them.
         */
        private Player2 defaultInPlayer = null;
        private Player2 defaultOutPlayer = null;
        private String defaultMinute = null;
        private List<String> defaultIncidents = null;

        /**
         * Each setter returns this, so calls can be chained. For example, new
         * SubParticipantIncidentsTypeAdapter(gson).setDefaultMinute("0") lets JSON without "min"
         * still build a value.
         */
        public SubParticipantIncidentsTypeAdapter setDefaultInPlayer(Player2 defaultInPlayer){
            this.defaultInPlayer = defaultInPlayer;
            return this;
        }

        public SubParticipantIncidentsTypeAdapter setDefaultOutPlayer(Player2 defaultOutPlayer){
            this.defaultOutPlayer = defaultOutPlayer;
            return this;
        }

        public SubParticipantIncidentsTypeAdapter setDefaultMinute(String defaultMinute){
            this.defaultMinute = defaultMinute;
            return this;
        }

        public SubParticipantIncidentsTypeAdapter setDefaultIncidents(List<String> defaultIncidents){
            this.defaultIncidents = defaultIncidents;
            return this;
        }

        public SubParticipantIncidentsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked" )
        @Override
        public void write(JsonWriter jsonWriter, Substitution object) throws IOException {
            // A null Substitution becomes a bare JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("in");
            // Each key is always written. A null field becomes JSON null, and a non-null field
            // goes through its delegate adapter.
            if (object.inPlayer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Player2> playerAdapter = this.playerAdapter;
                if (playerAdapter == null) {
                    this.playerAdapter = playerAdapter = gson.getAdapter(Player2.class);
                }
                playerAdapter.write(jsonWriter, object.inPlayer());
            }
            jsonWriter.name("out");
            if (object.outPlayer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Player2> playerAdapter = this.playerAdapter;
                if (playerAdapter == null) {
                    this.playerAdapter = playerAdapter = gson.getAdapter(Player2.class);
                }
                playerAdapter.write(jsonWriter, object.outPlayer());
            }
            jsonWriter.name("min");
            if (object.minute() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.minute());
            }
            jsonWriter.name("incidents");
            if (object.incidents() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> listString_adapter = this.listString_adapter;
                if (listString_adapter == null) {
                    // The parameterized token makes gson return a List<String> adapter. The raw
                    // cast is what the unchecked suppression above covers.
                    this.listString_adapter = listString_adapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                }
                listString_adapter.write(jsonWriter, object.incidents());
            }
            jsonWriter.endObject();
        }

        @Override
        public Substitution read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object reads as null after consuming the token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Player2 inPlayer = defaultInPlayer;
            Player2 outPlayer = defaultOutPlayer;
            String minute = defaultMinute;
            List<String> incidents = defaultIncidents;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and skipped, so the field keeps its default. For
                // example, {"min":null} leaves minute as defaultMinute.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name){
                    case "in":{
                        TypeAdapter<Player2> playerAdapter = this.playerAdapter;
                        if (playerAdapter == null) {
                            this.playerAdapter = playerAdapter = gson.getAdapter(Player2.class);
                        }
                        inPlayer = playerAdapter.read(jsonReader);
                        break;
                    }
                    case "out":{
                        TypeAdapter<Player2> playerAdapter = this.playerAdapter;
                        if (playerAdapter == null) {
                            this.playerAdapter = playerAdapter = gson.getAdapter(Player2.class);
                        }
                        outPlayer = playerAdapter.read(jsonReader);
                        break;
                    }
                    case "min":{
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        minute = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "incidents":{
                        TypeAdapter<List<String>> listString_adapter = this.listString_adapter;
                        if (listString_adapter == null) {
                            this.listString_adapter = listString_adapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                        }
                        incidents = listString_adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped with their whole value, nested or not. For example,
                    // "extra":{"a":1} is skipped and reading continues with the next key.
                    default:{
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new SubParticipantIncidents(inPlayer, outPlayer, minute, incidents);
        }
    }
}
