/*
 * Concrete favourite-status value plus the Gson TypeAdapter that converts it to and from a JSON
 * object keyed "code", "message" and "data". read scans keys in any order, matches them through a
 * hash switch followed by a string equality check, and passes the collected values, or configured
 * defaults, to the constructor. Per-type adapters are fetched from Gson lazily and cached in
 * volatile fields.
 */
package app.geo;

import java.util.List;

final class FavoriteStatusResult extends AutoFavoriteStatus
{
    /**
     * Inherits the rule that favoriteListId must be non-null.
     */
    FavoriteStatusResult(int code, String message, List<String> favoriteListId)
    {
        super(code, message, favoriteListId);
    }

    public static final class FavoriteStatusResultAdapter extends com.google.gson.TypeAdapter<FavoriteStatus>
    {

        /**
         * Filled on first use by write or read and read once into a local, so a concurrent first
         * use at worst fetches the adapter twice.
         */
        private volatile com.google.gson.TypeAdapter<java.lang.Integer> codeAdapter;
        private volatile com.google.gson.TypeAdapter<java.lang.String> messageAdapter;
        private volatile com.google.gson.TypeAdapter<java.util.List<java.lang.String>> favoriteListIdAdapter;
        /**
         * Values that read keeps when a key is absent or null, set through the fluent setters
         * before reading. The default list is null, so input without "data" fails in the
         * constructor unless setDefaultFavoriteListId was called.
         */
        private int defaultCode = 0;
        private String defaultMessage = null;
        private List<String> defaultFavoriteListId = null;
        private final com.google.gson.Gson gson;

        public FavoriteStatusResultAdapter(com.google.gson.Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, FavoriteStatus object) throws java.io.IOException
        {
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // code is a primitive and is always written; message and data are written as explicit
            // null when absent.
            jsonWriter.name("code");
            com.google.gson.TypeAdapter<java.lang.Integer> code_adapter = this.codeAdapter;
            if (code_adapter == null)
            {
                this.codeAdapter = code_adapter = this.gson.getAdapter(java.lang.Integer.class);
            }
            code_adapter.write(jsonWriter, object.code());
            jsonWriter.name("message");
            if (object.message() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                com.google.gson.TypeAdapter<java.lang.String> message_adapter = this.messageAdapter;
                if (message_adapter == null)
                {
                    this.messageAdapter = message_adapter = this.gson.getAdapter(java.lang.String.class);
                }
                message_adapter.write(jsonWriter, object.message());
            }
            // "data" holds the list, matching the SerializedName on favoriteListId.
            jsonWriter.name("data");
            if (object.favoriteListId() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                com.google.gson.TypeAdapter<java.util.List<java.lang.String>> favoriteListId_adapter = this.favoriteListIdAdapter;
                if (favoriteListId_adapter == null)
                {
                    // The cast is needed because getAdapter with a parameterized TypeToken is not
                    // typed as a List of String.
                    this.favoriteListIdAdapter = favoriteListId_adapter = (com.google.gson.TypeAdapter<java.util.List<java.lang.String>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                            .getParameterized(List.class, java.lang.String.class));
                }
                favoriteListId_adapter.write(jsonWriter, object.favoriteListId());
            }
            jsonWriter.endObject();
        }

        @Override
        public FavoriteStatus read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException
        {
            // A JSON null is consumed and read returns null instead of a status.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int code = this.defaultCode;
            java.lang.String message = this.defaultMessage;
            List<java.lang.String> favoriteListId = this.defaultFavoriteListId;
            while (jsonReader.hasNext())
            {
                java.lang.String nextName = jsonReader.nextName();
                // A null value leaves the default in place; for example "message": null keeps
                // defaultMessage.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                // cc stays -1 for any unknown name, which routes to default and skips the value.
                int cc = -1;
                // Switches first on the name's hash, then equals confirms the exact name, so a
                // different name with the same hash still gets cc -1. Indices are 0 for code, 1
                // for message and 2 for data.
                switch (nextName.hashCode())
                {
                    case 3059181:
                        if (nextName.equals("code"))
                            cc = 0;
                        break;
                    case 3076010:
                        if (nextName.equals("data"))
                            cc = 2;
                        break;
                    case 954925063:
                        if (nextName.equals("message"))
                            cc = 1;
                        break;
                }
                switch (cc)
                {
                    case 0:
                        com.google.gson.TypeAdapter<java.lang.Integer> code_adapter = this.codeAdapter;
                        if (code_adapter == null)
                        {
                            this.codeAdapter = code_adapter = this.gson.getAdapter(java.lang.Integer.class);
                        }
                        // Unboxes the Integer into the int local.
                        code = code_adapter.read(jsonReader);
                        break;
                    case 1:
                        com.google.gson.TypeAdapter<java.lang.String> message_adapter = this.messageAdapter;
                        if (message_adapter == null)
                        {
                            this.messageAdapter = message_adapter = this.gson.getAdapter(java.lang.String.class);
                        }
                        message = message_adapter.read(jsonReader);
                        break;
                    case 2:
                        com.google.gson.TypeAdapter<java.util.List<java.lang.String>> favoriteListId_adapter = this.favoriteListIdAdapter;
                        if (favoriteListId_adapter == null)
                        {
                            this.favoriteListIdAdapter = favoriteListId_adapter = (com.google.gson.TypeAdapter<java.util.List<java.lang.String>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                                    .getParameterized(List.class, java.lang.String.class));
                        }
                        favoriteListId = favoriteListId_adapter.read(jsonReader);
                        break;
                    default:
                        // Skips the value whole, including nested arrays or objects.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Throws NullPointerException if favoriteListId is still null, that is when "data" was
            // absent or null and no default list was set; for {"code":1,"data":["a"]} the result
            // has code 1, message null and list ["a"].
            return new FavoriteStatusResult(code, message, favoriteListId);
        }

        /**
         * Each setter affects later read calls only and returns this for chaining.
         */
        public FavoriteStatusResultAdapter setDefaultCode(int defaultCode)
        {
            this.defaultCode = defaultCode;
            return this;
        }

        public FavoriteStatusResultAdapter setDefaultMessage(String defaultMessage)
        {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public FavoriteStatusResultAdapter setDefaultFavoriteListId(List<String> defaultFavoriteListId)
        {
            this.defaultFavoriteListId = defaultFavoriteListId;
            return this;
        }

    }
}
