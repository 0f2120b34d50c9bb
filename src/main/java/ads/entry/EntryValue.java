/*
 * Converts RichNewsAuthor values to and from JSON objects through a Gson TypeAdapter nested in an
 * abstract EntryValue base class. Writing emits nine fields under short keys, and each field is
 * delegated to an adapter that Gson supplies. Reading accepts either the short key or a longer
 * alias for most fields, starts every field from a configurable default, and builds a LogoSlider
 * from the result. Delegate adapters are looked up lazily and cached in volatile fields that write
 * and read share, while the defaults are plain fields filled by chainable setters.
 */
package ads.entry;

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

/**
 * Adds nothing of its own beyond the nested adapter; the constructor hands all nine values
 * straight to RichNewsAuthorValue.
 */
abstract class EntryValue extends RichNewsAuthorValue {
    /**
     * Parameter order here is the same order read uses when it calls the LogoSlider constructor,
     * so both must change together.
     */
    EntryValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String title, String subtitle, String logoUrl) {
        super(ads, atom, id, target, flags, options, title, subtitle, logoUrl);
    }

    /**
     * Serializes any RichNewsAuthor but deserializes into a LogoSlider, so a write followed by a
     * read need not give back the same concrete class.
     */
    public final static class EntryAdapter extends TypeAdapter<RichNewsAuthor> {
        /**
         * Source of every delegate adapter; no adapter is looked up at construction, only on the
         * first write or read that needs it.
         */
        private final Gson gson;
        /**
         * Each cache starts null and is filled on first use by write or read, whichever comes
         * first; volatile makes a filled cache visible to other threads.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        /**
         * One String adapter serves id, title, subtitle and logoUrl, so whichever of those fields
         * is handled first fills it for all four.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Starting values that read uses for fields that are absent or null in the JSON; write
         * ignores them, and none of these fields is volatile.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultTitle = null;
        private String defaultSubtitle = null;
        private String defaultLogoUrl = null;

        public EntryAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, RichNewsAuthor object) throws IOException {
            // A null author becomes a JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each of the nine names is written in this fixed order, with an explicit JSON null
            // when the accessor returns null, so output always carries all nine keys.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local once, then the local is fetched and
                // stored back only if it was still null; the same pattern repeats for every field
                // below.
                TypeAdapter<AdLoader> adapter = this.adsAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            // Short keys are written here; read also accepts the long alias, for example "atom"
            // for "e_a".
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = this.atomAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = this.targetAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = this.flagsAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized builds the List<PageElement> type so Gson returns
                    // a list adapter whose elements use the PageElement adapter; getAdapter
                    // returns TypeAdapter<?> for such a token, hence the cast.
                    adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            // Title, subtitle and logo URL reuse the shared String adapter under the keys "t",
            // "st" and "lu".
            jsonWriter.name("t");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("st");
            if (object.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.subtitle());
            }
            jsonWriter.name("lu");
            if (object.logoUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.logoUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public RichNewsAuthor read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null, matching what write emits for a
            // null author.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local begins at its default, so with no setter called an empty object {} gives
            // a LogoSlider whose nine values are all null.
            AdLoader adLoader = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement pageElement = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> list = this.defaultOptions;
            String title = this.defaultTitle;
            String subtitle = this.defaultSubtitle;
            String logoUrl = this.defaultLogoUrl;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and skipped, leaving the current value in place: with
                // defaultTitle "X", {"t":null} still yields title "X".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Short key and long alias share one branch, and a later key overwrites an earlier
                // one: {"t":"A","title":"B"} gives title "B". Each matched case ends in continue,
                // so only unmatched names fall through to the skip below.
                switch (name) {
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> typeAdapter = this.targetAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = typeAdapter;
                        }
                        pageElement = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> typeAdapter = this.atomAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = typeAdapter;
                        }
                        atom = typeAdapter.read(jsonReader);
                        continue;
                    }
                    // Unlike the other fields, the loader is matched only under "ads", which is
                    // also the name write uses.
                    case "ads": {
                        TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = typeAdapter;
                        }
                        adLoader = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "lu":
                    case "logo_url": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        logoUrl = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> typeAdapter = this.flagsAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = typeAdapter;
                        }
                        flags = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        id = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> typeAdapter = this.optionsAdapter;
                        if (typeAdapter == null) {
                            // Same parameterized lookup as in write; whichever method runs first
                            // fills the shared cache.
                            typeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = typeAdapter;
                        }
                        list = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "t":
                    case "title": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        title = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "st":
                    case "subtitle": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        subtitle = typeAdapter.read(jsonReader);
                        continue;
                    }
                }
                // Reached only for names no case matched; skipValue consumes the whole value,
                // nested objects and arrays included, so the next nextName call stays aligned.
                jsonReader.skipValue();
            }
            // Fails if the object is not fully consumed; the loop above ends only when hasNext
            // reports no more names.
            jsonReader.endObject();
            // Arguments follow the constructor order of EntryValue, so a swapped position here
            // would put values in the wrong fields without any error.
            return new LogoSlider(adLoader, atom, id, pageElement, flags, list, title, subtitle, logoUrl);
        }

        /**
         * Each setter replaces one default and returns this for chaining; the new value affects
         * only later read calls, never write.
         */
        public EntryAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        /**
         * Default used when "e_a"/"atom" is missing or null.
         */
        public EntryAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        /**
         * Default used when "e_i"/"id" is missing or null.
         */
        public EntryAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        /**
         * Default used when "e_t"/"target" is missing or null.
         */
        public EntryAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        /**
         * Default used when "e_f"/"flags" is missing or null.
         */
        public EntryAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The same list object becomes the value of every read that lacks "e_o"/"options".
         */
        public EntryAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Default used when "t"/"title" is missing or null.
         */
        public EntryAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        /**
         * Default used when "st"/"subtitle" is missing or null.
         */
        public EntryAdapter setDefaultSubtitle(String defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        /**
         * Default used when "lu"/"logo_url" is missing or null.
         */
        public EntryAdapter setDefaultLogoUrl(String defaultLogoUrl) {
            this.defaultLogoUrl = defaultLogoUrl;
            return this;
        }

    }
}
