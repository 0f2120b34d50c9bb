/*
 * Converts RewardPackagePage.FilterItem values to and from a JSON object with the names "key",
 * "title" and "value". FilterItemTypeAdapter.write always emits all three names in that order and
 * writes JSON null for a null key or title. Its read method starts from the adapter's configurable
 * defaults, overwrites them from the names it recognizes and builds a CardSpec. The String and
 * Integer adapters it delegates to are fetched from the Gson instance on first use and cached in
 * fields that write and read share.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract subclass whose constructor only forwards key, title and value to FilterItemValue; its
 * nested adapter is what RewardPackagePage.FilterItem.adapter returns.
 */
abstract class FilterItemValue2 extends FilterItemValue {
    FilterItemValue2(final String key, final String title, final int value) {
        super(key, title, value);
    }

    public static final class FilterItemTypeAdapter extends TypeAdapter<RewardPackagePage.FilterItem> {
        private final Gson gson;
        /**
         * Cached nested adapters, volatile so a value stored by one thread is seen by others; if
         * two threads race, both simply ask Gson and store its answer.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Starting values for read when a name is absent or its value is JSON null; write ignores
         * them.
         */
        private String defaultKey = null;
        private String defaultTitle = null;
        private int defaultValue = 0;

        public FilterItemTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagePage.FilterItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("key");
            // A null key still writes the name with JSON null, so the output always has all three
            // names; read then treats that null as absent.
            if (object.key() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> TypeAdapter = this.stringAdapter;
                if (TypeAdapter == null) {
                    TypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = TypeAdapter;
                }
                TypeAdapter.write(jsonWriter, object.key());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> TypeAdapter2 = this.stringAdapter;
                if (TypeAdapter2 == null) {
                    TypeAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = TypeAdapter2;
                }
                TypeAdapter2.write(jsonWriter, object.title());
            }
            jsonWriter.name("value");
            TypeAdapter<Integer> TypeAdapter3 = this.integerAdapter;
            if (TypeAdapter3 == null) {
                TypeAdapter3 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = TypeAdapter3;
            }
            // value is a primitive int, so it is boxed and always written as a number.
            TypeAdapter3.write(jsonWriter, object.value());
            jsonWriter.endObject();
        }

        @Override
        public RewardPackagePage.FilterItem read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: after setDefaultTitle("All"), reading {"key":"a","value":3} yields key "a",
            // title "All" and value 3.
            String string = this.defaultKey;
            String string2 = this.defaultTitle;
            int n = this.defaultValue;
            while (jsonReader.hasNext()) {
                final String key = jsonReader.nextName();
                // A null value is consumed and ignored, keeping the default; this also keeps a
                // null Integer from being unboxed into n.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    char c = 65535;
                    // Picks a case number by hash and then confirms with equals, so a name that
                    // only shares a hash keeps 65535 and falls to the default branch.
                    switch (key.hashCode()) {
                        case 110371416: {
                            if (key.equals("title")) {
                                c = 2;
                                break;
                            }
                            break;
                        }
                        case 106079: {
                            if (key.equals("key")) {
                                c = 4;
                                break;
                            }
                            break;
                        }
                        case 111972721: {
                            if (key.equals("value")) {
                                c = 1;
                                break;
                            }
                            break;
                        }
                    }
                    switch (c) {
                        case 2: {
                            final TypeAdapter<String> TypeAdapter = this.stringAdapter;
                            if (TypeAdapter == null) {
                                // Only the field is refreshed here; the read on the next line goes
                                // through the field, not the local copy.
                                this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            string2 = this.stringAdapter.read(jsonReader);
                            continue;
                        }
                        case 4: {
                            final TypeAdapter<String> TypeAdapter2 = this.stringAdapter;
                            if (TypeAdapter2 == null) {
                                this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            string = this.stringAdapter.read(jsonReader);
                            continue;
                        }
                        case 1: {
                            final TypeAdapter<Integer> TypeAdapter3 = this.integerAdapter;
                            if (TypeAdapter3 == null) {
                                this.integerAdapter = this.gson.getAdapter(Integer.class);
                            }
                            // A value the Integer adapter cannot parse as a number throws out of
                            // read, so no item is returned.
                            n = this.integerAdapter.read(jsonReader);
                            continue;
                        }
                        default: {
                            // Unknown names have their values skipped, so extra fields in the
                            // input do not break parsing.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            return new CardSpec(string, string2, n);
        }

        /**
         * Setters change state used by every later read on this adapter instance and return it for
         * chaining.
         */
        public FilterItemTypeAdapter setDefaultKey(final String defaultKey) {
            this.defaultKey = defaultKey;
            return this;
        }

        public FilterItemTypeAdapter setDefaultTitle(final String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public FilterItemTypeAdapter setDefaultValue(final int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }
    }
}
