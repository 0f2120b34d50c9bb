/*
 * Converts OperatorGroup to and from JSON through a Gson TypeAdapter. It writes the short keys os,
 * cc and sp, and reads either those or the long forms operators, country_code and should_specify.
 * The adapters for the list, the string and the boolean are fetched from the given Gson on first
 * use and kept in volatile fields, shared by write and read. Keys that are absent or null fall
 * back to configurable defaults, and each read builds a ParcelableOperatorGroup.
 */
package com.lanravia.universe.register_sms.coffin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds nothing to AbstractOperatorGroup except a home for the nested adapter; the constructor only
 * passes its arguments up.
 */
abstract class OperatorGroupBase extends AbstractOperatorGroup {
    OperatorGroupBase(List<Operator> operators, String countryCode, boolean shouldSpecify) {
        super(operators, countryCode, shouldSpecify);
    }

    public static final class OperatorGroupTypeAdapter extends TypeAdapter<OperatorGroup> {

        private final Gson gson;
        /**
         * Each delegate is filled lazily by whichever of read or write needs it first. Both
         * methods copy the field into a local, look the adapter up only if it is still null, then
         * store it. Two threads on first use may both look it up; either stored result is used
         * from then on.
         */
        private volatile TypeAdapter<List<Operator>> operatorsAdapter;
        private volatile TypeAdapter<String> countryCodeAdapter;
        private volatile TypeAdapter<Boolean> shouldSpecifyAdapter;
        /**
         * These stand in for keys missing from the JSON. The list and code defaults start as null,
         * so a read that lacks os and cc with no default set ends in the NullPointerException that
         * AbstractOperatorGroup's constructor throws.
         */
        private List<Operator> defaultOperators = null;
        private String defaultCountryCode = null;
        private boolean defaultShouldSpecify = false;

        public OperatorGroupTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, OperatorGroup object) throws IOException {
            // A null group is written as a JSON null literal, matching what read turns back into
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("os");
            if (object.operators() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Operator>> operatorsAdapter = this.operatorsAdapter;
                if (operatorsAdapter == null) {
                    // TypeToken.getParameterized builds the List<Operator> type at runtime, so
                    // Gson serializes each element as an Operator; the cast is unchecked.
                    operatorsAdapter = (TypeAdapter<List<Operator>>) gson.getAdapter(TypeToken.getParameterized(List.class, Operator.class));
                    this.operatorsAdapter = operatorsAdapter;
                }
                operatorsAdapter.write(jsonWriter, object.operators());
            }
            jsonWriter.name("cc");
            if (object.countryCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> countryCodeAdapter = this.countryCodeAdapter;
                if (countryCodeAdapter == null) {
                    countryCodeAdapter = gson.getAdapter(String.class);
                    this.countryCodeAdapter = countryCodeAdapter;
                }
                countryCodeAdapter.write(jsonWriter, object.countryCode());
            }
            jsonWriter.name("sp");
            TypeAdapter<Boolean> shouldSpecifyAdapter = this.shouldSpecifyAdapter;
            if (shouldSpecifyAdapter == null) {
                shouldSpecifyAdapter = gson.getAdapter(Boolean.class);
                this.shouldSpecifyAdapter = shouldSpecifyAdapter;
            }
            // The primitive flag is boxed for the Boolean adapter. A written object looks like
            // {"os":[...],"cc":"...","sp":false}.
            shouldSpecifyAdapter.write(jsonWriter, object.shouldSpecify());
            jsonWriter.endObject();
        }

        @Override
        public OperatorGroup read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object consumes the token and yields null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each read starts from the current defaults. Only keys present with a non-null value
            // overwrite them.
            List<Operator> operators = defaultOperators;
            String countryCode = defaultCountryCode;
            boolean shouldSpecify = defaultShouldSpecify;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value for any key is consumed and ignored, so the default stays. This
                // also keeps the Boolean adapter from returning null, which would fail when
                // unboxed into shouldSpecify.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Short and long names feed the same variable. If a document has both, the one
                // that comes later wins.
                switch (_name) {
                    case "os":
                    case "operators": {
                        TypeAdapter<List<Operator>> operatorsAdapter = this.operatorsAdapter;
                        if (operatorsAdapter == null) {
                            operatorsAdapter = (TypeAdapter<List<Operator>>) gson.getAdapter(TypeToken.getParameterized(List.class, Operator.class));
                            this.operatorsAdapter = operatorsAdapter;
                        }
                        operators = operatorsAdapter.read(jsonReader);
                        continue;
                    }
                    case "cc":
                    case "country_code": {
                        TypeAdapter<String> countryCodeAdapter = this.countryCodeAdapter;
                        if (countryCodeAdapter == null) {
                            countryCodeAdapter = gson.getAdapter(String.class);
                            this.countryCodeAdapter = countryCodeAdapter;
                        }
                        countryCode = countryCodeAdapter.read(jsonReader);
                        continue;
                    }
                    case "sp":
                    case "should_specify": {
                        TypeAdapter<Boolean> shouldSpecifyAdapter = this.shouldSpecifyAdapter;
                        if (shouldSpecifyAdapter == null) {
                            shouldSpecifyAdapter = gson.getAdapter(Boolean.class);
                            this.shouldSpecifyAdapter = shouldSpecifyAdapter;
                        }
                        shouldSpecify = shouldSpecifyAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped with their whole value, nested objects and arrays
                    // included, so extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            jsonReader.endObject();
            // Any operators or countryCode still null here make the constructor throw
            // NullPointerException, so a group can't be built without them.
            return new ParcelableOperatorGroup(
                    operators,
                    countryCode,
                    shouldSpecify);
        }

        /**
         * Setters return the adapter for chaining. A default affects only reads that happen after
         * it is set.
         */
        public OperatorGroupTypeAdapter setDefaultOperators(List<Operator> defaultOperators) {
            this.defaultOperators = defaultOperators;
            return this;
        }

        public OperatorGroupTypeAdapter setDefaultCountryCode(String defaultCountryCode) {
            this.defaultCountryCode = defaultCountryCode;
            return this;
        }

        public OperatorGroupTypeAdapter setDefaultShouldSpecify(boolean defaultShouldSpecify) {
            this.defaultShouldSpecify = defaultShouldSpecify;
            return this;
        }

    }

}
