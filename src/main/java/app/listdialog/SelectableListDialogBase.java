/*
 * Passes the ten model fields straight to its superclass and adds a Gson TypeAdapter that converts
 * the model to and from JSON. write always emits short keys in a fixed order. read accepts either
 * the short key or a long key for each field, starts every field from a per-adapter default, and
 * builds a ParcelableSelectableListDialog from what it finds. The defaults are mutable fields on
 * the adapter, set through chainable setters. Every later read on that adapter instance shares
 * them, so they need to be set before reading.
 */
package app.listdialog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class SelectableListDialogBase extends AutoSelectableListDialog {

    SelectableListDialogBase(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, TextEntity positiveText, TextEntity negativeText, ColorValue backColor, ListSettings list) {
        super(atom, id, events, target, flags, options, positiveText, negativeText, backColor, list);
    }

    /**
     * Accepts any ChoiceModel on write but always produces a ParcelableSelectableListDialog on
     * read, so a round trip yields that class whatever the input type was.
     */
    public static final class SelectableListDialogTypeAdapter extends TypeAdapter<ChoiceModel> {
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<TextEntity> positiveTextAdapter;
        private final TypeAdapter<TextEntity> negativeTextAdapter;
        private final TypeAdapter<ColorValue> backColorAdapter;
        private final TypeAdapter<ListSettings> listAdapter;

        /**
         * Fallback values for fields that are absent from the JSON or given as JSON null; each
         * stays null unless its setter below replaces it.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultPositiveText = null;
        private TextEntity defaultNegativeText = null;
        private ColorValue defaultBackColor = null;
        private ListSettings defaultList = null;

        /**
         * Looks up each field adapter once from the Gson instance and reuses it for every read and
         * write.
         */
        public SelectableListDialogTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            // TypeToken.getParameterized returns a wildcard token, so the adapter for List<Event>
            // must be cast; the options list needs the same cast.
            this.eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.positiveTextAdapter = gson.getAdapter(TextEntity.class);
            this.negativeTextAdapter = gson.getAdapter(TextEntity.class);
            this.backColorAdapter = gson.getAdapter(ColorValue.class);
            this.listAdapter = gson.getAdapter(ListSettings.class);
        }

        /**
         * Each setter returns this so that defaults can be chained, for example
         * setDefaultId("a").setDefaultFlags(f).
         */
        public SelectableListDialogTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultEvents(List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultPositiveText(TextEntity defaultPositiveText) {
            this.defaultPositiveText = defaultPositiveText;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultNegativeText(TextEntity defaultNegativeText) {
            this.defaultNegativeText = defaultNegativeText;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultBackColor(ColorValue defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        public SelectableListDialogTypeAdapter setDefaultList(ListSettings defaultList) {
            this.defaultList = defaultList;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ChoiceModel object) throws IOException {
            // A null model becomes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes only the short keys; read maps each of them back to the same field, so the
            // output of write can be read again.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            atomAdapter.write(jsonWriter, object.atom());
            jsonWriter.name("e_i");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("e_e");
            eventsAdapter.write(jsonWriter, object.events());
            jsonWriter.name("e_t");
            targetAdapter.write(jsonWriter, object.target());
            jsonWriter.name("e_f");
            flagsAdapter.write(jsonWriter, object.flags());
            jsonWriter.name("e_o");
            optionsAdapter.write(jsonWriter, object.options());
            jsonWriter.name("pt");
            positiveTextAdapter.write(jsonWriter, object.positiveText());
            jsonWriter.name("nt");
            negativeTextAdapter.write(jsonWriter, object.negativeText());
            jsonWriter.name("bc");
            backColorAdapter.write(jsonWriter, object.backColor());
            jsonWriter.name("l");
            listAdapter.write(jsonWriter, object.list());
            jsonWriter.endObject();
        }

        @Override
        public ChoiceModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default, so a key missing from the JSON keeps the
            // configured value. With no defaults set, {"e_i":"x"} yields id "x" and null for the
            // other nine fields.
            Atom atom = defaultAtom;
            String id = defaultId;
            List<Event> events = defaultEvents;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            TextEntity positiveText = defaultPositiveText;
            TextEntity negativeText = defaultNegativeText;
            ColorValue backColor = defaultBackColor;
            ListSettings list = defaultList;
            // Keys may arrive in any order. If a field appears twice, under the same key or under
            // both its long and short key, the later value wins, so {"id":"a","e_i":"b"} gives id
            // "b".
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // a JSON null leaves the default value in place
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // both the long and the short key are accepted
                switch (_name) {
                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(jsonReader);
                        // continue jumps to the next key of the while loop, not just out of the
                        // switch.
                        continue;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(jsonReader);
                        continue;
                    case "events":
                    case "e_e":
                        events = eventsAdapter.read(jsonReader);
                        continue;
                    case "target":
                    case "e_t":
                        target = targetAdapter.read(jsonReader);
                        continue;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    case "positive_text":
                    case "pt":
                        positiveText = positiveTextAdapter.read(jsonReader);
                        continue;
                    case "negative_text":
                    case "nt":
                        negativeText = negativeTextAdapter.read(jsonReader);
                        continue;
                    case "back_color":
                    case "bc":
                        backColor = backColorAdapter.read(jsonReader);
                        continue;
                    case "list":
                    case "l":
                        list = listAdapter.read(jsonReader);
                        continue;
                    // Skips an unknown key together with its whole value, nested objects included,
                    // so extra data in the JSON does not break reading.
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            // endObject needs every value of the object consumed, and the loop does that by
            // reading or skipping each one.
            jsonReader.endObject();
            // The result is always the Parcelable subclass, so a model read from JSON can then be
            // passed through a Parcel.
            return new ParcelableSelectableListDialog(atom, id, events, target, flags, options, positiveText, negativeText, backColor, list);
        }
    }
}
