/*
 * Converts SmNewsListElement values to and from JSON through Gson, building a ParcelableCardItem
 * on read. write emits all seven keys in a fixed order, using "ads", "sm_news_list" and short "e_"
 * keys, and writes JSON null for absent values. read starts each field from a per-adapter default,
 * overwrites it from matching keys and skips unknown keys. The delegate adapter for each field
 * type is looked up from the supplied Gson on first use and cached in a volatile field, which both
 * write and read then reuse. Defaults must be set through the chainable setters before reads that
 * should see them.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class MatchEvent extends SmNewsListElementBase {
    /**
     * Forwards all seven values unchanged to SmNewsListElementBase.
     */
    MatchEvent(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<NewsItem> smNewsList) {
        super(ads, atom, id, target, flags, options, smNewsList);
    }

    public static final class MatchEventTypeAdapter extends TypeAdapter<SmNewsListElement> {
        private final Gson gson;
        /**
         * Each cache is read once into a local, filled from Gson if null, then stored back.
         * Concurrent callers may each look up the adapter, but every caller ends up using a
         * non-null one.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<List<NewsItem>> smNewsListAdapter;
        /**
         * These stay null unless a setter changes them. They only seed read and are ignored by
         * write.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<NewsItem> defaultSmNewsList = null;

        public MatchEventTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("all")
        @Override
        public void write(final JsonWriter jsonWriter, final SmNewsListElement object) throws IOException {
            // A null element becomes the JSON literal null rather than an object with null
            // members.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are written in this order: ads, e_a, e_i, e_t, e_f, e_o, sm_news_list. read
            // accepts each of them, so written output reads back without loss.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = this.gson.getAdapter(AdLoader.class);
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
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // A parameterized TypeToken lets Gson pick an adapter that knows the element
                    // type is PageElement. Looking up plain List.class would lose that element
                    // type.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("sm_news_list");
            if (object.smNewsList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<NewsItem>> listAdapter3 = this.smNewsListAdapter;
                if (listAdapter3 == null) {
                    // As with options, the element type NewsItem is kept by asking Gson for the
                    // parameterized List type.
                    listAdapter3 = (TypeAdapter<List<NewsItem>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, NewsItem.class));
                    this.smNewsListAdapter = listAdapter3;
                }
                listAdapter3.write(jsonWriter, object.smNewsList());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("all")
        @Override
        public SmNewsListElement read(final JsonReader jsonReader) throws IOException {
            // Consumes the null token so the reader moves past it, then yields a null element.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A field whose key never appears, or appears with null, reaches the constructor with
            // the adapter's default.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            // The lists are held as raw types here and cast back to their element types at
            // construction.
            List options = this.defaultOptions;
            List smNewsList = this.defaultSmNewsList;
            while (true) {
                final boolean hasNext = jsonReader.hasNext();
                if (!hasNext) {
                    break;
                }
                // If a key occurs twice, or both names of one field appear (for example "atom" and
                // "e_a"), the later value overwrites the earlier one.
                final String nextName = jsonReader.nextName();
                // A null value leaves the default in place
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Both the full and the short key names are accepted
                    switch (nextName) {
                        case "ads": {
                            // Each case reads exactly one value and then moves to the next key,
                            // which keeps the reader positioned on name and value pairs.
                            TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                            if (adsAdapter == null) {
                                adsAdapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adsAdapter;
                            }
                            ads = adsAdapter.read(jsonReader);
                            continue;
                        }
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                atomAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomAdapter;
                            }
                            atom = atomAdapter.read(jsonReader);
                            continue;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> idAdapter = this.idAdapter;
                            if (idAdapter == null) {
                                idAdapter = this.gson.getAdapter(String.class);
                                this.idAdapter = idAdapter;
                            }
                            id = idAdapter.read(jsonReader);
                            continue;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }
                            target = targetAdapter.read(jsonReader);
                            continue;
                        }
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                            if (flagsAdapter == null) {
                                flagsAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsAdapter;
                            }
                            flags = flagsAdapter.read(jsonReader);
                            continue;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = optionsAdapter;
                            }
                            options = optionsAdapter.read(jsonReader);
                            continue;
                        }
                        // Unlike the other fields, ads and sm_news_list each match only a single
                        // key name.
                        case "sm_news_list": {
                            TypeAdapter<List<NewsItem>> listAdapter4 = this.smNewsListAdapter;
                            if (listAdapter4 == null) {
                                listAdapter4 = (TypeAdapter<List<NewsItem>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, NewsItem.class));
                                this.smNewsListAdapter = listAdapter4;
                            }
                            smNewsList = listAdapter4.read(jsonReader);
                            continue;
                        }
                        // skipValue consumes a whole nested object or array under an unknown key,
                        // so the loop stays aligned on the next name.
                        default:
                            jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The raw lists are cast back to their element types here. No field is checked for
            // null before construction.
            return new ParcelableCardItem(ads, atom, id, target, flags, (List<PageElement>) options, (List<NewsItem>) smNewsList);
        }

        /**
         * Each setter returns the same adapter for chaining and only affects read calls made
         * afterwards.
         */
        @SuppressWarnings("all")
        public MatchEvent.MatchEventTypeAdapter setDefaultAds(final AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        @SuppressWarnings("all")
        public MatchEvent.MatchEventTypeAdapter setDefaultAtom(final Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        @SuppressWarnings("all")
        public MatchEvent.MatchEventTypeAdapter setDefaultId(final String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        @SuppressWarnings("all")
        public MatchEvent.MatchEventTypeAdapter setDefaultTarget(final PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        @SuppressWarnings("all")
        public MatchEvent.MatchEventTypeAdapter setDefaultFlags(final Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        @SuppressWarnings("all")
        public MatchEvent.MatchEventTypeAdapter setDefaultOptions(final List<PageElement> defaultOptions) {
            // The same default list reference is passed to the constructor on every read that
            // lacks an options value.
            this.defaultOptions = defaultOptions;
            return this;
        }

        @SuppressWarnings("all")
        public MatchEvent.MatchEventTypeAdapter setDefaultSmNewsList(final List<NewsItem> defaultSmNewsList) {
            // As with options, every read without a sm_news_list value passes this same list
            // reference to the constructor.
            this.defaultSmNewsList = defaultSmNewsList;
            return this;
        }
    }
}
