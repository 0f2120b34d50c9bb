/*
 * Converts campaign countdown banners to and from a compact JSON object with Gson, and declares
 * the abstract base whose constructor passes all ten banner fields up to CountDownBannerValue.
 * write() puts each field under a short key with JSON null for absent references, and read()
 * accepts the short key or, for most fields, a longer alias before building a CampaignBanner.
 * Fields missing from the input take per-adapter defaults, which chained setters configure.
 * Delegate adapters are looked up lazily from the Gson instance and kept in volatile caches, and
 * three string fields share one cache.
 */
package app.banner;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Abstract banner holding no state of its own beyond what it forwards to the superclass.
 */
abstract class CampaignPromo extends CountDownBannerValue {

    /**
     * Campaign URL and background sit at the end of the argument list, after end time, matching
     * the superclass order.
     */
    CampaignPromo(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, long endTime, String campaignUrl, String background) {
        super(ads, atom, id, target, flags, options, title, endTime, campaignUrl, background);
    }

    /**
     * Accepts any CountDownBanner2 on write but builds only a CampaignBanner on read, so the
     * concrete type after a round trip is fixed.
     */
    public static final class CampaignPromoAdapter extends TypeAdapter<CountDownBanner2> {
        /**
         * Every delegate adapter comes from this Gson instance, so nested values follow its
         * configuration.
         */
        private final Gson gson;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        /**
         * One cache serves id, campaign URL and background, because all three are strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<TextEntity> titleAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;

        public CampaignPromoAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, CountDownBanner2 object) throws IOException {
            // A null banner is written as a JSON null token, and read() maps it back to null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Fields are emitted in a fixed order with short keys that read() also accepts.
            writer.beginObject();
            writer.name("ads");
            if (object.ads() == null) {
                writer.nullValue();
            } else {
                // Cached adapter read, fetched from Gson on a miss and stored for reuse;
                // concurrent first calls may each fetch, with one result kept.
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
                    // The parameterized token keeps the PageElement element type, which List.class
                    // alone would erase.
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
            // End time has no null branch and is always written through the boxed Long adapter.
            writer.name("e");
            TypeAdapter adapter = longAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Long.class);
                longAdapter = adapter;
            }
            adapter.write(writer, object.endTime());
            // The campaign URL goes out under "c", and read() accepts "campaign_image" for it as
            // well.
            writer.name("c");
            if (object.campaignUrl() == null) {
                writer.nullValue();
            } else {
                // Reuses the shared string cache, which was probably already filled when id was
                // written.
                adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(writer, object.campaignUrl());
            }
            writer.name("b");
            if (object.background() == null) {
                writer.nullValue();
            } else {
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
        public CountDownBanner2 read(JsonReader reader) throws IOException {
            // Consumes a top-level null and returns null so the caller's reader stays in step.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Locals begin at the configured defaults, so any key absent from the JSON keeps its
            // default, which is null or 0 if no setter was called.
            AdLoader tmpAds = defaultAds;
            Atom tmpAtom = defaultAtom;
            String tmpId = defaultId;
            PageElement tmpTarget = defaultTarget;
            Flags tmpFlags = defaultFlags;
            List<PageElement> tmpOptions = defaultOptions;
            TextEntity tmpTitle = defaultTitle;
            long tmpEndTime = this.defaultEndTime;
            String tmpCampaignUrl = defaultCampaignUrl;
            String tmpBackground = defaultBackground;
            // Members may come in any order; repeated fields overwrite earlier ones, so
            // {"c":"a","campaign_image":"b"} yields campaign URL "b".
            while (reader.hasNext()) {
                String next = reader.nextName();
                // JSON null values are skipped and the default remains, which also keeps the later
                // unboxing of end time from seeing null.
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
                            // Raw cast from the untyped cached adapter; element decoding was
                            // already done by the parameterized list adapter.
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
                            // Safe to unbox because null tokens never reach this switch; malformed
                            // numbers still make the Long adapter throw.
                            tmpEndTime = (Long) adapter.read(reader);
                            break;
                        case "campaign_image":
                        case "c":
                            adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            tmpCampaignUrl = (String) adapter.read(reader);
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
                        // Unknown keys and their full values are skipped, so extra fields do not
                        // break parsing.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
            }
            reader.endObject();
            // Constructor arguments are positional; campaign URL and background are both strings,
            // so swapping them would compile silently.
            return new CampaignBanner(tmpAds,
                    tmpAtom,
                    tmpId,
                    tmpTarget,
                    tmpFlags,
                    tmpOptions,
                    tmpTitle,
                    tmpEndTime,
                    tmpCampaignUrl,
                    tmpBackground);
        }

        /**
         * Defaults are copied into locals at the start of each read(); changing one afterwards
         * does not affect banners already returned.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultTitle = null;
        /**
         * Primitive default of 0, used when the JSON lacks an end time or carries null for it.
         */
        private long defaultEndTime = 0;
        private String defaultCampaignUrl = null;
        private String defaultBackground = null;

        /**
         * Setters return the adapter to allow chaining, and take effect from the next read()
         * onward.
         */
        public CampaignPromoAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public CampaignPromoAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public CampaignPromoAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public CampaignPromoAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public CampaignPromoAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public CampaignPromoAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public CampaignPromoAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public CampaignPromoAdapter setDefaultEndTime(long defaultEndTime) {
            this.defaultEndTime = defaultEndTime;
            return this;
        }

        /**
         * Supplies the campaign URL used when neither "c" nor "campaign_image" has a non-null
         * value.
         */
        public CampaignPromoAdapter setDefaultCampaignUrl(String campaignUrl) {
            this.defaultCampaignUrl = campaignUrl;
            return this;
        }

        public CampaignPromoAdapter setDefaultBackground(String background) {
            this.defaultBackground = background;
            return this;
        }
    }
}
