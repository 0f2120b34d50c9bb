/*
 * Converts a coffin configuration to and from a JSON object through Gson.
 * RegisterSmsCoffinTypeAdapter.write emits one object holding all eighteen fields under fixed
 * keys. Its read walks an object key by key, accepting a long or short alias for most fields, and
 * builds a ParcelableCoffinConfig from the values it found. Each field's value goes through a Gson
 * delegate adapter that is fetched lazily and cached in a volatile field, and fields of the same
 * type share one cached adapter. Per-field defaults, set through chainable setters before reading,
 * fill any field that is absent or null in the input. The enclosing abstract class only forwards
 * its constructor arguments to CoffinElementValue.
 */
package com.lanravia.universe.register_sms.coffin;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;

/**
 * Abstract, package-private base that declares no fields or behaviour of its own; every value it
 * receives goes straight to the CoffinElementValue constructor.
 */
abstract class RegisterSmsCoffin extends CoffinElementValue {

    /**
     * Takes the eighteen configuration values in the same order in which the adapter's read
     * gathers them, and passes them unchanged to the superclass. Nothing is checked here, so null
     * arguments reach the superclass as they are.
     */
    RegisterSmsCoffin(com.lanravia.universe.core.atom.Atom atom, java.lang.String id, PageElement target, Flags flags, java.util.List<PageElement> options, java.lang.String url, java.lang.Integer userType, java.lang.String userId, java.lang.String country, java.lang.String defaultCountry, java.lang.Boolean autoNext, java.lang.Boolean editable, java.util.Map<java.lang.String, java.lang.String> extraParams, java.util.Map<java.lang.String, java.lang.String> extraHeaders, java.util.Map<java.lang.String, OperatorGroup> operatorGroups, java.lang.Integer imageLoader, CoffinStyle coffinStyle, java.lang.String introMessage) {
        super(atom, id, target, flags, options, url, userType, userId, country, defaultCountry, autoNext, editable, extraParams, extraHeaders, operatorGroups, imageLoader, coffinStyle, introMessage);
    }

    /**
     * Gson adapter for CoffinConfiguration. One instance holds both the lazily filled delegate
     * cache and the read defaults, so an instance configured once through the setters applies the
     * same defaults to every read it serves.
     */
    static public final class RegisterSmsCoffinTypeAdapter extends TypeAdapter<CoffinConfiguration> {

        /**
         * Source of every delegate adapter. The constructor does not check it for null, so a null
         * Gson fails only when the first non-null field is written or read.
         */
        private final com.google.gson.Gson gson;

        /**
         * Only stores the Gson instance; no delegate is fetched here, so all lookups wait until a
         * field of that type is first handled.
         */
        public RegisterSmsCoffinTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes all eighteen keys in a fixed order, using a JSON null for each getter that
         * returns null. For example, an object whose only non-null field is url still produces
         * eighteen keys, seventeen of them null. The first five keys are written in short form
         * (e_a to e_o) and the rest in long form; read accepts all of these spellings, so output
         * from this method reads back through the same adapter.
         */
        @Override
        public void write(com.google.gson.stream.JsonWriter writer, CoffinConfiguration object) throws IOException {
            // A null configuration becomes a bare JSON null rather than an empty object, and read
            // turns that null back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("e_a");
            if (object.atom() == null) {
                writer.nullValue();
            } else {
                // Lazy fetch: the cached field is read once into a local, Gson is asked only while
                // that local is still null, and the result is stored back. Two threads may both
                // fetch and store; each writes with the adapter it obtained, so the cache only
                // saves repeated lookups.
                TypeAdapter atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(writer, object.atom());
            }
            writer.name("e_i");
            if (object.id() == null) {
                writer.nullValue();
            } else {
                // One String adapter serves id, url, user_id, country, default_country and intro;
                // whichever of these fields is handled first, by write or read, fills the cache
                // for all of them.
                TypeAdapter stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.id());
            }
            writer.name("e_t");
            if (object.target() == null) {
                writer.nullValue();
            } else {
                TypeAdapter targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(writer, object.target());
            }
            writer.name("e_f");
            if (object.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(writer, object.flags());
            }
            writer.name("e_o");
            if (object.options() == null) {
                writer.nullValue();
            } else {
                TypeAdapter optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // List and Map are generic, so the delegate is requested through a
                    // parameterized TypeToken; a lookup by List.class alone would not tell Gson
                    // that the elements are PageElement.
                    optionsAdapter = this.gson.getAdapter(TypeToken.getParameterized(java.util.List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(writer, object.options());
            }
            // From this key on, the long form is written; read also accepts a short alias for each
            // of these fields except country and default_country.
            writer.name("url");
            if (object.url() == null) {
                writer.nullValue();
            } else {
                TypeAdapter stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.url());
            }
            writer.name("user_type");
            if (object.userType() == null) {
                writer.nullValue();
            } else {
                TypeAdapter integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, object.userType());
            }
            writer.name("user_id");
            if (object.userId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.userId());
            }
            writer.name("country");
            if (object.country() == null) {
                writer.nullValue();
            } else {
                TypeAdapter stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.country());
            }
            writer.name("default_country");
            if (object.defaultCountry() == null) {
                writer.nullValue();
            } else {
                TypeAdapter stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.defaultCountry());
            }
            writer.name("auto_next");
            if (object.autoNext() == null) {
                writer.nullValue();
            } else {
                TypeAdapter booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(writer, object.autoNext());
            }
            writer.name("editable");
            if (object.editable() == null) {
                writer.nullValue();
            } else {
                TypeAdapter booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(writer, object.editable());
            }
            writer.name("extra_params");
            if (object.extraParams() == null) {
                writer.nullValue();
            } else {
                TypeAdapter mapStringStringAdapter = this.mapStringStringAdapter;
                if (mapStringStringAdapter == null) {
                    // extra_params and extra_headers share one Map<String, String> adapter, and
                    // whichever of them is handled first fills the cache.
                    mapStringStringAdapter = this.gson.getAdapter(TypeToken.getParameterized(java.util.Map.class, java.lang.String.class, java.lang.String.class));
                    this.mapStringStringAdapter = mapStringStringAdapter;
                }
                mapStringStringAdapter.write(writer, object.extraParams());
            }
            writer.name("extra_headers");
            if (object.extraHeaders() == null) {
                writer.nullValue();
            } else {
                TypeAdapter mapStringStringAdapter = this.mapStringStringAdapter;
                if (mapStringStringAdapter == null) {
                    mapStringStringAdapter = this.gson.getAdapter(TypeToken.getParameterized(java.util.Map.class, java.lang.String.class, java.lang.String.class));
                    this.mapStringStringAdapter = mapStringStringAdapter;
                }
                mapStringStringAdapter.write(writer, object.extraHeaders());
            }
            writer.name("operators");
            if (object.operatorGroups() == null) {
                writer.nullValue();
            } else {
                TypeAdapter mapOperatorGroupsAdapter = this.mapOperatorGroupsAdapter;
                if (mapOperatorGroupsAdapter == null) {
                    // The operator map is keyed by String, and its values go through Gson's
                    // adapter for OperatorGroup.
                    mapOperatorGroupsAdapter = this.gson.getAdapter(TypeToken.getParameterized(java.util.Map.class, java.lang.String.class, OperatorGroup.class));
                    this.mapOperatorGroupsAdapter = mapOperatorGroupsAdapter;
                }
                mapOperatorGroupsAdapter.write(writer, object.operatorGroups());
            }
            writer.name("image_loader");
            if (object.imageLoader() == null) {
                writer.nullValue();
            } else {
                TypeAdapter integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, object.imageLoader());
            }
            writer.name("coffin_style");
            if (object.coffinStyle() == null) {
                writer.nullValue();
            } else {
                TypeAdapter coffinStyleAdapter = this.coffinStyleAdapter;
                if (coffinStyleAdapter == null) {
                    coffinStyleAdapter = this.gson.getAdapter(CoffinStyle.class);
                    this.coffinStyleAdapter = coffinStyleAdapter;
                }
                coffinStyleAdapter.write(writer, object.coffinStyle());
            }
            writer.name("intro");
            if (object.introMessage() == null) {
                writer.nullValue();
            } else {
                TypeAdapter stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.introMessage());
            }
            // Each branch above writes exactly one value after its name, whether a null or a
            // delegate's output, so the object closes with balanced name/value pairs.
            writer.endObject();
        }

        /**
         * Returns null for a JSON null; otherwise it consumes exactly one object. Each local
         * starts from its default, each recognised non-null key overwrites it, and unknown keys
         * are skipped. Key order therefore matters only when a field appears more than once, and
         * then the last non-null occurrence wins: {"u":"a","url":"b"} gives url "b". Input that is
         * neither null nor an object makes beginObject throw.
         */
        @Override
        public CoffinConfiguration read(com.google.gson.stream.JsonReader reader) throws IOException {
            // The null check comes first because beginObject would reject a null token.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Defaults are copied into locals once, at the start, so a setter called while a read
            // is running does not affect that read. If no setter has been called, every local
            // starts as null.
            com.lanravia.universe.core.atom.Atom atom = this.defaultAtom;
            java.lang.String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            java.util.List<PageElement> options = this.defaultOptions;
            java.lang.String url = this.defaultUrl;
            java.lang.Integer userType = this.defaultUserType;
            java.lang.String userId = this.defaultUserId;
            java.lang.String country = this.defaultCountry;
            java.lang.String defaultCountry = this.defaultDefaultCountry;
            java.lang.Boolean autoNext = this.defaultAutoNext;
            java.lang.Boolean editable = this.defaultEditable;
            java.util.Map<java.lang.String, java.lang.String> extraParams = this.defaultExtraParams;
            java.util.Map<java.lang.String, java.lang.String> extraHeaders = this.defaultExtraHeaders;
            java.util.Map<java.lang.String, OperatorGroup> operatorGroups = this.defaultOperatorGroups;
            java.lang.Integer imageLoader = this.defaultImageLoader;
            CoffinStyle coffinStyle = this.defaultCoffinStyle;
            java.lang.String introMessage = this.defaultIntroMessage;
            // hasNext turns false at the closing brace, and the object is then finished by
            // endObject after the loop.
            while (reader.hasNext()) {
                // Each pass consumes exactly one name and one value (a null, a field value or a
                // skipped value), which leaves the reader at the next name or at the end of the
                // object.
                String _name = reader.nextName();
                // null values leave the default in place
                if (reader.peek() == JsonToken.NULL) {
                    // Consuming the null lets the loop move on without touching the local. For
                    // example, {"ut":2,"user_type":null} keeps userType at 2, because the later
                    // null is dropped instead of overwriting the value.
                    reader.nextNull();
                    continue;
                }
                // most fields accept both a long and a short key
                switch (_name) {
                    // The switch compares whole keys case-sensitively, so a spelling such as
                    // "Atom" or "E_A" falls through to default and is skipped.
                    case "atom":
                    case "e_a": {
                        TypeAdapter atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(com.lanravia.universe.core.atom.Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        // Delegates are held in raw TypeAdapter locals, so read returns Object and
                        // needs this cast; the cast checks only the outer type.
                        atom = (com.lanravia.universe.core.atom.Atom) atomAdapter.read(reader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = (java.lang.String) stringAdapter.read(reader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = (PageElement) targetAdapter.read(reader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = (Flags) flagsAdapter.read(reader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = this.gson.getAdapter(TypeToken.getParameterized(java.util.List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        // The cast is to the raw List, so nothing here checks the elements; they
                        // are whatever the parameterized delegate produced.
                        options = (java.util.List) optionsAdapter.read(reader);
                        continue;
                    }
                    // The alias u and the long key url fill the same field; write emits only url.
                    case "u":
                    case "url": {
                        TypeAdapter stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        url = (java.lang.String) stringAdapter.read(reader);
                        continue;
                    }
                    case "ut":
                    case "user_type": {
                        TypeAdapter integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        userType = (java.lang.Integer) integerAdapter.read(reader);
                        continue;
                    }
                    case "ui":
                    case "user_id": {
                        TypeAdapter stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        userId = (java.lang.String) stringAdapter.read(reader);
                        continue;
                    }
                    // country and default_country have no short alias, so any other spelling of
                    // either is unknown and skipped by default.
                    case "country": {
                        TypeAdapter stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        country = (java.lang.String) stringAdapter.read(reader);
                        continue;
                    }
                    case "default_country": {
                        TypeAdapter stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        defaultCountry = (java.lang.String) stringAdapter.read(reader);
                        continue;
                    }
                    case "an":
                    case "auto_next": {
                        TypeAdapter booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        autoNext = (java.lang.Boolean) booleanAdapter.read(reader);
                        continue;
                    }
                    case "ed":
                    case "editable": {
                        TypeAdapter booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        editable = (java.lang.Boolean) booleanAdapter.read(reader);
                        continue;
                    }
                    case "ep":
                    case "extra_params": {
                        TypeAdapter mapStringStringAdapter = this.mapStringStringAdapter;
                        if (mapStringStringAdapter == null) {
                            mapStringStringAdapter = this.gson.getAdapter(TypeToken.getParameterized(java.util.Map.class, java.lang.String.class, java.lang.String.class));
                            this.mapStringStringAdapter = mapStringStringAdapter;
                        }
                        // The raw Map cast leaves key and value types unchecked here; they come
                        // from the Map<String, String> delegate.
                        extraParams = (java.util.Map) mapStringStringAdapter.read(reader);
                        continue;
                    }
                    case "eh":
                    case "extra_headers": {
                        TypeAdapter mapStringStringAdapter = this.mapStringStringAdapter;
                        if (mapStringStringAdapter == null) {
                            mapStringStringAdapter = this.gson.getAdapter(TypeToken.getParameterized(java.util.Map.class, java.lang.String.class, java.lang.String.class));
                            this.mapStringStringAdapter = mapStringStringAdapter;
                        }
                        extraHeaders = (java.util.Map) mapStringStringAdapter.read(reader);
                        continue;
                    }
                    case "ops":
                    case "operators": {
                        TypeAdapter mapOperatorGroupsAdapter = this.mapOperatorGroupsAdapter;
                        if (mapOperatorGroupsAdapter == null) {
                            mapOperatorGroupsAdapter = this.gson.getAdapter(TypeToken.getParameterized(java.util.Map.class, java.lang.String.class, OperatorGroup.class));
                            this.mapOperatorGroupsAdapter = mapOperatorGroupsAdapter;
                        }
                        operatorGroups = (java.util.Map) mapOperatorGroupsAdapter.read(reader);
                        continue;
                    }
                    case "i_l":
                    case "image_loader": {
                        TypeAdapter integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        imageLoader = (java.lang.Integer) integerAdapter.read(reader);
                        continue;
                    }
                    case "cs":
                    case "coffin_style": {
                        TypeAdapter coffinStyleAdapter = this.coffinStyleAdapter;
                        if (coffinStyleAdapter == null) {
                            coffinStyleAdapter = this.gson.getAdapter(CoffinStyle.class);
                            this.coffinStyleAdapter = coffinStyleAdapter;
                        }
                        coffinStyle = (CoffinStyle) coffinStyleAdapter.read(reader);
                        continue;
                    }
                    // intro also answers to the single letter i. Because the switch matches whole
                    // keys, i does not collide with i_l, which belongs to image_loader.
                    case "i":
                    case "intro": {
                        TypeAdapter stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        introMessage = (java.lang.String) stringAdapter.read(reader);
                        continue;
                    }
                    // The entire value of an unrecognised key is skipped, nested objects and
                    // arrays included, so extra keys in the input do not disturb reading.
                    default: {
                        reader.skipValue();
                        continue;
                    }
                }
            }
            // Every loop path ends in continue after consuming its value, so the reader sits at
            // the object's end when endObject runs.
            reader.endObject();
            // A ParcelableCoffinConfig is built even for an empty object: {} yields one whose
            // eighteen fields all hold the current defaults.
            return new ParcelableCoffinConfig(atom, id, target, flags, options, url, userType, userId, country, defaultCountry, autoNext, editable, extraParams, extraHeaders, operatorGroups, imageLoader, coffinStyle, introMessage);
        }

        /**
         * Cached delegate adapters, one per distinct field type rather than one per field. Each
         * stays null until first use; volatile makes a value stored by one thread visible to the
         * others.
         */
        private volatile TypeAdapter<java.util.Map<java.lang.String, java.lang.String>> mapStringStringAdapter;
        private volatile TypeAdapter<java.util.Map<java.lang.String, OperatorGroup>> mapOperatorGroupsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<CoffinStyle> coffinStyleAdapter;
        private volatile TypeAdapter<java.lang.String> stringAdapter;
        private volatile TypeAdapter<com.lanravia.universe.core.atom.Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<java.lang.Boolean> booleanAdapter;
        private volatile TypeAdapter<java.lang.Integer> integerAdapter;
        private volatile TypeAdapter<java.util.List<PageElement>> optionsAdapter;
        /**
         * Read defaults, all null until a setter runs. write ignores them, but a configuration
         * filled from defaults during read writes them back out as explicit values.
         */
        private com.lanravia.universe.core.atom.Atom defaultAtom = null;
        private java.lang.String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private java.util.List<PageElement> defaultOptions = null;
        private java.lang.String defaultUrl = null;
        private java.lang.Integer defaultUserType = null;
        private java.lang.String defaultUserId = null;
        /**
         * This is the fallback for the country field. The one below, defaultDefaultCountry, is the
         * fallback for the field named defaultCountry, and read assigns each to its own local.
         */
        private java.lang.String defaultCountry = null;
        private java.lang.String defaultDefaultCountry = null;
        private java.lang.Boolean defaultAutoNext = null;
        private java.lang.Boolean defaultEditable = null;
        private java.util.Map<java.lang.String, java.lang.String> defaultExtraParams = null;
        private java.util.Map<java.lang.String, java.lang.String> defaultExtraHeaders = null;
        private java.util.Map<java.lang.String, OperatorGroup> defaultOperatorGroups = null;
        private java.lang.Integer defaultImageLoader = null;
        private CoffinStyle defaultCoffinStyle = null;
        private java.lang.String defaultIntroMessage = null;

        /**
         * Each setter stores the given value as it is, returns this so that calls can be chained,
         * and affects only reads that start afterwards. Passing null restores the initial state,
         * in which an absent key yields null.
         */
        public RegisterSmsCoffinTypeAdapter setDefaultAtom(com.lanravia.universe.core.atom.Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultId(java.lang.String id) {
            this.defaultId = id;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * The list is kept by reference. This adapter does not copy it, so every read that lacks
         * the options key passes this same instance to the ParcelableCoffinConfig constructor.
         */
        public RegisterSmsCoffinTypeAdapter setDefaultOptions(java.util.List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultUrl(java.lang.String url) {
            this.defaultUrl = url;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultUserType(java.lang.Integer userType) {
            this.defaultUserType = userType;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultUserId(java.lang.String userId) {
            this.defaultUserId = userId;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultCountry(java.lang.String country) {
            this.defaultCountry = country;
            return this;
        }

        /**
         * Sets the fallback for the default_country field, not for country; setDefaultCountry
         * covers country.
         */
        public RegisterSmsCoffinTypeAdapter setDefaultDefaultCountry(java.lang.String defaultCountry) {
            this.defaultDefaultCountry = defaultCountry;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultAutoNext(java.lang.Boolean autoNext) {
            this.defaultAutoNext = autoNext;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultEditable(java.lang.Boolean editable) {
            this.defaultEditable = editable;
            return this;
        }

        /**
         * Like the options default, this map is kept by reference and handed as the same instance
         * to each read that lacks both ep and extra_params.
         */
        public RegisterSmsCoffinTypeAdapter setDefaultExtraParams(java.util.Map<java.lang.String, java.lang.String> extraParams) {
            this.defaultExtraParams = extraParams;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultExtraHeaders(java.util.Map<java.lang.String, java.lang.String> extraHeaders) {
            this.defaultExtraHeaders = extraHeaders;
            return this;
        }

        /**
         * The fallback applies when neither ops nor operators appears with a non-null value.
         */
        public RegisterSmsCoffinTypeAdapter setDefaultOperatorGroups(java.util.Map<java.lang.String, OperatorGroup> operatorGroups) {
            this.defaultOperatorGroups = operatorGroups;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultImageLoader(java.lang.Integer imageLoader) {
            this.defaultImageLoader = imageLoader;
            return this;
        }

        public RegisterSmsCoffinTypeAdapter setDefaultCoffinStyle(CoffinStyle coffinStyle) {
            this.defaultCoffinStyle = coffinStyle;
            return this;
        }

        /**
         * Like the other setters, this affects only future reads and never changes what write
         * produces for a given configuration.
         */
        public RegisterSmsCoffinTypeAdapter setDefaultIntroMessage(java.lang.String introMessage) {
            this.defaultIntroMessage = introMessage;
            return this;
        }
    }
}
