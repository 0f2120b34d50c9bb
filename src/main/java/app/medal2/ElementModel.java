/*
 * Converts list configuration objects to and from JSON with Gson, and gives models built on
 * DraggableList a constructor base. ElementJsonAdapter.write emits seventeen accessor values of a
 * ContentList, each under a fixed short key, and writes JSON null for absent ones.
 * ElementJsonAdapter.read walks an object, accepts either that short key or a longer alias, and
 * then builds a ListParcelable. The adapter caches the Gson sub-adapters it needs in volatile
 * fields on first use, and it seeds every decoded value from a default that the fluent setters may
 * change before reading. A key that is missing or null in the input yields that default.
 */
package app.medal2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;
import app.color2.ColorValue;
import app.color2.Rect2;

import java.io.IOException;
import java.util.List;

/**
 * Abstract base that holds no state of its own; every constructor argument is passed unchanged, in
 * the same order, to the DraggableList constructor.
 */
abstract class ElementModel extends DraggableList {
    ElementModel(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            List<PageElement> elements,
            ListSettings.Pagination pagination,
            ColorValue color,
            Integer height,
            Rect2 padding,
            Rect2 decorationSpace,
            String layout_manager,
            Integer span_count,
            Integer column_width,
            Integer startIndex, String listName
    ) {
        // The argument order must match the super constructor exactly, since neighbouring
        // parameters share a type (height, span_count, column_width and startIndex are all
        // Integer) and a swap would still compile.
        super(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, decorationSpace, layout_manager, span_count, column_width, startIndex, listName);
    }

    /**
     * Gson adapter for ContentList values. Each instance holds the Gson it was built with and its
     * own defaults, so two adapters with different defaults decode the same JSON into different
     * results. Writing always uses the short keys, and reading always returns a ListParcelable.
     */
    public static final class ElementJsonAdapter extends TypeAdapter<ContentList> {

        /**
         * JSON key strings: "atom" is only read, while ADATOM is both written and read, and PAGE
         * is the key for the elements list in both directions.
         */
        private static final String ATOM = "atom";
        private static final String ADATOM = "e_a";
        private static final String PAGE = "e";

        /**
         * Source of every sub-adapter, so types such as Atom or PageElement are encoded by
         * whatever adapters this Gson holds for them.
         */
        private final Gson gson;
        /**
         * Lazily filled caches. Each use reads the field once into a local, fetches from gson if
         * it is null, and stores the result back. Two threads that find an empty field at the same
         * time may both fetch, and whichever store lands last stays. volatile makes a stored
         * adapter visible to other threads.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * One String adapter serves id, layout manager and list name.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Shared by the options and elements keys, because both are List<PageElement>.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<ListSettings.Pagination> paginationAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        /**
         * One cache serves height, span count, column width and start index.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Serves both padding and space decoration.
         */
        private volatile TypeAdapter<Rect2> spacingAdapter;

        /**
         * Starting values for read, null unless a setter was called. These fields are plain rather
         * than volatile, and read passes the references on as they are, so a default list is the
         * very instance handed to every decoded object that lacks that key.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<PageElement> defaultElements = null;
        private ListSettings.Pagination defaultPagination = null;
        private ColorValue defaultColor = null;
        private Integer defaultHeight = null;
        private Rect2 defaultPadding = null;
        private Rect2 defaultSpaceDecoration = null;
        private String defaultLayoutManager = null;
        private Integer defaultSpanCount = null;
        private Integer defaultColumnWidth = null;
        private Integer defaultStartIndex = null;
        private String defaultListName = null;

        /**
         * Nothing is fetched here; sub-adapters are resolved on the first write or read, so
         * building this adapter looks up no other type.
         */
        public ElementJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes keys in a fixed order: ads, e_a, e_i, e_t, e_f, e_o, e, p, c, h, pd, sd, lm, sc,
         * cw, si, ln. Each accessor is called twice, once for the null test and once for the
         * value.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, ContentList object) throws IOException {
            // A null ContentList becomes a bare JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // A null field is emitted through nullValue after its name rather than skipped; on
            // read, a null value leaves the default in place.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // A local copy of the volatile field means the null test and the write use one
                // consistent read of it.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            // Written as "e_a", although read also accepts "atom".
            jsonWriter.name(ADATOM);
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
            // Only the short key is written for id; read also accepts "id".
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
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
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
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                // The cast is unchecked because the parameterized TypeToken describes
                // List<PageElement>, but getAdapter hands back a wildcard-typed adapter.
                TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, object.options());
            }
            // The elements list uses key "e", the value of PAGE, and reuses the cache that options
            // may already have filled.
            jsonWriter.name("e");
            if (object.elements() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, object.elements());
            }
            // Pagination is written only under "p"; read also takes "pagination".
            jsonWriter.name("p");
            if (object.pagination() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ListSettings.Pagination> paginationAdapter = this.paginationAdapter;
                if (paginationAdapter == null) {
                    paginationAdapter = gson.getAdapter(ListSettings.Pagination.class);
                    this.paginationAdapter = paginationAdapter;
                }
                paginationAdapter.write(jsonWriter, object.pagination());
            }
            jsonWriter.name("c");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                if (colorAdapter == null) {
                    colorAdapter = gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorAdapter;
                }
                colorAdapter.write(jsonWriter, object.color());
            }
            // Height, span count, column width and start index all go through the same Integer
            // adapter, so a height of 48 becomes the JSON number 48 under "h".
            jsonWriter.name("h");
            if (object.height() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.height());
            }
            jsonWriter.name("pd");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> spacingAdapter = this.spacingAdapter;
                if (spacingAdapter == null) {
                    spacingAdapter = gson.getAdapter(Rect2.class);
                    this.spacingAdapter = spacingAdapter;
                }
                spacingAdapter.write(jsonWriter, object.padding());
            }
            // Padding and space decoration both go through the one Rect2 adapter, under "pd" and
            // "sd" respectively.
            jsonWriter.name("sd");
            if (object.spaceDecoration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> spacingAdapter = this.spacingAdapter;
                if (spacingAdapter == null) {
                    spacingAdapter = gson.getAdapter(Rect2.class);
                    this.spacingAdapter = spacingAdapter;
                }
                spacingAdapter.write(jsonWriter, object.spaceDecoration());
            }
            // The layout manager is written under "lm" through the String adapter shared with id
            // and list name.
            jsonWriter.name("lm");
            if (object.layoutManager() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.layoutManager());
            }
            jsonWriter.name("sc");
            if (object.spanCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.spanCount());
            }
            jsonWriter.name("cw");
            if (object.columnWidth() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.columnWidth());
            }
            jsonWriter.name("si");
            if (object.startIndex() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.startIndex());
            }
            jsonWriter.name("ln");
            if (object.listName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.listName());
            }
            // Closes the object after the seventeenth key; nothing else from the ContentList is
            // written.
            jsonWriter.endObject();
        }

        /**
         * Decodes one JSON object. Each field begins at its default, every recognised key
         * overwrites it, and unknown keys are skipped, so key order in the input does not matter
         * except between duplicates.
         */
        @Override
        @SuppressWarnings("all")
        public ContentList read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level yields null rather than an object, and nextNull
            // consumes the token so the reader stays correctly positioned for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // The reader throws here if the next token is neither null nor the start of an object.
            jsonReader.beginObject();
            // The locals start from the defaults, so a key that never appears leaves its default
            // in the result.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            List<PageElement> elements = defaultElements;
            ListSettings.Pagination pagination = defaultPagination;
            ColorValue color = defaultColor;
            Integer height = defaultHeight;
            Rect2 padding = defaultPadding;
            Rect2 spaceDecoration = defaultSpaceDecoration;
            String layoutManager = defaultLayoutManager;
            Integer spanCount = defaultSpanCount;
            Integer columnWidth = defaultColumnWidth;
            Integer startIndex = defaultStartIndex;
            String listName = defaultListName;
            // Duplicate or aliased keys overwrite one another: for {"e_i":"a","id":"b"} the id
            // becomes "b", the later value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so {"h":null} keeps defaultHeight instead
                // of setting height to null; a non-null default therefore can't be cleared from
                // JSON.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Every case ends in continue, which jumps back to hasNext; only default reaches
                // the end of the switch.
                switch (_name) {
                    // The ads value has a single key, with no long alias.
                    case "ads":
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adsAdapter;
                        }
                        ads = adsAdapter.read(jsonReader);
                        continue;
                    // Paired case labels share one body through fall-through, so both spellings
                    // land in the same assignment.
                    case ADATOM:
                    case ATOM:
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    case "id":
                    case "e_i":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        continue;
                    case "target":
                    case "e_t":
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    case "e_f":
                    case "flags":
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    case "e_o":
                    case "options":
                        // Same unchecked cast as in write; the adapter stored here is also reused
                        // for the elements key.
                        TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.listAdapter = listAdapter;
                        }
                        options = listAdapter.read(jsonReader);
                        continue;
                    case PAGE:
                    case "elements":
                        // Separate local names such as listAdapter1 and integerAdapter2 are needed
                        // because all case bodies share one switch scope.
                        TypeAdapter<List<PageElement>> listAdapter1 = this.listAdapter;
                        if (listAdapter1 == null) {
                            listAdapter1 = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.listAdapter = listAdapter1;
                        }
                        elements = listAdapter1.read(jsonReader);
                        continue;
                    case "p":
                    case "pagination":
                        TypeAdapter<ListSettings.Pagination> paginationAdapter = this.paginationAdapter;
                        if (paginationAdapter == null) {
                            paginationAdapter = gson.getAdapter(ListSettings.Pagination.class);
                            this.paginationAdapter = paginationAdapter;
                        }
                        pagination = paginationAdapter.read(jsonReader);
                        continue;
                    case "c":
                    case "color":
                        TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                        if (colorAdapter == null) {
                            colorAdapter = gson.getAdapter(ColorValue.class);
                            this.colorAdapter = colorAdapter;
                        }
                        color = colorAdapter.read(jsonReader);
                        continue;
                    // Example: {"height":48} and {"h":48} both set height to 48.
                    case "h":
                    case "height":
                        TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
                        if (integerAdapter1 == null) {
                            integerAdapter1 = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter1;
                        }
                        height = integerAdapter1.read(jsonReader);
                        continue;
                    case "pd":
                    case "padding":
                        TypeAdapter<Rect2> spacingAdapter = this.spacingAdapter;
                        if (spacingAdapter == null) {
                            spacingAdapter = gson.getAdapter(Rect2.class);
                            this.spacingAdapter = spacingAdapter;
                        }
                        padding = spacingAdapter.read(jsonReader);
                        continue;
                    case "sd":
                    case "space_decoration":
                        TypeAdapter<Rect2> spacingAdapter1 = this.spacingAdapter;
                        if (spacingAdapter1 == null) {
                            spacingAdapter1 = gson.getAdapter(Rect2.class);
                            this.spacingAdapter = spacingAdapter1;
                        }
                        spaceDecoration = spacingAdapter1.read(jsonReader);
                        continue;
                    case "lm":
                    case "layout_manager":
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            stringAdapter1 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter1;
                        }
                        layoutManager = stringAdapter1.read(jsonReader);
                        continue;
                    case "sc":
                    case "span_count":
                        TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
                        if (integerAdapter2 == null) {
                            integerAdapter2 = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter2;
                        }
                        spanCount = integerAdapter2.read(jsonReader);
                        continue;
                    case "cw":
                    case "column_width":
                        TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
                        if (integerAdapter3 == null) {
                            integerAdapter3 = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter3;
                        }
                        columnWidth = integerAdapter3.read(jsonReader);
                        continue;
                    case "si":
                    case "start_index":
                        TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
                        if (integerAdapter4 == null) {
                            integerAdapter4 = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter4;
                        }
                        startIndex = integerAdapter4.read(jsonReader);
                        continue;
                    case "ln":
                    case "list_name":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        listName = stringAdapter2.read(jsonReader);
                        continue;
                    // Skips the whole value, including nested arrays or objects, so
                    // {"x":[1,{"y":2}]} leaves the reader at the next name.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace; the reader is at the end of this object because hasNext
            // returned false.
            jsonReader.endObject();
            // A ListParcelable is built for every non-null input, whichever ContentList type was
            // originally written.
            return new ListParcelable(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, listName);
        }


        /**
         * Fluent setters: each stores one default and returns this, so calls chain, as in new
         * ElementJsonAdapter(gson).setDefaultHeight(48).setDefaultSpanCount(2). A changed default
         * affects only reads made afterwards, and write ignores defaults entirely.
         */
        public ElementJsonAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ElementJsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ElementJsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ElementJsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ElementJsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list reference is kept as given and later handed to every decoded object that lacks
         * options, so changes to it show up in all of them.
         */
        public ElementJsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * The same sharing as with the options default applies to this list.
         */
        public ElementJsonAdapter setDefaultElements(List<PageElement> defaultElements) {
            this.defaultElements = defaultElements;
            return this;
        }

        public ElementJsonAdapter setDefaultPagination(ListSettings.Pagination defaultPagination) {
            this.defaultPagination = defaultPagination;
            return this;
        }

        public ElementJsonAdapter setDefaultColor(ColorValue defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public ElementJsonAdapter setDefaultHeight(Integer defaultHeight) {
            this.defaultHeight = defaultHeight;
            return this;
        }

        public ElementJsonAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        public ElementJsonAdapter setDefaultSpaceDecoration(Rect2 defaultSpaceDecoration) {
            this.defaultSpaceDecoration = defaultSpaceDecoration;
            return this;
        }

        public ElementJsonAdapter setDefaultLayoutManager(String defaultLayoutManager) {
            this.defaultLayoutManager = defaultLayoutManager;
            return this;
        }

        public ElementJsonAdapter setDefaultSpanCount(Integer defaultSpanCount) {
            this.defaultSpanCount = defaultSpanCount;
            return this;
        }

        public ElementJsonAdapter setDefaultColumnWidth(Integer defaultColumnWidth) {
            this.defaultColumnWidth = defaultColumnWidth;
            return this;
        }

        public ElementJsonAdapter setDefaultStartIndex(Integer defaultStartIndex) {
            this.defaultStartIndex = defaultStartIndex;
            return this;
        }

        /**
         * None of the setters check their argument, and passing null restores the initial state of
         * that default.
         */
        public ElementJsonAdapter setDefaultListName(String defaultListName) {
            this.defaultListName = defaultListName;
            return this;
        }
    }
}
