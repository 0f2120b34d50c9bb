/*
 * Turns NewsElement values to and from JSON objects, and keeps a base constructor that passes
 * seven values unchanged to NewsElementBuilders. The nested adapter writes every property under a
 * short key. When reading, it accepts those short keys and, for five of the properties, a longer
 * name as well. Reading starts from defaults that can be set on the adapter, and it lets unknown
 * keys and JSON nulls pass without changing any value. The adapter for each property type is
 * looked up in the Gson instance on first use and kept for later calls, both writes and reads.
 */
package app.model3;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

abstract class NewsElementBase extends NewsElementBuilders{

    /**
     * Adds no state of its own; all seven arguments go to the superclass in the order they are
     * received.
     */
    NewsElementBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, NewsItem smNewsItem) {
        super(ads, atom, id, target, flags, options, smNewsItem);
    }

    /**
     * Type adapter for the NewsElement class.
     */
    public static final class NewsElementTypeAdapter extends TypeAdapter<NewsElement> {
        /**
         * Source of every delegate adapter; only the Gson is kept here, and each adapter is
         * fetched from it the first time a property of that type is written or read.
         */
        private final Gson gson;
        /**
         * Each cached delegate stays null until first needed. The fields are volatile so an
         * adapter stored by one thread is seen by others; if two threads race, each may fetch one,
         * and the later store wins.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> pageElementAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> listPageElementAdapter;
        private volatile TypeAdapter<NewsItem> newsItemAdapter;
        /**
         * Starting values for read: a property whose key is missing from the object, or present
         * with JSON null, ends up with this default. All start null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private NewsItem defaultSmNews = null;

        /**
         * Looks up no adapters here; each is fetched when first needed.
         */
        public NewsElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter returns this so defaults can be chained. read copies the defaults into
         * locals when it starts, so a change only affects reads that begin after it.
         */
        public NewsElementTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public NewsElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public NewsElementTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public NewsElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public NewsElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public NewsElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public NewsElementTypeAdapter setDefaultSmNews(NewsItem defaultSmNews) {
            this.defaultSmNews = defaultSmNews;
            return this;
        }

        /**
         * Always writes all seven keys in this order: ads, e_a, e_i, e_t, e_f, e_o,
         * sm_news_element, using only the short keys. A null property is written as an explicit
         * JSON null. Because read treats that null like a missing key, a round trip can change a
         * value. An element with a null id is written as "e_i": null, and reading it back after
         * setDefaultId("x") gives id "x".
         */
        @Override
        public void write(JsonWriter jsonWriter, NewsElement object) throws IOException {
            // A null element becomes a bare JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local reads it once, so the null check and the
                // write use the same adapter.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementAdapter = this.pageElementAdapter;
                if (pageElementAdapter == null) {
                    pageElementAdapter = gson.getAdapter(PageElement.class);
                    this.pageElementAdapter = pageElementAdapter;
                }
                pageElementAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listPageElementAdapter = this.listPageElementAdapter;
                if (listPageElementAdapter == null) {
                    // getParameterized returns a token of unknown type, so the adapter is cast to
                    // the List<PageElement> form; the token keeps the element type, so each entry
                    // is handled as a PageElement.
                    listPageElementAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                    this.listPageElementAdapter = listPageElementAdapter;
                }
                listPageElementAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("sm_news_element");
            if (object.smNews() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<NewsItem> newsItemAdapter = this.newsItemAdapter;
                if (newsItemAdapter == null) {
                    newsItemAdapter = gson.getAdapter(NewsItem.class);
                    this.newsItemAdapter = newsItemAdapter;
                }
                newsItemAdapter.write(jsonWriter, object.smNews());
            }
            jsonWriter.endObject();
        }

        /**
         * Builds a new ParcelableCardItemWithNews from one JSON object. Atom, id, target, flags
         * and options each accept two keys: the short one that write emits and the longer name.
         * ads and sm_news_element have one key each.
         */
        @Override
        public NewsElement read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null has to be consumed with nextNull so the reader moves past it,
            // and it yields a null element.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting each local at its default means a key absent from the object keeps the
            // default.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            NewsItem smNewsItem = defaultSmNews;
            // When two keys for the same property both appear, the later one wins; for example,
            // {"e_i":"a","id":"b"} gives id "b".
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // A JSON null is consumed before the switch, so it never overwrites the default or
                // an earlier value; for example, {"e_i":"a","id":null} keeps id "a".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "ads": {
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adsAdapter;
                        }
                        ads = adsAdapter.read(jsonReader);
                        break;
                    }
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> pageElementAdapter = this.pageElementAdapter;
                        if (pageElementAdapter == null) {
                            pageElementAdapter = gson.getAdapter(PageElement.class);
                            this.pageElementAdapter = pageElementAdapter;
                        }
                        target = pageElementAdapter.read(jsonReader);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> listPageElementAdapter = this.listPageElementAdapter;
                        if (listPageElementAdapter == null) {
                            listPageElementAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                            this.listPageElementAdapter = listPageElementAdapter;
                        }
                        options = listPageElementAdapter.read(jsonReader);
                        break;
                    }
                    case "sm_news_element": {
                        TypeAdapter<NewsItem> newsItemAdapter = this.newsItemAdapter;
                        if (newsItemAdapter == null) {
                            newsItemAdapter = gson.getAdapter(NewsItem.class);
                            this.newsItemAdapter = newsItemAdapter;
                        }
                        smNewsItem = newsItemAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key has its whole value skipped, nested objects and arrays
                    // included, so extra fields in the input do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // All seven values, defaults included, go to the constructor in field order.
            return new ParcelableCardItemWithNews(ads, atom, id, target, flags, options, smNewsItem);
        }
    }
}
