/*
 * Converts RewardPackagePage to and from a JSON object through RewardPackageValueTypeAdapter.
 * write emits thirteen names in a fixed order: ads, then the inherited page fields under the short
 * names e_a, e_i, e_t, e_f and e_o, then url, filters, history, leagues, packages, winners_list
 * and next_page_url, with JSON null for any null field. read accepts those names plus atom, id,
 * target, flags and options as aliases for the short ones, starts every field from a configurable
 * default and builds a RewardPackageDetails. Nested adapters come from the Gson instance on first
 * use and are cached in volatile fields used by both directions.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.ads4.AdLoader;
import app.basic.ContentElement;
import app.flag.Flags;
import app.group.PageResponse;
import app.target.PageElement;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;

import java.io.IOException;
import java.util.List;

/**
 * Abstract base whose constructor passes its thirteen values unchanged and in the same order to
 * RewardPackageDataValue; that order matters because several neighbors share a type such as String
 * or List, so a swap would still compile.
 */
abstract class RewardPackageValue extends RewardPackageDataValue {

    RewardPackageValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags,
                       List<PageElement> options,
                       String baseUrl, List<RewardPackagePage.FilterItem> filterItems, TextEntity history,
                       List<TextEntity> leagues,
                       PageResponse<RewardPackage> rewardPackages, ContentElement.ContentElementValue winnersListTarget,
                       String nextPageUrl) {
        super(ads, atom, id, target, flags, options, baseUrl, filterItems, history, leagues, rewardPackages, winnersListTarget, nextPageUrl);
    }

    /**
     * Holds one Gson reference, per-type adapter caches and per-field defaults; one instance can
     * be reused for many reads and writes.
     */
    public static final class RewardPackageValueTypeAdapter extends TypeAdapter<RewardPackagePage> {
        private final Gson gson;
        /**
         * Each cache starts null and is filled by gson.getAdapter the first time its type is
         * needed; volatile makes a filled value visible to other threads, and a race only causes a
         * repeated lookup.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Used by id, url and next_page_url, so whichever of them is handled first fills it for
         * the others.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Generic list and PageResponse types need their own caches because their adapters are
         * looked up by a parameterized TypeToken, not a raw class.
         */
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<List<RewardPackagePage.FilterItem>> filtersAdapter;
        private volatile TypeAdapter<TextEntity> historyAdapter;
        private volatile TypeAdapter<List<TextEntity>> leaguesAdapter;
        private volatile TypeAdapter<PageResponse<RewardPackage>> packagesAdapter;
        private volatile TypeAdapter<ContentElement.ContentElementValue> winnersListAdapter;

        /**
         * Defaults seed the locals in read when a name is missing or holds JSON null; all start
         * null and write never uses them.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultBaseUrl = null;
        private List<RewardPackagePage.FilterItem> defaultFilterItems = null;
        private TextEntity defaultHistory = null;
        private List<TextEntity> defaultLeagues = null;
        private PageResponse<RewardPackage> defaultRewardPackages = null;
        private ContentElement.ContentElementValue defaultWinnersListTarget = null;
        private String defaultNextPageUrl = null;

        /**
         * Gson is kept so nested adapters can be looked up lazily, on first use, rather than at
         * construction.
         */
        public RewardPackageValueTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final RewardPackagePage object) throws IOException {
            // A null page becomes JSON null instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            // Each field follows the same pattern: the name is always written, then JSON null if
            // the accessor returns null, else the value through the cached or freshly fetched
            // adapter.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The local copy avoids reading the volatile field a second time once it is
                // filled.
                TypeAdapter<AdLoader> TypeAdapter = this.adsAdapter;
                if (TypeAdapter == null) {
                    TypeAdapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = TypeAdapter;
                }
                TypeAdapter.write(jsonWriter, object.ads());
            }
            // Inherited page fields are written under their short names only; read accepts these
            // as well as the long aliases, so output from write reads back the same.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> TypeAdapter2 = this.atomAdapter;
                if (TypeAdapter2 == null) {
                    TypeAdapter2 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = TypeAdapter2;
                }
                TypeAdapter2.write(jsonWriter, object.atom());
            }
            // id is written under e_i, even though read also knows it as id.
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> TypeAdapter3 = this.stringAdapter;
                if (TypeAdapter3 == null) {
                    TypeAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = TypeAdapter3;
                }
                TypeAdapter3.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> TypeAdapter4 = this.targetAdapter;
                if (TypeAdapter4 == null) {
                    TypeAdapter4 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = TypeAdapter4;
                }
                TypeAdapter4.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> TypeAdapter5 = this.flagsAdapter;
                if (TypeAdapter5 == null) {
                    TypeAdapter5 = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = TypeAdapter5;
                }
                TypeAdapter5.write(jsonWriter, object.flags());
            }
            // options goes under e_o; an empty list writes [] while a null list writes null.
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> TypeAdapter6 = this.optionsAdapter;
                if (TypeAdapter6 == null) {
                    // List.class alone would lose the element type, so getParameterized builds
                    // List of PageElement; the cast is unchecked because getParameterized returns
                    // a TypeToken of unknown type.
                    TypeAdapter6 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = TypeAdapter6;
                }
                TypeAdapter6.write(jsonWriter, object.options());
            }
            jsonWriter.name("url");
            // url is written from baseUrl, so the accessor name and JSON name differ.
            if (object.baseUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> TypeAdapter7 = this.stringAdapter;
                if (TypeAdapter7 == null) {
                    TypeAdapter7 = this.gson.getAdapter(String.class);
                    this.stringAdapter = TypeAdapter7;
                }
                TypeAdapter7.write(jsonWriter, object.baseUrl());
            }
            jsonWriter.name("filters");
            if (object.filterItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<RewardPackagePage.FilterItem>> TypeAdapter8 = this.filtersAdapter;
                if (TypeAdapter8 == null) {
                    // Element serialization is delegated to the adapter the Gson instance resolves
                    // for RewardPackagePage.FilterItem.
                    TypeAdapter8 = (TypeAdapter<List<RewardPackagePage.FilterItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, RewardPackagePage.FilterItem.class));
                    this.filtersAdapter = TypeAdapter8;
                }
                TypeAdapter8.write(jsonWriter, object.filterItems());
            }
            jsonWriter.name("history");
            if (object.history() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> TypeAdapter9 = this.historyAdapter;
                if (TypeAdapter9 == null) {
                    TypeAdapter9 = this.gson.getAdapter(TextEntity.class);
                    this.historyAdapter = TypeAdapter9;
                }
                TypeAdapter9.write(jsonWriter, object.history());
            }
            jsonWriter.name("leagues");
            if (object.leagues() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<TextEntity>> TypeAdapter10 = this.leaguesAdapter;
                if (TypeAdapter10 == null) {
                    TypeAdapter10 = (TypeAdapter<List<TextEntity>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, TextEntity.class));
                    this.leaguesAdapter = TypeAdapter10;
                }
                TypeAdapter10.write(jsonWriter, object.leagues());
            }
            jsonWriter.name("packages");
            if (object.rewardPackages() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageResponse<RewardPackage>> TypeAdapter11 = this.packagesAdapter;
                if (TypeAdapter11 == null) {
                    // Parameterized as PageResponse of RewardPackage so the paged packages keep
                    // their element type.
                    TypeAdapter11 = (TypeAdapter<PageResponse<RewardPackage>>) this.gson.getAdapter(TypeToken.getParameterized(PageResponse.class, RewardPackage.class));
                    this.packagesAdapter = TypeAdapter11;
                }
                TypeAdapter11.write(jsonWriter, object.rewardPackages());
            }
            // winners_list maps to winnersListTarget, written as a
            // ContentElement.ContentElementValue.
            jsonWriter.name("winners_list");
            if (object.winnersListTarget() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentElement.ContentElementValue> TypeAdapter12 = this.winnersListAdapter;
                if (TypeAdapter12 == null) {
                    TypeAdapter12 = this.gson.getAdapter(ContentElement.ContentElementValue.class);
                    this.winnersListAdapter = TypeAdapter12;
                }
                TypeAdapter12.write(jsonWriter, object.winnersListTarget());
            }
            jsonWriter.name("next_page_url");
            if (object.nextPageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> TypeAdapter13 = this.stringAdapter;
                if (TypeAdapter13 == null) {
                    TypeAdapter13 = this.gson.getAdapter(String.class);
                    this.stringAdapter = TypeAdapter13;
                }
                TypeAdapter13.write(jsonWriter, object.nextPageUrl());
            }
            // Closing the object after next_page_url completes the thirteen-name output.
            jsonWriter.endObject();
        }

        @Override
        public RewardPackagePage read(final JsonReader jsonReader) throws IOException {
            // JSON null yields a null page, matching what write emits for a null object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is not the start of an object, such as an array
            // or string, so read accepts only objects or null.
            jsonReader.beginObject();
            // Locals start from the defaults, so a field absent from the input, or present as
            // null, keeps its default.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String baseUrl = this.defaultBaseUrl;
            List<RewardPackagePage.FilterItem> filterItems = this.defaultFilterItems;
            TextEntity history = this.defaultHistory;
            List<TextEntity> leagues = this.defaultLeagues;
            PageResponse<RewardPackage> rewardPackages = this.defaultRewardPackages;
            ContentElement.ContentElementValue winnersListTarget = this.defaultWinnersListTarget;
            String nextPageUrl = this.defaultNextPageUrl;
            // Example: for {"e_i":"p1","id":"p2","url":null,"extra":5} the loop sets id to "p1"
            // and then "p2", leaves baseUrl at defaultBaseUrl because its value is null, and skips
            // extra, so a later duplicate or alias wins.
            while (jsonReader.hasNext()) {
                String s = jsonReader.nextName();
                // Null values are consumed before the switch, so no nested adapter sees them.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Switch on the name string; each case reads exactly one value and continues
                    // the loop.
                    switch (s) {
                        case "ads": {
                            final TypeAdapter<AdLoader> TypeAdapter = this.adsAdapter;
                            if (TypeAdapter == null) {
                                this.adsAdapter = this.gson.getAdapter(AdLoader.class);
                            }
                            // Only the field is set when empty; the read goes through the field,
                            // so the local copy serves only for the emptiness check.
                            ads = this.adsAdapter.read(jsonReader);
                            continue;
                        }
                        // Long and short names share one case, so either spelling sets the same
                        // field.
                        case "atom":
                        case "e_a": {
                            final TypeAdapter<Atom> TypeAdapter2 = this.atomAdapter;
                            if (TypeAdapter2 == null) {
                                this.atomAdapter = this.gson.getAdapter(Atom.class);
                            }
                            atom = this.atomAdapter.read(jsonReader);
                            continue;
                        }
                        case "id":
                        case "e_i": {
                            final TypeAdapter<String> TypeAdapter3 = this.stringAdapter;
                            if (TypeAdapter3 == null) {
                                this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            // Gson's String adapter also accepts a numeric JSON value and returns
                            // its text, so an id given as a number still reads.
                            id = this.stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "target":
                        case "e_t": {
                            final TypeAdapter<PageElement> TypeAdapter4 = this.targetAdapter;
                            if (TypeAdapter4 == null) {
                                this.targetAdapter = this.gson.getAdapter(PageElement.class);
                            }
                            // target is read with the adapter Gson resolves for PageElement, the
                            // same base type this page extends.
                            target = this.targetAdapter.read(jsonReader);
                            continue;
                        }
                        case "flags":
                        case "e_f": {
                            final TypeAdapter<Flags> TypeAdapter6 = this.flagsAdapter;
                            if (TypeAdapter6 == null) {
                                this.flagsAdapter = this.gson.getAdapter(Flags.class);
                            }
                            flags = this.flagsAdapter.read(jsonReader);
                            continue;
                        }
                        case "options":
                        case "e_o": {
                            final TypeAdapter<List<PageElement>> TypeAdapter5 = this.optionsAdapter;
                            if (TypeAdapter5 == null) {
                                this.optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            }
                            options = this.optionsAdapter.read(jsonReader);
                            continue;
                        }
                        // url and next_page_url have no aliases and reuse the shared String
                        // adapter.
                        case "url": {
                            final TypeAdapter<String> TypeAdapter7 = this.stringAdapter;
                            if (TypeAdapter7 == null) {
                                this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            baseUrl = this.stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "filters": {
                            final TypeAdapter<List<RewardPackagePage.FilterItem>> TypeAdapter8 = this.filtersAdapter;
                            if (TypeAdapter8 == null) {
                                this.filtersAdapter = (TypeAdapter<List<RewardPackagePage.FilterItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, RewardPackagePage.FilterItem.class));
                            }
                            // The element type comes from a TypeToken built the same way as in
                            // write, so both directions use the same list adapter.
                            filterItems = this.filtersAdapter.read(jsonReader);
                            continue;
                        }
                        case "history": {
                            final TypeAdapter<TextEntity> TypeAdapter9 = this.historyAdapter;
                            if (TypeAdapter9 == null) {
                                this.historyAdapter = this.gson.getAdapter(TextEntity.class);
                            }
                            history = this.historyAdapter.read(jsonReader);
                            continue;
                        }
                        case "leagues": {
                            final TypeAdapter<List<TextEntity>> TypeAdapter10 = this.leaguesAdapter;
                            if (TypeAdapter10 == null) {
                                this.leaguesAdapter = (TypeAdapter<List<TextEntity>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, TextEntity.class));
                            }
                            // leagues is a list of TextEntity while history in the previous case
                            // is a single TextEntity, each with its own cache.
                            leagues = this.leaguesAdapter.read(jsonReader);
                            continue;
                        }
                        // The packages value is read as a PageResponse of RewardPackage; its inner
                        // shape is up to that nested adapter.
                        case "packages": {
                            final TypeAdapter<PageResponse<RewardPackage>> TypeAdapter11 = this.packagesAdapter;
                            if (TypeAdapter11 == null) {
                                this.packagesAdapter = (TypeAdapter<PageResponse<RewardPackage>>) this.gson.getAdapter(TypeToken.getParameterized(PageResponse.class, RewardPackage.class));
                            }
                            rewardPackages = this.packagesAdapter.read(jsonReader);
                            continue;
                        }
                        case "winners_list": {
                            final TypeAdapter<ContentElement.ContentElementValue> TypeAdapter12 = this.winnersListAdapter;
                            if (TypeAdapter12 == null) {
                                this.winnersListAdapter = this.gson.getAdapter(ContentElement.ContentElementValue.class);
                            }
                            winnersListTarget = this.winnersListAdapter.read(jsonReader);
                            continue;
                        }
                        case "next_page_url": {
                            final TypeAdapter<String> TypeAdapter13 = this.stringAdapter;
                            if (TypeAdapter13 == null) {
                                this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            // Also uses the shared String adapter, which id or url may already
                            // have fetched.
                            nextPageUrl = this.stringAdapter.read(jsonReader);
                            continue;
                        }
                        // Any other name has its value skipped, so unknown fields do not stop
                        // parsing.
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            // Must run after the loop so the reader is positioned past this object for any
            // enclosing reader.
            jsonReader.endObject();
            // Arguments go in the same order as the constructor parameters; values never seen in
            // the input are the defaults, so the result may hold null for any field.
            return new RewardPackageDetails(ads, atom, id, target, flags, options, baseUrl, filterItems, history, leagues, rewardPackages, winnersListTarget, nextPageUrl);
        }

        /**
         * Setters store a default on this adapter and return it for chaining; they change every
         * later read on the same instance but not write.
         */
        public RewardPackageValueTypeAdapter setDefaultAds(final AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultAtom(final Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultId(final String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultTarget(final PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultFlags(final Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultOptions(final List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultBaseUrl(final String defaultBaseUrl) {
            this.defaultBaseUrl = defaultBaseUrl;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultFilterItems(final List<RewardPackagePage.FilterItem> defaultFilterItems) {
            this.defaultFilterItems = defaultFilterItems;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultHistory(final TextEntity defaultHistory) {
            this.defaultHistory = defaultHistory;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultLeagues(final List<TextEntity> defaultLeagues) {
            this.defaultLeagues = defaultLeagues;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultRewardPackages(final PageResponse<RewardPackage> defaultRewardPackages) {
            this.defaultRewardPackages = defaultRewardPackages;
            return this;
        }

        public RewardPackageValueTypeAdapter setDefaultWinnersListTarget(final ContentElement.ContentElementValue defaultWinnersListTarget) {
            this.defaultWinnersListTarget = defaultWinnersListTarget;
            return this;
        }

        /**
         * Passing null restores the initial default for next_page_url.
         */
        public RewardPackageValueTypeAdapter setDefaultNextPageUrl(final String defaultNextPageUrl) {
            this.defaultNextPageUrl = defaultNextPageUrl;
            return this;
        }
    }
}
