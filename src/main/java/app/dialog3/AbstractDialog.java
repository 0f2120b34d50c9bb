/*
 * Converts dialog models to and from JSON through Gson, and gives a package-level base constructor
 * that passes all thirteen dialog properties to DialogLogo. The nested DialogTypeAdapter asks the
 * Gson instance for one delegate adapter per property, once, when it is constructed. write emits
 * every property under a short key. read accepts either that short key or a longer snake_case
 * alias and builds a ParcelableDialogLogo. Per-property defaults, set through the fluent setters
 * before reading, fill in any key that is absent or explicitly null.
 */
package app.dialog3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own; its constructor passes each argument straight to
 * DialogLogo in the same order.
 */
abstract class AbstractDialog extends DialogLogo {


    AbstractDialog(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement content, TextEntity positiveText, TextEntity negativeText, ImageSpec background, ColorValue backColor, ImageSpec cover, Boolean closeOnPositive, ImageSpec icon) {
        super(atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive, icon);
    }


    /**
     * Reading and writing differ in key choice: output always uses the short keys such as e_a or
     * pt, while input also accepts the long names such as atom or positive_text. JSON written here
     * can therefore be read back, and so can JSON that uses the long names.
     */
    public static final class DialogTypeAdapter extends TypeAdapter<DialogModel> {

        /**
         * Defaults start null and are copied into locals at the start of each read call, so
         * changing one through its setter affects only later reads, not a read already in
         * progress.
         */
        private Atom defaultAtom;
        private String defaultId;
        private PageElement defaultTarget;
        private Flags defaultFlags;
        private List<PageElement> defaultOptions;
        private PageElement defaultContent;
        private TextEntity defaultPositiveText;
        private TextEntity defaultNegativeText;
        private ImageSpec defaultBackground;
        private ColorValue defaultBackColor;
        private ImageSpec defaultCover;
        private Boolean defaultCloseOnPositive;
        private ImageSpec defaultIcon;

        /**
         * Delegates are fetched once here rather than on each call. Several come from the same
         * lookup type: background, cover and icon all resolve ImageSpec, and target and content
         * both resolve PageElement.
         */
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
        private final TypeAdapter<ImageSpec> iconAdapter;

        /**
         * The cast in the options lookup is unchecked because TypeToken.getParameterized returns a
         * wildcard-typed token; that token describes List<PageElement>, so the cast matches what
         * Gson returns. Every default is reset to null, so an adapter with no defaults set yields
         * null for any missing key.
         */
        @SuppressWarnings("unchecked")
        public DialogTypeAdapter(Gson gson) {
            defaultAtom = null;
            defaultId = null;
            defaultTarget = null;
            defaultFlags = null;
            defaultOptions = null;
            defaultContent = null;
            defaultPositiveText = null;
            defaultNegativeText = null;
            defaultBackground = null;
            defaultBackColor = null;
            defaultCover = null;
            defaultCloseOnPositive = null;
            defaultIcon = null;
            atomAdapter = gson.getAdapter(Atom.class);
            idAdapter = gson.getAdapter(String.class);
            targetAdapter = gson.getAdapter(PageElement.class);
            flagsAdapter = gson.getAdapter(Flags.class);
            optionsAdapter = gson.getAdapter((TypeToken<List<PageElement>>) TypeToken.getParameterized(List.class, PageElement.class));
            contentAdapter = gson.getAdapter(PageElement.class);
            positiveTextAdapter = gson.getAdapter(TextEntity.class);
            negativeTextAdapter = gson.getAdapter(TextEntity.class);
            backgroundAdapter = gson.getAdapter(ImageSpec.class);
            backColorAdapter = gson.getAdapter(ColorValue.class);
            coverAdapter = gson.getAdapter(ImageSpec.class);
            closeOnPositiveAdapter = gson.getAdapter(Boolean.class);
            iconAdapter = gson.getAdapter(ImageSpec.class);
        }

        /**
         * Each setter replaces one default and returns this, so calls can be chained, e.g. new
         * DialogTypeAdapter(gson).setDefaultCloseOnPositive(true).setDefaultIcon(img).
         */
        public AbstractDialog.DialogTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }


        public AbstractDialog.DialogTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }


        public AbstractDialog.DialogTypeAdapter setDefaultContent(PageElement defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultPositiveText(TextEntity defaultPositiveText) {
            this.defaultPositiveText = defaultPositiveText;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultNegativeText(TextEntity defaultNegativeText) {
            this.defaultNegativeText = defaultNegativeText;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultBackground(ImageSpec defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultBackColor(ColorValue defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultCover(ImageSpec defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultCloseOnPositive(Boolean defaultCloseOnPositive) {
            this.defaultCloseOnPositive = defaultCloseOnPositive;
            return this;
        }

        public AbstractDialog.DialogTypeAdapter setDefaultIcon(ImageSpec defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DialogModel object) throws IOException {
            // A null model becomes a JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All thirteen names are written in a fixed order even when a property is null;
            // whether such a pair actually appears in the output depends on the writer's
            // serializeNulls setting.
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
            jsonWriter.name("c");
            contentAdapter.write(jsonWriter, object.content());
            jsonWriter.name("pt");
            positiveTextAdapter.write(jsonWriter, object.positiveText());
            jsonWriter.name("nt");
            negativeTextAdapter.write(jsonWriter, object.negativeText());
            jsonWriter.name("bg");
            backgroundAdapter.write(jsonWriter, object.background());
            jsonWriter.name("b");
            backColorAdapter.write(jsonWriter, object.backColor());
            jsonWriter.name("cv");
            coverAdapter.write(jsonWriter, object.cover());
            jsonWriter.name("cb");
            closeOnPositiveAdapter.write(jsonWriter, object.closeOnPositive());
            jsonWriter.name("i");
            iconAdapter.write(jsonWriter, object.icon());
            jsonWriter.endObject();
        }

        @Override
        public DialogModel read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed, so the reader moves past it, and
            // yields a null model.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starts from the configured defaults, so a key absent from the input leaves its
            // default in place. For example, after setDefaultCloseOnPositive(true), an object
            // lacking both cb and close_positive yields closeOnPositive true.
            Atom atom = defaultAtom;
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
            ImageSpec icon = defaultIcon;
            // Keys may arrive in any order; if the same property appears twice, under either
            // alias, the later value overwrites the earlier one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and ignored, so it keeps the default rather
                // than clearing it; {"cb": null} behaves like a missing cb.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each pair of case labels maps a long name and its short key to one delegate;
                // continue moves straight on to the next key.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = this.atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        target = this.targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        flags = this.flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        options = this.optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "content":
                    case "c": {
                        content = this.contentAdapter.read(jsonReader);
                        continue;
                    }
                    case "positive_text":
                    case "pt": {
                        positiveText = this.positiveTextAdapter.read(jsonReader);
                        continue;
                    }
                    case "negative_text":
                    case "nt": {
                        negativeText = this.negativeTextAdapter.read(jsonReader);
                        continue;
                    }
                    case "background":
                    case "bg": {
                        background = this.backgroundAdapter.read(jsonReader);
                        continue;
                    }
                    case "back_color":
                    case "b": {
                        backColor = this.backColorAdapter.read(jsonReader);
                        continue;
                    }
                    case "cover":
                    case "cv": {
                        cover = this.coverAdapter.read(jsonReader);
                        continue;
                    }
                    case "close_positive":
                    case "cb": {
                        closeOnPositive = this.closeOnPositiveAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon":
                    case "i": {
                        icon = this.iconAdapter.read(jsonReader);
                        continue;
                    }
                    // An unrecognised key has its whole value skipped, nested objects and arrays
                    // included, so extra fields in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }

            }
            // Consumes the closing brace, then builds the result from the collected values in the
            // same property order used throughout this adapter.
            jsonReader.endObject();
            return new ParcelableDialogLogo(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    content,
                    positiveText,
                    negativeText,
                    background,
                    backColor,
                    cover,
                    closeOnPositive,
                    icon
            );
        }

    }
}
