/*
 * Converts DatePicker2 values to and from JSON with a nested Gson TypeAdapter, alongside an
 * abstract DateViewer subclass whose constructor only forwards its seven arguments. The adapter
 * looks up one delegate per field from the Gson instance when it is built. write emits short keys,
 * and read accepts the long or short key for each field, falling back to the defaults given
 * through the chained setters for missing or JSON-null fields. Here the date is a TextEntity
 * rather than a number, and read builds a DatePickerModelParcel.
 */
package com.lanravia.universe.inputtext.datepicker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.target.PageElement;
import app.flag.Flags;

import java.io.IOException;
import java.util.List;

/**
 * Adds nothing to DateViewer; the constructor passes all seven arguments through in the order
 * received.
 */
abstract class DatePickerItem extends DateViewer {
    DatePickerItem(Atom atom, String str, PageElement pageElement, Flags flags, List<PageElement> list, TextEntity textEntity, TextEntity textEntity2) {
        super(atom, str, pageElement, flags, list, textEntity, textEntity2);
    }

    /**
     * Defaults live on the adapter instance and apply to every read that follows their setting, so
     * they should be configured before the adapter is used.
     */
    public static final class DatePickerItemAdapter extends TypeAdapter<DatePicker2> {
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultTitle = null;
        /**
         * Unlike the dialog adapter's long date, the default date here is a TextEntity and starts
         * as null.
         */
        private TextEntity defaultDate = null;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<TextEntity> titleAdapter;
        private final TypeAdapter<TextEntity> dateAdapter;

        public DatePickerItemAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // The cast turns the wildcard adapter returned for the parameterized token into one
            // typed for List<PageElement>.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.titleAdapter = gson.getAdapter(TextEntity.class);
            this.dateAdapter = gson.getAdapter(TextEntity.class);
        }

        public DatePickerItemAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public DatePickerItemAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        public DatePickerItemAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }

        public DatePickerItemAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public DatePickerItemAdapter setDefaultOptions(List<PageElement> list) {
            this.defaultOptions = list;
            return this;
        }

        public DatePickerItemAdapter setDefaultTitle(TextEntity textEntity) {
            this.defaultTitle = textEntity;
            return this;
        }

        /**
         * Stored by reference and returned for chaining, so every object read without a date
         * shares this TextEntity.
         */
        public DatePickerItemAdapter setDefaultDate(TextEntity textEntity) {
            this.defaultDate = textEntity;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DatePicker2 datePicker2) throws IOException {
            // A null value is written as JSON null, which read turns back into null.
            if (datePicker2 == null) {
                jsonWriter.nullValue();
                return;
            }
            // Fields are written in a fixed order under their short keys only, so output never
            // contains atom, title or date as key names.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            this.atomAdapter.write(jsonWriter, datePicker2.atom());
            jsonWriter.name("e_i");
            this.idAdapter.write(jsonWriter, datePicker2.id());
            jsonWriter.name("e_t");
            this.targetAdapter.write(jsonWriter, datePicker2.target());
            jsonWriter.name("e_f");
            this.flagsAdapter.write(jsonWriter, datePicker2.flags());
            jsonWriter.name("e_o");
            this.optionsAdapter.write(jsonWriter, datePicker2.options());
            jsonWriter.name("tt");
            this.titleAdapter.write(jsonWriter, datePicker2.title());
            jsonWriter.name("d");
            this.dateAdapter.write(jsonWriter, datePicker2.date());
            jsonWriter.endObject();
        }

        @Override
        public DatePicker2 read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With setDefaultTitle(t) and input {"d": x}, the result carries title t and the
            // parsed date x, while atom, id, target, flags and options stay null.
            Atom atom = this.defaultAtom;
            String str = this.defaultId;
            PageElement pageElement = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> list = this.defaultOptions;
            TextEntity textEntity = this.defaultTitle;
            TextEntity textEntity2 = this.defaultDate;
            // A repeated field, in either spelling, is overwritten by its later occurrence.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // JSON null values are consumed and leave the default in place rather than
                // replacing it with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each field is accepted under its long and its short key.
                    switch (nextName) {
                        case "atom":
                        case "e_a":
                            atom = this.atomAdapter.read(jsonReader);
                            break;
                        case "id":
                        case "e_i":
                            str = this.idAdapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            pageElement = this.targetAdapter.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            flags = this.flagsAdapter.read(jsonReader);
                            break;
                        case "options":
                        case "e_o":
                            list = this.optionsAdapter.read(jsonReader);
                            break;
                        case "title":
                        case "tt":
                            textEntity = this.titleAdapter.read(jsonReader);
                            break;
                        case "date":
                        case "d":
                            textEntity2 = this.dateAdapter.read(jsonReader);
                            break;
                        // Unknown keys are skipped with their whole value, so extra data does not
                        // stop parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the DatePickerModelParcel constructor order, with the title before
            // the date.
            return new DatePickerModelParcel(atom, str, pageElement, flags, list, textEntity, textEntity2);
        }
    }
}
