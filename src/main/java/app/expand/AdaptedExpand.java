/*
 * Converts expandable header-and-content elements to and from JSON with Gson, and supplies the
 * constructor for the concrete element class. ExpandGsonAdapter asks the Gson instance for one
 * adapter per property in its constructor and then delegates each property's value to that
 * adapter. Writing always emits the short keys. Reading accepts either the short or the long key
 * for each property. Optional per-field defaults, set through chained setters on the adapter, fill
 * in any property the JSON omits or gives as null. Each parsed object becomes a new
 * ParcelableExpandableElement.
 */
package app.expand;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class AdaptedExpand extends AutoValueExpand {
    /**
     * Forwards all eleven values unchanged to AutoValueExpand, whose constructor throws
     * NullPointerException when atom, flags, header or content is null.
     */
    AdaptedExpand(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            PageElement header,
            ColorValue backgroundHeader,
            PageElement content,
            ImageSpec iconUp,
            ImageSpec iconDown,
            Boolean isExpanded) {
        super(
                atom,
                id,
                target,
                flags,
                options,
                header,
                backgroundHeader,
                content,
                iconUp,
                iconDown,
                isExpanded
        );
    }

    /**
     * Handles a JSON object, or JSON null, holding up to eleven properties. The delegate adapters
     * are resolved once per Gson instance, and the defaults are state held on this adapter, so a
     * default set here applies to every later read through it.
     */
    public static final class ExpandGsonAdapter extends TypeAdapter<ExpandableElement> {
        /**
         * Delegate adapters, one per property; target, header and content each hold their own
         * PageElement adapter, and iconUp and iconDown each hold their own ImageSpec adapter.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<PageElement> headerAdapter;
        private final TypeAdapter<ColorValue> backgroundHeaderAdapter;
        private final TypeAdapter<PageElement> contentAdapter;
        private final TypeAdapter<ImageSpec> iconUpAdapter;
        private final TypeAdapter<ImageSpec> iconDownAdapter;
        private final TypeAdapter<Boolean> isExpandedAdapter;

        /**
         * Starting values for read. Each stays null until its setter runs and is used whenever its
         * key is absent or its value is JSON null.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private PageElement defaultHeader = null;
        private ColorValue defaultBackgroundHeader = null;
        private PageElement defaultContent = null;
        private ImageSpec defaultIconUp = null;
        private ImageSpec defaultIconDown = null;
        private Boolean defaultIsExpanded = null;

        /**
         * Resolves every delegate from the given Gson, so custom adapters registered on that
         * instance for Atom, PageElement, Flags and the other types are used for the nested
         * values.
         */
        public ExpandGsonAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // TypeToken.getParameterized returns a wildcard TypeToken, so the adapter it yields
            // must be cast to the List<PageElement> type.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.headerAdapter = gson.getAdapter(PageElement.class);
            this.backgroundHeaderAdapter = gson.getAdapter(ColorValue.class);
            this.contentAdapter = gson.getAdapter(PageElement.class);
            this.iconUpAdapter = gson.getAdapter(ImageSpec.class);
            this.iconDownAdapter = gson.getAdapter(ImageSpec.class);
            this.isExpandedAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter stores one default and returns this, so calls can be chained, for example
         * new ExpandGsonAdapter(gson).setDefaultIsExpanded(false).setDefaultFlags(f).
         */
        public ExpandGsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ExpandGsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public ExpandGsonAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public ExpandGsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public ExpandGsonAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public ExpandGsonAdapter setDefaultHeader(PageElement header) {
            this.defaultHeader = header;
            return this;
        }

        public ExpandGsonAdapter setDefaultBackgroundHeader(ColorValue backgroundHeader) {
            this.defaultBackgroundHeader = backgroundHeader;
            return this;
        }

        public ExpandGsonAdapter setDefaultContent(PageElement content) {
            this.defaultContent = content;
            return this;
        }

        public ExpandGsonAdapter setDefaultIconUp(ImageSpec iconUp) {
            this.defaultIconUp = iconUp;
            return this;
        }

        public ExpandGsonAdapter setDefaultIconDown(ImageSpec iconDown) {
            this.defaultIconDown = iconDown;
            return this;
        }

        public ExpandGsonAdapter setDefaultIsExpanded(Boolean isExpanded) {
            this.defaultIsExpanded = isExpanded;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ExpandableElement object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // The keys match the primary names in AutoValueExpand's @SerializedName annotations,
            // so output from this adapter and from Gson's reflective handling use the same field
            // names.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            atomAdapter.write(jsonWriter, object.atom());
            jsonWriter.name("e_i");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("e_t");
            targetAdapter.write(jsonWriter, object.target());
            jsonWriter.name("e_f");
            flagsAdapter.write(jsonWriter, object.flags());
            jsonWriter.name("e_o");
            optionsAdapter.write(jsonWriter, object.options());
            jsonWriter.name("h");
            headerAdapter.write(jsonWriter, object.header());
            jsonWriter.name("b_h");
            backgroundHeaderAdapter.write(jsonWriter, object.backgroundHeader());
            jsonWriter.name("c");
            contentAdapter.write(jsonWriter, object.content());
            jsonWriter.name("iu");
            iconUpAdapter.write(jsonWriter, object.iconUp());
            jsonWriter.name("idn");
            iconDownAdapter.write(jsonWriter, object.iconDown());
            jsonWriter.name("ie");
            isExpandedAdapter.write(jsonWriter, object.isExpanded());
            jsonWriter.endObject();
        }

        @Override
        public ExpandableElement read(JsonReader jsonReader) throws IOException {
            // The null token must be consumed with nextNull before returning, or the reader would
            // be left pointing at it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeding from the defaults is what makes a missing key fall back. For example, with
            // setDefaultIsExpanded(false), the object {"h":…,"c":…} reads with isExpanded false.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            PageElement header = defaultHeader;
            ColorValue backgroundHeader = defaultBackgroundHeader;
            PageElement content = defaultContent;
            ImageSpec iconUp = defaultIconUp;
            ImageSpec iconDown = defaultIconDown;
            Boolean isExpanded = defaultIsExpanded;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so {"ie":null} keeps the default for
                // isExpanded instead of overriding it with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case accepts the long name and the short name. If both appear, the later
                // one in the stream wins: {"h":A,"header":B} ends with header B.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        target = targetAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        options = optionsAdapter.read(jsonReader);
                        break;
                    }
                    case "header":
                    case "h": {
                        header = headerAdapter.read(jsonReader);
                        break;
                    }
                    case "background_header":
                    case "b_h": {
                        backgroundHeader = backgroundHeaderAdapter.read(jsonReader);
                        break;
                    }
                    case "content":
                    case "c": {
                        content = contentAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_up":
                    case "iu": {
                        iconUp = iconUpAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_down":
                    case "idn": {
                        iconDown = iconDownAdapter.read(jsonReader);
                        break;
                    }
                    case "is_expanded":
                    case "ie": {
                        isExpanded = isExpandedAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys are skipped whole, nested objects and arrays included, so
                    // extra properties do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // When a required property is still null here, because it was neither in the JSON nor
            // given a default, the AutoValueExpand constructor throws NullPointerException.
            return new ParcelableExpandableElement(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    header,
                    backgroundHeader,
                    content,
                    iconUp,
                    iconDown,
                    isExpanded
            );
        }
    }
}
