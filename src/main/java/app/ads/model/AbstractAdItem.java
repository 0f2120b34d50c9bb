/*
 * Converts prize items to and from JSON objects with Gson, and gives the item base type a
 * constructor that passes its eleven values upward. The nested adapter's write emits every field
 * under a short key in a fixed order, writing an explicit null for absent values. Its read accepts
 * each field under a long or a short key in any order, and starts each field from a configurable
 * default. Delegate adapters for the field types are fetched from the shared Gson instance on
 * first use and cached in fields that write and read share.
 */
package app.ads.model;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Adds no state or behaviour of its own; each value goes unchanged to the WinnerLogoText
 * constructor, in the same order the adapter's read gathers them.
 */
abstract class AbstractAdItem extends WinnerLogoText {

    AbstractAdItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String logoUrl, String rank, TextEntity title, TextEntity subtitle, ColorValue color) {
        super(ads, atom, id, target, flags, options, logoUrl, rank, title, subtitle, color);
    }

    /**
     * Adapter for PrizeItem whose read path builds a LeaderBoardItem, so reading gives that
     * concrete type whatever PrizeItem subtype was written.
     */
    public static final class ItemJsonAdapter extends TypeAdapter<PrizeItem> {

        /**
         * Each delegate adapter starts null and is looked up from gson on first use, then stored.
         * The volatile fields let other threads see a stored reference; two threads using one type
         * for the first time at once may each look it up, and the later store wins.
         */
        private volatile TypeAdapter<ColorValue> color2ValueAdapter;
        private volatile TypeAdapter<PageElement> pageElementAdapter;

        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adLoaderAdapter;
        /**
         * Shared by id, logoUrl and rank, so the first of these three to be written or read fills
         * it for the other two.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Shared by title and subtitle.
         */
        private volatile TypeAdapter<TextEntity> textEntityAdapter;
        /**
         * Needs a parameterized type token rather than List.class so Gson resolves the elements as
         * PageElement instead of falling back to a raw list.
         */
        private volatile TypeAdapter<List<PageElement>> pageElemListAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;

        /**
         * Used only to look up delegate adapters; the adapter never configures it.
         */
        private final Gson gson;
        /**
         * The eleven defaults seed every read call. They stay null until a setter below changes
         * them, and they are plain fields, not volatile.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultLogoUrl = null;
        private String defaultRank = null;
        private TextEntity defaultTitle = null;
        private TextEntity defaultSubtitle = null;
        private ColorValue defaultColor = null;

        /**
         * No delegate lookup happens here, so building the adapter is cheap and the lookups are
         * deferred to the first write or read.
         */
        public ItemJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PrizeItem object) throws IOException {
            // A null item becomes a JSON null rather than an empty object, and read turns that
            // JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys go out in a fixed order, each with either a value or an explicit null, so every
            // written object carries all eleven keys.
            jsonWriter.beginObject();
            // The only field written under the same name as its long form; the others use short
            // keys such as "e_a" or "ti".
            jsonWriter.name("ads");

            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The cache-then-lookup pattern here repeats for each field below: read the cached
                // delegate once into a local, fetch it from gson if absent, then store it.
                TypeAdapter<AdLoader> typeAdapter = this.adLoaderAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adLoaderAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.ads());
            }

            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter = this.atomAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.atom());
            }

            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.id());
            }

            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter = this.pageElementAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(PageElement.class);
                    this.pageElementAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.target());
            }

            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter = this.flagsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = typeAdapter;

                }

                typeAdapter.write(jsonWriter, object.flags());
            }

            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> typeAdapter = this.pageElemListAdapter;
                if (typeAdapter == null) {
                    // The cast is unchecked because getAdapter on a runtime-built TypeToken
                    // returns an adapter of unknown element type.
                    typeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.pageElemListAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.options());
            }


            // Short key for the logo URL; read also accepts "logo_url".
            jsonWriter.name("lu");

            if (object.logoUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.logoUrl());
            }
            jsonWriter.name("r");

            if (object.rank() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.rank());
            }
            jsonWriter.name("ti");

            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter = this.textEntityAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textEntityAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.title());
            }

            jsonWriter.name("su");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter = this.textEntityAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textEntityAdapter = typeAdapter;
                }

                typeAdapter.write(jsonWriter, object.subtitle());
            }

            jsonWriter.name("c");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> typeAdapter = this.color2ValueAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ColorValue.class);
                    this.color2ValueAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.color());
            }
            // Closes the object opened at the start; together with the null branches this keeps
            // the writer's nesting balanced.
            jsonWriter.endObject();
        }

        @Override
        public PrizeItem read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed so the reader advances past it, then read returns
            // null instead of an item.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // JsonReader throws IllegalStateException here if the next token is neither null nor
            // the start of an object, such as a bare string.
            jsonReader.beginObject();
            // Each local starts at its configured default, so a key missing from the input leaves
            // that default in the built item.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;

            String id = this.defaultId;
            PageElement target = this.defaultTarget;

            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;

            String logoUrl = this.defaultLogoUrl;
            String rank = this.defaultRank;

            TextEntity title = this.defaultTitle;
            TextEntity subtitle = this.defaultSubtitle;

            ColorValue color = defaultColor;
            // Keys may arrive in any order. If a field appears twice, for example as "title" and
            // then "ti", the later value overwrites the earlier one.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null value is consumed but not assigned, so the local keeps its default.
                // For example, with a default title T set, {"ti": null, "r": "3"} yields title T
                // and rank "3", not a null title.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each field is accepted under its long or its short key.
                    switch (name) {
                        // "ads" has no alternative key, unlike every other field below.
                        case "ads":
                            // One raw-typed local serves every case, which is why each read result
                            // is cast back to the field's type.
                            TypeAdapter adapter = this.adLoaderAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(AdLoader.class);
                                this.adLoaderAdapter = adapter;
                            }

                            ads = (AdLoader) adapter.read(jsonReader);
                            break;
                        case "atom":
                        case "e_a":
                            adapter = this.atomAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = adapter;
                            }

                            atom = (Atom) adapter.read(jsonReader);
                            break;
                        case "id":
                        case "e_i":
                            adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }

                            id = (String) adapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            adapter = this.pageElementAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(PageElement.class);
                                this.pageElementAdapter = adapter;
                            }

                            target = (PageElement) adapter.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            adapter = this.flagsAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = adapter;
                            }

                            flags = (Flags) adapter.read(jsonReader);
                            break;
                        case "options":
                        case "e_o":
                            adapter = this.pageElemListAdapter;
                            if (adapter == null) {
                                // Same parameterized list type as the write path, so both
                                // directions share the cached list adapter.
                                adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.pageElemListAdapter = adapter;
                            }

                            // Unchecked cast; the element type depends on the delegate adapter
                            // that gson returned for the parameterized token.
                            options = (List<PageElement>) adapter.read(jsonReader);
                            break;
                        case "logo_url":
                        case "lu":
                            adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }

                            logoUrl = (String) adapter.read(jsonReader);
                            break;
                        case "rank":
                        case "r":
                            adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }

                            rank = (String) adapter.read(jsonReader);
                            break;
                        case "title":
                        case "ti":
                            adapter = this.textEntityAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(TextEntity.class);
                                this.textEntityAdapter = adapter;
                            }

                            title = (TextEntity) adapter.read(jsonReader);
                            break;
                        case "subtitle":
                        case "su":
                            adapter = this.textEntityAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(TextEntity.class);
                                this.textEntityAdapter = adapter;
                            }

                            subtitle = (TextEntity) adapter.read(jsonReader);
                            break;
                        case "color":
                        case "c":
                            adapter = this.color2ValueAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(ColorValue.class);
                                this.color2ValueAdapter = adapter;
                            }

                            color = (ColorValue) adapter.read(jsonReader);
                            break;
                        // Unrecognised keys have their whole value skipped, including nested
                        // objects or arrays, so extra fields in the input do not break reading.
                        default:
                            jsonReader.skipValue();
                    }
                }
            }

            jsonReader.endObject();
            // Every field reaches the constructor, whether read from input or left at its default,
            // in the same order the base constructor takes them.
            return new LeaderBoardItem(ads, atom, id, target, flags, options, logoUrl, rank, title, subtitle, color);

        }

        /**
         * Each setter returns this so defaults can be chained right after construction. A setter
         * affects only read calls that start after it, since defaults are copied into locals at
         * the start of each read.
         */
        public ItemJsonAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ItemJsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ItemJsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ItemJsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ItemJsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ItemJsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ItemJsonAdapter setDefaultLogoUrl(String defaultLogoUrl) {
            this.defaultLogoUrl = defaultLogoUrl;
            return this;
        }

        public ItemJsonAdapter setDefaultRank(String defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public ItemJsonAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public ItemJsonAdapter setDefaultSubtitle(TextEntity defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        /**
         * The parameter name differs from the field it sets, but it still sets the default colour
         * used by read.
         */
        public ItemJsonAdapter setDefaultColor(ColorValue defaultColor2Value) {
            this.defaultColor = defaultColor2Value;
            return this;
        }
    }
}
