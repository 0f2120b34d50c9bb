/*
 * Reads and writes dialog configurations as JSON through a Gson TypeAdapter. At construction the
 * adapter takes one delegate adapter per field from the Gson instance. It writes the first five
 * fields under short keys and the rest under their plain names, and when reading it accepts both
 * the short and the long key for those five. Fields that are absent or given as JSON null fall
 * back to per-adapter defaults set through chainable setters, and the result is built as a
 * DialogParams.
 */
package dialog;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

abstract class DialogElementImpl extends AbstractDialogElement {

    /**
     * Only forwards its arguments; the null checks on required fields run in the
     * AbstractDialogElement constructor.
     */
    DialogElementImpl(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, int layoutResourceId, String title, String message, int requestCode, PageElement header, boolean cancelable, boolean cancelOnTouchOutSide, Button startButton, Button endButton, ColorValue backgroundColor) {
        super(atom, id, target, flags, options, layoutResourceId, title, message, requestCode, header, cancelable, cancelOnTouchOutSide, startButton, endButton, backgroundColor);
    }

    /**
     * The defaults are mutable state of the adapter instance, so calling a setter changes the
     * result of every later read that omits that field.
     */
    public final static class DialogElementTypeAdapter extends TypeAdapter<DialogConfig> {
        /**
         * Reference defaults start as null. With no default set, a document lacking atom passes
         * null for it to DialogParams.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        /**
         * Primitive defaults start at 0 and false, so a document without layoutResourceId or
         * requestCode yields 0 unless a default was set.
         */
        private int defaultLayoutResourceId = 0;
        private String defaultTitle = null;
        private String defaultMessage = null;
        private int defaultRequestCode = 0;
        private PageElement defaultHeader = null;
        private boolean defaultCancelable = false;
        private boolean defaultCancelOnTouchOutSide = false;
        private Button defaultStartButton = null;
        private Button defaultEndButton = null;
        private ColorValue defaultBackgroundColor = null;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<Integer> layoutResourceIdAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Integer> requestCodeAdapter;
        private final TypeAdapter<PageElement> headerAdapter;
        private final TypeAdapter<Boolean> cancelableAdapter;
        private final TypeAdapter<Boolean> cancelOnTouchOutSideAdapter;
        private final TypeAdapter<Button> startButtonAdapter;
        private final TypeAdapter<Button> endButtonAdapter;
        private final TypeAdapter<ColorValue> backgroundColorAdapter;
        
        /**
         * Looks up each delegate once and keeps it in a field, so read and write do not ask Gson
         * for adapters on each call; id, title and message each hold a String adapter.
         */
        public DialogElementTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // The cast is unchecked because TypeToken.getParameterized returns a wildcard token;
            // the token describes List of PageElement, so the delegate handles a list of page
            // elements.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
            this.layoutResourceIdAdapter = gson.getAdapter(Integer.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.requestCodeAdapter = gson.getAdapter(Integer.class);
            this.headerAdapter = gson.getAdapter(PageElement.class);
            this.cancelableAdapter = gson.getAdapter(Boolean.class);
            this.cancelOnTouchOutSideAdapter = gson.getAdapter(Boolean.class);
            this.startButtonAdapter = gson.getAdapter(Button.class);
            this.endButtonAdapter = gson.getAdapter(Button.class);
            this.backgroundColorAdapter = gson.getAdapter(ColorValue.class);
        }
        
        /**
         * Each setter returns this, so defaults can be chained right after the constructor.
         */
        public DialogElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultLayoutResourceId(int defaultLayoutResourceId) {
            this.defaultLayoutResourceId = defaultLayoutResourceId;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultRequestCode(int defaultRequestCode) {
            this.defaultRequestCode = defaultRequestCode;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultHeader(PageElement defaultHeader) {
            this.defaultHeader = defaultHeader;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultCancelable(boolean defaultCancelable) {
            this.defaultCancelable = defaultCancelable;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultCancelOnTouchOutSide(boolean defaultCancelOnTouchOutSide) {
            this.defaultCancelOnTouchOutSide = defaultCancelOnTouchOutSide;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultStartButton(Button defaultStartButton) {
            this.defaultStartButton = defaultStartButton;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultEndButton(Button defaultEndButton) {
            this.defaultEndButton = defaultEndButton;
            return this;
        }
        
        public DialogElementTypeAdapter setDefaultBackgroundColor(ColorValue defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }
        
        /**
         * A null configuration is written as JSON null. Otherwise the fifteen names are written in
         * a fixed order, each followed by its delegate's output for the accessor value, which may
         * be null.
         */
        @Override
        public void write(JsonWriter jsonWriter, DialogConfig object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The keys e_a through e_o match the serialized names on the AbstractDialogElement
            // accessors; read also accepts their long forms.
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
            jsonWriter.name("layoutResourceId");
            // The primitive value is boxed here to feed the Integer delegate; the Boolean fields
            // below are boxed the same way.
            layoutResourceIdAdapter.write(jsonWriter, object.layoutResourceId());
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.name("requestCode");
            requestCodeAdapter.write(jsonWriter, object.requestCode());
            jsonWriter.name("header");
            headerAdapter.write(jsonWriter, object.header());
            jsonWriter.name("cancelable");
            cancelableAdapter.write(jsonWriter, object.cancelable());
            jsonWriter.name("cancelOnTouchOutSide");
            cancelOnTouchOutSideAdapter.write(jsonWriter, object.cancelOnTouchOutSide());
            jsonWriter.name("startButton");
            startButtonAdapter.write(jsonWriter, object.startButton());
            jsonWriter.name("endButton");
            endButtonAdapter.write(jsonWriter, object.endButton());
            jsonWriter.name("backgroundColor");
            backgroundColorAdapter.write(jsonWriter, object.backgroundColor());
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null. Otherwise every local starts at its default and is
         * overwritten for each recognized key, so a repeated key keeps its last value; given
         * {"e_a":x,"atom":y}, atom ends up as y.
         */
        @Override
        public DialogConfig read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Atom atom  = defaultAtom;
            String id  = defaultId;
            PageElement target  = defaultTarget;
            Flags flags  = defaultFlags;
            List<PageElement> options  = defaultOptions;
            int layoutResourceId  = defaultLayoutResourceId;
            String title  = defaultTitle;
            String message  = defaultMessage;
            int requestCode  = defaultRequestCode;
            PageElement header  = defaultHeader;
            boolean cancelable  = defaultCancelable;
            boolean cancelOnTouchOutSide  = defaultCancelOnTouchOutSide;
            Button startButton  = defaultStartButton;
            Button endButton  = defaultEndButton;
            ColorValue backgroundColor  = defaultBackgroundColor;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null member is consumed and skipped, which leaves the local at its default
                // instead of storing null; {"title":null} therefore keeps defaultTitle.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Every case ends with continue, which resumes the while loop, so the cases need
                // no break.
                switch (_name) {
                    case "e_a":
                    case "atom":{
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_i":
                    case "id":{
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_t":
                    case "target":{
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_f":
                    case "flags":{
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options":{
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "layoutResourceId":{
                        // The null-token check above keeps a JSON null from reaching this unboxing
                        // into int.
                        layoutResourceId = layoutResourceIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "title":{
                        title = titleAdapter.read(jsonReader);
                        continue;
                    }
                    case "message":{
                        message = messageAdapter.read(jsonReader);
                        continue;
                    }
                    case "requestCode":{
                        requestCode = requestCodeAdapter.read(jsonReader);
                        continue;
                    }
                    case "header":{
                        header = headerAdapter.read(jsonReader);
                        continue;
                    }
                    case "cancelable":{
                        cancelable = cancelableAdapter.read(jsonReader);
                        continue;
                    }
                    case "cancelOnTouchOutSide":{
                        cancelOnTouchOutSide = cancelOnTouchOutSideAdapter.read(jsonReader);
                        continue;
                    }
                    case "startButton":{
                        startButton = startButtonAdapter.read(jsonReader);
                        continue;
                    }
                    case "endButton":{
                        endButton = endButtonAdapter.read(jsonReader);
                        continue;
                    }
                    case "backgroundColor":{
                        backgroundColor = backgroundColorAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key has its whole value skipped, including nested objects or
                    // arrays, so extra members are ignored.
                    default:{
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject succeeds only after the loop has consumed every member of the object.
            jsonReader.endObject();
            // Unlike the builder's newInstance, no required-field check happens here; the values
            // go to DialogParams exactly as read or defaulted.
            return new DialogParams(atom, id, target, flags, options, layoutResourceId, title, message, requestCode, header, cancelable, cancelOnTouchOutSide, startButton, endButton, backgroundColor);
        }
    }
}
