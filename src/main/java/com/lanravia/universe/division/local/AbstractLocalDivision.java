/*
 * Defines a package-private base for local divisions that passes its fourteen settings straight to
 * AbstractDivision, and a Gson TypeAdapter that turns a Division into a JSON object and back.
 * Writing emits every setting under a short key, with JSON null for absent references. Reading
 * accepts each setting under that short key or a longer name and builds a ParcelableDivision.
 * Nested values go through adapters fetched from the supplied Gson on first use and kept in
 * fields. Reading starts every setting from a per-adapter default, which the chained setDefault
 * methods change, so missing keys and JSON nulls leave that default in place.
 */
package com.lanravia.universe.division.local;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;
import app.presenter.TabItem;

import java.io.IOException;
import java.util.List;

/**
 * Holds no fields of its own; its only member besides the nested adapter is a constructor that
 * forwards all fourteen values, in the same order, to the AbstractDivision constructor.
 */
abstract class AbstractLocalDivision extends AbstractDivision {

    /**
     * Argument order must match the super constructor exactly. Several neighbours share a type
     * (target and cover are both PageElement, the two colours are ColorValue, plus the int and
     * boolean groups), so a swap still compiles but puts values into the wrong settings.
     */
    AbstractLocalDivision(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement cover, List<TabItem> tabs, int defaultTab, boolean fixed, boolean noSwipe, ColorValue indicatorColor, boolean noIndicator, int tabsPadding, ColorValue backColor) {
        super(atom, id, target, flags, options, cover, tabs, defaultTab, fixed, noSwipe, indicatorColor, noIndicator, tabsPadding, backColor);
    }

    /**
     * Static nested adapter, so it holds no reference to any division; one instance handles both
     * directions and keeps the Gson it was built with for nested lookups.
     */
    public static final class LocalDivisionTypeAdapter extends TypeAdapter<Division> {

        /**
         * Nested adapters are cached lazily, and volatile makes a stored adapter visible to other
         * threads. Several caches serve more than one setting: targetAdapter covers target and
         * cover, colorAdapter both colours, booleanAdapter all three flags, and intAdapter both
         * defaultTab and tabsPadding.
         */
        private volatile TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter;
        private volatile TypeAdapter<java.lang.String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<List<TabItem>> tabsAdapter;
        private volatile TypeAdapter<java.lang.Integer> intAdapter;
        private volatile TypeAdapter<java.lang.Boolean> booleanAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;

        /**
         * Source of every nested adapter, so settings whose types have adapters registered in this
         * Gson are written and read through those adapters.
         */
        private final com.google.gson.Gson gson;
        /**
         * Starting values for read; each stays in effect when its key is absent or holds JSON
         * null. They change only through the setDefault methods below, and write never consults
         * them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private PageElement defaultCover = null;
        private List<TabItem> defaultTabs = null;
        private int defaultTab = 0;
        private boolean defaultFixed = false;
        private boolean defaultNoSwipe = false;
        private ColorValue defaultIndicatorColor = null;
        private boolean defaultNoIndicator = false;
        private int defaultTabsPadding = 0;
        private ColorValue defaultBackColor = null;

        public LocalDivisionTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Division object) throws IOException {
            // A null division becomes a bare JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order and only in their short forms; read matches by
            // name, so the order does not matter to it.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            // Null reference settings are written as explicit JSON null rather than omitted, and
            // read treats an explicit null the same as a missing key.
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the field into a local so the null check and the call use the same
                // reference. Two threads may each fetch from Gson, and the later store simply
                // replaces the earlier one.
                TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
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
                    idAdapter = gson.getAdapter(String.class);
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
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = this.flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter2 = optionsAdapter;
                if (adapter2 == null) {
                    // List<PageElement> cannot be named by a Class, so a parameterized TypeToken
                    // asks Gson for the element-aware list adapter; the unchecked cast matches the
                    // type the token describes.
                    adapter2 = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter2;
                }
                adapter2.write(jsonWriter, object.options());
            }
            jsonWriter.name("c");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                // cover shares targetAdapter with target because both are PageElement values, so
                // whichever is written first fills the cache for the other.
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("t");
            if (object.tabs() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<TabItem>> adapter = this.tabsAdapter;
                if (adapter == null) {
                    // Same TypeToken approach as options, here for a list of TabItem, cached
                    // separately in tabsAdapter.
                    adapter = (TypeAdapter<List<TabItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, TabItem.class));
                    tabsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.tabs());
            }
            // Primitive settings are boxed and always written, since they have no null; for
            // example, defaultTab 2 and tabsPadding 8 appear as "d":2 and "tp":8.
            jsonWriter.name("d");
            TypeAdapter<java.lang.Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = gson.getAdapter(java.lang.Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(jsonWriter, object.defaultTab());
            jsonWriter.name("f");
            TypeAdapter<java.lang.Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, object.fixed());
            jsonWriter.name("s");
            // The boolean cache is read again for each flag; after "f" has filled it, the null
            // branch does no further lookups for "s" or "ni".
            TypeAdapter<java.lang.Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
                booleanAdapter1 = gson.getAdapter(java.lang.Boolean.class);
                this.booleanAdapter = booleanAdapter1;
            }
            booleanAdapter1.write(jsonWriter, object.noSwipe());
            jsonWriter.name("ic");
            // indicatorColor and backColor share colorAdapter, so whichever colour is non-null
            // first triggers the single lookup.
            if (object.indicatorColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = this.colorAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ColorValue.class);
                    colorAdapter = adapter;
                }
                adapter.write(jsonWriter, object.indicatorColor());
            }

            jsonWriter.name("ni");
            TypeAdapter<java.lang.Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                booleanAdapter2 = gson.getAdapter(java.lang.Boolean.class);
                this.booleanAdapter = booleanAdapter2;
            }
            booleanAdapter2.write(jsonWriter, object.noIndicator());
            jsonWriter.name("tp");
            TypeAdapter<java.lang.Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
                intAdapter2 = gson.getAdapter(java.lang.Integer.class);
                this.intAdapter = intAdapter2;
            }
            intAdapter2.write(jsonWriter, object.tabsPadding());
            jsonWriter.name("b");
            if (object.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = this.colorAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ColorValue.class);
                    colorAdapter = adapter;
                }
                adapter.write(jsonWriter, object.backColor());
            }
            jsonWriter.endObject();
        }

        @Override
        public Division read(JsonReader jsonReader) throws IOException {
            // Consumes the JSON null so the reader moves past it, and returns null to match what
            // write emits for a null division.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every setting starts at its configured default; keys found in the loop overwrite
            // them one by one.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            PageElement cover = defaultCover;
            List<TabItem> tabs = defaultTabs;
            int defaultTab = this.defaultTab;
            boolean fixed = this.defaultFixed;
            boolean noSwipe = this.defaultNoSwipe;
            ColorValue indicatorColor = this.defaultIndicatorColor;
            boolean noIndicator = this.defaultNoIndicator;
            int tabsPadding = this.defaultTabsPadding;
            ColorValue backColor = this.defaultBackColor;
            // Each field is accepted under its long name and its short name; null values keep the defaults.
            while (jsonReader.hasNext()) {
                // If a key appears twice, the later value wins, because each case assigns over the
                // earlier result; a long and a short name for the same setting behave the same
                // way.
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed before the switch, so a reference setting keeps its
                // default: with setDefaultAtom(a) applied, {"e_a":null} still yields atom a. This
                // also stops a JSON null from reaching the int and boolean assignments, which
                // unbox the adapter's result.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The short key in each pair is the one write emits, so output from write always
                // reads back through the same case; the longer name is only ever accepted on
                // input.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = idAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            idAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        target = adapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        flags = adapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = adapter;
                        }
                        options = adapter.read(jsonReader);
                        break;
                    }
                    case "cover":
                    case "c": {
                        // Reuses targetAdapter, the same cache as target, since cover is also a
                        // PageElement.
                        TypeAdapter<PageElement> adapter = this.targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = adapter;
                        }
                        cover = adapter.read(jsonReader);
                        break;
                    }
                    case "tabs":
                    case "t": {
                        TypeAdapter<List<TabItem>> adapter = this.tabsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<TabItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, TabItem.class));
                            this.tabsAdapter = adapter;
                        }
                        tabs = adapter.read(jsonReader);
                        break;
                    }
                    case "default":
                    case "d":
                        // The result is unboxed into defaultTab. With Gson's built-in Integer
                        // adapter, a value such as 2.5 fails rather than being rounded.
                        TypeAdapter<java.lang.Integer> adapter = intAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(java.lang.Integer.class);
                            this.intAdapter = adapter;
                        }
                        defaultTab = adapter.read(jsonReader);
                        break;
                    case "fixed":
                    case "f":
                        TypeAdapter<java.lang.Boolean> adapter1 = booleanAdapter;

                        if (adapter1 == null) {
                            adapter1 = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = adapter1;
                        }
                        // Unboxed straight into the local; this boolean adapter is the same cached
                        // one used for noSwipe and noIndicator.
                        fixed = adapter1.read(jsonReader);
                        break;
                    case "s":
                    case "no_swiping":
                        TypeAdapter<java.lang.Boolean> adapter2 = booleanAdapter;

                        if (adapter2 == null) {
                            adapter2 = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = adapter2;
                        }
                        noSwipe = adapter2.read(jsonReader);
                        break;
                    case "ic":
                    case "indicator_color":
                        TypeAdapter<ColorValue> colorTypeAdapter = colorAdapter;
                        if (colorTypeAdapter == null) {
                            colorTypeAdapter = gson.getAdapter(ColorValue.class);
                            colorAdapter = colorTypeAdapter;
                        }
                        // Only this case and "b"/"back_color" fill colorAdapter during read, so
                        // the first colour seen triggers the lookup for both.
                        indicatorColor = colorTypeAdapter.read(jsonReader);
                        break;
                    case "ni":
                    case "no_indicator":
                        TypeAdapter<java.lang.Boolean> adapter3 = booleanAdapter;

                        if (adapter3 == null) {
                            adapter3 = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = adapter3;
                        }
                        noIndicator = adapter3.read(jsonReader);
                        break;
                    case "tp":
                    case "tabs_padding":
                        TypeAdapter<java.lang.Integer> adapter4 = intAdapter;
                        if (adapter4 == null) {
                            adapter4 = gson.getAdapter(java.lang.Integer.class);
                            this.intAdapter = adapter4;
                        }
                        tabsPadding = adapter4.read(jsonReader);
                        break;
                    case "b":
                    case "back_color":
                        TypeAdapter<ColorValue> adapter5 = colorAdapter;
                        if (adapter5 == null) {
                            adapter5 = gson.getAdapter(ColorValue.class);
                            colorAdapter = adapter5;
                        }
                        backColor = adapter5.read(jsonReader);
                        break;

                    default:
                        // Unrecognised keys are skipped whole, including any nested objects or
                        // arrays, so extra data in the input does not stop the read.
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the reader sits just after this division, which
            // matters when the division is nested inside a larger document.
            jsonReader.endObject();
            // The result is always a ParcelableDivision built from the final locals, whatever
            // concrete Division was written; the arguments follow the same order as the
            // constructor above.
            return new ParcelableDivision(atom, id, target, flags, options, cover, tabs, defaultTab, fixed, noSwipe, indicatorColor, noIndicator, tabsPadding, backColor);
        }

        /**
         * The setters return this so defaults can be chained after construction. They affect only
         * later calls to read and leave write unchanged.
         */
        public LocalDivisionTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultCover(PageElement defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultTabs(List<TabItem> defaultTabs) {
            this.defaultTabs = defaultTabs;
            return this;
        }

        /**
         * Sets the tab index that read uses when "d" and "default" are absent or null; no range
         * check is made here.
         */
        public LocalDivisionTypeAdapter setDefaultDefaultTab(int defaultTab) {
            this.defaultTab = defaultTab;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultFixed(boolean defaultFixed) {
            this.defaultFixed = defaultFixed;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultNoSwipe(boolean defaultNoSwipe) {
            this.defaultNoSwipe = defaultNoSwipe;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultIndicatorColor(ColorValue defaultIndicatorColor) {
            this.defaultIndicatorColor = defaultIndicatorColor;
            return this;
        }

        public LocalDivisionTypeAdapter setDefaultNoIndicator(boolean defaultNoIndicator) {
            this.defaultNoIndicator = defaultNoIndicator;
            return this;
        }

        /**
         * Sets the padding that read uses when "tp" and "tabs_padding" are absent or null; like
         * the other int default it starts at 0.
         */
        public LocalDivisionTypeAdapter setDefaultTabsPadding(int defaultTabsPadding) {
            this.defaultTabsPadding = defaultTabsPadding;
            return this;
        }

        /**
         * Like every default, it is copied into a local once at the start of read, so a change
         * made while a read is running only applies to later calls.
         */
        public LocalDivisionTypeAdapter setDefaultBackColor(ColorValue defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }
    }
}
