/*
 * Converts list-background values to and from JSON objects through Gson. ElementBase only forwards
 * sixteen property values to ListBackgroundValue, and its nested ElementTypeAdapter does the
 * conversion. Writing names all sixteen properties under short keys in a fixed order, with JSON
 * null for each null property. Reading starts every property from a configurable default and
 * replaces it with each non-null value found under either a long or a short key. It skips unknown
 * keys and builds a ParcelableListBackground. Both directions share per-type Gson adapters that
 * are looked up on first use and cached in volatile fields.
 */
package listbackground;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.target.PageElement;
import app.flag.Flags;
import app.color2.ColorValue;
import app.color2.Rect2;

import java.io.IOException;
import java.util.List;

/**
 * Holds no fields of its own and, being abstract, is only instantiated through a subclass; its
 * main content is the nested adapter.
 */
abstract class ElementBase extends ListBackgroundValue {

    /**
     * Passes all sixteen values to the superclass in the order it receives them, which is also the
     * order read passes them to ParcelableListBackground. Swapping two parameters of the same
     * type, such as padding and space_decoration or any two of the Integer values, would still
     * compile but would silently exchange those properties.
     */
    ElementBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 space_decoration, String layoutManager, Integer spanCount, Integer column_width, Integer start_index, ImageSpec background) {
        super(atom, id, target, flags, options, elements, pagination, color, height, padding, space_decoration, layoutManager, spanCount, column_width, start_index, background);
    }

    /**
     * Reads each property under its long or short JSON key; writes only the short key.
     */
    public static final class ElementTypeAdapter extends TypeAdapter<ListBackground> {
        /**
         * Source of every per-type adapter below; no lookup happens until write or read first
         * needs a property's type.
         */
        private final Gson gson;
        /**
         * Cached adapter for Atom, null until first use. Each use copies the field into a local,
         * checks and fills only that local, then stores it back, so the null check and the call
         * see one value. If two threads start at once, both may ask Gson, and the later store just
         * replaces an adapter for the same type.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by id and layoutManager, since both are strings; whichever property is handled
         * first fills it.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Shared by options and elements, which are both List<PageElement>.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<ListSettings.Pagination> paginationAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        /**
         * Shared by height, spanCount, columnWidth and startIndex.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Shared by padding and spaceDecoration, which are both Rect2 values.
         */
        private volatile TypeAdapter<Rect2> spacingAdapter;
        private volatile TypeAdapter<ImageSpec> backgroundAdapter;
        /**
         * Defaults for read, all null until a setDefault method sets one. Read uses a default when
         * its property's key is missing or holds JSON null; write never consults them.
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
        private ImageSpec defaultBackground = null;

        /**
         * Stores the Gson instance only; adapters are fetched lazily, so building this adapter
         * performs no lookups.
         */
        public ElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes JSON null for a null value; otherwise writes one object that names all sixteen
         * properties in the order below. A null property is written as the name followed by
         * nullValue. Whether such a name actually appears in the output depends on the
         * JsonWriter's serializeNulls setting, because a writer with that setting off drops both
         * the name and the null.
         */
        public void write(JsonWriter jsonWriter, ListBackground object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                // Only short keys are written; read accepts each of them, so a written object can
                // be read back.
                jsonWriter.name("e_a");
                if (object.atom() == null) {
                    jsonWriter.nullValue();
                } else {
                    // Lazy cache fill as explained at the field; the same pattern repeats for
                    // every property below.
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
                    TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                    if (targetAdapter == null) {
                        // A single PageElement uses its own adapter; lists of PageElement go
                        // through the separate list adapter.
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
                    TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                    if (listAdapter == null) {
                        // getParameterized yields a TypeToken<?> for List<PageElement>, so
                        // getAdapter returns TypeAdapter<?> and the cast is unchecked. Elements
                        // then reuse whichever list adapter this branch or the next one stored
                        // first.
                        listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                        this.listAdapter = listAdapter;
                    }

                    listAdapter.write(jsonWriter, object.options());
                }
                // Elements go under the single-letter key "e", while options use "e_o"; both are
                // written through the same list adapter.
                jsonWriter.name("e");
                if (object.elements() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                    if (listAdapter == null) {
                        listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                        this.listAdapter = listAdapter;
                    }

                    listAdapter.write(jsonWriter, object.elements());
                }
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
                // The four Integer properties h, sc, cw and si all write through the one integer
                // adapter.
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
                // Uses the same Rect2 adapter as padding; the two properties differ only in their
                // key.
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
                // Only a null reference takes the null branch, so a start index of 0 is written as
                // the number 0.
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
                jsonWriter.name("b");
                if (object.background() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<ImageSpec> backgroundAdapter = this.backgroundAdapter;
                    if (backgroundAdapter == null) {
                        backgroundAdapter = gson.getAdapter(ImageSpec.class);
                        this.backgroundAdapter = backgroundAdapter;
                    }

                    backgroundAdapter.write(jsonWriter, object.background());
                }
                // Closes the object opened above, after all sixteen names have been written.
                jsonWriter.endObject();
            }
        }

        /**
         * Reads a JSON null as a null result. Otherwise it reads one object into sixteen locals
         * and builds a ParcelableListBackground from them. An object input never yields null, even
         * an empty one: {} gives a value whose every property is its current default.
         */
        public ListBackground read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                // Locals begin with the defaults as they stand at this moment, so setDefault calls
                // made during a read affect only later reads. With setDefaultSpanCount(2), an
                // input lacking both "span_count" and "sc" yields spanCount 2.
                Atom atom_ = this.defaultAtom;
                String id_ = this.defaultId;
                PageElement target_ = this.defaultTarget;
                Flags flags_ = this.defaultFlags;
                List<PageElement> options_ = this.defaultOptions;
                List<PageElement> elements_ = this.defaultElements;
                ListSettings.Pagination pagination_ = this.defaultPagination;
                ColorValue color_ = this.defaultColor;
                Integer height_ = this.defaultHeight;
                Rect2 padding_ = this.defaultPadding;
                Rect2 space_decoration_ = this.defaultSpaceDecoration;
                String layoutManager_ = this.defaultLayoutManager;
                Integer spanCount_ = this.defaultSpanCount;
                Integer columnWidth_ = this.defaultColumnWidth;
                Integer startIndex_ = this.defaultStartIndex;
                ImageSpec background_ = this.defaultBackground;

                // Keys are handled in input order. Repeated keys are all processed, and the last
                // non-null value for a property wins.
                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // A JSON null is consumed for any key, known or not, and leaves that
                    // property's local untouched, so a null cannot clear a default. With
                    // setDefaultHeight(40), {"h":null} still gives height 40.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        // Each property accepts a long and a short name in one case. For example,
                        // {"height":10,"h":20} runs the height case twice and yields 20; reversing
                        // the two keys yields 10.
                        switch (_name) {
                            case "atom":
                            case "e_a": {
                                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                                if (atomAdapter == null) {
                                    atomAdapter = gson.getAdapter(Atom.class);
                                    this.atomAdapter = atomAdapter;
                                }

                                // The nested adapter must consume exactly one value; anything it
                                // left unread would be taken as the next name.
                                atom_ = atomAdapter.read(jsonReader);
                                // continue moves straight to the next key; only the default branch
                                // falls out of the switch.
                                continue;
                            }
                            case "id":
                            case "e_i": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }

                                id_ = stringAdapter.read(jsonReader);
                                continue;
                            }
                            case "target":
                            case "e_t": {
                                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                                if (targetAdapter == null) {
                                    targetAdapter = gson.getAdapter(PageElement.class);
                                    this.targetAdapter = targetAdapter;
                                }

                                target_ = targetAdapter.read(jsonReader);
                                continue;
                            }
                            case "flags":
                            case "e_f": {
                                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                                if (flagsAdapter == null) {
                                    flagsAdapter = gson.getAdapter(Flags.class);
                                    this.flagsAdapter = flagsAdapter;
                                }

                                flags_ = flagsAdapter.read(jsonReader);
                                continue;
                            }
                            case "options":
                            case "e_o": {
                                TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                                if (listAdapter == null) {
                                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                                    this.listAdapter = listAdapter;
                                }

                                // A non-null list replaces the default list whole; the two are
                                // never merged.
                                options_ = listAdapter.read(jsonReader);
                                continue;
                            }
                            case "elements":
                            case "e": {
                                TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                                if (listAdapter == null) {
                                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                                    this.listAdapter = listAdapter;
                                }

                                elements_ = listAdapter.read(jsonReader);
                                continue;
                            }
                            case "pagination":
                            case "p": {
                                TypeAdapter<ListSettings.Pagination> paginationAdapter = this.paginationAdapter;
                                if (paginationAdapter == null) {
                                    paginationAdapter = gson.getAdapter(ListSettings.Pagination.class);
                                    this.paginationAdapter = paginationAdapter;
                                }

                                pagination_ = paginationAdapter.read(jsonReader);
                                continue;
                            }
                            case "color":
                            case "c": {
                                TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                                if (colorAdapter == null) {
                                    colorAdapter = gson.getAdapter(ColorValue.class);
                                    this.colorAdapter = colorAdapter;
                                }

                                color_ = colorAdapter.read(jsonReader);
                                continue;
                            }
                            case "height":
                            case "h": {
                                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                                if (integerAdapter == null) {
                                    integerAdapter = gson.getAdapter(Integer.class);
                                    this.integerAdapter = integerAdapter;
                                }

                                height_ = integerAdapter.read(jsonReader);
                                continue;
                            }
                            case "padding":
                            case "pd": {
                                TypeAdapter<Rect2> spacingAdapter = this.spacingAdapter;
                                if (spacingAdapter == null) {
                                    spacingAdapter = gson.getAdapter(Rect2.class);
                                    this.spacingAdapter = spacingAdapter;
                                }

                                padding_ = spacingAdapter.read(jsonReader);
                                continue;
                            }
                            case "space_decoration":
                            case "sd": {
                                TypeAdapter<Rect2> spacingAdapter = this.spacingAdapter;
                                if (spacingAdapter == null) {
                                    spacingAdapter = gson.getAdapter(Rect2.class);
                                    this.spacingAdapter = spacingAdapter;
                                }

                                space_decoration_ = spacingAdapter.read(jsonReader);
                                continue;
                            }
                            case "layout_manager":
                            case "lm": {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }

                                layoutManager_ = stringAdapter.read(jsonReader);
                                continue;
                            }
                            case "span_count":
                            case "sc": {
                                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                                if (integerAdapter == null) {
                                    integerAdapter = gson.getAdapter(Integer.class);
                                    this.integerAdapter = integerAdapter;
                                }

                                spanCount_ = integerAdapter.read(jsonReader);
                                continue;
                            }
                            case "column_width":
                            case "cw": {
                                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                                if (integerAdapter == null) {
                                    integerAdapter = gson.getAdapter(Integer.class);
                                    this.integerAdapter = integerAdapter;
                                }

                                columnWidth_ = integerAdapter.read(jsonReader);
                                continue;
                            }
                            case "start_index":
                            case "si": {
                                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                                if (integerAdapter == null) {
                                    integerAdapter = gson.getAdapter(Integer.class);
                                    this.integerAdapter = integerAdapter;
                                }

                                startIndex_ = integerAdapter.read(jsonReader);
                                continue;
                            }
                            case "background":
                            case "b": {
                                TypeAdapter<ImageSpec> backgroundAdapter = this.backgroundAdapter;
                                if (backgroundAdapter == null) {
                                    backgroundAdapter = gson.getAdapter(ImageSpec.class);
                                    this.backgroundAdapter = backgroundAdapter;
                                }

                                // An ImageSpec value replaces the default background; the default
                                // applies only when neither "background" nor "b" carries a value.
                                background_ = backgroundAdapter.read(jsonReader);
                                continue;
                            }
                            default:
                                // Consumes the value of an unknown key, including a whole nested
                                // object or array, so the next nextName call finds a name. Without
                                // this step the reader would still sit on the value, and nextName
                                // would throw.
                                jsonReader.skipValue();
                        }
                    }
                }

                // hasNext returning false means the reader sits at the object's end, which
                // endObject requires.
                jsonReader.endObject();
                // Arguments follow the same order as the ElementBase constructor. A property never
                // given a value in the input arrives here as its default field's own reference,
                // not a copy made by this method.
                return new ParcelableListBackground(atom_, id_, target_, flags_, options_, elements_, pagination_, color_, height_, padding_, space_decoration_, layoutManager_, spanCount_, columnWidth_, startIndex_, background_);
            }
        }

        /**
         * Each setter stores one default for later reads and returns this, so calls chain, e.g.
         * new ElementTypeAdapter(gson).setDefaultHeight(40).setDefaultSpanCount(2). Null is
         * accepted and restores the initial no-default state.
         */
        public ElementTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ElementTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public ElementTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public ElementTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * The same list reference is handed to every result read without an options value.
         */
        public ElementTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        /**
         * As with options, the same list reference goes to every result read without an elements
         * value.
         */
        public ElementTypeAdapter setDefaultElements(List<PageElement> elements) {
            this.defaultElements = elements;
            return this;
        }

        public ElementTypeAdapter setDefaultPagination(ListSettings.Pagination pagination) {
            this.defaultPagination = pagination;
            return this;
        }

        public ElementTypeAdapter setDefaultColor(ColorValue color) {
            this.defaultColor = color;
            return this;
        }

        public ElementTypeAdapter setDefaultHeight(Integer height) {
            this.defaultHeight = height;
            return this;
        }

        public ElementTypeAdapter setDefaultPadding(Rect2 padding) {
            this.defaultPadding = padding;
            return this;
        }

        public ElementTypeAdapter setDefaultSpaceDecoration(Rect2 space_decoration) {
            this.defaultSpaceDecoration = space_decoration;
            return this;
        }

        public ElementTypeAdapter setDefaultLayoutManager(String layoutManager) {
            this.defaultLayoutManager = layoutManager;
            return this;
        }

        public ElementTypeAdapter setDefaultSpanCount(Integer spanCount) {
            this.defaultSpanCount = spanCount;
            return this;
        }

        public ElementTypeAdapter setDefaultColumnWidth(Integer column_width) {
            this.defaultColumnWidth = column_width;
            return this;
        }

        public ElementTypeAdapter setDefaultStartIndex(Integer start_index) {
            this.defaultStartIndex = start_index;
            return this;
        }

        /**
         * Follows the same rules as the other setters: it affects only later reads and never
         * changes what write emits.
         */
        public ElementTypeAdapter setDefaultBackground(ImageSpec background) {
            this.defaultBackground = background;
            return this;
        }
    }
}
