/*
 * Creates the concrete reply and the Gson TypeAdapter that reads and writes it as a JSON object
 * with code, message and data. The adapter gets the Integer, String and data adapters from Gson
 * the first time it needs them and caches them; the data type comes from the first type argument
 * taken at construction. read starts from configurable defaults and overwrites each default with
 * any non-null known field it finds. write emits all three names, even when their values are null.
 */
package response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ResponseImpl<T> extends BaseResponse<T> {
    ResponseImpl(Integer code, String message, T data) {
        super(code, message, data);
    }

    public static final class ResponseTypeAdapter<T> extends TypeAdapter<ApiResponse<T>> {
        /**
         * These are filled on first use and copied into a local before use, so two threads at
         * worst each call getAdapter once.
         */
        private volatile TypeAdapter<String> messageAdapter;
        private volatile TypeAdapter<Integer> codeAdapter;
        private volatile TypeAdapter<T> dataAdapter;

        /**
         * These are the starting values for read: a field that is missing or null in the JSON
         * keeps its default.
         */
        private Integer defaultCode = null;
        private String defaultMessage = null;
        private T defaultData = null;

        private final Gson gson;
        private final Type[] typeArguments;

        public ResponseTypeAdapter(Gson gson, TypeToken<? extends ApiResponse<T>> typeToken) {
            // This fails with ClassCastException unless the token's type is parameterized; for
            // TypeToken<ApiResponse<User>>, typeArguments[0] is User.
            typeArguments = ((ParameterizedType) typeToken.getType()).getActualTypeArguments();
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ApiResponse<T> response) throws IOException {
            // A null response is written as JSON null, not as an object.
            if (response == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("code");
            // The code is always written under "code", never "status", and a null value is still
            // written under its name.
            if (response.code() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> codeAdapter = this.codeAdapter;
                if (codeAdapter == null) {
                    codeAdapter = this.gson.getAdapter(Integer.class);
                    this.codeAdapter = codeAdapter;
                }
                codeAdapter.write(jsonWriter, response.code());
            }
            jsonWriter.name("message");
            if (response.message() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> messageAdapter = this.messageAdapter;
                if (messageAdapter == null) {
                    messageAdapter = this.gson.getAdapter(String.class);
                    this.messageAdapter = messageAdapter;
                }
                messageAdapter.write(jsonWriter, response.message());
            }
            jsonWriter.name("data");
            if (response.data() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<T> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    // This is an unchecked cast: the adapter for typeArguments[0] is taken to
                    // handle T.
                    dataAdapter = (TypeAdapter<T>) this.gson.getAdapter(TypeToken.get(this.typeArguments[0]));
                    this.dataAdapter = dataAdapter;
                }
                dataAdapter.write(jsonWriter, response.data());
            }
            jsonWriter.endObject();
        }

        @Override
        public ApiResponse<T> read(JsonReader jsonReader) throws IOException {
            // A JSON null reads back as a null response.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Integer code = this.defaultCode;
            String message = this.defaultMessage;
            T data = this.defaultData;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and leaves that field at its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // c picks the field: 0 or 1 for code, 2 for message, 3 for data. It starts at
                    // 65535 so that an unmatched name reaches default.
                    char c = 65535;
                    // The switch branches on the name's hash and then confirms with equals, so
                    // only the exact names "status", "code", "message" or "data" set c.
                    switch (name.hashCode()) {
                        case -892481550:
                            if (name.equals("status")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 3059181:
                            if (name.equals("code")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 3076010:
                            if (name.equals("data")) {
                                c = 3;
                                break;
                            }
                            break;
                        case 954925063:
                            if (name.equals("message")) {
                                c = 2;
                                break;
                            }
                            break;
                    }

                    TypeAdapter<T> dataAdapter;

                    switch (c) {
                        case 0:
                        // Both "status" and "code" set code; if both appear, the later one in the
                        // JSON wins.
                        case 1:
                            TypeAdapter<Integer> codeAdapter = this.codeAdapter;
                            if (codeAdapter == null) {
                                codeAdapter = this.gson.getAdapter(Integer.class);
                                this.codeAdapter = codeAdapter;
                            }
                            code = codeAdapter.read(jsonReader);
                            break;
                        case 2:
                            TypeAdapter<String> messageAdapter = this.messageAdapter;
                            if (messageAdapter == null) {
                                messageAdapter = this.gson.getAdapter(String.class);
                                this.messageAdapter = messageAdapter;
                            }
                            message = messageAdapter.read(jsonReader);
                            break;
                        case 3:
                            dataAdapter = this.dataAdapter;
                            if (dataAdapter == null) {
                                dataAdapter = (TypeAdapter<T>) this.gson.getAdapter(TypeToken.get(this.typeArguments[0]));
                                this.dataAdapter = dataAdapter;
                            }
                            data = dataAdapter.read(jsonReader);
                            break;
                        default:
                            // Unknown names have their value skipped so the reader moves on to the
                            // next name.
                            jsonReader.skipValue();
                    }

                }
            }
            jsonReader.endObject();
            // This throws NullPointerException if code is still null, as when neither "code" nor
            // "status" is present and no default code was set.
            return new ResponseImpl<>(code, message, data);
        }

        /**
         * The setters return this for chaining and change the defaults for every later read by
         * this adapter.
         */
        public ResponseTypeAdapter setDefaultCode(Integer code) {
            this.defaultCode = code;
            return this;
        }

        public ResponseTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public ResponseTypeAdapter setDefaultData(T defaultData) {
            this.defaultData = defaultData;
            return this;
        }
    }
}
