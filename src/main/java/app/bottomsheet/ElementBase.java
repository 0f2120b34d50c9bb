/*
 * Declares an abstract list-section base that forwards seventeen constructor values unchanged to
 * BottomSheetList, plus a Gson TypeAdapter that turns ButtonItem values into JSON objects and
 * back. write emits one key per field, mostly short keys such as "e_a" or "sd". read accepts those
 * same keys and, for every field except ads, a longer alias, fills locals that start from
 * per-adapter defaults, and returns a ListSectionModel. Delegate adapters for each field type are
 * fetched lazily from the Gson instance and cached in volatile fields that write and read share.
 * The defaults are set through chained setters and are consulted only by read.
 */
package app.bottomsheet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.list.ListSettings.Pagination;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Package-private and abstract, so only subclasses in this package are instantiated; it declares
 * no fields of its own and keeps all state in BottomSheetList.
 */
abstract class ElementBase extends BottomSheetList {
    /**
     * Arguments go to the super call in the same order. Several neighbours share a type: four
     * Integer slots (height, span count, column width, start index), two Rect2 slots and two
     * Strings. A swap among them would still compile, so keep the order aligned with
     * BottomSheetList.
     */
    ElementBase(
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
            Rect2 space_decoration,
            String layout_manager,
            Integer span_count,
            Integer column_width,
            Integer start_index,
            ButtonLogoTitle button
    ) {
        super(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, space_decoration, layout_manager, span_count, column_width, start_index, button);
    }

    /**
     * Static nested class, so it holds no reference to an ElementBase. It is typed on ButtonItem,
     * yet read returns a ListSectionModel for every non-null object, so callers receive that
     * concrete type.
     */
    public final static class ElementJsonAdapter extends TypeAdapter<ButtonItem> {

        /**
         * Source of every delegate adapter; each field type is looked up through it the first time
         * write or read needs it.
         */
        private final Gson gson;
        /**
         * Caches start null and are filled on first use by either write or read. volatile makes a
         * filled cache visible across threads. If two threads race on an empty cache, both look
         * the adapter up and store it, which only repeats the lookup.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by id and layout manager, so whichever String field is handled first fills it for
         * the other.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Shared by options and elements, both List<PageElement>; the first of the two to be
         * handled fills it.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<Pagination> paginationAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        /**
         * One Integer adapter serves height, span count, column width and start index.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Serves both padding and space decoration, since both are Rect2.
         */
        private volatile TypeAdapter<Rect2> spacingAdapter;
        private volatile TypeAdapter<ButtonLogoTitle> buttonAdapter;

        /**
         * Starting values for read. A key that is absent, or present with JSON null, leaves the
         * matching default in the built model. All start null, and unlike the caches above they
         * are plain fields.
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
        private Integer defaultHeight = null;
        private Rect2 defaultPadding = null;
        private Rect2 defaultSpaceDecoration = null;
        private String defaultLayoutManager = null;
        private Integer defaultSpanCount = null;
        private Integer defaultColumnWidth = null;
        private Integer defaultStartIndex = null;
        private ButtonLogoTitle defaultButton = null;


        /**
         * Stores only the Gson reference; no adapter is looked up until the first write or read.
         */
        public ElementJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes one JSON object with all seventeen keys in a fixed order, each holding either the
         * delegate's output or null. Every key written here is one that read recognises, so write
         * output reads back into the same fields. Whether null entries appear in the text depends
         * on the JsonWriter's serializeNulls setting, because nullValue after a name follows that
         * setting.
         */
        @Override
        public void write(JsonWriter out, ButtonItem value) throws IOException {
            // A null item becomes a bare JSON null rather than an empty object, and read maps that
            // back to null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // ads is the one field written under its full name; every other key below is a short
            // form.
            out.name("ads");
            if (value.ads() == null) {
                out.nullValue();
            } else {
                // The volatile cache is read once into a local so the null check and the write use
                // the same instance.
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                adapter.write(out, value.ads());
            }
            out.name("e_a");
            if (value.atom() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(out, value.atom());
            }
            out.name("e_i");
            if (value.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, value.id());
            }
            out.name("e_t");
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(out, value.target());
            }
            out.name("e_f");
            if (value.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(out, value.flags());
            }
            out.name("e_o");
            if (value.options() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = listAdapter;
                if (adapter == null) {
                    // getParameterized yields a TypeToken<?>, hence the unchecked cast. The token
                    // describes List<PageElement>, matching the cached field's type.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                            PageElement.class));
                    listAdapter = adapter;
                }
                adapter.write(out, value.options());
            }
            // elements goes under "e" and reuses the list adapter that options may already have
            // filled.
            out.name("e");
            if (value.elements() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = listAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                            PageElement.class));
                    listAdapter = adapter;
                }
                adapter.write(out, value.elements());
            }
            out.name("p");
            if (value.pagination() == null) {
                out.nullValue();
            } else {
                // Pagination is the nested ListSettings type imported above, not a type of this
                // package.
                TypeAdapter<Pagination> adapter = paginationAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Pagination.class);
                    paginationAdapter = adapter;
                }
                adapter.write(out, value.pagination());
            }
            out.name("c");
            if (value.color() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = colorAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ColorValue.class);
                    colorAdapter = adapter;
                }
                adapter.write(out, value.color());
            }
            out.name("h");
            if (value.height() == null) {
                out.nullValue();
            } else {
                // From here on, a miss assigns the field directly and writes through the field
                // rather than the local. Either way the value written comes from the adapter Gson
                // returned for Integer.
                final TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    integerAdapter.write(out, value.height());
                } else {
                    adapter.write(out, value.height());
                }
            }
            out.name("pd");
            if (value.padding() == null) {
                out.nullValue();
            } else {
                // The first Rect2 field to be written fills spacingAdapter, so space decoration
                // below normally finds it already set.
                final TypeAdapter<Rect2> adapter = spacingAdapter;
                if (adapter == null) {
                    spacingAdapter = gson.getAdapter(Rect2.class);
                    spacingAdapter.write(out, value.padding());
                } else {
                    adapter.write(out, value.padding());
                }
            }
            out.name("sd");
            if (value.spaceDecoration() == null) {
                out.nullValue();
            } else {
                // Same Rect2 adapter as padding; only the key "sd" and the source value differ.
                final TypeAdapter<Rect2> adapter = spacingAdapter;
                if (adapter == null) {
                    spacingAdapter = gson.getAdapter(Rect2.class);
                    spacingAdapter.write(out, value.spaceDecoration());
                } else {
                    adapter.write(out, value.spaceDecoration());
                }
            }
            out.name("lm");
            if (value.layoutManager() == null) {
                out.nullValue();
            } else {
                // layout manager shares the String adapter with id, so a non-null id earlier in
                // this call has already filled it.
                final TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    stringAdapter.write(out, value.layoutManager());
                } else {
                    adapter.write(out, value.layoutManager());
                }
            }
            out.name("sc");
            if (value.spanCount() == null) {
                out.nullValue();
            } else {
                // Span count, column width and start index all reuse the Integer adapter that
                // height may have filled; e.g. height 48 and span count 2 are written as "h":48
                // and "sc":2 through one adapter.
                final TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    integerAdapter.write(out, value.spanCount());
                } else {
                    adapter.write(out, value.spanCount());
                }
            }
            out.name("cw");
            if (value.columnWidth() == null) {
                out.nullValue();
            } else {
                final TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    integerAdapter.write(out, value.columnWidth());
                } else {
                    adapter.write(out, value.columnWidth());
                }
            }
            out.name("si");
            if (value.startIndex() == null) {
                out.nullValue();
            } else {
                final TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    integerAdapter.write(out, value.startIndex());
                } else {
                    adapter.write(out, value.startIndex());
                }
            }
            out.name("b");
            if (value.button() == null) {
                out.nullValue();
            } else {
                // The button is written last, so it is the final key in the object.
                final TypeAdapter<ButtonLogoTitle> adapter = buttonAdapter;
                if (adapter == null) {
                    buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
                    buttonAdapter.write(out, value.button());
                } else {
                    adapter.write(out, value.button());
                }
            }
            // Closes the object opened at the top; every path through the field blocks reaches
            // here.
            out.endObject();
        }

        /**
         * Reads one object key by key into locals, then builds the model from them. Keys may
         * arrive in any order. If a field appears twice, e.g. {"h":10,"height":20}, the later
         * value wins and height is 20. Unknown keys are skipped, so extra data does not fail the
         * parse.
         */
        @Override
        public ButtonItem read(JsonReader in) throws IOException {
            // A top-level JSON null yields null without building a model. It is consumed with
            // nextNull so the reader moves past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Anything other than an object or null, such as an array, makes beginObject throw
            // before any field is read.
            in.beginObject();
            // Keys missing from the JSON keep the configured defaults
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            List<PageElement> elements = defaultElements;
            Pagination pagination = defaultPagination;
            ColorValue color = defaultColor;
            Integer height = defaultHeight;
            Rect2 padding = defaultPadding;
            Rect2 space_decoration = defaultSpaceDecoration;
            String layout_manager = defaultLayoutManager;
            Integer span_count = defaultSpanCount;
            Integer column_width = defaultColumnWidth;
            Integer start_index = defaultStartIndex;
            ButtonLogoTitle button = defaultButton;
            // Runs until the closing brace. Each pass consumes exactly one name and its value,
            // which keeps the reader aligned.
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit null is consumed and ignored, so it cannot clear a default: after
                // setDefaultHeight(48), {"h":null} still yields height 48.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each case pairs a short key with its long alias, and both land in the same
                // local.
                switch (name) {
                    // ads has no alias; only the exact key "ads" is recognised.
                    case "ads": {
                        final TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adsAdapter = gson.getAdapter(AdLoader.class);
                            ads = adsAdapter.read(in);
                        } else {
                            ads = adapter.read(in);
                        }
                        break;
                    }
                    // "e_a" is the key write emits; "atom" is the alias accepted on input.
                    case "e_a":
                    case "atom": {
                        final TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            atom = atomAdapter.read(in);
                        } else {
                            atom = adapter.read(in);
                        }
                        break;
                    }
                    case "e_i":
                    case "id": {
                        final TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            id = stringAdapter.read(in);
                        } else {
                            id = adapter.read(in);
                        }
                        break;
                    }
                    case "e_t":
                    case "target": {
                        final TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            target = targetAdapter.read(in);
                        } else {
                            target = adapter.read(in);
                        }
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        final TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            flags = flagsAdapter.read(in);
                        } else {
                            flags = adapter.read(in);
                        }
                        break;
                    }
                    // options and elements are parsed by the same list adapter but into separate
                    // locals, so "e_o" and "e" never overwrite each other.
                    case "e_o":
                    case "options": {
                        final TypeAdapter<List<PageElement>> adapter = listAdapter;
                        if (adapter == null) {
                            listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                                    PageElement.class));
                            options = listAdapter.read(in);
                        } else {
                            options = adapter.read(in);
                        }
                        break;
                    }
                    case "e":
                    case "elements": {
                        final TypeAdapter<List<PageElement>> adapter = listAdapter;
                        if (adapter == null) {
                            listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                                    PageElement.class));
                            elements = listAdapter.read(in);
                        } else {
                            elements = adapter.read(in);
                        }
                        break;
                    }
                    case "p":
                    case "pagination": {
                        final TypeAdapter<Pagination> adapter = paginationAdapter;
                        if (adapter == null) {
                            paginationAdapter = gson.getAdapter(Pagination.class);
                            pagination = paginationAdapter.read(in);
                        } else {
                            pagination = adapter.read(in);
                        }
                        break;
                    }
                    // "c" and "color" fill the ColorValue local.
                    case "c":
                    case "color": {
                        final TypeAdapter<ColorValue> adapter = colorAdapter;
                        if (adapter == null) {
                            colorAdapter = gson.getAdapter(ColorValue.class);
                            color = colorAdapter.read(in);
                        } else {
                            color = adapter.read(in);
                        }
                        break;
                    }
                    case "h":
                    case "height": {
                        final TypeAdapter<Integer> adapter = integerAdapter;
                        if (adapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            height = integerAdapter.read(in);
                        } else {
                            height = adapter.read(in);
                        }
                        break;
                    }
                    // padding and space decoration share the Rect2 adapter, but each key pair
                    // targets its own local.
                    case "pd":
                    case "padding": {
                        final TypeAdapter<Rect2> adapter = spacingAdapter;
                        if (adapter == null) {
                            spacingAdapter = gson.getAdapter(Rect2.class);
                            padding = spacingAdapter.read(in);
                        } else {
                            padding = adapter.read(in);
                        }
                        break;
                    }
                    case "sd":
                    case "space_decoration": {
                        final TypeAdapter<Rect2> adapter = spacingAdapter;
                        if (adapter == null) {
                            spacingAdapter = gson.getAdapter(Rect2.class);
                            space_decoration = spacingAdapter.read(in);
                        } else {
                            space_decoration = adapter.read(in);
                        }
                        break;
                    }
                    case "lm":
                    case "layout_manager": {
                        final TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            layout_manager = stringAdapter.read(in);
                        } else {
                            layout_manager = adapter.read(in);
                        }
                        break;
                    }
                    // The Integer keys for span count, column width and start index all go through
                    // the adapter height uses. The key alone decides which local receives the
                    // number.
                    case "sc":
                    case "span_count": {
                        final TypeAdapter<Integer> adapter = integerAdapter;
                        if (adapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            span_count = integerAdapter.read(in);
                        } else {
                            span_count = adapter.read(in);
                        }
                        break;
                    }
                    case "cw":
                    case "column_width": {
                        final TypeAdapter<Integer> adapter = integerAdapter;
                        if (adapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            column_width = integerAdapter.read(in);
                        } else {
                            column_width = adapter.read(in);
                        }
                        break;
                    }
                    case "si":
                    case "start_index": {
                        final TypeAdapter<Integer> adapter = integerAdapter;
                        if (adapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            start_index = integerAdapter.read(in);
                        } else {
                            start_index = adapter.read(in);
                        }
                        break;
                    }
                    case "b":
                    case "button": {
                        final TypeAdapter<ButtonLogoTitle> adapter = buttonAdapter;
                        if (adapter == null) {
                            buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
                            button = buttonAdapter.read(in);
                        } else {
                            button = adapter.read(in);
                        }
                        break;
                    }
                    // skipValue consumes a whole nested value, so an unknown key holding an object
                    // or array does not leave the reader mid-structure.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            // Checks the closing brace and leaves the reader positioned just after this object for
            // the caller.
            in.endObject();
            // The seventeen locals are passed in this order. The Integer, Rect2, String and list
            // arguments would compile if swapped among themselves, so the order must match the
            // ListSectionModel constructor.
            return new ListSectionModel(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, space_decoration, layout_manager, span_count, column_width, start_index, button);
        }


        /**
         * Each setter stores one default and returns this, so setters can be chained after
         * construction, e.g. new
         * ElementJsonAdapter(gson).setDefaultHeight(48).setDefaultSpanCount(2). They affect only
         * read; write never consults them.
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
         * read hands this very reference to every model built without an options value, so all
         * such models receive the same list object.
         */
        public ElementJsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Same as options: the reference is shared by every model that lacks an "e" or "elements"
         * value.
         */
        public ElementJsonAdapter setDefaultElements(List<PageElement> defaultElements) {
            this.defaultElements = defaultElements;
            return this;
        }

        public ElementJsonAdapter setDefaultPagination(Pagination defaultPagination) {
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
         * Last of the setters; like the others, it replaces any earlier default for later reads.
         */
        public ElementJsonAdapter setDefaultButton(ButtonLogoTitle defaultButton) {
            this.defaultButton = defaultButton;
            return this;
        }
    }

}
