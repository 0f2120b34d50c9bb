/*
 * Defines an abstract base that hands eighteen list-display values to StickyExpandList, and a Gson
 * TypeAdapter that turns an ExpandableItemModel into a JSON object and back. Writing walks the
 * model's accessors in a fixed order and passes each non-null value to a delegate adapter taken
 * from the Gson instance and cached per Java type. Reading starts every field from a configurable
 * default, overwrites it from whichever short or long key appears, skips unknown keys, and builds
 * a ParcelableStickyExpandList from the result. The default fields and the lazily filled adapter
 * caches are the state shared across calls, and a default must be set before a read starts to
 * affect it.
 */
package app.stickyexpand;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings.Pagination;

import app.ads3.LottieAnimSet;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Passes all eighteen values to StickyExpandList unchanged. Their JSON form is handled by
 * ElementTypeAdapter below.
 */
abstract class ElementBase extends StickyExpandList {

    /**
     * The constructor is package-private on an abstract class, so only subclasses in this package
     * can call it. The parameter order runs from ads first to positionClicked last, which is also
     * the order in which read declares its locals and passes them on.
     */
    ElementBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, List<LottieAnimSet.LottieSource> lotties, Integer positionClicked) {
        super(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, lotties, positionClicked);
    }




    /**
     * Gson adapter for ExpandableItemModel. Write uses short keys. Read accepts those short keys
     * and also a long name for most fields. Delegate adapters are fetched from gson on first use
     * and cached in the volatile fields. If two threads race on first use, each may fetch its own
     * adapter, and the last assignment stays.
     */
    public static final class ElementTypeAdapter extends TypeAdapter<ExpandableItemModel> {
        /**
         * There are eleven caches for eighteen fields because fields of the same Java type share
         * one cache, for example id and layoutManager both use stringAdapter. Each cache is read
         * once into a local before use, so a concurrent assignment cannot swap the adapter partway
         * through one value.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<Pagination> paginationAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<Rect2> spacingAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<List<LottieAnimSet.LottieSource>> lottiesAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        /**
         * Used only to look up delegates, and only when a cache is still empty and a non-null
         * value needs it. A model whose fields are all null is written without calling gson at
         * all.
         */
        private final Gson gson;
        /**
         * These defaults fill in any field that is absent from the JSON or given as JSON null.
         * They stay null until a setDefault method is called, and every later read uses them.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<PageElement> defaultElements = null;
        private Pagination defaultPagination = null;
        private ColorValue defaultColor = null;
        /**
         * Boxed Integer rather than int, so a null default is possible and leaves height null when
         * the JSON has no usable value for it.
         */
        private Integer defaultHeight = null;
        private Rect2 defaultPadding = null;
        private Rect2 defaultSpaceDecoration = null;
        private String defaultLayoutManager = null;
        private Integer defaultSpanCount = null;
        private Integer defaultColumnWidth = null;
        private Integer defaultStartIndex = null;
        private List<LottieAnimSet.LottieSource> defaultLotties = null;
        private Integer defaultPositionClicked = null;

        /**
         * No delegate is fetched here. Each lookup waits until a value of that type is first
         * written or read, so types the data never contains are never looked up.
         */
        public ElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Key order is fixed, but read does not depend on it, because read matches keys by name in
         * any order.
         */
        @Override
        public void write(JsonWriter jsonWriter, ExpandableItemModel object) throws IOException {
            // A null model is written as JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written every time, in fixed order, with JSON null for null values.
            // Each key name here must match a case label in read, or the value is dropped on the
            // way back in.
            jsonWriter.beginObject();
            // "ads" has no long or short variant, and both write and read use this one name.
            jsonWriter.name("ads");
            // The null check comes before the adapter lookup, so a delegate never receives null
            // and the cache for a type stays empty until a non-null value of that type appears.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Copy the volatile field into a local, test it, and fill it once if it is empty.
                // Every block below repeats this pattern for its own type.
                TypeAdapter<AdLoader> adapter = this.adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adapter;
                }

                // The delegate writes the whole nested value, object or array included, right
                // after the name, which keeps the name and value pair well formed.
                adapter.write(jsonWriter, object.ads());
            }
            // Short keys with the "e_" prefix are used for atom, id, target, flags and options,
            // while elements uses the bare "e". Read lists both forms as case labels.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = this.atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            // target is a single PageElement here, using targetAdapter, while options and elements
            // are lists of PageElement and use listAdapter, so the two caches hold different
            // adapters.
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = this.targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = this.flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = this.listAdapter;
                if (adapter == null) {
                    // Options and elements share listAdapter. Whichever is written first fills the
                    // cache for the other.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("e");
            if (object.elements() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = this.listAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized returns a wildcard-typed token, so getAdapter
                    // yields a TypeAdapter of unknown type and the cast to the List adapter is
                    // unchecked. The same cast appears in the options block above and in read.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = adapter;
                }
                adapter.write(jsonWriter, object.elements());
            }
            // One-letter keys such as "p", "c", "h" and "l" must stay distinct from each other and
            // from every other key, because each maps to exactly one case label in read.
            jsonWriter.name("p");
            if (object.pagination() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Pagination> adapter = this.paginationAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Pagination.class);
                    this.paginationAdapter = adapter;
                }
                adapter.write(jsonWriter, object.pagination());
            }
            jsonWriter.name("c");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = this.colorAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ColorValue.class);
                    this.colorAdapter = adapter;
                }
                adapter.write(jsonWriter, object.color());
            }
            jsonWriter.name("h");
            if (object.height() == null) {
                jsonWriter.nullValue();
            } else {
                // height, spanCount, columnWidth, startIndex and positionClicked all share
                // integerAdapter.
                TypeAdapter<Integer> adapter = this.integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = adapter;
                }
                // Gson writes the boxed Integer as a plain JSON number, for example height 48
                // becomes "h": 48.
                adapter.write(jsonWriter, object.height());
            }
            jsonWriter.name("pd");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                // padding and spaceDecoration share spacingAdapter.
                TypeAdapter<Rect2> adapter = this.spacingAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Rect2.class);
                    this.spacingAdapter = adapter;
                }
                adapter.write(jsonWriter, object.padding());
            }
            jsonWriter.name("sd");
            if (object.spaceDecoration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> adapter = this.spacingAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Rect2.class);
                    this.spacingAdapter = adapter;
                }
                // spaceDecoration is written with the same Rect2 adapter as padding, so both come
                // out in the same JSON shape.
                adapter.write(jsonWriter, object.spaceDecoration());
            }
            jsonWriter.name("lm");
            if (object.layoutManager() == null) {
                jsonWriter.nullValue();
            } else {
                // layoutManager shares stringAdapter with id.
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                // Only the two string fields, id and layoutManager, go through stringAdapter.
                adapter.write(jsonWriter, object.layoutManager());
            }
            jsonWriter.name("sc");
            if (object.spanCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter = this.integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = adapter;
                }
                adapter.write(jsonWriter, object.spanCount());
            }
            jsonWriter.name("cw");
            if (object.columnWidth() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter = this.integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = adapter;
                }
                adapter.write(jsonWriter, object.columnWidth());
            }
            jsonWriter.name("si");
            if (object.startIndex() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter = this.integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = adapter;
                }
                adapter.write(jsonWriter, object.startIndex());
            }
            jsonWriter.name("l");
            if (object.lotties() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<LottieAnimSet.LottieSource>> adapter = this.lottiesAdapter;
                if (adapter == null) {
                    // Same unchecked-cast pattern as the PageElement lists, but cached separately
                    // in lottiesAdapter because the element type differs.
                    adapter = (TypeAdapter<List<LottieAnimSet.LottieSource>>) gson.getAdapter(TypeToken.getParameterized(List.class, LottieAnimSet.LottieSource.class));
                    this.lottiesAdapter = adapter;
                }
                adapter.write(jsonWriter, object.lotties());
            }
            // Written under its full name because read has no short alias for it.
            jsonWriter.name("positionClicked");
            if (object.positionClicked() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter = this.integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = adapter;
                }
                adapter.write(jsonWriter, object.positionClicked());
            }
            // When the writer has serializeNulls turned off, JsonWriter drops a name that is
            // followed by nullValue, so null fields then leave no key at all. Read handles a
            // missing key and a JSON null the same way, by keeping the default. For example, with
            // defaultHeight set to 48, a model with null height comes back from a write and read
            // with height 48.
            jsonWriter.endObject();
        }

        /**
         * Read fills locals and builds one new model at the end. Nothing is built while keys are
         * still being read, so a failure from a delegate ends the read before any model exists.
         */
        @Override
        public ExpandableItemModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and gives a null model.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is not an object, for example a JSON array or
            // string at this position, and that ends the read.
            jsonReader.beginObject();
            // Each local starts from its default. A key missing from the JSON therefore yields the
            // configured default, which is not always null.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            List<PageElement> elements = this.defaultElements;
            Pagination pagination = this.defaultPagination;
            ColorValue color = this.defaultColor;
            Integer height = this.defaultHeight;
            Rect2 padding = this.defaultPadding;
            Rect2 spaceDecoration = this.defaultSpaceDecoration;
            String layoutManager = this.defaultLayoutManager;
            Integer spanCount = this.defaultSpanCount;
            Integer columnWidth = this.defaultColumnWidth;
            Integer startIndex = this.defaultStartIndex;
            List<LottieAnimSet.LottieSource> lotties = this.defaultLotties;
            Integer positionClicked = this.defaultPositionClicked;

            // hasNext turns false at the closing brace, so the loop handles each name and value
            // pair exactly once, in the order it appears.
            while (jsonReader.hasNext()) {
                // nextName must be called before peek so that peek reports the type of the value
                // belonging to this name.
                String nextName = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, so the default stays in place.
                // JSON null cannot clear a field that has a non-null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each field accepts either its long name or the short name that write emits.
                    // If a field appears more than once, under either name, the last value read
                    // wins.
                    switch (nextName) {
                        // The switch compares keys with String.equals, so matching is
                        // case-sensitive. For example "ID" or "E_I" matches no label, falls to
                        // default and is skipped.
                        case "id":
                        case "e_i":
                            // Each case names its local differently because all cases share one
                            // switch block scope in Java, and a repeated name would not compile.
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            // The delegate consumes exactly the value after this name, leaving the
                            // reader at the next name or at the closing brace.
                            id = adapter.read(jsonReader);
                            break;
                        // A repeated atom key, for example "atom" followed by "e_a", calls the
                        // delegate twice, and only the second result is kept.
                        case "atom":
                        case "e_a":
                            TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                            if (atomTypeAdapter == null) {
                                atomTypeAdapter = gson.getAdapter(Atom.class);
                                this.atomAdapter = atomTypeAdapter;
                            }
                            atom = atomTypeAdapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            TypeAdapter<PageElement> adapter1 = this.targetAdapter;
                            if (adapter1 == null) {
                                adapter1 = gson.getAdapter(PageElement.class);
                                this.targetAdapter = adapter1;
                            }
                            target = adapter1.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                            if (flagsTypeAdapter == null) {
                                flagsTypeAdapter = gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsTypeAdapter;
                            }
                            flags = flagsTypeAdapter.read(jsonReader);
                            break;
                        case "options":
                        case "e_o":
                            // Shares listAdapter with the elements case, as write does.
                            TypeAdapter<List<PageElement>> adapterOption = this.listAdapter;
                            if (adapterOption == null) {
                                adapterOption = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.listAdapter = adapterOption;
                            }
                            options = adapterOption.read(jsonReader);
                            break;
                        // Both this case and the options case read and fill listAdapter, so
                        // reading either key first makes the lookup for the other a cache hit.
                        case "elements":
                        case "e":
                            TypeAdapter<List<PageElement>> adapter2 = this.listAdapter;
                            if (adapter2 == null) {
                                adapter2 = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.listAdapter = adapter2;
                            }
                            elements = adapter2.read(jsonReader);
                            break;
                        // Pagination is the nested ListSettings type, looked up by its class on
                        // gson like every other delegate here.
                        case "pagination":
                        case "p":
                            TypeAdapter<Pagination> adapter3 = this.paginationAdapter;
                            if (adapter3 == null) {
                                adapter3 = gson.getAdapter(Pagination.class);
                                this.paginationAdapter = adapter3;
                            }
                            pagination = adapter3.read(jsonReader);
                            break;
                        case "color":
                        case "c":
                            TypeAdapter<ColorValue> adapter4 = this.colorAdapter;
                            if (adapter4 == null) {
                                adapter4 = gson.getAdapter(ColorValue.class);
                                this.colorAdapter = adapter4;
                            }
                            color = adapter4.read(jsonReader);
                            break;
                        // With Gson's built-in Integer adapter, a number such as 4.5 cannot become
                        // an int and raises an exception that ends the whole read. A whole number
                        // such as 48 gives 48.
                        case "height":
                        case "h":
                            TypeAdapter<Integer> adapter5 = this.integerAdapter;
                            if (adapter5 == null) {
                                adapter5 = gson.getAdapter(Integer.class);
                                this.integerAdapter = adapter5;
                            }
                            height = adapter5.read(jsonReader);
                            break;
                        case "padding":
                        case "pd":
                            TypeAdapter<Rect2> adapter6 = this.spacingAdapter;
                            if (adapter6 == null) {
                                adapter6 = gson.getAdapter(Rect2.class);
                                this.spacingAdapter = adapter6;
                            }
                            padding = adapter6.read(jsonReader);
                            break;
                        // Long names for the spacing and layout fields are snake_case, so
                        // "space_decoration" matches but a camelCase "spaceDecoration" falls to
                        // default and is skipped.
                        case "space_decoration":
                        case "sd":
                            TypeAdapter<Rect2> adapter7 = this.spacingAdapter;
                            if (adapter7 == null) {
                                adapter7 = gson.getAdapter(Rect2.class);
                                this.spacingAdapter = adapter7;
                            }
                            spaceDecoration = adapter7.read(jsonReader);
                            break;
                        // layoutManager is read as a string. Its content is not checked here, so
                        // any string is kept as given.
                        case "layout_manager":
                        case "lm":
                            TypeAdapter<String> adapter8 = this.stringAdapter;
                            if (adapter8 == null) {
                                adapter8 = gson.getAdapter(String.class);
                                this.stringAdapter = adapter8;
                            }
                            layoutManager = adapter8.read(jsonReader);
                            break;
                        // Like the other snake_case long names, "spanCount" in camelCase is not a
                        // label and would be skipped, leaving defaultSpanCount in place.
                        case "span_count":
                        case "sc":
                            TypeAdapter<Integer> spanCountAdapter = this.integerAdapter;
                            if (spanCountAdapter == null) {
                                spanCountAdapter = gson.getAdapter(Integer.class);
                                this.integerAdapter = spanCountAdapter;
                            }
                            spanCount = spanCountAdapter.read(jsonReader);
                            break;
                        // columnWidth is read through the shared integerAdapter, and it holds
                        // whatever integer the JSON carries, including zero or negative values.
                        case "column_width":
                        case "cw":
                            TypeAdapter<Integer> cw = this.integerAdapter;
                            if (cw == null) {
                                cw = gson.getAdapter(Integer.class);
                                this.integerAdapter = cw;
                            }
                            columnWidth = cw.read(jsonReader);
                            break;
                        // startIndex is stored as read, with no range check against the size of
                        // options or elements.
                        case "start_index":
                        case "si":
                            TypeAdapter<Integer> si = this.integerAdapter;
                            if (si == null) {
                                si = gson.getAdapter(Integer.class);
                                this.integerAdapter = si;
                            }
                            startIndex = si.read(jsonReader);
                            break;
                        // lotties is read as a whole JSON array by the list adapter, and an empty
                        // array gives an empty list, not the default.
                        case "lotties":
                        case "l":
                            TypeAdapter<List<LottieAnimSet.LottieSource>> l = this.lottiesAdapter;
                            if (l == null) {
                                l = (TypeAdapter<List<LottieAnimSet.LottieSource>>) gson.getAdapter(TypeToken.getParameterized(List.class, LottieAnimSet.LottieSource.class));
                                this.lottiesAdapter = l;
                            }
                            lotties = l.read(jsonReader);
                            break;
                        // positionClicked has only this camelCase label, so "position_clicked" or
                        // a short form would be skipped as unknown.
                        case "positionClicked":
                            TypeAdapter<Integer> positionClickedAdapter = this.integerAdapter;
                            if (positionClickedAdapter == null) {
                                positionClickedAdapter = gson.getAdapter(Integer.class);
                                this.integerAdapter = positionClickedAdapter;
                            }
                            positionClicked = positionClickedAdapter.read(jsonReader);
                            break;
                        // ads has a single label that matches the key write emits. Like every
                        // field, it keeps defaultAds when the key is missing or null.
                        case "ads":
                            TypeAdapter<AdLoader> loaderAdapter = this.adsAdapter;
                            if (loaderAdapter == null) {
                                loaderAdapter = gson.getAdapter(AdLoader.class);
                                this.adsAdapter = loaderAdapter;
                            }
                            ads = loaderAdapter.read(jsonReader);
                            break;
                        // Unknown keys are skipped, and skipValue consumes a nested object or
                        // array as a whole. This lets newer keys pass through older readers
                        // without error.
                        default:
                            // Keys that match no label land here, including misspelled or wrongly
                            // cased forms of known keys, so such data is lost silently rather than
                            // raising an error.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // endObject consumes the closing brace. Without it, a caller reading an enclosing
            // array or object would find the reader still inside this object.
            jsonReader.endObject();
            // Always builds a ParcelableStickyExpandList, whichever subtype was written. No field
            // is checked for presence, so any of them may be null here.
            return new ParcelableStickyExpandList(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, lotties, positionClicked);
        }

        /**
         * Each setter returns this for chaining. Changing a default affects only reads that start
         * afterwards.
         */
        public ElementTypeAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        /**
         * Only reads that leave out the atom key, or give it as JSON null, use this value.
         */
        public ElementTypeAdapter setDefaultAtom(Atom value) {
            this.defaultAtom = value;
            return this;
        }

        public ElementTypeAdapter setDefaultTarget(PageElement value) {
            this.defaultTarget = value;
            return this;
        }

        public ElementTypeAdapter setDefaultFlags(Flags value) {
            this.defaultFlags = value;
            return this;
        }

        /**
         * Every later read that lacks an options key passes this same list reference into the
         * model it builds.
         */
        public ElementTypeAdapter setDefaultOptions(List<PageElement> value) {
            this.defaultOptions = value;
            return this;
        }

        public ElementTypeAdapter setDefaultElements(List<PageElement> value) {
            this.defaultElements = value;
            return this;
        }

        public ElementTypeAdapter setDefaultPagination(Pagination value) {
            this.defaultPagination = value;
            return this;
        }

        public ElementTypeAdapter setDefaultColor(ColorValue value) {
            this.defaultColor = value;
            return this;
        }

        /**
         * For example, after setDefaultHeight(48), reading {} or {"h":null} gives height 48, and
         * reading {"h":12} gives 12.
         */
        public ElementTypeAdapter setDefaultHeight(Integer i) {
            this.defaultHeight = i;
            return this;
        }

        public ElementTypeAdapter setDefaultPadding(Rect2 value) {
            this.defaultPadding = value;
            return this;
        }

        public ElementTypeAdapter setDefaultSpaceDecoration(Rect2 value) {
            this.defaultSpaceDecoration = value;
            return this;
        }

        public ElementTypeAdapter setDefaultLayoutManager(String str) {
            this.defaultLayoutManager = str;
            return this;
        }

        public ElementTypeAdapter setDefaultSpanCount(Integer i) {
            this.defaultSpanCount = i;
            return this;
        }

        public ElementTypeAdapter setDefaultColumnWidth(Integer i) {
            this.defaultColumnWidth = i;
            return this;
        }

        public ElementTypeAdapter setDefaultStartIndex(Integer i) {
            this.defaultStartIndex = i;
            return this;
        }

        /**
         * A list default set here is handed, as the same reference, to each model whose JSON has
         * no lotties value.
         */
        public ElementTypeAdapter setDefaultLotties(List<LottieAnimSet.LottieSource> i) {
            this.defaultLotties = i;
            return this;
        }

        /**
         * With a default of 0, for example, a read without a positionClicked key gives 0 instead
         * of null.
         */
        public ElementTypeAdapter setDefaultPositionClicked(Integer i) {
            this.defaultPositionClicked = i;
            return this;
        }

        /**
         * defaultAds is used when the "ads" key is missing or null, exactly as for the other
         * fields.
         */
        public ElementTypeAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }
    }
}
