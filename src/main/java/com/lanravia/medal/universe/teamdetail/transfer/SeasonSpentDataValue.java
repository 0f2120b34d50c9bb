/*
 * Gson TypeAdapter that writes and reads a PositionStats as a JSON object with players_count and
 * total_spent keys. Writing always emits both keys, as JSON null when a value is null. Reading
 * starts each field from a configurable default, overwrites it with any non-null JSON value, skips
 * other keys, and builds a ParcelablePlayersSpent. The Integer and String delegate adapters are
 * fetched lazily from the shared Gson and cached in volatile fields.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class SeasonSpentDataValue extends SeasonSpentData {
    SeasonSpentDataValue(Integer playersCount,
                                String totalSpent) {
        super(playersCount, totalSpent);
    }

    public static final class SeasonSpentDataTypeAdapter extends TypeAdapter<TransferSummary.PositionStats> {

        private final Gson gson;
        /**
         * Null until first use. After the first getAdapter call the adapter is cached, and write
         * and read share it.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Used for a key that is missing or explicitly null in the JSON. Both stay null unless
         * their setters are called before read.
         */
        private Integer defaultPlayersCount = null;
        private String defaultTotalSpent = null;

        public SeasonSpentDataTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter out, TransferSummary.PositionStats object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("players_count");
            if (object.playersCount() == null) {
                out.nullValue();
            } else {
                // The volatile field is copied to a local, so the null check and the write use the
                // same reference.
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                }
                integerAdapter.write(out, object.playersCount());
            }
            out.name("total_spent");
            if (object.totalSpent() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, object.totalSpent());
            }
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public TransferSummary.PositionStats read(JsonReader in) throws IOException {
            // A top-level JSON null returns null instead of an object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Integer players_count = this.defaultPlayersCount;
            String total_spent = this.defaultTotalSpent;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed and ignored, so the field keeps its default. For
                // example, {"players_count":null} leaves players_count at defaultPlayersCount.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each hash case is confirmed with equals, so a different name that shares the
                // hash falls through to skipValue.
                switch (_name.hashCode()) {
                    case -1508317118:
                        if (_name.equals("players_count")) {
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                            }
                            players_count = integerAdapter.read(in);
                            continue;
                        }
                        break;
                    case -392971085:
                        if (_name.equals("total_spent")) {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            total_spent = stringAdapter.read(in);
                            continue;
                        }
                        break;
                }
                // An unknown key such as {"season":1} has its whole value skipped, which leaves
                // the reader positioned on the next name.
                in.skipValue();
            }
            in.endObject();
            return new ParcelablePlayersSpent(players_count, total_spent);
        }

        /**
         * Returns this so defaults can be chained. A change affects only later read calls.
         */
        public SeasonSpentDataTypeAdapter setDefaultPlayersCount(Integer object) {
            this.defaultPlayersCount = object;
            return this;
        }


        public SeasonSpentDataTypeAdapter setDefaultTotalSpent(String object) {
            this.defaultTotalSpent = object;
            return this;
        }

    }


}
