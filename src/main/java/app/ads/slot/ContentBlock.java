/*
 * Serializes and deserializes a knockout-bracket list block to and from JSON through a
 * hand-written Gson TypeAdapter, next to an abstract block type whose constructor only forwards
 * its twenty-three values to its superclass. On write, the adapter walks the value's accessors in
 * a fixed order and emits every key, using compact keys such as "e_a" or "h" and writing JSON null
 * for null fields. On read, it starts from per-adapter default values and overwrites each one
 * whose key appears with a non-null value. Most keys accept both a long and a compact spelling,
 * and the collected values are then used to build a ListModule. Child adapters for each field type
 * are fetched from the owning Gson instance on first use and cached in volatile fields that write
 * and read share. Defaults are set through chained setters and are picked up at the start of each
 * later read.
 */
package app.ads.slot;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings.Pagination;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own; it exists so that concrete block types in this package
 * can be built from the same parameter list, which is the list the nested adapter fills when
 * reading.
 */
abstract class ContentBlock extends WorldCupKnockout {

    /**
     * Passes every argument to the superclass in the same position. The parameter order here
     * matches the order the adapter uses when it builds a ListModule, so reordering one side
     * without the other would silently swap values of the same type, for example height and
     * spanCount, which are both Integer.
     */
    ContentBlock(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer column_width, Integer start_index, String color_line, List<KnockoutTie> round_1_8, List<KnockoutTie> round_1_4, List<KnockoutTie> round_1_2, List<KnockoutTie> finale, List<KnockoutTie> semi_final, ImageSpec image) {
        super(ads, atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, column_width, start_index, color_line, round_1_8, round_1_4, round_1_2, finale, semi_final, image);
    }

    /**
     * Declared against KnockoutBracket rather than ContentBlock, so it can write any
     * KnockoutBracket through its accessors. Reading always returns a ListModule, whatever
     * concrete type was written.
     */
    public static final class ContentBlockAdapter extends TypeAdapter<KnockoutBracket> {

        /**
         * The owning Gson instance. Every child adapter comes from it, so custom adapters
         * registered there for AdLoader, Atom, ImageSpec and the other field types are the ones
         * used here.
         */
        private final Gson gson;
        /**
         * Lazily filled caches, one per field type rather than one per JSON key. Several keys
         * share the same field: integerAdapter serves four keys, knockoutTieListAdapter five,
         * stringAdapter three, and pageElementListAdapter and rect2Adapter two each. They are
         * volatile so that an adapter stored by one thread is visible to others. If two threads
         * race, each looks the adapter up and stores one for the same type.
         */
        private volatile TypeAdapter<com.lanravia.universe.list.ListSettings.Pagination> paginationAdapter;
        private volatile TypeAdapter<ImageSpec> imageSpecAdapter;
        private volatile TypeAdapter<ColorValue> colorValueAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Rect2> rect2Adapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<AdLoader> adLoaderAdapter;
        private volatile TypeAdapter<PageElement> pageElementAdapter;
        private volatile TypeAdapter<List<PageElement>> pageElementListAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<List<KnockoutTie>> knockoutTieListAdapter;

        /**
         * Starting values for read, one per JSON field. They stay null unless a setter is called,
         * and they are used whenever a key is absent, unknown or carries JSON null.
         */
        private ImageSpec defaultImage;
        private AdLoader defaultAds;
        private Atom defaultAtom;
        private List<KnockoutTie> defaultSemiFinal;
        private String defaultId;
        private PageElement defaultTarget;
        private Flags defaultFlags;
        private List<PageElement> defaultOptions;
        private Integer defaultStartIndex;
        private List<PageElement> defaultElements;
        private ColorValue defaultColor;
        private Integer defaultColumnWidth;
        private Pagination defaultPagination;
        private Integer defaultSpanCount;
        private Integer defaultHeight;
        private Rect2 defaultPadding;
        private Rect2 defaultSpaceDecoration;
        private List<KnockoutTie> defaultOneEighth;
        private String defaultLayoutManager;
        private String defaultColorLine;
        private List<KnockoutTie> defaultOneQuarter;
        private List<KnockoutTie> defaultFinale;
        private List<KnockoutTie> defaultOneHalf;

        /**
         * Only stores Gson. No child adapter is fetched here; each is resolved on the first write
         * or read that needs it.
         */
        public ContentBlockAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits one JSON object with all twenty-three keys, always in the order written below,
         * whether or not a field is null. A null field becomes an explicit JSON null, and on read
         * such a null is skipped, so the adapter's default is used in its place.
         */
        @Override
        public void write(JsonWriter out, KnockoutBracket value) throws IOException {
            // A null bracket is written as a bare JSON null instead of an object, which read turns
            // back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // "ads" is written under its long name. It is the only key here with no compact form,
            // and read accepts it only under this name.
            out.name("ads");
            if (value.ads() == null) {
                out.nullValue();
            } else {
                // Lazy cache pattern repeated for every field: copy the volatile field into a
                // local, fetch from Gson only if it is still null, then publish it. The local copy
                // means the volatile field is read once on the fast path.
                TypeAdapter<AdLoader> adapter = adLoaderAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adLoaderAdapter = adapter;
                }
                adapter.write(out, value.ads());
            }
            // Write uses only the compact keys from here on ("e_a", "e_i", "e_t", "e_f", "e_o",
            // "e", "p", "c", "h", "pd", "sd", "lm", "sc", "cw", "si"). Read accepts them along
            // with long names such as "atom" or "height".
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
                TypeAdapter<PageElement> adapter = pageElementAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    pageElementAdapter = adapter;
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
                // The list adapter is looked up through TypeToken.getParameterized because a class
                // literal cannot express List<PageElement>. getAdapter then returns a
                // wildcard-typed adapter, hence the unchecked cast.
                TypeAdapter<List<PageElement>> adapter = pageElementListAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    pageElementListAdapter = adapter;
                }
                adapter.write(out, value.options());
            }
            // Shares pageElementListAdapter with "e_o", so whichever of options or elements is
            // written first fills the cache for both.
            out.name("e");
            if (value.elements() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = pageElementListAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    pageElementListAdapter = adapter;
                }
                adapter.write(out, value.elements());
            }
            out.name("p");
            if (value.pagination() == null) {
                out.nullValue();
            } else {
                TypeAdapter<com.lanravia.universe.list.ListSettings.Pagination> adapter = paginationAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(com.lanravia.universe.list.ListSettings.Pagination.class);
                    paginationAdapter = adapter;
                }
                adapter.write(out, value.pagination());
            }
            out.name("c");
            if (value.color() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = colorValueAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ColorValue.class);
                    colorValueAdapter = adapter;
                }
                adapter.write(out, value.color());
            }
            // Height, span count, column width and start index all go through the one cached
            // Integer adapter, each written only when the boxed value is non-null.
            out.name("h");
            if (value.height() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, value.height());
            }
            out.name("pd");
            if (value.padding() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Rect2> adapter = rect2Adapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Rect2.class);
                    rect2Adapter = adapter;
                }
                adapter.write(out, value.padding());
            }
            // Padding and space decoration are both Rect2 and share rect2Adapter. On read they are
            // told apart only by key ("pd"/"padding" versus "sd"/"space_decoration").
            out.name("sd");
            if (value.spaceDecoration() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Rect2> adapter = rect2Adapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Rect2.class);
                    rect2Adapter = adapter;
                }
                adapter.write(out, value.spaceDecoration());
            }
            out.name("lm");
            if (value.layoutManager() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, value.layoutManager());
            }
            out.name("sc");
            if (value.spanCount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, value.spanCount());
            }
            out.name("cw");
            if (value.columnWidth() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, value.columnWidth());
            }
            out.name("si");
            if (value.startIndex() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(out, value.startIndex());
            }
            // "color_line" is written and read under this single name, with no compact alias.
            out.name("color_line");
            if (value.colorLine() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(out, value.colorLine());
            }
            // The five round lists share knockoutTieListAdapter and are written in the order
            // round_1_8, round_1_4, round_1_2, final, semi_final. This order differs from the
            // constructor order, where semi-final comes last after the final, but read maps each
            // key by name, so the order of keys in the JSON does not matter.
            out.name("round_1_8");
            if (value.oneEighth() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<KnockoutTie>> adapter = knockoutTieListAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                    knockoutTieListAdapter = adapter;
                }
                adapter.write(out, value.oneEighth());
            }
            out.name("round_1_4");
            if (value.oneQuarter() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<KnockoutTie>> adapter = knockoutTieListAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                    knockoutTieListAdapter = adapter;
                }
                adapter.write(out, value.oneQuarter());
            }
            out.name("round_1_2");
            if (value.oneHalf() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<KnockoutTie>> adapter = knockoutTieListAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                    knockoutTieListAdapter = adapter;
                }
                adapter.write(out, value.oneHalf());
            }
            // The key is "final" while the accessor is finale(). read maps "final" back to the
            // finale variable, so the two names must be changed together.
            out.name("final");
            if (value.finale() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<KnockoutTie>> adapter = knockoutTieListAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                    knockoutTieListAdapter = adapter;
                }
                adapter.write(out, value.finale());
            }
            out.name("semi_final");
            if (value.semiFinal() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<KnockoutTie>> adapter = knockoutTieListAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                    knockoutTieListAdapter = adapter;
                }
                adapter.write(out, value.semiFinal());
            }
            out.name("image");
            if (value.image() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = imageSpecAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    imageSpecAdapter = adapter;
                }
                adapter.write(out, value.image());
            }
            // Closes the object after the last key, image. Every key above is written even when
            // its value is null, so the output always carries all twenty-three names.
            out.endObject();
        }

        /**
         * Reads one JSON object into a ListModule. Each field begins at its configured default and
         * is replaced only by a non-null value under a recognised key. A missing key leaves the
         * default in place. Example: with no defaults set, {"e_i":"x","h":null,"zz":5,"height":40}
         * gives id "x" and height 40, and every other field stays null.
         */
        @Override
        public KnockoutBracket read(JsonReader in) throws IOException {
            // A top-level JSON null yields a null result. The token must be consumed with nextNull
            // so the reader moves past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Defaults are copied into locals at the start of each call, so a setter called later
            // affects only later reads. A default object is passed by reference into every result
            // that lacks its key.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            List<KnockoutTie> semiFinal = defaultSemiFinal;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<KnockoutTie> finale = defaultFinale;
            List<PageElement> options = defaultOptions;
            Integer startIndex = defaultStartIndex;
            List<PageElement> elements = defaultElements;
            ColorValue color = defaultColor;
            Integer columnWidth = defaultColumnWidth;
            Pagination pagination = defaultPagination;
            Integer spanCount = defaultSpanCount;
            Integer height = defaultHeight;
            Rect2 padding = defaultPadding;
            Rect2 spaceDecoration = defaultSpaceDecoration;
            List<KnockoutTie> oneEighth = defaultOneEighth;
            String layoutManager = defaultLayoutManager;
            String colorLine = defaultColorLine;
            List<KnockoutTie> oneQuarter = defaultOneQuarter;
            List<KnockoutTie> oneHalf = defaultOneHalf;
            ImageSpec image = defaultImage;

            // Keys are handled in whatever order they arrive. If a field appears twice, including
            // once under its long name and once under its compact name, the later value wins.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and ignored instead of assigned, so null in the input
                // never overrides a default. A field can only come back as null if its default is
                // null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Most cases list a long name and the compact name that write emits, so input
                // written by this adapter and input using descriptive keys both map to the same
                // field.
                switch (_name) {
                    // Only "ads" is matched for the ad loader; no compact alias exists for it.
                    case "ads":
                        TypeAdapter<AdLoader> adapter = adLoaderAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adLoaderAdapter = adapter;
                        }
                        ads = adapter.read(in);
                        break;
                    // "atom" and "e_a" both land in atom. Each case keeps its own local adapter
                    // variable because a switch body shares one scope across its cases.
                    case "atom":
                    case "e_a":
                        TypeAdapter<Atom> adapterAtom = atomAdapter;
                        if (adapterAtom == null) {
                            adapterAtom = gson.getAdapter(Atom.class);
                            atomAdapter = adapterAtom;
                        }
                        atom = adapterAtom.read(in);
                        break;
                    case "id":
                    case "e_i":
                        TypeAdapter<String> adapterString = stringAdapter;
                        if (adapterString == null) {
                            adapterString = gson.getAdapter(String.class);
                            stringAdapter = adapterString;
                        }
                        id = adapterString.read(in);
                        break;
                    case "target":
                    case "e_t":
                        TypeAdapter<PageElement> adapterPageElement = pageElementAdapter;
                        if (adapterPageElement == null) {
                            adapterPageElement = gson.getAdapter(PageElement.class);
                            pageElementAdapter = adapterPageElement;
                        }
                        target = adapterPageElement.read(in);
                        break;
                    case "flags":
                    case "e_f":
                        TypeAdapter<Flags> adapterFlags = flagsAdapter;
                        if (adapterFlags == null) {
                            adapterFlags = gson.getAdapter(Flags.class);
                            flagsAdapter = adapterFlags;
                        }
                        flags = adapterFlags.read(in);
                        break;
                    case "options":
                    case "e_o":
                        TypeAdapter<List<PageElement>> adapterPageElementList = pageElementListAdapter;
                        if (adapterPageElementList == null) {
                            adapterPageElementList = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            pageElementListAdapter = adapterPageElementList;
                        }
                        options = adapterPageElementList.read(in);
                        break;
                    // "e" is the compact key for elements, distinct from "e_o" for options, though
                    // both use the same list adapter.
                    case "elements":
                    case "e":
                        TypeAdapter<List<PageElement>> adapterPageElementList1 = pageElementListAdapter;
                        if (adapterPageElementList1 == null) {
                            adapterPageElementList1 = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            pageElementListAdapter = adapterPageElementList1;
                        }
                        elements = adapterPageElementList1.read(in);
                        break;
                    case "pagination":
                    case "p":
                        TypeAdapter<Pagination> adapter1 = paginationAdapter;
                        if (adapter1 == null) {
                            adapter1 = gson.getAdapter(Pagination.class);
                            paginationAdapter = adapter1;
                        }
                        pagination = adapter1.read(in);
                        break;
                    case "color":
                    case "c":
                        TypeAdapter<ColorValue> adapterColorValue = colorValueAdapter;
                        if (adapterColorValue == null) {
                            adapterColorValue = gson.getAdapter(ColorValue.class);
                            colorValueAdapter = adapterColorValue;
                        }
                        color = adapterColorValue.read(in);
                        break;
                    case "height":
                    case "h":
                        TypeAdapter<Integer> adapterInteger = integerAdapter;
                        if (adapterInteger == null) {
                            adapterInteger = gson.getAdapter(Integer.class);
                            integerAdapter = adapterInteger;
                        }
                        height = adapterInteger.read(in);
                        break;
                    case "padding":
                    case "pd":
                        TypeAdapter<Rect2> adapterRect2 = rect2Adapter;
                        if (adapterRect2 == null) {
                            adapterRect2 = gson.getAdapter(Rect2.class);
                            rect2Adapter = adapterRect2;
                        }
                        padding = adapterRect2.read(in);
                        break;
                    case "space_decoration":
                    case "sd":
                        TypeAdapter<Rect2> adapterRect21 = rect2Adapter;
                        if (adapterRect21 == null) {
                            adapterRect21 = gson.getAdapter(Rect2.class);
                            rect2Adapter = adapterRect21;
                        }
                        spaceDecoration = adapterRect21.read(in);
                        break;
                    case "layout_manager":
                    case "lm":
                        TypeAdapter<String> adapterString1 = stringAdapter;
                        if (adapterString1 == null) {
                            adapterString1 = gson.getAdapter(String.class);
                            stringAdapter = adapterString1;
                        }
                        layoutManager = adapterString1.read(in);
                        break;
                    case "span_count":
                    case "sc":
                        TypeAdapter<Integer> adapterInteger1 = integerAdapter;
                        if (adapterInteger1 == null) {
                            adapterInteger1 = gson.getAdapter(Integer.class);
                            integerAdapter = adapterInteger1;
                        }
                        spanCount = adapterInteger1.read(in);
                        break;
                    case "column_width":
                    case "cw":
                        TypeAdapter<Integer> adapterInteger2 = integerAdapter;
                        if (adapterInteger2 == null) {
                            adapterInteger2 = gson.getAdapter(Integer.class);
                            integerAdapter = adapterInteger2;
                        }
                        columnWidth = adapterInteger2.read(in);
                        break;
                    case "start_index":
                    case "si":
                        TypeAdapter<Integer> adapterInteger3 = integerAdapter;
                        if (adapterInteger3 == null) {
                            adapterInteger3 = gson.getAdapter(Integer.class);
                            integerAdapter = adapterInteger3;
                        }
                        startIndex = adapterInteger3.read(in);
                        break;
                    // From here to "image", each field has a single key, the same one write emits.
                    case "color_line":
                        TypeAdapter<String> adapterString2 = stringAdapter;
                        if (adapterString2 == null) {
                            adapterString2 = gson.getAdapter(String.class);
                            stringAdapter = adapterString2;
                        }
                        colorLine = adapterString2.read(in);
                        break;
                    // The five round keys each fill their own variable through the shared
                    // List<KnockoutTie> adapter.
                    case "round_1_8":
                        TypeAdapter<List<KnockoutTie>> adapterKnockout = knockoutTieListAdapter;
                        if (adapterKnockout == null) {
                            adapterKnockout = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                            knockoutTieListAdapter = adapterKnockout;
                        }
                        oneEighth = adapterKnockout.read(in);
                        break;
                    case "round_1_4":
                        TypeAdapter<List<KnockoutTie>> adapterKnockout1 = knockoutTieListAdapter;
                        if (adapterKnockout1 == null) {
                            adapterKnockout1 = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                            knockoutTieListAdapter = adapterKnockout1;
                        }
                        oneQuarter = adapterKnockout1.read(in);
                        break;
                    case "round_1_2":
                        TypeAdapter<List<KnockoutTie>> adapterKnockout2 = knockoutTieListAdapter;
                        if (adapterKnockout2 == null) {
                            adapterKnockout2 = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                            knockoutTieListAdapter = adapterKnockout2;
                        }
                        oneHalf = adapterKnockout2.read(in);
                        break;
                    // The JSON key "final" fills the finale variable, mirroring the name write
                    // uses.
                    case "final":
                        TypeAdapter<List<KnockoutTie>> adapterKnockout3 = knockoutTieListAdapter;
                        if (adapterKnockout3 == null) {
                            adapterKnockout3 = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                            knockoutTieListAdapter = adapterKnockout3;
                        }
                        finale = adapterKnockout3.read(in);
                        break;
                    case "semi_final":
                        TypeAdapter<List<KnockoutTie>> adapterKnockout4 = knockoutTieListAdapter;
                        if (adapterKnockout4 == null) {
                            adapterKnockout4 = (TypeAdapter<List<KnockoutTie>>) gson.getAdapter(TypeToken.getParameterized(List.class, KnockoutTie.class));
                            knockoutTieListAdapter = adapterKnockout4;
                        }
                        semiFinal = adapterKnockout4.read(in);
                        break;
                    case "image":
                        TypeAdapter<ImageSpec> adapter2 = imageSpecAdapter;
                        if (adapter2 == null) {
                            adapter2 = gson.getAdapter(ImageSpec.class);
                            imageSpecAdapter = adapter2;
                        }
                        image = adapter2.read(in);
                        break;
                    // Unrecognised keys are skipped with skipValue, which consumes nested objects
                    // or arrays whole, so extra fields in the input do not break reading.
                    default:
                        in.skipValue();
                        break;
                }
            }
            // endObject is reached only after hasNext reports no more names, which consumes the
            // closing brace of the object opened above.
            in.endObject();
            // Argument order must match the ContentBlock constructor chain: ads, atom, id, target,
            // flags, options, elements, pagination, color, height, padding, spaceDecoration,
            // layoutManager, spanCount, columnWidth, startIndex, colorLine, then the rounds from
            // eighth to semi-final, then image. Several neighbours share a type, so a swap would
            // still compile.
            return new ListModule(ads, atom, id, target, flags, options, elements, pagination,
                    color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth,
                    startIndex, colorLine, oneEighth, oneQuarter, oneHalf, finale, semiFinal, image);
        }

        /**
         * Each setter stores one default and returns this so calls can be chained when configuring
         * the adapter. A default set here is used by every later read that finds no non-null value
         * for that field.
         */
        public ContentBlockAdapter setDefaultImage(ImageSpec defaultImage) {
            this.defaultImage = defaultImage;
            return this;
        }

        public ContentBlockAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ContentBlockAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        /**
         * Sets the list used for semi_final when the key is absent or null. The same list
         * reference is placed into each such result.
         */
        public ContentBlockAdapter setDefaultSemiFinal(List<KnockoutTie> defaultSemiFinal) {
            this.defaultSemiFinal = defaultSemiFinal;
            return this;
        }

        public ContentBlockAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ContentBlockAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ContentBlockAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ContentBlockAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Sets the start index used when neither "start_index" nor "si" carries a non-null value.
         */
        public ContentBlockAdapter setDefaultStartIndex(Integer defaultStartIndex) {
            this.defaultStartIndex = defaultStartIndex;
            return this;
        }

        public ContentBlockAdapter setDefaultElements(List<PageElement> defaultElements) {
            this.defaultElements = defaultElements;
            return this;
        }

        public ContentBlockAdapter setDefaultColor(ColorValue defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public ContentBlockAdapter setDefaultColumnWidth(Integer defaultColumnWidth) {
            this.defaultColumnWidth = defaultColumnWidth;
            return this;
        }

        /**
         * Sets the pagination used when neither "pagination" nor "p" carries a non-null value.
         */
        public ContentBlockAdapter setDefaultPagination(Pagination defaultPagination) {
            this.defaultPagination = defaultPagination;
            return this;
        }

        public ContentBlockAdapter setDefaultSpanCount(Integer defaultSpanCount) {
            this.defaultSpanCount = defaultSpanCount;
            return this;
        }

        public ContentBlockAdapter setDefaultHeight(Integer defaultHeight) {
            this.defaultHeight = defaultHeight;
            return this;
        }

        public ContentBlockAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        public ContentBlockAdapter setDefaultSpaceDecoration(Rect2 defaultSpaceDecoration) {
            this.defaultSpaceDecoration = defaultSpaceDecoration;
            return this;
        }

        public ContentBlockAdapter setDefaultOneEighth(List<KnockoutTie> defaultOneEighth) {
            this.defaultOneEighth = defaultOneEighth;
            return this;
        }

        public ContentBlockAdapter setDefaultLayoutManager(String defaultLayoutManager) {
            this.defaultLayoutManager = defaultLayoutManager;
            return this;
        }

        public ContentBlockAdapter setDefaultColorLine(String defaultColorLine) {
            this.defaultColorLine = defaultColorLine;
            return this;
        }

        public ContentBlockAdapter setDefaultOneQuarter(List<KnockoutTie> defaultOneQuarter) {
            this.defaultOneQuarter = defaultOneQuarter;
            return this;
        }

        /**
         * Sets the list used when the "final" key is absent or null. The setter name follows the
         * finale field, not the JSON key.
         */
        public ContentBlockAdapter setDefaultFinale(List<KnockoutTie> defaultFinale) {
            this.defaultFinale = defaultFinale;
            return this;
        }

        /**
         * Last of the setters: it sets the list used for "round_1_2" when that key is absent or
         * null.
         */
        public ContentBlockAdapter setDefaultOneHalf(List<KnockoutTie> defaultOneHalf) {
            this.defaultOneHalf = defaultOneHalf;
            return this;
        }
    }
}
