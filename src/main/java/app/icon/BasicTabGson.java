/*
 * Converts tab styles to and from JSON objects with Gson, while the abstract class passes its
 * eleven values straight to BasicTab. Writing emits each property under its short key and hands
 * the value to a delegate adapter, which is fetched from the Gson instance on first use and then
 * cached. Reading starts from the adapter's default values and accepts either the short or the
 * long key for each property. It ignores JSON nulls and unknown keys, and always builds a
 * ParcelableTab. Defaults are set through chained setters and stay in the adapter, so a setter
 * affects every read that starts after it.
 */
package app.icon;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

abstract class BasicTabGson extends BasicTab {
    BasicTabGson(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, PageElement content, TabStyle activeTab, StyleIcon icon, ColorValue backColor, ColorValue borderColor) {
        super(atom, id, target, flags, options, title, content, activeTab, icon, backColor, borderColor);
    }

    public static final class BasicTabTypeAdapter extends TypeAdapter<TabStyle> {
        private final Gson gson;
        /**
         * Each delegate is null until first needed; volatile makes an adapter cached by one thread
         * visible to the others, and two threads racing on it may each fetch it from Gson once.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * One cached color adapter serves both the back and the border color.
         */
        private volatile TypeAdapter<ColorValue> colorValueAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<PageElement>> listPageElementAdapter;
        private volatile TypeAdapter<StyleIcon> iconValueAdapter;
        /**
         * One cached element adapter serves both target and content, since both are PageElement
         * values.
         */
        private volatile TypeAdapter<PageElement> elementAdapter;
        private volatile TypeAdapter<TextEntity> textEntityAdapter;
        private volatile TypeAdapter<TabStyle> tabAdapter;

        /**
         * Starting values for read: a property that is absent from the JSON, or present only as
         * null, keeps its default. All defaults begin as null.
         */
        private Atom defAtom = null;
        private String defId = null;
        private PageElement defTarget = null;
        private Flags defFlags = null;
        private List<PageElement> defOptions = null;
        private TextEntity defTitle = null;
        private PageElement defContent = null;
        private TabStyle defActiveTab = null;
        private StyleIcon defIcon = null;
        private ColorValue defBackColor = null;
        private ColorValue defBorderColor = null;

        /**
         * Only the Gson instance is stored here; no delegate is requested until a value needs it.
         */
        public BasicTabTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, TabStyle value) throws IOException {
            // A null tab becomes a JSON null rather than an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            // All eleven keys are named in a fixed order under their short names, and null
            // properties are written as JSON null; whether those null entries appear in the output
            // depends on the writer's serializeNulls setting.
            out.beginObject();
            out.name("e_a");
            if (value.atom() == null) {
                out.nullValue();
            } else {
                // Reads the volatile field once into a local, and fetches and caches the adapter
                // only on the first write that needs it.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.atomAdapter = gson.getAdapter(Atom.class);
                }
                atomAdapter.write(out, value.atom());
            }
            out.name("e_i");
            if (value.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.stringAdapter;
                if (idAdapter == null) {
                    idAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                idAdapter.write(out, value.id());
            }
            out.name("e_t");
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> elementAdapter = this.elementAdapter;
                if (elementAdapter == null) {
                    elementAdapter = this.elementAdapter = gson.getAdapter(PageElement.class);
                }
                elementAdapter.write(out, value.target());
            }
            out.name("e_f");
            // Flags are never null for a BasicTab, but the check still covers any other TabStyle
            // implementation passed in.
            if (value.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.flagsAdapter = gson.getAdapter(Flags.class);
                }
                flagsAdapter.write(out, value.flags());
            }
            out.name("e_o");
            if (value.options() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listAdapter = this.listPageElementAdapter;
                if (listAdapter == null) {
                    // A parameterized TypeToken keeps the element type, so Gson supplies an
                    // adapter for a List of PageElement and not for a raw List; the cast matches
                    // that token.
                    listAdapter = this.listPageElementAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                }
                listAdapter.write(out, value.options());
            }
            out.name("t");
            if (value.title() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textEntityAdapter;
                if (textAdapter == null) {
                    textAdapter = this.textEntityAdapter = gson.getAdapter(TextEntity.class);
                }
                textAdapter.write(out, value.title());
            }
            out.name("c");
            if (value.content() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> elementAdapter = this.elementAdapter;
                if (elementAdapter == null) {
                    elementAdapter = this.elementAdapter = gson.getAdapter(PageElement.class);
                }
                elementAdapter.write(out, value.content());
            }
            out.name("at");
            if (value.activeTab() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TabStyle> activeTabAdapter = this.tabAdapter;
                if (activeTabAdapter == null) {
                    // A nested active tab goes through whatever adapter Gson returns for TabStyle,
                    // so the nesting depth follows the data.
                    activeTabAdapter = this.tabAdapter = gson.getAdapter(TabStyle.class);
                }
                activeTabAdapter.write(out, value.activeTab());
            }
            out.name("i");
            if (value.icon() == null) {
                out.nullValue();
            } else {
                TypeAdapter<StyleIcon> iconAdapter = this.iconValueAdapter;
                if (iconAdapter == null) {
                    iconAdapter = this.iconValueAdapter = gson.getAdapter(StyleIcon.class);
                }
                iconAdapter.write(out, value.icon());
            }
            out.name("bc");
            if (value.backColor() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ColorValue> colorAdapter = this.colorValueAdapter;
                if (colorAdapter == null) {
                    colorAdapter = this.colorValueAdapter = gson.getAdapter(ColorValue.class);
                }
                colorAdapter.write(out, value.backColor());
            }
            out.name("b");
            if (value.borderColor() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ColorValue> colorAdapter2 = this.colorValueAdapter;
                if (colorAdapter2 == null) {
                    colorAdapter2 = this.colorValueAdapter = gson.getAdapter(ColorValue.class);
                }
                colorAdapter2.write(out, value.borderColor());
            }
            out.endObject();
        }

        @Override
        public TabStyle read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Defaults are copied at the start of each call, so a setter called during a read does
            // not change that read; each matching key then overwrites its local.
            Atom tmpAtom = this.defAtom;
            String tmpId = this.defId;
            PageElement tmpTarget = this.defTarget;
            Flags tmpFlags = this.defFlags;
            List<PageElement> tmpOptions = this.defOptions;
            TextEntity tmpTitle = this.defTitle;
            PageElement tmpContent = this.defContent;
            TabStyle tmpActiveTab = this.defActiveTab;
            StyleIcon tmpIcon = this.defIcon;
            ColorValue tmpBackColor = this.defBackColor;
            ColorValue tmpBorderColor = this.defBorderColor;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and skipped, so it never replaces a default: with
                // defTitle set, {"t":null} still yields that default title.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each property answers to its long and its short key; if both appear, the later
                // one in the object wins, so "title" followed by "t" keeps the value of "t".
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.atomAdapter = gson.getAdapter(Atom.class);
                        }
                        tmpAtom = atomAdapter.read(in);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idAdapter = this.stringAdapter;
                        if (idAdapter == null) {
                            idAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        tmpId = idAdapter.read(in);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> elementAdapter = this.elementAdapter;
                        if (elementAdapter == null) {
                            elementAdapter = this.elementAdapter = gson.getAdapter(PageElement.class);
                        }
                        tmpTarget = elementAdapter.read(in);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.flagsAdapter = gson.getAdapter(Flags.class);
                        }
                        tmpFlags = flagsAdapter.read(in);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> listAdapter = this.listPageElementAdapter;
                        if (listAdapter == null) {
                            listAdapter = this.listPageElementAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        tmpOptions = listAdapter.read(in);
                        continue;
                    }
                    case "title":
                    case "t": {
                        TypeAdapter<TextEntity> textAdapter = this.textEntityAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.textEntityAdapter = gson.getAdapter(TextEntity.class);
                        }
                        tmpTitle = textAdapter.read(in);
                        continue;
                    }
                    case "content":
                    case "c": {
                        TypeAdapter<PageElement> elementAdapter = this.elementAdapter;
                        if (elementAdapter == null) {
                            elementAdapter = this.elementAdapter = gson.getAdapter(PageElement.class);
                        }
                        tmpContent = elementAdapter.read(in);
                        continue;
                    }
                    case "active_tab":
                    case "at": {
                        TypeAdapter<TabStyle> tabAdapter = this.tabAdapter;
                        if (tabAdapter == null) {
                            tabAdapter = this.tabAdapter = gson.getAdapter(TabStyle.class);
                        }
                        tmpActiveTab = tabAdapter.read(in);
                        continue;
                    }
                    case "icon":
                    case "i": {
                        TypeAdapter<StyleIcon> iconValueAdapter = this.iconValueAdapter;
                        if (iconValueAdapter == null) {
                            iconValueAdapter = this.iconValueAdapter = gson.getAdapter(StyleIcon.class);
                        }
                        tmpIcon = iconValueAdapter.read(in);
                        continue;
                    }
                    case "back_color":
                    case "bc": {
                        TypeAdapter<ColorValue> colorValueAdapter = this.colorValueAdapter;
                        if (colorValueAdapter == null) {
                            colorValueAdapter = this.colorValueAdapter = gson.getAdapter(ColorValue.class);
                        }
                        tmpBackColor = colorValueAdapter.read(in);
                        continue;
                    }
                    case "border":
                    case "b": {
                        TypeAdapter<ColorValue> colorValueAdapter2 = this.colorValueAdapter;
                        if (colorValueAdapter2 == null) {
                            colorValueAdapter2 = this.colorValueAdapter = gson.getAdapter(ColorValue.class);
                        }
                        tmpBorderColor = colorValueAdapter2.read(in);
                        continue;
                    }
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // fields in the JSON do not fail the read.
                    default:
                        in.skipValue();
                        continue;
                }
            }
            // Nothing required is checked here: a missing atom, flags or content arrives as its
            // default, which is null unless a setter changed it, and is passed on to the
            // ParcelableTab constructor as is.
            in.endObject();
            return new ParcelableTab(tmpAtom, tmpId, tmpTarget, tmpFlags, tmpOptions, tmpTitle, tmpContent, tmpActiveTab, tmpIcon, tmpBackColor, tmpBorderColor);
        }

        /**
         * Each default setter returns the adapter for chaining and accepts null, which brings back
         * the initial null default.
         */
        public BasicTabTypeAdapter setDefaultAtom(Atom atom) {
            this.defAtom = atom;
            return this;
        }

        public BasicTabTypeAdapter setDefaultId(String id) {
            this.defId = id;
            return this;
        }

        public BasicTabTypeAdapter setDefaultTarget(PageElement target) {
            this.defTarget = target;
            return this;
        }

        public BasicTabTypeAdapter setDefaultFlags(Flags flags) {
            this.defFlags = flags;
            return this;
        }

        public BasicTabTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defOptions = options;
            return this;
        }

        public BasicTabTypeAdapter setDefaultTitle(TextEntity title) {
            this.defTitle = title;
            return this;
        }

        /**
         * A default content lets JSON with no c or content key still supply a content value.
         */
        public BasicTabTypeAdapter setDefaultContent(PageElement content) {
            this.defContent = content;
            return this;
        }

        public BasicTabTypeAdapter setDefaultActiveTab(TabStyle activeTab) {
            this.defActiveTab = activeTab;
            return this;
        }

        public BasicTabTypeAdapter setDefaultIcon(StyleIcon icon) {
            this.defIcon = icon;
            return this;
        }

        public BasicTabTypeAdapter setDefaultBackColor(ColorValue backColor) {
            this.defBackColor = backColor;
            return this;
        }

        public BasicTabTypeAdapter setDefaultBorderColor(ColorValue borderColor) {
            this.defBorderColor = borderColor;
            return this;
        }
    }
}
