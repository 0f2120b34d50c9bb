/*
 * Pairs the base value class with a hand-written Gson TypeAdapter that turns a GenericSearch into
 * a JSON object and back. write emits all eight properties in a fixed order, writing JSON null for
 * absent ones, and uses the short e_ names for atom, id, target, flags and options. read starts
 * from per-adapter default values, overwrites them with each non-null member it recognises under
 * either the short or the long name, and skips everything else. It then builds a
 * ParcelableGenericSearch. The child adapter for each property type is looked up from the Gson
 * instance on first use and cached in fields that write and read share.
 */
package com.lanravia.medal.universe.search.genericsearch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class GenericSearchElementGson extends GenericSearchElementBase {
    /**
     * Only forwards to the base constructor, so the same null checks on atom, flags and category
     * apply.
     */
    GenericSearchElementGson(AdLoader ads, Atom atom, String id, PageElement target, Flags flags,
                             List<PageElement> options, List<String> query, String category) {
        super(ads, atom, id, target, flags, options, query, category);
    }

    public static final class GenericSearchElementTypeAdapter extends TypeAdapter<GenericSearch> {
        /**
         * Source of every child adapter; it is set once in the constructor.
         */
        private final Gson gson;
        /**
         * These defaults seed each read call. A property that is missing from the JSON, or present
         * only as null, keeps its default. All defaults start as null.
         */
        private AdLoader defaultAds;
        private Atom defaultAtom;
        private String defaultId;
        private PageElement defaultTarget;
        private Flags defaultFlags;
        private List<PageElement> defaultOptions;
        private List<String> defaultQuery;
        private String defaultCategory;
        /**
         * Each adapter is filled lazily by whichever of write or read needs it first. volatile
         * publishes the cached adapter to other threads, and if two threads race, the only cost is
         * a repeated getAdapter lookup.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by id and category, since both are Strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<List<String>> queryAdapter;

        /**
         * Each setter returns this for chaining and affects only read calls made after it; objects
         * already built do not change.
         */
        public GenericSearchElementTypeAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public GenericSearchElementTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public GenericSearchElementTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public GenericSearchElementTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public GenericSearchElementTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public GenericSearchElementTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public GenericSearchElementTypeAdapter setDefaultQuery(List<String> query) {
            this.defaultQuery = query;
            return this;
        }

        public GenericSearchElementTypeAdapter setDefaultCategory(String category) {
            this.defaultCategory = category;
            return this;
        }

        /**
         * Every default is null until a setter changes it, so by default read fills only the
         * properties present in the JSON.
         */
        public GenericSearchElementTypeAdapter(Gson gson) {
            this.defaultAds = null;
            this.defaultAtom = null;
            this.defaultId = null;
            this.defaultTarget = null;
            this.defaultFlags = null;
            this.defaultOptions = null;
            this.defaultQuery = null;
            this.defaultCategory = null;
            this.gson = gson;
        }

        /**
         * Accepts any GenericSearch, so each property is null-checked here even where the base
         * class already forbids null.
         */
        @Override
        public void write(JsonWriter writer, GenericSearch genericSearch) throws IOException {
            // A null GenericSearch becomes a JSON null rather than an empty object.
            if (genericSearch == null) {
                writer.nullValue();
            } else {
                writer.beginObject();
                // ads, query and category are written under their long names, the other five under
                // e_ names, matching the primary names on the base class annotations. For example,
                // an object with only atom, flags and category set gives
                // {"ads":null,"e_a":…,"e_i":null,"e_t":null,"e_f":…,"e_o":null,"query":null,"category":…}
                // when the writer serializes nulls.
                writer.name("ads");
                if (genericSearch.ads() == null) {
                    writer.nullValue();
                } else {
                    // Reads the volatile field once into a local, so the null test and the use see
                    // the same adapter.
                    TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                    if (adsAdapter == null) {
                        adsAdapter = this.gson.getAdapter(AdLoader.class);
                        this.adsAdapter = adsAdapter;
                    }

                    adsAdapter.write(writer, genericSearch.ads());
                }
                writer.name("e_a");
                if (genericSearch.atom() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                    if (atomAdapter == null) {
                        atomAdapter = this.gson.getAdapter(Atom.class);
                        this.atomAdapter = atomAdapter;
                    }

                    atomAdapter.write(writer, genericSearch.atom());
                }
                writer.name("e_i");

                if (genericSearch.id() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }

                    stringAdapter.write(writer, genericSearch.id());
                }
                writer.name("e_t");
                if (genericSearch.target() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                    if (targetAdapter == null) {
                        targetAdapter = this.gson.getAdapter(PageElement.class);
                        this.targetAdapter = targetAdapter;
                    }

                    targetAdapter.write(writer, genericSearch.target());
                }
                writer.name("e_f");
                if (genericSearch.flags() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                    if (flagsAdapter == null) {
                        flagsAdapter = this.gson.getAdapter(Flags.class);
                        this.flagsAdapter = flagsAdapter;
                    }

                    flagsAdapter.write(writer, genericSearch.flags());
                }
                writer.name("e_o");


                if (genericSearch.options() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                    if (optionsAdapter == null) {
                        // getParameterized builds the List<PageElement> type at runtime so Gson
                        // picks an element-aware list adapter. getAdapter then returns a
                        // wildcard-typed adapter, hence the unchecked cast.
                        optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        this.optionsAdapter = optionsAdapter;
                    }

                    optionsAdapter.write(writer, genericSearch.options());
                }
                writer.name("query");


                if (genericSearch.query() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter<List<String>> queryAdapter = this.queryAdapter;
                    if (queryAdapter == null) {
                        queryAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                        this.queryAdapter = queryAdapter;
                    }

                    queryAdapter.write(writer, genericSearch.query());
                }
                writer.name("category");

                if (genericSearch.category() == null) {
                    writer.nullValue();
                } else {
                    // Reuses the String adapter that id may already have cached.
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }

                    stringAdapter.write(writer, genericSearch.category());
                }
                writer.endObject();
            }
        }

        @Override
        public GenericSearch read(JsonReader reader) throws IOException {
            // A JSON null is consumed so the reader moves past it, and read returns null instead
            // of an object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                reader.beginObject();

                // Every property starts from its default, so members missing from the JSON keep
                // those values.
                AdLoader ads = this.defaultAds;
                Atom atom = this.defaultAtom;
                String id = this.defaultId;
                PageElement target = this.defaultTarget;
                Flags flags = this.defaultFlags;
                List<PageElement> options = this.defaultOptions;
                List<String> query = this.defaultQuery;
                String category = this.defaultCategory;

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A JSON null member is consumed and ignored, so it leaves the default in
                    // place rather than clearing it. For example, {"e_i":null} with a default id
                    // set gives that default id.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        // Each property accepts both its long name and its e_ name. If both
                        // appear, the later one in the object wins: {"atom":A,"e_a":B} ends with
                        // atom B.
                        switch (name) {
                            case "ads": {
                                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                                if (adsAdapter == null) {
                                    adsAdapter = this.gson.getAdapter(AdLoader.class);
                                    this.adsAdapter = adsAdapter;
                                }

                                ads = adsAdapter.read(reader);
                                break;
                            }
                            case "atom":
                            case "e_a": {
                                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                                if (atomAdapter == null) {
                                    atomAdapter = this.gson.getAdapter(Atom.class);
                                    this.atomAdapter = atomAdapter;
                                }

                                atom = atomAdapter.read(reader);
                                break;
                            }
                            case "id":
                            case "e_i": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }

                                id = stringAdapter.read(reader);
                                break;
                            }
                            case "target":
                            case "e_t": {
                                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                                if (targetAdapter == null) {
                                    targetAdapter = this.gson.getAdapter(PageElement.class);
                                    this.targetAdapter = targetAdapter;
                                }

                                target = targetAdapter.read(reader);
                                break;
                            }
                            case "flags":
                            case "e_f": {
                                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                                if (flagsAdapter == null) {
                                    flagsAdapter = this.gson.getAdapter(Flags.class);
                                    this.flagsAdapter = flagsAdapter;
                                }

                                flags = flagsAdapter.read(reader);
                                break;
                            }
                            case "options":
                            case "e_o": {
                                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                                if (optionsAdapter == null) {
                                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                    this.optionsAdapter = optionsAdapter;
                                }

                                options = optionsAdapter.read(reader);
                                break;
                            }
                            case "query": {
                                TypeAdapter<List<String>> queryAdapter = this.queryAdapter;
                                if (queryAdapter == null) {
                                    queryAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                    this.queryAdapter = queryAdapter;
                                }

                                query = queryAdapter.read(reader);
                                break;
                            }
                            case "category": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }

                                category = stringAdapter.read(reader);
                                break;
                            }
                            // Unknown names are skipped with their whole value, nested objects and
                            // arrays included, so new server fields do not break reading.
                            default:
                                reader.skipValue();
                        }
                    }
                }

                reader.endObject();
                // Values go through as read, with no check on atom, flags or category here, unlike
                // newInstance in the builder.
                return new ParcelableGenericSearch(ads, atom, id, target, flags, options, query, category);
            }
        }
    }
}
