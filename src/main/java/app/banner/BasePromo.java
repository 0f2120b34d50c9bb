/*
 * Converts countdown banners to and from a compact JSON object with Gson, and declares the
 * abstract base whose constructor passes all eleven banner fields up to RankBannerCountDownValue.
 * write() emits every field under a short key and writes JSON null for absent references. read()
 * accepts either the long or the short key for most fields, starts each field from a configurable
 * default and builds a RankedCountDownBanner. Delegate adapters for the field types are fetched
 * lazily from the shared Gson instance and cached in volatile fields, so the first use of each
 * type pays the lookup cost. The default setters affect only reads that start after they are
 * called.
 */
package app.banner;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.leagueforecast.Ranking;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Abstract banner that adds no state or behaviour of its own; it exists to carry the nested
 * adapter and to forward construction.
 */
abstract class BasePromo extends RankBannerCountDownValue {

    /**
     * Arguments are passed through unchanged and in the same order as the superclass constructor
     * expects them.
     */
    BasePromo(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, long endTime, TextEntity subtitle, Ranking rank, String background) {
        super(ads, atom, id, target, flags, options, title, endTime, subtitle, rank, background);
    }

    /**
     * Serializes any CountDownBanner but always deserializes into a RankedCountDownBanner, so a
     * round trip through this adapter can change the concrete class.
     */
    public static final class BasePromoAdapter extends TypeAdapter<CountDownBanner> {
        /**
         * Source of every delegate adapter; nested types such as Atom or Ranking are encoded
         * however this Gson instance is configured for them.
         */
        private final Gson gson;
        /**
         * Delegate adapters start as null and are filled on first use; volatile makes a cached
         * adapter visible to other threads, and a race at worst repeats the Gson lookup.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Ranking> rankAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        /**
         * Shared by id and background, since both are strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Shared by title and subtitle, since both are TextEntity values.
         */
        private volatile TypeAdapter<TextEntity> titleAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;

        public BasePromoAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, CountDownBanner object) throws IOException {
            // A null banner becomes a JSON null rather than an empty object, which read() turns
            // back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Keys are written in a fixed order; every key written here is among the keys read()
            // accepts, so output from write() can be read back.
            writer.beginObject();
            // Ads is the one field that has a single key in both directions.
            writer.name("ads");
            if (object.ads() == null) {
                writer.nullValue();
            } else {
                // Lazy lookup pattern used for every field: read the cached adapter, fetch it from
                // Gson only if it is still null, then store it for later calls.
                TypeAdapter adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                adapter.write(writer, object.ads());
            }
            writer.name("e_a");
            if (object.atom() == null) {
                writer.nullValue();
            } else {
                TypeAdapter adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(writer, object.atom());
            }
            writer.name("e_i");
            if (object.id() == null) {
                writer.nullValue();
            } else {
                TypeAdapter adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(writer, object.id());
            }
            writer.name("e_t");
            if (object.target() == null) {
                writer.nullValue();
            } else {
                TypeAdapter adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(writer, object.target());
            }
            writer.name("e_f");
            if (object.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(writer, object.flags());
            }
            writer.name("e_o");
            if (object.options() == null) {
                writer.nullValue();
            } else {
                TypeAdapter adapter = optionsAdapter;
                if (adapter == null) {
                    // A plain List.class lookup would lose the element type; the parameterized
                    // token makes Gson encode each element as a PageElement.
                    adapter = gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(writer, object.options());
            }
            writer.name("t");
            if (object.title() == null) {
                writer.nullValue();
            } else {
                TypeAdapter adapter = titleAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    titleAdapter = adapter;
                }
                adapter.write(writer, object.title());
            }
            // End time is written without a null check and is boxed to Long for the delegate
            // adapter, so the "e" key always carries a number.
            writer.name("e");
            TypeAdapter adapter = longAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Long.class);
                longAdapter = adapter;
            }
            adapter.write(writer, object.endTime());
            writer.name("s");
            if (object.subtitle() == null) {
                writer.nullValue();
            } else {
                // The local adapter variable declared for end time is reused from here on, and the
                // title adapter cache serves the subtitle too.
                adapter = titleAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(TextEntity.class);
                    titleAdapter = adapter;
                }
                adapter.write(writer, object.subtitle());
            }
            writer.name("r");
            if (object.rank() == null) {
                writer.nullValue();
            } else {
                adapter = rankAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Ranking.class);
                    rankAdapter = adapter;
                }
                adapter.write(writer, object.rank());
            }
            writer.name("b");
            if (object.background() == null) {
                writer.nullValue();
            } else {
                // Reuses the string adapter cached for id, so whichever of the two fields is
                // written first triggers the lookup.
                adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(writer, object.background());
            }
            writer.endObject();
        }

        @Override
        public CountDownBanner read(JsonReader reader) throws IOException {
            // Mirrors write(): a top-level JSON null yields a null banner and consumes the token
            // so the reader stays positioned correctly.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Each field starts at its configured default, so keys missing from the JSON leave the
            // default in place; with no setters called that is null, or 0 for end time.
            AdLoader tmpAds = defaultAds;
            Atom tmpAtom = defaultAtom;
            String tmpId = defaultId;
            PageElement tmpTarget = defaultTarget;
            Flags tmpFlags = defaultFlags;
            List<PageElement> tmpOptions = defaultOptions;
            TextEntity tmpTitle = defaultTitle;
            long tmpEndTime = this.defaultEndTime;
            TextEntity tmpSubtitle = defaultSubtitle;
            Ranking tmpRank = defaultRank;
            String tmpBackground = defaultBackground;
            // Keys are handled in whatever order they arrive; if a field appears twice, for
            // example "e_i":"x" followed by "id":"y", the later value wins and the id is "y".
            while (reader.hasNext()) {
                String next = reader.nextName();
                // An explicit JSON null is consumed and ignored rather than stored, so {"e":null}
                // leaves end time at its default instead of failing on unboxing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    TypeAdapter adapter;
                    // Most fields accept either a long or a short JSON key.
                    switch (next) {
                        case "atom":
                        case "e_a":
                            adapter = atomAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(Atom.class);
                                atomAdapter = adapter;
                            }
                            tmpAtom = (Atom) adapter.read(reader);
                            break;
                        case "ads":
                            adapter = adsAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(AdLoader.class);
                                adsAdapter = adapter;
                            }
                            tmpAds = (AdLoader) adapter.read(reader);
                            break;
                        case "id":
                        case "e_i":
                            adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            tmpId = (String) adapter.read(reader);
                            break;
                        case "target":
                        case "e_t":
                            adapter = targetAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(PageElement.class);
                                targetAdapter = adapter;
                            }
                            tmpTarget = (PageElement) adapter.read(reader);
                            break;
                        case "flags":
                        case "e_f":
                            adapter = flagsAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(Flags.class);
                                flagsAdapter = adapter;
                            }
                            tmpFlags = (Flags) adapter.read(reader);
                            break;
                        case "options":
                        case "e_o":
                            adapter = optionsAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                optionsAdapter = adapter;
                            }
                            // The raw cast is needed because the cached adapter is untyped; the
                            // elements were already decoded as PageElement by the parameterized
                            // adapter.
                            tmpOptions = (List) adapter.read(reader);
                            break;
                        case "count_down_title":
                        case "t":
                            adapter = titleAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(TextEntity.class);
                                titleAdapter = adapter;
                            }
                            tmpTitle = (TextEntity) adapter.read(reader);
                            break;
                        case "end_time":
                        case "e":
                            adapter = longAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(Long.class);
                                longAdapter = adapter;
                            }
                            // Unboxing cannot meet null here because null tokens were filtered out
                            // above, but a non-numeric value makes the Long adapter throw.
                            tmpEndTime = (Long) adapter.read(reader);
                            break;
                        case "subtitle":
                        case "s":
                            adapter = titleAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(TextEntity.class);
                                titleAdapter = adapter;
                            }
                            tmpSubtitle = (TextEntity) adapter.read(reader);
                            break;
                        case "rank":
                        case "r":
                            adapter = rankAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(Ranking.class);
                                rankAdapter = adapter;
                            }
                            tmpRank = (Ranking) adapter.read(reader);
                            break;
                        case "background_image":
                        case "b":
                            adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            tmpBackground = (String) adapter.read(reader);
                            break;
                        // Unrecognised keys are skipped with their whole value, nested objects
                        // included, so extra fields in the JSON do not break parsing.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace; the loop has already read every member, so this only
            // checks that the object ends here.
            reader.endObject();
            // Arguments are positional and must stay in the order of the RankedCountDownBanner
            // constructor; swapping two strings such as id and background would still compile.
            return new RankedCountDownBanner(tmpAds,
                    tmpAtom,
                    tmpId,
                    tmpTarget,
                    tmpFlags,
                    tmpOptions,
                    tmpTitle,
                    tmpEndTime,
                    tmpSubtitle,
                    tmpRank,
                    tmpBackground);
        }

        /**
         * Fallback values that read() copies into its locals at the start of each call; a later
         * setter call does not change banners already built.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultTitle = null;
        /**
         * Primitive, so a missing end time falls back to 0 unless a default was set.
         */
        private long defaultEndTime = 0;
        private TextEntity defaultSubtitle = null;
        private Ranking defaultRank = null;
        private String defaultBackground = null;

        /**
         * Each setter returns the adapter so that several defaults can be configured in one
         * chained expression before the adapter is used.
         */
        public BasePromoAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public BasePromoAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public BasePromoAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public BasePromoAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public BasePromoAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public BasePromoAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public BasePromoAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public BasePromoAdapter setDefaultEndTime(long defaultEndTime) {
            this.defaultEndTime = defaultEndTime;
            return this;
        }

        public BasePromoAdapter setDefaultSubtitle(TextEntity defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public BasePromoAdapter setDefaultRank(Ranking defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public BasePromoAdapter setDefaultBackground(String defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }
    }
}
