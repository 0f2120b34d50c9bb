/*
 * Converts Insert values to and from JSON through Gson, and also declares a base class whose
 * constructor passes its eleven values straight to InsertValue. Writing emits one object with
 * short keys in a fixed order, sending each non-null value through a Gson adapter for its type and
 * writing JSON null for absent ones. Reading starts each field from a configurable default,
 * overwrites it from any short or long key found, skips unknown keys and JSON nulls, and builds an
 * InsertParcel from the result. The per-type adapters are looked up from the supplied Gson on
 * first use and cached in fields shared by read and write, so both directions reuse the same
 * lookups.
 */
package com.lanravia.universe.comment.insert;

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
import input.InputText;

import java.io.IOException;
import java.util.List;

/**
 * Adds no fields or methods beyond the nested Adapter; the constructor passes every argument to
 * InsertValue in the order it receives them.
 */
abstract class AbstractComment extends InsertValue {

    AbstractComment(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
            TextEntity username, ImageSpec avatar, InputText input, TextEntity positiveText, TextEntity negativeText,
            ColorValue backColor) {
        super(atom, id, target, flags, options, username, avatar, input, positiveText, negativeText, backColor);
    }

    /**
     * Gson adapter for the Insert type. The default fields seed every read and change only through
     * the chaining setters below, while the type adapter fields start null and are filled lazily.
     */
    public static final class Adapter extends TypeAdapter<Insert> {
        /**
         * Starting value for the atom on each read, kept when the JSON has no atom key or its
         * value is null; the other default fields below work the same way for their own keys.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultUsername = null;
        private ImageSpec defaultAvatar = null;
        private InputText defaultInput = null;
        private TextEntity defaultPositiveText = null;
        private TextEntity defaultNegativeText = null;
        private ColorValue defaultBackColor = null;

        /**
         * Cached adapters, each looked up from gson the first time its field is written or read.
         * If two threads reach an empty field together, both may call getAdapter and either result
         * ends up stored.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * One TextEntity adapter serves the username, positive text and negative text keys, so
         * whichever of them is handled first fills it for all three.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> avatarAdapter;
        private volatile TypeAdapter<InputText> inputAdapter;
        private volatile TypeAdapter<ColorValue> backColorAdapter;

        /**
         * Source of every cached adapter; the caller's Gson configuration decides how each nested
         * type is encoded.
         */
        private final Gson gson;

        public Adapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits eleven name/value pairs in the order e_a, e_i, e_t, e_f, e_o, u, av, i, pt, nt,
         * bc, each under its short key only; read also accepts long names, but write never
         * produces them. For a null field the name is followed by JSON null, which the JsonWriter
         * drops together with its name when it is not set to serialize nulls.
         */
        @Override
        public void write(JsonWriter jsonWriter, Insert object) throws IOException {
            // noinspection ConstantConditions
            if (object == null) {
                // A null Insert becomes a bare JSON null rather than an empty object, and read
                // turns that back into null.
                jsonWriter.nullValue();
                return;
            }

            jsonWriter.beginObject();
            jsonWriter.name("e_a");

            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying to a local means the null test and the write use the same adapter even
                // if another thread stores the field in between.
                TypeAdapter<Atom> local_atomAdapter = atomAdapter;
                if (local_atomAdapter == null) {
                    atomAdapter = local_atomAdapter = this.gson.getAdapter(Atom.class);
                }
                local_atomAdapter.write(jsonWriter, object.atom());
            }

            jsonWriter.name("e_i");

            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> local_idAdapter = idAdapter;
                if (local_idAdapter == null) {
                    idAdapter = local_idAdapter = this.gson.getAdapter(String.class);
                }
                local_idAdapter.write(jsonWriter, object.id());
            }

            jsonWriter.name("e_t");

            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> local_targetAdapter = targetAdapter;
                if (local_targetAdapter == null) {
                    targetAdapter = local_targetAdapter = this.gson.getAdapter(PageElement.class);
                }
                local_targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");

            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> local_flagsAdapter = flagsAdapter;
                if (local_flagsAdapter == null) {
                    flagsAdapter = local_flagsAdapter = this.gson.getAdapter(Flags.class);
                }
                local_flagsAdapter.write(jsonWriter, object.flags());
            }

            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> local_optionsAdapter = optionsAdapter;
                if (local_optionsAdapter == null) {
                    // getParameterized yields a TypeToken of unknown element type, so the adapter
                    // for List<PageElement> has to be cast to the field's type; read repeats the
                    // same lookup.
                    optionsAdapter = local_optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, PageElement.class));
                }
                local_optionsAdapter.write(jsonWriter, object.options());
            }

            jsonWriter.name("u");
            if (object.username() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> local_textAdapter = textAdapter;
                if (local_textAdapter == null) {
                    textAdapter = local_textAdapter = this.gson.getAdapter(TextEntity.class);
                }
                local_textAdapter.write(jsonWriter, object.username());
            }

            jsonWriter.name("av");

            if (object.avatar() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> local_avatarAdapter = avatarAdapter;
                if (local_avatarAdapter == null) {
                    avatarAdapter = local_avatarAdapter = this.gson.getAdapter(ImageSpec.class);
                }
                local_avatarAdapter.write(jsonWriter, object.avatar());
            }

            jsonWriter.name("i");

            if (object.input() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<InputText> local_inputAdapter = inputAdapter;
                if (local_inputAdapter == null) {
                    inputAdapter = local_inputAdapter = this.gson.getAdapter(InputText.class);
                }
                local_inputAdapter.write(jsonWriter, object.input());
            }

            jsonWriter.name("pt");

            if (object.positiveText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> local_textAdapter = textAdapter;
                if (local_textAdapter == null) {
                    textAdapter = local_textAdapter = this.gson.getAdapter(TextEntity.class);
                }
                local_textAdapter.write(jsonWriter, object.positiveText());
            }

            jsonWriter.name("nt");

            if (object.negativeText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> local_textAdapter = textAdapter;
                if (local_textAdapter == null) {
                    textAdapter = local_textAdapter = this.gson.getAdapter(TextEntity.class);
                }
                local_textAdapter.write(jsonWriter, object.negativeText());
            }

            jsonWriter.name("bc");

            if (object.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> local_backColorAdapter = backColorAdapter;
                if (local_backColorAdapter == null) {
                    backColorAdapter = local_backColorAdapter = this.gson.getAdapter(ColorValue.class);
                }
                local_backColorAdapter.write(jsonWriter, object.backColor());
            }

            jsonWriter.endObject();
        }

        /**
         * Reverses write: a JSON null yields null, otherwise fields are gathered into locals and
         * handed to InsertParcel once the object is closed. Keys may come in any order, in short
         * or long form, or not at all, and a missing one stays at its default.
         */
        @Override
        public Insert read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at the current default, so an adapter configured with
            // setDefaultFlags(f) returns f for an input such as {"u": ...} that never mentions
            // flags.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            TextEntity username = defaultUsername;
            ImageSpec avatar = defaultAvatar;
            InputText input = defaultInput;
            TextEntity positiveText = defaultPositiveText;
            TextEntity negativeText = defaultNegativeText;
            ColorValue backColor = defaultBackColor;

            // Both the long and the short form of each key are accepted.
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // A JSON null for any key is consumed and ignored rather than assigned, so {"e_i":
                // null} leaves id at defaultId instead of null, and a null after an earlier value
                // for the same field keeps that earlier value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Duplicate keys overwrite in input order: for {"u": A, "username": B} the
                // username ends as B.
                switch (jsonName) {

                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> local_atomAdapter = atomAdapter;
                        if (local_atomAdapter == null) {
                            atomAdapter = local_atomAdapter = this.gson.getAdapter(Atom.class);
                        }
                        atom = local_atomAdapter.read(jsonReader);
                        continue;
                    }

                    case "id":
                    case "e_i": {
                        TypeAdapter<String> local_idAdapter = idAdapter;
                        if (local_idAdapter == null) {
                            idAdapter = local_idAdapter = this.gson.getAdapter(String.class);
                        }
                        id = local_idAdapter.read(jsonReader);
                        continue;
                    }

                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> local_targetAdapter = targetAdapter;
                        if (local_targetAdapter == null) {
                            targetAdapter = local_targetAdapter = this.gson.getAdapter(PageElement.class);
                        }
                        target = local_targetAdapter.read(jsonReader);
                        continue;
                    }

                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> local_flagsAdapter = flagsAdapter;
                        if (local_flagsAdapter == null) {
                            flagsAdapter = local_flagsAdapter = this.gson.getAdapter(Flags.class);
                        }
                        flags = local_flagsAdapter.read(jsonReader);
                        continue;
                    }

                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> local_optionsAdapter = optionsAdapter;
                        if (local_optionsAdapter == null) {
                            optionsAdapter = local_optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(
                                    TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        options = local_optionsAdapter.read(jsonReader);
                        continue;
                    }

                    case "username":
                    case "u": {
                        TypeAdapter<TextEntity> local_textAdapter = textAdapter;
                        if (local_textAdapter == null) {
                            textAdapter = local_textAdapter = this.gson.getAdapter(TextEntity.class);
                        }
                        username = local_textAdapter.read(jsonReader);
                        continue;
                    }

                    case "avatar":
                    case "av": {
                        TypeAdapter<ImageSpec> local_avatarAdapter = avatarAdapter;
                        if (local_avatarAdapter == null) {
                            avatarAdapter = local_avatarAdapter = this.gson.getAdapter(ImageSpec.class);
                        }
                        avatar = local_avatarAdapter.read(jsonReader);
                        continue;
                    }

                    case "input":
                    case "i": {
                        TypeAdapter<InputText> local_inputAdapter = inputAdapter;
                        if (local_inputAdapter == null) {
                            inputAdapter = local_inputAdapter = this.gson.getAdapter(InputText.class);
                        }
                        input = local_inputAdapter.read(jsonReader);
                        continue;
                    }

                    case "positive_text":
                    case "pt": {
                        TypeAdapter<TextEntity> local_textAdapter = textAdapter;
                        if (local_textAdapter == null) {
                            textAdapter = local_textAdapter = this.gson.getAdapter(TextEntity.class);
                        }
                        positiveText = local_textAdapter.read(jsonReader);
                        continue;
                    }

                    case "negative_text":
                    case "nt": {
                        TypeAdapter<TextEntity> local_textAdapter = textAdapter;
                        if (local_textAdapter == null) {
                            textAdapter = local_textAdapter = this.gson.getAdapter(TextEntity.class);
                        }
                        negativeText = local_textAdapter.read(jsonReader);
                        continue;
                    }

                    case "back_color":
                    case "bc": {
                        TypeAdapter<ColorValue> local_backColorAdapter = backColorAdapter;
                        if (local_backColorAdapter == null) {
                            backColorAdapter = local_backColorAdapter = this.gson.getAdapter(ColorValue.class);
                        }
                        backColor = local_backColorAdapter.read(jsonReader);
                        continue;
                    }

                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // keys in the input do not fail the read.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // Closing the object here leaves the reader positioned after it for whatever its
            // caller reads next.
            jsonReader.endObject();

            // Whatever subtype of Insert was written, read always builds an InsertParcel from the
            // gathered values.
            return new InsertParcel(atom, id, target, flags, options, username, avatar, input, positiveText,
                    negativeText, backColor);
        }

        /**
         * Sets the atom used when input lacks it and returns this so several setters can be
         * chained; the other setters below do the same for their own fields and affect only reads
         * that start afterwards.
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

        /**
         * The list itself is handed to every parcel read without options, so all of those parcels
         * share this one reference.
         */
        public Adapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public Adapter setDefaultUsername(TextEntity username) {
            this.defaultUsername = username;
            return this;
        }

        public Adapter setDefaultAvatar(ImageSpec avatar) {
            this.defaultAvatar = avatar;
            return this;
        }

        public Adapter setDefaultInput(InputText input) {
            this.defaultInput = input;
            return this;
        }

        public Adapter setDefaultPositiveText(TextEntity positiveText) {
            this.defaultPositiveText = positiveText;
            return this;
        }

        public Adapter setDefaultNegativeText(TextEntity negativeText) {
            this.defaultNegativeText = negativeText;
            return this;
        }

        public Adapter setDefaultBackColor(ColorValue backColor) {
            this.defaultBackColor = backColor;
            return this;
        }
    }
}
