/*
 * Converts Card objects to and from JSON with Gson. CardBase only forwards its constructor to
 * AbstractCard. Its nested CardTypeAdapter takes one delegate adapter per property from the Gson
 * instance, writes each property under its short key, and reads either the short or the long key.
 * Optional defaults, set beforehand through chained setters, seed each property when reading, so a
 * key that is absent or null in the JSON keeps its default. Every card read this way is a
 * ParcelableCard.
 */
package card.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import com.google.gson.reflect.TypeToken;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class CardBase extends AbstractCard {
    CardBase(Atom atom, String id, Flags flags, List<PageElement> options, ColorValue color, PageElement element, Rect2 padding, PageElement target, Background backgroundColor, boolean noElevation) {
        super(atom, id, flags, options, color, element, padding, target, backgroundColor, noElevation);
    }

    public static final class CardTypeAdapter extends TypeAdapter<Card> {

        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<ColorValue> colorAdapter;
        private final TypeAdapter<PageElement> elementAdapter;
        private final TypeAdapter<Rect2> paddingAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Background> backgroundColorAdapter;
        private final TypeAdapter<Boolean> noElevationAdapter;
        /**
         * These defaults apply to every later read made by this adapter instance until a setter
         * changes them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ColorValue defaultColor = null;
        private PageElement defaultElement = null;
        private Rect2 defaultPadding = null;
        private PageElement defaultTarget = null;
        private Background defaultBackgroundColor = null;
        /**
         * This is a primitive, so an absent or null "ne" reads as false unless
         * setDefaultNoElevation sets another value.
         */
        private boolean defaultNoElevation = false;

        public CardTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // getParameterized builds the List<PageElement> type, so list elements go through
            // PageElement handling. Gson returns the adapter as TypeAdapter<?>, which is why the
            // cast is unchecked.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.colorAdapter = gson.getAdapter(ColorValue.class);
            this.elementAdapter = gson.getAdapter(PageElement.class);
            this.paddingAdapter = gson.getAdapter(Rect2.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.backgroundColorAdapter = gson.getAdapter(Background.class);
            this.noElevationAdapter = gson.getAdapter(Boolean.class);
        }

        public CardTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public CardTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public CardTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public CardTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public CardTypeAdapter setDefaultColor(ColorValue color) {
            this.defaultColor = color;
            return this;
        }

        public CardTypeAdapter setDefaultElement(PageElement element) {
            this.defaultElement = element;
            return this;
        }

        public CardTypeAdapter setDefaultPadding(Rect2 padding) {
            this.defaultPadding = padding;
            return this;
        }

        public CardTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public CardTypeAdapter setDefaultBackgroundColor(Background backgroundColor) {
            this.defaultBackgroundColor = backgroundColor;
            return this;
        }

        public CardTypeAdapter setDefaultNoElevation(boolean noElevation) {
            this.defaultNoElevation = noElevation;
            return this;
        }

        /**
         * Writes all ten keys in a fixed order using only the short names. read accepts those
         * names, so its own output reads back to the same values. Nullable properties are handed
         * to their delegate adapters as null.
         */
        @Override
        public void write(JsonWriter out, Card model) throws IOException {
            if (model == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("e_a");
            atomAdapter.write(out, model.atom());
            out.name("e_i");
            idAdapter.write(out, model.id());
            out.name("e_f");
            flagsAdapter.write(out, model.flags());
            out.name("e_o");
            optionsAdapter.write(out, model.options());
            out.name("c");
            colorAdapter.write(out, model.color());
            out.name("e");
            elementAdapter.write(out, model.element());
            out.name("pd");
            paddingAdapter.write(out, model.padding());
            out.name("t");
            targetAdapter.write(out, model.target());
            out.name("bc");
            backgroundColorAdapter.write(out, model.backgroundColor());
            out.name("ne");
            // model.noElevation() is boxed here so it can be passed to the Boolean adapter.
            noElevationAdapter.write(out, model.noElevation());
            out.endObject();
        }

        @Override
        public Card read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts from its default, so the JSON only needs to carry the properties
            // that differ from those defaults.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ColorValue color = this.defaultColor;
            PageElement element = this.defaultElement;
            Rect2 padding = this.defaultPadding;
            PageElement target = this.defaultTarget;
            Background backgroundColor = this.defaultBackgroundColor;
            boolean noElevation = this.defaultNoElevation;

            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and ignored rather than stored, so it never replaces a
                // default. For example, {"id":null} read after setDefaultId("x") still yields id
                // "x".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Short and long keys feed the same local, so a card written with either naming
                // reads the same. If a key appears twice, or both names appear, the later value in
                // the object wins.
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        atom = atomAdapter.read(in);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        id = idAdapter.read(in);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        flags = flagsAdapter.read(in);
                        break;
                    }
                    case "e_o":
                    case "options": {
                        options = optionsAdapter.read(in);
                        break;
                    }
                    case "c":
                    case "color": {
                        color = colorAdapter.read(in);
                        break;
                    }
                    case "e":
                    case "element": {
                        element = elementAdapter.read(in);
                        break;
                    }
                    case "pd":
                    case "padding": {
                        padding = paddingAdapter.read(in);
                        break;
                    }
                    case "t":
                    case "target": {
                        target = targetAdapter.read(in);
                        break;
                    }
                    case "bc":
                    case "back_color": {
                        backgroundColor = backgroundColorAdapter.read(in);
                        break;
                    }
                    case "ne":
                    case "no_elevation": {
                        noElevation = noElevationAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not stop the read.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
            // The AbstractCard constructor runs here. If atom, flags or element is neither in the
            // JSON nor given a default, read throws NullPointerException instead of returning a
            // partial card.
            return new ParcelableCard(atom, id, flags, options, color, element, padding, target, backgroundColor, noElevation);
        }
    }
}
