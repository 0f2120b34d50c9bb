/*
 * Converts a league-forecast value to and from a JSON object through a Gson TypeAdapter nested in
 * an abstract base class. The base class only forwards its fourteen constructor arguments to
 * LeagueForecastValue2. On output, write() emits the fourteen components in a fixed order under
 * short keys. On input, read() starts from per-field defaults, overwrites them with each
 * recognised non-null key in any order, and builds a ParcelableLeagueForecast. Delegate adapters
 * are fetched from the owning Gson on first use and cached in fields shared by both directions.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.leagueforecast.LeagueForecast.ForecastPanel;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Package-private abstract layer that adds no state or behaviour of its own in the code here and
 * exists to host the adapter below.
 */
abstract class AbstractLeagueForecast extends LeagueForecastValue2 {

    /**
     * Passes every argument through unchanged and in the same order as LeagueForecastValue2
     * expects, so any reordering here must match that superclass signature.
     */
    AbstractLeagueForecast(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec leagueLogo, TextEntity leageTitle, TextEntity score, TextEntity giftTitle, ImageSpec giftLogo, TextEntity giftDescription, ForecastPanel swipeableForecast, ForecastPanel swipeableRoadMap) {
        super(ads, atom, id, target, flags, options, leagueLogo, leageTitle, score, giftTitle, giftLogo, giftDescription, swipeableForecast, swipeableRoadMap);
    }

    /**
     * Hand-written Gson adapter whose key names must stay in step between write() and read():
     * read() accepts every key write() emits, so output from write() round-trips through read().
     */
    public static final class LeagueForecastTypeAdapter extends TypeAdapter<LeagueForecast> {
        /**
         * Gson instance used to look up the delegate adapters for each component type; it is the
         * only way those adapters are obtained.
         */
        private final Gson gson;
        /**
         * Cache of the delegate adapter, null until first needed; declared volatile so a thread
         * that reads it sees either null or a fully published adapter.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * One cached adapter per component type, so the logo fields share this image adapter, the
         * four text fields share textAdapter and the two panels share swipeableAdapter; whichever
         * field is seen first fills the cache for the others.
         */
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ForecastPanel> swipeableAdapter;
        /**
         * Fallback values that read() starts each component from; they stay in place when a key is
         * absent or has a JSON null, and they are all null unless a setter below was called.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultLeagueLogo = null;
        private TextEntity defaultLeageTitle = null;
        private TextEntity defaultScore = null;
        private TextEntity defaultGiftTitle = null;
        private ImageSpec defaultGiftLogo = null;
        private TextEntity defaultGiftDescription = null;
        private ForecastPanel defaultSwipeableForecast = null;
        private ForecastPanel defaultSwipeableRoadMap = null;

        /**
         * Only stores the Gson reference; no adapters are looked up here, so construction is cheap
         * and lookups happen lazily on the first write() or read().
         */
        public LeagueForecastTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, LeagueForecast object) throws IOException {
            // A null forecast is written as a bare JSON null instead of an object, and read() maps
            // that token back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is named before its value is checked, so a null component is still emitted
            // as a name followed by nullValue() in the writer, in the same fixed order as the
            // accessors.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile cache once into a local, fetches from Gson if empty, then
                // stores it back; two threads racing here may both look it up, and either result
                // is then reused.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            // From here the output keys are the short forms; only "ads" uses the same name in both
            // its short and long form.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                // A parameterized TypeToken makes Gson pick an adapter for a List of PageElement
                // elements rather than a raw list.
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // The unchecked cast is required because getAdapter on a wildcard TypeToken
                    // returns TypeAdapter of an unknown type.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // League logo and, further down, gift logo both go through the shared ImageSpec
            // adapter cache.
            jsonWriter.name("ll");
            if (object.leagueLogo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.leagueLogo());
            }
            // Keys "lt", "s", "gt" and "gs" all serialize through the single TextEntity adapter
            // cached in textAdapter.
            jsonWriter.name("lt");
            if (object.leageTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.leageTitle());
            }
            jsonWriter.name("s");
            if (object.score() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the cache that the league-title branch may already have filled; it is
                // only fetched here when the league title was null.
                TypeAdapter<TextEntity> textAdapter2 = this.textAdapter;
                if (textAdapter2 == null) {
                    textAdapter2 = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter2;
                }
                textAdapter2.write(jsonWriter, object.score());
            }
            jsonWriter.name("gt");
            if (object.giftTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter3 = this.textAdapter;
                if (textAdapter3 == null) {
                    textAdapter3 = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter3;
                }
                textAdapter3.write(jsonWriter, object.giftTitle());
            }
            jsonWriter.name("gl");
            if (object.giftLogo() == null) {
                jsonWriter.nullValue();
            } else {
                // Same shared ImageSpec cache as the league logo, so a second lookup only happens
                // if the league logo was null.
                TypeAdapter<ImageSpec> imageAdapter2 = this.imageAdapter;
                if (imageAdapter2 == null) {
                    imageAdapter2 = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter2;
                }
                imageAdapter2.write(jsonWriter, object.giftLogo());
            }
            jsonWriter.name("gs");
            if (object.giftDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter4 = this.textAdapter;
                if (textAdapter4 == null) {
                    textAdapter4 = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter4;
                }
                textAdapter4.write(jsonWriter, object.giftDescription());
            }
            jsonWriter.name("sf");
            if (object.swipeableForecast() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ForecastPanel> swipeableAdapter = this.swipeableAdapter;
                if (swipeableAdapter == null) {
                    swipeableAdapter = this.gson.getAdapter(ForecastPanel.class);
                    this.swipeableAdapter = swipeableAdapter;
                }
                swipeableAdapter.write(jsonWriter, object.swipeableForecast());
            }
            // The road map uses the same ForecastPanel adapter as the forecast panel written under
            // "sf".
            jsonWriter.name("srm");
            if (object.swipeableRoadMap() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ForecastPanel> swipeableAdapter2 = this.swipeableAdapter;
                if (swipeableAdapter2 == null) {
                    swipeableAdapter2 = this.gson.getAdapter(ForecastPanel.class);
                    this.swipeableAdapter = swipeableAdapter2;
                }
                swipeableAdapter2.write(jsonWriter, object.swipeableRoadMap());
            }
            // Closes the object opened at the start; all fourteen names were written by this
            // point, whatever their values.
            jsonWriter.endObject();
        }

        /**
         * Builds a forecast from one JSON value; keys may appear in any order, unknown keys are
         * ignored and, for a repeated key or a long and short key of the same field, the later
         * value wins.
         */
        @Override
        public LeagueForecast read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null instead of an empty forecast.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its configured default, so a field absent from the input keeps
            // that default, which is null unless a setter was called.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageSpec leagueLogo = this.defaultLeagueLogo;
            TextEntity leageTitle = this.defaultLeageTitle;
            TextEntity score = this.defaultScore;
            TextEntity giftTitle = this.defaultGiftTitle;
            ImageSpec giftLogo = this.defaultGiftLogo;
            TextEntity giftDescription = this.defaultGiftDescription;
            ForecastPanel swipeableForecast = this.defaultSwipeableForecast;
            ForecastPanel swipeableRoadMap = this.defaultSwipeableRoadMap;
            // Loops until the closing brace; each branch must consume exactly one value so the
            // reader stays positioned at the next name.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and skipped, so it never overwrites an earlier value or
                // the default; for example {"league_title": {...}, "lt": null} keeps the title
                // read from "league_title".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field accepts both its long and its short key
                switch (nextName) {
                    // The ads field is read only under "ads"; unlike the other fields it has no
                    // second, short key.
                    case "ads": {
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adsAdapter;
                        }
                        ads = adsAdapter.read(jsonReader);
                        continue;
                    }
                    // Atom can come under "atom" or "e_a", and the output side writes only "e_a".
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = this.gson.getAdapter(String.class);
                            this.idAdapter = idAdapter;
                        }
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    // The options list is read with the same parameterized List adapter that
                    // write() caches, shared through the optionsAdapter field.
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "league_logo":
                    case "ll": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        leagueLogo = imageAdapter.read(jsonReader);
                        continue;
                    }
                    // The long key is spelled "league_title" while the target local keeps the name
                    // leageTitle.
                    case "league_title":
                    case "lt": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        leageTitle = textAdapter.read(jsonReader);
                        continue;
                    }
                    // Score shares the TextEntity adapter with the other three text fields, so
                    // this lookup only runs if none of them was read earlier.
                    case "score":
                    case "s": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        score = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_title":
                    case "gt": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        giftTitle = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_logo":
                    case "gl": {
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        giftLogo = imageAdapter.read(jsonReader);
                        continue;
                    }
                    case "gift_description":
                    case "gs": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        giftDescription = textAdapter.read(jsonReader);
                        continue;
                    }
                    // Forecast panel and road map both read through the ForecastPanel adapter
                    // cached in swipeableAdapter.
                    case "swipeable_forecast":
                    case "sf": {
                        TypeAdapter<ForecastPanel> swipeableAdapter = this.swipeableAdapter;
                        if (swipeableAdapter == null) {
                            swipeableAdapter = this.gson.getAdapter(ForecastPanel.class);
                            this.swipeableAdapter = swipeableAdapter;
                        }
                        swipeableForecast = swipeableAdapter.read(jsonReader);
                        continue;
                    }
                    case "swipeable_road_map":
                    case "srm": {
                        TypeAdapter<ForecastPanel> swipeableAdapter = this.swipeableAdapter;
                        if (swipeableAdapter == null) {
                            swipeableAdapter = this.gson.getAdapter(ForecastPanel.class);
                            this.swipeableAdapter = swipeableAdapter;
                        }
                        swipeableRoadMap = swipeableAdapter.read(jsonReader);
                        continue;
                    }
                    // Any other key has its whole value skipped, including nested objects and
                    // arrays, so unknown data does not break parsing.
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            // Must consume the closing brace so a caller reading an enclosing structure continues
            // from the correct token.
            jsonReader.endObject();
            // The result is always a ParcelableLeagueForecast, built from the collected values in
            // the same argument order as the superclass constructor.
            return new ParcelableLeagueForecast(ads, atom, id, target, flags, options, leagueLogo, leageTitle, score, giftTitle, giftLogo, giftDescription, swipeableForecast, swipeableRoadMap);
        }

        /**
         * Setters for the read() defaults; each returns this so calls can be chained, and they
         * change only read(), never what write() emits.
         */
        public LeagueForecastTypeAdapter setDefaultAds(AdLoader adLoader) {
            this.defaultAds = adLoader;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * The list is stored as given, so every forecast read without an options key receives this
         * same list instance.
         */
        public LeagueForecastTypeAdapter setDefaultOptions(List<PageElement> list) {
            this.defaultOptions = list;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultLeagueLogo(ImageSpec imageSpec) {
            this.defaultLeagueLogo = imageSpec;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultLeageTitle(TextEntity textEntity) {
            this.defaultLeageTitle = textEntity;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultScore(TextEntity textEntity) {
            this.defaultScore = textEntity;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultGiftTitle(TextEntity textEntity) {
            this.defaultGiftTitle = textEntity;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultGiftLogo(ImageSpec imageSpec) {
            this.defaultGiftLogo = imageSpec;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultGiftDescription(TextEntity textEntity) {
            this.defaultGiftDescription = textEntity;
            return this;
        }

        public LeagueForecastTypeAdapter setDefaultSwipeableForecast(ForecastPanel forecastPanel) {
            this.defaultSwipeableForecast = forecastPanel;
            return this;
        }

        /**
         * These default fields are not volatile, so setters are meant to run before the adapter is
         * handed to other threads.
         */
        public LeagueForecastTypeAdapter setDefaultSwipeableRoadMap(ForecastPanel forecastPanel) {
            this.defaultSwipeableRoadMap = forecastPanel;
            return this;
        }
    }
}
