/*
 * Converts TransferLines objects to and from a flat JSON object through Gson's streaming API, and
 * declares TransferValue as a thin base whose constructor hands its seven values straight to
 * TransferLineData. write emits the fields under short keys (ads, e_a, e_i, e_t, e_f, e_o, l).
 * read accepts those keys and, except for ads, longer names such as atom or lines, and always
 * builds a ParcelableTransfer. A delegate adapter for each field is fetched from the Gson instance
 * on first use and cached in fields that write and read share. Defaults set through the chained
 * setters seed every field before reading, so keys that are absent or null in the input leave
 * those defaults in place.
 */
package com.lanravia.universe.medal.transfer;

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

abstract class TransferValue extends TransferLineData {
    TransferValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<TransferLine> lines) {
        super(ads, atom, id, target, flags, options, lines);
    }

    /**
     * Reading always yields a ParcelableTransfer, whichever TransferLines subtype was written, so
     * a round trip does not preserve the concrete class.
     */
    public static final class TransferValueAdapter extends TypeAdapter<TransferLines> {
        private final Gson gson;
        /**
         * Each delegate starts null and is filled on first use; volatile makes the stored
         * reference visible to other threads, and if two threads race, both fetch an adapter and
         * the later assignment simply replaces the earlier one.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<List<TransferLine>> linesAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Starting values for read only; they stay null unless a setter is called, and write never
         * looks at them.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<TransferLine> defaultLines = null;

        /**
         * No delegates are resolved here; each one is requested from this Gson only when its field
         * is first written or read.
         */
        public TransferValueAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, TransferLines instance) throws IOException {
            // A null object becomes JSON null rather than an empty object, and read turns that
            // token back into null.
            if (instance == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written in this fixed order even when its value is null, so a non-null
            // instance always produces exactly seven keys.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (instance.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the volatile field into a local means one volatile read per field, and
                // the local stays usable even if another thread replaces the cached adapter
                // meanwhile.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, instance.ads());
            }
            // Only the short key is ever written; read also accepts "atom" for this field.
            jsonWriter.name("e_a");
            if (instance.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomsAdapter = this.atomAdapter;
                if (atomsAdapter == null) {
                    atomsAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomsAdapter;
                }
                atomsAdapter.write(jsonWriter, instance.atom());
            }
            jsonWriter.name("e_i");
            if (instance.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, instance.id());
            }
            jsonWriter.name("e_t");
            if (instance.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, instance.target());
            }
            jsonWriter.name("e_f");
            if (instance.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, instance.flags());
            }
            jsonWriter.name("e_o");
            if (instance.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // TypeToken.getParameterized returns a wildcard token, so the cast is needed
                    // to get a typed adapter; the token carries PageElement as the element type,
                    // so Gson uses its PageElement adapter for each list entry.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, instance.options());
            }
            // The single-letter key is what write emits; read also accepts "lines".
            jsonWriter.name("l");
            if (instance.lines() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<TransferLine>> linesAdapter = this.linesAdapter;
                if (linesAdapter == null) {
                    linesAdapter = (TypeAdapter<List<TransferLine>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, TransferLine.class));
                    this.linesAdapter = linesAdapter;
                }
                linesAdapter.write(jsonWriter, instance.lines());
            }
            jsonWriter.endObject();
        }

        @Override
        public TransferLines read(JsonReader jsonReader) throws IOException {
            // An explicit JSON null has to be consumed with nextNull so the reader moves past it
            // before null is returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its default; for example, after setDefaultId("x"), reading
            // {"e_a": ...} with no id key gives an object whose id is "x".
            AdLoader adsInstance = this.defaultAds;
            Atom atomInstance = this.defaultAtom;
            String idInstance = this.defaultId;
            PageElement targetInstance = this.defaultTarget;
            Flags flagsInstance = this.defaultFlags;
            List<PageElement> optionsInstance = this.defaultOptions;
            List<TransferLine> linesInstance = this.defaultLines;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored rather than stored, so the field keeps
                // whatever it held before: {"e_i":"a","id":null} still yields id "a".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Keys are processed in input order and each assignment overwrites the last,
                    // so when both spellings appear, as in {"id":"a","e_i":"b"}, the later one
                    // wins and id is "b".
                    switch (_name) {
                        case "ads": {
                            TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                            if (adsAdapter == null) {
                                adsAdapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adsAdapter;
                            }
                            adsInstance = adsAdapter.read(jsonReader);
                            break;
                        }
                        // The long and short names go to the same branch, which lets input written
                        // with either naming scheme be read.
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> atomsAdapter = this.atomAdapter;
                            if (atomsAdapter == null) {
                                atomsAdapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = atomsAdapter;
                            }
                            atomInstance = atomsAdapter.read(jsonReader);
                            break;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> idAdapter = this.idAdapter;
                            if (idAdapter == null) {
                                idAdapter = this.gson.getAdapter(String.class);
                                this.idAdapter = idAdapter;
                            }
                            idInstance = idAdapter.read(jsonReader);
                            break;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }
                            targetInstance = targetAdapter.read(jsonReader);
                            break;
                        }
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> flagstypeAdapter = this.flagsAdapter;
                            if (flagstypeAdapter == null) {
                                flagstypeAdapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = flagstypeAdapter;
                            }
                            flagsInstance = flagstypeAdapter.read(jsonReader);
                            break;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = optionsAdapter;
                            }
                            optionsInstance = optionsAdapter.read(jsonReader);
                            break;
                        }
                        case "lines":
                        case "l": {
                            TypeAdapter<List<TransferLine>> linesAdapter = this.linesAdapter;
                            if (linesAdapter == null) {
                                linesAdapter = (TypeAdapter<List<TransferLine>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, TransferLine.class));
                                this.linesAdapter = linesAdapter;
                            }
                            linesInstance = linesAdapter.read(jsonReader);
                            break;
                        }
                        // skipValue discards the whole value, nested objects and arrays included,
                        // so unrecognised keys are tolerated instead of failing the parse.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // endObject is reached only after hasNext reports no more names, which leaves the
            // reader positioned after this object for any enclosing adapter.
            jsonReader.endObject();
            // Values are passed in the order ads, atom, id, target, flags, options, lines, the
            // same order the TransferValue constructor takes.
            return new ParcelableTransfer(adsInstance, atomInstance, idInstance, targetInstance, flagsInstance, optionsInstance, linesInstance);
        }

        /**
         * Each setter returns this so defaults can be chained after construction; a change takes
         * effect for later read calls on this adapter, and write ignores it.
         */
        public TransferValueAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public TransferValueAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public TransferValueAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public TransferValueAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public TransferValueAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list given here is the same reference handed to the ParcelableTransfer constructor
         * on every read whose input lacks a non-null options value.
         */
        public TransferValueAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * As with options, the same list reference goes to the constructor for every read that has
         * no non-null lines value.
         */
        public TransferValueAdapter setDefaultLines(List<TransferLine> defaultLines) {
            this.defaultLines = defaultLines;
            return this;
        }

    }
}
