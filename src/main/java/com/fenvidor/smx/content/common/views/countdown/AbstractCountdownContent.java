/*
 * Serializes countdown view data to and from JSON through a Gson TypeAdapter nested in a
 * package-private abstract countdown class. The outer class only forwards its seventeen
 * constructor arguments to AutoCountDown. The adapter's write walks a CountDownView's seventeen
 * accessors in a fixed order and emits each under a short key, with JSON null for absent values.
 * Its read accepts short or long keys in any order, falls back to configurable defaults for
 * missing or null keys, and builds a CountDownParcel. Per-type delegate adapters are fetched from
 * the supplied Gson on first use and cached in fields shared by both directions, so one cached
 * adapter serves every field of the same type.
 */
package com.fenvidor.smx.content.common.views.countdown;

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
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * It declares no fields or methods beyond the constructor, and it hosts the nested adapter.
 */
abstract class AbstractCountdownContent extends AutoCountDown {
    /**
     * Arguments reach the superclass in the order they arrive. The boxed Long and Boolean
     * parameters may be null, since nothing here unboxes them.
     */
    AbstractCountdownContent(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, TextEntity countTimeStyle, Long currentTime, Long targetTime, TextEntity monthTitle, TextEntity dayTitle, TextEntity hourTitle, TextEntity minuteTitle, TextEntity secondTitle, Boolean hasBottomTimeTitles, Boolean hasDayCounter) {
        super(ads, atom, id, target, flags, options, title, countTimeStyle, currentTime, targetTime, monthTitle, dayTitle, hourTitle, minuteTitle, secondTitle, hasBottomTimeTitles, hasDayCounter);
    }

    /**
     * Converts between CountDownView and a flat JSON object. It is public and static, so it can be
     * created from a Gson instance alone, without an enclosing countdown object. Write and read
     * agree on the short keys, so write's output reads back into a CountDownParcel with the same
     * field values, as far as the delegate adapters round-trip. The one exception is a null field,
     * which comes back as the configured default for that field.
     */
    public static final class CountdownContentAdapter extends TypeAdapter<CountDownView> {
        /**
         * Source of the delegate adapters; every cached adapter field below is filled from it on
         * first need.
         */
        private final Gson gson;
        /**
         * Delegate adapters, one per value type, start null and are filled lazily by whichever of
         * write or read first needs that type. They are volatile so a value stored by one thread
         * is visible to others. If two threads race, each may ask Gson and store its own result,
         * and the later store replaces the earlier one. textAdapter serves all seven TextEntity
         * fields, longAdapter both time fields and booleanAdapter both flags.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;

        /**
         * Fallback values used by read for any field whose key is absent from the JSON or carries
         * an explicit null. All start null, so with no setter calls a missing key yields a null
         * constructor argument. They are plain fields, set through the fluent setters below and
         * copied once at the start of each read, so changing one affects only later reads.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultTitle = null;
        private TextEntity defaultCountTimeStyle = null;
        private Long defaultCurrentTime = null;
        private Long defaultTargetTime = null;
        private TextEntity defaultMonthTitle = null;
        private TextEntity defaultDayTitle = null;
        private TextEntity defaultHourTitle = null;
        private TextEntity defaultMinuteTitle = null;
        private TextEntity defaultSecondTitle = null;
        private Boolean defaultHasBottomTimeTitles = null;
        private Boolean defaultHasDayCounter = null;

        /**
         * Only stores the Gson; no delegate adapter is requested here, so no Gson lookup happens
         * until a value of that type is actually written or read.
         */
        public CountdownContentAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits all seventeen keys, always in the same order, even when a value is null: a null
         * value becomes JSON null rather than an omitted key. For example, a view whose title is
         * null and whose currentTime is 5 produces "t":null and "ctime":5 among its members.
         * Delegates are looked up only for non-null values, so a view with every field null never
         * asks Gson for an adapter.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final CountDownView instance) throws IOException {
            // A null view is written as a bare JSON null, which read maps back to a null result.
            if (instance == null) {
                jsonWriter.nullValue();
                return;
            }
            // Key names here are the short forms. ads is the only key without a separate short
            // form, and read recognises every key written here.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (instance.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local once, so the null check and the write
                // use the same adapter even if another thread stores one meanwhile; every field
                // below repeats this pattern.
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.ads());
            }
            jsonWriter.name("e_a");
            if (instance.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.atom());
            }
            jsonWriter.name("e_i");
            if (instance.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = idAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    idAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.id());
            }
            jsonWriter.name("e_t");
            if (instance.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.target());
            }
            jsonWriter.name("e_f");
            if (instance.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.flags());
            }
            jsonWriter.name("e_o");
            if (instance.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // Gson keys adapters by the full generic type, so a TypeToken for List of
                    // PageElement is built to get an adapter that also handles the element type.
                    // The lookup returns a wildcard-typed adapter, hence the unchecked cast to the
                    // list adapter type.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.options());
            }
            jsonWriter.name("t");
            if (instance.title() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares the textAdapter cache with the title field above. Whichever TextEntity
                // field is first non-null fills it, and the remaining TextEntity fields reuse it.
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.title());
            }
            jsonWriter.name("ct");
            if (instance.countTimeStyle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.countTimeStyle());
            }
            jsonWriter.name("ctime");
            if (instance.currentTime() == null) {
                jsonWriter.nullValue();
            } else {
                // currentTime and targetTime share longAdapter. The Long delegate writes them as
                // JSON numbers with no conversion or range check here, so any value the Long
                // holds, negative included, is written as is.
                TypeAdapter<Long> adapter = longAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Long.class);
                    longAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.currentTime());
            }
            jsonWriter.name("ttime");
            if (instance.targetTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> adapter = longAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Long.class);
                    longAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.targetTime());
            }
            jsonWriter.name("mt");
            if (instance.monthTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.monthTitle());
            }
            jsonWriter.name("dt");
            if (instance.dayTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.dayTitle());
            }
            jsonWriter.name("ht");
            if (instance.hourTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.hourTitle());
            }
            jsonWriter.name("mint");
            if (instance.minuteTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.minuteTitle());
            }
            jsonWriter.name("st");
            if (instance.secondTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = textAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    textAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.secondTitle());
            }
            // Both Boolean flags share booleanAdapter and are written as JSON true or false; a
            // null flag stays JSON null instead of being turned into false.
            jsonWriter.name("hbtt");
            if (instance.hasBottomTimeTitles() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> adapter = booleanAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Boolean.class);
                    booleanAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.hasBottomTimeTitles());
            }
            jsonWriter.name("hdc");
            if (instance.hasDayCounter() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> adapter = booleanAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Boolean.class);
                    booleanAdapter = adapter;
                }
                adapter.write(jsonWriter, instance.hasDayCounter());
            }
            // Closes the object opened at the start; without it the JSON written for this view
            // would be left incomplete.
            jsonWriter.endObject();
        }

        /**
         * Builds a CountDownParcel from one JSON object, whatever concrete CountDownView was
         * originally written. Keys may come in any order and unknown keys are skipped. If a field
         * appears twice, under its long or short form, the value met last wins because each case
         * overwrites its local. For example, {"t":A,"title":B} yields title B.
         */
        @Override
        public CountDownView read(final JsonReader jsonReader) throws IOException {
            // Peeking first lets a JSON null map to a null result. Any other token that is not an
            // object start makes beginObject throw an IllegalStateException.
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from the configured default, so a field is replaced only when its
            // key carries a non-null value.
            AdLoader adsInstance = defaultAds;
            Atom atomInstance = defaultAtom;
            String idInstance = defaultId;
            PageElement targetInstance = defaultTarget;
            Flags flagsInstance = defaultFlags;
            List<PageElement> optionsInstance = defaultOptions;
            TextEntity titleInstance = defaultTitle;
            TextEntity countTimeStyleInstance = defaultCountTimeStyle;
            Long currentTimeInstance = defaultCurrentTime;
            Long targetTimeInstance = defaultTargetTime;
            TextEntity monthTitleInstance = defaultMonthTitle;
            TextEntity dayTitleInstance = defaultDayTitle;
            TextEntity hourTitleInstance = defaultHourTitle;
            TextEntity minuteTitleInstance = defaultMinuteTitle;
            TextEntity secondTitleInstance = defaultSecondTitle;
            Boolean hasBottomTimeTitlesInstance = defaultHasBottomTimeTitles;
            Boolean hasDayCounterInstance = defaultHasDayCounter;
            // Loops over members until the object's end. hasNext is false at the closing brace, so
            // an empty object {} yields a parcel built entirely from defaults.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit null is consumed and ignored, keeping the default rather than
                // forcing null. For example, after setDefaultHasDayCounter(true), both a missing
                // hdc key and "hdc":null give true, while "hdc":false gives false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field accepts both its long and its short key
                switch (name) {
                    // Unlike every other field, ads is matched only under the key ads itself.
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = adapter;
                        }
                        adsInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            atomAdapter = adapter;
                        }
                        atomInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = idAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            idAdapter = adapter;
                        }
                        idInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        targetInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        flagsInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            // Same unchecked cast as in write; if write ran first, this branch
                            // reuses the adapter it cached.
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter;
                        }
                        optionsInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "title":
                    case "t": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        titleInstance = adapter.read(jsonReader);
                        continue;
                    }
                    // The long key is count_text_style even though the accessor is countTimeStyle.
                    // A member named count_time_style would fall through to the default branch and
                    // be skipped.
                    case "count_text_style":
                    case "ct": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        countTimeStyleInstance = adapter.read(jsonReader);
                        continue;
                    }
                    // Values reach the Long delegate unchanged. No check ties currentTime to
                    // targetTime, so a target earlier than the current time is accepted as is.
                    case "current_time":
                    case "ctime": {
                        TypeAdapter<Long> adapter = longAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Long.class);
                            longAdapter = adapter;
                        }
                        currentTimeInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "target_time":
                    case "ttime": {
                        TypeAdapter<Long> adapter = longAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Long.class);
                            longAdapter = adapter;
                        }
                        targetTimeInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "month_title":
                    case "mt": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        monthTitleInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "day_title":
                    case "dt": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        dayTitleInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "hour_title":
                    case "ht": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        hourTitleInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "minute_title":
                    case "mint": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        minuteTitleInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "second_title":
                    case "st": {
                        TypeAdapter<TextEntity> adapter = textAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(TextEntity.class);
                            textAdapter = adapter;
                        }
                        secondTitleInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "has_bottom_time_titles":
                    case "hbtt": {
                        TypeAdapter<Boolean> adapter = booleanAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Boolean.class);
                            booleanAdapter = adapter;
                        }
                        hasBottomTimeTitlesInstance = adapter.read(jsonReader);
                        continue;
                    }
                    case "has_day_counter":
                    case "hdc": {
                        TypeAdapter<Boolean> adapter = booleanAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Boolean.class);
                            booleanAdapter = adapter;
                        }
                        hasDayCounterInstance = adapter.read(jsonReader);
                        continue;
                    }
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader is left at the next name and the loop can go on.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // Consumes the closing brace so the reader is left just after this object, ready for
            // whatever encloses it.
            jsonReader.endObject();
            // Arguments are listed in the same order as the fields in write and the parameters of
            // the constructor above. Any field still null after defaults is passed on as null.
            return new CountDownParcel(adsInstance,atomInstance,idInstance,targetInstance,flagsInstance,optionsInstance,titleInstance, countTimeStyleInstance, currentTimeInstance, targetTimeInstance, monthTitleInstance, dayTitleInstance, hourTitleInstance, minuteTitleInstance, secondTitleInstance, hasBottomTimeTitlesInstance, hasDayCounterInstance);
        }

        /**
         * Each setter changes the fallback for one field and returns this adapter, so defaults can
         * be chained right after construction, as in new
         * CountdownContentAdapter(gson).setDefaultId(id).setDefaultFlags(flags). Passing null
         * returns that field to its initial state.
         */
        public CountdownContentAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public CountdownContentAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public CountdownContentAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public CountdownContentAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public CountdownContentAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public CountdownContentAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public CountdownContentAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public CountdownContentAdapter setDefaultCountTimeStyle(TextEntity countTimeStyle) {
            this.defaultCountTimeStyle = countTimeStyle;
            return this;
        }

        /**
         * The default is a fixed value captured when it is set. read computes no current time, so
         * every parcel read without ctime or current_time gets this same Long.
         */
        public CountdownContentAdapter setDefaultCurrentTime(Long currentTime) {
            this.defaultCurrentTime = currentTime;
            return this;
        }

        public CountdownContentAdapter setDefaultTargetTime
                (Long targetTime) {
            this.defaultTargetTime = targetTime;
            return this;
        }

        public CountdownContentAdapter setDefaultMonthTitle
                (TextEntity monthTitle) {
            this.defaultMonthTitle = monthTitle;
            return this;
        }

        public CountdownContentAdapter setDefaultDayTitle
                (TextEntity dayTitle) {
            this.defaultDayTitle = dayTitle;
            return this;
        }

        public CountdownContentAdapter setDefaultHourTitle
                (TextEntity hourTitle) {
            this.defaultHourTitle = hourTitle;
            return this;
        }

        public CountdownContentAdapter setDefaultMinuteTitle
                (TextEntity minuteTitle) {
            this.defaultMinuteTitle = minuteTitle;
            return this;
        }

        public CountdownContentAdapter setDefaultSecondTitle
                (TextEntity secondTitle) {
            this.defaultSecondTitle = secondTitle;
            return this;
        }

        /**
         * Passing null here means a missing or null hbtt key yields a null Boolean, not false.
         */
        public CountdownContentAdapter setDefaultHasBottomTimeTitles
                (Boolean hasBottomTimeTitles) {
            this.defaultHasBottomTimeTitles = hasBottomTimeTitles;
            return this;
        }

        public CountdownContentAdapter setDefaultHasDayCounter
                (Boolean hasDayCounter) {
            // Like every setter, this affects only reads made after the call; parcels already read
            // keep the value they were built with.
            this.defaultHasDayCounter = hasDayCounter;
            return this;
        }
    }
}
