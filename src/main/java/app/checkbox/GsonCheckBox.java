/*
 * Gives check box items a hand-written Gson mapping. The nested GsonTypeAdapter writes each
 * CheckBoxItem as a JSON object keyed by short names, fetching the Gson adapter for each property
 * type on first use and keeping it for later calls. Reading accepts either the short or the long
 * name for every property but ads, starts every property from a configurable default, and lets
 * values found in the JSON replace those defaults before building a CheckBoxItemValue. Configure
 * defaults with the setDefault methods before the adapter reads anything, because read takes its
 * snapshot of them at the start of each object.
 */
package app.checkbox;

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
 * Adds nothing to AbstractCheckBox but a pass-through constructor; its role is to host the adapter
 * below.
 */
abstract class GsonCheckBox extends AbstractCheckBox {
    GsonCheckBox(final AdLoader ads, final Atom atom, final String id, final PageElement target, final Flags flags, final List<PageElement> options, final String value, final Boolean isChecking, final Boolean checkAll, final TextEntity title) {
        super(ads, atom, id, target, flags, options, value, isChecking, checkAll, title);
    }
    
    /**
     * Converts CheckBoxItem to and from JSON; one instance is tied to the Gson it was given and is
     * reused across calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CheckBoxItem>
    {
        private final Gson gson;
        /**
         * The delegate adapters start null and are looked up from gson on first need; volatile
         * makes a stored adapter visible to other threads, and if two threads both look one up,
         * either result is kept.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by id and value, both strings, so whichever is handled first creates it for both.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Shared in the same way by isChecking and checkAll.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<TextEntity> titleAdapter;
        /**
         * Starting values for read; they stay null unless a setDefault method is called, and they
         * are not volatile, so set them before handing the adapter to other threads.
         */
        private AdLoader defaultAds;
        private Atom defaultAtom;
        private String defaultId;
        private PageElement defaultTarget;
        private Flags defaultFlags;
        private List<PageElement> defaultOptions;
        private String defaultValue;
        private Boolean defaultIsChecking;
        private Boolean defaultCheckAll;
        private TextEntity defaultTitle;
        
        /**
         * Only stores gson; no delegate adapter is resolved here, so each lookup waits until a
         * property actually needs it.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.defaultAds = null;
            this.defaultAtom = null;
            this.defaultId = null;
            this.defaultTarget = null;
            this.defaultFlags = null;
            this.defaultOptions = null;
            this.defaultValue = null;
            this.defaultIsChecking = null;
            this.defaultCheckAll = null;
            this.defaultTitle = null;
            this.gson = gson;
        }
        
        @Override
        public void write(final JsonWriter jsonWriter, final CheckBoxItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            }
            else {
                // Reads the cached field once into a local so the null check and the use see the
                // same adapter; on the first call the adapter is fetched and stored for later
                // writes and reads.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = (this.adsAdapter = this.gson.getAdapter(AdLoader.class));
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            // atom is never null for items built through AbstractCheckBox, but the check stays
            // because object may be any CheckBoxItem.
            if (object.atom() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = (this.atomAdapter = this.gson.getAdapter(Atom.class));
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = (this.stringAdapter = this.gson.getAdapter(String.class));
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = (this.targetAdapter = this.gson.getAdapter(PageElement.class));
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = (this.flagsAdapter = this.gson.getAdapter(Flags.class));
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // A plain List.class lookup would lose the element type, so a parameterized
                    // TypeToken asks Gson for an adapter of List of PageElement; the unchecked
                    // cast restates that type.
                    optionsAdapter = (this.optionsAdapter = this.gson.getAdapter((TypeToken<List<PageElement>>)TypeToken.getParameterized(List.class, PageElement.class)));
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("v");
            if (object.value() == null) {
                jsonWriter.nullValue();
            }
            else {
                // The same cached string adapter as for id; it is fetched here only if id was null
                // and value is not.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = (this.stringAdapter = this.gson.getAdapter(String.class));
                }
                stringAdapter.write(jsonWriter, object.value());
            }
            jsonWriter.name("is");
            if (object.isChecking() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = (this.booleanAdapter = this.gson.getAdapter(Boolean.class));
                }
                booleanAdapter.write(jsonWriter, object.isChecking());
            }
            jsonWriter.name("ca");
            if (object.checkAll() == null) {
                jsonWriter.nullValue();
            }
            else {
                // Reuses the boolean adapter set up for isChecking when that property was
                // non-null.
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = (this.booleanAdapter = this.gson.getAdapter(Boolean.class));
                }
                booleanAdapter.write(jsonWriter, object.checkAll());
            }
            jsonWriter.name("t");
            if (object.title() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<TextEntity> titleAdapter = this.titleAdapter;
                if (titleAdapter == null) {
                    titleAdapter = (this.titleAdapter = this.gson.getAdapter(TextEntity.class));
                }
                titleAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.endObject();
        }
        
        @Override
        public CheckBoxItem read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copies of the defaults taken now; a later setDefault call does not affect a read
            // already in progress, and despite their names these locals end up holding the final
            // values.
            AdLoader defaultAds = this.defaultAds;
            Atom defaultAtom = this.defaultAtom;
            String defaultId = this.defaultId;
            PageElement defaultTarget = this.defaultTarget;
            Flags defaultFlags = this.defaultFlags;
            List<PageElement> defaultOptions = this.defaultOptions;
            String defaultValue = this.defaultValue;
            Boolean defaultIsChecking = this.defaultIsChecking;
            Boolean defaultCheckAll = this.defaultCheckAll;
            TextEntity defaultTitle = this.defaultTitle;
            // Names may come in any order. If a key appears twice, or both the short and long name
            // for one property appear, the later value wins; for example {"v":"a","value":"b"}
            // yields value "b".
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A JSON null leaves the property at its default
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    // Each unrecognised name has its whole value skipped, nested objects included,
                    // so extra fields in the JSON do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                    // ads has only this one name, unlike the other properties.
                    case "ads": {
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = (this.adsAdapter = this.gson.getAdapter(AdLoader.class));
                        }
                        defaultAds = adsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = (this.atomAdapter = this.gson.getAdapter(Atom.class));
                        }
                        defaultAtom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = (this.stringAdapter = this.gson.getAdapter(String.class));
                        }
                        defaultId = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = (this.targetAdapter = this.gson.getAdapter(PageElement.class));
                        }
                        defaultTarget = targetAdapter.read(jsonReader);
                        continue;
                    }
                    // With no default set, an object lacking both flags keys leaves flags null for
                    // the final constructor call.
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = (this.flagsAdapter = this.gson.getAdapter(Flags.class));
                        }
                        defaultFlags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (this.optionsAdapter = this.gson.getAdapter((TypeToken<List<PageElement>>)TypeToken.getParameterized(List.class, PageElement.class)));
                        }
                        defaultOptions = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "v":
                    case "value": {
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = (this.stringAdapter = this.gson.getAdapter(String.class));
                        }
                        defaultValue = stringAdapter2.read(jsonReader);
                        continue;
                    }
                    case "is":
                    case "is_checking": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = (this.booleanAdapter = this.gson.getAdapter(Boolean.class));
                        }
                        defaultIsChecking = booleanAdapter.read(jsonReader);
                        continue;
                    }
                    case "ca":
                    case "check_all": {
                        TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
                        if (booleanAdapter2 == null) {
                            booleanAdapter2 = (this.booleanAdapter = this.gson.getAdapter(Boolean.class));
                        }
                        defaultCheckAll = booleanAdapter2.read(jsonReader);
                        continue;
                    }
                    case "t":
                    case "title": {
                        TypeAdapter<TextEntity> titleAdapter = this.titleAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = (this.titleAdapter = this.gson.getAdapter(TextEntity.class));
                        }
                        defaultTitle = titleAdapter.read(jsonReader);
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // Calls the CheckBoxItemValue constructor directly rather than going through
            // Builder.newInstance, so the Builder's "Missing required properties" message is never
            // produced on this path. Example: after setDefaultFlags(f), reading an object with
            // only an "e_a" key, or with "flags":null beside it, returns an item carrying the read
            // atom and flags f.
            return new CheckBoxItemValue(defaultAds, defaultAtom, defaultId, defaultTarget, defaultFlags, defaultOptions, defaultValue, defaultIsChecking, defaultCheckAll, defaultTitle);
        }
        
        /**
         * Each setter returns this, so defaults can be chained, as in new
         * GsonTypeAdapter(gson).setDefaultFlags(f).setDefaultIsChecking(false); a default is used
         * by every item this adapter reads without that key.
         */
        public GsonTypeAdapter setDefaultAds(final AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }
        
        public GsonTypeAdapter setDefaultAtom(final Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }
        
        public GsonTypeAdapter setDefaultId(final String defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        
        public GsonTypeAdapter setDefaultTarget(final PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }
        
        public GsonTypeAdapter setDefaultFlags(final Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }
        
        /**
         * The same list object is passed to every item read without an options key.
         */
        public GsonTypeAdapter setDefaultOptions(final List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }
        
        public GsonTypeAdapter setDefaultValue(final String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }
        
        public GsonTypeAdapter setDefaultIsChecking(final Boolean defaultIsChecking) {
            this.defaultIsChecking = defaultIsChecking;
            return this;
        }
        
        public GsonTypeAdapter setDefaultCheckAll(final Boolean defaultCheckAll) {
            this.defaultCheckAll = defaultCheckAll;
            return this;
        }
        
        public GsonTypeAdapter setDefaultTitle(final TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }
    }
}
