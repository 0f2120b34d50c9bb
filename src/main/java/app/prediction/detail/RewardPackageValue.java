/*
 * Declares the abstract layer between the parcelable reward package and PredictionDetailValue,
 * along with a Gson TypeAdapter that turns a PackageDetail into a JSON object and back. write
 * emits all ten keys, using a JSON null for an absent field. read starts from adjustable defaults
 * and overwrites only the fields it finds with a non-null value. The delegate adapters for each
 * field type are fetched lazily from the supplied Gson and cached in fields shared by both
 * directions. A non-null result of read is a ParcelableRewardPackage, so decoded values can also
 * be put in a Parcel.
 */
package app.prediction.detail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state of its own; the constructor forwards all ten values unchanged to
 * PredictionDetailValue.
 */
abstract class RewardPackageValue extends PredictionDetailValue {

    RewardPackageValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Notification notification, String help, RewardPackage predictionPackage, Integer selectedMatchIndex) {
        super(ads, atom, id, target, flags, options, notification, help, predictionPackage, selectedMatchIndex);
    }

    /**
     * Typed on PackageDetail, so write accepts any PackageDetail and uses only its accessors,
     * while read always builds this package's concrete class.
     */
    public static final class RewardPackageGsonAdapter extends TypeAdapter<PackageDetail> {
        private final Gson gson;
        /**
         * Lazily filled caches of delegate adapters. volatile makes a filled reference visible to
         * other threads, and two threads racing on first use may both call getAdapter, with the
         * last assignment kept.
         */
        private volatile TypeAdapter<RewardPackage> predictionPackageAdapter;
        private volatile TypeAdapter<Integer> selectedMatchIndexAdapter;
        /**
         * A single String adapter serves both id and help.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<Notification> notificationAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        /**
         * Starting values for read, changed through the setDefault methods. They apply to every
         * later read and remain in place for any key that is missing or null in the JSON.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private Notification defaultNotification = null;
        private String defaultHelp = null;
        private RewardPackage defaultPredictionPackage = null;
        private Integer defaultSelectedMatchIndex = null;

        public RewardPackageGsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PackageDetail object) throws IOException {
            // A null detail becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // ads, notification, help, package and selected_match_index are written under their
            // long names, while atom, id, target, flags and options use the short e_ keys, which
            // read also accepts.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The cached adapter is copied into a local so the volatile field is read only
                // once, and it is fetched and stored on first use; every field below repeats this
                // pattern.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = gson.getAdapter(AdLoader.class);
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
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            // For a detail whose only set value is id "p7", the output has "e_i":"p7" and every
            // other key present with the value null.
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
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
                    targetAdapter = gson.getAdapter(PageElement.class);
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
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // Because the element type is erased at run time, TypeToken.getParameterized
                    // passes List<PageElement> to Gson; the cast is unchecked but matches the
                    // requested type.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("notification");
            if (object.notification() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Notification> notificationAdapter = this.notificationAdapter;
                if (notificationAdapter == null) {
                    notificationAdapter = gson.getAdapter(Notification.class);
                    this.notificationAdapter = notificationAdapter;
                }
                notificationAdapter.write(jsonWriter, object.notification());
            }
            jsonWriter.name("help");
            if (object.help() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.help());
            }
            jsonWriter.name("package");
            // The package key carries predictionPackage, encoded with whatever adapter Gson
            // resolves for RewardPackage.
            if (object.predictionPackage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<RewardPackage> predictionPackageAdapter = this.predictionPackageAdapter;
                if (predictionPackageAdapter == null) {
                    predictionPackageAdapter = gson.getAdapter(RewardPackage.class);
                    this.predictionPackageAdapter = predictionPackageAdapter;
                }
                predictionPackageAdapter.write(jsonWriter, object.predictionPackage());
            }
            // The value goes through Gson's Integer adapter, so an index of 3 is written as the
            // number 3.
            jsonWriter.name("selected_match_index");
            if (object.selectedMatchIndex() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> selectedMatchIndexAdapter = this.selectedMatchIndexAdapter;
                if (selectedMatchIndexAdapter == null) {
                    selectedMatchIndexAdapter = gson.getAdapter(Integer.class);
                    this.selectedMatchIndexAdapter = selectedMatchIndexAdapter;
                }
                selectedMatchIndexAdapter.write(jsonWriter, object.selectedMatchIndex());
            }
            jsonWriter.endObject();
        }

        @Override
        public PackageDetail read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields a null detail, which keeps the reader
            // aligned for whatever follows.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults; despite its name, defaultAds holds the
            // decoded ads value once the ads key has been seen.
            AdLoader defaultAds = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            Notification notification = this.defaultNotification;
            String help = this.defaultHelp;
            RewardPackage predictionPackage = this.defaultPredictionPackage;
            Integer selectedMatchIndex = this.defaultSelectedMatchIndex;
            // Visits members in document order, so key order in the JSON does not matter.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null member is consumed and skipped, so the field keeps its default instead of
                // becoming null; with no defaults set, {"e_i":"x","id":null} leaves id as "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Several fields accept both a long name and a short "e_" key.
                switch (_name) {
                    // help is read only under its long key.
                    case "help": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        help = stringAdapter.read(jsonReader);
                        break;
                    }
                    // target and e_t fill the same local, which lets JSON produced by write, under
                    // e_t, be read back.
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    // The decoded list replaces the default list as a whole; the two are not
                    // merged.
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        break;
                    }
                    // ads, notification, package and selected_match_index have no short alias
                    // either.
                    case "ads": {
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adsAdapter;
                        }
                        defaultAds = adsAdapter.read(jsonReader);
                        break;
                    }
                    // If a key appears twice, or both of its forms appear, the later occurrence
                    // wins because each read overwrites the local.
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "notification": {
                        TypeAdapter<Notification> notificationAdapter = this.notificationAdapter;
                        if (notificationAdapter == null) {
                            notificationAdapter = gson.getAdapter(Notification.class);
                            this.notificationAdapter = notificationAdapter;
                        }
                        notification = notificationAdapter.read(jsonReader);
                        break;
                    }
                    case "package": {
                        TypeAdapter<RewardPackage> predictionPackageAdapter = this.predictionPackageAdapter;
                        if (predictionPackageAdapter == null) {
                            predictionPackageAdapter = gson.getAdapter(RewardPackage.class);
                            this.predictionPackageAdapter = predictionPackageAdapter;
                        }
                        predictionPackage = predictionPackageAdapter.read(jsonReader);
                        break;
                    }
                    case "selected_match_index": {
                        TypeAdapter<Integer> selectedMatchIndexAdapter = this.selectedMatchIndexAdapter;
                        if (selectedMatchIndexAdapter == null) {
                            selectedMatchIndexAdapter = gson.getAdapter(Integer.class);
                            this.selectedMatchIndexAdapter = selectedMatchIndexAdapter;
                        }
                        // A value that cannot be read as an int makes the Integer adapter throw,
                        // which aborts the whole read.
                        selectedMatchIndex = selectedMatchIndexAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key is skipped together with its whole value, nested structures
                    // included, so extra fields in the JSON are tolerated.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }

            // The loop has consumed every name and value, so the reader is now at the closing
            // brace that endObject requires.
            jsonReader.endObject();
            // Any field never seen keeps its default, which is null unless a setter changed it.
            return new ParcelableRewardPackage(defaultAds, atom, id, target, flags, options, notification, help, predictionPackage, selectedMatchIndex);
        }

        /**
         * The setters return the adapter for chaining, as in new
         * RewardPackageGsonAdapter(gson).setDefaultHelp(h).setDefaultSelectedMatchIndex(0), and
         * they affect only reads that start after the call.
         */
        public RewardPackageGsonAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public RewardPackageGsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public RewardPackageGsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public RewardPackageGsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public RewardPackageGsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list is stored as given and passed into each result that lacks an options value.
         */
        public RewardPackageGsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public RewardPackageGsonAdapter setDefaultNotification(Notification defaultNotification) {
            this.defaultNotification = defaultNotification;
            return this;
        }

        public RewardPackageGsonAdapter setDefaultHelp(String defaultHelp) {
            this.defaultHelp = defaultHelp;
            return this;
        }

        public RewardPackageGsonAdapter setDefaultPredictionPackage(RewardPackage defaultPredictionPackage) {
            this.defaultPredictionPackage = defaultPredictionPackage;
            return this;
        }

        public RewardPackageGsonAdapter setDefaultSelectedMatchIndex(Integer selectedMatchIndex) {
            this.defaultSelectedMatchIndex = selectedMatchIndex;
            return this;
        }

    }
}
