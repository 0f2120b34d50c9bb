/*
 * Gson type adapter that writes a Lock as a two-field JSON object and reads such an object back
 * into a PackageStatus. Sub-adapters for Boolean and String are fetched from the shared Gson
 * lazily and cached in volatile fields. Reading starts from configurable defaults, and any field
 * that is present and non-null overrides them.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class RewardPackageStatusType extends LockValue {

    RewardPackageStatusType(boolean status, String type) {
        super(status, type);
    }

    public static final class RewardPackageStatusTypeAdapter extends TypeAdapter<Lock> {

        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private final Gson gson;
        /**
         * Values used for any field that is absent or null in the JSON; set through the fluent
         * setters below.
         */
        private boolean defaultStatus = false;
        private String defaultType = null;

        public RewardPackageStatusTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Lock object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            // Fetched once from Gson and cached; each thread works from its local copy, so a race
            // between threads at worst repeats the lookup.
            TypeAdapter<Boolean> tmpAdapter = this.booleanAdapter;
            if (tmpAdapter == null) {
                tmpAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = tmpAdapter;
            }
            tmpAdapter.write(jsonWriter, object.status());
            jsonWriter.name("type");
            // A null type is written as an explicit JSON null rather than left out, so the type
            // key always appears.
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter2 = this.stringAdapter;
                if (tmpAdapter2 == null) {
                    tmpAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = tmpAdapter2;
                }
                tmpAdapter2.write(jsonWriter, object.type());
            }
            jsonWriter.endObject();
        }

        @Override
        public Lock read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Local copies let each read start from the configured defaults without changing them.
            boolean defaultStatus = this.defaultStatus;
            String defaultType = this.defaultType;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and skipped, so that field keeps its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The case constants are the String hash codes of the two keys. The equals
                    // check sends other names with the same hash on to default. Any unknown key,
                    // for example "owner", ends up as the marker name and its value is skipped.
                    switch (name.hashCode()) {
                        case -892481550:
                            if (name.equals("status")) {
                                name = "status";
                                break;
                            }
                        case 3575610:
                            if (name.equals("type")) {
                                name = "type";
                                break;
                            }
                        default:
                            name = "defaultStatus";
                            break;
                    }
                    // Identity comparison works here because the switch has just reassigned name
                    // to the same string literals, which Java interns.
                    if (name == "status") {
                        TypeAdapter<Boolean> tmpAdapter = this.booleanAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = tmpAdapter;
                        }
                        defaultStatus = tmpAdapter.read(jsonReader);
                    } else if (name == "type") {
                        TypeAdapter<String> tmpAdapter2 = this.stringAdapter;
                        if (tmpAdapter2 == null) {
                            tmpAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = tmpAdapter2;
                        }
                        defaultType = tmpAdapter2.read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Missing keys leave the defaults, so {} yields a PackageStatus with status false and
            // a null type unless the setters changed them.
            return new PackageStatus(defaultStatus, defaultType);
        }

        /**
         * Returns this so both default setters can be chained.
         */
        public RewardPackageStatusTypeAdapter setDefaultStatus(boolean defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public RewardPackageStatusTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }
    }
}
