/*
 * Reads and writes LogoTextMirror values as JSON with Gson. The adapter is nested in an abstract
 * model whose constructor passes the nine fields straight to LogoTextMirrorValue. write emits one
 * object with every field under its short key and writes an explicit null for each absent value.
 * read accepts the short or the long key, ignores nulls and unknown keys, and builds a
 * LogoTextMirrorImpl. Delegate adapters are fetched from Gson on first use and cached in fields
 * that read and write share. Defaults set through the fluent setters seed each read, so a field
 * that is absent or null in the JSON takes its default.
 */
package app.logotext.mirror;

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

abstract class LogoTextMirrorModel extends LogoTextMirrorValue {

    LogoTextMirrorModel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity startText, TextEntity endText, ImageSpec icon, ColorValue circleColor) {
        super(atom, id, target, flags, options, startText, endText, icon, circleColor);
    }

    public static final class LogoTextItemJsonAdapter extends TypeAdapter<LogoTextMirror> {

        private final Gson gson;
        /**
         * These caches are filled lazily. Two threads racing on first use may both call
         * gson.getAdapter; either result is stored, and volatile makes the stored adapter visible
         * to other threads.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * One cached adapter serves both startText and endText, since both are TextEntity.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> iconAdapter;
        private volatile TypeAdapter<ColorValue> circleColorAdapter;

        /**
         * Every default is null until set, and only read uses them; write ignores them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultStartText = null;
        private TextEntity defaultEndText = null;
        private ImageSpec defaultIcon = null;
        private ColorValue defaultCircleColor = null;

        public LogoTextItemJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, LogoTextMirror object) throws IOException {
            // A null value becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // write always uses short keys, so the output is shaped like
            // {"e_a":…,"e_i":null,…,"cc":…} with all nine keys present.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The same lazy lookup is repeated for each field: reuse the cached adapter or
                // fetch it from Gson once and store it.
                TypeAdapter tmp = atomAdapter;
                if (tmp == null) {
                    tmp = gson.getAdapter(Atom.class);
                    atomAdapter = tmp;
                }
                tmp.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter tmp = idAdapter;
                if (tmp == null) {
                    tmp = gson.getAdapter(String.class);
                    idAdapter = tmp;
                }
                tmp.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter tmp = targetAdapter;
                if (tmp == null) {
                    tmp = gson.getAdapter(PageElement.class);
                    targetAdapter = tmp;
                }
                tmp.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter tmp = flagsAdapter;
                if (tmp == null) {
                    tmp = gson.getAdapter(Flags.class);
                    flagsAdapter = tmp;
                }
                tmp.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter tmp = optionsAdapter;
                if (tmp == null) {
                    // The class literal List.class would lose the element type, so a parameterized
                    // token requests an adapter for List<PageElement>.
                    tmp = gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = tmp;
                }
                tmp.write(jsonWriter, object.options());
            }
            jsonWriter.name("st");
            if (object.startText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter tmp = textAdapter;
                if (tmp == null) {
                    tmp = gson.getAdapter(TextEntity.class);
                    textAdapter = tmp;
                }
                tmp.write(jsonWriter, object.startText());
            }
            jsonWriter.name("et");
            if (object.endText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter tmp = textAdapter;
                if (tmp == null) {
                    tmp = gson.getAdapter(TextEntity.class);
                    textAdapter = tmp;
                }
                tmp.write(jsonWriter, object.endText());
            }
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter tmp = iconAdapter;
                if (tmp == null) {
                    tmp = gson.getAdapter(ImageSpec.class);
                    iconAdapter = tmp;
                }
                tmp.write(jsonWriter, object.icon());
            }
            jsonWriter.name("cc");
            if (object.circleColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter tmp = circleColorAdapter;
                if (tmp == null) {
                    tmp = gson.getAdapter(ColorValue.class);
                    circleColorAdapter = tmp;
                }
                tmp.write(jsonWriter, object.circleColor());
            }
            jsonWriter.endObject();
        }

        @Override
        public LogoTextMirror read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null instead of a model.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default, and a key present in the JSON overwrites it.
            com.lanravia.universe.core.atom.Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            TextEntity startText = defaultStartText;
            TextEntity endText = defaultEndText;
            ImageSpec icon = defaultIcon;
            ColorValue color = defaultCircleColor;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and skipped, so it leaves the default in
                // place. For example, "id": null with a default id of "x" yields id "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field accepts its short key and its long alternate.
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        TypeAdapter tmp = atomAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(Atom.class);
                            atomAdapter = tmp;
                        }
                        atom = (Atom) tmp.read(jsonReader);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter tmp = idAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(String.class);
                            idAdapter = tmp;
                        }
                        id = (String) tmp.read(jsonReader);
                        break;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter tmp = targetAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(PageElement.class);
                            targetAdapter = tmp;
                        }
                        target = (PageElement) tmp.read(jsonReader);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter tmp = flagsAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(Flags.class);
                            flagsAdapter = tmp;
                        }
                        flags = (Flags) tmp.read(jsonReader);
                        break;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter tmp = optionsAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = tmp;
                        }
                        // The raw adapter returns Object, so this cast to List<PageElement> is
                        // unchecked.
                        options = (List<PageElement>) tmp.read(jsonReader);
                        break;
                    }
                    case "st":
                    case "start_text": {
                        TypeAdapter tmp = textAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(TextEntity.class);
                            textAdapter = tmp;
                        }
                        startText = (TextEntity) tmp.read(jsonReader);
                        break;
                    }
                    case "et":
                    case "end_text": {
                        TypeAdapter tmp = textAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(TextEntity.class);
                            textAdapter = tmp;
                        }
                        endText = (TextEntity) tmp.read(jsonReader);
                        break;
                    }
                    case "i":
                    case "icon": {
                        TypeAdapter tmp = iconAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(ImageSpec.class);
                            iconAdapter = tmp;
                        }
                        icon = (ImageSpec) tmp.read(jsonReader);
                        break;
                    }
                    case "cc":
                    case "circle_color": {
                        TypeAdapter tmp = circleColorAdapter;
                        if (tmp == null) {
                            tmp = gson.getAdapter(ColorValue.class);
                            circleColorAdapter = tmp;
                        }
                        color = (ColorValue) tmp.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys are ignored; skipValue consumes a whole nested object or
                        // array so the loop stays aligned on the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // No field is required here, so any property that is absent and has no default reaches
            // the constructor as null.
            return new LogoTextMirrorImpl(atom, id, target, flags, options, startText, endText, icon, color);
        }


        /**
         * Each default setter returns this for chaining and affects only read calls made after it
         * is set.
         */
        public LogoTextItemJsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }


        public LogoTextItemJsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }


        public LogoTextItemJsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }


        public LogoTextItemJsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }


        public LogoTextItemJsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public LogoTextItemJsonAdapter setDefaultStartText(TextEntity defaultStartText) {
            this.defaultStartText = defaultStartText;
            return this;
        }

        public LogoTextItemJsonAdapter setDefaultEndText(TextEntity defaultEndText) {
            this.defaultEndText = defaultEndText;
            return this;
        }

        public LogoTextItemJsonAdapter setDefaultIcon(ImageSpec defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public LogoTextItemJsonAdapter setDefaultCircleColor(ColorValue defaultCircleColor) {
            this.defaultCircleColor = defaultCircleColor;
            return this;
        }
    }
}
