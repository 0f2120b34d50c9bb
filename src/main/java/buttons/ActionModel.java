/*
 * Converts a two-button element to and from JSON for Gson: an ads loader, an atom, an id, a
 * target, flags, options and a start and end ButtonLogoTitle. ActionModel itself only forwards
 * those eight values to its superclass. ActionModelTypeAdapter writes a JSON object under short
 * keys, reads either those short keys or longer alternate names, and builds a
 * ParcelableMedalTwoButton from the result. Each field type's delegate adapter is fetched from the
 * Gson instance on first use and cached, and the start and end buttons share one cached delegate.
 * Fields that are absent from the input, or given as JSON null, take per-adapter defaults that
 * callers set through chainable setters before reading.
 */
package buttons;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class ActionModel extends AbstractMedalTwoButton {

    ActionModel(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ButtonLogoTitle startButton,
            ButtonLogoTitle endButton
    ) {
        super(
                ads,
                atom,
                id,
                target,
                flags,
                options,
                startButton,
                endButton);
    }


    /**
     * Holds only the Gson instance, the lazily cached delegates and the read defaults, so one
     * instance can serve many read and write calls.
     */
    public static final class ActionModelTypeAdapter extends TypeAdapter<MedalTwoButton> {

        private final Gson gson;
        /**
         * The delegates are volatile so that one fetched on one thread is seen by others; two
         * threads racing here only fetch a delegate twice.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Shared by the start and end buttons, since both are ButtonLogoTitle.
         */
        private volatile TypeAdapter<ButtonLogoTitle> buttonAdapter;

        /**
         * Read defaults, all null until set; they seed each read and are never used by write.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ButtonLogoTitle defaultStartButton = null;
        private ButtonLogoTitle defaultEndButton = null;

        public ActionModelTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter returns this so defaults can be chained straight after construction.
         */
        public ActionModelTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ActionModelTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ActionModelTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ActionModelTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ActionModelTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ActionModelTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ActionModelTypeAdapter setDefaultStartButton(ButtonLogoTitle defaultStartButton) {
            this.defaultStartButton = defaultStartButton;
            return this;
        }

        public ActionModelTypeAdapter setDefaultEndButton(ButtonLogoTitle defaultEndButton) {
            this.defaultEndButton = defaultEndButton;
            return this;
        }

        @Override
        public void write(JsonWriter writer, MedalTwoButton instance) throws IOException {
            // A null instance becomes a JSON null rather than an empty object.
            if (instance == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // Every key is named and then given either a value or null; whether a null pair
            // reaches the output depends on the writer's serializeNulls setting.
            writer.name("ads");
            AdLoader adsLoader = instance.ads();
            if (adsLoader == null) {
                writer.nullValue();
            } else {
                TypeAdapter<AdLoader> adsLoaderTypeAdapter = this.adsAdapter;
                if (adsLoaderTypeAdapter == null) {
                    // The first use fetches the delegate from Gson and stores it, so later writes
                    // and reads skip the lookup.
                    this.adsAdapter = adsLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                }
                adsLoaderTypeAdapter.write(writer, instance.ads());
            }
            // Keys are written only in short form (e_a, e_i, e_t, e_f, e_o, sb, eb); read accepts
            // these as well as the long names, so written output reads back.
            writer.name("e_a");
            Atom atom = instance.atom();
            if (atom == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                if (atomTypeAdapter == null) {
                    this.atomAdapter = atomTypeAdapter = this.gson.getAdapter(Atom.class);
                }
                atomTypeAdapter.write(writer, instance.atom());
            }
            writer.name("e_i");
            String id = instance.id();
            if (id == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> idTypeAdapter = this.idAdapter;
                if (idTypeAdapter == null) {
                    this.idAdapter = idTypeAdapter = this.gson.getAdapter(String.class);
                }
                idTypeAdapter.write(writer, instance.id());
            }
            writer.name("e_t");
            PageElement target = instance.target();
            if (target == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PageElement> targetTypeAdapter = this.targetAdapter;
                if (targetTypeAdapter == null) {
                    this.targetAdapter = targetTypeAdapter = this.gson.getAdapter(PageElement.class);
                }
                targetTypeAdapter.write(writer, instance.target());
            }
            writer.name("e_f");
            Flags flags = instance.flags();
            if (flags == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                if (flagsTypeAdapter == null) {
                    this.flagsAdapter = flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                }
                flagsTypeAdapter.write(writer, instance.flags());
            }
            writer.name("e_o");
            List<PageElement> options = instance.options();
            if (options == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsTypeAdapter = this.optionsAdapter;
                if (optionsTypeAdapter == null) {
                    // TypeToken.getParameterized keeps the element type, so the list is handled as
                    // List<PageElement> rather than a raw List; the cast is unchecked.
                    this.optionsAdapter = optionsTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                optionsTypeAdapter.write(writer, instance.options());
            }
            writer.name("sb");
            ButtonLogoTitle startButton = instance.startButton();
            if (startButton == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ButtonLogoTitle> buttonTypeAdapter = this.buttonAdapter;
                if (buttonTypeAdapter == null) {
                    this.buttonAdapter = buttonTypeAdapter = this.gson.getAdapter(ButtonLogoTitle.class);
                }
                buttonTypeAdapter.write(writer, instance.startButton());
            }
            writer.name("eb");
            ButtonLogoTitle endButton = instance.endButton();
            if (endButton == null) {
                writer.nullValue();
            } else {
                // Reuses the delegate cached for the start button when it already exists.
                TypeAdapter<ButtonLogoTitle> buttonTypeAdapter = this.buttonAdapter;
                if (buttonTypeAdapter == null) {
                    this.buttonAdapter = buttonTypeAdapter = this.gson.getAdapter(ButtonLogoTitle.class);
                }
                buttonTypeAdapter.write(writer, instance.endButton());
            }
            writer.endObject();
        }

        @Override
        public MedalTwoButton read(JsonReader reader) throws IOException {
            // A JSON null reads back as a null button, mirroring write.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Each field starts from its default, so a key missing from the input leaves the
            // default in place: reading {} gives a button built entirely from defaults.
            AdLoader adsLoader = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ButtonLogoTitle startButton = this.defaultStartButton;
            ButtonLogoTitle endButton = this.defaultEndButton;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // An explicit null is skipped, so it cannot clear a default: with a default id of
                // "x", {"e_i": null} still yields id "x".
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // When a field appears twice, under either name, the later value wins:
                // {"id":"a","e_i":"b"} gives id "b".
                switch (name) {
                    // Only the short name "ads" is read for the loader; it has no alternate.
                    case "ads": {
                        TypeAdapter<AdLoader> adsLoaderTypeAdapter = this.adsAdapter;
                        if (adsLoaderTypeAdapter == null) {
                            this.adsAdapter = adsLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                        }
                        adsLoader = adsLoaderTypeAdapter.read(reader);
                        break;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                        if (atomTypeAdapter == null) {
                            this.atomAdapter = atomTypeAdapter = this.gson.getAdapter(Atom.class);
                        }
                        atom = atomTypeAdapter.read(reader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idTypeAdapter = this.idAdapter;
                        if (idTypeAdapter == null) {
                            this.idAdapter = idTypeAdapter = this.gson.getAdapter(String.class);
                        }
                        id = idTypeAdapter.read(reader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetTypeAdapter = this.targetAdapter;
                        if (targetTypeAdapter == null) {
                            this.targetAdapter = targetTypeAdapter = this.gson.getAdapter(PageElement.class);
                        }
                        target = targetTypeAdapter.read(reader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            this.flagsAdapter = flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                        }
                        flags = flagsTypeAdapter.read(reader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsTypeAdapter = this.optionsAdapter;
                        if (optionsTypeAdapter == null) {
                            this.optionsAdapter = optionsTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        options = optionsTypeAdapter.read(reader);
                        break;
                    }
                    case "start_button":
                    case "sb": {
                        TypeAdapter<ButtonLogoTitle> buttonTypeAdapter = this.buttonAdapter;
                        if (buttonTypeAdapter == null) {
                            this.buttonAdapter = buttonTypeAdapter = this.gson.getAdapter(ButtonLogoTitle.class);
                        }
                        startButton = buttonTypeAdapter.read(reader);
                        break;
                    }
                    case "end_button":
                    case "eb": {
                        TypeAdapter<ButtonLogoTitle> buttonTypeAdapter = this.buttonAdapter;
                        if (buttonTypeAdapter == null) {
                            this.buttonAdapter = buttonTypeAdapter = this.gson.getAdapter(ButtonLogoTitle.class);
                        }
                        endButton = buttonTypeAdapter.read(reader);
                        break;
                    }
                    default:
                        // Unknown keys are skipped whole, including any nested objects or arrays.
                        reader.skipValue();
                }
            }
            reader.endObject();
            // The result is a ParcelableMedalTwoButton, whatever concrete type was written.
            return new ParcelableMedalTwoButton(
                    adsLoader,
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    startButton,
                    endButton);
        }


    }
}
