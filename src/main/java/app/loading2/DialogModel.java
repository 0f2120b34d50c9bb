/*
 * Converts LoadingDialog values to and from JSON with Gson, through the nested DialogModelAdapter.
 * The adapter looks up one delegate Gson adapter per property when it is built. It writes every
 * property under a short key and reads each property under either its short or its long key. A
 * property that is absent from the input, or present as JSON null, keeps the default set through
 * the chained setDefault methods, so defaults must be set before read to have any effect. Reading
 * always produces a ParcelableLoadingDialog, while the abstract DialogModel only hands its
 * constructor arguments on to AutoLoadingDialog.
 */
package app.loading2;

import app.color2.ColorValue;
import app.flag.Flags;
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
 * Adds no state of its own: all thirteen dialog properties pass unchanged to AutoLoadingDialog.
 */
abstract class DialogModel extends AutoLoadingDialog {

    DialogModel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, int state, TextEntity title, TextEntity message, TextEntity positiveText, TextEntity negativeText, ColorValue backColor, Boolean closeOnPositive, Boolean canceledOnTouchOutside) {
        super(atom, id, target, flags, options, state, title, message, positiveText, negativeText, backColor, closeOnPositive, canceledOnTouchOutside);
    }


    /**
     * Typed as TypeAdapter<LoadingDialog>, so write accepts any LoadingDialog through its accessor
     * methods, not only DialogModel subclasses. Each property pairs a final delegate adapter with
     * a mutable default, and every later read on this instance starts from those defaults.
     */
    public static final class DialogModelAdapter extends TypeAdapter<LoadingDialog> {
        private final TypeAdapter<Atom> atomAdapter;
        /**
         * Object defaults start as null, so a property missing from the input reads back as null
         * unless a default has been set.
         */
        private Atom defaultAtom = null;
        private final TypeAdapter<String> idAdapter;
        private String defaultId = null;
        private final TypeAdapter<PageElement> targetAdapter;
        private PageElement defaultTarget = null;
        private final TypeAdapter<Flags> flagsAdapter;
        private Flags defaultFlags = null;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private List<PageElement> defaultOptions = null;
        private final TypeAdapter<Integer> stateAdapter;
        /**
         * A primitive default of 0, so input with neither "s" nor "state" yields state 0.
         */
        private int defaultState = 0;
        private final TypeAdapter<TextEntity> titleAdapter;
        private TextEntity defaultTitle = null;
        private final TypeAdapter<TextEntity> messageAdapter;
        private TextEntity defaultMessage = null;
        private final TypeAdapter<TextEntity> positiveTextAdapter;
        private TextEntity defaultPositiveText = null;
        private final TypeAdapter<TextEntity> negativeTextAdapter;
        private TextEntity defaultNegativeText = null;
        private final TypeAdapter<ColorValue> backColorAdapter;
        private ColorValue defaultBackColor = null;
        private final TypeAdapter<Boolean> closeOnPositiveAdapter;
        private Boolean defaultCloseOnPositive = null;
        private final TypeAdapter<Boolean> canceledOnTouchOutsideAdapter;
        private Boolean defaultCanceledOnTouchOutside = null;

        /**
         * All delegates are resolved once here from the given Gson, so read and write reuse them
         * with no further lookups; the four TextEntity delegates and the two Boolean delegates
         * come from identical type requests.
         */
        public DialogModelAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // A parameterized token is needed so Gson picks an adapter whose elements are
            // PageElement; getAdapter with a Type-based token returns a wildcard adapter, hence
            // the unchecked cast.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.stateAdapter = gson.getAdapter(Integer.class);
            this.titleAdapter = gson.getAdapter(TextEntity.class);
            this.messageAdapter = gson.getAdapter(TextEntity.class);
            this.positiveTextAdapter = gson.getAdapter(TextEntity.class);
            this.negativeTextAdapter = gson.getAdapter(TextEntity.class);
            this.backColorAdapter = gson.getAdapter(ColorValue.class);
            this.closeOnPositiveAdapter = gson.getAdapter(Boolean.class);
            this.canceledOnTouchOutsideAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter changes only the starting value used by later read calls and returns this,
         * so several defaults can be set in one chained expression.
         */
        public DialogModel.DialogModelAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Takes a primitive, so the state default cannot be null, unlike every other default.
         */
        public DialogModel.DialogModelAdapter setDefaultState(int defaultState) {
            this.defaultState = defaultState;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultMessage(TextEntity defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultPositiveText(TextEntity defaultPositiveText) {
            this.defaultPositiveText = defaultPositiveText;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultNegativeText(TextEntity defaultNegativeText) {
            this.defaultNegativeText = defaultNegativeText;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultBackColor(ColorValue defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultCloseOnPositive(Boolean defaultCloseOnPositive) {
            this.defaultCloseOnPositive = defaultCloseOnPositive;
            return this;
        }

        public DialogModel.DialogModelAdapter setDefaultCanceledOnTouchOutside(Boolean defaultCanceledOnTouchOutside) {
            this.defaultCanceledOnTouchOutside = defaultCanceledOnTouchOutside;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LoadingDialog object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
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
            jsonWriter.name("s");
            stateAdapter.write(jsonWriter, object.state());
            jsonWriter.name("tt");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("m");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.name("pt");
            positiveTextAdapter.write(jsonWriter, object.positiveText());
            jsonWriter.name("nt");
            negativeTextAdapter.write(jsonWriter, object.negativeText());
            jsonWriter.name("b");
            backColorAdapter.write(jsonWriter, object.backColor());
            jsonWriter.name("cb");
            closeOnPositiveAdapter.write(jsonWriter, object.closeOnPositive());
            jsonWriter.name("coo");
            canceledOnTouchOutsideAdapter.write(jsonWriter, object.canceledOnTouchOutside());
            jsonWriter.endObject();
        }

        @Override
        public LoadingDialog read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null instead of a dialog built from defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults so omitted keys keep them: input {"s":2} gives state
            // 2 and every other property from its default.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            int state = defaultState;
            TextEntity title = defaultTitle;
            TextEntity message = defaultMessage;
            TextEntity positiveText = defaultPositiveText;
            TextEntity negativeText = defaultNegativeText;
            ColorValue backColor = defaultBackColor;
            Boolean closeOnPositive = defaultCloseOnPositive;
            Boolean canceledOnTouchOutside = defaultCanceledOnTouchOutside;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and ignored, so {"tt":null} keeps
                // defaultTitle instead of clearing it; this also keeps a null Integer from being
                // unboxed into state.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each property is accepted under its full name and its short name.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = this.atomAdapter.read(jsonReader);
                        // continue moves on to the next key, so the skipValue after the switch
                        // runs only for names that no case matched.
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
                    case "state":
                    case "s": {
                        // The Integer from the delegate is unboxed into int; a null cannot reach
                        // here because of the null check above.
                        state = this.stateAdapter.read(jsonReader);
                        continue;
                    }
                    case "title":
                    case "tt": {
                        title = this.titleAdapter.read(jsonReader);
                        continue;
                    }
                    case "message":
                    case "m": {
                        message = this.messageAdapter.read(jsonReader);
                        continue;
                    }
                    // The long key uses underscores rather than the accessor name positiveText;
                    // the writer emits only "pt".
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
                    case "back_color":
                    case "b": {
                        backColor = this.backColorAdapter.read(jsonReader);
                        continue;
                    }
                    // The long key is "close_positive", not the accessor name closeOnPositive; the
                    // writer emits "cb".
                    case "close_positive":
                    case "cb": {
                        closeOnPositive = this.closeOnPositiveAdapter.read(jsonReader);
                        continue;
                    }
                    // Switch matching is case-sensitive, so only this exact spelling or "coo" sets
                    // the value.
                    case "canceled_onTouch_outside":
                    case "coo": {
                        canceledOnTouchOutside = this.canceledOnTouchOutsideAdapter.read(jsonReader);
                        continue;
                    }
                }
                // An unrecognised key has its whole value skipped, nested objects included, so
                // {"extra":{"x":1}} is ignored and reading continues.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // The result is always a ParcelableLoadingDialog, whatever LoadingDialog subtype was
            // written. With duplicate keys the last one wins, so "title" followed by "tt" keeps
            // the "tt" value.
            return new ParcelableLoadingDialog(atom, id, target, flags, options, state, title, message, positiveText, negativeText, backColor, closeOnPositive, canceledOnTouchOutside);
        }
    }
}
