/*
 * Converts suspension records to and from JSON objects of seven fields through a nested Gson
 * TypeAdapter. Write emits all seven keys in a fixed order, with explicit nulls for missing
 * values. Read begins from configurable defaults, fills in any present non-null keys and always
 * builds a SuspensionImpl. The String and Long delegate adapters are fetched from Gson on first
 * use and cached in volatile fields shared by both directions. The enclosing abstract class only
 * forwards its constructor arguments to its superclass.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no fields or logic; its constructor passes all seven values straight through.
 */
abstract class SuspensionValue extends SuspensionBase {


    SuspensionValue(String season, Long startDate, Long endDate, String type, String typeValueCount, String description, String reason) {
        super(season, startDate, endDate, type, typeValueCount, description, reason);
    }

    /**
     * Write accepts any Suspension, but read always produces a SuspensionImpl.
     */
    public static final class SuspensionTypeAdapter extends TypeAdapter<Suspension> {
        private final Gson gson;

        /**
         * typeAdapter holds the String adapter shared by all five string fields, and
         * longTypeAdapter holds the Long adapter shared by both dates. If threads race to fill
         * them, each looks the adapter up and the last store wins.
         */
        private volatile TypeAdapter<String> typeAdapter;
        private volatile TypeAdapter<Long> longTypeAdapter;

        /**
         * Values that read keeps for keys that are missing or explicitly null. The chained setters
         * only affect reads begun after the call.
         */
        private String defaultSeason = null;
        private Long defaultStartDate = null;
        private Long defaultEndDate = null;
        private String defaultType = null;
        private String defaultTypeValueCount = null;
        private String defaultDescription = null;
        private String defaultReason = null;

        public SuspensionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public SuspensionTypeAdapter setDefaultSeason(String defaultSeason) {
            this.defaultSeason = defaultSeason;
            return this;
        }

        public SuspensionTypeAdapter setDefaultStartDate(Long defaultStartDate) {
            this.defaultStartDate = defaultStartDate;
            return this;
        }

        public SuspensionTypeAdapter setDefaultEndDate(Long defaultEndDate) {
            this.defaultEndDate = defaultEndDate;
            return this;
        }

        public SuspensionTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public SuspensionTypeAdapter setDefaultTypeValueCount(String defaultTypeValueCount) {
            this.defaultTypeValueCount = defaultTypeValueCount;
            return this;
        }

        public SuspensionTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public SuspensionTypeAdapter setDefaultReason(String defaultReason) {
            this.defaultReason = defaultReason;
            return this;
        }

        @Override
        public void write(JsonWriter writer, Suspension value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // season
            writer.name("season");
            if (value.season() == null)
                writer.nullValue();
            else {
                TypeAdapter<String> adapter = typeAdapter;
                if (adapter == null) {
                    // The chained assignment caches the looked-up adapter in the volatile field
                    // and uses the same reference right away.
                    typeAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(writer, value.season());
            }
            // startDate
            writer.name("start_date");
            if (value.startDate() == null)
                writer.nullValue();
            else {
                TypeAdapter<Long> adapter = longTypeAdapter;
                if (adapter == null) {
                    longTypeAdapter = adapter = gson.getAdapter(Long.class);
                }
                adapter.write(writer, value.startDate());
            }
            // endDate
            writer.name("end_date");
            if (value.endDate() == null)
                writer.nullValue();
            else {
                TypeAdapter<Long> adapter = longTypeAdapter;
                if (adapter == null) {
                    longTypeAdapter = adapter = gson.getAdapter(Long.class);
                }
                adapter.write(writer, value.endDate());
            }
            // type
            writer.name("type");
            if (value.type() == null)
                writer.nullValue();
            else {
                TypeAdapter<String> adapter = typeAdapter;
                if (adapter == null) {
                    typeAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(writer, value.type());
            }
            // typeValueCount
            writer.name("type_value_count");
            if (value.typeValueCount() == null)
                writer.nullValue();
            else {
                TypeAdapter<String> adapter = typeAdapter;
                if (adapter == null) {
                    typeAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(writer, value.typeValueCount());
            }
            // description
            writer.name("description");
            if (value.description() == null)
                writer.nullValue();
            else {
                TypeAdapter<String> adapter = typeAdapter;
                if (adapter == null) {
                    typeAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(writer, value.description());
            }
            // reason
            writer.name("suspension_reason");
            if (value.reason() == null)
                writer.nullValue();
            else {
                TypeAdapter<String> adapter = typeAdapter;
                if (adapter == null) {
                    typeAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(writer, value.reason());
            }
            writer.endObject();
        }

        @Override
        public Suspension read(JsonReader reader) throws IOException {
            // A JSON null in place of the object gives a null result.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Locals start from the defaults, so absent keys keep them.
            String tmpSeason = defaultSeason;
            Long tmpStartDate = defaultStartDate;
            Long tmpEndDate = defaultEndDate;
            String tmpType = defaultType;
            String tmpTypeValueCount = defaultTypeValueCount;
            String tmpDescription = defaultDescription;
            String tmpReason = defaultReason;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // An explicit null is skipped like a missing key. So a null field written by write
                // and read back returns the default instead; with defaultType "ban", a written
                // "type":null reads back as "ban".
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Keys may appear in any order; if one repeats, the last value wins.
                switch (_name) {
                    case "season": {
                        TypeAdapter<String> adapter = typeAdapter;
                        if (adapter == null) {
                            typeAdapter = adapter = gson.getAdapter(String.class);
                        }
                        tmpSeason = adapter.read(reader);
                        break;
                    }
                    case "start_date": {
                        TypeAdapter<Long> adapter = longTypeAdapter;
                        if (adapter == null) {
                            longTypeAdapter = adapter = gson.getAdapter(Long.class);
                        }
                        tmpStartDate = adapter.read(reader);
                        break;
                    }
                    case "end_date": {
                        TypeAdapter<Long> adapter = longTypeAdapter;
                        if (adapter == null) {
                            longTypeAdapter = adapter = gson.getAdapter(Long.class);
                        }
                        tmpEndDate = adapter.read(reader);
                        break;
                    }
                    case "type": {
                        TypeAdapter<String> adapter = typeAdapter;
                        if (adapter == null) {
                            typeAdapter = adapter = gson.getAdapter(String.class);
                        }
                        tmpType = adapter.read(reader);
                        break;
                    }
                    case "type_value_count": {
                        TypeAdapter<String> adapter = typeAdapter;
                        if (adapter == null) {
                            typeAdapter = adapter = gson.getAdapter(String.class);
                        }
                        tmpTypeValueCount = adapter.read(reader);
                        break;
                    }
                    case "description": {
                        TypeAdapter<String> adapter = typeAdapter;
                        if (adapter == null) {
                            typeAdapter = adapter = gson.getAdapter(String.class);
                        }
                        tmpDescription = adapter.read(reader);
                        break;
                    }
                    // This key must match the name write uses, or reason would be lost on a round
                    // trip.
                    case "suspension_reason": {
                        TypeAdapter<String> adapter = typeAdapter;
                        if (adapter == null) {
                            typeAdapter = adapter = gson.getAdapter(String.class);
                        }
                        tmpReason = adapter.read(reader);
                        break;
                    }
                    // Unrecognized keys are skipped whole, nested values included, so extra server
                    // fields are ignored.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Values reach the constructor unchecked, so nulls and inverted date ranges are passed
            // through unchanged.
            return new SuspensionImpl(tmpSeason, tmpStartDate, tmpEndDate, tmpType, tmpTypeValueCount, tmpDescription, tmpReason);
        }


    }
}
