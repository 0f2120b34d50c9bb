/*
 * Converts LeagueForecast2.WinnerItem values to and from JSON objects with Gson, using a
 * TypeAdapter nested in an abstract class that passes logo, point, title, description and target
 * to WinnerItemBase. For a non-null item, write emits the short keys "i", "p", "t", "d" and "e_t".
 * read takes either those keys or "logo", "point", "title", "description" and "target", and builds
 * a WinnerItemParcel. Point, title and description share one cached TextEntity adapter, while the
 * image and target adapters are cached separately; each is fetched from Gson on first use. Chained
 * setters supply defaults for parts the input leaves out or sets to null.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

import java.io.IOException;

/**
 * Adds no state; the constructor forwards all five parts to WinnerItemBase as given.
 */
abstract class ForecastDetailBase extends WinnerItemBase {
    ForecastDetailBase(ImageSpec logo, TextEntity point, TextEntity title, TextEntity description, PageElement target) {
        super(logo, point, title, description, target);
    }

    /**
     * write outputs logo, point, title, description and target in that order. read does not rely
     * on that order because it dispatches on each key as it meets it.
     */
    public static final class ForecastDetailTypeAdapter extends TypeAdapter<LeagueForecast2.WinnerItem> {

        private final Gson gson;

        public ForecastDetailTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void write(JsonWriter out, LeagueForecast2.WinnerItem value) throws IOException {
            // A null item becomes JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("i");
            // A null part is written as an explicit null; read skips such nulls, so after a round
            // trip that part holds the configured default, or null if none was set.
            if (value.logo() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ImageSpec> logoAdapter = this.imageAdapter;
                if (logoAdapter == null) {
                    logoAdapter = this.imageAdapter = gson.getAdapter(ImageSpec.class);
                }
                logoAdapter.write(out, value.logo());
            }
            out.name("p");
            if (value.point() == null) {
                out.nullValue();
            } else {
                // Point, title and description all use the single textAdapter field, so whichever
                // of them is written first fetches the TextEntity adapter and the other two reuse
                // it.
                TypeAdapter<TextEntity> pointAdapter = this.textAdapter;
                if (pointAdapter == null) {
                    pointAdapter = this.textAdapter = gson.getAdapter(TextEntity.class);
                }
                pointAdapter.write(out, value.point());
            }
            out.name("t");
            if (value.title() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> titleAdapter = this.textAdapter;
                if (titleAdapter == null) {
                    titleAdapter = this.textAdapter = gson.getAdapter(TextEntity.class);
                }
                titleAdapter.write(out, value.title());
            }
            // The short key "d" carries the description; read also accepts "description".
            out.name("d");
            if (value.description() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> descriptionAdapter = this.textAdapter;
                if (descriptionAdapter == null) {
                    descriptionAdapter = this.textAdapter = gson.getAdapter(TextEntity.class);
                }
                descriptionAdapter.write(out, value.description());
            }
            // The key is "e_t" because "t" already holds the title; read also accepts "target".
            out.name("e_t");
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.targetAdapter = gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(out, value.target());
            }
            out.endObject();
        }

        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override
        public LeagueForecast2.WinnerItem read(JsonReader in) throws IOException {
            // Mirrors write: JSON null gives a null item, and the token is consumed so the reader
            // stays in step.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // All five parts start from their defaults, so a part whose key never appears keeps
            // its default.
            ImageSpec logo = defaultLogo;
            TextEntity point = defaultPoint;
            TextEntity title = defaultTitle;
            TextEntity description = defaultDescription;
            PageElement target = defaultTarget;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value under any key is consumed and ignored, never stored. For example,
                // {"p":null,"d":{...}} leaves point as defaultPoint and reads only the
                // description.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each part matches its long name or its short key; if a key repeats, the later
                // value overwrites the earlier one.
                switch (_name) {
                    case "logo":
                    case "i": {
                        TypeAdapter<ImageSpec> logoAdapter = this.imageAdapter;
                        if (logoAdapter == null) {
                            logoAdapter = this.imageAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        logo = logoAdapter.read(in);
                        break;
                    }
                    case "point":
                    case "p": {
                        TypeAdapter<TextEntity> pointAdapter = this.textAdapter;
                        if (pointAdapter == null) {
                            pointAdapter = this.textAdapter = gson.getAdapter(TextEntity.class);
                        }
                        point = pointAdapter.read(in);
                        break;
                    }
                    case "title":
                    case "t": {
                        TypeAdapter<TextEntity> titleAdapter = this.textAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = this.textAdapter = gson.getAdapter(TextEntity.class);
                        }
                        title = titleAdapter.read(in);
                        break;
                    }
                    case "description":
                    case "d": {
                        TypeAdapter<TextEntity> descriptionAdapter = this.textAdapter;
                        if (descriptionAdapter == null) {
                            descriptionAdapter = this.textAdapter = gson.getAdapter(TextEntity.class);
                        }
                        description = descriptionAdapter.read(in);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(in);
                        break;
                    }
                    // An unknown key is skipped together with its whole value, so extra fields do
                    // not break parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The result is a WinnerItemParcel whichever key form the input used.
            return new WinnerItemParcel(logo, point, title, description, target);
        }

        /**
         * One TextEntity adapter serves point, title and description. The fields are volatile, so
         * an adapter cached by one thread is visible to others.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;

        /**
         * Read-side defaults only: write never consults them, and read copies them when it starts.
         */
        private ImageSpec defaultLogo = null;
        private TextEntity defaultPoint = null;
        private TextEntity defaultTitle = null;
        private TextEntity defaultDescription = null;
        private PageElement defaultTarget = null;

        /**
         * Each setter returns this so the five defaults can be set in one chain before the adapter
         * is used for reading.
         */
        public ForecastDetailTypeAdapter setDefaultLogo(ImageSpec logo) {
            this.defaultLogo = logo;
            return this;
        }

        public ForecastDetailTypeAdapter setDefaultPoint(TextEntity point) {
            this.defaultPoint = point;
            return this;
        }

        public ForecastDetailTypeAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public ForecastDetailTypeAdapter setDefaultDescription(TextEntity description) {
            this.defaultDescription = description;
            return this;
        }

        public ForecastDetailTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }
    }
}
