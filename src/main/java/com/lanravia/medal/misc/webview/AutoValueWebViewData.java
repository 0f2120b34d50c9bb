/*
 * Converts WebViewData to and from JSON with Gson: the abstract class only forwards its seven
 * fields to WebViewUrlValue, and its nested TypeAdapter writes and reads them as a JSON object.
 * Writing always uses the keys "ads", "e_a", "e_i", "e_t", "e_f", "e_o" and "url". Reading also
 * accepts the long names "atom", "id", "target", "flags" and "options" for the same fields.
 * Delegate adapters for each field type are looked up from the shared Gson on first use and
 * cached, and reading starts every field from a settable default before building a
 * ParcelableWebViewUrl.
 */
package com.lanravia.medal.misc.webview;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"ConstantConditions", "unused", "NullableProblems"})
abstract class AutoValueWebViewData extends WebViewUrlValue {

    // Passes all seven values unchanged to WebViewUrlValue, in the same order in which read()
    // passes them to ParcelableWebViewUrl.
    AutoValueWebViewData(AdLoader ads,
                         Atom atom,
                         String id,
                         PageElement target,
                         Flags flags,
                         List<PageElement> options,
                         String url) {
        super(ads, atom, id, target, flags, options, url);
    }

    // Defaults set through the chained setters apply only to read(); write() ignores them.
    public static final class WebViewDataTypeAdapter extends TypeAdapter<WebViewData> {

        private final Gson gson;
        /**
         * Each delegate adapter is fetched from gson lazily and kept here; volatile makes an
         * adapter cached by one thread visible to others. stringAdapter serves both the id and the
         * url field.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Defaults seed each field in read(); a field absent from the JSON, or present as null,
         * keeps its default. All start null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUrl = null;

        public WebViewDataTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, WebViewData object) throws IOException {
            // A null WebViewData becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // Every key is written even when its value is null; JsonWriter.nullValue then writes
            // null or, if the writer has serializeNulls off, drops the pending name as well.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> t = this.adsAdapter;
                if (t == null) {
                    t = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = t;
                }
                t.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> t = this.atomAdapter;
                if (t == null) {
                    t = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = t;
                }
                t.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> t = this.stringAdapter;
                if (t == null) {
                    t = this.gson.getAdapter(String.class);
                    this.stringAdapter = t;
                }
                t.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> t = this.targetAdapter;
                if (t == null) {
                    t = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = t;
                }
                t.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> t = this.flagsAdapter;
                if (t == null) {
                    t = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = t;
                }
                t.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> t = this.optionsAdapter;
                if (t == null) {
                    // The list type needs a parameterized TypeToken so Gson picks an adapter for
                    // the PageElement elements; getAdapter returns a wildcard type, hence the
                    // cast.
                    t = (TypeAdapter<List<PageElement>>) this.gson
                            .getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = t;
                }
                t.write(jsonWriter, object.options());
            }
            jsonWriter.name("url");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> t = this.stringAdapter;
                if (t == null) {
                    t = this.gson.getAdapter(String.class);
                    this.stringAdapter = t;
                }
                t.write(jsonWriter, object.url());
            }
            jsonWriter.endObject();
        }

        @Override
        public WebViewData read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null WebViewData; nextNull consumes the token so the reader
            // stays in step.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copying defaults into locals means one read never changes the adapter's state; the
            // default objects themselves go into the result as they are, so every result built
            // from defaults shares them.
            AdLoader tempAds = defaultAds;
            Atom tempAtom = defaultAtom;
            String tempId = defaultId;
            PageElement tempTarget = defaultTarget;
            Flags tempFlags = defaultFlags;
            List<PageElement> tempOptions = defaultOptions;
            String tempUrl = defaultUrl;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so {"url": null} leaves tempUrl at
                // defaultUrl instead of setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Paired keys write into the same local, so if both appear the later one wins:
                // {"id":"a","e_i":"b"} gives id "b". "ads" and "url" have one key each.
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> t = this.adsAdapter;
                        if (t == null) {
                            t = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = t;
                        }
                        tempAds = t.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> t = this.atomAdapter;
                        if (t == null) {
                            t = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = t;
                        }
                        tempAtom = t.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> t = this.stringAdapter;
                        if (t == null) {
                            t = this.gson.getAdapter(String.class);
                            this.stringAdapter = t;
                        }
                        tempId = t.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> t = this.targetAdapter;
                        if (t == null) {
                            t = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = t;
                        }
                        tempTarget = t.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> t = this.flagsAdapter;
                        if (t == null) {
                            t = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = t;
                        }
                        tempFlags = t.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> t = this.optionsAdapter;
                        if (t == null) {
                            t = (TypeAdapter<List<PageElement>>) this.gson
                                    .getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = t;
                        }
                        tempOptions = t.read(jsonReader);
                        continue;
                    }
                    case "url": {
                        TypeAdapter<String> t = this.stringAdapter;
                        if (t == null) {
                            t = this.gson.getAdapter(String.class);
                            this.stringAdapter = t;
                        }
                        tempUrl = t.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped with their whole value, nested objects included, so
                    // extra fields in the JSON do not fail the read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The result is always a ParcelableWebViewUrl, whatever subtype was written.
            return new ParcelableWebViewUrl(tempAds, tempAtom, tempId, tempTarget, tempFlags, tempOptions, tempUrl);
        }

        /**
         * Each setter returns this so defaults can be chained; they affect only later read()
         * calls.
         */
        public WebViewDataTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public WebViewDataTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public WebViewDataTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public WebViewDataTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public WebViewDataTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public WebViewDataTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public WebViewDataTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

    }

}
