/*
 * Converts grid positions to and from a JSON object with the integer keys "row" and "column".
 * Reading starts from configurable default values and overwrites them with whichever of those keys
 * are present and non-null. It skips any other key and builds a ParcelableGridCell. A JSON null
 * maps to a null position in both directions. The Integer adapter is fetched from the supplied
 * Gson on first use and then cached for both reading and writing.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class GridPositionBase extends LineupPosition {

    GridPositionBase(int row, int column) {
        super(row, column);
    }

    /**
     * Set the defaults with the chained setters before reading; a setter affects only the reads
     * made after it runs.
     */
    public static final class GridPositionTypeAdapter extends TypeAdapter<GridPosition> {

        private final Gson gson;
        /**
         * Filled lazily from gson.getAdapter(Integer.class) and shared by write and read; it is
         * volatile so an adapter cached by one thread is seen by others, and concurrent first uses
         * may each look it up before one is stored.
         */
        private volatile TypeAdapter<Integer> intAdapter;

        /**
         * Used when the input lacks a key or gives it as null; e.g. {"row":3} yields row 3 and
         * column defaultColumn.
         */
        private int defaultRow = 0;
        private int defaultColumn = 0;

        public GridPositionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public GridPositionTypeAdapter setDefaultRow(int defaultRow) {
            this.defaultRow = defaultRow;
            return this;
        }

        public GridPositionTypeAdapter setDefaultColumn(int defaultColumn) {
            this.defaultColumn = defaultColumn;
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, GridPosition object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("row");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            // row() and column() are boxed to Integer and written in a fixed order, so a non-null
            // position becomes {"row":r,"column":c}.
            intAdapter.write(jsonWriter, object.row());
            jsonWriter.name("column");
            intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(jsonWriter, object.column());
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public GridPosition read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int row = defaultRow;
            int column = defaultColumn;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so the field keeps its default and no null
                // Integer reaches the int locals.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "row": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }
                        row = intAdapter.read(jsonReader);
                        continue;
                    }
                    case "column": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }
                        column = intAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, nested objects or arrays included, so they
                    // do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new ParcelableGridCell(row, column);
        }

    }

}
