/*
 * Base for trend values holding an id and a count, with a nested Gson TypeAdapter that writes a
 * trend as {"id": ..., "count": ...} and reads one back into a ParcelableTrend. Reading accepts
 * the keys in any order, skips unknown or null ones, and falls back to configurable defaults; the
 * String and Integer adapters are fetched from Gson on first use and cached.
 */
package app.geo;

abstract class TrendCount extends TrendValue
{
    /**
     * Passes id and count unchanged to TrendValue.
     */
    TrendCount(String id, int count)
    {
        super(id, count);
    }

    public static final class TrendCountAdapter extends com.google.gson.TypeAdapter<Trend>
    {

        /**
         * Lazily cached adapters, each read once into a local per use; a concurrent first use may
         * fetch twice, with the last assignment kept.
         */
        private volatile com.google.gson.TypeAdapter<java.lang.String> idAdapter;
        private volatile com.google.gson.TypeAdapter<java.lang.Integer> countAdapter;
        /**
         * read starts from these, so {"id":"x"} yields count 0 unless setDefaultCount changed it.
         */
        private String defaultId = null;
        private int defaultCount = 0;
        private final com.google.gson.Gson gson;

        public TrendCountAdapter(com.google.gson.Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Trend object) throws java.io.IOException
        {
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // A null id is written as an explicit JSON null; count is a primitive and always
            // written.
            if (object.id() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                com.google.gson.TypeAdapter<java.lang.String> id_adapter = this.idAdapter;
                if (id_adapter == null)
                {
                    this.idAdapter = id_adapter = this.gson.getAdapter(java.lang.String.class);
                }
                id_adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("count");
            com.google.gson.TypeAdapter<java.lang.Integer> count_adapter = this.countAdapter;
            if (count_adapter == null)
            {
                this.countAdapter = count_adapter = this.gson.getAdapter(java.lang.Integer.class);
            }
            count_adapter.write(jsonWriter, object.count());
            jsonWriter.endObject();
        }

        @Override
        public Trend read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException
        {
            // A JSON null is consumed and returned as null.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            java.lang.String id = this.defaultId;
            int count = this.defaultCount;
            while (jsonReader.hasNext())
            {
                java.lang.String nextName = jsonReader.nextName();
                // A null value is consumed and skipped, keeping the default, so "count": null
                // still yields defaultCount.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                int cc = -1;
                // The hash switch narrows the candidate and equals confirms it; cc 0 is id, 1 is
                // count, and -1 means skip.
                switch (nextName.hashCode())
                {
                    case 94851343:
                        if (nextName.equals("count"))
                            cc = 1;
                        break;
                    case 3355:
                        if (nextName.equals("id"))
                            cc = 0;
                        break;
                }
                switch (cc)
                {
                    case 0:
                        com.google.gson.TypeAdapter<java.lang.String> id_adapter = this.idAdapter;
                        if (id_adapter == null)
                        {
                            this.idAdapter = id_adapter = this.gson.getAdapter(java.lang.String.class);
                        }
                        id = id_adapter.read(jsonReader);
                        break;
                    case 1:
                        com.google.gson.TypeAdapter<java.lang.Integer> count_adapter = this.countAdapter;
                        if (count_adapter == null)
                        {
                            this.countAdapter = count_adapter = this.gson.getAdapter(java.lang.Integer.class);
                        }
                        // The Integer is unboxed into the int local.
                        count = count_adapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped with their whole value.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The result is a ParcelableTrend; for example {"count":3,"id":"a"} gives id "a" and
            // count 3.
            return new ParcelableTrend(id, count);
        }

        /**
         * Fluent setters that affect later read calls only.
         */
        public TrendCount.TrendCountAdapter setDefaultId(String defaultId)
        {
            this.defaultId = defaultId;
            return this;
        }

        public TrendCount.TrendCountAdapter setDefaultCount(int defaultCount)
        {
            this.defaultCount = defaultCount;
            return this;
        }

    }
}
