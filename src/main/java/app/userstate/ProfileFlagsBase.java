/*
 * Gson TypeAdapter that maps UserStats.ProfileState to and from a JSON object keyed has_pic,
 * has_name, has_phone and has_email. write always emits all four keys with their boolean values.
 * read starts each flag from a configurable default, which is false unless a setter changed it,
 * then overwrites it from matching keys, ignores null values and unknown keys, and returns a
 * ProfileCompleteness. Both directions share one Boolean adapter, fetched from the owning Gson on
 * first use and cached.
 */
package app.userstate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ProfileFlagsBase extends ProfileFlagsValue {
    ProfileFlagsBase(boolean hasPic, boolean hasName,
                     boolean hasPhone, boolean hasEmail) {
        super(hasPic, hasName, hasPhone, hasEmail);
    }


    public static final class ProfileFlagsTypeAdapter extends TypeAdapter<UserStats.ProfileState> {
        private final Gson gson;
        /**
         * Filled lazily on the first write or read; it is volatile so an adapter cached by one
         * thread is visible to others.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * The defaults apply to any flag whose key is missing from the JSON or carries a null
         * value.
         */
        private boolean defaultHasPic = false;
        private boolean defaultHasName = false;
        private boolean defaultHasPhone = false;
        private boolean defaultHasEmail = false;

        public ProfileFlagsTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserStats.ProfileState object) throws IOException {
            // A null state is written as a JSON null, not as an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("has_pic");
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            // Each primitive flag is boxed for the adapter, so every key gets true or false and
            // never null.
            booleanTypeAdapter.write(jsonWriter, object.hasPic());
            jsonWriter.name("has_name");
            TypeAdapter<Boolean> booleanTypeAdapter1 = this.booleanAdapter;
            if (booleanTypeAdapter1 == null) {
                booleanTypeAdapter1 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter1;
            }
            booleanTypeAdapter1.write(jsonWriter, object.hasName());
            jsonWriter.name("has_phone");
            TypeAdapter<Boolean> booleanTypeAdapter2 = this.booleanAdapter;
            if (booleanTypeAdapter2 == null) {
                booleanTypeAdapter2 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter2;
            }
            booleanTypeAdapter2.write(jsonWriter, object.hasPhone());
            jsonWriter.name("has_email");
            TypeAdapter<Boolean> booleanTypeAdapter3 = this.booleanAdapter;
            if (booleanTypeAdapter3 == null) {
                booleanTypeAdapter3 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter3;
            }
            booleanTypeAdapter3.write(jsonWriter, object.hasEmail());
            jsonWriter.endObject();
        }

        @Override
        public UserStats.ProfileState read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean _hasPic = defaultHasPic;
            boolean _hasName = defaultHasName;
            boolean _hasPhone = defaultHasPhone;
            boolean _hasEmail = defaultHasEmail;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so the default stays; {"has_pic": null}
                // gives hasPic false unless setDefaultHasPic(true) was called.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "has_pic": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        // Unboxing never meets null here, because null tokens were already skipped
                        // above.
                        _hasPic = booleanTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "has_name": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        _hasName = booleanTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "has_phone": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        _hasPhone = booleanTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "has_email": {
                        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanTypeAdapter;
                        }
                        _hasEmail = booleanTypeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key has its whole value skipped, so the reader stays
                        // positioned on the next name.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Always builds a ProfileCompleteness, whatever ProfileState subtype was written.
            return new ProfileCompleteness(_hasPic, _hasName, _hasPhone, _hasEmail);
        }

        /**
         * The setters return the adapter so they can be chained; they affect only later read
         * calls.
         */
        public ProfileFlagsTypeAdapter setDefaultHasPic(boolean hasPic) {
            this.defaultHasPic = hasPic;
            return this;
        }

        public ProfileFlagsTypeAdapter setDefaultHasName(boolean hasName) {
            this.defaultHasName = hasName;
            return this;
        }

        public ProfileFlagsTypeAdapter setDefaultHasPhone(boolean hasPhone) {
            this.defaultHasPhone = hasPhone;
            return this;
        }

        public ProfileFlagsTypeAdapter setDefaultHasEmail(boolean hasEmail) {
            this.defaultHasEmail = hasEmail;
            return this;
        }
    }
}
