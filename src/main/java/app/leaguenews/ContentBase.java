/*
 * Maps news-tab content to and from a JSON object with "data" and "url" keys, using the nested
 * Gson TypeAdapter. Writing emits both keys, with JSON null for absent values. Reading starts each
 * field at its configured default, overwrites it only when the JSON value is non-null, skips
 * unknown keys, and builds a LeagueDetailNewsTabContentParcelable. The delegate adapters for
 * ListSettings and String are fetched from the Gson instance on first use and kept in volatile
 * fields for later calls.
 */
package app.leaguenews;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.list.ListSettings;

import java.io.IOException;

abstract class ContentBase extends LeagueDetailMediaNewsTabContentValue {

    ContentBase(ListSettings data, String contentUrl_) {
        super(data, contentUrl_);
    }


    public static final class ContentAdapter extends TypeAdapter<NewsTabContent> {
        private final Gson gson;
        private volatile TypeAdapter<ListSettings> dataAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Defaults that read uses for keys that are missing or null in the JSON; both start null
         * and are set through the chaining setters below.
         */
        private ListSettings defaultData = null;
        private String defaultContentUrl = null;

        public ContentAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, NewsTabContent value) throws IOException {
            if (value == null)
            {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("data");
            if (value.data() == null)
            {
                out.nullValue();
            } else
            {
                // Reads the field once into a local so the null check and the write use the same
                // adapter; a concurrent first use may fetch it twice, and either result is then
                // used.
                TypeAdapter<ListSettings> dataAdapter = this.dataAdapter;
                if (dataAdapter == null)
                {
                    this.dataAdapter = dataAdapter = gson.getAdapter(ListSettings.class);
                }
                dataAdapter.write(out, value.data());
            }
            out.name("url");
            if (value.contentUrl() == null)
            {
                out.nullValue();
            } else
            {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.contentUrl());
            }
            out.endObject();
        }

        @Override
        public NewsTabContent read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL)
            {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ListSettings data = defaultData;
            String contentUrl = defaultContentUrl;
            while (in.hasNext())
            {
                String name = in.nextName();
                // A JSON null does not override the default: with default data D, the input
                // {"data":null,"url":"x"} yields data D and url "x".
                if (in.peek() == JsonToken.NULL)
                {
                    in.nextNull();
                    continue;
                }
                // map the field name to its index: 0 for "data", 1 for "url"
                int hash = name.hashCode();
                // Each case checks equals after the hash matches, so another name sharing that
                // hash falls to -1 and is skipped like any unknown key.
                switch (hash)
                {
                    case 3076010:
                        if (name.equals("data"))
                        {
                            hash = 0;
                            break;
                        }
                        hash = -1;
                        break;
                    case 116079:
                        if (name.equals("url"))
                        {
                            hash = 1;
                            break;
                        }
                        hash = -1;
                        break;
                    default:
                        hash = -1;
                        break;
                }
                // Dispatches on the index; -1 consumes the value with skipValue so the reader
                // stays in step with the object's structure.
                switch (hash)
                {
                    case 0:
                    {
                        TypeAdapter<ListSettings> dataAdapter = this.dataAdapter;
                        if (dataAdapter == null)
                        {
                            this.dataAdapter = dataAdapter = gson.getAdapter(ListSettings.class);
                        }
                        data = dataAdapter.read(in);
                        break;
                    }
                    case 1:
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                        {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        contentUrl = stringAdapter.read(in);
                        break;
                    }
                    default:
                    {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
            // A missing key keeps its default, so {} read with no defaults set gives both fields
            // null.
            return new LeagueDetailNewsTabContentParcelable(data, contentUrl);
        }

        /**
         * Returns this so defaults can be chained right after construction, as in new
         * ContentAdapter(gson).setDefaultData(d).
         */
        public ContentAdapter setDefaultData(ListSettings defaultData_)
        {
            defaultData = defaultData_;
            return this;
        }

        public ContentAdapter setDefaultContentUrl(String defaultContentUrl_)
        {
            defaultContentUrl = defaultContentUrl_;
            return this;
        }
    }

}
