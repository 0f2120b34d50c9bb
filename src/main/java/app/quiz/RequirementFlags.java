/*
 * Converts Quiz.Lock values to and from a JSON object with two boolean members, "sub_required" and
 * "login_required", through a Gson TypeAdapter, and defines RequirementFlags as a LockSettingsBase
 * holding those two flags. For a non-null lock, writing emits both keys. Reading starts from
 * configurable defaults, overrides them with any non-null matching members and returns an
 * AccessRequirement. The Boolean adapter is fetched from Gson lazily and reused by reads and
 * writes of the same adapter instance.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class RequirementFlags extends LockSettingsBase {
    RequirementFlags(boolean subRequired, boolean loginRequired) {
        super(subRequired, loginRequired);
    }

    public static final class RequirementFlagsTypeAdapter extends TypeAdapter<Quiz.Lock> {

        private final Gson gson;
        /**
         * Filled on first use. Each method copies it into a local, fetches it from Gson if it is
         * still null, and stores it back.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * The values read uses when a key is absent or JSON null; both start false.
         */
        private boolean defaultSubRequired = false;
        private boolean defaultLoginRequired = false;

        public RequirementFlagsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Quiz.Lock object) throws IOException {
            // A null lock becomes JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("sub_required");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, object.subRequired());
            jsonWriter.name("login_required");
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                booleanAdapter2 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter2;
            }
            booleanAdapter2.write(jsonWriter, object.loginRequired());
            jsonWriter.endObject();
        }

        /**
         * Returns this so both defaults can be set in one chain. read picks up the current
         * defaults on each call, so set them before reading.
         */
        public RequirementFlagsTypeAdapter setDefaultSubRequired(boolean defaultValue) {
            this.defaultSubRequired = defaultValue;
            return this;
        }

        public RequirementFlagsTypeAdapter setDefaultLoginRequired(boolean defaultValue) {
            this.defaultLoginRequired = defaultValue;
            return this;
        }

        @Override
        public Quiz.Lock read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null lock rather than an
            // AccessRequirement.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean subRequired = this.defaultSubRequired;
            boolean loginRequired = this.defaultLoginRequired;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A member whose value is JSON null is consumed and leaves the default in place.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // c starts at a value no case handles. The hash test is only a quick filter
                    // and equals confirms the name, so only an exact "sub_required" selects case 0
                    // and "login_required" case 1; any other key's value is skipped.
                    char c = 65535;
                    int hashCode = name.hashCode();
                    if (hashCode != -1003703371) {
                        if (hashCode == -211376450 && name.equals("sub_required")) {
                            c = 0;
                        }
                    } else if (name.equals("login_required")) {
                        c = 1;
                    }
                    switch (c) {
                        case 0:
                            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            subRequired = booleanAdapter.read(jsonReader).booleanValue();
                            break;
                        case 1:
                            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
                            if (booleanAdapter2 == null) {
                                booleanAdapter2 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter2;
                            }
                            loginRequired = booleanAdapter2.read(jsonReader).booleanValue();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            return new AccessRequirement(subRequired, loginRequired);
        }
    }

}
