/*
 * A Gson TypeAdapter for CalendarItem that writes and reads every field by hand. write always
 * emits the same keys, using short names, with absent values written as explicit nulls. read
 * accepts both the short and the long names and skips null values and unknown keys. It starts each
 * field from a configurable default and always builds a CalendarParcelable. Adapters for nested
 * types are looked up from the Gson instance on first use and cached in volatile fields that both
 * directions share.
 */
package com.lanravia.medal.misc.calendar.calendar;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

abstract class CalendarItemValue extends CalendarValue {

    /**
     * Passes every field straight to CalendarValue.
     */
    CalendarItemValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, long date, PageElement selectedTarget, Long selectCurrent) {
        super(ads, atom, id, target, flags, options, date, selectedTarget, selectCurrent);
    }

    public static final class CalendarItemTypeAdapter extends TypeAdapter<CalendarItem> {

        private final Gson gson;

        /**
         * Shared by target and selectedTarget, since both are PageElement values.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;

        private volatile TypeAdapter<String> idAdapter;

        private volatile TypeAdapter<AdLoader> adsAdapter;

        private volatile TypeAdapter<Atom> atomAdapter;

        private volatile TypeAdapter<List<PageElement>> optionsAdapter;

        /**
         * Both this and dateAdapter hold Long adapters but are cached separately.
         */
        private volatile TypeAdapter<Long> selectCurrentAdapter;

        private volatile TypeAdapter<Long> dateAdapter;

        private volatile TypeAdapter<Flags> flagsAdapter;

        /**
         * The defaults seed each read and survive when a key is missing or null. The fluent
         * setters change them on this adapter instance, so every later read sees the change.
         */
        private AdLoader defaultAds = null;

        private Atom defaultAtom = null;

        private String defaultId = null;

        private PageElement defaultTarget = null;

        private Flags defaultFlags = null;

        private List<PageElement> defaultOptions = null;

        /**
         * With no setter call, a missing date reads as 0.
         */
        private long defaultDate = 0;

        private PageElement defaultSelectedTarget = null;

        private Long defaultSelectCurrent = null;

        public CalendarItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final CalendarItem object) throws IOException {
            // A null item becomes a JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // "ads" has no short form; the other base fields are written under "e_"-prefixed
            // names.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local. If the field is empty, the adapter
                // is looked up and stored; threads that race just look it up again from Gson.
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adsAdapter = adapter = gson.getAdapter(AdLoader.class);
                }
                adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    atomAdapter = adapter = gson.getAdapter(Atom.class);
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = idAdapter;
                if (adapter == null) {
                    idAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    targetAdapter = adapter = gson.getAdapter(PageElement.class);
                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    flagsAdapter = adapter = gson.getAdapter(Flags.class);
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // getParameterized yields a wildcard adapter, hence the unchecked cast to the
                    // List<PageElement> type.
                    optionsAdapter = adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                adapter.write(jsonWriter, object.options());
            }
            // date is a primitive, so it is always written as a number, never null.
            jsonWriter.name("d");
            TypeAdapter<Long> adapter = dateAdapter;
            if (adapter == null) {
                dateAdapter = adapter = gson.getAdapter(Long.class);
            }
            adapter.write(jsonWriter, object.date());
            jsonWriter.name("st");
            if (object.selectedTarget() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the target cache, so whichever field is written first fills it for both.
                TypeAdapter<PageElement> selectedTargetAdapter = targetAdapter;
                if (selectedTargetAdapter == null) {
                    targetAdapter = selectedTargetAdapter = gson.getAdapter(PageElement.class);
                }
                selectedTargetAdapter.write(jsonWriter, object.selectedTarget());
            }
            jsonWriter.name("c");
            if (object.selectCurrent() == null) {
                jsonWriter.nullValue();
            } else {
                // The local declared for date is reused here because it already has the Long
                // adapter type.
                adapter = selectCurrentAdapter;
                if (adapter == null) {
                    selectCurrentAdapter = adapter = gson.getAdapter(Long.class);
                }
                adapter.write(jsonWriter, object.selectCurrent());
            }
            jsonWriter.endObject();
        }

        @Override
        public CalendarItem read(final JsonReader jsonReader) throws IOException {
            // A JSON null reads back as a null item.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts from its default, so a document like {"d":5} gives date 5 and
            // default values everywhere else.
            AdLoader tmpAds = defaultAds;
            Atom tmpAtom = defaultAtom;
            String tmpId = defaultId;
            PageElement tmpTarget = defaultTarget;
            Flags tmpFlags = defaultFlags;
            List<PageElement> tmpOptions = defaultOptions;
            long tmpDate = defaultDate;
            PageElement tmpSelectedTarget = defaultSelectedTarget;
            Long tmpSelectCurrent = defaultSelectCurrent;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and ignored, so an explicit null cannot replace a
                // non-null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    // Accepts only "ads"; every other field also takes a long name.
                    case "ads":
                        TypeAdapter<AdLoader> adapter = adsAdapter;

                        if (adapter == null) {
                            adsAdapter = adapter = gson.getAdapter(AdLoader.class);
                        }
                        tmpAds = adapter.read(jsonReader);
                        // Each handled key jumps to the next name; only unknown keys reach the
                        // default branch.
                        continue;
                    case "atom":
                    case "e_a":
                        TypeAdapter<Atom> adapter1 = atomAdapter;
                        if (adapter1 == null) {
                            atomAdapter = adapter1 = gson.getAdapter(Atom.class);
                        }
                        tmpAtom = adapter1.read(jsonReader);
                        continue;
                    case "id":
                    case "e_i":
                        TypeAdapter<String> adapter2 = idAdapter;
                        if (adapter2 == null) {
                            idAdapter = adapter2 = gson.getAdapter(String.class);
                        }
                        tmpId = adapter2.read(jsonReader);
                        continue;
                    case "target":
                    case "e_t":
                        TypeAdapter<PageElement> adapter3 = targetAdapter;
                        if (adapter3 == null) {
                            targetAdapter = adapter3 = gson.getAdapter(PageElement.class);
                        }
                        tmpTarget = adapter3.read(jsonReader);
                        continue;
                    case "flags":
                    case "e_f":
                        TypeAdapter<Flags> adapter4 = flagsAdapter;
                        if (adapter4 == null) {
                            flagsAdapter = adapter4 = gson.getAdapter(Flags.class);
                        }
                        tmpFlags = adapter4.read(jsonReader);
                        continue;
                    case "options":
                    case "e_o":
                        TypeAdapter<List<PageElement>> adapter5 = optionsAdapter;
                        if (adapter5 == null) {
                            optionsAdapter = adapter5 = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        tmpOptions = adapter5.read(jsonReader);
                        continue;
                    case "date":
                    case "d":
                        TypeAdapter<Long> adapter6 = dateAdapter;
                        if (adapter6 == null) {
                            dateAdapter = adapter6 = gson.getAdapter(Long.class);
                        }
                        // Nulls were filtered out above, so unboxing the Long here never meets
                        // null.
                        tmpDate = adapter6.read(jsonReader);
                        continue;
                    case "selected_target":
                    case "st":
                        TypeAdapter<PageElement> adapter7 = targetAdapter;
                        if (adapter7 == null) {
                            targetAdapter = adapter7 = gson.getAdapter(PageElement.class);
                        }
                        tmpSelectedTarget = adapter7.read(jsonReader);
                        continue;
                    case "select_current":
                    case "c":
                        TypeAdapter<Long> adapter8 = selectCurrentAdapter;
                        if (adapter8 == null) {
                            selectCurrentAdapter = adapter8 = gson.getAdapter(Long.class);
                        }
                        tmpSelectCurrent = adapter8.read(jsonReader);
                        continue;
                    default:
                        // Unknown keys are skipped, so extra fields do not break parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The result is always a CalendarParcelable, whatever concrete type was written.
            return new CalendarParcelable(tmpAds, tmpAtom, tmpId, tmpTarget, tmpFlags, tmpOptions, tmpDate, tmpSelectedTarget, tmpSelectCurrent);
        }

        /**
         * Each setter returns this so defaults can be chained onto a new adapter.
         */
        public CalendarItemTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public CalendarItemTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public CalendarItemTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public CalendarItemTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public CalendarItemTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public CalendarItemTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public CalendarItemTypeAdapter setDefaultDate(long defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public CalendarItemTypeAdapter setDefaultSelectedTarget(PageElement defaultSelectedTarget) {
            this.defaultSelectedTarget = defaultSelectedTarget;
            return this;
        }

        public CalendarItemTypeAdapter setDefaultSelectCurrent(Long defaultSelectCurrent) {
            this.defaultSelectCurrent = defaultSelectCurrent;
            return this;
        }

    }

}
