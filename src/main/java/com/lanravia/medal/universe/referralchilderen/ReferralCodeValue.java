/*
 * Concrete ReferralCode plus the Gson TypeAdapter that reads and writes it as a JSON object with
 * keys "code" and "winner". The String and Boolean adapters are taken from the supplied Gson on
 * first use and cached in volatile fields. Reading starts from per-adapter defaults, a null code
 * and a false flag, and overwrites them with each non-null field present.
 */
package com.lanravia.medal.universe.referralchilderen;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ReferralCodeValue extends ReferralCodeBase {
    ReferralCodeValue(String code, boolean isWinner) {
        super(code, isWinner);
    }

    public static final class ReferralCodeTypeAdapter extends TypeAdapter<ReferralCode> {

        private final Gson gson;

        /**
         * Cached on first use. Volatile, so an adapter stored by one thread is visible to others.
         */
        private volatile TypeAdapter<String> stringAdapter;

        private volatile TypeAdapter<Boolean> booleanAdapter;

        private String defaultCode = null;

        /**
         * Used when "winner" is absent or null. For example, an object with only a "code" key
         * parses as a non-winner.
         */
        private boolean defaultIsWinner = false;

        public ReferralCodeTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ReferralCode value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("code");
            // The base class rejects a null code, so for instances it builds this branch writes
            // the string.
            if (value.code() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.code());
            }
            out.name("winner");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            // The primitive flag is boxed for the Boolean adapter, so "winner" is always written
            // as true or false.
            booleanAdapter.write(out, value.isWinner());
            out.endObject();
        }

        @Override
        public ReferralCode read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String code = defaultCode;
            boolean isWinner = defaultIsWinner;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and skipped, so the field keeps its default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "code":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        code = stringAdapter.read(in);
                        break;
                    case "winner":
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        // The Boolean result is unboxed. Because nulls were skipped above, the
                        // adapter only reaches here on a non-null token.
                        isWinner = booleanAdapter.read(in);
                        break;
                    default:
                        // Unknown keys are skipped with their whole value.
                        in.skipValue();
                }
            }
            in.endObject();
            // With the default null code, an object lacking "code" makes the constructor throw
            // NullPointerException.
            return new ReferralCodeValue(code, isWinner);
        }

        /**
         * Setters return this so defaults can be chained when the adapter is built.
         */
        public ReferralCodeTypeAdapter setDefaultCode(String defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

        public ReferralCodeTypeAdapter setDefaultIsWinner(boolean defaultIsWinner) {
            this.defaultIsWinner = defaultIsWinner;
            return this;
        }

    }
}
