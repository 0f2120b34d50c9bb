/*
 * Concrete ChildrenCodes plus the Gson TypeAdapter that reads and writes it as a JSON object with
 * keys "friend" and "codes". Nested values are handled by adapters taken from the supplied Gson on
 * first use and cached in volatile fields. Reading starts from per-adapter defaults and overwrites
 * them with each non-null field found. The result is passed to the constructor, which rejects a
 * null user or codes list.
 */
package com.lanravia.medal.universe.referralchilderen;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.misc.user.AppUser;

import java.io.IOException;
import java.util.List;

final class ChildrenCodesValue extends ChildrenCodesBase {
    ChildrenCodesValue(AppUser user, List<ReferralCode> codes) {
        super(user, codes);
    }

    public static final class ChildrenCodesTypeAdapter extends TypeAdapter<ChildrenCodes> {

        private final Gson gson;

        /**
         * Cached on first use. Volatile, so an adapter stored by one thread is visible to others.
         * Concurrent first calls may each fetch one before either stores it.
         */
        private volatile TypeAdapter<AppUser> userAdapter;

        private volatile TypeAdapter<List<ReferralCode>> codesAdapter;

        /**
         * Values used when a key is missing or null in the JSON. With the null defaults, a
         * response lacking "friend" or "codes" makes the constructor throw NullPointerException.
         */
        private AppUser defaultUser = null;

        private List<ReferralCode> defaultCodes = null;

        public ChildrenCodesTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, ChildrenCodes value) throws IOException {
            // A null object is written as JSON null rather than an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("friend");
            if (value.user() == null) {
                out.nullValue();
            } else {
                // The volatile field is read once into a local, so the check and the use see the
                // same adapter.
                TypeAdapter<AppUser> userAdapter = this.userAdapter;
                if (userAdapter == null) {
                    userAdapter = gson.getAdapter(AppUser.class);
                    this.userAdapter = userAdapter;
                }
                userAdapter.write(out, value.user());
            }
            out.name("codes");
            if (value.codes() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<ReferralCode>> codesAdapter = this.codesAdapter;
                if (codesAdapter == null) {
                    // getParameterized builds the List of ReferralCode type at runtime. The cast
                    // to the typed adapter is unchecked, which is why the warning is suppressed.
                    codesAdapter = (TypeAdapter<List<ReferralCode>>) gson.getAdapter(TypeToken.getParameterized(List.class, ReferralCode.class));
                    this.codesAdapter = codesAdapter;
                }
                codesAdapter.write(out, value.codes());
            }
            out.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public ChildrenCodes read(JsonReader in) throws IOException {
            // A JSON null yields null, not an object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            AppUser user = defaultUser;
            List<ReferralCode> codes = defaultCodes;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and skipped, so the field keeps its default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "friend":
                        TypeAdapter<AppUser> userAdapter = this.userAdapter;
                        if (userAdapter == null) {
                            userAdapter = gson.getAdapter(AppUser.class);
                            this.userAdapter = userAdapter;
                        }
                        user = userAdapter.read(in);
                        break;
                    case "codes":
                        TypeAdapter<List<ReferralCode>> codesAdapter = this.codesAdapter;
                        if (codesAdapter == null) {
                            codesAdapter = (TypeAdapter<List<ReferralCode>>) gson.getAdapter(TypeToken.getParameterized(List.class, ReferralCode.class));
                            this.codesAdapter = codesAdapter;
                        }
                        codes = codesAdapter.read(in);
                        break;
                    // Keys other than "friend" and "codes" are skipped with their whole value, so
                    // extra server fields do not break parsing.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new ChildrenCodesValue(user, codes);
        }

        /**
         * Setters return this so defaults can be chained when the adapter is built.
         */
        public ChildrenCodesTypeAdapter setDefaultUser(AppUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public ChildrenCodesTypeAdapter setDefaultCodes(List<ReferralCode> defaultCodes) {
            this.defaultCodes = defaultCodes;
            return this;
        }

    }
}
