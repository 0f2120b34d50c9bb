/*
 * Converts Continents values to and from JSON objects through Gson, and supplies the abstract
 * layer that ContinentsMapParcel extends. The constructor only forwards its ten values to
 * ContinentsMapImpl, which stores them and rejects a null atom, flags or continentsImage. The
 * nested adapter writes each property under a short key and accepts either the short key or a long
 * alternate name on reading. It builds every non-null result as a ContinentsMapParcel. Per-type
 * adapters are looked up from the shared Gson instance the first time they are needed and cached
 * in fields, and default values set through the chained setters seed every later read.
 */
package app.continents;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class BaseContinentsMap extends ContinentsMapImpl {

    BaseContinentsMap(AdLoader ads,
                      Atom atom, String id,
                      PageElement target,
                      Flags flags,
                      List<PageElement> options,
                      ImageSpec background,
                      ColorValue backgroundColor,
                      List<ImageSpec> continentsImage,
                      TextEntity title) {
        super(ads, atom, id, target, flags, options, background, backgroundColor, continentsImage, title);
    }

    /**
     * Serializes any Continents, but reads only ever produce ContinentsMapParcel instances, so a
     * value written from another Continents subtype comes back as this concrete type. The default
     * fields are plain, not volatile, so they should be set before the adapter is used from
     * several threads.
     */
    public static final class ContinentsMapTypeAdapter extends TypeAdapter<Continents> {

        /**
         * Source of every per-property adapter; the constructor performs no lookups, and each
         * adapter is fetched only when its property is first written or read.
         */
        private final Gson gson;
        /**
         * Cached property adapters, null until first use; volatile so an adapter stored by one
         * thread is visible to others, and a race at worst makes two threads both fetch it before
         * one result is kept.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageSpec> backgroundAdapter;
        private volatile TypeAdapter<ColorValue> backgroundColorAdapter;
        private volatile TypeAdapter<List<ImageSpec>> continentsImageAdapter;
        private volatile TypeAdapter<TextEntity> titleAdapter;
        /**
         * Values used for a property when the JSON omits its key or gives it as null; all start
         * null, so by default an absent atom, flags or continentsImage makes read fail in the
         * ContinentsMapImpl constructor with NullPointerException.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultBackground = null;
        private ColorValue defaultBackgroundColor = null;
        private List<ImageSpec> defaultContinentsImage = null;
        private TextEntity defaultTitle = null;

        public ContinentsMapTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes one JSON object with all ten keys in a fixed order, always under the short names,
         * so output never contains the long alternate names that read also accepts. A null
         * property becomes a name plus nullValue; with a writer whose serializeNulls is off,
         * JsonWriter drops that name and value together.
         */
        @Override
        public void write(JsonWriter jsonWriter, Continents object) throws IOException {
            // A null Continents becomes a bare JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is copied into a local first so the null check and the write use the
                // same reference even if another thread stores an adapter meanwhile; every branch
                // below follows this pattern.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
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
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // getParameterized yields a TypeToken<?>, so the adapter for List<PageElement>
                    // needs this unchecked cast; the token carries PageElement as the element
                    // type, so each list entry goes through that type's adapter.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("b");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> backgroundAdapter = this.backgroundAdapter;
                if (backgroundAdapter == null) {
                    backgroundAdapter = gson.getAdapter(ImageSpec.class);
                    this.backgroundAdapter = backgroundAdapter;
                }
                backgroundAdapter.write(jsonWriter, object.background());
            }
            jsonWriter.name("bc");
            if (object.backgroundColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> backgroundColorAdapter = this.backgroundColorAdapter;
                if (backgroundColorAdapter == null) {
                    backgroundColorAdapter = gson.getAdapter(ColorValue.class);
                    this.backgroundColorAdapter = backgroundColorAdapter;
                }
                backgroundColorAdapter.write(jsonWriter, object.backgroundColor());
            }
            jsonWriter.name("ci");
            if (object.continentsImage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<ImageSpec>> continentsImageAdapter = this.continentsImageAdapter;
                if (continentsImageAdapter == null) {
                    // Same unchecked cast as for options; the adapter cached here is the same
                    // field read uses for ci and continents_image.
                    continentsImageAdapter = (TypeAdapter<List<ImageSpec>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, ImageSpec.class));
                    this.continentsImageAdapter = continentsImageAdapter;
                }
                continentsImageAdapter.write(jsonWriter, object.continentsImage());
            }
            jsonWriter.name("t");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> titleAdapter = this.titleAdapter;
                if (titleAdapter == null) {
                    titleAdapter = gson.getAdapter(TextEntity.class);
                    this.titleAdapter = titleAdapter;
                }
                titleAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object into a ContinentsMapParcel, starting each property from its
         * configured default and overwriting it as keys are found. For example,
         * {"atom":A,"e_f":F,"ci":[]} with no defaults set yields atom A, flags F, an empty
         * continentsImage list and null for the other seven properties.
         */
        @Override
        public Continents read(JsonReader jsonReader) throws IOException {
            JsonToken peek = jsonReader.peek();
            // A top-level JSON null is consumed and mapped to a null Continents rather than an
            // exception.
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Locals start from the defaults, so a key absent from the JSON leaves the default in
            // place; the default object itself, not a copy, is passed on, so a default list is
            // shared by every value read without that key.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ImageSpec background = defaultBackground;
            ColorValue backgroundColor = defaultBackgroundColor;
            List<ImageSpec> continentsImage = defaultContinentsImage;
            TextEntity title = defaultTitle;
            while (true) {
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    peek = jsonReader.peek();
                    // An explicit null is consumed and ignored, so it keeps the default instead of
                    // clearing it: {"t":null} with a default title yields that default, and
                    // "e_a":null with no default atom still ends in the constructor's
                    // NullPointerException.
                    if (peek == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }

                    // Each field is accepted under its short key and its long alternate name.
                    switch (nextName) {
                        // Keys are matched exactly and case-sensitively; if a short and a long
                        // name for the same property both appear, the one read last wins because
                        // each case simply overwrites the local.
                        case "e_a":
                        case "atom": {
                            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                atomAdapter = gson.getAdapter(Atom.class);
                                this.atomAdapter = atomAdapter;
                            }
                            atom = atomAdapter.read(jsonReader);
                            break;
                        }
                        case "e_f":
                        case "flags": {
                            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                            if (flagsAdapter == null) {
                                flagsAdapter = gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsAdapter;
                            }
                            flags = flagsAdapter.read(jsonReader);
                            break;
                        }
                        // ads is the only property with a single accepted name, the same one write
                        // emits.
                        case "ads": {
                            TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                            if (adsAdapter == null) {
                                adsAdapter = gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adsAdapter;
                            }
                            ads = adsAdapter.read(jsonReader);
                            break;
                        }
                        case "ci":
                        case "continents_image": {
                            TypeAdapter<List<ImageSpec>> continentsImageAdapter = this.continentsImageAdapter;
                            if (continentsImageAdapter == null) {
                                continentsImageAdapter = (TypeAdapter<List<ImageSpec>>) gson.getAdapter(
                                        TypeToken.getParameterized(List.class, ImageSpec.class));
                                this.continentsImageAdapter = continentsImageAdapter;
                            }
                            continentsImage = continentsImageAdapter.read(jsonReader);
                            break;
                        }
                        case "e_i":
                        case "id": {
                            TypeAdapter<String> idAdapter = this.idAdapter;
                            if (idAdapter == null) {
                                idAdapter = gson.getAdapter(String.class);
                                this.idAdapter = idAdapter;
                            }
                            id = idAdapter.read(jsonReader);
                            break;
                        }
                        case "t":
                        case "title": {
                            TypeAdapter<TextEntity> titleAdapter = this.titleAdapter;
                            if (titleAdapter == null) {
                                titleAdapter = gson.getAdapter(TextEntity.class);
                                this.titleAdapter = titleAdapter;
                            }
                            title = titleAdapter.read(jsonReader);
                            break;
                        }
                        case "e_t":
                        case "target": {
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }
                            target = targetAdapter.read(jsonReader);
                            break;
                        }
                        case "e_o":
                        case "options": {
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(
                                        TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = optionsAdapter;
                            }
                            options = optionsAdapter.read(jsonReader);
                            break;
                        }
                        case "b":
                        case "background": {
                            TypeAdapter<ImageSpec> backgroundAdapter = this.backgroundAdapter;
                            if (backgroundAdapter == null) {
                                backgroundAdapter = gson.getAdapter(ImageSpec.class);
                                this.backgroundAdapter = backgroundAdapter;
                            }
                            background = backgroundAdapter.read(jsonReader);
                            break;
                        }
                        case "bc":
                        case "background_color": {
                            TypeAdapter<ColorValue> backgroundColorAdapter = this.backgroundColorAdapter;
                            if (backgroundColorAdapter == null) {
                                backgroundColorAdapter = gson.getAdapter(ColorValue.class);
                                this.backgroundColorAdapter = backgroundColorAdapter;
                            }
                            backgroundColor = backgroundColorAdapter.read(jsonReader);
                            break;
                        }
                        // Unrecognized keys are skipped whole, including nested objects or arrays,
                        // so extra fields do not break parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // endObject leaves the reader positioned after this object; the
                // ContinentsMapParcel constructor then enforces the required atom, flags and
                // continentsImage, throwing NullPointerException if any is still null.
                jsonReader.endObject();
                return new ContinentsMapParcel(ads,
                        atom,
                        id,
                        target,
                        flags,
                        options,
                        background,
                        backgroundColor,
                        continentsImage,
                        title);
            }
        }

        /**
         * Each setter stores a default used by later read calls and returns this so defaults can
         * be chained; write ignores the defaults entirely.
         */
        public ContinentsMapTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ContinentsMapTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ContinentsMapTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ContinentsMapTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ContinentsMapTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ContinentsMapTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ContinentsMapTypeAdapter setDefaultBackground(ImageSpec defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }

        public ContinentsMapTypeAdapter setDefaultBackgroundColor(ColorValue defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        /**
         * A non-null default here, like those from setDefaultAtom and setDefaultFlags, is the only
         * way a read can succeed when the JSON lacks that required key.
         */
        public ContinentsMapTypeAdapter setDefaultContinentsImage(List<ImageSpec> continentsImage) {
            this.defaultContinentsImage = continentsImage;
            return this;
        }

        public ContinentsMapTypeAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

    }
}
