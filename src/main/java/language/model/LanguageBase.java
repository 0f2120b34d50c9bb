/*
 * Converts Language values to and from JSON with Gson. The class sits in the chain between
 * LanguageImpl and ParcelableLanguage and passes all seven values straight up to LanguageImpl.
 * write emits an object with the short keys ads, e_a, e_i, e_t, e_f, e_o and l. read accepts short
 * or long key names, starts from per-adapter defaults, and hands the collected values to the
 * ParcelableLanguage constructor, which rejects a null atom, flags or lang. Nested values go
 * through Gson adapters that are fetched on first use and cached in volatile fields shared by
 * write and read.
 */
package language.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.reflect.TypeToken;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class LanguageBase extends LanguageImpl {

    LanguageBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String lang) {
        super(ads, atom, id, target, flags, options, lang);
    }

    /**
     * The default fields start null and are what read falls back to when a key is absent or holds
     * JSON null. With no defaults set, input lacking atom, flags or lang makes read throw.
     */
    public static final class LanguageTypeAdapter extends TypeAdapter<Language> {
        private final Gson gson;
        /**
         * Each cache is filled on first use, and string_adapter serves both id and lang. Each use
         * copies the field into a local, fetches from gson if the local is null, and stores the
         * result back. Two threads can therefore both fetch, and whichever adapter was stored
         * serves later calls.
         */
        private volatile TypeAdapter<List<PageElement>> listPageElement_adapter;
        private volatile TypeAdapter<AdLoader> adLoader_adapter;
        private volatile TypeAdapter<Flags> flags_adapter;
        private volatile TypeAdapter<PageElement> pageElement_adapter;
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Atom> atom_adapter;
        private AdLoader defaultAds;
        private Atom defaultAtom;
        private String defaultId;
        private PageElement defaultTarget;
        private Flags defaultFlags;
        private List<PageElement> defaultOptions;
        private String defaultLang;

        public LanguageTypeAdapter(Gson gson) {
            this.defaultAds = null;
            this.defaultAtom = null;
            this.defaultId = null;
            this.defaultTarget = null;
            this.defaultFlags = null;
            this.defaultOptions = null;
            this.defaultLang = null;
            this.gson = gson;
        }

        /**
         * A null Language becomes JSON null. Otherwise all seven keys are written in a fixed
         * order, with JSON null for each null value, so the object has the same set of keys every
         * time.
         */
        @Override
        public void write(JsonWriter jsonWriter, Language object) throws IOException {
            if(object == null) {
                jsonWriter.nullValue();
            }
            else {
                jsonWriter.beginObject();
                jsonWriter.name("ads");
                // Nulls are handled here, so the nested adapter is only called with a non-null
                // value. The same pattern repeats for each key below.
                if(object.ads() == null) {
                    jsonWriter.nullValue();
                }
                else {
                    TypeAdapter<AdLoader> adLoader_adapter = this.adLoader_adapter;
                    if(adLoader_adapter == null) {
                        adLoader_adapter = this.gson.getAdapter(AdLoader.class);
                        this.adLoader_adapter = adLoader_adapter;
                    }

                    adLoader_adapter.write(jsonWriter, object.ads());
                }

                jsonWriter.name("e_a");
                if(object.atom() == null) {
                    jsonWriter.nullValue();
                }
                else {
                    TypeAdapter<Atom> atom_adapter = this.atom_adapter;
                    if(atom_adapter == null) {
                        atom_adapter = this.gson.getAdapter(Atom.class);
                        this.atom_adapter = atom_adapter;
                    }

                    atom_adapter.write(jsonWriter, object.atom());
                }

                jsonWriter.name("e_i");
                if(object.id() == null) {
                    jsonWriter.nullValue();
                }
                else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if(string_adapter == null) {
                        string_adapter = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter;
                    }

                    string_adapter.write(jsonWriter, object.id());
                }

                jsonWriter.name("e_t");
                if(object.target() == null) {
                    jsonWriter.nullValue();
                }
                else {
                    TypeAdapter<PageElement> pageElement_adapter = this.pageElement_adapter;
                    if(pageElement_adapter == null) {
                        pageElement_adapter = this.gson.getAdapter(PageElement.class);
                        this.pageElement_adapter = pageElement_adapter;
                    }

                    pageElement_adapter.write(jsonWriter, object.target());
                }

                jsonWriter.name("e_f");
                if(object.flags() == null) {
                    jsonWriter.nullValue();
                }
                else {
                    TypeAdapter<Flags> flags_adapter = this.flags_adapter;
                    if(flags_adapter == null) {
                        flags_adapter = this.gson.getAdapter(Flags.class);
                        this.flags_adapter = flags_adapter;
                    }

                    flags_adapter.write(jsonWriter, object.flags());
                }

                jsonWriter.name("e_o");
                if(object.options() == null) {
                    jsonWriter.nullValue();
                }
                else {
                    TypeAdapter<List<PageElement>> listPageElement_adapter = this.listPageElement_adapter;
                    if(listPageElement_adapter == null) {
                        // TypeToken.getParameterized builds the List<PageElement> type so Gson
                        // chooses an adapter for that element type. The cast is needed because
                        // getAdapter on a TypeToken<?> returns TypeAdapter<?>.
                        listPageElement_adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        this.listPageElement_adapter = listPageElement_adapter;
                    }

                    listPageElement_adapter.write(jsonWriter, object.options());
                }

                // lang is written under "l" only, its primary name. read also accepts "lang".
                jsonWriter.name("l");
                if(object.lang() == null) {
                    jsonWriter.nullValue();
                }
                else {
                    // Shares the string_adapter cache with id above, so whichever of the two is
                    // written first fetches the String adapter.
                    TypeAdapter<String> string_adapter_1 = this.string_adapter;
                    if(string_adapter_1 == null) {
                        string_adapter_1 = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter_1;
                    }

                    string_adapter_1.write(jsonWriter, object.lang());
                }

                jsonWriter.endObject();
            }
        }

        @Override
        public Language read(JsonReader jsonReader) throws IOException {
            // Consumes the JSON null and returns null, so a null Language survives a write
            // followed by a read.
            if(jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            else {
                jsonReader.beginObject();
                // Each local starts from its default, so a key missing from the input leaves that
                // default in place.
                AdLoader ads = this.defaultAds;
                Atom atom = this.defaultAtom;
                String id = this.defaultId;
                PageElement target = this.defaultTarget;
                Flags flags = this.defaultFlags;
                List<PageElement> options = this.defaultOptions;
                String lang = this.defaultLang;

                while(jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // A JSON null value is consumed and ignored rather than assigned. For example,
                    // {"l": null} with defaultLang "en" still yields lang "en". With no default
                    // set it leaves lang null, which the constructor then rejects.
                    if(jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    }
                    else {
                        // Each value is matched by its short or long name. If both forms appear,
                        // or one repeats, the later one in the stream wins: {"l":"de","lang":"fr"}
                        // gives lang "fr".
                        switch(nextName) {
                            case "e_t":
                            case "target": {
                                TypeAdapter<PageElement> pageElement_adapter = this.pageElement_adapter;
                                if(pageElement_adapter == null) {
                                    pageElement_adapter = this.gson.getAdapter(PageElement.class);
                                    this.pageElement_adapter = pageElement_adapter;
                                }

                                target = pageElement_adapter.read(jsonReader);
                                break;
                            }
                            case "l":
                            case "lang": {
                                TypeAdapter<String> string_adapter = this.string_adapter;
                                if(string_adapter == null) {
                                    string_adapter = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter;
                                }

                                lang = string_adapter.read(jsonReader);
                                break;
                            }
                            case "e_f":
                            case "flags": {
                                TypeAdapter<Flags> flags_adapter = this.flags_adapter;
                                if(flags_adapter == null) {
                                    flags_adapter = this.gson.getAdapter(Flags.class);
                                    this.flags_adapter = flags_adapter;
                                }

                                flags = flags_adapter.read(jsonReader);
                                break;
                            }
                            case "e_o":
                            case "options": {
                                TypeAdapter<List<PageElement>> listPageElement_adapter = this.listPageElement_adapter;
                                if(listPageElement_adapter == null) {
                                    listPageElement_adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                    this.listPageElement_adapter = listPageElement_adapter;
                                }

                                options = listPageElement_adapter.read(jsonReader);
                                break;
                            }
                            // ads is matched under this single name only, with no long form.
                            case "ads": {
                                TypeAdapter<AdLoader> adLoader_adapter = this.adLoader_adapter;
                                if(adLoader_adapter == null) {
                                    adLoader_adapter = this.gson.getAdapter(AdLoader.class);
                                    this.adLoader_adapter = adLoader_adapter;
                                }

                                ads = adLoader_adapter.read(jsonReader);
                                break;
                            }
                            case "e_a":
                            case "atom": {
                                TypeAdapter<Atom> atom_adapter = this.atom_adapter;
                                if(atom_adapter == null) {
                                    atom_adapter = this.gson.getAdapter(Atom.class);
                                    this.atom_adapter = atom_adapter;
                                }

                                atom = atom_adapter.read(jsonReader);
                                break;
                            }
                            case "e_i":
                            case "id": {
                                TypeAdapter<String> string_adapter_1 = this.string_adapter;
                                if(string_adapter_1 == null) {
                                    string_adapter_1 = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter_1;
                                }

                                id = string_adapter_1.read(jsonReader);
                                break;
                            }
                            // The value of an unknown key is skipped whole, including any nested
                            // object or array, so the loop stays aligned on the next name.
                            default: {
                                jsonReader.skipValue();
                            }
                        }
                    }
                }

                jsonReader.endObject();
                // Every non-null result is a ParcelableLanguage. Its constructor throws
                // NullPointerException if atom, flags or lang is still null, checking atom first.
                // For example, {"e_i":"x"} with no defaults fails with "Null atom".
                return new ParcelableLanguage(ads, atom, id, target, flags, options, lang);
            }
        }

        /**
         * Each default setter returns this for chaining. A default is shared by reference with
         * every Language that read builds without that key, so a single defaultOptions list
         * becomes the options of all such results.
         */
        public LanguageTypeAdapter setDefaultAds(AdLoader default_ads) {
            this.defaultAds = default_ads;
            return this;
        }

        public LanguageTypeAdapter setDefaultAtom(Atom default_atom) {
            this.defaultAtom = default_atom;
            return this;
        }

        public LanguageTypeAdapter setDefaultId(String default_id) {
            this.defaultId = default_id;
            return this;
        }

        public LanguageTypeAdapter setDefaultTarget(PageElement default_target) {
            this.defaultTarget = default_target;
            return this;
        }

        public LanguageTypeAdapter setDefaultFlags(Flags default_flags) {
            this.defaultFlags = default_flags;
            return this;
        }

        public LanguageTypeAdapter setDefaultOptions(List<PageElement> default_options) {
            this.defaultOptions = default_options;
            return this;
        }

        public LanguageTypeAdapter setDefaultLang(String default_lang) {
            this.defaultLang = default_lang;
            return this;
        }
    }
}
