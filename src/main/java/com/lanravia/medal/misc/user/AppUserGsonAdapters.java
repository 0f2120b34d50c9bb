/*
 * Gson conversion for AppUser: the nested adapter writes a user as a JSON object with eight fixed
 * keys and reads such an object back into AutoValue_AppUserBase. String and Boolean delegate
 * adapters are looked up from the supplied Gson the first time they are needed and cached in
 * volatile fields shared by write and read. Reading starts every field from a configurable
 * default, overwrites it from each recognized non-null key, and skips anything else. Defaults are
 * set through chained setters before use; AppUser.adapter sets only the role default, to
 * Role.NONE.name(), which is "NONE".
 */
package com.lanravia.medal.misc.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract class whose only own code is a constructor forwarding to AppUserBase; it serves as the
 * container for AppUserJsonAdapter.
 */
abstract class AppUserGsonAdapters extends AppUserBase {
    /**
     * Passes all eight values unchanged to AppUserBase, which rejects a null id or role.
     */
    AppUserGsonAdapters(
            final String channel,
            final String image,
            final String name,
            final String id,
            final String role,
            final String phone,
            final String referralCode,
            final Boolean haveParent) {
        super(channel, image, name, id, role, phone, referralCode, haveParent);
    }
    /**
     * A Gson type adapter for {@link AppUser} instances.
     */
    public static final class AppUserJsonAdapter extends TypeAdapter<AppUser> {
        /**
         * Source of the String and Boolean adapters used for every field value.
         */
        private final Gson gson;

        /**
         * Lazily filled caches: each use reads the field once into a local, fetches from gson only
         * if it is still null, and stores the result. Two threads may both fetch, but either
         * stored adapter is then used, and volatile makes the stored reference visible to other
         * threads.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Boolean> boolean_adapter;

        /**
         * Starting values for read when a key is absent or its value is JSON null; all begin null
         * and write never consults them.
         */
        private String defaultChannel;
        private String defaultImage;
        private String defaultName;
        private String defaultId;
        private String defaultRole;
        private String defaultPhone;
        private String defaultReferralCode;
        private Boolean defaultHaveParent;

        /**
         * Stores gson and resets every default to null; no delegate adapter is fetched yet.
         */
        public AppUserJsonAdapter(final Gson gson) {
            defaultChannel = null;
            defaultImage = null;
            defaultName = null;
            defaultId = null;
            defaultRole = null;
            defaultPhone = null;
            defaultReferralCode = null;
            defaultHaveParent = null;
            this.gson = gson;
        }

        /**
         * Setters return this so defaults can be chained after construction, as AppUser.adapter
         * does; changes affect only later read calls.
         */
        public AppUserGsonAdapters.AppUserJsonAdapter setDefaultChannel(final String defaultChannel) {
            this.defaultChannel = defaultChannel;
            return this;
        }

        public AppUserGsonAdapters.AppUserJsonAdapter setDefaultImage(final String defaultImage) {
            this.defaultImage = defaultImage;
            return this;
        }

        public AppUserGsonAdapters.AppUserJsonAdapter setDefaultName(final String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public AppUserGsonAdapters.AppUserJsonAdapter setDefaultId(final String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AppUserGsonAdapters.AppUserJsonAdapter setDefaultRole(final String defaultRole) {
            this.defaultRole = defaultRole;
            return this;
        }

        public AppUserGsonAdapters.AppUserJsonAdapter setDefaultPhone(final String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public AppUserGsonAdapters.AppUserJsonAdapter setDefaultReferralCode(final String defaultReferralCode) {
            this.defaultReferralCode = defaultReferralCode;
            return this;
        }

        public AppUserGsonAdapters.AppUserJsonAdapter setDefaultHaveParent(final Boolean defaultHaveParent) {
            this.defaultHaveParent = defaultHaveParent;
            return this;
        }

        /**
         * A null user becomes a JSON null. Otherwise all eight keys are written in a fixed order,
         * each followed by an explicit null or by the value from the cached delegate. A user with
         * only id "7" and role "NONE" therefore still emits channel, image, name, phone,
         * referral_code and have_parent as null.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final AppUser object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("channel");
            if (object.channel() == null) {
                jsonWriter.nullValue();
            }
            else {
                // Cache-or-fetch for the String adapter; the same steps repeat before each string
                // field.
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.channel());
            }
            jsonWriter.name("image");
            if (object.image() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.image());
            }
            jsonWriter.name("name");
            if (object.name() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("id");
            if (object.id() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("role");
            if (object.role() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.role());
            }
            jsonWriter.name("phone");
            if (object.phone() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.phone());
            }
            jsonWriter.name("referral_code");
            if (object.referralCode() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.referralCode());
            }
            jsonWriter.name("have_parent");
            if (object.haveParent() == null) {
                jsonWriter.nullValue();
            }
            else {
                // have_parent is the only field that goes through the Boolean adapter.
                TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
                if (boolean_adapter == null) {
                    boolean_adapter = gson.getAdapter(Boolean.class);
                    this.boolean_adapter = boolean_adapter;
                }
                boolean_adapter.write(jsonWriter, object.haveParent());
            }
            // Closes the object after have_parent, the last of the eight keys.
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null token; otherwise beginObject throws if the next token is
         * not an object.
         */
        @Override
        public AppUser read(final JsonReader jsonReader) throws IOException {
            // Consumes the null token so the reader advances past it before returning.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so a key that never appears keeps its default: with
            // only AppUser.adapter's setup, a missing "role" yields "NONE" while a missing "id"
            // stays null.
            String channel = this.defaultChannel;
            String image = this.defaultImage;
            String name = this.defaultName;
            String id = this.defaultId;
            String role = this.defaultRole;
            String phone = this.defaultPhone;
            String referralCode = this.defaultReferralCode;
            Boolean haveParent = this.defaultHaveParent;
            // Keys are handled in whatever order they arrive; when a key repeats, the later value
            // overwrites the earlier one, so {"id":"7","id":"8"} gives id "8".
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is consumed and leaves the current value untouched, so "role":null
                // keeps the default role rather than setting null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                }
                else {
                    // Each case reads its value with the cached delegate and continues to the next
                    // key. The string switch matches names exactly, so "Id" or "referralCode" fall
                    // to default.
                    switch (_name) {
                        case "channel": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            channel = string_adapter.read(jsonReader);
                            continue;
                        }
                        case "image": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            image = string_adapter.read(jsonReader);
                            continue;
                        }
                        case "name": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            name = string_adapter.read(jsonReader);
                            continue;
                        }
                        case "id": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            id = string_adapter.read(jsonReader);
                            continue;
                        }
                        case "role": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            role = string_adapter.read(jsonReader);
                            continue;
                        }
                        case "phone": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            phone = string_adapter.read(jsonReader);
                            continue;
                        }
                        case "referral_code": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            referralCode = string_adapter.read(jsonReader);
                            continue;
                        }
                        case "have_parent": {
                            // Same cache-or-fetch as write, so whichever method runs first fills
                            // the shared cache for both.
                            TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
                            if (boolean_adapter == null) {
                                boolean_adapter = gson.getAdapter(Boolean.class);
                                this.boolean_adapter = boolean_adapter;
                            }
                            haveParent = boolean_adapter.read(jsonReader);
                            continue;
                        }
                        // Unrecognized keys are skipped with skipValue, which also consumes nested
                        // objects or arrays and leaves the reader on the next key.
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            // Consumes the closing brace; this must follow the loop so a caller reading a larger
            // document stays in step.
            jsonReader.endObject();
            // Builds the result directly rather than through the builder, so the builder's
            // missing-property check is not applied here.
            return new AutoValue_AppUserBase(channel, image, name, id, role, phone, referralCode, haveParent);
        }
    }
}
