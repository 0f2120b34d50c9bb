/*
 * Converts timer states to and from JSON without reflection. The nested adapter writes every field
 * under its short key, looking up each field's Gson adapter on first use and caching it. It reads
 * objects back by accepting either the short or the long key for each field, starting from
 * per-adapter default values. Read results are built as ParcelableTimerElement instances, and the
 * set of keys matches the annotations on TimerState.
 */
package app.timer;

import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * Abstract bridge whose constructor forwards all eight field values to TimerElementBase; it adds
 * no state of its own.
 */
abstract class TimerStateImpl extends TimerElementBase {

    /**
     * Parameters go to the superclass in this order, with the description before the second count,
     * so callers must match it.
     */
    TimerStateImpl(Atom atom, String id1, PageElement target, Flags flags, List<PageElement> options, TextEntity timerDescription, int sec, ButtonLogoTitle buttonLogoTitle) {
        super(atom, id1, target, flags, options, timerDescription, sec, buttonLogoTitle);
    }


    /**
     * One instance keeps its adapter cache and defaults across every read and write it performs,
     * so defaults set through the setters apply to all later reads.
     */
    public static final class TimerStateGsonAdapter extends TypeAdapter<TimerState> {

        /**
         * Source of all field adapters; nothing is looked up until a field with a value is first
         * written or read.
         */
        private final Gson gson;
        /**
         * Each cached adapter starts null and is filled on first need; volatile makes a filled
         * value visible to other threads, and if two threads race, each fetches from Gson and the
         * last write stays.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<TextEntity> timerDescriptionAdapter;
        private volatile TypeAdapter<Integer> secondAdapter;
        private volatile TypeAdapter<ButtonLogoTitle> resendButtonAdapter;
        /**
         * Starting values for read(): a key that is absent or whose value is JSON null leaves its
         * field at these, which are null, or 0 for the second count, until a setter changes them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultTimerDescription = null;
        private int defaultSecond = 0;
        private ButtonLogoTitle defaultResendButton = null;

        public TimerStateGsonAdapter(Gson gson1) {
            this.gson = gson1;
        }

        @Override
        public void write(JsonWriter jsonWriter, TimerState object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("e_a");
                // Null fields are written directly as nullValue, so no adapter is fetched for
                // them.
                if (object.atom() == null) {
                    jsonWriter.nullValue();
                } else {
                    // Copying the volatile field to a local reads it once, so the null check and
                    // the write use the same adapter.
                    TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                    if (atomAdapter == null) {
                        atomAdapter = this.gson.getAdapter(Atom.class);
                        this.atomAdapter = atomAdapter;
                    }

                    atomAdapter.write(jsonWriter, object.atom());
                }

                jsonWriter.name("e_i");
                if (object.id() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> idAdapter = this.idAdapter;
                    if (idAdapter == null) {
                        idAdapter = this.gson.getAdapter(String.class);
                        this.idAdapter = idAdapter;
                    }

                    idAdapter.write(jsonWriter, object.id());
                }

                jsonWriter.name("e_t");
                if (object.target() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                    if (targetAdapter == null) {
                        targetAdapter = this.gson.getAdapter(PageElement.class);
                        this.targetAdapter = targetAdapter;
                    }

                    targetAdapter.write(jsonWriter, object.target());
                }

                jsonWriter.name("e_f");
                if (object.flags() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                    if (flagsAdapter == null) {
                        flagsAdapter = this.gson.getAdapter(Flags.class);
                        this.flagsAdapter = flagsAdapter;
                    }

                    flagsAdapter.write(jsonWriter, object.flags());
                }

                jsonWriter.name("e_o");
                if (object.options() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                    if (optionsAdapter == null) {
                        // A list of page elements needs a parameterized type token; the plain List
                        // class would not carry the element type to Gson.
                        optionsAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, PageElement.class));
                        this.optionsAdapter = optionsAdapter;
                    }

                    optionsAdapter.write(jsonWriter, object.options());
                }

                jsonWriter.name("t_d");
                if (object.timerDescription() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<TextEntity> timerDescriptionAdapter = this.timerDescriptionAdapter;
                    if (timerDescriptionAdapter == null) {
                        timerDescriptionAdapter = this.gson.getAdapter(TextEntity.class);
                        this.timerDescriptionAdapter = timerDescriptionAdapter;
                    }

                    timerDescriptionAdapter.write(jsonWriter, object.timerDescription());
                }

                // The second count is a primitive int, so it has no null branch and is always
                // written, boxed through the Integer adapter.
                jsonWriter.name("s");
                TypeAdapter<Integer> secondAdapter = this.secondAdapter;
                if (secondAdapter == null) {
                    secondAdapter = this.gson.getAdapter(Integer.class);
                    this.secondAdapter = secondAdapter;
                }

                secondAdapter.write(jsonWriter, object.second());
                // The resend button key is the last one written; read() accepts the keys in any
                // order, so this order matters only for the output's layout.
                jsonWriter.name("rs_b");
                if (object.resendButton() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<ButtonLogoTitle> resendButtonAdapter = this.resendButtonAdapter;
                    if (resendButtonAdapter == null) {
                        resendButtonAdapter = this.gson.getAdapter(ButtonLogoTitle.class);
                        this.resendButtonAdapter = resendButtonAdapter;
                    }

                    resendButtonAdapter.write(jsonWriter, object.resendButton());
                }

                jsonWriter.endObject();
            }
        }

        @Override
        public TimerState read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                Atom atom = this.defaultAtom;
                String id = this.defaultId;
                PageElement target = this.defaultTarget;
                Flags flags = this.defaultFlags;
                List<PageElement> options = this.defaultOptions;
                TextEntity timerDescription = this.defaultTimerDescription;
                int second = this.defaultSecond;
                ButtonLogoTitle resendButton = this.defaultResendButton;

                // Example: {"s":30,"timer_description":null,"extra":[1]} sets second to 30, leaves
                // the description at its default because its value is null, and skips the unknown
                // extra key whole.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // A null value is consumed and ignored, so it never overwrites a default, and
                    // the second count is therefore never unboxed from a null Integer.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // Each field matches two keys, the long name and the short key used by
                    // write(); if both appear, the later one in the document wins.
                    switch (nextName) {
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                atomAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomAdapter;
                            }

                            atom = atomAdapter.read(jsonReader);
                            break;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> idAdapter = this.idAdapter;
                            if (idAdapter == null) {
                                idAdapter = this.gson.getAdapter(String.class);
                                this.idAdapter = idAdapter;
                            }

                            id = idAdapter.read(jsonReader);
                            break;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }

                            target = targetAdapter.read(jsonReader);
                            break;
                        }
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                            if (flagsAdapter == null) {
                                flagsAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsAdapter;
                            }

                            flags = flagsAdapter.read(jsonReader);
                            break;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                optionsAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = optionsAdapter;
                            }

                            options = optionsAdapter.read(jsonReader);
                            break;
                        }
                        case "timer_description":
                        case "t_d": {
                            TypeAdapter<TextEntity> timerDescriptionAdapter = this.timerDescriptionAdapter;
                            if (timerDescriptionAdapter == null) {
                                timerDescriptionAdapter = this.gson.getAdapter(TextEntity.class);
                                this.timerDescriptionAdapter = timerDescriptionAdapter;
                            }

                            timerDescription = timerDescriptionAdapter.read(jsonReader);
                            break;
                        }
                        case "second":
                        case "s": {
                            TypeAdapter<Integer> secondAdapter = this.secondAdapter;
                            if (secondAdapter == null) {
                                secondAdapter = this.gson.getAdapter(Integer.class);
                                this.secondAdapter = secondAdapter;
                            }

                            // The boxed result is unboxed into the int local; a value the Integer
                            // adapter cannot read as an integer makes it throw.
                            second = secondAdapter.read(jsonReader);
                            break;
                        }
                        case "resend_button":
                        case "rs_b": {
                            TypeAdapter<ButtonLogoTitle> resendButtonAdapter = this.resendButtonAdapter;
                            if (resendButtonAdapter == null) {
                                resendButtonAdapter = this.gson.getAdapter(ButtonLogoTitle.class);
                                this.resendButtonAdapter = resendButtonAdapter;
                            }

                            resendButton = resendButtonAdapter.read(jsonReader);
                            break;
                        }
                        default:
                            // Unknown keys are skipped together with their whole value, including
                            // nested objects and arrays, so extra fields do not break reading.
                            jsonReader.skipValue();
                    }
                }

                // endObject must follow the loop to consume the closing brace, leaving the reader
                // positioned after this object.
                jsonReader.endObject();
                // Every non-null result is a ParcelableTimerElement, whatever TimerState subtype
                // was originally written.
                return new ParcelableTimerElement(atom, id, target, flags, options, timerDescription, second, resendButton);
            }
        }

        /**
         * Each setter changes the default for one field on this shared adapter and returns the
         * adapter so calls can be chained; the change affects only later reads, never writes.
         */
        public TimerStateGsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public TimerStateGsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public TimerStateGsonAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public TimerStateGsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public TimerStateGsonAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public TimerStateGsonAdapter setDefaultTimerDescription(TextEntity timerDescription) {
            this.defaultTimerDescription = timerDescription;
            return this;
        }

        /**
         * Sets what second holds when its key is missing or null, replacing the 0 it starts with.
         */
        public TimerStateGsonAdapter setDefaultSecond(int second) {
            this.defaultSecond = second;
            return this;
        }

        public TimerStateGsonAdapter setDefaultResendButton(ButtonLogoTitle resendButton) {
            this.defaultResendButton = resendButton;
            return this;
        }
    }

}
