/*
 * Converts RewardForecast values to and from JSON with Gson's streaming API. RewardForecastGson
 * itself only forwards its constructor arguments to PackagePredictionValue, and the work is done
 * in the nested adapter. Writing emits one key per field in a fixed order and uses JSON null for
 * absent values. Reading starts each field from a per-adapter default and replaces it for each
 * non-null value under a known key. It skips unknown keys and builds a
 * ParcelablePackagePrediction. Nested adapters are looked up from the supplied Gson the first time
 * they are needed, then cached in fields that read and write share.
 */
package app.forecast.model;

import app.ads4.AdLoader;
import app.basic.ContentElement.ContentElementValue;
import app.flag.Flags;
import app.forecast.Forecast;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagePage;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

abstract class RewardForecastGson extends PackagePredictionValue {
    RewardForecastGson(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                       ContentElementValue rewardPackageTarget, RewardPackagePage rewardPackageData, ContentElementValue medalForecastTarget,
                       Forecast medalForecast) {
        // Arguments are positional, so their order must match PackagePredictionValue's
        // constructor. Swapping the two ContentElementValue parameters would still compile and
        // would silently exchange the two targets.
        super(ads, atom, id, target, flags, options, rewardPackageTarget, rewardPackageData, medalForecastTarget, medalForecast);
    }

    public static final class RewardForecastGsonAdapter extends TypeAdapter<RewardForecast> {
        private final Gson gson;
        /**
         * Each cache starts null and is filled by the first read or write that needs it. Volatile
         * makes a stored adapter visible to other threads, and if two threads race, both simply
         * look the adapter up.
         */
        private volatile TypeAdapter<RewardPackagePage> rewardPackageDataAdapter;
        private volatile TypeAdapter<Forecast> medalForecastAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Shared by both ContentElementValue fields, reward_package_target and
         * medal_forecast_target, so whichever field is handled first fills it.
         */
        private volatile TypeAdapter<ContentElementValue> targetDefAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Starting values for read. A field whose key is missing or null in the JSON keeps its
         * default, and the same default instance is handed to every such result. All of them start
         * null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ContentElementValue defaultRewardPackageTarget = null;
        private RewardPackagePage defaultRewardPackageData = null;
        private ContentElementValue defaultMedalForecastTarget = null;
        private Forecast defaultMedalForecast = null;

        /**
         * This Gson instance supplies every nested adapter, so whatever it has registered for
         * AdLoader, Atom, PageElement and the other types decides how those fields look.
         */
        public RewardForecastGsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Needed for the cast of the options adapter, because a parameterized TypeToken yields an
         * adapter of unknown type.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, RewardForecast object) throws IOException {
            // A null object becomes a bare JSON null rather than an object with null fields.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are written in this fixed order. Base fields use their short forms, except ads,
            // which has only one key. Read accepts every key written here.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied to a local once, so the null check and the write
                // call see the same adapter.
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // getParameterized gives a TypeToken<?>, so the adapter has to be cast to the
                    // List<PageElement> type, and the cast is not checked at run time.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("reward_package_target");
            if (object.rewardPackageTarget() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentElementValue> adapter = targetDefAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ContentElementValue.class);
                    targetDefAdapter = adapter;
                }
                adapter.write(jsonWriter, object.rewardPackageTarget());
            }
            jsonWriter.name("reward_package_data");
            if (object.rewardPackageData() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<RewardPackagePage> adapter = rewardPackageDataAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(RewardPackagePage.class);
                    rewardPackageDataAdapter = adapter;
                }
                adapter.write(jsonWriter, object.rewardPackageData());
            }
            jsonWriter.name("medal_forecast_target");
            if (object.medalForecastTarget() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the cache that reward_package_target filled if that branch ran first.
                TypeAdapter<ContentElementValue> adapter = targetDefAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ContentElementValue.class);
                    targetDefAdapter = adapter;
                }
                adapter.write(jsonWriter, object.medalForecastTarget());
            }
            jsonWriter.name("medal_forcast");
            if (object.medalForecast() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Forecast> adapter = medalForecastAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Forecast.class);
                    medalForecastAdapter = adapter;
                }
                adapter.write(jsonWriter, object.medalForecast());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public RewardForecast read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null RewardForecast.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Anything other than an object or null makes beginObject throw IllegalStateException.
            jsonReader.beginObject();
            // Defaults are read again at the start of each call, so a setter affects only reads
            // that begin after it.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ContentElementValue rewardPackageTarget = defaultRewardPackageTarget;
            RewardPackagePage rewardPackageData = defaultRewardPackageData;
            ContentElementValue medalForecastTarget = defaultMedalForecastTarget;
            Forecast medalForecast = defaultMedalForecast;

            // Keys may come in any order. For a repeated key, or both forms of one base field such
            // as "id" and "e_i", the value that comes later wins.
            while (jsonReader.hasNext()) {
                // nextName has to come first, so that the following peek sees the value belonging
                // to this name.
                final String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so the field keeps its default. For
                // example, with setDefaultId("home"), {"e_i": null} still yields id "home".
                // Because write emits null for absent fields, a round trip turns those fields into
                // the defaults rather than null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Base fields are accepted under both their long and short keys.
                switch (_name) {

                    case "reward_package_target": {
                        TypeAdapter<ContentElementValue> adapter = targetDefAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ContentElementValue.class);
                            targetDefAdapter = adapter;
                        }
                        rewardPackageTarget = adapter.read(jsonReader);
                        // continue moves straight to the next key, so no case falls through into
                        // the skip below.
                        continue;
                    }
                    case "reward_package_data": {
                        TypeAdapter<RewardPackagePage> adapter = rewardPackageDataAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(RewardPackagePage.class);
                            rewardPackageDataAdapter = adapter;
                        }
                        rewardPackageData = adapter.read(jsonReader);
                        continue;
                    }
                    case "medal_forecast_target": {
                        TypeAdapter<ContentElementValue> adapter = targetDefAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ContentElementValue.class);
                            targetDefAdapter = adapter;
                        }
                        medalForecastTarget = adapter.read(jsonReader);
                        continue;
                    }
                    case "medal_forcast": {
                        TypeAdapter<Forecast> adapter = medalForecastAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Forecast.class);
                            medalForecastAdapter = adapter;
                        }
                        medalForecast = adapter.read(jsonReader);
                        continue;
                    }
                    // Unlike the other base fields, ads is accepted only under this one key.
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = adapter;
                        }
                        ads = adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    // Both keys set the same variable. The long form is only ever seen on input,
                    // since write emits e_a.
                    case "e_a": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            atomAdapter = adapter;
                        }
                        atom = adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        target = adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        flags = adapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            // Same unchecked cast as in write. The list's elements go through
                            // whatever adapter Gson has for PageElement.
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter;
                        }
                        options = adapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key has its whole value skipped, nested objects included, so
                    // extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject throws unless the reader is at the closing brace, which is where the loop
            // leaves it once every name has been consumed.
            jsonReader.endObject();
            // The arguments are positional and must follow the parameter order of
            // ParcelablePackagePrediction's constructor.
            return new ParcelablePackagePrediction(
                    ads,
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    rewardPackageTarget,
                    rewardPackageData,
                    medalForecastTarget,
                    medalForecast
            );
        }

        /**
         * Setters return this so defaults can be chained after construction. They change state
         * that every later read call uses.
         */
        public RewardForecastGsonAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public RewardForecastGsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public RewardForecastGsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public RewardForecastGsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public RewardForecastGsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public RewardForecastGsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Only read uses these defaults; write always emits the object's own values.
         */
        public RewardForecastGsonAdapter setDefaultRewardPackageTarget(ContentElementValue rewardPackageTarget) {
            defaultRewardPackageTarget = rewardPackageTarget;
            return this;
        }

        public RewardForecastGsonAdapter setDefaultRewardPackageData(RewardPackagePage rewardPackageData) {
            defaultRewardPackageData = rewardPackageData;
            return this;
        }

        public RewardForecastGsonAdapter setDefaultMedalForecastTarget(ContentElementValue medalForecastTarget) {
            defaultMedalForecastTarget = medalForecastTarget;
            return this;
        }

        /**
         * Passing null restores the starting state, in which a missing medal_forcast key leaves
         * medalForecast null.
         */
        public RewardForecastGsonAdapter setDefaultMedalForecast(Forecast medalForecast) {
            defaultMedalForecast = medalForecast;
            return this;
        }

    }
}
