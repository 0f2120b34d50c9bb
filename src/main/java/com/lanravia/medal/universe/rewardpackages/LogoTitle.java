/*
 * Converts a sponsor to and from a JSON object with string fields "logo" and "title", for use with
 * Gson. Writing always emits both keys and puts JSON null for a missing value. Reading starts from
 * the adapter's configurable defaults and replaces them only with non-null values it finds, then
 * builds a SponsorValue. One String adapter is looked up from Gson on first use and cached in a
 * field that read and write share.
 */
package com.lanravia.medal.universe.rewardpackages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no members of its own; the constructor hands logo and title to CountsBase, and the nested
 * adapter does the JSON work.
 */
abstract class LogoTitle extends CountsBase {

    LogoTitle(String logo, String title) {
        super(logo, title);
    }

    public static final class LogoTitleTypeAdapter extends TypeAdapter<RewardPackage.Sponsor> {
        private final Gson gson;
        /**
         * Filled lazily by whichever of read or write runs first; it is volatile, so concurrent
         * first calls may each fetch an adapter from Gson, and either result is stored and works
         * the same.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Starting values for read: a key that is absent or holds JSON null keeps these, so by
         * default such fields come back as null.
         */
        private String defaultLogo = null;
        private String defaultTitle = null;

        public LogoTitleTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, RewardPackage.Sponsor object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("logo");
                // A null logo is still written under its key, so output always has both keys, e.g.
                // {"logo":null,"title":"Gold"}.
                if (object.logo() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        string_adapter = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter;
                    }

                    string_adapter.write(jsonWriter, object.logo());
                }

                jsonWriter.name("title");
                if (object.title() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter2 = this.string_adapter;
                    if (string_adapter2 == null) {
                        string_adapter2 = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter2;
                    }

                    string_adapter2.write(jsonWriter, object.title());
                }

                jsonWriter.endObject();
            }

        }

        @Override
        public RewardPackage.Sponsor read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object is consumed and gives a null sponsor rather
            // than a SponsorValue.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                String sp_logo = this.defaultLogo;

                String sp_title = this.defaultTitle;

                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // An explicit null is consumed and leaves the current value alone, e.g.
                    // {"logo":null} with default logo "a.png" reads back as "a.png", not null.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        switch (_name) {
                            case "logo": {
                                TypeAdapter<String> string_adapter = this.string_adapter;
                                if (string_adapter == null) {
                                    string_adapter = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter;
                                }

                                // If "logo" appears twice, the later value replaces the earlier
                                // one.
                                sp_logo = string_adapter.read(jsonReader);
                                break;
                            }
                            case "title": {
                                TypeAdapter<String> string_adapter2 = this.string_adapter;
                                if (string_adapter2 == null) {
                                    string_adapter2 = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter2;
                                }

                                sp_title = string_adapter2.read(jsonReader);
                                break;
                            }
                            default: {
                                // Unknown keys are skipped with their whole value, nested objects
                                // included, so extra server fields do not break parsing.
                                jsonReader.skipValue();
                            }
                        }
                    }
                }

                jsonReader.endObject();
                return new SponsorValue(sp_logo, sp_title);
            }
        }

        /**
         * Returns this so defaults can be chained; set them before the adapter is used, since read
         * copies them at the start of each call.
         */
        public LogoTitleTypeAdapter setDefaultLogo(String logo) {
            this.defaultLogo = logo;
            return this;
        }

        public LogoTitleTypeAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }
    }
}
