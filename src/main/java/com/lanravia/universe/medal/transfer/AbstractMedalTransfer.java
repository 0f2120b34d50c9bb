/*
 * Defines an abstract MedalTransfer type whose constructor passes nineteen components to
 * MedalTransferBase, and a Gson TypeAdapter that turns MedalTransfer objects into JSON objects and
 * back. Writing emits every component under a compact key in a fixed order, handing each non-null
 * value to an adapter that is fetched from the supplied Gson on first use and kept in a field.
 * Reading starts from default values that callers set through chained setters, replaces them with
 * each recognized key in the stream, and builds a ParcelableTransferLine from the result. A
 * recognized key may be spelled in its compact form or in a longer alias. Null JSON values and
 * unknown keys leave the defaults in place.
 */
package com.lanravia.universe.medal.transfer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.image.basic.ImageSpec;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;
import app.image.ImageModel;
import app.binder2.LogoTextModel;
import app.color2.ColorValue;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * Package-private and abstract, so it is only reachable as a superclass within this package; it
 * adds no state of its own and relies on MedalTransferBase to hold the components.
 */
abstract class AbstractMedalTransfer extends MedalTransferBase {

    /**
     * Several parameters share a type (three ImageSpec icons, four TextEntity texts besides the
     * title image, two PageElement values), so swapped arguments still compile. Note that the
     * icons come in like, neutral, dislike order while the counts come in like, dislike, neutral
     * order.
     */
    AbstractMedalTransfer(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageModel player,
            TextEntity playerName,
            LogoTextModel team,
            TextEntity title,
            ImageSpec titleImage,
            TransferLines line,
            ColorValue backColor,
            ImageSpec like,
            ImageSpec neutral,
            ImageSpec dislike,
            TextEntity likeCount,
            TextEntity dislikeCount,
            TextEntity neutralCount
    ) {
        // Arguments go through in exactly the declared order; any reordering here must be matched
        // in MedalTransferBase, because same-typed values would be silently exchanged.
        super(ads, atom, id, target, flags, options, player, playerName, team, title, titleImage, line, backColor, like, neutral, dislike, likeCount, dislikeCount, neutralCount);
    }

    /**
     * GsonAdapter for {@link MedalTransfer}
     */
    public static final class MedalTransferJsonAdapter extends TypeAdapter<MedalTransfer> {
        /**
         * Used only to look up component adapters, and only when a value of that type is first
         * written or read, so building this adapter never queries the Gson registry.
         */
        private final Gson gson;
        /**
         * Each cached adapter starts null, meaning "not fetched yet". The fields are volatile so
         * an adapter stored by one thread is seen by others; if two threads race, both call
         * getAdapter and the later store wins, which costs only a repeated lookup.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Serves only the id component.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageModel> playerAdapter;
        /**
         * One cache shared by all five TextEntity components (player name, title and the three
         * counts), so whichever of them is handled first fills it for the rest.
         */
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<LogoTextModel> teamAdapter;
        /**
         * Shared by the four ImageSpec components: title image, like, neutral and dislike. The
         * player image uses ImageModel and has its own cache.
         */
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<TransferLines> lineAdapter;
        private volatile TypeAdapter<ColorValue> backgroundColorAdapter;

        /**
         * Defaults seed every component at the start of read. A component whose key is absent, or
         * present with a JSON null, keeps its default, and that same instance is handed by
         * reference to every object built that way. Unset defaults stay null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageModel defaultPlayer = null;
        private TextEntity defaultPlayerName = null;
        private LogoTextModel defaultTeam = null;
        private TextEntity defaultTitle = null;
        private ImageSpec defaultTitleImage = null;
        private TransferLines defaultLine = null;
        private ColorValue defaultBackgroundColor = null;
        private ImageSpec defaultLike = null;
        private ImageSpec defaultNeutral = null;
        private ImageSpec defaultDislike = null;
        private TextEntity defaultLikeCount = null;
        private TextEntity defaultDislikeCount = null;
        private TextEntity defaultNeutralCount = null;

        /**
         * Only stores the Gson instance; the defaults all begin as null until a setter is called.
         */
        public MedalTransferJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter returns this so calls can be chained, as in new
         * MedalTransferJsonAdapter(gson).setDefaultId(x).setDefaultTitle(t); the change affects
         * only reads that start afterwards.
         */
        public MedalTransferJsonAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * The list is kept by reference, so every object read without options shares this one list
         * instance.
         */
        public MedalTransferJsonAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultPlayer(ImageModel player) {
            this.defaultPlayer = player;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultPlayerName(TextEntity playerName) {
            this.defaultPlayerName = playerName;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultTeam(LogoTextModel team) {
            this.defaultTeam = team;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultTitleImage(ImageSpec titleImage) {
            this.defaultTitleImage = titleImage;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultLine(TransferLines line) {
            this.defaultLine = line;
            return this;
        }

        /**
         * Supplies the fallback for the component written under "bc" and read from "bc" or
         * "back_color".
         */
        public MedalTransferJsonAdapter setDefaultBackgroundColor(ColorValue backColor) {
            this.defaultBackgroundColor = backColor;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultLike(ImageSpec like) {
            this.defaultLike = like;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultNeutral(ImageSpec neutral) {
            this.defaultNeutral = neutral;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultDislike(ImageSpec dislike) {
            this.defaultDislike = dislike;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultLikeCount(TextEntity likeCount) {
            this.defaultLikeCount = likeCount;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultDislikeCount(TextEntity dislikeCount) {
            this.defaultDislikeCount = dislikeCount;
            return this;
        }

        public MedalTransferJsonAdapter setDefaultNeutralCount(TextEntity neutralCount) {
            this.defaultNeutralCount = neutralCount;
            return this;
        }

        /**
         * Emits one JSON object with nineteen members in a fixed order, from "ads" through "nc",
         * each value produced by the component's cached adapter.
         */
        @Override
        public void write(JsonWriter jsonWriter, MedalTransfer object) throws IOException {
            // A null transfer becomes a bare JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The name is written before the null check, so a null component yields a member with
            // a null value; with Gson's JsonWriter, when serializeNulls is off, the pending name
            // is dropped along with that null.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, so the adapter used for this write
                // cannot change between the null check and the call.
                TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.ads());
            }
            // From here on the written keys are the compact forms. read accepts each of them
            // alongside a longer alias, so output from this method parses back; "ads" has only the
            // one spelling.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter = this.atomAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter = this.targetAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter = this.flagsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> typeAdapter = this.optionsAdapter;
                if (typeAdapter == null) {
                    // TypeToken.getParameterized yields a wildcard type, hence the cast; the
                    // resulting list adapter comes from Gson and delegates each element to the
                    // PageElement adapter.
                    typeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("p");
            if (object.player() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageModel> typeAdapter = this.playerAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ImageModel.class);
                    this.playerAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.player());
            }
            jsonWriter.name("pn");
            if (object.playerName() == null) {
                jsonWriter.nullValue();
            } else {
                // The first TextEntity lookup happens here when the player name is non-null.
                // Otherwise the next non-null text component fills the shared cache.
                TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.playerName());
            }
            jsonWriter.name("tm");
            if (object.team() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LogoTextModel> typeAdapter = this.teamAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(LogoTextModel.class);
                    this.teamAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.team());
            }
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the shared TextEntity cache; the null check repeats because earlier text
                // components may have been null and skipped the lookup.
                TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("ti");
            if (object.titleImage() == null) {
                jsonWriter.nullValue();
            } else {
                // First use of the shared ImageSpec cache in write order; like, neutral and
                // dislike reuse it below.
                TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.titleImage());
            }
            jsonWriter.name("tl");
            if (object.line() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TransferLines> typeAdapter = this.lineAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TransferLines.class);
                    this.lineAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.line());
            }
            jsonWriter.name("bc");
            if (object.backgroundColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> typeAdapter = this.backgroundColorAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ColorValue.class);
                    this.backgroundColorAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.backgroundColor());
            }
            // The three icon keys "l", "n" and "dl" are written in like, neutral, dislike order,
            // unlike the count keys that follow.
            jsonWriter.name("l");
            if (object.like() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.like());
            }
            jsonWriter.name("n");
            if (object.neutral() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.neutral());
            }
            jsonWriter.name("dl");
            if (object.dislike() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.dislike());
            }
            // The count keys are written in like, dislike, neutral order, matching the
            // constructor's parameter order for counts.
            jsonWriter.name("lc");
            if (object.likeCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.likeCount());
            }
            jsonWriter.name("dc");
            if (object.dislikeCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.dislikeCount());
            }
            jsonWriter.name("nc");
            if (object.neutralCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.neutralCount());
            }
            // Closing the object completes the nineteen members; a trimmed example is
            // {"ads":...,"e_a":...,"e_i":"x",...,"nc":...}.
            jsonWriter.endObject();
        }

        /**
         * Builds a ParcelableTransferLine from one JSON object, accepting keys in any order and
         * with either spelling, and falling back to the configured defaults.
         */
        @Override
        public MedalTransfer read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null, which mirrors how write handles a
            // null transfer.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any token other than an object start makes Gson's JsonReader throw
            // IllegalStateException, so arrays or primitives are rejected here.
            jsonReader.beginObject();
            // Defaults are copied into locals once, so the values used while building this one
            // object are fixed for the whole call even if a setter runs meanwhile.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageModel player = this.defaultPlayer;
            TextEntity playerName = this.defaultPlayerName;
            LogoTextModel team = this.defaultTeam;
            TextEntity title = this.defaultTitle;
            ImageSpec titleImage = this.defaultTitleImage;
            TransferLines line = this.defaultLine;
            ColorValue backgroundColor = this.defaultBackgroundColor;
            ImageSpec like = this.defaultLike;
            ImageSpec neutral = this.defaultNeutral;
            ImageSpec dislike = this.defaultDislike;
            TextEntity likeCount = this.defaultLikeCount;
            TextEntity dislikeCount = this.defaultDislikeCount;
            TextEntity neutralCount = this.defaultNeutralCount;
            // Later keys overwrite earlier ones. For example, {"title":A,"tt":B} sets title to B,
            // because both spellings assign the same local.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null is consumed and ignored rather than assigned, so {"tt":null}
                // with defaultTitle D gives title D. A transfer written with a null title
                // therefore reads back with D, not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case reads exactly one value with the matching adapter and then continues
                // the loop; a case that failed to consume its value would leave the reader out of
                // step with the next name.
                switch (nextName) {
                    // "ads" is the only key for this component; an "a" or any other variant falls
                    // to the default branch and is skipped.
                    case "ads": {
                        TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = typeAdapter;
                        }
                        ads = typeAdapter.read(jsonReader);
                        continue;
                    }
                    // Both the long alias and the compact key that write emits map to the same
                    // local.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> typeAdapter = this.atomAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = typeAdapter;
                        }
                        atom = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        id = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> typeAdapter = this.targetAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = typeAdapter;
                        }
                        target = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> typeAdapter = this.flagsAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = typeAdapter;
                        }
                        flags = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> typeAdapter = this.optionsAdapter;
                        if (typeAdapter == null) {
                            // The same wildcard cast as in write; once cached, the list adapter
                            // serves both directions.
                            typeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = typeAdapter;
                        }
                        options = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "player":
                    case "p": {
                        TypeAdapter<ImageModel> typeAdapter = this.playerAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(ImageModel.class);
                            this.playerAdapter = typeAdapter;
                        }
                        player = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "player_name":
                    case "pn": {
                        // Shares the TextEntity cache with title and the three counts, so
                        // whichever appears first in the stream fills it.
                        TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = typeAdapter;
                        }
                        playerName = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "team":
                    case "tm": {
                        TypeAdapter<LogoTextModel> typeAdapter = this.teamAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(LogoTextModel.class);
                            this.teamAdapter = typeAdapter;
                        }
                        team = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "title":
                    case "tt": {
                        TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = typeAdapter;
                        }
                        title = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "title_image":
                    case "ti": {
                        // Shares the ImageSpec cache with like, neutral and dislike.
                        TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = typeAdapter;
                        }
                        titleImage = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "transfer_line":
                    case "tl": {
                        TypeAdapter<TransferLines> typeAdapter = this.lineAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(TransferLines.class);
                            this.lineAdapter = typeAdapter;
                        }
                        line = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "back_color":
                    case "bc": {
                        // Reads into the local named backgroundColor, which goes to the
                        // constructor in the position taken by backColor.
                        TypeAdapter<ColorValue> typeAdapter = this.backgroundColorAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(ColorValue.class);
                            this.backgroundColorAdapter = typeAdapter;
                        }
                        backgroundColor = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "like":
                    case "l": {
                        TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = typeAdapter;
                        }
                        like = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "neutral":
                    case "n": {
                        TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = typeAdapter;
                        }
                        neutral = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "dislike":
                    case "dl": {
                        TypeAdapter<ImageSpec> typeAdapter = this.imageAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = typeAdapter;
                        }
                        dislike = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "like_count":
                    case "lc": {
                        TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = typeAdapter;
                        }
                        likeCount = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "dislike_count":
                    case "dc": {
                        TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = typeAdapter;
                        }
                        dislikeCount = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "neutral_count":
                    case "nc": {
                        TypeAdapter<TextEntity> typeAdapter = this.textAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = typeAdapter;
                        }
                        neutralCount = typeAdapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognized names are skipped whole; skipValue consumes nested objects or
                    // arrays entirely, so extra fields never disturb parsing.
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            // Reached once hasNext reports no more members; this consumes the closing brace that
            // matches beginObject.
            jsonReader.endObject();
            // Arguments follow the constructor order exactly, including the differing icon and
            // count orders. Any component with neither a key nor a default reaches the constructor
            // as null.
            return new ParcelableTransferLine(ads, atom, id, target, flags, options, player, playerName, team, title, titleImage, line, backgroundColor, like, neutral, dislike, likeCount, dislikeCount, neutralCount);
        }
    }

}
