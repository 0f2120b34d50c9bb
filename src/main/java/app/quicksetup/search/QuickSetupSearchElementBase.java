/*
 * Supplies Gson JSON conversion for the search state through a hand-written TypeAdapter. Writing
 * emits one object holding every property, nulls included, under a fixed key set; reading accepts
 * those keys or long alternates, skips unknown names and builds a ParcelableSearchElement.
 * Per-type delegate adapters are obtained from the Gson instance on first use and cached in fields
 * for later calls. Configurable default values seed each read, so a property absent from the JSON,
 * or present as null, takes its default.
 */
package app.quicksetup.search;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.medal.universe.search.SearchRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract layer between the value class and the parcelable subclass; it only forwards the
 * constructor and hosts the JSON adapter.
 */
abstract class QuickSetupSearchElementBase extends QuickSetupSearchElement {
    QuickSetupSearchElementBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String searchType, ArrayList<SearchRequest> defaultItems, ArrayList<SearchRequest> favoriteItems) {
        super(ads, atom, id, target, flags, options, searchType, defaultItems, favoriteItems);
    }

    /**
     * Converts SearchState to and from JSON using delegate adapters from the Gson instance passed
     * in, which therefore has to supply adapters for AdLoader, Atom, PageElement, Flags and
     * SearchRequest.
     */
    public static final class QuickSetupSearchElementTypeAdapter extends TypeAdapter<SearchState> {
        /**
         * Delegate adapters, each filled the first time write or read needs its type; volatile
         * makes a filled value visible to other threads, while a concurrent first use may fetch
         * the same adapter twice.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<ArrayList<SearchRequest>> arrayListAdapter;
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Values each read starts from before any JSON property applies; all null unless set
         * through the setDefault methods, so a JSON object lacking atom, flags or searchType then
         * makes the constructor throw NullPointerException.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultSearchType = null;
        private ArrayList<SearchRequest> defaultDefaultItems = null;
        private ArrayList<SearchRequest> defaultFavoriteItems = null;
        /**
         * Source of every delegate adapter fetched below.
         */
        private final Gson gson;

        public QuickSetupSearchElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes ads, e_a, e_i, e_t, e_f, e_o, searchType, defaultItems and favoriteItems in that
         * order; a null property is written as an explicit JSON null rather than omitted, so every
         * key appears for any non-null object.
         */
        @Override
        public void write(JsonWriter jsonWriter, SearchState object) throws IOException {
            // A null state becomes a bare JSON null, matching read's handling of a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Fetched once from Gson and cached; the later branches follow the same pattern
                // for their own types.
                TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.ads());
            }
            // Short keys are used when writing; read also accepts atom, id, target, flags and
            // options as long names for these five.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter = this.atomAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(Atom.class);
                    atomAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                // stringAdapter is shared by id and searchType, so whichever is written first
                // fills it.
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter = this.targetAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(PageElement.class);
                    targetAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter = this.flagsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(Flags.class);
                    flagsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> typeAdapter = this.listAdapter;
                if (typeAdapter == null) {
                    typeAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    listAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("searchType");
            if (object.searchType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.searchType());
            }
            jsonWriter.name("defaultItems");
            if (object.defaultItems() == null) {
                jsonWriter.nullValue();
            } else {
                // defaultItems and favoriteItems share arrayListAdapter, built for ArrayList of
                // SearchRequest through a parameterized TypeToken so the element type is kept.
                TypeAdapter<ArrayList<SearchRequest>> typeAdapter = this.arrayListAdapter;
                if (typeAdapter == null) {
                    typeAdapter = (TypeAdapter<ArrayList<SearchRequest>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, SearchRequest.class));
                    arrayListAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.defaultItems());
            }
            jsonWriter.name("favoriteItems");
            if (object.favoriteItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ArrayList<SearchRequest>> typeAdapter = this.arrayListAdapter;
                if (typeAdapter == null) {
                    typeAdapter = (TypeAdapter<ArrayList<SearchRequest>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, SearchRequest.class));
                    arrayListAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.favoriteItems());
            }
            jsonWriter.endObject();
        }

        @Override
        public SearchState read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                // A null token yields a null state instead of an object, mirroring write.
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String str = this.defaultId;
            PageElement pageElement = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List list = this.defaultOptions;
            String str2 = this.defaultSearchType;
            ArrayList<SearchRequest> arrayList = this.defaultDefaultItems;
            ArrayList<SearchRequest> arrayList2 = this.defaultFavoriteItems;
            // Both the long property names and the short "e_" keys are accepted
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null is consumed and ignored for any key, so it cannot clear a default;
                // with no default the property stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                } else if (nextName.equals("ads")) {
                    TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = gson.getAdapter(AdLoader.class);
                        adsAdapter = typeAdapter;
                    }
                    ads = typeAdapter.read(jsonReader);
                } else if (nextName.equals("atom") || nextName.equals("e_a")) {
                    TypeAdapter<Atom> typeAdapter = this.atomAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = gson.getAdapter(Atom.class);
                        atomAdapter = typeAdapter;
                    }
                    atom = typeAdapter.read(jsonReader);
                } else if (nextName.equals("id") || nextName.equals("e_i")) {
                    TypeAdapter<String> typeAdapter = this.stringAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter;
                    }
                    str = typeAdapter.read(jsonReader);
                } else if (nextName.equals("target") || nextName.equals("e_t")) {
                    TypeAdapter<PageElement> typeAdapter = this.targetAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = gson.getAdapter(PageElement.class);
                        targetAdapter = typeAdapter;
                    }
                    pageElement = typeAdapter.read(jsonReader);
                } else if (nextName.equals("flags") || nextName.equals("e_f")) {
                    TypeAdapter<Flags> typeAdapter = this.flagsAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = gson.getAdapter(Flags.class);
                        flagsAdapter = typeAdapter;
                    }
                    flags = typeAdapter.read(jsonReader);
                } else if (nextName.equals("options") || nextName.equals("e_o")) {
                    TypeAdapter<List<PageElement>> typeAdapter = this.listAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        listAdapter = typeAdapter;
                    }
                    list = typeAdapter.read(jsonReader);
                } else if (nextName.equals("searchType")) {
                    TypeAdapter<String> typeAdapter = this.stringAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter;
                    }
                    str2 = typeAdapter.read(jsonReader);
                } else if (nextName.equals("defaultItems")) {
                    TypeAdapter<ArrayList<SearchRequest>> typeAdapter = this.arrayListAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = (TypeAdapter<ArrayList<SearchRequest>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, SearchRequest.class));
                        arrayListAdapter = typeAdapter;
                    }
                    arrayList = typeAdapter.read(jsonReader);
                } else if (nextName.equals("favoriteItems")) {
                    TypeAdapter<ArrayList<SearchRequest>> typeAdapter = this.arrayListAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = (TypeAdapter<ArrayList<SearchRequest>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, SearchRequest.class));
                        arrayListAdapter = typeAdapter;
                    }
                    arrayList2 = typeAdapter.read(jsonReader);
                } else {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The constructor throws NullPointerException if atom, flags or searchType is still
            // null here, so JSON lacking any of them fails unless a default for it was set.
            return new ParcelableSearchElement(ads, atom, str, pageElement, flags, list, str2, arrayList, arrayList2);
        }

        /**
         * Chainable setters for the read defaults; they do not affect write, and each value
         * applies to every later read on this adapter.
         */
        public QuickSetupSearchElementTypeAdapter setDefaultAds(AdLoader defaultAds2) {
            this.defaultAds = defaultAds2;
            return this;
        }

        public QuickSetupSearchElementTypeAdapter setDefaultAtom(Atom defaultAtom2) {
            this.defaultAtom = defaultAtom2;
            return this;
        }

        public QuickSetupSearchElementTypeAdapter setDefaultId(String defaultId2) {
            this.defaultId = defaultId2;
            return this;
        }

        public QuickSetupSearchElementTypeAdapter setDefaultTarget(PageElement defaultTarget2) {
            this.defaultTarget = defaultTarget2;
            return this;
        }

        public QuickSetupSearchElementTypeAdapter setDefaultFlags(Flags defaultFlags2) {
            this.defaultFlags = defaultFlags2;
            return this;
        }

        public QuickSetupSearchElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions2) {
            this.defaultOptions = defaultOptions2;
            return this;
        }

        public QuickSetupSearchElementTypeAdapter setDefaultSearchType(String defaultSearchType2) {
            this.defaultSearchType = defaultSearchType2;
            return this;
        }

        public QuickSetupSearchElementTypeAdapter setDefaultDefaultItems(ArrayList<SearchRequest> defaultDefaultItems2) {
            this.defaultDefaultItems = defaultDefaultItems2;
            return this;
        }

        public QuickSetupSearchElementTypeAdapter setDefaultFavoriteItems(ArrayList<SearchRequest> defaultFavoriteItems2) {
            this.defaultFavoriteItems = defaultFavoriteItems2;
            return this;
        }
    }
}
