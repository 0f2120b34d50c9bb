/*
 * Converts logo-and-title entries between JSON objects and instances with Gson. Writing emits an
 * object with the short keys "i" and "t", or a bare JSON null for a null entry. Reading accepts
 * the short or the long key for each field, skips unknown keys and JSON nulls, and builds a
 * ParcelableLogoTitle. The ImageSpec and TextEntity adapters are fetched from the shared Gson on
 * first use and cached. Optional defaults, set through the fluent setters, fill any field the
 * input does not supply.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.leagueforecast.LeagueForecast2.EnterItem;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;

abstract class ForecastPanelValue extends EnterValue {

    ForecastPanelValue(ImageSpec logo, TextEntity title) {
        super(logo, title);
    }

    /**
     * Reads into EnterItem, but every non-null result is a ParcelableLogoTitle. The two cached
     * adapters are volatile so one thread sees an adapter stored by another; a race only means two
     * threads both fetch and store one.
     */
    public static final class GsonAdapter extends TypeAdapter<EnterItem> {
        private final Gson gson;
        private volatile TypeAdapter<ImageSpec> imageSpec_adapter;
        private volatile TypeAdapter<TextEntity> textEntity_adapter;
        /**
         * Starting values for each read; they stay null unless set and are kept when the input
         * lacks the key or gives it as null.
         */
        private ImageSpec defaultLogo = null;
        private TextEntity defaultTitle = null;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, EnterItem enterItem) throws IOException {
            if (enterItem == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("i");
            // A null logo is written as an explicit null under "i", so the key is present in every
            // written object.
            if (enterItem.logo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> typeAdapter = this.imageSpec_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageSpec_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, enterItem.logo());
            }
            jsonWriter.name("t");
            if (enterItem.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter2 = this.textEntity_adapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(TextEntity.class);
                    this.textEntity_adapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, enterItem.title());
            }
            jsonWriter.endObject();
        }

        @Override
        public EnterItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ImageSpec imageSpec = this.defaultLogo;
            TextEntity textEntity = this.defaultTitle;
            // Later keys overwrite earlier ones: for {"logo":A,"i":B} the logo ends up as B, and a
            // repeated key behaves the same way.
            while (jsonReader.hasNext()) {
                // 65535 matches none of the codes 0 to 3, so any name other than the four keys
                // falls through to skipValue.
                char c = 65535;
                String nextName = jsonReader.nextName();
                // A JSON null is consumed and leaves the current value, so {"t":null} keeps the
                // default title.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // 0/1: long and short logo key, 2/3: long and short title key
                    switch (nextName.hashCode()) {
                        // The case labels are String.hashCode values of the names, and the equals
                        // check rejects any other name that has the same hash.
                        case 105:
                            if (nextName.equals("i")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 116:
                            if (nextName.equals("t")) {
                                c = 3;
                                break;
                            }
                            break;
                        case 3327403:
                            if (nextName.equals("logo")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 110371416:
                            if (nextName.equals("title")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    if (c == 0 || c == 1) {
                        TypeAdapter<ImageSpec> typeAdapter = this.imageSpec_adapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageSpec_adapter = typeAdapter;
                        }
                        imageSpec = typeAdapter.read(jsonReader);
                    } else if (c == 2 || c == 3) {
                        TypeAdapter<TextEntity> typeAdapter2 = this.textEntity_adapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(TextEntity.class);
                            this.textEntity_adapter = typeAdapter2;
                        }
                        textEntity = typeAdapter2.read(jsonReader);
                    } else {
                        // The whole unknown value, nested objects included, is skipped so the
                        // reader stops at the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Either field can still be null here if neither the input nor a default supplied it.
            return new ParcelableLogoTitle(imageSpec, textEntity);
        }

        /**
         * Setters return this for chaining and affect only reads made afterwards; write never
         * consults the defaults.
         */
        public GsonAdapter setDefaultLogo(ImageSpec imageSpec) {
            this.defaultLogo = imageSpec;
            return this;
        }

        public GsonAdapter setDefaultTitle(TextEntity textEntity) {
            this.defaultTitle = textEntity;
            return this;
        }
    }
}
