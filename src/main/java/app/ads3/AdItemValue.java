/*
 * Converts ad item values between JSON and objects with Gson. AdItemValueTypeAdapter writes all
 * nine properties under short keys and reads them back into a ParcelableAdItemValue. Each nested
 * property goes through an adapter that the shared Gson instance supplies on first use; that
 * adapter is cached in a field, so write and read share the same delegates. Defaults set through
 * the chained setters seed every read and survive keys that are absent or explicitly null.
 */
package app.ads3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Adds no state or behaviour of its own: the constructor passes its nine values straight to
 * BaseLottieAnimation, and ParcelableAdItemValue is the concrete subclass that read builds.
 */
abstract class AdItemValue extends BaseLottieAnimation {

    AdItemValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, LottieAnimSet.LottieSource activeAnim, LottieAnimSet.LottieSource deactiveAnim, Boolean isActiveItem) {
        super(ads, atom, id, target, flags, options, activeAnim, deactiveAnim, isActiveItem);
    }

    /**
     * Handles LottieAnimSet values. One instance holds both its cached delegate adapters and its
     * defaults, so those defaults apply to every read done through that instance.
     */
    public static final class AdItemValueTypeAdapter extends TypeAdapter<LottieAnimSet> {

        /**
         * Delegate adapters stay null until the first write or read that needs them. They are
         * volatile so that an adapter cached on one thread is seen by others; a race at most
         * repeats the Gson lookup.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<LottieAnimSet.LottieSource> animAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Supplies every delegate adapter, so the nested types are encoded however this Gson
         * instance is configured for them.
         */
        private final Gson gson;
        /**
         * Starting values for each read. They stay null unless a setter below is called, and the
         * same instances are passed into every object read rather than copies.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private LottieAnimSet.LottieSource defaultActiveAnim = null;
        private LottieAnimSet.LottieSource defaultDeactiveAnim = null;
        private Boolean defaultIsActiveItem = null;

        public AdItemValueTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, LottieAnimSet object) throws IOException {
            // A null value becomes a bare JSON null instead of an object, and read maps that back
            // to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local, so it is read once and the adapter
                // that gets used is the one just checked.
                TypeAdapter<AdLoader> adLoaderTypeAdapter = this.adsAdapter;
                if (adLoaderTypeAdapter == null) {
                    adLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adLoaderTypeAdapter;
                }
                adLoaderTypeAdapter.write(jsonWriter, object.ads());
            }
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
                TypeAdapter<String> adapter2 = this.stringAdapter;
                if (adapter2 == null) {
                    adapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter2;
                }
                adapter2.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                if (pageElementTypeAdapter == null) {
                    pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = pageElementTypeAdapter;
                }
                pageElementTypeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                if (flagsTypeAdapter == null) {
                    flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsTypeAdapter;
                }
                flagsTypeAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter3 = this.optionsAdapter;
                if (adapter3 == null) {
                    // getParameterized returns a wildcard-typed token, so the adapter is cast to
                    // the List<PageElement> type. The same cached adapter also serves read.
                    adapter3 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.options());
            }
            jsonWriter.name("aa");
            if (object.activeAnim() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LottieAnimSet.LottieSource> animUpdateTypeAdapter = this.animAdapter;
                if (animUpdateTypeAdapter == null) {
                    animUpdateTypeAdapter = this.gson.getAdapter(LottieAnimSet.LottieSource.class);
                    this.animAdapter = animUpdateTypeAdapter;
                }
                animUpdateTypeAdapter.write(jsonWriter, object.activeAnim());
            }
            jsonWriter.name("da");
            if (object.deactiveAnim() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares animAdapter with the active animation, since both values are
                // LottieSource.
                TypeAdapter<LottieAnimSet.LottieSource> animUpdateTypeAdapter2 = this.animAdapter;
                if (animUpdateTypeAdapter2 == null) {
                    animUpdateTypeAdapter2 = this.gson.getAdapter(LottieAnimSet.LottieSource.class);
                    this.animAdapter = animUpdateTypeAdapter2;
                }
                animUpdateTypeAdapter2.write(jsonWriter, object.deactiveAnim());
            }
            // Goes through Gson's Boolean adapter, so a non-null value appears as JSON true or
            // false.
            jsonWriter.name("iai");
            if (object.isActiveItem() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> bolTypeAdapter = this.booleanAdapter;
                if (bolTypeAdapter == null) {
                    bolTypeAdapter = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = bolTypeAdapter;
                }
                bolTypeAdapter.write(jsonWriter, object.isActiveItem());
            }
            jsonWriter.endObject();
        }

        @Override
        public LottieAnimSet read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // JsonReader throws IllegalStateException here if the token is neither null nor the
            // start of an object.
            jsonReader.beginObject();
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            LottieAnimSet.LottieSource activeAnim = this.defaultActiveAnim;
            LottieAnimSet.LottieSource deactiveAnim = this.defaultDeactiveAnim;
            Boolean isActiveItem = this.defaultIsActiveItem;
            // When a key repeats, the later value wins, because each case simply reassigns its
            // local.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null is consumed without touching the local, so an explicit null keeps
                // the default instead of clearing it. Keys are matched only for non-null values.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Both the long and the short key names are accepted
                    switch (nextName) {
                        // The loader is recognised only under "ads", the one key that has no
                        // second spelling.
                        case "ads":
                            TypeAdapter<AdLoader> adLoaderTypeAdapter = this.adsAdapter;
                            if (adLoaderTypeAdapter == null) {
                                adLoaderTypeAdapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adLoaderTypeAdapter;
                            }
                            ads = adLoaderTypeAdapter.read(jsonReader);
                            break;
                        case "atom":
                        case "e_a":
                            TypeAdapter<Atom> adapter2 = this.atomAdapter;
                            if (adapter2 == null) {
                                adapter2 = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = adapter2;
                            }
                            atom = adapter2.read(jsonReader);
                            break;
                        case "id":
                        case "e_i":
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            id = adapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                            if (pageElementTypeAdapter == null) {
                                pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = pageElementTypeAdapter;
                            }
                            target = pageElementTypeAdapter.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                            if (flagsTypeAdapter == null) {
                                flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagsTypeAdapter;
                            }
                            flags = flagsTypeAdapter.read(jsonReader);
                            break;
                        case "options":
                        case "e_o":
                            TypeAdapter<List<PageElement>> adapter3 = this.optionsAdapter;
                            if (adapter3 == null) {
                                adapter3 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = adapter3;
                            }
                            options = adapter3.read(jsonReader);
                            break;
                        case "active_anim":
                        case "aa":
                            TypeAdapter<LottieAnimSet.LottieSource> animUpdateTypeAdapter2 = this.animAdapter;
                            if (animUpdateTypeAdapter2 == null) {
                                animUpdateTypeAdapter2 = this.gson.getAdapter(LottieAnimSet.LottieSource.class);
                                this.animAdapter = animUpdateTypeAdapter2;
                            }
                            activeAnim = animUpdateTypeAdapter2.read(jsonReader);
                            break;
                        case "deactive_anim":
                        case "da":
                            TypeAdapter<LottieAnimSet.LottieSource> animUpdateTypeAdapter = this.animAdapter;
                            if (animUpdateTypeAdapter == null) {
                                animUpdateTypeAdapter = this.gson.getAdapter(LottieAnimSet.LottieSource.class);
                                this.animAdapter = animUpdateTypeAdapter;
                            }
                            deactiveAnim = animUpdateTypeAdapter.read(jsonReader);
                            break;
                        case "is_active_item":
                        case "iai":
                            TypeAdapter<Boolean> bolTypeAdapter = this.booleanAdapter;
                            if (bolTypeAdapter == null) {
                                bolTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = bolTypeAdapter;
                            }
                            isActiveItem = bolTypeAdapter.read(jsonReader);
                            break;
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields do not break parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace; any key missing from the input leaves its default in
            // place.
            jsonReader.endObject();
            return new ParcelableAdItemValue(ads, atom, id, target, flags, options, activeAnim, deactiveAnim, isActiveItem);
        }

        /**
         * Each setter returns this for chaining and changes the starting value for later reads
         * only; write ignores the defaults.
         */
        public AdItemValueTypeAdapter setDefaultAds(AdLoader adLoader) {
            this.defaultAds = adLoader;
            return this;
        }

        public AdItemValueTypeAdapter setDefaultAtom(Atom universeAtom) {
            this.defaultAtom = universeAtom;
            return this;
        }

        public AdItemValueTypeAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        public AdItemValueTypeAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }

        public AdItemValueTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public AdItemValueTypeAdapter setDefaultOptions(List<PageElement> list) {
            this.defaultOptions = list;
            return this;
        }

        public AdItemValueTypeAdapter setDefaultActiveAnim(LottieAnimSet.LottieSource animUpdate) {
            this.defaultActiveAnim = animUpdate;
            return this;
        }

        public AdItemValueTypeAdapter setDefaultDeactiveAnim(LottieAnimSet.LottieSource animUpdate) {
            this.defaultDeactiveAnim = animUpdate;
            return this;
        }

        public AdItemValueTypeAdapter setDefaultIsActiveItem(Boolean bool) {
            this.defaultIsActiveItem = bool;
            return this;
        }
    }
}
