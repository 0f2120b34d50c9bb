/*
 * Converts LottieSource values to and from JSON objects with four fields: name, url and value
 * strings plus a PageElement target. write emits all four under their short keys and uses JSON
 * null for missing values. read accepts either the short or the long key for each field and always
 * builds a ParcelableLottieSpec. The String and PageElement delegate adapters are fetched from the
 * supplied Gson on first use and cached in volatile fields. Defaults set through chaining setters
 * seed each read, so absent or null fields fall back to them.
 */
package app.ads3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.ads3.LottieAnimSet.LottieSource;
import app.target.PageElement;

import java.io.IOException;

/**
 * Adds no state; the constructor passes the four values to BaseLottieEntry in the same order.
 */
abstract class LottieSourceBase extends BaseLottieEntry {
    LottieSourceBase(String name, String url, String value, PageElement target) {
        super(name, url, value, target);
    }

    public static final class LottieSourceAdapter extends TypeAdapter<LottieSource> {
        private final Gson gson;
        /**
         * Filled lazily by write or read; if two threads race, each stores an adapter obtained
         * from the same Gson and the later store wins.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        /**
         * All defaults start null, so without the setters a missing field reads back as null.
         */
        private String defaultLottieName = null;
        private String defaultLottieUrl = null;
        private String defaultLottieValue = null;
        private PageElement defaultTarget = null;

        @Override
        public void write(JsonWriter jsonWriter, LottieSource lottieSource) throws IOException {
            // A null source becomes a bare JSON null rather than an empty object, and read maps a
            // JSON null back to null.
            if (lottieSource == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are written in the fixed order ln, lu, lv, e_t; a null field still gets its key
            // with a null value, so the output always has all four keys.
            jsonWriter.name("ln");
            if (lottieSource.lottieName() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the cache into a local, asks Gson only when the cache is empty, then
                // stores the adapter back so later fields and calls skip the lookup.
                TypeAdapter stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, lottieSource.lottieName());
            }
            jsonWriter.name("lu");
            if (lottieSource.lottieUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, lottieSource.lottieUrl());
            }
            jsonWriter.name("lv");
            if (lottieSource.lottieValue() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, lottieSource.lottieValue());
            }
            jsonWriter.name("e_t");
            if (lottieSource.target() == null) {
                jsonWriter.nullValue();
            } else {
                // The target goes through whatever adapter Gson has for PageElement, so that
                // adapter decides its JSON shape.
                TypeAdapter targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, lottieSource.target());
            }
            jsonWriter.endObject();
        }

        @Override
        public LottieSource read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults and keep them for fields missing from the
            // JSON; because the defaults are copied here, setters must run before read to have any
            // effect.
            String lottieName = this.defaultLottieName;
            String lottieUrl = this.defaultLottieUrl;
            String lottieValue = this.defaultLottieValue;
            PageElement target = this.defaultTarget;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit null leaves the current value in place instead of clearing it: with
                // defaultLottieName set to 'a', the input {"ln": null} still yields 'a'.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Long and short keys fall through to the same branch, and if both appear the
                // later one wins: {"ln":"x","lottie_name":"y"} gives the name 'y'.
                switch (name) {
                    case "lottie_name":
                    case "ln": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        lottieName = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "lottie_url":
                    case "lu": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        lottieUrl = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "lottie_value":
                    case "lv": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        lottieValue = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys are consumed whole, nested values included, so the reader
                        // stays aligned on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Even an empty object {} yields a source built entirely from the defaults, never
            // null.
            return new ParcelableLottieSpec(lottieName, lottieUrl, lottieValue, target);
        }

        public LottieSourceAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter returns this, so defaults can be chained right after construction.
         */
        public LottieSourceAdapter setDefaultLottieName(String str) {
            this.defaultLottieName = str;
            return this;
        }

        public LottieSourceAdapter setDefaultLottieUrl(String str) {
            this.defaultLottieUrl = str;
            return this;
        }

        public LottieSourceAdapter setDefaultLottieValue(String str) {
            this.defaultLottieValue = str;
            return this;
        }

        public LottieSourceAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }
    }
}
