/*
 * Converts list data to and from JSON with Gson: write emits all fifteen fields under short keys,
 * and read accepts either short or long keys and builds a ListModel. Nested values go through
 * adapters fetched lazily from the Gson instance and cached in volatile fields, and fields of the
 * same type share one cached adapter. read starts each field from a default set through chained
 * setters, so those setters should be called before reading begins. The abstract element class
 * itself only forwards its constructor arguments to BasicListElement.
 */
package com.lanravia.universe.list;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Package-private and abstract, and it declares no fields or behavior of its own beyond the nested
 * adapter, so all state lives in BasicListElement.
 */
abstract class AbstractElement extends BasicListElement {

    AbstractElement(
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
            Rect2 space_decoration,
            String layout_manager,
            Integer span_count,
            Integer column_width,
            Integer start_index) {
        // All fifteen arguments are passed unchanged and in the same order, so the parameter order
        // here must stay in step with the superclass constructor.
        super(atom, id, target, flags, options, elements, pagination, color, height, padding, space_decoration, layout_manager, span_count, column_width, start_index);
    }

    /**
     * Serializes any ListData through its accessor methods but always deserializes into a
     * ListModel, so the written and read types can differ.
     */
    public static final class ElementTypeAdapter extends TypeAdapter<ListData> {
        /**
         * Volatile so that an adapter one thread fetches and stores is visible to others; if two
         * threads race, each fetches its own adapter and either one works. This one is shared by
         * height, spanCount, columnWidth and startIndex.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Despite its name, this adapter is used for both padding and spaceDecoration.
         */
        private volatile TypeAdapter<Rect2> spacingAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Serves both id and layoutManager.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<ListSettings.Pagination> paginationAdapter;
        /**
         * One adapter for both List<PageElement> fields, options and elements; whichever field is
         * met first creates it.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        /**
         * Source of every nested adapter; lookups are deferred until a field actually holds a
         * non-null value or a matching key is read.
         */
        private final com.google.gson.Gson gson;

        /**
         * Each default seeds the matching local in read; null, the initial value, means a missing
         * key leaves that field null. These fields are plain, not volatile, and are read on every
         * call.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        /**
         * Stored by reference, so when the key is missing every ListModel built by read receives
         * this same list instance.
         */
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


        /**
         * No adapters are fetched here; all lookups happen on first use in write or read.
         */
        public ElementTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter jsonWriter, ListData element) throws IOException {
            // A null ListData becomes JSON null rather than an empty object, which the null check
            // at the start of read turns back into null.
            if (element == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null, so output always has fifteen
            // entries in a fixed order, and only the short keys are ever written.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            // Null fields are written as JSON null without touching the adapter, so the cache
            // stays empty until a non-null value appears.
            if (element.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied to a local once so the null check and the write use
                // the same reference; on first use the adapter is fetched and stored for later
                // calls.
                TypeAdapter<Atom> atomTypeAdapter = atomAdapter;
                if (atomTypeAdapter == null) {
                    atomTypeAdapter = atomAdapter = gson.getAdapter(Atom.class);
                }
                atomTypeAdapter.write(jsonWriter, element.atom());
            }
            jsonWriter.name("e_i");
            if (element.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, element.id());
            }
            jsonWriter.name("e_t");
            if (element.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementTypeAdapter = targetAdapter;
                if (pageElementTypeAdapter == null) {
                    pageElementTypeAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                pageElementTypeAdapter.write(jsonWriter, element.target());

            }
            jsonWriter.name("e_f");
            if (element.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsTypeAdapter = flagsAdapter;
                if (flagsTypeAdapter == null) {
                    flagsTypeAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                }
                flagsTypeAdapter.write(jsonWriter, element.flags());
            }
            jsonWriter.name("e_o");
            if (element.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listTypeAdapter = listAdapter;
                if (listTypeAdapter == null) {
                    // TypeToken.getParameterized returns a wildcard token, so the adapter has to
                    // be cast to the List<PageElement> type; the cached result is reused for
                    // elements below.
                    listTypeAdapter = listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken
                            .getParameterized(List.class, PageElement.class));
                }
                listTypeAdapter.write(jsonWriter, element.options());
            }

            // The key is the single letter e, which read also accepts in place of elements.
            jsonWriter.name("e");
            if (element.elements() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the list adapter if options already created it.
                TypeAdapter<List<PageElement>> listTypeAdapter = listAdapter;
                if (listTypeAdapter == null) {
                    listTypeAdapter = listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken
                            .getParameterized(List.class, PageElement.class));
                }
                listTypeAdapter.write(jsonWriter, element.elements());
            }

            // Pagination and color each have their own adapter, used only for that field.
            jsonWriter.name("p");
            if (element.pagination() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ListSettings.Pagination> thisTypeAdapter = paginationAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = paginationAdapter = gson.getAdapter(ListSettings.Pagination.class);
                }
                thisTypeAdapter.write(jsonWriter, element.pagination());
            }
            jsonWriter.name("c");
            if (element.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> thisTypeAdapter = colorAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = colorAdapter = gson.getAdapter(ColorValue.class);
                }
                thisTypeAdapter.write(jsonWriter, element.color());
            }
            // Height is the first of four Integer fields sharing one adapter.
            jsonWriter.name("h");
            if (element.height() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> thisTypeAdapter = integerAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                thisTypeAdapter.write(jsonWriter, element.height());
            }
            // Padding and space decoration both use the Rect2 adapter; whichever is non-null first
            // creates it.
            jsonWriter.name("pd");
            if (element.padding() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> thisTypeAdapter = spacingAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = spacingAdapter = gson.getAdapter(Rect2.class);
                }
                thisTypeAdapter.write(jsonWriter, element.padding());
            }
            jsonWriter.name("sd");
            if (element.spaceDecoration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> thisTypeAdapter = spacingAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = spacingAdapter = gson.getAdapter(Rect2.class);
                }
                thisTypeAdapter.write(jsonWriter, element.spaceDecoration());
            }
            jsonWriter.name("lm");
            if (element.layoutManager() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> thisTypeAdapter = stringAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                thisTypeAdapter.write(jsonWriter, element.layoutManager());
            }
            // Span count, column width and start index reuse the Integer adapter that height may
            // already have created.
            jsonWriter.name("sc");
            if (element.spanCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> thisTypeAdapter = integerAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                thisTypeAdapter.write(jsonWriter, element.spanCount());
            }
            jsonWriter.name("cw");
            if (element.columnWidth() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> thisTypeAdapter = integerAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                thisTypeAdapter.write(jsonWriter, element.columnWidth());
            }
            jsonWriter.name("si");
            if (element.startIndex() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> thisTypeAdapter = integerAdapter;
                if (thisTypeAdapter == null) {
                    thisTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                thisTypeAdapter.write(jsonWriter, element.startIndex());
            }
            // The object is closed even if every field was null.
            jsonWriter.endObject();
        }

        // Accepts both the long and the short key of each field; absent fields keep the configured defaults.
        @Override
        public ListData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its configured default; a present key overwrites it, and a
            // missing key leaves the default.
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
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so it keeps the default rather than
                // clearing the field. Example: after setDefaultHeight(100), input {"h":null}
                // yields height 100; because write emits null for null fields, a null height
                // written and read back comes out as 100.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Key order does not matter; if a key appears twice, or in both long and short
                // form such as height and h, the later value wins.
                switch (_name) {
                    // An unknown key has its whole value skipped, including any nested object or
                    // array, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                    // Each case pairs a long name with the short key that write emits.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomTypeAdapter = atomAdapter;
                        if (atomTypeAdapter == null) {
                            atomTypeAdapter = atomAdapter = gson.getAdapter(Atom.class);
                        }
                        atom = atomTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        id = stringTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> pageElementTypeAdapter = targetAdapter;
                        if (pageElementTypeAdapter == null) {
                            pageElementTypeAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = pageElementTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsTypeAdapter = flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            flagsTypeAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                        }
                        flags = flagsTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        // Same cached adapter as the elements case; either case may be the one
                        // that creates it.
                        TypeAdapter<List<PageElement>> listTypeAdapter = listAdapter;
                        if (listTypeAdapter == null) {
                            listTypeAdapter = listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken
                                    .getParameterized(List.class, PageElement.class));
                        }
                        options = listTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "elements":
                    case "e": {
                        TypeAdapter<List<PageElement>> listTypeAdapter = listAdapter;
                        if (listTypeAdapter == null) {
                            listTypeAdapter = listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken
                                    .getParameterized(List.class, PageElement.class));
                        }
                        elements = listTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "pagination":
                    case "p": {
                        // Pagination is read by its own adapter, fetched only when a p or
                        // pagination key is met.
                        TypeAdapter<ListSettings.Pagination> thisTypeAdapter = paginationAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = paginationAdapter = gson.getAdapter(ListSettings.Pagination.class);
                        }
                        pagination = thisTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "color":
                    case "c": {
                        TypeAdapter<ColorValue> thisTypeAdapter = colorAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = colorAdapter = gson.getAdapter(ColorValue.class);
                        }
                        color = thisTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "height":
                    case "h": {
                        TypeAdapter<Integer> thisTypeAdapter = integerAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        height = thisTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "padding":
                    case "pd": {
                        TypeAdapter<Rect2> thisTypeAdapter = spacingAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = spacingAdapter = gson.getAdapter(Rect2.class);
                        }
                        padding = thisTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "space_decoration":
                    case "sd": {
                        // Shares the Rect2 adapter with padding, so both fields use the same JSON
                        // form.
                        TypeAdapter<Rect2> thisTypeAdapter = spacingAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = spacingAdapter = gson.getAdapter(Rect2.class);
                        }
                        spaceDecoration = thisTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "layout_manager":
                    case "lm": {
                        TypeAdapter<String> thisTypeAdapter = stringAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        layoutManager = thisTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "span_count":
                    case "sc": {
                        TypeAdapter<Integer> thisTypeAdapter = integerAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        spanCount = thisTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "column_width":
                    case "cw": {
                        TypeAdapter<Integer> thisTypeAdapter = integerAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        columnWidth = thisTypeAdapter.read(jsonReader);
                        continue;
                    }
                    // This last case has no continue; leaving the switch reaches the loop test
                    // just the same.
                    case "start_index":
                    case "si": {
                        TypeAdapter<Integer> thisTypeAdapter = integerAdapter;
                        if (thisTypeAdapter == null) {
                            thisTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        startIndex = thisTypeAdapter.read(jsonReader);
                    }
                }
            }
            // endObject needs every value in the object to have been consumed, which each case and
            // the skip branch do.
            jsonReader.endObject();
            // Always builds a ListModel whatever concrete ListData was written; the argument order
            // must match that constructor.
            return new ListModel(atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex);
        }

        /**
         * Each setter stores a default and returns this so calls can be chained after
         * construction, for example new
         * ElementTypeAdapter(gson).setDefaultHeight(100).setDefaultSpanCount(2).
         */
        public ElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        /**
         * A default id is applied when the input has neither id nor e_i, or when the value is
         * null.
         */
        public ElementTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list is stored as given, not copied; later changes to it show up in models read
         * afterwards.
         */
        public ElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Same sharing as options: models built without an elements or e key hold this exact
         * instance.
         */
        public ElementTypeAdapter setDefaultElements(List<PageElement> defaultElements) {
            this.defaultElements = defaultElements;
            return this;
        }

        public ElementTypeAdapter setDefaultPagination(ListSettings.Pagination defaultPagination) {
            this.defaultPagination = defaultPagination;
            return this;
        }

        public ElementTypeAdapter setDefaultColor(ColorValue defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        /**
         * Leaving this null means a missing or null h produces a null height.
         */
        public ElementTypeAdapter setDefaultHeight(Integer defaultHeight) {
            this.defaultHeight = defaultHeight;
            return this;
        }

        public ElementTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        /**
         * Separate from the padding default even though both use the same Rect2 adapter.
         */
        public ElementTypeAdapter setDefaultSpaceDecoration(Rect2 defaultSpaceDecoration) {
            this.defaultSpaceDecoration = defaultSpaceDecoration;
            return this;
        }

        public ElementTypeAdapter setDefaultLayoutManager(String defaultLayoutManager) {
            this.defaultLayoutManager = defaultLayoutManager;
            return this;
        }

        /**
         * This default also applies when sc is present but null.
         */
        public ElementTypeAdapter setDefaultSpanCount(Integer defaultSpanCount) {
            this.defaultSpanCount = defaultSpanCount;
            return this;
        }

        public ElementTypeAdapter setDefaultColumnWidth(Integer defaultColumnWidth) {
            this.defaultColumnWidth = defaultColumnWidth;
            return this;
        }

        /**
         * Like every setter here, this affects only later calls to read, never write.
         */
        public ElementTypeAdapter setDefaultStartIndex(Integer defaultStartIndex) {
            this.defaultStartIndex = defaultStartIndex;
            return this;
        }
    }
}
