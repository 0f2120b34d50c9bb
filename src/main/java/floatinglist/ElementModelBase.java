/*
 * Converts a sixteen-property floating list to and from JSON with Gson. ElementModelBase hands its
 * constructor arguments straight to FloatingListValue. The nested ElementTypeAdapter writes a
 * FloatingList as one JSON object and reads such an object back into a new FloatingListParcelable.
 * Both directions get each property's delegate adapter from the shared Gson on first need and
 * cache it in a volatile field, so write and read share one cache. Defaults set through the
 * chainable setters only seed read's local variables and never reach write.
 */
package floatinglist;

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
 * Only passes all sixteen properties through to FloatingListValue. The JSON mapping lives in
 * ElementTypeAdapter.
 */
@SuppressWarnings("WeakerAccess") abstract class ElementModelBase extends FloatingListValue
{
    /**
     * Takes the sixteen properties in the same order that read later uses for the
     * FloatingListParcelable constructor, so the two argument lists must stay aligned.
     */
    ElementModelBase(Atom atom, String id,  PageElement target,  Flags flags, List<PageElement> options, List<PageElement> elements,  ListSettings.Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration,  String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, ImageSpec icon)
    {
        // Arguments are forwarded unchanged and in received order. Several neighbours share a
        // type, such as padding and spaceDecoration (both Rect2) or the four Integers, so swapping
        // two of them would still compile but would store values in the wrong properties.
        super(atom, id, target, flags, options, elements, pagination, color, height, padding, spaceDecoration, layoutManager, spanCount, columnWidth, startIndex, icon);
    }

    /**
     * Gson adapter for FloatingList. It writes only the short keys and reads both the short keys
     * and the longer snake_case names. Reading always yields an AutoValue_FloatingListParcelable.
     */
    public static final class ElementTypeAdapter extends TypeAdapter<FloatingList> {
        /**
         * The Gson instance that every delegate adapter is requested from, so adapters registered
         * with this Gson decide how each property's value is encoded.
         */
        private final Gson gson;
        /**
         * Each delegate adapter is fetched from gson on first use and then cached. The fields are
         * volatile so a cached adapter stored by one thread is seen by others. Two threads racing
         * may both fetch one, and the last stored is kept.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * stringAdapter is shared by id and layoutManager.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Cached adapter for target. It is used only by the "e_t" and "target" keys.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * listAdapter is shared by options and elements, since both are List<PageElement>.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        /**
         * Cached adapter for the nested Pagination type, used only by the "p" and "pagination"
         * keys.
         */
        private volatile TypeAdapter<ListSettings.Pagination> paginationAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        /**
         * integerAdapter is shared by height, spanCount, columnWidth and startIndex.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * decorationAdapter is shared by padding and spaceDecoration, since both are Rect2.
         */
        private volatile TypeAdapter<Rect2> decorationAdapter;
        private volatile TypeAdapter<ImageSpec> iconAdapter;
        /**
         * Defaults are what read returns for a key that is absent or explicitly null. They start
         * as null and change only through the setDefault setters. write never uses them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        /**
         * read hands this exact list reference to each object built from input that lacks an
         * options value. read itself makes no copy of it.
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
        private ImageSpec defaultIcon = null;

        /**
         * Only stores gson and fetches no adapter here. Every delegate is resolved the first time
         * write or read needs a non-null value of its type.
         */
        public ElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null FloatingList is written as a bare JSON null. Otherwise all sixteen keys are
         * always written in this fixed order, and a null property becomes an explicit JSON null,
         * not an omitted key.
         */
        @Override public void write(JsonWriter jsonWriter, FloatingList object) throws IOException {
            // Handles a null list before beginObject, so no empty object is opened for it.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Opens the object that endObject at the end of write closes. Every property below is
            // written as a name followed by exactly one value, which JsonWriter requires inside an
            // object.
            jsonWriter.beginObject();
            // Only the short keys are written. read accepts each of them, so output of write can
            // be read back.
            jsonWriter.name("e_a");
            // The name has already been written, so a null atom must still get a value, and
            // nullValue supplies it.
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // call below see the same adapter even if another thread stores one in between.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            // id is written through stringAdapter. Whichever non-null String property is written
            // first, id or layoutManager, is the one that caches that adapter.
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
            // "e_t" carries target as a PageElement, the same element type that the two list
            // properties hold.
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
            // Flags are delegated whole to Gson's Flags adapter, so their inner JSON shape is
            // decided there and not in this class.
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
            // options is the first of the two List<PageElement> properties. If it is non-null, it
            // fills listAdapter before elements is reached.
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    // The cast is needed because getParameterized yields an untyped TypeToken. The
                    // resulting adapter handles List<PageElement>.
                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, object.options());
            }
            // The elements key is "e", without the "e_" prefix used by the first five keys.
            jsonWriter.name("e");
            if (object.elements() == null) {
                jsonWriter.nullValue();
            } else {
                // When options was non-null, listAdapter is already cached at this point and this
                // branch only reads the field.
                TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, object.elements());
            }
            // "p" is the shortest key for pagination. read also accepts the long name
            // "pagination".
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
            // color goes under "c". read maps both "c" and "color" to the same property.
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
            // height is the first of four Integer properties sharing integerAdapter. If height is
            // null, the first non-null one among spanCount, columnWidth and startIndex caches the
            // adapter instead.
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
            // padding and spaceDecoration are both Rect2 and share decorationAdapter. They are
            // told apart only by their keys, "pd" and "sd".
            jsonWriter.name("pd");
            if (object.padding() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> decorationAdapter = this.decorationAdapter;
                if (decorationAdapter == null) {
                    decorationAdapter = gson.getAdapter(Rect2.class);
                    this.decorationAdapter = decorationAdapter;
                }
                decorationAdapter.write(jsonWriter, object.padding());
            }
            // Reuses the decorationAdapter that padding may already have cached. It fetches the
            // adapter only when padding was null.
            jsonWriter.name("sd");
            if (object.spaceDecoration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Rect2> decorationAdapter = this.decorationAdapter;
                if (decorationAdapter == null) {
                    decorationAdapter = gson.getAdapter(Rect2.class);
                    this.decorationAdapter = decorationAdapter;
                }
                decorationAdapter.write(jsonWriter, object.spaceDecoration());
            }
            // layoutManager is written as a plain JSON string through the adapter shared with id.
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
            // spanCount, columnWidth and startIndex follow height, each under a two-letter key,
            // and all go through integerAdapter.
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
            // startIndex is the last Integer property written.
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
            // The icon key is "i", distinct from "e_i" used for id. Mixing them up would put the
            // icon under the id's key.
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> iconAdapter = this.iconAdapter;
                if (iconAdapter == null) {
                    iconAdapter = gson.getAdapter(ImageSpec.class);
                    this.iconAdapter = iconAdapter;
                }
                iconAdapter.write(jsonWriter, object.icon());
            }
            // Closes the object after all sixteen names. For example, a list whose only non-null
            // property is id "x" is written as {"e_a":null,"e_i":"x","e_t":null, ...} with
            // thirteen more keys, all null.
            jsonWriter.endObject();
        }

        /**
         * A top-level JSON null yields null rather than a FloatingList. Any other token that is
         * not an object makes beginObject throw.
         */
        @Override public FloatingList read(JsonReader jsonReader) throws IOException {
            // Peeking does not consume the token, so the check must be followed by nextNull to
            // move the reader past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Consumes the opening brace. After this, the loop sees only names and their values
            // until the closing brace.
            jsonReader.beginObject();
            // Every property starts from its default, so keys missing from the input keep the
            // default value.
            Atom _atom = defaultAtom;
            // Like _atom, each local below starts from its own default field. Changing a default
            // mid-read cannot affect the values already copied here.
            String _id = defaultId;
            PageElement _target = defaultTarget;
            Flags _flags = defaultFlags;
            List<PageElement> _options = defaultOptions;
            List<PageElement> _elements = defaultElements;
            ListSettings.Pagination _pagination = defaultPagination;
            ColorValue _color = defaultColor;
            Integer _height = defaultHeight;
            Rect2 _padding = defaultPadding;
            Rect2 _spaceDecoration = defaultSpaceDecoration;
            String _layoutManager = defaultLayoutManager;
            Integer _spanCount = defaultSpanCount;
            Integer _columnWidth = defaultColumnWidth;
            Integer _startIndex = defaultStartIndex;
            ImageSpec _icon = defaultIcon;
            // hasNext turns false at the closing brace, which endObject then consumes.
            while (jsonReader.hasNext()) {
                // If a property appears more than once, under either of its names, the later value
                // overwrites the earlier.
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so the property keeps its default
                // instead of becoming null. A null written by write therefore reads back as the
                // default, which is null unless a setter changed it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null must be consumed here, otherwise the next nextName call would find
                    // a value where it expects a name. Example: {"span_count":3,"sc":null} leaves
                    // spanCount at 3, because the null is skipped and does not overwrite it.
                    jsonReader.nextNull();
                    continue;
                }
                // Each property is matched under both its long name and its short key. The long
                // names are only ever read, never written.
                switch (_name) {
                    // switch on a String matches the whole key exactly, so "e" below and the "e_"
                    // keys never collide.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        _atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    // The adapter fetched here for id is the same one layoutManager uses. Reading
                    // either property caches it for both.
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        _id = stringAdapter.read(jsonReader);
                        continue;
                    }
                    // Reads target through the PageElement adapter. read only ever fetches this
                    // adapter under these two names.
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        _target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    // Flags are read by Gson's adapter for that type. Any shape error inside the
                    // value surfaces as that adapter's exception and ends the whole read.
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        _flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    // options and elements are read by one cached list adapter built from List and
                    // PageElement, so both produce lists in the form that adapter creates.
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.listAdapter = listAdapter;
                        }
                        _options = listAdapter.read(jsonReader);
                        continue;
                    }
                    // The long name "elements" and the single-letter key "e" are both accepted. A
                    // later occurrence replaces an earlier one, as for every property.
                    case "elements":
                    case "e": {
                        TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.listAdapter = listAdapter;
                        }
                        _elements = listAdapter.read(jsonReader);
                        continue;
                    }
                    // Reads the nested Pagination type with its own cached adapter.
                    case "pagination":
                    case "p": {
                        TypeAdapter<ListSettings.Pagination> paginationAdapter = this.paginationAdapter;
                        if (paginationAdapter == null) {
                            paginationAdapter = gson.getAdapter(ListSettings.Pagination.class);
                            this.paginationAdapter = paginationAdapter;
                        }
                        _pagination = paginationAdapter.read(jsonReader);
                        continue;
                    }
                    // color is read through the ColorValue adapter. Its JSON form is whatever that
                    // adapter expects.
                    case "color":
                    case "c": {
                        TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                        if (colorAdapter == null) {
                            colorAdapter = gson.getAdapter(ColorValue.class);
                            this.colorAdapter = colorAdapter;
                        }
                        _color = colorAdapter.read(jsonReader);
                        continue;
                    }
                    // Worked example: {"h":5,"height":7} yields height 7, because the second key
                    // maps to the same local and overwrites it.
                    case "height":
                    case "h": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        _height = integerAdapter.read(jsonReader);
                        continue;
                    }
                    // Reads padding through the Rect2 adapter that it shares with spaceDecoration.
                    case "padding":
                    case "pd": {
                        TypeAdapter<Rect2> decorationAdapter = this.decorationAdapter;
                        if (decorationAdapter == null) {
                            decorationAdapter = gson.getAdapter(Rect2.class);
                            this.decorationAdapter = decorationAdapter;
                        }
                        _padding = decorationAdapter.read(jsonReader);
                        continue;
                    }
                    // Long names with two words are matched in snake_case, here
                    // "space_decoration", and not in the camelCase of the accessor.
                    case "space_decoration":
                    case "sd": {
                        TypeAdapter<Rect2> decorationAdapter = this.decorationAdapter;
                        if (decorationAdapter == null) {
                            decorationAdapter = gson.getAdapter(Rect2.class);
                            this.decorationAdapter = decorationAdapter;
                        }
                        _spaceDecoration = decorationAdapter.read(jsonReader);
                        continue;
                    }
                    // The long name for layoutManager is "layout_manager". The short key is "lm".
                    case "layout_manager":
                    case "lm": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        _layoutManager = stringAdapter.read(jsonReader);
                        continue;
                    }
                    // spanCount accepts "span_count" or "sc". A non-integer value makes the
                    // Integer adapter throw.
                    case "span_count":
                    case "sc": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        _spanCount = integerAdapter.read(jsonReader);
                        continue;
                    }
                    // columnWidth is read under "column_width" or "cw", through the shared Integer
                    // adapter.
                    case "column_width":
                    case "cw": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        _columnWidth = integerAdapter.read(jsonReader);
                        continue;
                    }
                    // startIndex is read under "start_index" or "si". Without either key it keeps
                    // defaultStartIndex.
                    case "start_index":
                    case "si": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        _startIndex = integerAdapter.read(jsonReader);
                        continue;
                    }
                    // icon matches only "icon" and "i", so an "e_i" key is always taken as id and
                    // never as the icon.
                    case "icon":
                    case "i": {
                        TypeAdapter<ImageSpec> iconAdapter = this.iconAdapter;
                        if (iconAdapter == null) {
                            iconAdapter = gson.getAdapter(ImageSpec.class);
                            this.iconAdapter = iconAdapter;
                        }
                        _icon = iconAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped along with their whole value, so extra fields do
                    // not stop parsing.
                    default: {
                        // skipValue consumes the whole value, nested objects and arrays included,
                        // so the next loop pass starts at a name again.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the caller's reader sits just past this object, for
            // example at the next array element.
            jsonReader.endObject();
            // The object is built even when every property is still null. This constructor
            // receives all sixteen values in the same order as FloatingListValue.
            return new FloatingListParcelable(_atom, _id, _target, _flags, _options, _elements, _pagination, _color, _height, _padding, _spaceDecoration, _layoutManager, _spanCount, _columnWidth, _startIndex, _icon);
        }
        /**
         * Each default setter returns this for chaining. It only affects reads that start after
         * the call.
         */
        public ElementTypeAdapter setDefaultAtom(Atom object) {
            // Sets what atom becomes when its key is absent or null. Passing null restores the
            // starting behaviour.
            this.defaultAtom = object;
            return this;
        }
        public ElementTypeAdapter setDefaultId(String object) {
            // defaultId is separate from defaultLayoutManager, even though both properties are
            // read through the same stringAdapter.
            this.defaultId = object;
            return this;
        }
        public ElementTypeAdapter setDefaultTarget(PageElement object) {
            // The default target applies when neither "target" nor "e_t" carries a non-null value.
            this.defaultTarget = object;
            return this;
        }
        public ElementTypeAdapter setDefaultFlags(Flags object) {
            // The flags default is used as given. read builds no Flags of its own.
            this.defaultFlags = object;
            return this;
        }
        public ElementTypeAdapter setDefaultOptions(List<PageElement> object) {
            // The same list reference is placed in every object read without options, so that list
            // ends up shared among them.
            this.defaultOptions = object;
            return this;
        }
        public ElementTypeAdapter setDefaultElements(List<PageElement> object) {
            // Like the options default, this list reference is shared by every object read without
            // elements.
            this.defaultElements = object;
            return this;
        }
        public ElementTypeAdapter setDefaultPagination(ListSettings.Pagination object) {
            // Sets the Pagination used when neither "p" nor "pagination" carries a non-null value.
            this.defaultPagination = object;
            return this;
        }
        public ElementTypeAdapter setDefaultColor(ColorValue object) {
            // The color default applies to both absent and null "c" or "color" keys.
            this.defaultColor = object;
            return this;
        }
        public ElementTypeAdapter setDefaultHeight(Integer object) {
            // Example: after setDefaultHeight(48), reading {"h":null} or {} gives height 48, while
            // {"h":20} gives 20.
            this.defaultHeight = object;
            return this;
        }
        public ElementTypeAdapter setDefaultPadding(Rect2 object) {
            // The padding default is independent of the spaceDecoration default, even though both
            // are Rect2.
            this.defaultPadding = object;
            return this;
        }
        public ElementTypeAdapter setDefaultSpaceDecoration(Rect2 object) {
            // Sets the Rect2 used when neither "sd" nor "space_decoration" carries a non-null
            // value.
            this.defaultSpaceDecoration = object;
            return this;
        }
        public ElementTypeAdapter setDefaultLayoutManager(String object) {
            // Sets the String used when neither "lm" nor "layout_manager" carries a non-null
            // value.
            this.defaultLayoutManager = object;
            return this;
        }
        public ElementTypeAdapter setDefaultSpanCount(Integer object) {
            // Sets the spanCount used when neither "sc" nor "span_count" carries a non-null value.
            this.defaultSpanCount = object;
            return this;
        }
        public ElementTypeAdapter setDefaultColumnWidth(Integer object) {
            // Sets the columnWidth used when neither "cw" nor "column_width" carries a non-null
            // value.
            this.defaultColumnWidth = object;
            return this;
        }
        public ElementTypeAdapter setDefaultStartIndex(Integer object) {
            // Example: after setDefaultStartIndex(0), reading {} yields startIndex 0 instead of
            // null.
            this.defaultStartIndex = object;
            return this;
        }
        public ElementTypeAdapter setDefaultIcon(ImageSpec object) {
            // Like every setter, this returns the adapter, so calls such as
            // setDefaultIcon(a).setDefaultColor(b) can be chained in any order.
            this.defaultIcon = object;
            return this;
        }
    }
}
