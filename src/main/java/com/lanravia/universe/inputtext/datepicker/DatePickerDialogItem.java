/*
 * Converts DatePicker4 dialog descriptions to and from JSON objects through the nested Gson
 * TypeAdapter, alongside an abstract DatePicker3 subclass whose constructor only forwards its
 * fifteen arguments. The adapter looks up one delegate adapter per field from the Gson instance
 * when it is built. write emits every field under a short key, while read accepts either a long or
 * a short key for each field. Fields missing from the input or given as JSON null fall back to
 * per-adapter defaults, which the chained setDefault methods set and which should be configured
 * before read is called, since every later read uses them.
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

import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;
import numberpicker.model.NumberPickerValue;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own; the constructor hands every argument to DatePicker3 in
 * the same order it received them.
 */
abstract class DatePickerDialogItem extends DatePicker3 {
    DatePickerDialogItem(Atom atom, String str, PageElement pageElement, Flags flags, List<PageElement> list, NumberPickerValue yearPicker, long j, long j2, long j3, TextEntity textEntity, TextEntity textEntity2, TextEntity textEntity3, ColorValue colorValue, String str2, DateChangeHolder dateChangeHolder) {
        super(atom, str, pageElement, flags, list, yearPicker, j, j2, j3, textEntity, textEntity2, textEntity3, colorValue, str2, dateChangeHolder);
    }

    /**
     * The default fields are mutable and are read again on every call to read, so changing a
     * default while the adapter is in use changes the result of every later read.
     */
    public static final class DatePickerDialogItemAdapter extends TypeAdapter<DatePicker4> {
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private NumberPickerValue defaultYearPicker = null;
        private TextEntity defaultTitle = null;
        /**
         * The three long defaults start at 0, so a date, maximum or minimum absent from the JSON
         * becomes 0 unless a default was set.
         */
        private long defaultDate = 0;
        private long defaultMaxDate = 0;
        private long defaultMinDate = 0;
        private String defaultTheme = null;
        private TextEntity defaultNegativeText = null;
        private TextEntity defaultPositiveText = null;
        private ColorValue defaultBackColor = null;
        private DateChangeHolder defaultListener = null;
        /**
         * Delegates are final and assigned only in the constructor, so write and read reuse the
         * same adapters for every object.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<NumberPickerValue> yearPickerAdapter;
        private final TypeAdapter<TextEntity> titleAdapter;
        /**
         * Date, maximum and minimum each keep their own field, although all three are resolved
         * from Long.class.
         */
        private final TypeAdapter<Long> dateAdapter;
        private final TypeAdapter<Long> maxDateAdapter;
        private final TypeAdapter<Long> minDateAdapter;
        private final TypeAdapter<String> themeAdapter;
        private final TypeAdapter<TextEntity> negativeTextAdapter;
        private final TypeAdapter<TextEntity> positiveTextAdapter;
        private final TypeAdapter<ColorValue> backColorAdapter;
        private final TypeAdapter<DateChangeHolder> listenerAdapter;

        public DatePickerDialogItemAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // TypeToken.getParameterized returns a wildcard token, so the cast is needed to obtain
            // an adapter typed for List<PageElement> instead of an untyped one.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.yearPickerAdapter = gson.getAdapter(NumberPickerValue.class);
            this.titleAdapter = gson.getAdapter(TextEntity.class);
            this.dateAdapter = gson.getAdapter(Long.class);
            this.maxDateAdapter = gson.getAdapter(Long.class);
            this.minDateAdapter = gson.getAdapter(Long.class);
            this.themeAdapter = gson.getAdapter(String.class);
            this.negativeTextAdapter = gson.getAdapter(TextEntity.class);
            this.positiveTextAdapter = gson.getAdapter(TextEntity.class);
            this.backColorAdapter = gson.getAdapter(ColorValue.class);
            this.listenerAdapter = gson.getAdapter(DateChangeHolder.class);
        }

        /**
         * Each setter stores the value and returns this, so calls can be chained, e.g. new
         * DatePickerDialogItemAdapter(gson).setDefaultDate(0L).setDefaultTheme(t); the reference
         * is kept as given, so every object read without that field shares the same instance.
         */
        public DatePickerDialogItemAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultOptions(List<PageElement> list) {
            this.defaultOptions = list;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultYearPicker(NumberPickerValue yearPicker) {
            this.defaultYearPicker = yearPicker;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultTitle(TextEntity textEntity) {
            this.defaultTitle = textEntity;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultDate(long j) {
            this.defaultDate = j;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultMaxDate(long j) {
            this.defaultMaxDate = j;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultMinDate(long j) {
            this.defaultMinDate = j;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultTheme(String str) {
            this.defaultTheme = str;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultNegativeText(TextEntity textEntity) {
            this.defaultNegativeText = textEntity;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultPositiveText(TextEntity textEntity) {
            this.defaultPositiveText = textEntity;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultBackColor(ColorValue colorValue) {
            this.defaultBackColor = colorValue;
            return this;
        }

        public DatePickerDialogItemAdapter setDefaultListener(DateChangeHolder dateChangeHolder) {
            this.defaultListener = dateChangeHolder;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DatePicker4 datePicker4) throws IOException {
            // A null DatePicker4 becomes a JSON null rather than an empty object, which read turns
            // back into null.
            if (datePicker4 == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every field is written in this fixed order and only under its short key; a null
            // field value is passed to its delegate adapter as it is.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            this.atomAdapter.write(jsonWriter, datePicker4.atom());
            jsonWriter.name("e_i");
            this.idAdapter.write(jsonWriter, datePicker4.id());
            jsonWriter.name("e_t");
            this.targetAdapter.write(jsonWriter, datePicker4.target());
            jsonWriter.name("e_f");
            this.flagsAdapter.write(jsonWriter, datePicker4.flags());
            jsonWriter.name("e_o");
            this.optionsAdapter.write(jsonWriter, datePicker4.options());
            jsonWriter.name("yp");
            this.yearPickerAdapter.write(jsonWriter, datePicker4.yearPicker());
            // maxDate, minDate and date are longs boxed into Long for their adapters; the order
            // mad, mid, d does not matter to read, which accepts keys in any order.
            jsonWriter.name("mad");
            this.maxDateAdapter.write(jsonWriter, datePicker4.maxDate());
            jsonWriter.name("mid");
            this.minDateAdapter.write(jsonWriter, datePicker4.minDate());
            jsonWriter.name("d");
            this.dateAdapter.write(jsonWriter, datePicker4.date());
            jsonWriter.name("pt");
            this.positiveTextAdapter.write(jsonWriter, datePicker4.positiveText());
            jsonWriter.name("nt");
            this.negativeTextAdapter.write(jsonWriter, datePicker4.negativeText());
            jsonWriter.name("tt");
            this.titleAdapter.write(jsonWriter, datePicker4.title());
            jsonWriter.name("b");
            this.backColorAdapter.write(jsonWriter, datePicker4.backColor());
            jsonWriter.name("th");
            this.themeAdapter.write(jsonWriter, datePicker4.theme());
            // The listener has no short form, so the same key is used for writing and reading.
            jsonWriter.name("listener");
            this.listenerAdapter.write(jsonWriter, datePicker4.listener());
            jsonWriter.endObject();
        }

        @Override
        public DatePicker4 read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null, leaving the reader positioned
            // after it for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so any key missing from the object keeps its
            // configured value; with no defaults set, {"d": 5} gives date 5, maximum 0, minimum 0
            // and null for every reference field.
            Atom atom = this.defaultAtom;
            String str = this.defaultId;
            PageElement pageElement = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> list = this.defaultOptions;
            NumberPickerValue yearPicker = this.defaultYearPicker;
            TextEntity textEntity = this.defaultTitle;
            long j = this.defaultDate;
            long j2 = this.defaultMaxDate;
            long j3 = this.defaultMinDate;
            String str2 = this.defaultTheme;
            TextEntity textEntity2 = this.defaultNegativeText;
            TextEntity textEntity3 = this.defaultPositiveText;
            ColorValue colorValue = this.defaultBackColor;
            DateChangeHolder dateChangeHolder = this.defaultListener;
            // When a field appears twice under either spelling, the later value wins: {"date": 1,
            // "d": 2} yields date 2.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored instead of assigned, so {"mad":
                // null} leaves the maximum at its default, and longValue is never called on a null
                // read.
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
                        case "year_picker":
                        case "yp":
                            yearPicker = this.yearPickerAdapter.read(jsonReader);
                            break;
                        case "max_date":
                        case "mad":
                            j2 = this.maxDateAdapter.read(jsonReader).longValue();
                            break;
                        case "min_date":
                        case "mid":
                            j3 = this.minDateAdapter.read(jsonReader).longValue();
                            break;
                        case "date":
                        case "d":
                            j = this.dateAdapter.read(jsonReader).longValue();
                            break;
                        case "positive_text":
                        case "pt":
                            textEntity3 = this.positiveTextAdapter.read(jsonReader);
                            break;
                        case "negative_text":
                        case "nt":
                            textEntity2 = this.negativeTextAdapter.read(jsonReader);
                            break;
                        case "title":
                        case "tt":
                            textEntity = this.titleAdapter.read(jsonReader);
                            break;
                        case "back_color":
                        case "b":
                            colorValue = this.backColorAdapter.read(jsonReader);
                            break;
                        case "theme":
                        case "th":
                            str2 = this.themeAdapter.read(jsonReader);
                            break;
                        case "listener":
                            dateChangeHolder = this.listenerAdapter.read(jsonReader);
                            break;
                        // Unknown keys are skipped together with their whole value, so extra
                        // fields, nested objects included, do not stop parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Arguments reach DatePickerData as max date, min date, date, then positive text,
            // negative text, title, an order that differs from the one the locals were declared
            // in; it must stay matched to that constructor or values land in the wrong fields.
            return new DatePickerData(atom, str, pageElement, flags, list, yearPicker, j2, j3, j, textEntity3, textEntity2, textEntity, colorValue, str2, dateChangeHolder);
        }
    }
}
