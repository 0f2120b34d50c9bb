/*
 * Converts RegisterSms values to and from JSON through a Gson TypeAdapter nested in an abstract
 * base class. Writing emits one compact key per component, in a fixed order, and hands each
 * non-null value to an adapter looked up from the Gson instance. Reading accepts either the
 * compact key or a longer snake_case key for every component and builds a RegisterSmsParcel from
 * what it finds. Delegate adapters are fetched lazily and cached in volatile fields that write and
 * read share. Defaults set through chained setters fill any component that the JSON leaves out or
 * gives as null.
 */
package com.lanravia.universe.register_sms;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.logobutton.ButtonLogoTitle;
import app.timer.TimerState;
import app.flag.Flags;
import app.target.PageElement;
import input.InputText;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own to RegisterSmsValue; it holds the constructor that
 * forwards all fifteen components and the Gson adapter for RegisterSms.
 */
abstract class AbstractRegisterSmsElement extends RegisterSmsValue {

    /**
     * Passes every argument to the RegisterSmsValue constructor unchanged and in the same order,
     * so the parameter order here must stay in step with the super constructor.
     */
    AbstractRegisterSmsElement(Atom atom,
                               String id,
                               PageElement target,
                               Flags flags,
                               List<PageElement> options,
                               ImageSpec background,
                               ImageSpec logo,
                               TextEntity title,
                               TextEntity description,
                               ButtonLogoTitle registerButton,
                               ButtonLogoTitle guestButton,
                               ButtonLogoTitle changeNumberButton,
                               TimerState timerElement, List<String> shortCodes, InputText input) {
        super(atom, id, target, flags, options, background, logo, title, description, registerButton, guestButton, changeNumberButton, timerElement,shortCodes,input);
    }

    /**
     * A single instance can serve many calls: write and read keep no per-call state in fields
     * apart from the lazily filled adapter caches, while the defaults are fixed by the setters.
     */
    public static final class RegisterSmsElementAdapter extends TypeAdapter<RegisterSms> {

        /**
         * Source of every delegate adapter; each nested component is serialized by whatever
         * adapter this Gson instance resolves for its type.
         */
        private final Gson gson;

        /**
         * Each cache starts null and is filled on first use by write or read. Because the field is
         * volatile, a reference stored by one thread is visible to others; if two threads race,
         * both call getAdapter and each stores a usable adapter for the same type. Several
         * components share one cache: the three buttons use this one, background and logo share
         * imageAdapter, and title and description share textAdapter.
         */
        private volatile TypeAdapter<ButtonLogoTitle> buttonAdapter;
        private volatile TypeAdapter<TimerState> timerAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<InputText> inputAdapter;
        private volatile TypeAdapter<List<String>> shortCodesAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;

        public RegisterSmsElementAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Read starts every component from these values, so a key that is absent or explicitly
         * null yields the default instead of null. The fields are not volatile and read copies
         * them at the start of each call, so they should be set before the adapter is shared.
         * Lists are handed over by reference, so every parcel read without options or short codes
         * holds the same default list instance.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultBackground = null;
        private ImageSpec defaultLogo = null;
        private TextEntity defaultTitle = null;
        private TextEntity defaultDescription = null;
        private ButtonLogoTitle defaultRegisterButton = null;
        private ButtonLogoTitle defaultGuestButton = null;
        private ButtonLogoTitle defaultChangeNumberButton = null;
        private TimerState defaultTimerElement = null;
        private List<String> defaultShortCodes = null;
        private InputText defaultInput = null;

        /**
         * Each setter stores one default and returns this so that calls chain, for example new
         * RegisterSmsElementAdapter(gson).setDefaultId("x").setDefaultFlags(f). A setter given
         * null restores the plain null default.
         */
        public RegisterSmsElementAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultBackground(ImageSpec defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultLogo(ImageSpec defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultDescription(TextEntity defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultRegisterButton(ButtonLogoTitle defaultRegisterButton) {
            this.defaultRegisterButton = defaultRegisterButton;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultGuestButton(ButtonLogoTitle defaultGuestButton) {
            this.defaultGuestButton = defaultGuestButton;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultChangeNumberButton(ButtonLogoTitle defaultChangeNumberButton) {
            this.defaultChangeNumberButton = defaultChangeNumberButton;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultTimerElement(TimerState defaultTimerElement) {
            this.defaultTimerElement = defaultTimerElement;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultShortCodes(List<String> defaultShortCodes) {
            this.defaultShortCodes = defaultShortCodes;
            return this;
        }

        public RegisterSmsElementAdapter setDefaultInput(InputText defaultInput) {
            this.defaultInput = defaultInput;
            return this;
        }

        /**
         * Writes a whole RegisterSms as one JSON object, or a bare JSON null when the object
         * itself is null.
         */
        @Override
        public void write(JsonWriter jsonWriter, RegisterSms object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Names go out in a fixed order: e_a, e_i, e_t, e_f, e_o, b, l, t, d, rb, gb, cnb, te,
            // shc, i. These are the compact keys, which read also accepts. A component whose
            // accessor returns null is written with nullValue, so whether its name appears in the
            // output depends on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, and the adapter is fetched from
                // Gson and stored only when that local is null. Every later branch in write and
                // read repeats this pattern for its own cache.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    this.idAdapter = idAdapter = gson.getAdapter(String.class);
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // getParameterized builds the type List<PageElement>, so Gson resolves a list
                    // adapter that uses the PageElement adapter for each element. getAdapter
                    // returns a wildcard-typed adapter here, which is why the result is cast.
                    this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // From here the keys drop the e_ prefix. Background and logo both go through
            // imageAdapter, so whichever is written first fills that cache for the other.
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                imageAdapter.write(jsonWriter, object.background());
            }
            jsonWriter.name("l");
            if (object.logo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                imageAdapter.write(jsonWriter, object.logo());
            }
            // Title and description share textAdapter in the same way that background and logo
            // share imageAdapter.
            jsonWriter.name("t");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
                }
                textAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("d");
            if (object.description() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
                }
                textAdapter.write(jsonWriter, object.description());
            }
            // All three buttons use the single buttonAdapter cache, so only the first non-null
            // button triggers a Gson lookup.
            jsonWriter.name("rb");
            if (object.registerButton() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ButtonLogoTitle> buttonAdapter = this.buttonAdapter;
                if (buttonAdapter == null) {
                    this.buttonAdapter = buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
                }
                buttonAdapter.write(jsonWriter, object.registerButton());
            }
            jsonWriter.name("gb");
            if (object.guestButton() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ButtonLogoTitle> buttonAdapter = this.buttonAdapter;
                if (buttonAdapter == null) {
                    this.buttonAdapter = buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
                }
                buttonAdapter.write(jsonWriter, object.guestButton());
            }
            jsonWriter.name("cnb");
            if (object.changeNumberButton() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ButtonLogoTitle> buttonAdapter = this.buttonAdapter;
                if (buttonAdapter == null) {
                    this.buttonAdapter = buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
                }
                buttonAdapter.write(jsonWriter, object.changeNumberButton());
            }
            jsonWriter.name("te");
            if (object.timerElement() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TimerState> timerAdapter = this.timerAdapter;
                if (timerAdapter == null) {
                    this.timerAdapter = timerAdapter = gson.getAdapter(TimerState.class);
                }
                timerAdapter.write(jsonWriter, object.timerElement());
            }
            jsonWriter.name("shc");
            if (object.shortCodes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> shortCodesAdapter = this.shortCodesAdapter;
                if (shortCodesAdapter == null) {
                    // Same construction as the options adapter, but with String elements, giving a
                    // List<String> adapter.
                    this.shortCodesAdapter = shortCodesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                }
                shortCodesAdapter.write(jsonWriter, object.shortCodes());
            }
            // The input uses the key i, which differs from e_i used for the id, so the two never
            // collide on read.
            jsonWriter.name("i");
            if (object.input() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<InputText> inputAdapter = this.inputAdapter;
                if (inputAdapter == null) {
                    this.inputAdapter = inputAdapter = gson.getAdapter(InputText.class);
                }
                inputAdapter.write(jsonWriter, object.input());
            }
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object into a new RegisterSmsParcel, or returns null when the next token
         * is a JSON null.
         */
        @Override
        public RegisterSms read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object is consumed and returned as null; the
            // defaults are not used in this case.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default and is only overwritten when its key carries a
            // non-null value. For example, {"id":"a"} on an adapter with defaultFlags set to f
            // gives id "a", flags f, and null for every other component without a default.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ImageSpec background = defaultBackground;
            ImageSpec logo = defaultLogo;
            TextEntity title = defaultTitle;
            TextEntity description = defaultDescription;
            ButtonLogoTitle registerButton = defaultRegisterButton;
            ButtonLogoTitle guestButton = defaultGuestButton;
            ButtonLogoTitle changeNumberButton = defaultChangeNumberButton;
            TimerState timerElement = defaultTimerElement;
            List<String> shortCodes = defaultShortCodes;
            InputText input = defaultInput;

            // Each field accepts both its full key and its short key.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit null is consumed and skipped so that the default survives.
                // {"t":null} therefore leaves title equal to defaultTitle, not null. A write of a
                // null title followed by a read returns the default rather than the null that was
                // written.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // When a key repeats, or both forms of the same component appear, the last value
                // wins: {"title":A,"t":B} gives title B. Each case uses continue rather than
                // break, which moves straight on to the next name.
                switch (name) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
                        }
                        // The delegate consumes exactly one JSON value, which leaves the reader at
                        // the next name for the loop.
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            this.idAdapter = idAdapter = gson.getAdapter(String.class);
                        }
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        // The list is whatever the parameterized list adapter returns; it is
                        // stored as-is, and no elements are filtered or copied here.
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "background":
                    case "b": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        // Background and logo are both decoded by the shared ImageSpec adapter,
                        // one reached through b or background and the other through l or logo.
                        background = imageAdapter.read(jsonReader);
                        continue;
                    }
                    case "logo":
                    case "l": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        logo = imageAdapter.read(jsonReader);
                        continue;
                    }
                    case "title":
                    case "t": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
                        }
                        // Title and description share the TextEntity adapter; only the key decides
                        // which local receives the result.
                        title = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "description":
                    case "d": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
                        }
                        description = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "register_button":
                    case "rb": {
                        TypeAdapter<ButtonLogoTitle> buttonAdapter = this.buttonAdapter;
                        if (buttonAdapter == null) {
                            this.buttonAdapter = buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
                        }
                        // The three buttons share one ButtonLogoTitle adapter, and the register,
                        // guest and change-number keys pick the target local.
                        registerButton = buttonAdapter.read(jsonReader);
                        continue;
                    }
                    case "guest_button":
                    case "gb": {
                        TypeAdapter<ButtonLogoTitle> buttonAdapter = this.buttonAdapter;
                        if (buttonAdapter == null) {
                            this.buttonAdapter = buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
                        }
                        guestButton = buttonAdapter.read(jsonReader);
                        continue;
                    }
                    case "change_number_button":
                    case "cnb": {
                        TypeAdapter<ButtonLogoTitle> buttonAdapter = this.buttonAdapter;
                        if (buttonAdapter == null) {
                            this.buttonAdapter = buttonAdapter = gson.getAdapter(ButtonLogoTitle.class);
                        }
                        changeNumberButton = buttonAdapter.read(jsonReader);
                        continue;
                    }
                    case "timer_element":
                    case "te": {
                        TypeAdapter<TimerState> timerAdapter = this.timerAdapter;
                        if (timerAdapter == null) {
                            this.timerAdapter = timerAdapter = gson.getAdapter(TimerState.class);
                        }
                        timerElement = timerAdapter.read(jsonReader);
                        continue;
                    }
                    case "short_codes":
                    case "shc": {
                        TypeAdapter<List<String>> shortCodesAdapter = this.shortCodesAdapter;
                        if (shortCodesAdapter == null) {
                            this.shortCodesAdapter = shortCodesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                        }
                        // Short codes are decoded as a List<String> by the parameterized adapter
                        // built on first use.
                        shortCodes = shortCodesAdapter.read(jsonReader);
                        continue;
                    }
                    case "input":
                    case "i": {
                        TypeAdapter<InputText> inputAdapter = this.inputAdapter;
                        if (inputAdapter == null) {
                            this.inputAdapter = inputAdapter = gson.getAdapter(InputText.class);
                        }
                        // Input is reached through i or input and is never confused with the id,
                        // which uses e_i or id.
                        input = inputAdapter.read(jsonReader);
                        continue;
                    }
                    // skipValue consumes the whole value of an unrecognised key, including any
                    // nested object or array, so unknown keys are ignored without a parsing error.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // Closing the object after the loop is required for the reader to move past this
            // value; a caller reading further elements of an enclosing array or object relies on
            // it.
            jsonReader.endObject();
            // The result is always a RegisterSmsParcel, whatever subtype was written, and the
            // argument order must match that constructor's parameter order.
            return new RegisterSmsParcel(atom, id, target, flags, options, background, logo, title, description, registerButton, guestButton, changeNumberButton,
                    timerElement, shortCodes , input);
        }
    }
}
