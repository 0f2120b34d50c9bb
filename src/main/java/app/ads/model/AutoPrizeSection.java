/*
 * Converts PrizeSection values to and from JSON with Gson through a hand-written TypeAdapter
 * nested in an abstract subclass of WinnerPrizeCover. write emits all nine fields under fixed keys
 * (ads, e_a, e_i, e_t, e_f, e_o, ci, pr, c), with JSON null for absent ones. read accepts those
 * keys plus longer alternates, seeds each field from a configurable default and builds a
 * WinnerElementParcel. Delegate adapters for the field types are looked up from the shared Gson on
 * first use and cached in volatile fields, so both directions reuse them. Defaults set through the
 * chained setters apply to every later read on the same adapter instance.
 */
package app.ads.model;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own beyond forwarding construction, and serves as the
 * enclosing type for the JSON adapter below.
 */
abstract class AutoPrizeSection extends WinnerPrizeCover {
    /**
     * Passes all nine values to WinnerPrizeCover unchanged and in the same order.
     */
    AutoPrizeSection(AdLoader ads,
                     Atom atom, String id,
                     PageElement target,
                     Flags flags,
                     List<PageElement> options,
                     String coverImage,
                     List<PrizeItem> prizeItems,
                     ColorValue color) {
        super(ads, atom, id, target, flags, options, coverImage, prizeItems, color);
    }

    /**
     * Handles the whole PrizeSection JSON object itself instead of relying on reflection, so the
     * key names live in write and read below and must be kept in step.
     */
    public static final class AutoPrizeSectionTypeAdapter extends TypeAdapter<PrizeSection> {
        /**
         * Each cached delegate stays null until the first value of its type is written or read;
         * volatile lets another thread see the assigned reference, and a race only makes two
         * threads look up the same adapter from Gson.
         */
        private volatile TypeAdapter<java.util.List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by the id and the cover image, since both are Strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;

        /**
         * Source of every delegate adapter; the adapter holds no other reference to the rest of
         * the serialization setup.
         */
        private final Gson gson;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<List<PrizeItem>> prizesAdapter;
        public AutoPrizeSectionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Starting values for read: a field missing from the JSON, or given as null, keeps its
         * default, and all of them are null unless a setter below was called.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultCoverImage = null;
        private List<PrizeItem> defaultPrizes = null;
        private ColorValue defaultColor = null;


        @Override
        public void write(JsonWriter jsonWriter, PrizeSection object) throws IOException {
            // A null section becomes the JSON null literal rather than an empty object, which read
            // maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // This key is written in full while the others use short forms, and read accepts only
            // this spelling for it.
            jsonWriter.name("ads");
            // Null fields are written as explicit nulls instead of being left out; read skips
            // them, so on the way back they take the configured default.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local so the null check and the use see
                // the same reference.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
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
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.id());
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
            // A List cannot be resolved through its raw class, so a parameterized TypeToken is
            // built for List of PageElement; getAdapter returns an untyped adapter, hence the
            // unchecked cast.
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    optionsAdapter =
                            (TypeAdapter<java.util.List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect
                                    .TypeToken
                                    .getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }

            jsonWriter.name("ci");
            if (object.coverImage() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the same cached String adapter as the id field rather than a separate
                // one.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.coverImage());
            }

            jsonWriter.name("pr");
            if (object.prizes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<PrizeItem>> prizesAdapter = this.prizesAdapter;
                if (prizesAdapter == null) {
                    prizesAdapter =
                            (TypeAdapter<java.util.List<PrizeItem>>) this.gson.getAdapter(com.google.gson.reflect
                                    .TypeToken
                                    .getParameterized(List.class, PrizeItem.class));
                    this.prizesAdapter = prizesAdapter;
                }
                prizesAdapter.write(jsonWriter, object.prizes());
            }

            jsonWriter.name("c");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                if (colorAdapter == null) {
                    colorAdapter = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorAdapter;
                }
                colorAdapter.write(jsonWriter, object.color());
            }

            // Output always has all nine keys, e.g. {"ads":null,"e_a":…,"e_i":"x",…,"c":null}.
            jsonWriter.endObject();
        }

        @Override
        public PrizeSection read(JsonReader jsonReader) throws IOException {
            // Peeking without consuming lets a top-level null be told apart from an object before
            // beginObject is called.
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts from its default so that keys absent from the object fall back to
            // them.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            List<PrizeItem> prizes = this.defaultPrizes;
            String coverImage = this.defaultCoverImage;
            ColorValue color = this.defaultColor;

            while (jsonReader.hasNext()) {
                String _nextName = jsonReader.nextName();
                // A null value is consumed and skipped, so with defaultId "x" the input
                // {"e_i":null} still yields id "x" rather than null.
                jsonToken = jsonReader.peek();
                if (jsonToken == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // Each field has a long and a short accepted name; if both appear, the later one
                // in the object wins, e.g. {"id":"a","e_i":"b"} gives id "b".
                switch (_nextName) {
                    case "atom":
                    case "e_a":
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;

                    case "id":
                    case "e_i":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        break;

                    case "target":
                    case "e_t":
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        break;

                    case "flags":
                    case "e_f":
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        break;

                    case "options":
                    case "e_o":
                        TypeAdapter<java.util.List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter =
                                    (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                                            .getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        break;

                    case "cover_image":
                    case "ci":
                        // A distinct local name is needed because all cases share one switch
                        // scope; it still fills the same cached field as the id case.
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        coverImage = stringAdapter2.read(jsonReader);
                        break;

                    case "prizes":
                    case "pr":
                        TypeAdapter<java.util.List<PrizeItem>> prizesAdapter = this.prizesAdapter;
                        if (prizesAdapter == null) {
                            prizesAdapter =
                                    (TypeAdapter<List<PrizeItem>>) this.gson.getAdapter(com.google.gson.reflect
                                            .TypeToken
                                            .getParameterized(List.class, PrizeItem.class));
                            this.prizesAdapter = prizesAdapter;
                        }
                        prizes = prizesAdapter.read(jsonReader);
                        break;

                    case "color":
                    case "c":
                        TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                        if (colorAdapter == null) {
                            colorAdapter = this.gson.getAdapter(ColorValue.class);
                            this.colorAdapter = colorAdapter;
                        }
                        color = colorAdapter.read(jsonReader);
                        break;

                    // Unlike the other fields there is no second spelling, so "ads" is the only
                    // key that sets it.
                    case "ads":
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adsAdapter;
                        }
                        ads = adsAdapter.read(jsonReader);
                        break;

                    // Unknown keys are skipped together with their whole value, nested objects and
                    // arrays included, so extra data does not break parsing.
                    default:
                        jsonReader.skipValue();

                }
            }

            jsonReader.endObject();

            // The concrete result is always a WinnerElementParcel, whatever keys were present; the
            // argument order must match its constructor, where the cover image comes before the
            // prizes.
            return new WinnerElementParcel(
                    ads,
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    coverImage,
                    prizes,
                    color);
        }

        /**
         * Every setter changes state shared by all later reads on this adapter and returns the
         * adapter so calls can be chained.
         */
        public AutoPrizeSection.AutoPrizeSectionTypeAdapter setDefaultAds(
                AdLoader ads)
        {
            this.defaultAds = ads;
            return this;
        }

        public AutoPrizeSection.AutoPrizeSectionTypeAdapter setDefaultAtom(
                Atom atom)
        {
            this.defaultAtom = atom;
            return this;
        }

        public AutoPrizeSection.AutoPrizeSectionTypeAdapter setDefaultId(
                String id)
        {
            this.defaultId = id;
            return this;
        }

        public AutoPrizeSection.AutoPrizeSectionTypeAdapter setDefaultTarget(
                PageElement target)
        {
            this.defaultTarget = target;
            return this;
        }

        public AutoPrizeSection.AutoPrizeSectionTypeAdapter setDefaultFlags(
                Flags flags)
        {
            this.defaultFlags = flags;
            return this;
        }

        public AutoPrizeSection.AutoPrizeSectionTypeAdapter setDefaultOptions(
                List<PageElement> options)
        {
            this.defaultOptions = options;
            return this;
        }

        public AutoPrizeSectionTypeAdapter setDefaultCoverImage(
                String coverImage)
        {
            this.defaultCoverImage = coverImage;
            return this;
        }

        public AutoPrizeSectionTypeAdapter setDefaultPrizes(
                List<PrizeItem> prizes)
        {
            this.defaultPrizes = prizes;
            return this;
        }

        public AutoPrizeSectionTypeAdapter setDefaultColor(ColorValue color) {
            this.defaultColor = color;
            return this;
        }
    }
}
