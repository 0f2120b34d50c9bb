/*
 * Converts reward rows to and from JSON with Gson. The abstract AdItem only forwards its sixteen
 * row values to WinnerRow. The nested AdItemAdapter writes any RewardItem as one JSON object under
 * fixed keys, and reads such an object back into a new InterstitialAds. Reading starts every field
 * from a configurable default, so the setters must run before a read for their values to apply to
 * it. The per-type Gson adapters are fetched on first use and cached in volatile fields that write
 * and read share.
 */
package app.winner;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Package-private and abstract, so it cannot be created directly; a subclass supplies the concrete
 * row, and this type adds no state of its own.
 */
abstract class AdItem extends WinnerRow {


    /**
     * Passes all sixteen values straight to WinnerRow in the same order; nothing is checked or
     * copied here, so null handling is whatever WinnerRow does.
     */
    AdItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String logo, String title, String subTitle, Long date, String rewardTitle, String packageTitle, PageElement sMedal, PageElement sTwitter, PageElement sAparat, PageElement sInstagram) {
        super(ads, atom, id, target, flags, options, logo, title, subTitle, date, rewardTitle, packageTitle, sMedal, sTwitter, sAparat, sInstagram);
    }


    /**
     * Typed on RewardItem rather than AdItem: write accepts any RewardItem through its accessors,
     * and read always builds an InterstitialAds whatever the JSON holds, so the result type is
     * fixed by this class.
     */
    public static final class AdItemAdapter extends TypeAdapter<RewardItem> {

        /**
         * Supplies the nested adapters; the adapter fields below start null and are filled from it
         * when first needed.
         */
        private final Gson gson;
        /**
         * Cached adapters, one per value type, volatile so a store by one thread is seen by
         * others. Two threads may both find null and both ask Gson; each stores an adapter for the
         * same type, so the race only repeats a lookup. targetAdapter serves target and all four
         * s_ fields, and stringAdapter serves every String field.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<List<PageElement>> listPageElementAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Starting values for read: a field missing from the JSON, or present with a JSON null,
         * keeps its default here. They start null, so an unconfigured adapter yields null for
         * every absent field.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultLogo = null;
        private String defaultTitle = null;
        private String defaultSubTitle = null;
        private Long defaultDate = null;
        private String defaultRewardTitle = null;
        private String defaultPackageTitle = null;
        private PageElement defaultSMedal = null;
        private PageElement defaultSTwitter = null;
        private PageElement defaultSAparat = null;
        private PageElement defaultSInstagram = null;

        /**
         * The Gson given here is held for the adapter's lifetime and never replaced.
         */
        public AdItemAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setDefault method stores one starting value and returns this so calls chain, for
         * example new AdItemAdapter(gson).setDefaultTitle(t).setDefaultDate(d). A later call
         * overwrites an earlier one, and passing null restores the initial state.
         */
        public AdItemAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public AdItemAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AdItemAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AdItemAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AdItemAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AdItemAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public AdItemAdapter setDefaultLogo(String defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }

        public AdItemAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public AdItemAdapter setDefaultSubTitle(String defaultSubTitle) {
            this.defaultSubTitle = defaultSubTitle;
            return this;
        }

        public AdItemAdapter setDefaultDate(Long defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public AdItemAdapter setDefaultRewardTitle(String defaultRewardTitle) {
            this.defaultRewardTitle = defaultRewardTitle;
            return this;
        }

        public AdItemAdapter setDefaultPackageTitle(String defaultPackageTitle) {
            this.defaultPackageTitle = defaultPackageTitle;
            return this;
        }

        public AdItemAdapter setDefaultSMedal(PageElement defaultSMedal) {
            this.defaultSMedal = defaultSMedal;
            return this;
        }

        public AdItemAdapter setDefaultSTwitter(PageElement defaultSTwitter) {
            this.defaultSTwitter = defaultSTwitter;
            return this;
        }

        public AdItemAdapter setDefaultSAparat(PageElement defaultSAparat) {
            this.defaultSAparat = defaultSAparat;
            return this;
        }

        public AdItemAdapter setDefaultSInstagram(PageElement defaultSInstagram) {
            this.defaultSInstagram = defaultSInstagram;
            return this;
        }

        /**
         * Emits all sixteen keys in a fixed order, using the short e_ names for atom, id, target,
         * flags and options. read accepts these names as well as the long ones, so output of write
         * reads back. A null RewardItem becomes a bare JSON null rather than an object.
         */
        @Override
        public void write(JsonWriter jsonWriter, RewardItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // A null field writes a JSON null under its key instead of skipping the key; whether
            // the key reaches the output then depends on the writer's serializeNulls setting.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local so the null check and the call use
                // the same adapter; the same pattern repeats for every field below.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            // Atom goes out only under the short key e_a; read also accepts atom, but write never
            // emits the long form, so any consumer of this output must expect e_a.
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
            // An empty list is written as [] while a null list is written as null, and read treats
            // them differently: [] yields an empty list, null keeps defaultOptions.
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listPageElementAdapter = this.listPageElementAdapter;
                if (listPageElementAdapter == null) {
                    // TypeToken.getParameterized returns a wildcard token, so the adapter needs an
                    // unchecked cast to the List<PageElement> type; the token keeps the element
                    // type, so Gson builds a list adapter that handles each element with
                    // PageElement's adapter.
                    listPageElementAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listPageElementAdapter = listPageElementAdapter;
                }
                listPageElementAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("logo_url");
            if (object.logo() == null) {
                jsonWriter.nullValue();
            } else {
                // All String fields share stringAdapter, so whichever String field is non-null
                // first fills the cache for the rest.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.logo());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("sub_title");
            if (object.subTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.subTitle());
            }
            jsonWriter.name("date");
            if (object.date() == null) {
                jsonWriter.nullValue();
            } else {
                // The Long goes through Gson's Long adapter unchanged; no unit conversion or range
                // check is applied here.
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = this.gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(jsonWriter, object.date());
            }
            jsonWriter.name("reward_title");
            if (object.rewardTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.rewardTitle());
            }
            jsonWriter.name("package_title");
            if (object.packageTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.packageTitle());
            }
            jsonWriter.name("s_medal");
            if (object.sMedal() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses targetAdapter under another local name: target and the four s_ fields are
                // all PageElement, so one cached adapter serves all five.
                TypeAdapter<PageElement> sMedalAdapter = this.targetAdapter;
                if (sMedalAdapter == null) {
                    sMedalAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = sMedalAdapter;
                }
                sMedalAdapter.write(jsonWriter, object.sMedal());
            }
            jsonWriter.name("s_twitter");
            if (object.sTwitter() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.sTwitter());
            }
            jsonWriter.name("s_aparat");
            if (object.sAparat() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.sAparat());
            }
            jsonWriter.name("s_instagram");
            if (object.sInstagram() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.sInstagram());
            }
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null, otherwise consumes exactly one object. Keys may come in
         * any order, a later duplicate overwrites an earlier one, and unlisted keys are skipped.
         * For example {atom: {...}, e_i: 'x', title: null, foo: 1} fills atom through its long
         * alias, sets id to x, leaves title at defaultTitle and discards foo.
         */
        @Override
        public RewardItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals copy the defaults at this moment, so changing a default later does not touch
            // an object already being parsed but does affect the next read.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String logo = this.defaultLogo;
            String title = this.defaultTitle;
            String subTitle = this.defaultSubTitle;
            Long date = this.defaultDate;
            String rewardTitle = this.defaultRewardTitle;
            String packageTitle = this.defaultPackageTitle;
            PageElement sMedal = this.defaultSMedal;
            PageElement sTwitter = this.defaultSTwitter;
            PageElement sAparat = this.defaultSAparat;
            PageElement sInstagram = this.defaultSInstagram;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed and ignored instead of stored, so it cannot clear a
                // field: the value stays at its default. The check runs before the switch, so it
                // covers unknown keys too.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Keys match exactly and case-sensitively; atom, id, target, flags and options
                    // accept both their long and e_ names, while every other field accepts only
                    // the single name write emits.
                    switch (name) {
                        // ads has no alias; it is read under the same key write uses.
                        case "ads":
                            TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                            if (adsAdapter == null) {
                                adsAdapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adsAdapter;
                            }
                            // Each nested adapter consumes its whole value and leaves the reader
                            // at the next name; an exception from it propagates out of read, and
                            // no object is returned.
                            ads = adsAdapter.read(jsonReader);
                            break;

                        // Both labels fall into one branch, so atom and e_a set the same local; if
                        // both appear, the later one wins.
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
                            TypeAdapter<List<PageElement>> listPageElementAdapter = this.listPageElementAdapter;
                            if (listPageElementAdapter == null) {
                                listPageElementAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.listPageElementAdapter = listPageElementAdapter;
                            }
                            options = listPageElementAdapter.read(jsonReader);
                            break;

                        case "logo_url":
                            TypeAdapter<String> logoAdapter = this.stringAdapter;
                            if (logoAdapter == null) {
                                logoAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = logoAdapter;
                            }
                            logo = logoAdapter.read(jsonReader);
                            break;

                        case "title":
                            TypeAdapter<String> titleAdapter = this.stringAdapter;
                            if (titleAdapter == null) {
                                titleAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = titleAdapter;
                            }
                            title = titleAdapter.read(jsonReader);
                            break;

                        case "sub_title":
                            TypeAdapter<String> subTitleAdapter = this.stringAdapter;
                            if (subTitleAdapter == null) {
                                subTitleAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = subTitleAdapter;
                            }
                            subTitle = subTitleAdapter.read(jsonReader);
                            break;

                        // date is whatever the Long adapter yields; no conversion is applied.
                        case "date":
                            TypeAdapter<Long> dateAdapter = this.longAdapter;
                            if (dateAdapter == null) {
                                dateAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = dateAdapter;
                            }
                            date = dateAdapter.read(jsonReader);
                            break;

                        case "reward_title":
                            TypeAdapter<String> rewardTitleAdapter = this.stringAdapter;
                            if (rewardTitleAdapter == null) {
                                rewardTitleAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = rewardTitleAdapter;
                            }
                            rewardTitle = rewardTitleAdapter.read(jsonReader);
                            break;

                        case "package_title":
                            TypeAdapter<String> packageTitleAdapter = this.stringAdapter;
                            if (packageTitleAdapter == null) {
                                packageTitleAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = packageTitleAdapter;
                            }
                            packageTitle = packageTitleAdapter.read(jsonReader);
                            break;

                        case "s_medal":
                            TypeAdapter<PageElement> sMedalAdapter = this.targetAdapter;
                            if (sMedalAdapter == null) {
                                sMedalAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = sMedalAdapter;
                            }
                            sMedal = sMedalAdapter.read(jsonReader);
                            break;

                        case "s_twitter":
                            TypeAdapter<PageElement> sTwitterAdapter = this.targetAdapter;
                            if (sTwitterAdapter == null) {
                                sTwitterAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = sTwitterAdapter;
                            }
                            sTwitter = sTwitterAdapter.read(jsonReader);
                            break;

                        case "s_aparat":
                            TypeAdapter<PageElement> sAparatAdapter = this.targetAdapter;
                            if (sAparatAdapter == null) {
                                sAparatAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = sAparatAdapter;
                            }
                            sAparat = sAparatAdapter.read(jsonReader);
                            break;

                        case "s_instagram":
                            TypeAdapter<PageElement> sInstagramAdapter = this.targetAdapter;
                            if (sInstagramAdapter == null) {
                                sInstagramAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = sInstagramAdapter;
                            }
                            sInstagram = sInstagramAdapter.read(jsonReader);
                            break;

                        // skipValue consumes a whole nested object or array, so unknown keys of
                        // any shape are passed over without disturbing the loop.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace; the loop only ends when hasNext is false, so the reader
            // is already at the end of the object.
            jsonReader.endObject();
            // Always an InterstitialAds, regardless of which RewardItem type was written; fields
            // never seen keep their defaults, so the constructor may receive null for any of the
            // sixteen values.
            return new InterstitialAds(ads, atom, id, target, flags, options, logo, title, subTitle, date, rewardTitle, packageTitle, sMedal, sTwitter, sAparat, sInstagram);
        }
    }
}
