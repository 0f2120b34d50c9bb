/*
 * Converts BasicDialog values to and from JSON with Gson, and gives the parcelable dialog class
 * its shared constructor. The nested adapter looks up one Gson adapter per property when it is
 * built. Its write emits an object under short keys, while its read accepts short or long keys,
 * starts every property from configurable defaults and builds a ParcelableBasicDialog at the end.
 * Defaults are mutable state of the adapter instance, so they must be set before read is called,
 * and they then apply to every later read by that instance.
 */
package app.dialog2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageSpec;

import java.io.IOException;
import java.util.List;

/**
 * Sits between the value class and ParcelableBasicDialog and passes all twelve properties
 * unchanged to BasicDialogValue, which requires atom, flags and content to be non-null.
 */
abstract class AutoBasicDialog extends BasicDialogValue {

    AutoBasicDialog(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                    PageElement content, TextEntity positiveText, TextEntity negativeText,
                    ImageSpec background, ColorValue backColor, ImageSpec cover, Boolean closeOnPositive) {
        super(atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive);
    }

    /**
     * Gson adapter that BasicDialog.adapter hands to PageElement.adapter. Write always uses the
     * short keys such as e_a and pt, while read also takes long names such as atom and
     * positive_text.
     */
    public static final class BasicDialogTypeAdapter extends TypeAdapter<BasicDialog> {

        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<PageElement> contentAdapter;
        private final TypeAdapter<TextEntity> positiveTextAdapter;
        private final TypeAdapter<TextEntity> negativeTextAdapter;
        private final TypeAdapter<ImageSpec> backgroundAdapter;
        private final TypeAdapter<ColorValue> backColorAdapter;
        private final TypeAdapter<ImageSpec> coverAdapter;
        private final TypeAdapter<Boolean> closeOnPositiveAdapter;

        /**
         * Each delegate is resolved once here from the given Gson and reused on every write and
         * read. Target and content, the two text properties and the two image properties each get
         * their own field even though the pairs resolve the same type.
         */
        public BasicDialogTypeAdapter(Gson context) {
            this.atomAdapter = context.getAdapter(Atom.class);
            this.idAdapter = context.getAdapter(String.class);
            this.targetAdapter = context.getAdapter(PageElement.class);
            this.flagsAdapter = context.getAdapter(Flags.class);
            // getParameterized yields a wildcard token, so getAdapter returns TypeAdapter<?> and
            // this cast to the List<PageElement> adapter is unchecked.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) context.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.contentAdapter = context.getAdapter(PageElement.class);
            this.positiveTextAdapter = context.getAdapter(TextEntity.class);
            this.negativeTextAdapter = context.getAdapter(TextEntity.class);
            this.backgroundAdapter = context.getAdapter(ImageSpec.class);
            this.backColorAdapter = context.getAdapter(ColorValue.class);
            this.coverAdapter = context.getAdapter(ImageSpec.class);
            this.closeOnPositiveAdapter = context.getAdapter(Boolean.class);
        }

        /**
         * Defaults seed the local values at the start of read, and each stays null unless its
         * setter is called. A key that is absent or holds JSON null leaves the default in place,
         * and the default object itself, not a copy, goes into every dialog read.
         */
        private Atom defaultAtom = null;

        /**
         * Setters return this so calls chain, e.g. new
         * BasicDialogTypeAdapter(gson).setDefaultAtom(a).setDefaultFlags(f). A default for atom,
         * flags or content lets JSON omit that required key without read failing.
         */
        public BasicDialogTypeAdapter setDefaultAtom(Atom atom) {
            defaultAtom = atom;
            return this;
        }

        private String defaultId = null;

        public BasicDialogTypeAdapter setDefaultId(String id) {
            defaultId = id;
            return this;
        }

        private PageElement defaultTarget = null;

        public BasicDialogTypeAdapter setDefaultTarget(PageElement target) {
            defaultTarget = target;
            return this;
        }

        private Flags defaultFlags = null;

        public BasicDialogTypeAdapter setDefaultFlags(Flags flags) {
            defaultFlags = flags;
            return this;
        }

        private List<PageElement> defaultOptions = null;

        public BasicDialogTypeAdapter setDefaultOptions(List<PageElement> options) {
            defaultOptions = options;
            return this;
        }

        private PageElement defaultContent = null;

        public BasicDialogTypeAdapter setDefaultContent(PageElement content) {
            defaultContent = content;
            return this;
        }

        private TextEntity defaultPositiveText = null;

        public BasicDialogTypeAdapter setDefaultPositiveText(TextEntity positiveText) {
            defaultPositiveText = positiveText;
            return this;
        }

        private TextEntity defaultNegativeText = null;

        public BasicDialogTypeAdapter setDefaultNegativeText(TextEntity negativeText) {
            defaultNegativeText = negativeText;
            return this;
        }

        private ImageSpec defaultBackground = null;

        public BasicDialogTypeAdapter setDefaultBackground(ImageSpec background) {
            defaultBackground = background;
            return this;
        }

        private ColorValue defaultBackColor = null;

        public BasicDialogTypeAdapter setDefaultBackColor(ColorValue backColor) {
            defaultBackColor = backColor;
            return this;
        }

        private ImageSpec defaultCover = null;

        public BasicDialogTypeAdapter setDefaultCover(ImageSpec cover) {
            defaultCover = cover;
            return this;
        }

        private Boolean defaultCloseOnPositive = null;

        public BasicDialogTypeAdapter setDefaultCloseOnPositive(Boolean closeOnPositive) {
            defaultCloseOnPositive = closeOnPositive;
            return this;
        }

        @Override
        public void write(JsonWriter out, BasicDialog value) throws IOException {
            // A null dialog becomes a JSON null rather than an empty object, and read maps that
            // back to null.
            if (value == null) {
                out.nullValue();
                return;
            }
            // All twelve properties are written on every call, each through its own adapter even
            // when its value is null. These key names must stay in step with the short case labels
            // in read.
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
            out.name("c");
            contentAdapter.write(out, value.content());
            out.name("pt");
            positiveTextAdapter.write(out, value.positiveText());
            out.name("nt");
            negativeTextAdapter.write(out, value.negativeText());
            out.name("bg");
            backgroundAdapter.write(out, value.background());
            out.name("b");
            backColorAdapter.write(out, value.backColor());
            out.name("cv");
            coverAdapter.write(out, value.cover());
            out.name("cb");
            closeOnPositiveAdapter.write(out, value.closeOnPositive());
            out.endObject();
        }

        @Override
        public BasicDialog read(JsonReader in) throws IOException {
            // Consumes the null token so the reader moves past it before returning.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals start at the defaults and are overwritten only by keys present with a
            // non-null value. When a property appears twice, under either name, the later value
            // wins, e.g. {"id":"a","e_i":"b"} reads id as b.
            Atom atom1 = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            PageElement content = defaultContent;
            TextEntity positiveText = defaultPositiveText;
            TextEntity negativeText = defaultNegativeText;
            ImageSpec background = defaultBackground;
            ColorValue backColor = defaultBackColor;
            ImageSpec cover = defaultCover;
            Boolean closeOnPositive = defaultCloseOnPositive;
            while (in.hasNext()) {
                String name = in.nextName();
                // null values keep the default
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // both the long and the short key are accepted
                switch (name) {
                    case "atom":
                    case "e_a":
                        atom1 = atomAdapter.read(in);
                        continue;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(in);
                        continue;
                    case "target":
                    case "e_t":
                        target = targetAdapter.read(in);
                        continue;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(in);
                        continue;
                    case "options":
                    case "e_o":
                       options = optionsAdapter.read(in);
                       continue;
                    case "content":
                    case "c":
                        content = contentAdapter.read(in);
                        continue;
                    case "positive_text":
                    case "pt":
                        positiveText = positiveTextAdapter.read(in);
                        continue;
                    case "negative_text":
                    case "nt":
                        negativeText = negativeTextAdapter.read(in);
                        continue;
                    case "background":
                    case "bg":
                        background = backgroundAdapter.read(in);
                        continue;
                    case "back_color":
                    case "b":
                        backColor = backColorAdapter.read(in);
                        continue;
                    case "cover":
                    case "cv":
                        cover = coverAdapter.read(in);
                        continue;
                    case "close_positive":
                    case "cb":
                        closeOnPositive = closeOnPositiveAdapter.read(in);
                        continue;
                    // An unknown key has its whole value skipped, nested objects and arrays
                    // included, so extra fields do not stop the object from being read.
                    default:
                        in.skipValue();
                        continue;

                }
            }
            in.endObject();
            // The constructor chain throws NullPointerException when atom, flags or content is
            // still null. JSON that lacks one of these, with no default set, fails here only after
            // the whole object has been consumed.
            return new ParcelableBasicDialog(atom1, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive);
        }
    }
}
