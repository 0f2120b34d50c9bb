/*
 * Converts section list models to and from JSON objects through a Gson TypeAdapter, and declares
 * the abstract section type that the adapter sits in. Writing emits a fixed sequence of seventeen
 * keys in short form, with explicit nulls for absent values. Reading accepts each field under
 * either a long snake_case name or that short key, and starts every field from a configurable
 * default. It then builds a StickyListParcelable from the collected values. Nested adapters for
 * each field type are fetched from the owning Gson on first use and cached, so one cached adapter
 * serves every field of the same type in both directions.
 */
package app.section;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour to StickyList; its constructor forwards all seventeen arguments
 * unchanged and in the same order, and the nested adapter carries the JSON mapping.
 */
abstract class AbstractSection extends StickyList {

    AbstractSection(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, ImageSpec fabIcon, ImageSpec background) {
        super(atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, fabIcon, background);
    }

    /**
     * Reads and writes any StickyListModel, but read always produces a StickyListParcelable, so a
     * round trip may return a different concrete class than the one written.
     */
    public static final class SectionTypeAdapter extends TypeAdapter<StickyListModel> {

        /**
         * Source of every nested adapter; nothing is fetched from it until a field of that type is
         * first written or read.
         */
        private final Gson gson;
        /**
         * Lazily filled caches, one per field type rather than per field. For example, intAdapter
         * serves height, spanCount, columnWidth and startIndex, and listAdapter serves both
         * options and elements. The fields are volatile so that a reference stored by one thread
         * is visible to others. A race only makes two threads each fetch an adapter for the same
         * type; whichever store lands last is kept, and both serve the same type.
         */
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<Rect2> spacingAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<ListSettings.Pagination> paginationAdapter;
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        /**
         * Starting values for read, copied into locals at the start of each call. A change
         * therefore affects only reads that begin afterwards, and any field left unset stays null.
         */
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
        private ImageSpec defaultFabIcon = null;
        private ImageSpec defaultBackground = null;

        /**
         * Keeps only the Gson reference; no nested adapter is resolved here, so building this
         * adapter does no lookups.
         */
        public SectionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, StickyListModel object) throws IOException {
            // A null model becomes a bare JSON null instead of an empty object, which read turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // A null field is written as an explicit null, not left out. read skips such values,
            // so on reading back that field takes the adapter's default rather than null.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local so the null check and the later
                // write use the same reference even if another thread stores into the cache
                // meanwhile.
                TypeAdapter<Atom> tmpAdapter = atomAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Atom.class);
                    atomAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(String.class);
                    stringAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> tmpAdapter = targetAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(PageElement.class);
                    targetAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> tmpAdapter = flagsAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Flags.class);
                    flagsAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                // Options and elements share this one list adapter. TypeToken.getParameterized
                // yields an untyped token, so Gson returns a wildcard adapter, and the cast
                // restores the List of PageElement type.
                TypeAdapter<List<PageElement>> tmpAdapter = listAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    listAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("e");
            if (object.elements() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> tmpAdapter = listAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    listAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.elements());
            }
            jsonWriter.name("p");
            if (object.pagination() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ListSettings.Pagination> tmpAdapter = paginationAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(ListSettings.Pagination.class);
                    paginationAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.pagination());
            }
            jsonWriter.name("c");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> tmpAdapter = colorAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(ColorValue.class);
                    colorAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.color());
            }
            jsonWriter.name("h");
            if (object.height() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> tmpAdapter = intAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Integer.class);
                    intAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.height());
            }
            jsonWriter.name("pd");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                // Padding and spaceDecoration share the Rect2 adapter, so whichever is written
                // first fills the cache for the other.
                TypeAdapter<Rect2> tmpAdapter = spacingAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Rect2.class);
                    spacingAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.padding());
            }
            jsonWriter.name("sd");
            if (object.spaceDecoration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> tmpAdapter = spacingAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Rect2.class);
                    spacingAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.spaceDecoration());
            }
            jsonWriter.name("lm");
            if (object.layoutManager() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tmpAdapter = stringAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(String.class);
                    stringAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.layoutManager());
            }
            jsonWriter.name("sc");
            if (object.spanCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> tmpAdapter = intAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Integer.class);
                    intAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.spanCount());
            }
            jsonWriter.name("cw");
            if (object.columnWidth() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> tmpAdapter = intAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Integer.class);
                    intAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.columnWidth());
            }
            jsonWriter.name("si");
            if (object.startIndex() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> tmpAdapter = intAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(Integer.class);
                    intAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.startIndex());
            }
            jsonWriter.name("f_i");
            if (object.fabIcon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(ImageSpec.class);
                    imageAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.fabIcon());
            }
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                if (tmpAdapter == null) {
                    tmpAdapter = gson.getAdapter(ImageSpec.class);
                    imageAdapter = tmpAdapter;
                }
                tmpAdapter.write(jsonWriter, object.background());
            }
            // Closes the object opened at the start; every field above writes exactly one value,
            // so names and values stay paired.
            jsonWriter.endObject();
        }

        @Override
        public StickyListModel read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object yields null without reading further.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its configured default. A key that is absent or null leaves
            // that default in place, so a field is null only when no non-null value was read and
            // no default was set.
            Atom tmpAtom = defaultAtom;
            String tmpId = defaultId;
            PageElement tmpTarget = defaultTarget;
            Flags tmpFlags = defaultFlags;
            List<PageElement> tmpOptions = defaultOptions;
            List<PageElement> tmpElements = defaultElements;
            ListSettings.Pagination tmpPagination = defaultPagination;
            ColorValue tmpColor = defaultColor;
            Integer tmpHeight = defaultHeight;
            Rect2 tmpPadding = defaultPadding;
            Rect2 tmpSpaceDecoration = defaultSpaceDecoration;
            String tmpLayoutManager = defaultLayoutManager;
            Integer tmpSpanCount = defaultSpanCount;
            Integer tmpColumnWidth = defaultColumnWidth;
            Integer tmpStartIndex = defaultStartIndex;
            ImageSpec tmpFabIcon = defaultFabIcon;
            ImageSpec tmpBackground = defaultBackground;
            // One name and one value are consumed per pass, so each branch below must read or skip
            // exactly one value.
            while (jsonReader.hasNext()) {
                String lazyName = jsonReader.nextName();
                // An explicit null is consumed and ignored instead of overwriting the field. For
                // example, "h": null with a default height of 48 still produces height 48.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field matches a long name or its short key. A repeated field keeps its last
                // value: "h": 10 followed by "height": 20 gives height 20.
                switch (lazyName) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> tmpAdapter = atomAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Atom.class);
                            atomAdapter = tmpAdapter;
                        }
                        tmpAtom = tmpAdapter.read(jsonReader);
                        // Continues the while loop, not the switch; the value has already been
                        // consumed by the nested adapter.
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> tmpAdapter = stringAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(String.class);
                            stringAdapter = tmpAdapter;
                        }
                        tmpId = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> tmpAdapter = targetAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(PageElement.class);
                            targetAdapter = tmpAdapter;
                        }
                        tmpTarget = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> tmpAdapter = flagsAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Flags.class);
                            flagsAdapter = tmpAdapter;
                        }
                        tmpFlags = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> tmpAdapter = listAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            listAdapter = tmpAdapter;
                        }
                        tmpOptions = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "elements":
                    case "e": {
                        TypeAdapter<List<PageElement>> tmpAdapter = listAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            listAdapter = tmpAdapter;
                        }
                        tmpElements = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "pagination":
                    case "p": {
                        TypeAdapter<ListSettings.Pagination> tmpAdapter = paginationAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(ListSettings.Pagination.class);
                            paginationAdapter = tmpAdapter;
                        }
                        tmpPagination = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "color":
                    case "c": {
                        TypeAdapter<ColorValue> tmpAdapter = colorAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(ColorValue.class);
                            colorAdapter = tmpAdapter;
                        }
                        tmpColor = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "height":
                    case "h": {
                        TypeAdapter<Integer> tmpAdapter = intAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Integer.class);
                            intAdapter = tmpAdapter;
                        }
                        tmpHeight = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "padding":
                    case "pd": {
                        TypeAdapter<Rect2> tmpAdapter = spacingAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Rect2.class);
                            spacingAdapter = tmpAdapter;
                        }
                        tmpPadding = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "space_decoration":
                    case "sd": {
                        TypeAdapter<Rect2> tmpAdapter = spacingAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Rect2.class);
                            spacingAdapter = tmpAdapter;
                        }
                        tmpSpaceDecoration = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "layout_manager":
                    case "lm": {
                        TypeAdapter<String> tmpAdapter = stringAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(String.class);
                            stringAdapter = tmpAdapter;
                        }
                        tmpLayoutManager = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "span_count":
                    case "sc": {
                        TypeAdapter<Integer> tmpAdapter = intAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Integer.class);
                            intAdapter = tmpAdapter;
                        }
                        tmpSpanCount = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "column_width":
                    case "cw": {
                        TypeAdapter<Integer> tmpAdapter = intAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Integer.class);
                            intAdapter = tmpAdapter;
                        }
                        tmpColumnWidth = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "start_index":
                    case "si": {
                        TypeAdapter<Integer> tmpAdapter = intAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(Integer.class);
                            intAdapter = tmpAdapter;
                        }
                        tmpStartIndex = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "fab_icon":
                    case "f_i": {
                        TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(ImageSpec.class);
                            imageAdapter = tmpAdapter;
                        }
                        tmpFabIcon = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    case "background":
                    case "b": {
                        TypeAdapter<ImageSpec> tmpAdapter = imageAdapter;
                        if (tmpAdapter == null) {
                            tmpAdapter = gson.getAdapter(ImageSpec.class);
                            imageAdapter = tmpAdapter;
                        }
                        tmpBackground = tmpAdapter.read(jsonReader);
                        continue;
                    }
                    default:
                        // Unknown keys have their whole value skipped, including nested objects
                        // and arrays, so unrelated properties do not stop parsing.
                        jsonReader.skipValue();
                        continue;
                }
            }
            jsonReader.endObject();
            // Arguments follow the same order as the AbstractSection constructor.
            return new StickyListParcelable(tmpAtom, tmpId, tmpTarget, tmpFlags, tmpOptions, tmpElements, tmpPagination, tmpColor, tmpHeight, tmpPadding, tmpSpaceDecoration, tmpLayoutManager, tmpSpanCount, tmpColumnWidth, tmpStartIndex, tmpFabIcon, tmpBackground);
        }

        /**
         * Each default setter stores its value and returns this so calls can be chained. The value
         * is used as is, and null restores the plain behaviour of leaving that field null.
         */
        public SectionTypeAdapter setDefaultAtom(Atom object) {
            this.defaultAtom = object;
            return this;
        }

        public SectionTypeAdapter setDefaultId(String object) {
            this.defaultId = object;
            return this;
        }

        public SectionTypeAdapter setDefaultTarget(PageElement object) {
            this.defaultTarget = object;
            return this;
        }

        public SectionTypeAdapter setDefaultFlags(Flags object) {
            this.defaultFlags = object;
            return this;
        }

        public SectionTypeAdapter setDefaultOptions(List<PageElement> object) {
            this.defaultOptions = object;
            return this;
        }

        public SectionTypeAdapter setDefaultElements(List<PageElement> object) {
            this.defaultElements = object;
            return this;
        }

        public SectionTypeAdapter setDefaultPagination(ListSettings.Pagination object) {
            this.defaultPagination = object;
            return this;
        }

        public SectionTypeAdapter setDefaultColor(ColorValue object) {
            this.defaultColor = object;
            return this;
        }

        public SectionTypeAdapter setDefaultHeight(Integer object) {
            this.defaultHeight = object;
            return this;
        }

        public SectionTypeAdapter setDefaultPadding(Rect2 object) {
            this.defaultPadding = object;
            return this;
        }

        public SectionTypeAdapter setDefaultSpaceDecoration(Rect2 object) {
            this.defaultSpaceDecoration = object;
            return this;
        }

        public SectionTypeAdapter setDefaultLayoutManager(String object) {
            this.defaultLayoutManager = object;
            return this;
        }

        public SectionTypeAdapter setDefaultSpanCount(Integer object) {
            this.defaultSpanCount = object;
            return this;
        }

        public SectionTypeAdapter setDefaultColumnWidth(Integer object) {
            this.defaultColumnWidth = object;
            return this;
        }

        public SectionTypeAdapter setDefaultStartIndex(Integer object) {
            this.defaultStartIndex = object;
            return this;
        }

        public SectionTypeAdapter setDefaultFabIcon(ImageSpec object) {
            this.defaultFabIcon = object;
            return this;
        }

        public SectionTypeAdapter setDefaultBackground(ImageSpec object) {
            this.defaultBackground = object;
            return this;
        }
    }
}
