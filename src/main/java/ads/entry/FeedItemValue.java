/*
 * Passes a feed item's fields up to ArticleInfoValue and holds a Gson TypeAdapter that turns a
 * ShareSlider into a JSON object and reads one back. write emits every field under a fixed, mostly
 * short key and writes explicit JSON nulls. read accepts each short key and, for most fields, a
 * longer alias, and it builds a ShareableSlider. Delegate adapters are looked up from the Gson
 * instance on first use and cached in volatile fields. Chained setters preset defaults that fill
 * any field the JSON leaves out or sets to null.
 */
package ads.entry;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class FeedItemValue extends ArticleInfoValue {
    /**
     * The constructor's text-field order is title, shareTitle, subtitle, shareDescription,
     * shareSubtitle, viewCount. This differs from FeedItemParcel's order, so callers must match
     * this list exactly.
     */
    FeedItemValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> images, Long timeStamp, String title, String shareTitle, String subtitle, String shareDescription, String shareSubtitle, String viewCount) {
        super(ads, atom, id, target, flags, options, images, timeStamp, title, shareTitle, subtitle, shareDescription, shareSubtitle, viewCount);
    }

    /**
     * Register it through a Gson instance that can produce adapters for AdLoader, Atom,
     * PageElement and Flags. Every field type is delegated to adapters obtained from that
     * instance.
     */
    public static final class FeedItemJsonAdapter extends TypeAdapter<ShareSlider> {
        private final Gson gson;
        /**
         * These fields start as null and are filled on first use. They are volatile so a cached
         * adapter set by one thread is seen by others; if two threads race, both simply look the
         * adapter up.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * One String adapter serves id, title, shareTitle, subtitle, shareDescription,
         * shareSubtitle and viewCount.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Options and images share this cache because both have the type List<PageElement>.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<Long> timeStampAdapter;

        public FeedItemJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * These are the starting values for each read. A field that is absent from the JSON, or
         * present as null, keeps its default, and a default that was never set stays null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<PageElement> defaultImages = null;
        private Long defaultTimeStamp = null;
        private String defaultTitle = null;
        private String defaultShareTitle = null;
        private String defaultSubtitle = null;
        private String defaultShareDescription = null;
        private String defaultShareSubtitle = null;
        private String defaultViewCount = null;

        @Override
        public void write(JsonWriter out, ShareSlider fi) throws IOException {
            // A null slider becomes a bare JSON null instead of an empty object.
            if (fi == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Each field is written under its key even when null, so the output always has the
            // same fourteen properties.
            out.name("ads");
            if (fi.ads() == null) {
                out.nullValue();
            } else {
                AdLoader fads = fi.ads();
                // The cached adapter is copied into a local first, so the null check and the later
                // use see the same reference even if another thread writes the field.
                TypeAdapter<AdLoader> tcAdapter = this.adsAdapter;
                if (tcAdapter == null) {
                    tcAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = tcAdapter;
                }
                tcAdapter.write(out, fads);

            }
            out.name("e_a");
            if (fi.atom() == null) {
                out.nullValue();
            } else {
                Atom fa = fi.atom();
                TypeAdapter<Atom> aAdapter = this.atomAdapter;
                if (aAdapter == null) {
                    aAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = aAdapter;
                }
                aAdapter.write(out, fa);

            }
            out.name("e_i");
            if (fi.id() == null) {
                out.nullValue();
            } else {
                String fid = fi.id();
                TypeAdapter<String> idAdapter = this.stringAdapter;
                if (idAdapter == null) {
                    idAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = idAdapter;
                }
                idAdapter.write(out, fid);

            }
            out.name("e_t");
            if (fi.target() == null) {
                out.nullValue();
            } else {
                PageElement ft = fi.target();
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(out, ft);

            }
            out.name("e_f");
            if (fi.flags() == null) {
                out.nullValue();
            } else {
                Flags ff = fi.flags();
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(out, ff);

            }
            out.name("e_o");
            if (fi.options() == null) {
                out.nullValue();
            } else {
                List<PageElement> fo = fi.options();
                TypeAdapter<List<PageElement>> optionsAdapter = this.listAdapter;
                if (optionsAdapter == null) {
                    // The cast is unchecked because TypeToken.getParameterized returns a wildcard
                    // token. Gson still resolves a real List-of-PageElement adapter.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = optionsAdapter;
                }
                optionsAdapter.write(out, fo);

            }
            out.name("is");
            if (fi.images() == null) {
                out.nullValue();
            } else {
                List<PageElement> fi1 = fi.images();
                // This reuses the adapter cached for options, so whichever list is written first
                // resolves it for both.
                TypeAdapter<List<PageElement>> imagesAdapter = this.listAdapter;
                if (imagesAdapter == null) {
                    imagesAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = imagesAdapter;
                }
                imagesAdapter.write(out, fi1);
            }
            out.name("ts");
            if (fi.timeStamp() == null) {
                out.nullValue();
            } else {
                Long ft = fi.timeStamp();
                TypeAdapter<Long> timeStampAdapter = this.timeStampAdapter;
                if (timeStampAdapter == null) {
                    timeStampAdapter = gson.getAdapter(Long.class);
                    this.timeStampAdapter = timeStampAdapter;
                }
                timeStampAdapter.write(out, ft);

            }
            out.name("ti");
            if (fi.title() == null) {
                out.nullValue();
            } else {
                String ft = fi.title();
                TypeAdapter<String> idAdapter = this.stringAdapter;
                if (idAdapter == null) {
                    idAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = idAdapter;
                }
                idAdapter.write(out, ft);

            }
            // shareTitle and shareSubtitle are written under their full names. read matches only
            // those names, with no short alias.
            out.name("shareTitle");
            if (fi.shareTitle() == null) {
                out.nullValue();
            } else {
                String fst = fi.shareTitle();
                TypeAdapter<String> idAdapter = this.stringAdapter;
                if (idAdapter == null) {
                    idAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = idAdapter;
                }
                idAdapter.write(out, fst);

            }
            out.name("st");
            if (fi.subtitle() == null) {
                out.nullValue();
            } else {
                String fst1 = fi.subtitle();
                TypeAdapter<String> stAdapter = this.stringAdapter;
                if (stAdapter == null) {
                    stAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stAdapter;
                }
                stAdapter.write(out, fst1);

            }
            // The key is sd. read also accepts share_description for the same field.
            out.name("sd");
            if (fi.shareDescription() == null) {
                out.nullValue();
            } else {
                String fsd = fi.shareDescription();
                TypeAdapter<String> sdAdapter = this.stringAdapter;
                if (sdAdapter == null) {
                    sdAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = sdAdapter;
                }
                sdAdapter.write(out, fsd);

            }
            out.name("shareSubtitle");
            if (fi.shareSubtitle() == null) {
                out.nullValue();
            } else {
                String fss = fi.shareSubtitle();
                TypeAdapter<String> ssAdapter = this.stringAdapter;
                if (ssAdapter == null) {
                    ssAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = ssAdapter;
                }
                ssAdapter.write(out, fss);

            }
            // viewCount is a String here and in the parcel form; it is never parsed as a number.
            out.name("vc");
            if (fi.viewCount() == null) {
                out.nullValue();
            } else {
                String fvc = fi.viewCount();
                TypeAdapter<String> vcAdapter = this.stringAdapter;
                if (vcAdapter == null) {
                    vcAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = vcAdapter;
                }
                vcAdapter.write(out, fvc);

            }
            out.endObject();
        }

        @Override
        public ShareSlider read(JsonReader in) throws IOException {
            // A JSON null reads back as a null slider, mirroring write.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The defaults are copied into locals so a read never changes the adapter's own state,
            // and each call starts again from the configured defaults.
            AdLoader localAds = this.defaultAds;
            Atom localAtom = this.defaultAtom;
            String localId = this.defaultId;
            PageElement localTarget = this.defaultTarget;
            Flags localFlags = this.defaultFlags;
            List<PageElement> localOptions = this.defaultOptions;
            List<PageElement> localImages = this.defaultImages;
            Long localTimeStamp = this.defaultTimeStamp;
            String localTitle = this.defaultTitle;
            String localShareTitle = this.defaultShareTitle;
            String localSubtitle = this.defaultSubtitle;
            String localShareDescription = this.defaultShareDescription;
            String localShareSubtitle = this.defaultShareSubtitle;
            String localViewCount = this.defaultViewCount;
            // If a key appears twice, the later value overwrites the earlier one because each case
            // just reassigns its local.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null property is consumed and skipped, so the field keeps its default. For
                // example, {"ti":null} with setDefaultTitle("X") yields title "X", not null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    // Ads is matched only under the key ads, which write also uses.
                    case "ads": {
                        TypeAdapter<AdLoader> adds = this.adsAdapter;
                        if (adds == null) {
                            adds = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adds;
                        }
                        localAds = adds.read(in);
                        break;
                    }
                    // Each pair of labels maps a long name and the short key written by write onto
                    // one field. Input from either spelling yields the same value.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> ads = this.atomAdapter;
                        if (ads == null) {
                            ads = gson.getAdapter(Atom.class);
                            this.atomAdapter = ads;
                        }
                        localAtom = ads.read(in);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> ads = this.stringAdapter;
                        if (ads == null) {
                            ads = gson.getAdapter(String.class);
                            this.stringAdapter = ads;
                        }
                        localId = ads.read(in);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> ads = this.targetAdapter;
                        if (ads == null) {
                            ads = gson.getAdapter(PageElement.class);
                            this.targetAdapter = ads;
                        }
                        localTarget = ads.read(in);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> ads = this.flagsAdapter;
                        if (ads == null) {
                            ads = gson.getAdapter(Flags.class);
                            this.flagsAdapter = ads;
                        }
                        localFlags = ads.read(in);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> ads1 = this.listAdapter;
                        if (ads1 == null) {
                            ads1 = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.listAdapter = ads1;
                        }
                        localOptions = ads1.read(in);
                        break;
                    }
                    case "images":
                    // The short key for images is is, matching write.
                    case "is": {
                        TypeAdapter<List<PageElement>> ads2 = this.listAdapter;
                        if (ads2 == null) {
                            ads2 = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.listAdapter = ads2;
                        }
                        localImages = ads2.read(in);
                        break;
                    }
                    // The timestamp is read through Gson's Long adapter, so a JSON number is
                    // expected. Other tokens fail inside that adapter.
                    case "timeStamp":
                    case "ts": {
                        TypeAdapter<Long> timeStampAdapter1 = this.timeStampAdapter;
                        if (timeStampAdapter1 == null) {
                            timeStampAdapter1 = gson.getAdapter(Long.class);
                            this.timeStampAdapter = timeStampAdapter1;
                        }
                        localTimeStamp = timeStampAdapter1.read(in);
                        break;
                    }
                    case "title":
                    case "ti": {
                        TypeAdapter<String> timeStampAdapter1 = this.stringAdapter;
                        if (timeStampAdapter1 == null) {
                            timeStampAdapter1 = gson.getAdapter(String.class);
                            this.stringAdapter = timeStampAdapter1;
                        }
                        localTitle = timeStampAdapter1.read(in);
                        break;
                    }
                    case "shareTitle": {
                        TypeAdapter<String> titleAdapter = this.stringAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = titleAdapter;
                        }
                        localShareTitle = titleAdapter.read(in);
                        break;
                    }
                    case "subtitle":
                    case "st": {
                        TypeAdapter<String> titleAdapter = this.stringAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = titleAdapter;
                        }
                        localSubtitle = titleAdapter.read(in);
                        break;
                    }
                    // The long alias here is share_description with an underscore, unlike the
                    // camel-case shareTitle and shareSubtitle.
                    case "share_description":
                    case "sd": {
                        TypeAdapter<String> titleAdapter = this.stringAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = titleAdapter;
                        }
                        localShareDescription = titleAdapter.read(in);
                        break;
                    }
                    case "shareSubtitle": {
                        TypeAdapter<String> subAdapter = this.stringAdapter;
                        if (subAdapter == null) {
                            subAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = subAdapter;
                        }
                        localShareSubtitle = subAdapter.read(in);
                        break;
                    }
                    case "viewCount":
                    case "vc": {
                        TypeAdapter<String> titleAdapter = this.stringAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = titleAdapter;
                        }
                        localViewCount = titleAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped with skipValue, which consumes a nested object or
                    // array whole, so extra server fields do not break parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // The arguments follow FeedItemValue's constructor order: title, shareTitle, subtitle,
            // shareDescription, shareSubtitle, viewCount. Reordering these locals would silently
            // swap text fields.
            return new ShareableSlider(localAds, localAtom, localId, localTarget, localFlags, localOptions, localImages, localTimeStamp, localTitle, localShareTitle, localSubtitle, localShareDescription, localShareSubtitle, localViewCount);
        }

        /**
         * Each setter returns this so defaults can be chained, as in new
         * FeedItemJsonAdapter(gson).setDefaultTitle("X").setDefaultViewCount("0"). Set defaults
         * before the adapter is used, since these fields are plain, not volatile.
         */
        public FeedItemJsonAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public FeedItemJsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public FeedItemJsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public FeedItemJsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public FeedItemJsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public FeedItemJsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public FeedItemJsonAdapter setDefaultImages(List<PageElement> defaultImages) {
            this.defaultImages = defaultImages;
            return this;
        }

        public FeedItemJsonAdapter setDefaultTimeStamp(Long defaultTimeStamp) {
            this.defaultTimeStamp = defaultTimeStamp;
            return this;
        }

        public FeedItemJsonAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public FeedItemJsonAdapter setDefaultShareTitle(String defaultShareTitle) {
            this.defaultShareTitle = defaultShareTitle;
            return this;
        }

        public FeedItemJsonAdapter setDefaultSubtitle(String defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public FeedItemJsonAdapter setDefaultShareDescription(String defaultShareDescription) {
            this.defaultShareDescription = defaultShareDescription;
            return this;
        }

        public FeedItemJsonAdapter setDefaultShareSubtitle(String defaultShareSubtitle) {
            this.defaultShareSubtitle = defaultShareSubtitle;
            return this;
        }

        public FeedItemJsonAdapter setDefaultViewCount(String defaultViewCount) {
            this.defaultViewCount = defaultViewCount;
            return this;
        }
    }
}
