/*
 * Converts Profile to and from JSON with a hand-written Gson TypeAdapter. write emits the eight
 * keys in a fixed order and sends a JSON null for each absent value. read walks whatever keys
 * arrive, starts every field from its configured default and builds a ProfileParcelable at the
 * end. The String, Long and UnsubscribeLink adapters are fetched lazily from the supplied Gson and
 * cached in volatile fields that both directions share. The setDefault methods should run before
 * the adapter is used for reading, since read copies the defaults once at its start.
 */
package app.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds nothing to ProfileValue except the nested adapter; its constructor only forwards the eight
 * values, in the same order, to the superclass.
 */
abstract class ProfileImpl extends ProfileValue {
    ProfileImpl(String userName, String avatarUrl, String avatarUploadUrl, String mobileNumber, String emailAddress, String genderCode, Long birthDate, UnsubscribeLink unsubscribeLink) {
        super(userName, avatarUrl, avatarUploadUrl, mobileNumber, emailAddress, genderCode, birthDate, unsubscribeLink);
    }


    public static final class ProfileTypeAdapter extends TypeAdapter<Profile> {
        /**
         * Source of the delegate adapters, consulted only while the matching cache field is still
         * null.
         */
        private final Gson gson;

        /**
         * Starting values for read: any key missing from the JSON, or present with a JSON null,
         * leaves the field at this default. All start as null until a setter changes them.
         */
        private String defaultName = null;
        private String defaultAvatar = null;
        private String defaultUpdateImageAvatar = null;
        private String defaultMobile = null;
        private String defaultEmail = null;
        private String defaultGender = null;
        private Long defaultDateOfBirth = null;
        private Profile.UnsubscribeLink defaultUnsubscribe = null;

        /**
         * Lazily filled caches; volatile makes an adapter stored by one thread visible to others,
         * and if two threads race, each just fetches and stores an adapter from Gson.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Profile.UnsubscribeLink> unsubscribeAdapter;

        public ProfileTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Profile object) throws IOException {
            // A null Profile becomes a bare JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each key is written before its value check, so a null field is sent as the key
            // followed by nullValue. Whether that pair appears in the output depends on the
            // writer's serializeNulls setting, since a JsonWriter with it off drops both.
            jsonWriter.name("name");
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the cache once into a local so the null check and the write use the same
                // reference. On the first string field the Gson adapter is fetched and stored for
                // every later string field and call.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("avatar");
            if (object.avatar() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.avatar());
            }
            jsonWriter.name("upload_avatar");
            if (object.updateImageAvatar() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.updateImageAvatar());
            }
            jsonWriter.name("mobile");
            if (object.mobile() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.mobile());
            }
            jsonWriter.name("email");
            if (object.email() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.email());
            }
            jsonWriter.name("gender");
            if (object.gender() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.gender());
            }
            jsonWriter.name("birth_date");
            if (object.dateOfBirth() == null) {
                jsonWriter.nullValue();
            } else {
                // birth_date is the only numeric field and uses its own Long cache, so it is
                // written as a JSON number through Gson's Long adapter.
                TypeAdapter<Long> longTypeAdapter = this.longAdapter;
                if (longTypeAdapter == null) {
                    longTypeAdapter = this.gson.getAdapter(Long.class);
                    this.longAdapter = longTypeAdapter;
                }
                longTypeAdapter.write(jsonWriter, object.dateOfBirth());
            }
            jsonWriter.name("unsubscribe");
            if (object.unsubscribe() == null) {
                jsonWriter.nullValue();
            } else {
                // The nested link is delegated to whatever adapter the Gson instance returns for
                // UnsubscribeLink, so its JSON shape is defined there.
                TypeAdapter<Profile.UnsubscribeLink> unsubscribeTypeAdapter = this.unsubscribeAdapter;
                if (unsubscribeTypeAdapter == null) {
                    unsubscribeTypeAdapter = this.gson.getAdapter(Profile.UnsubscribeLink.class);
                    this.unsubscribeAdapter = unsubscribeTypeAdapter;
                }
                unsubscribeTypeAdapter.write(jsonWriter, object.unsubscribe());
            }
            // Closes the object after all eight keys; the key order above is the order in which
            // they appear in the output.
            jsonWriter.endObject();
        }

        @Override public Profile read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null must be consumed with nextNull before returning, otherwise the
            // reader is left positioned on it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copies of the defaults; the loop overwrites only those whose key arrives with a
            // non-null value.
            String name = this.defaultName;
            String avatar = this.defaultAvatar;
            String updateImageAvatar = this.defaultUpdateImageAvatar;
            String mobile = this.defaultMobile;
            String email = this.defaultEmail;
            String gender = this.defaultGender;
            Long dateOfBirth = this.defaultDateOfBirth;
            Profile.UnsubscribeLink unsubscribe = this.defaultUnsubscribe;
            // Keys may arrive in any order and may repeat; for a repeated key the last non-null
            // value wins, so {"name":"A","name":"B"} yields name B.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so it never overwrites the default: with
                // defaultName set to X, {"name":null} still yields name X.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive on the JSON key, which must equal the
                // @SerializedName strings on Profile.
                switch (_name) {
                    case "name":
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        name = stringTypeAdapter.read(jsonReader);
                        break;
                    case "avatar":
                        TypeAdapter<String> stringTypeAdapter2 = this.stringAdapter;
                        if (stringTypeAdapter2 == null) {
                            stringTypeAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter2;
                        }
                        avatar = stringTypeAdapter2.read(jsonReader);
                        break;
                    case "upload_avatar":
                        TypeAdapter<String> stringTypeAdapter3 = this.stringAdapter;
                        if (stringTypeAdapter3 == null) {
                            stringTypeAdapter3 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter3;
                        }
                        updateImageAvatar = stringTypeAdapter3.read(jsonReader);
                        break;
                    case "mobile":
                        TypeAdapter<String> stringTypeAdapter4 = this.stringAdapter;
                        if (stringTypeAdapter4 == null) {
                            stringTypeAdapter4 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter4;
                        }
                        mobile = stringTypeAdapter4.read(jsonReader);
                        break;
                    case "email":
                        TypeAdapter<String> stringTypeAdapter5 = this.stringAdapter;
                        if (stringTypeAdapter5 == null) {
                            stringTypeAdapter5 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter5;
                        }
                        email = stringTypeAdapter5.read(jsonReader);
                        break;
                    case "gender":
                        TypeAdapter<String> stringTypeAdapter6 = this.stringAdapter;
                        if (stringTypeAdapter6 == null) {
                            stringTypeAdapter6 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter6;
                        }
                        gender = stringTypeAdapter6.read(jsonReader);
                        break;
                    // Gson's Long adapter throws JsonSyntaxException when the value is not a valid
                    // long, e.g. {"birth_date":"abc"}, which aborts reading the whole Profile.
                    case "birth_date":
                        TypeAdapter<Long> longTypeAdapter = this.longAdapter;
                        if (longTypeAdapter == null) {
                            longTypeAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longTypeAdapter;
                        }
                        dateOfBirth = longTypeAdapter.read(jsonReader);
                        break;
                    case "unsubscribe":
                        TypeAdapter<Profile.UnsubscribeLink> unsubscribeTypeAdapter = this.unsubscribeAdapter;
                        if (unsubscribeTypeAdapter == null) {
                            unsubscribeTypeAdapter = this.gson.getAdapter(Profile.UnsubscribeLink.class);
                            this.unsubscribeAdapter = unsubscribeTypeAdapter;
                        }
                        unsubscribe = unsubscribeTypeAdapter.read(jsonReader);
                        break;
                    // For an unknown key the whole value is skipped, including nested objects or
                    // arrays, so extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject requires every value to have been consumed, which the skipValue branch
            // ensures for unknown keys.
            jsonReader.endObject();
            // The result is always a ProfileParcelable, so parsed profiles can be written to a
            // Parcel directly.
            return new ProfileParcelable(name, avatar, updateImageAvatar, mobile, email, gender, dateOfBirth, unsubscribe);
        }

        /**
         * Each setter returns this for chaining, e.g.
         * adapter.setDefaultName("X").setDefaultGender("Y"). It changes what later read calls
         * start from and has no effect on write.
         */
        public ProfileImpl.ProfileTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public ProfileImpl.ProfileTypeAdapter setDefaultAvatar(String defaultAvatar) {
            this.defaultAvatar = defaultAvatar;
            return this;
        }

        public ProfileImpl.ProfileTypeAdapter setDefaultUpdateImageAvatar(String defaultUpdateImageAvatar) {
            this.defaultUpdateImageAvatar = defaultUpdateImageAvatar;
            return this;
        }

        public ProfileImpl.ProfileTypeAdapter setDefaultMobile(String defaultMobile) {
            this.defaultMobile = defaultMobile;
            return this;
        }

        public ProfileImpl.ProfileTypeAdapter setDefaultEmail(String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

        public ProfileImpl.ProfileTypeAdapter setDefaultGender(String defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }

        public ProfileImpl.ProfileTypeAdapter setDefaultDateOfBirth(Long defaultDateOfBirth) {
            this.defaultDateOfBirth = defaultDateOfBirth;
            return this;
        }

        public ProfileImpl.ProfileTypeAdapter setDefaultUnsubscribe(Profile.UnsubscribeLink defaultUnsubscribe) {
            this.defaultUnsubscribe = defaultUnsubscribe;
            return this;
        }
    }
}
