/*
 * Defines an abstract match type and a Gson adapter that turns a CupMatch into a JSON object and
 * back. The constructor hands its eleven values unchanged to CupMatchImpl. The nested adapter
 * writes each value under a short key, using an adapter for that value's type that it fetches from
 * the shared Gson instance on first use and then caches. On reading, most values are accepted
 * under a long key as well as a short one. Values the JSON leaves out or sets to null fall back to
 * defaults set through chained setters, and the result is always built as a ParcelableCupMatch.
 */
package app.ads.slot;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own; subclasses get the full CupMatchImpl constructor and the
 * nested adapter.
 */
abstract class MatchBase2 extends CupMatchImpl {

    /**
     * Parameter order must match CupMatchImpl's constructor exactly, because several neighbouring
     * parameters share a type (two ImageSpec, three TextEntity) and a swap would still compile.
     */
    MatchBase2(AdLoader ads, Atom atom, String id, PageElement target, Flags flags,
               List<PageElement> options, ImageSpec homeIcon, ImageSpec awayIcon,
               TextEntity homeName, TextEntity awayName, TextEntity time) {
        super(ads, atom, id, target, flags, options, homeIcon, awayIcon, homeName, awayName, time);
    }

    /**
     * Meant to be built with the Gson instance it will serialize through, optionally given
     * defaults, and then registered for CupMatch.
     */
    public static final class MatchTypeAdapter extends TypeAdapter<CupMatch> {
        /**
         * Read seeds for each field, all null until a setter runs; they affect read only, never
         * write, and the same instances are handed to every object read.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultHomeIcon = null;
        private ImageSpec defaultAwayIcon = null;
        private TextEntity defaultHomeName = null;
        private TextEntity defaultAwayName = null;
        private TextEntity defaultTime = null;
        /**
         * Lazily filled caches of Gson's adapters, volatile so a lookup stored by one thread is
         * seen by others; a race only means getAdapter runs twice for the same type.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageSpec> iconAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        /**
         * Source of every nested adapter, so custom adapters registered on this Gson are used for
         * the nested values too.
         */
        private final Gson gson;

        public MatchTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits keys in a fixed order, always ads, e_a, e_i, e_t, e_f, e_o, h_i, a_i, h_n, a_n, t,
         * and writes a nested value through its cached adapter only when it is non-null.
         */
        @Override
        public void write(JsonWriter jsonWriter, CupMatch object) throws IOException {
            // A null match becomes a JSON null rather than an empty object, which read turns back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                // With Gson's JsonWriter, whether this key survives with a null depends on the
                // writer's serializeNulls setting; if it is off, the name and the null are both
                // dropped.
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local reads it once, so the null check and the
                // write use the same adapter even if another thread stores one in between.
                TypeAdapter<AdLoader> typeAdapter = this.adsAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter2 = this.atomAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter4 = this.targetAdapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter5 = this.flagsAdapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> typeAdapter6 = this.optionsAdapter;
                if (typeAdapter6 == null) {
                    // getParameterized returns a wildcard token, so Gson hands back a TypeAdapter
                    // of unknown type; the unchecked cast is needed to treat it as
                    // List<PageElement>.
                    typeAdapter6 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(
                            com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, object.options());
            }
            jsonWriter.name("h_i");
            if (object.homeIcon() == null) {
                jsonWriter.nullValue();
            } else {
                // Home and away icons share one cached adapter, so whichever is written first
                // fills iconAdapter for both.
                TypeAdapter<ImageSpec> typeAdapter7 = this.iconAdapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(ImageSpec.class);
                    this.iconAdapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, object.homeIcon());
            }
            jsonWriter.name("a_i");
            if (object.awayIcon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> typeAdapter8 = this.iconAdapter;
                if (typeAdapter8 == null) {
                    typeAdapter8 = this.gson.getAdapter(ImageSpec.class);
                    this.iconAdapter = typeAdapter8;
                }
                typeAdapter8.write(jsonWriter, object.awayIcon());
            }
            jsonWriter.name("h_n");
            if (object.homeName() == null) {
                jsonWriter.nullValue();
            } else {
                // The home name, away name and time all share textAdapter in the same way.
                TypeAdapter<TextEntity> typeAdapter9 = this.textAdapter;
                if (typeAdapter9 == null) {
                    typeAdapter9 = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter9;
                }
                typeAdapter9.write(jsonWriter, object.homeName());
            }
            jsonWriter.name("a_n");
            if (object.awayName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter10 = this.textAdapter;
                if (typeAdapter10 == null) {
                    typeAdapter10 = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter10;
                }
                typeAdapter10.write(jsonWriter, object.awayName());
            }
            jsonWriter.name("t");
            if (object.time() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> typeAdapter11 = this.textAdapter;
                if (typeAdapter11 == null) {
                    typeAdapter11 = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = typeAdapter11;
                }
                typeAdapter11.write(jsonWriter, object.time());
            }
            // Closing the object here pairs with beginObject; on exceptions the writer is left
            // mid-object.
            jsonWriter.endObject();
        }

        /**
         * Reverses write but is more lenient: short and long key names both work, keys may come in
         * any order, and unknown keys are ignored.
         */
        @Override
        public CupMatch read(JsonReader jsonReader) throws IOException {
            // Mirrors the null case in write, consuming the token so the reader stays positioned
            // correctly for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default, so a key that is missing ends up with the
            // default, and with null if no default was set.
            AdLoader adLoaderRes = this.defaultAds;
            Atom atomRes = this.defaultAtom;
            String idRes = this.defaultId;
            PageElement targetRes = this.defaultTarget;
            Flags flagsRes = this.defaultFlags;
            List<PageElement> optionsRes = this.defaultOptions;
            ImageSpec homeIconRes = this.defaultHomeIcon;
            ImageSpec awayIconRes = this.defaultAwayIcon;
            TextEntity homeNameRes = this.defaultHomeName;
            TextEntity awayNameRes = this.defaultAwayName;
            TextEntity timeRes = this.defaultTime;
            // If a key appears more than once, or both its long and short forms appear, the last
            // one read wins; for example {"id":"a","e_i":"b"} gives id "b".
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null is consumed and ignored rather than stored, so {"e_i":null}
                // with setDefaultId("m1") yields id "m1", not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field is accepted under its long and its short key.
                switch (nextName) {
                    // Unlike the other fields, the ad loader has only the one key, which is the
                    // same key write uses.
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = this.adsAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adapter;
                        }
                        adLoaderRes = adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> typeAdapter4 = this.atomAdapter;
                        if (typeAdapter4 == null) {
                            typeAdapter4 = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = typeAdapter4;
                        }
                        atomRes = typeAdapter4.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        idRes = typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter2 = this.targetAdapter;
                        if (adapter2 == null) {
                            adapter2 = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = adapter2;
                        }
                        targetRes = adapter2.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> typeAdapter2 = this.flagsAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = typeAdapter2;
                        }
                        flagsRes = typeAdapter2.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> typeAdapter3 = this.optionsAdapter;
                        if (typeAdapter3 == null) {
                            typeAdapter3 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(
                                    com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = typeAdapter3;
                        }
                        optionsRes = typeAdapter3.read(jsonReader);
                        continue;
                    }
                    // The long keys use snake case, such as home_icon, while write never emits
                    // them; they are only recognised on input.
                    case "home_icon":
                    case "h_i": {
                        TypeAdapter<ImageSpec> iconAdapter2 = this.iconAdapter;
                        if (iconAdapter2 == null) {
                            iconAdapter2 = this.gson.getAdapter(ImageSpec.class);
                            this.iconAdapter = iconAdapter2;
                        }
                        homeIconRes = iconAdapter2.read(jsonReader);
                        continue;
                    }
                    case "away_icon":
                    case "a_i": {
                        TypeAdapter<ImageSpec> iconAdapter3 = this.iconAdapter;
                        if (iconAdapter3 == null) {
                            iconAdapter3 = this.gson.getAdapter(ImageSpec.class);
                            this.iconAdapter = iconAdapter3;
                        }
                        awayIconRes = iconAdapter3.read(jsonReader);
                        continue;
                    }
                    case "home_name":
                    case "h_n": {
                        TypeAdapter<TextEntity> textAdapter2 = this.textAdapter;
                        if (textAdapter2 == null) {
                            textAdapter2 = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter2;
                        }
                        homeNameRes = textAdapter2.read(jsonReader);
                        continue;
                    }
                    case "away_name":
                    case "a_n": {
                        TypeAdapter<TextEntity> textAdapter3 = this.textAdapter;
                        if (textAdapter3 == null) {
                            textAdapter3 = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter3;
                        }
                        awayNameRes = textAdapter3.read(jsonReader);
                        continue;
                    }
                    case "time":
                    case "t": {
                        TypeAdapter<TextEntity> textAdapter4 = this.textAdapter;
                        if (textAdapter4 == null) {
                            textAdapter4 = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter4;
                        }
                        timeRes = textAdapter4.read(jsonReader);
                        continue;
                    }
                    // skipValue consumes a whole nested object or array, so an unknown key never
                    // leaves the reader inside a structure it does not expect.
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor's positional order, with the two icons and the
            // three TextEntity values in the same order as MatchBase2's constructor; the concrete
            // type is fixed here whatever subclass was written.
            return new ParcelableCupMatch(adLoaderRes, atomRes, idRes, targetRes, flagsRes, optionsRes, homeIconRes, awayIconRes, homeNameRes, awayNameRes, timeRes);
        }

        /**
         * Each setter returns this so defaults can be chained after construction; set them before
         * the adapter reads, since they are read fresh at the start of each read call.
         */
        public MatchTypeAdapter setDefaultAds(AdLoader value) {
            this.defaultAds = value;
            return this;
        }

        public MatchTypeAdapter setDefaultAtom(Atom value) {
            this.defaultAtom = value;
            return this;
        }

        public MatchTypeAdapter setDefaultId(String value) {
            this.defaultId = value;
            return this;
        }

        public MatchTypeAdapter setDefaultTarget(PageElement value) {
            this.defaultTarget = value;
            return this;
        }

        public MatchTypeAdapter setDefaultFlags(Flags value) {
            this.defaultFlags = value;
            return this;
        }

        /**
         * The given list is not copied, so every match read without options holds this same list
         * instance.
         */
        public MatchTypeAdapter setDefaultOptions(List<PageElement> value) {
            this.defaultOptions = value;
            return this;
        }

        public MatchTypeAdapter setDefaultHomeIcon(ImageSpec value) {
            this.defaultHomeIcon = value;
            return this;
        }

        public MatchTypeAdapter setDefaultAwayIcon(ImageSpec value) {
            this.defaultAwayIcon = value;
            return this;
        }

        public MatchTypeAdapter setDefaultHomeName(TextEntity value) {
            this.defaultHomeName = value;
            return this;
        }

        public MatchTypeAdapter setDefaultAwayName(TextEntity value) {
            this.defaultAwayName = value;
            return this;
        }

        public MatchTypeAdapter setDefaultTime(TextEntity value) {
            this.defaultTime = value;
            return this;
        }
    }
}
