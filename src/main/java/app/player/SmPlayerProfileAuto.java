/*
 * Gson TypeAdapter for SmPlayerProfile, nested in an abstract subclass that only forwards its two
 * fields to the value base. write emits an object with sm_player and personal_profile keys and
 * writes JSON null for null fields. read walks the object's members, skips unknown keys and null
 * values, and builds a PlayerProfileParcel. Delegate adapters for PlayerItem and the KeyValueInfo
 * list come from the shared Gson on first use and are cached in volatile fields. Defaults set
 * through the setters fill in fields the input leaves out.
 */
package app.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.model3.KeyValueInfo;
import app.model3.PlayerItem;

abstract class SmPlayerProfileAuto extends SmPlayerProfileValue {
    SmPlayerProfileAuto(
            PlayerItem smPlayer, 
            List<KeyValueInfo> personalProfile
            ) {
        super(
                smPlayer, 
                personalProfile
                );
    }

    public static final class SmPlayerProfileTypeAdapter extends TypeAdapter<SmPlayerProfile> {

        /**
         * These are the starting values for each read; a key that is missing or null in the JSON
         * leaves its field at this default.
         */
        private PlayerItem defaultSmPlayer = null;
        private List<KeyValueInfo> defaultPersonalProfiles = null;

        /**
         * Filled lazily and volatile, so a value stored by one thread is seen by the others; a
         * first use from several threads may look the adapter up more than once.
         */
        private volatile TypeAdapter<PlayerItem> smPlayerAdapter;
        private volatile TypeAdapter<List<KeyValueInfo>> personalProfilesAdapter;
        private final Gson gson;
        

        public SmPlayerProfileTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SmPlayerProfile object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            
            jsonWriter.name("sm_player");
            if (object.smPlayer() == null) {
                jsonWriter.nullValue();
            } else {
                // The cached field is read into a local once, so the null check and the write use
                // the same reference.
                TypeAdapter<PlayerItem> adapter = smPlayerAdapter;
                if (adapter == null) {
                    smPlayerAdapter = adapter = gson.getAdapter(PlayerItem.class);
                }
                adapter.write(jsonWriter, object.smPlayer());
            }
            jsonWriter.name("personal_profile");
            if (object.personalProfile() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<KeyValueInfo>> adapter = personalProfilesAdapter;
                if (adapter == null) {
                    // A class literal cannot carry a type argument, so the List<KeyValueInfo> type
                    // is built at runtime with TypeToken.getParameterized; the cast is unchecked.
                    personalProfilesAdapter = adapter = (TypeAdapter<List<KeyValueInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, KeyValueInfo.class));
                }
                adapter.write(jsonWriter, object.personalProfile());
            }
            jsonWriter.endObject();
        }

        @Override
        public SmPlayerProfile read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null profile instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            PlayerItem smPlayer = this.defaultSmPlayer;
            List<KeyValueInfo> personalProfile = this.defaultPersonalProfiles;
            
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // A member whose value is null is consumed and ignored, so the field keeps its
                // default or any value read earlier under the same name.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    
                    case "sm_player": {
                        TypeAdapter<PlayerItem> adapter = smPlayerAdapter;
                        if (adapter == null) {
                            smPlayerAdapter = adapter = gson.getAdapter(PlayerItem.class);
                        }
                        smPlayer = adapter.read(jsonReader);
                        continue;
                    }
                    
                    case "personal_profile": {
                        TypeAdapter<List<KeyValueInfo>> adapter = personalProfilesAdapter;
                        if (adapter == null) {
                            personalProfilesAdapter = adapter = (TypeAdapter<List<KeyValueInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, KeyValueInfo.class));
                        }
                        personalProfile = adapter.read(jsonReader);
                        continue;
                    }
                    
                    default: {
                        // skipValue consumes the whole value, including nested objects or arrays,
                        // so extra keys in the input do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Neither field is checked here, so either may be null when its key was absent and no
            // default was set.
            return new PlayerProfileParcel(
                    smPlayer, 
                    personalProfile
            );
        }
        
        /**
         * Returns this so that default setters can be chained after the constructor.
         */
        public SmPlayerProfileTypeAdapter setDefaultSmPlayer(PlayerItem smPlayer) {
            this.defaultSmPlayer = smPlayer;
            return this;
        }
        
        public SmPlayerProfileTypeAdapter setDefaultPersonalProfile(List<KeyValueInfo> personalProfile) {
            this.defaultPersonalProfiles = personalProfile;
            return this;
        }
        
    }
}
