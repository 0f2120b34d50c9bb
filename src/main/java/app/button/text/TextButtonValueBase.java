/*
 * Adds a hand-written Gson TypeAdapter for TextButton on top of TextButtonValue. The adapter
 * fetches one delegate adapter per property from the Gson it is given. It writes a JSON object
 * with the short key names and reads either short or long names back into a
 * ParcelableTextButtonValue. Optional defaults, set through fluent setters before use, fill any
 * property that the JSON omits or sends as null.
 */
package app.button.text;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class TextButtonValueBase extends TextButtonValue {

    TextButtonValueBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, ButtonLogoTitle button) {
        super(atom, id, target, flags, options, title, button);
    }

    public static final class Adapter extends TypeAdapter<TextButton> {

        /**
         * Resolved once in the constructor from the same Gson, so nested values follow whatever
         * adapters that Gson has registered for their types.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<TextEntity> titleAdapter;
        private final TypeAdapter<ButtonLogoTitle> buttonAdapter;

        /**
         * All defaults start as null; a read with no default and no value for atom, flags, title
         * or button therefore fails in the constructor.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultTitle = null;
        private ButtonLogoTitle defaultButton = null;

        @SuppressWarnings("unchecked")
        public Adapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // TypeToken.getParameterized builds the List<PageElement> type so Gson returns a list
            // adapter whose elements go through its PageElement adapter; the cast is unchecked.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.titleAdapter = gson.getAdapter(TextEntity.class);
            this.buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
        }

        /**
         * Each setter returns this so defaults can be chained; they affect later read calls only,
         * not write.
         */
        public Adapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public Adapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public Adapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public Adapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public Adapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public Adapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public Adapter setDefaultButton(ButtonLogoTitle button) {
            this.defaultButton = button;
            return this;
        }

        @Override
        public void write(JsonWriter out, TextButton value) throws IOException {
            // A null element becomes a JSON null rather than an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Each property goes out under its short key, in a fixed order, through its own
            // delegate adapter.
            out.beginObject();
            out.name("e_a");
            atomAdapter.write(out, value.atom());
            out.name("e_i");
            idAdapter.write(out, value.id());
            out.name("e_t");
            targetAdapter.write(out, value.target());
            out.name("e_f");
            flagsAdapter.write(out, value.flags());
            out.name("e_o");
            optionsAdapter.write(out, value.options());
            out.name("t");
            titleAdapter.write(out, value.title());
            out.name("b");
            buttonAdapter.write(out, value.button());
            out.endObject();
        }

        @Override
        public TextButton read(JsonReader in) throws IOException {
            // A JSON null yields a null TextButton, mirroring write.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Start from the configured default values
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            TextEntity title = this.defaultTitle;
            ButtonLogoTitle button = this.defaultButton;
            // Keys may come in any order; if a key repeats, or both its short and long form
            // appear, the last value read wins.
            while (in.hasNext()) {
                String nextName = in.nextName();
                // A null value is consumed and skipped, so the property keeps its default instead
                // of becoming null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(in);
                        break;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(in);
                        break;
                    case "target":
                    case "e_t":
                        target = targetAdapter.read(in);
                        break;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(in);
                        break;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(in);
                        break;
                    case "title":
                    case "t":
                        title = titleAdapter.read(in);
                        break;
                    case "button":
                    case "b":
                        button = buttonAdapter.read(in);
                        break;
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not break reading.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // For example, {"t": {...}, "b": {...}} with no atom default throws
            // NullPointerException "Null atom" here, because the constructor checks atom first.
            return new ParcelableTextButtonValue(atom, id, target, flags, options, title, button);
        }
    }
}
