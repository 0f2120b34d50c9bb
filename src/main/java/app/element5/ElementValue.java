/*
 * Serializes list elements with GSON. ElementValue passes sixteen properties to its superclass,
 * and its nested ElementTypeAdapter turns a WeightList into a JSON object and back. write emits
 * every property under a short key, fetching each needed Gson adapter on first use. Each adapter
 * is cached in a volatile field shared by all properties of the same type. read starts every
 * property at a configurable default, overwrites it from whichever long or short key appears,
 * skips unknown keys and builds a ParcelableElement2. The setDefault methods fill those defaults
 * and return the adapter for chaining.
 */
package app.element5;

import app.target.PageElement;
import app.flag.Flags;
import app.color2.ColorValue;
import app.color2.Rect2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings.Pagination;

import java.io.IOException;
import java.util.List;

/**
 * Contains plain java object ot represent WeightListBottomElement
 *
 * @see ElementTypeAdapter for generating TypeAdapter for GSON
 */
abstract class ElementValue extends AbstractWeightListBottomElement {


    /**
     * Passes all sixteen values to AbstractWeightListBottomElement in the same order and does no
     * checking of its own.
     */
    ElementValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, PageElement element) {
        super(atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, element);
    }

    /**
     * GSON TypeAdapter
     */
    public static final class ElementTypeAdapter extends TypeAdapter<WeightList> {

        /**
         * These are lazily cached Gson adapters, one per value type, and volatile so a value
         * stored by one thread is visible to others. A race only means two threads each call
         * gson.getAdapter, and either result gets stored.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Rect2> spacingAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> elementAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<Pagination> paginationAdapter;
        /**
         * Shared by options and elements, since both are List<PageElement>.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        /**
         * Every delegate adapter used by write and read is obtained from this Gson instance.
         */
        private final Gson gson;
        /**
         * read copies these defaults into its locals at the start of each call. A property keeps
         * its default when its key is missing or holds JSON null. All defaults start as null.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<PageElement> defaultElements = null;
        private Pagination defaultPagination = null;
        private ColorValue defaultColor = null;
        private Integer defaultHeight = null;
        private Rect2 defaultPadding = null;
        private Rect2 defaultSpaceDecoration = null;
        private String defaultLayoutManager = null;
        private Integer defaultSpanCount = null;
        private Integer defaultColumnWidth = null;
        private Integer defaultStartIndex = null;
        private PageElement defaultElement = null;

        public ElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null object becomes JSON null. Otherwise all sixteen keys are written in a fixed
         * order, and a null property becomes a null value after its key. Whether that key/null
         * pair actually appears depends on the writer's serializeNulls setting.
         */
        public void write(JsonWriter jsonWriter, WeightList object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Check-then-fetch cache: the volatile field is read once into a local, Gson is
                // asked only when that local is still null, and the result is stored for later
                // calls. The same pattern repeats for every property below.
                TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                if (atomTypeAdapter == null) {
                    atomTypeAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomTypeAdapter;
                }
                atomTypeAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetTypeAdapter = this.elementAdapter;
                if (targetTypeAdapter == null) {
                    targetTypeAdapter = this.gson.getAdapter(PageElement.class);
                    this.elementAdapter = targetTypeAdapter;
                }
                targetTypeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                if (flagsTypeAdapter == null) {
                    flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsTypeAdapter;
                }
                flagsTypeAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionAdapter = this.listAdapter;
                if (optionAdapter == null) {
                    // TypeToken.getParameterized keeps the PageElement element type, which a plain
                    // List.class lookup would lose to erasure. The cast is unchecked because
                    // getAdapter with this token returns a wildcard-typed adapter.
                    optionAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = optionAdapter;
                }
                optionAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("e");
            if (object.elements() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses listAdapter, so whichever of options or elements is written first fills
                // the cache for both.
                TypeAdapter<List<PageElement>> elementAdapter = this.listAdapter;
                if (elementAdapter == null) {
                    elementAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = elementAdapter;
                }
                elementAdapter.write(jsonWriter, object.elements());
            }
            jsonWriter.name("p");
            if (object.pagination() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Pagination> paginationTypeAdapter = this.paginationAdapter;
                if (paginationTypeAdapter == null) {
                    paginationTypeAdapter = this.gson.getAdapter(Pagination.class);
                    this.paginationAdapter = paginationTypeAdapter;
                }
                paginationTypeAdapter.write(jsonWriter, object.pagination());
            }
            jsonWriter.name("c");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> colorTypeAdapter = this.colorAdapter;
                if (colorTypeAdapter == null) {
                    colorTypeAdapter = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorTypeAdapter;
                }
                colorTypeAdapter.write(jsonWriter, object.color());
            }
            jsonWriter.name("h");
            if (object.height() == null) {
                jsonWriter.nullValue();
            } else {
                // integerAdapter serves height, spanCount, columnWidth and startIndex alike.
                TypeAdapter<Integer> heightTypeAdapter = this.integerAdapter;
                if (heightTypeAdapter == null) {
                    heightTypeAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = heightTypeAdapter;
                }
                heightTypeAdapter.write(jsonWriter, object.height());
            }
            jsonWriter.name("pd");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                // padding and spaceDecoration share spacingAdapter because both are Rect2.
                TypeAdapter<Rect2> spacingTypeAdapter = this.spacingAdapter;
                if (spacingTypeAdapter == null) {
                    spacingTypeAdapter = this.gson.getAdapter(Rect2.class);
                    this.spacingAdapter = spacingTypeAdapter;
                }
                spacingTypeAdapter.write(jsonWriter, object.padding());
            }
            jsonWriter.name("sd");
            if (object.spaceDecoration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> spacingTypeAdapter = this.spacingAdapter;
                if (spacingTypeAdapter == null) {
                    spacingTypeAdapter = this.gson.getAdapter(Rect2.class);
                    this.spacingAdapter = spacingTypeAdapter;
                }
                spacingTypeAdapter.write(jsonWriter, object.spaceDecoration());
            }
            jsonWriter.name("lm");
            if (object.layoutManager() == null) {
                jsonWriter.nullValue();
            } else {
                // layoutManager uses the same String adapter cache as id.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.layoutManager());
            }
            jsonWriter.name("sc");
            if (object.spanCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> intTypeAdapter = this.integerAdapter;
                if (intTypeAdapter == null) {
                    intTypeAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = intTypeAdapter;
                }
                intTypeAdapter.write(jsonWriter, object.spanCount());
            }
            jsonWriter.name("cw");
            if (object.columnWidth() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> intTypeAdapter = this.integerAdapter;
                if (intTypeAdapter == null) {
                    intTypeAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = intTypeAdapter;
                }
                intTypeAdapter.write(jsonWriter, object.columnWidth());
            }
            jsonWriter.name("si");
            if (object.startIndex() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> intTypeAdapter = this.integerAdapter;
                if (intTypeAdapter == null) {
                    intTypeAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = intTypeAdapter;
                }
                intTypeAdapter.write(jsonWriter, object.startIndex());
            }
            jsonWriter.name("el");
            if (object.element() == null) {
                jsonWriter.nullValue();
            } else {
                // target and element share elementAdapter because both are PageElement.
                TypeAdapter<PageElement> elementTypeAdapter = this.elementAdapter;
                if (elementTypeAdapter == null) {
                    elementTypeAdapter = this.gson.getAdapter(PageElement.class);
                    this.elementAdapter = elementTypeAdapter;
                }
                elementTypeAdapter.write(jsonWriter, object.element());
            }
            // No key is skipped on write, so with nulls serialized the output always lists the
            // same sixteen names in the same order, from e_a to el.
            jsonWriter.endObject();
        }

        public WeightList read(JsonReader jsonReader) throws IOException {
            // JSON null maps to a null WeightList. nextNull consumes the token so the reader stays
            // correctly positioned for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts from its configured default, so an input of {} yields an object
            // made entirely of defaults, which are all null unless setters were used.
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
            PageElement element = this.defaultElement;
            // Keys may come in any order. A key seen twice is read twice, and the later value
            // wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed but not assigned, so the default survives. For
                // example, after setDefaultHeight(48), the input {"h":null} still gives a height
                // of 48.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each property accepts two spellings: a long name and the short key that
                    // write emits, such as "span_count" or "sc". Both labels fall through to the
                    // same code.
                    switch (_name) {
                        case "atom":
                        case "e_a":
                            TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                            if (atomTypeAdapter == null) {
                                atomTypeAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomTypeAdapter;
                            }
                            atom = atomTypeAdapter.read(jsonReader);
                            break;
                        case "id":
                        case "e_i":
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            id = stringTypeAdapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            TypeAdapter<PageElement> targetTypeAdapter = this.elementAdapter;
                            if (targetTypeAdapter == null) {
                                targetTypeAdapter = this.gson.getAdapter(PageElement.class);
                                this.elementAdapter = targetTypeAdapter;
                            }
                            target = targetTypeAdapter.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                            if (flagsTypeAdapter == null) {
                                flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsTypeAdapter;
                            }
                            flags = flagsTypeAdapter.read(jsonReader);
                            break;
                        case "options":
                        case "e_o":
                            TypeAdapter<List<PageElement>> optionAdapter = this.listAdapter;
                            if (optionAdapter == null) {
                                // Shares the listAdapter cache with the elements case, just as
                                // write does.
                                optionAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.listAdapter = optionAdapter;
                            }
                            options = optionAdapter.read(jsonReader);
                            break;
                        case "elements":
                        case "e":
                            TypeAdapter<List<PageElement>> elementAdapter = this.listAdapter;
                            if (elementAdapter == null) {
                                elementAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.listAdapter = elementAdapter;
                            }
                            elements = elementAdapter.read(jsonReader);
                            break;
                        case "pagination":
                        case "p":
                            TypeAdapter<Pagination> paginationTypeAdapter = this.paginationAdapter;
                            if (paginationTypeAdapter == null) {
                                paginationTypeAdapter = this.gson.getAdapter(Pagination.class);
                                this.paginationAdapter = paginationTypeAdapter;
                            }
                            pagination = paginationTypeAdapter.read(jsonReader);
                            break;
                        case "color":
                        case "c":
                            TypeAdapter<ColorValue> colorTypeAdapter = this.colorAdapter;
                            if (colorTypeAdapter == null) {
                                colorTypeAdapter = this.gson.getAdapter(ColorValue.class);
                                this.colorAdapter = colorTypeAdapter;
                            }
                            color = colorTypeAdapter.read(jsonReader);
                            break;
                        case "height":
                        case "h":
                            TypeAdapter<Integer> heightTypeAdapter = this.integerAdapter;
                            if (heightTypeAdapter == null) {
                                heightTypeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = heightTypeAdapter;
                            }
                            height = heightTypeAdapter.read(jsonReader);
                            break;
                        case "padding":
                        case "pd":
                            // All case blocks share one switch scope, which is why later cases
                            // declare renamed locals such as spacingTypeAdapter1 instead of
                            // reusing a name.
                            TypeAdapter<Rect2> spacingTypeAdapter = this.spacingAdapter;
                            if (spacingTypeAdapter == null) {
                                spacingTypeAdapter = this.gson.getAdapter(Rect2.class);
                                this.spacingAdapter = spacingTypeAdapter;
                            }
                            padding = spacingTypeAdapter.read(jsonReader);
                            break;
                        case "space_decoration":
                        case "sd":
                            TypeAdapter<Rect2> spacingTypeAdapter1 = this.spacingAdapter;
                            if (spacingTypeAdapter1 == null) {
                                spacingTypeAdapter1 = this.gson.getAdapter(Rect2.class);
                                this.spacingAdapter = spacingTypeAdapter1;
                            }
                            spaceDecoration = spacingTypeAdapter1.read(jsonReader);
                            break;
                        case "layout_manager":
                        case "lm":
                            TypeAdapter<String> stringTypeAdapter1 = this.stringAdapter;
                            if (stringTypeAdapter1 == null) {
                                stringTypeAdapter1 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter1;
                            }
                            layoutManager = stringTypeAdapter1.read(jsonReader);
                            break;
                        case "span_count":
                        case "sc":
                            // spanCount, columnWidth and startIndex are read as plain Integers
                            // with no range check, so zero or negative values pass through
                            // unchanged.
                            TypeAdapter<Integer> intTypeAdapter1 = this.integerAdapter;
                            if (intTypeAdapter1 == null) {
                                intTypeAdapter1 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = intTypeAdapter1;
                            }
                            spanCount = intTypeAdapter1.read(jsonReader);
                            break;
                        case "column_width":
                        case "cw":
                            TypeAdapter<Integer> intTypeAdapter2 = this.integerAdapter;
                            if (intTypeAdapter2 == null) {
                                intTypeAdapter2 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = intTypeAdapter2;
                            }
                            columnWidth = intTypeAdapter2.read(jsonReader);
                            break;
                        case "start_index":
                        case "si":
                            TypeAdapter<Integer> intTypeAdapter11 = this.integerAdapter;
                            if (intTypeAdapter11 == null) {
                                intTypeAdapter11 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = intTypeAdapter11;
                            }
                            startIndex = intTypeAdapter11.read(jsonReader);
                            break;
                        case "element":
                        case "el":
                            TypeAdapter<PageElement> elementTypeAdapter = this.elementAdapter;
                            if (elementTypeAdapter == null) {
                                elementTypeAdapter = this.gson.getAdapter(PageElement.class);
                                this.elementAdapter = elementTypeAdapter;
                            }
                            element = elementTypeAdapter.read(jsonReader);
                            break;
                        // skipValue skips the whole value, including any nested objects or arrays,
                        // so extra fields do not disturb parsing of the known ones.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // endObject after the loop leaves this object fully consumed, so an enclosing reader
            // can continue with the next token.
            jsonReader.endObject();
            // The result is a ParcelableElement2 built from the sixteen values in constructor
            // order. No property is required here, so any of them may be null.
            return new ParcelableElement2(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    elements,
                    pagination,
                    color,
                    height,
                    padding,
                    spaceDecoration,
                    layoutManager,
                    spanCount,
                    columnWidth,
                    startIndex,
                    element
            );
        }

        /**
         * Sets default value of Atom.
         * @param defaultAtom default value.
         */
        public ElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            // Returns this so calls can be chained, for example new
            // ElementTypeAdapter(gson).setDefaultAtom(a).setDefaultId("x"). A change affects only
            // reads that start afterwards, because read copies the defaults at its start.
            this.defaultAtom = defaultAtom;
            return this;
        }

        /**
         * Sets default value of id.
         * @param defaultId default value.
         */
        public ElementTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        /**
         * Sets default value of Target.
         * @param defaultTarget default value.
         */
        public ElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        /**
         * Sets default value of Flags.
         * @param defaultFlags default value.
         */
        public ElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * Sets default value of options.
         * @param defaultOptions default value.
         */
        public ElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            // The list reference is stored as given, and this adapter hands that same reference to
            // every result read without an options value.
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Sets default value of elements.
         * @param defaultElements default value.
         */
        public ElementTypeAdapter setDefaultElements(List<PageElement> defaultElements) {
            // As with options, this adapter passes the stored list reference itself into each
            // result read without an elements value.
            this.defaultElements = defaultElements;
            return this;
        }

        /**
         * Sets default value of pagination.
         * @param defaultPagination default value.
         */
        public ElementTypeAdapter setDefaultPagination(Pagination defaultPagination) {
            this.defaultPagination = defaultPagination;
            return this;
        }

        /**
         * Sets default value of color.
         * @param defaultColor default value.
         */
        public ElementTypeAdapter setDefaultColor(ColorValue defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        /**
         * Sets default value of height.
         * @param defaultHeight default value.
         */
        public ElementTypeAdapter setDefaultHeight(Integer defaultHeight) {
            // A boxed Integer, so null is accepted and is also the initial value.
            this.defaultHeight = defaultHeight;
            return this;
        }

        /**
         * Sets default value of padding.
         * @param defaultPadding default value.
         */
        public ElementTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        /**
         * Sets default value of spaceDecoration.
         * @param defaultSpaceDecoration default value.
         */
        public ElementTypeAdapter setDefaultSpaceDecoration(Rect2 defaultSpaceDecoration) {
            this.defaultSpaceDecoration = defaultSpaceDecoration;
            return this;
        }

        /**
         * Sets default value of layoutManager.
         * @param defaultLayoutManager default value.
         */
        public ElementTypeAdapter setDefaultLayoutManager(String defaultLayoutManager) {
            this.defaultLayoutManager = defaultLayoutManager;
            return this;
        }

        /**
         * Sets default value of spanCount.
         * @param defaultSpanCount default value.
         */
        public ElementTypeAdapter setDefaultSpanCount(Integer defaultSpanCount) {
            this.defaultSpanCount = defaultSpanCount;
            return this;
        }

        /**
         * Sets default value of columnWidth.
         * @param defaultColumnWidth default value.
         */
        public ElementTypeAdapter setDefaultColumnWidth(Integer defaultColumnWidth) {
            this.defaultColumnWidth = defaultColumnWidth;
            return this;
        }

        /**
         * Sets default value of startIndex.
         * @param defaultStartIndex default value.
         */
        public ElementTypeAdapter setDefaultStartIndex(Integer defaultStartIndex) {
            // startIndex falls back to this value whenever the input omits "si" and "start_index"
            // or sets them to null.
            this.defaultStartIndex = defaultStartIndex;
            return this;
        }

        /**
         * Sets default value of element.
         * @param defaultElement default value.
         */
        public ElementTypeAdapter setDefaultElement(PageElement defaultElement) {
            this.defaultElement = defaultElement;
            return this;
        }
    }
}
