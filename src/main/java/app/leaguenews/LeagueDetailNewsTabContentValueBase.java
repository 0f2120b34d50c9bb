package app.leaguenews;

abstract class LeagueDetailNewsTabContentValueBase extends LeagueDetailNewsTabContentValue {
    LeagueDetailNewsTabContentValueBase(LeagueDetail data, String contentUrl) {
        super(data, contentUrl);
    }

    /**
     * Gson adapter for LeagueDetailNewsTabContent. Fields that are absent or null in the JSON keep
     * the defaults set below, which start as null.
     */
    public static final class LeagueDetailNewsTabContentTypeAdapter extends com.google.gson.TypeAdapter<LeagueDetailNewsTabContent> {

        /**
         * Looked up lazily on first use. Volatile makes the cached adapter visible to other
         * threads; if two threads race, both fetch one and either may be kept.
         */
        private volatile com.google.gson.TypeAdapter<LeagueDetail> dataAdapter;
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;
        private final com.google.gson.Gson gson;
        private LeagueDetail defaultData = null;
        private String defaultContentUrl = null;

        public LeagueDetailNewsTabContentTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(com.google.gson.stream.JsonWriter out, LeagueDetailNewsTabContent value) throws java.io.IOException {
            // A null value is written as JSON null rather than as an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("data");
            // Both names are always emitted. Whether a null one survives depends on the writer's
            // serializeNulls setting.
            if (value.data() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<LeagueDetail> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    this.dataAdapter = dataAdapter = gson.getAdapter(LeagueDetail.class);
                }
                dataAdapter.write(out, value.data());
            }
            out.name("url");
            if (value.contentUrl() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.contentUrl());
            }
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public LeagueDetailNewsTabContent read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            // A JSON null for the whole value reads back as null, not as an object with default
            // fields.
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            LeagueDetail data = defaultData;
            String contentUrl = defaultContentUrl;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed and skipped, so it leaves the default in place
                // instead of overwriting it.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // A repeated key overwrites the earlier value. Unknown keys are skipped, so extra
                // fields do not break parsing.
                switch (_name) {
                    case "data": {
                        com.google.gson.TypeAdapter<LeagueDetail> dataAdapter = this.dataAdapter;
                        if (dataAdapter == null) {
                            this.dataAdapter = dataAdapter = gson.getAdapter(LeagueDetail.class);
                        }
                        data = dataAdapter.read(in);
                        continue;
                    }
                    case "url": {
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        contentUrl = stringAdapter.read(in);
                        continue;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new ContentItem(
                    data,
                    contentUrl
            );
        }

        /**
         * Returns this so the default setters can be chained. A default affects only reads made
         * after the call.
         */
        public LeagueDetailNewsTabContentTypeAdapter setDefaultData(LeagueDetail data) {
            this.defaultData = data;
            return this;
        }

        public LeagueDetailNewsTabContentTypeAdapter setDefaultContentUrl(String contentUrl) {
            this.defaultContentUrl = contentUrl;
            return this;
        }

    }

}
