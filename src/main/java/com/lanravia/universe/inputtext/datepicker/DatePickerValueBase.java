/*
 * Connects the date-picker model to JSON through a Gson TypeAdapter, while the base class passes
 * its fourteen values unchanged to its superclass. Writing always uses short keys such as "mad" or
 * "pt". Reading accepts either the long or the short key for each field. Every field starts from a
 * per-adapter default, which the setter methods can change before read is called. A JSON null or a
 * missing key keeps that default, and unknown keys are skipped. Reading always returns a
 * DatePickerValue, so a model read from JSON can then be put into a Parcel.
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
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class DatePickerValueBase extends AutoValue_GregorianDatePicker {
    DatePickerValueBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, long maxDate, String theme, long minDate, long date, TextEntity positiveText, TextEntity negativeText, TextEntity title, ColorValue backColor, DateChangeHolder listener) {
        super(atom, id, target, flags, options, maxDate, theme, minDate, date, positiveText, negativeText, title, backColor, listener);
    }

    /**
     * One adapter instance keeps its defaults between calls, so a default set once applies to
     * every later read made with that instance.
     */
    public static final class DatePickerValueAdapter extends TypeAdapter<DatePickerModel> {
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<Long> maxDateAdapter;
        private final TypeAdapter<String> themeAdapter;
        private final TypeAdapter<Long> minDateAdapter;
        private final TypeAdapter<Long> dateAdapter;
        private final TypeAdapter<TextEntity> positiveTextAdapter;
        private final TypeAdapter<TextEntity> negativeTextAdapter;
        private final TypeAdapter<TextEntity> titleAdapter;
        private final TypeAdapter<ColorValue> backColorAdapter;
        private final TypeAdapter<DateChangeHolder> listenerAdapter;
        /**
         * The object defaults are null and the three date defaults are 0L, until a setter changes
         * them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private long defaultMaxDate = 0L;
        private String defaultTheme = null;
        private long defaultMinDate = 0L;
        private long defaultDate = 0L;
        private TextEntity defaultPositiveText = null;
        private TextEntity defaultNegativeText = null;
        private TextEntity defaultTitle = null;
        private ColorValue defaultBackColor = null;
        private DateChangeHolder defaultListener = null;

        /**
         * All field adapters are fetched from Gson up front, so the Gson instance must already be
         * able to supply adapters for Atom, PageElement, Flags, TextEntity, ColorValue and
         * DateChangeHolder. Otherwise construction fails, before any read.
         */
        @SuppressWarnings("unchecked")
        public DatePickerValueAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // The cast is unchecked because TypeToken.getParameterized returns a wildcard token;
            // it asks for the List<PageElement> adapter, so the elements are read by the
            // PageElement adapter.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.maxDateAdapter = gson.getAdapter(Long.class);
            this.themeAdapter = gson.getAdapter(String.class);
            this.minDateAdapter = gson.getAdapter(Long.class);
            this.dateAdapter = gson.getAdapter(Long.class);
            this.positiveTextAdapter = gson.getAdapter(TextEntity.class);
            this.negativeTextAdapter = gson.getAdapter(TextEntity.class);
            this.titleAdapter = gson.getAdapter(TextEntity.class);
            this.backColorAdapter = gson.getAdapter(ColorValue.class);
            this.listenerAdapter = gson.getAdapter(DateChangeHolder.class);
        }

        /**
         * Each setter returns the adapter, so defaults can be chained, for example
         * adapter.setDefaultTheme(t).setDefaultMaxDate(m).
         */
        public DatePickerValueAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public DatePickerValueAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public DatePickerValueAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public DatePickerValueAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public DatePickerValueAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public DatePickerValueAdapter setDefaultMaxDate(long maxDate) {
            this.defaultMaxDate = maxDate;
            return this;
        }

        public DatePickerValueAdapter setDefaultTheme(String theme) {
            this.defaultTheme = theme;
            return this;
        }

        public DatePickerValueAdapter setDefaultMinDate(long minDate) {
            this.defaultMinDate = minDate;
            return this;
        }

        public DatePickerValueAdapter setDefaultDate(long date) {
            this.defaultDate = date;
            return this;
        }

        public DatePickerValueAdapter setDefaultPositiveText(TextEntity positiveText) {
            this.defaultPositiveText = positiveText;
            return this;
        }

        public DatePickerValueAdapter setDefaultNegativeText(TextEntity negativeText) {
            this.defaultNegativeText = negativeText;
            return this;
        }

        public DatePickerValueAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public DatePickerValueAdapter setDefaultBackColor(ColorValue backColor) {
            this.defaultBackColor = backColor;
            return this;
        }

        public DatePickerValueAdapter setDefaultListener(DateChangeHolder listener) {
            this.defaultListener = listener;
            return this;
        }

        @Override
        public void write(JsonWriter out, DatePickerModel object) throws IOException {
            // A null model is written as JSON null, not as an empty object.
            if (object == null) {
                out.nullValue();
                return;
            }
            // Every field is written, including null ones; whether a null field appears in the
            // output depends on the JsonWriter's serializeNulls setting.
            out.beginObject();
            out.name("e_a");
            this.atomAdapter.write(out, object.atom());
            out.name("e_i");
            this.idAdapter.write(out, object.id());
            out.name("e_t");
            this.targetAdapter.write(out, object.target());
            out.name("e_f");
            this.flagsAdapter.write(out, object.flags());
            out.name("e_o");
            this.optionsAdapter.write(out, object.options());
            out.name("mad");
            // The primitive dates are boxed to Long for the Long adapter and unboxed again on
            // read.
            this.maxDateAdapter.write(out, object.maxDate());
            out.name("th");
            this.themeAdapter.write(out, object.theme());
            out.name("mid");
            this.minDateAdapter.write(out, object.minDate());
            out.name("d");
            this.dateAdapter.write(out, object.date());
            out.name("pt");
            this.positiveTextAdapter.write(out, object.positiveText());
            out.name("nt");
            this.negativeTextAdapter.write(out, object.negativeText());
            out.name("tt");
            this.titleAdapter.write(out, object.title());
            out.name("b");
            this.backColorAdapter.write(out, object.backColor());
            // The listener has no short key; "listener" is the only name written and read for it.
            out.name("listener");
            this.listenerAdapter.write(out, object.listener());
            out.endObject();
        }

        @Override
        public DatePickerModel read(JsonReader in) throws IOException {
            // A top-level JSON null gives a null model, not a value filled with defaults.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals start at the adapter defaults, so any key that is absent from the object
            // keeps its default in the result.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            long maxDate = this.defaultMaxDate;
            String theme = this.defaultTheme;
            long minDate = this.defaultMinDate;
            long date = this.defaultDate;
            TextEntity positiveText = this.defaultPositiveText;
            TextEntity negativeText = this.defaultNegativeText;
            TextEntity title = this.defaultTitle;
            ColorValue backColor = this.defaultBackColor;
            DateChangeHolder listener = this.defaultListener;
            while (in.hasNext()) {
                String read = in.nextName();
                // A null value is consumed and the field keeps its current value. This also means
                // the Long adapters never return null for the dates, so the longValue() calls
                // below cannot see a null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // both the long and the short key are accepted
                    switch (read) {
                        case "atom":
                        case "e_a":
                            atom = this.atomAdapter.read(in);
                            break;
                        case "id":
                        case "e_i":
                            id = this.idAdapter.read(in);
                            break;
                        case "target":
                        case "e_t":
                            target = this.targetAdapter.read(in);
                            break;
                        case "flags":
                        case "e_f":
                            flags = this.flagsAdapter.read(in);
                            break;
                        case "options":
                        case "e_o":
                            options = this.optionsAdapter.read(in);
                            break;
                        case "max_date":
                        case "mad":
                            // If both forms appear, the later key wins: {"max_date":100,"mad":200}
                            // gives maxDate 200.
                            maxDate = this.maxDateAdapter.read(in).longValue();
                            break;
                        case "theme":
                        case "th":
                            theme = this.themeAdapter.read(in);
                            break;
                        case "min_date":
                        case "mid":
                            minDate = this.minDateAdapter.read(in).longValue();
                            break;
                        case "date":
                        case "d":
                            date = this.dateAdapter.read(in).longValue();
                            break;
                        case "positive_text":
                        case "pt":
                            positiveText = this.positiveTextAdapter.read(in);
                            break;
                        case "negative_text":
                        case "nt":
                            negativeText = this.negativeTextAdapter.read(in);
                            break;
                        case "title":
                        case "tt":
                            title = this.titleAdapter.read(in);
                            break;
                        case "back_color":
                        case "b":
                            backColor = this.backColorAdapter.read(in);
                            break;
                        case "listener":
                            listener = this.listenerAdapter.read(in);
                            break;
                        // An unrecognised key has its whole value skipped, nested objects
                        // included, so reading continues with the next name.
                        default:
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();
            // The fields are passed in constructor order; the result is the Parcelable subclass,
            // not the bare base type.
            return new DatePickerValue(atom, id, target, flags, options, maxDate, theme, minDate, date, positiveText, negativeText, title, backColor, listener);
        }

    }
}
