/*
 * Converts LeagueForecast.ForecastPanel values to and from JSON objects with Gson, using a
 * TypeAdapter nested in an abstract card class that passes its logo, title, background and target
 * to SwipeableAction. For a non-null panel, write emits the short keys "i", "t", "b" and "e_t".
 * read accepts either those keys or the long names "logo", "title", "background" and "target", and
 * builds a LeagueForecastBackgroundItem. The adapter for each part is fetched from the shared Gson
 * instance on first use and then kept in a field. Defaults set through the chained setters fill
 * any part the input leaves out or gives as null.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.color2.ColorValue;
import app.target.PageElement;

import java.io.IOException;

/**
 * Holds no state of its own; the constructor forwards all four parts to SwipeableAction as given.
 */
abstract class ForecastCardBase extends SwipeableAction {

    ForecastCardBase(ImageSpec logo, TextEntity title, ColorValue background, PageElement target) {
        super(logo, title, background, target);
    }

    /**
     * Serializes part by part rather than by reflection, so the JSON key names are fixed in this
     * class. Renaming a key stops read from accepting data written under the old name unless that
     * name stays as a case in read.
     */
    public static final class ForecastCardTypeAdapter extends TypeAdapter<LeagueForecast.ForecastPanel> {

        /**
         * Used only to look up the adapters for the parts, each on its first use.
         */
        private final Gson gson;

        public ForecastCardTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void write(JsonWriter out, LeagueForecast.ForecastPanel value) throws IOException {
            // A null panel becomes JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("i");
            // A null part is written as an explicit null under its key rather than left out. When
            // read meets that null, it skips it and keeps the default, so a panel with no logo
            // comes back holding defaultLogo.
            if (value.logo() == null) {
                out.nullValue();
            } else {
                // Reads the volatile field once into a local so the null test and the write use
                // the same reference; the first call stores Gson's adapter for every later call.
                TypeAdapter<ImageSpec> logoAdapter = this.logoAdapter;
                if (logoAdapter == null) {
                    logoAdapter = this.logoAdapter = gson.getAdapter(ImageSpec.class);
                }
                logoAdapter.write(out, value.logo());
            }
            out.name("t");
            if (value.title() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TextEntity> titleAdapter = this.titleAdapter;
                if (titleAdapter == null) {
                    titleAdapter = this.titleAdapter = gson.getAdapter(TextEntity.class);
                }
                titleAdapter.write(out, value.title());
            }
            out.name("b");
            if (value.background() == null) {
                out.nullValue();
            } else {
                TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                if (backgroundAdapter == null) {
                    backgroundAdapter = this.backgroundAdapter = gson.getAdapter(ColorValue.class);
                }
                backgroundAdapter.write(out, value.background());
            }
            // The key is "e_t" because "t" already holds the title; read also accepts "target"
            // here.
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
        public LeagueForecast.ForecastPanel read(JsonReader in) throws IOException {
            // Mirrors write: JSON null gives a null panel, and the token is consumed so the reader
            // stays in step.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Starts from the defaults, so a part whose key never appears keeps its default; if no
            // setter was called, all four parts start as null.
            ImageSpec logo = defaultLogo;
            TextEntity title = defaultTitle;
            ColorValue background = defaultBackground;
            PageElement target = defaultTarget;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value under any key, known or not, is consumed and ignored, so it never
                // replaces a default. For example, {"i":null,"t":{...}} leaves logo as defaultLogo
                // and reads only the title.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each part matches both its long name and the short key that write emits; if a
                // key repeats, the later value wins.
                switch (_name) {
                    case "logo":
                    case "i": {
                        TypeAdapter<ImageSpec> logoAdapter = this.logoAdapter;
                        if (logoAdapter == null) {
                            logoAdapter = this.logoAdapter = gson.getAdapter(ImageSpec.class);
                        }
                        logo = logoAdapter.read(in);
                        break;
                    }
                    case "title":
                    case "t": {
                        TypeAdapter<TextEntity> titleAdapter = this.titleAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = this.titleAdapter = gson.getAdapter(TextEntity.class);
                        }
                        title = titleAdapter.read(in);
                        break;
                    }
                    case "background":
                    case "b": {
                        TypeAdapter<ColorValue> backgroundAdapter = this.backgroundAdapter;
                        if (backgroundAdapter == null) {
                            backgroundAdapter = this.backgroundAdapter = gson.getAdapter(ColorValue.class);
                        }
                        background = backgroundAdapter.read(in);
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
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not stop parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Builds a LeagueForecastBackgroundItem whichever key form the input used.
            return new LeagueForecastBackgroundItem(logo, title, background, target);
        }

        /**
         * Cached adapters for the parts, filled lazily by read and write; volatile, so an adapter
         * stored by one thread is seen by others.
         */
        private volatile TypeAdapter<TextEntity> titleAdapter;
        private volatile TypeAdapter<ImageSpec> logoAdapter;
        private volatile TypeAdapter<ColorValue> backgroundAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;

        /**
         * Used by read for parts that are missing or null in the input; write does not use them.
         */
        private ImageSpec defaultLogo = null;
        private TextEntity defaultTitle = null;
        private ColorValue defaultBackground = null;
        private PageElement defaultTarget = null;

        /**
         * Each setter returns this so calls can be chained. read copies the defaults when it
         * starts, so a change made later affects only later reads.
         */
        public ForecastCardTypeAdapter setDefaultLogo(ImageSpec logo) {
            this.defaultLogo = logo;
            return this;
        }

        public ForecastCardTypeAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public ForecastCardTypeAdapter setDefaultBackground(ColorValue background) {
            this.defaultBackground = background;
            return this;
        }

        public ForecastCardTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }
    }
}
