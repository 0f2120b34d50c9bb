/*
 * Converts NewsListTabContent to and from JSON with Gson's streaming API, using the keys
 * "max_page", "data" and "url". Writing emits all three keys in that order, nulls included.
 * Reading accepts the keys in any order, ignores unknown keys and returns a
 * ParcelableNewsListTabContent. Each delegate adapter is looked up from the Gson instance on first
 * use and cached in a field that write and read share. A field that is missing from the JSON or
 * given as null takes the default set through the setters; otherwise it is 0 for max_page and null
 * for the others.
 */
package newslist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class NewsListTabContentBase extends NewsListTabContentValue {

    NewsListTabContentBase(int maxPage, List<PageElement> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NewsListTabContent> {

        private final Gson gson;
        /**
         * Volatile caches for the delegate adapters. If two threads hit first use together, both
         * may look an adapter up, which only repeats the lookup, since both store an adapter for
         * the same type.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        /**
         * Starting values for read. They survive when a key is absent or null, so a bare {} yields
         * maxPage 0, null data and a null URL unless the setters changed them.
         */
        private int defaultMaxPage = 0;
        private List<PageElement> defaultData = null;
        private String defaultContentUrl = null;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, NewsListTabContent object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("max_page");
            TypeAdapter<Integer> $intAdp = intAdapter;
            if ($intAdp == null) {
                intAdapter = $intAdp = gson.getAdapter(Integer.class);
            }
            // maxPage() is a primitive int, so max_page is never written as null, unlike data and
            // url.
            $intAdp.write(out, object.maxPage());
            out.name("data");
            List<PageElement> $list = object.data();
            if ($list == null) {
                out.nullValue();
            } else {
                // Gson needs a parameterized type token to keep the PageElement element type,
                // since a plain List.class would lose it to erasure.
                TypeAdapter<List<PageElement>> $listAdp = listAdapter;
                if ($listAdp == null) {
                    listAdapter = $listAdp =
                            (TypeAdapter<List<PageElement>>) gson.getAdapter(
                                    com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                }
                $listAdp.write(out, object.data());
            }
            out.name("url");
            String $url = object.contentUrl();
            if ($url == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> $urlAdp = stringAdapter;
                if ($urlAdp == null) {
                    stringAdapter = $urlAdp = gson.getAdapter(String.class);
                }
                $urlAdp.write(out, object.contentUrl());
            }
            out.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public NewsListTabContent read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            int maxPage = defaultMaxPage;
            List<PageElement> data = defaultData;
            String url = defaultContentUrl;
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is consumed and skipped before the switch, so the local keeps its
                // default. For max_page this also stops a null Integer from being unboxed into the
                // int.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "max_page": {
                        TypeAdapter<Integer> $intAdp = intAdapter;
                        if ($intAdp == null) {
                            intAdapter = $intAdp = gson.getAdapter(Integer.class);
                        }
                        maxPage = $intAdp.read(in);
                        continue;
                    }
                    case "data": {
                        TypeAdapter<List<PageElement>> $listAdp = listAdapter;
                        if ($listAdp == null) {
                            listAdapter = $listAdp =
                                    (TypeAdapter<List<PageElement>>) gson.getAdapter(
                                            com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        data = $listAdp.read(in);
                        continue;
                    }
                    case "url": {
                        TypeAdapter<String> $urlAdp = stringAdapter;
                        if ($urlAdp == null) {
                            stringAdapter = $urlAdp = gson.getAdapter(String.class);
                        }
                        url = $urlAdp.read(in);
                        continue;
                    }
                    default: {
                        // An unknown key has its whole value skipped, nested objects included, so
                        // the reader stays positioned on the next name.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new ParcelableNewsListTabContent(maxPage, data, url);
        }

        /**
         * Setters return the adapter for chaining and affect only later read calls, never write.
         */
        public GsonTypeAdapter setDefaultMaxPage(int maxPage) {
            this.defaultMaxPage = maxPage;
            return this;
        }

        public GsonTypeAdapter setDefaultData(List<PageElement> data) {
            this.defaultData = data;
            return this;
        }

        public GsonTypeAdapter setDefaultContentUrl(String contentUrl) {
            this.defaultContentUrl = contentUrl;
            return this;
        }
    }
}
