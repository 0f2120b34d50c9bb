/*
 * Converts RewardPackage objects to and from JSON through Gson's streaming API, one property at a
 * time under fixed key names. write always emits all fifteen keys in a fixed order. It hands each
 * non-null value to a Gson adapter that is looked up on first use and cached in a volatile field,
 * one field per property. read accepts keys in any order, skips unknown ones and treats an
 * explicit JSON null like a missing key. It starts every property from a configurable default
 * before building the result. The enclosing abstract class only forwards its constructor arguments
 * to RewardPackageCore.
 */
package com.lanravia.medal.universe.rewardpackages;

import app.card.Reward;
import app.match.MatchRow;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock;

import java.io.IOException;
import java.util.List;

abstract class RewardPackageAutoValue extends RewardPackageCore{

    /**
     * Forwards all fifteen values to RewardPackageCore unchanged and in the same order; a change
     * in argument order would swap same-typed fields such as title and subTitle, or maxPrice and
     * minPrice, without a compile error.
     */
    RewardPackageAutoValue(String id, String title, String subTitle, boolean isNew, Integer participantsCount, RewardPackage.Sponsor sponsor, List<Reward> rewards, List<RewardPackage.PartialMatch> partialMatches, List<MatchRow> matchRows, List<Lock> locks, PageElement target, Integer maxPrice, Integer minPrice, Long dateStart, Integer durationDays) {
        super(id, title, subTitle, isNew, participantsCount, sponsor, rewards, partialMatches, matchRows, locks, target, maxPrice, minPrice, dateStart, durationDays);
    }

    /**
     * Hand-written Gson adapter for the whole package; each instance has its own defaults, so
     * defaults set on one do not affect another returned by RewardPackage.adapter.
     */
    public static final class RewardPackageAdapter extends TypeAdapter<RewardPackage> {
        /**
         * Each property has its own cached adapter slot even where types repeat (three String and
         * four Integer fields), so each slot is filled separately on first use. The slots are
         * volatile, so a cached adapter stored by one thread is seen by others; two threads racing
         * on an empty slot each call gson.getAdapter, and the later store wins.
         */
        private volatile TypeAdapter<java.lang.Long> dateStartAdapter;
        private volatile TypeAdapter<java.lang.Integer> durationDaysAdapter;
        private final Gson gson;
        private volatile TypeAdapter<java.lang.String> idAdapter;
        private volatile TypeAdapter<java.lang.Boolean> isNewAdapter;
        private volatile TypeAdapter<java.util.List<com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock>> locksAdapter;
        private volatile TypeAdapter<java.util.List<MatchRow>> matchRowsAdapter;
        private volatile TypeAdapter<java.lang.Integer> maxPriceAdapter;
        private volatile TypeAdapter<java.lang.Integer> minPriceAdapter;
        private volatile TypeAdapter<java.util.List<com.lanravia.medal.universe.rewardpackages.RewardPackage.PartialMatch>> partialMatchesAdapter;
        private volatile TypeAdapter<java.lang.Integer> participantsCountAdapter;
        private volatile TypeAdapter<java.util.List<Reward>> rewardsAdapter;
        private volatile TypeAdapter<com.lanravia.medal.universe.rewardpackages.RewardPackage.Sponsor> sponsorAdapter;
        private volatile TypeAdapter<java.lang.String> subTitleAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<java.lang.String> titleAdapter;
        /**
         * Starting values for read, one per property; they are plain fields, read at the start of
         * every read call, and used only when the JSON lacks a key or holds null for it.
         */
        private String defaultId = null;
        private String defaultTitle = null;
        private String defaultSubTitle = null;
        private boolean defaultIsNew = false;
        private Integer defaultParticipantsCount = null;
        private RewardPackage.Sponsor defaultSponsor = null;
        private List<Reward> defaultRewards = null;
        private List<RewardPackage.PartialMatch> defaultPartialMatches = null;
        private List<MatchRow> defaultMatchRows = null;
        private List<Lock> defaultLocks = null;
        private PageElement defaultTarget = null;
        private Integer defaultMaxPrice = null;
        private Integer defaultMinPrice = null;
        private Long defaultDateStart = null;
        private Integer defaultDurationDays = null;

        /**
         * Only stores the Gson instance; no adapter is looked up until write or read first needs
         * it.
         */
        public RewardPackageAdapter(Gson gson) {
            com.google.gson.Gson gson2 = gson;
            this.gson = gson2;
        }

        @Override
        public void write(JsonWriter writer, RewardPackage value) throws IOException {
            JsonWriter jsonWriter = writer;
            RewardPackage rewardPackage = value;
            // A null package becomes a bare JSON null, and no object is started.
            if (rewardPackage == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The name is written before the null check, so the key is always requested; a
            // JsonWriter with serializeNulls turned off drops a name that is followed by
            // nullValue, so null properties then vanish from the output.
            jsonWriter.name("id");
            if (rewardPackage.id() == null) {
                jsonWriter.nullValue();
            } else {
                // The same lookup repeats for every property below: copy the field into a local,
                // fetch from Gson if it is empty, store it, then use the local.
                TypeAdapter<java.lang.String> typeAdapter = this.idAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(java.lang.String.class);
                    this.idAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, rewardPackage.id());
            }
            jsonWriter.name("title");
            if (rewardPackage.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> typeAdapter2 = this.titleAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(java.lang.String.class);
                    this.titleAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, rewardPackage.title());
            }
            jsonWriter.name("sub_title");
            if (rewardPackage.subTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> typeAdapter3 = this.subTitleAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(java.lang.String.class);
                    this.subTitleAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, rewardPackage.subTitle());
            }
            // is_new has no null branch because isNew() returns a primitive; the value is boxed
            // with Boolean.valueOf to fit the Boolean adapter.
            jsonWriter.name("is_new");
            TypeAdapter<java.lang.Boolean> typeAdapter4 = this.isNewAdapter;
            if (typeAdapter4 == null) {
                typeAdapter4 = this.gson.getAdapter(java.lang.Boolean.class);
                this.isNewAdapter = typeAdapter4;
            }
            typeAdapter4.write(jsonWriter, java.lang.Boolean.valueOf(rewardPackage.isNew()));
            jsonWriter.name("participants_count");
            if (rewardPackage.participantsCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.Integer> typeAdapter5 = this.participantsCountAdapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(java.lang.Integer.class);
                    this.participantsCountAdapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, rewardPackage.participantsCount());
            }
            jsonWriter.name("sponsor");
            if (rewardPackage.sponsor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<RewardPackage.Sponsor> typeAdapter6 = this.sponsorAdapter;
                if (typeAdapter6 == null) {
                    // Sponsor values go through whatever adapter Gson holds for the
                    // RewardPackage.Sponsor class.
                    typeAdapter6 = this.gson.getAdapter(RewardPackage.Sponsor.class);
                    this.sponsorAdapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, rewardPackage.sponsor());
            }
            jsonWriter.name("rewards");
            if (rewardPackage.rewards() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<Reward>> typeAdapter7 = this.rewardsAdapter;
                if (typeAdapter7 == null) {
                    // A List<Reward> adapter needs a parameterized TypeToken, because List.class
                    // alone carries no element type; the cast back to the generic adapter type is
                    // unchecked.
                    typeAdapter7 = (TypeAdapter<List<Reward>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Reward.class));
                    this.rewardsAdapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, rewardPackage.rewards());
            }
            // partialMatches is written under "matches", the same key that read maps back to
            // partialMatches.
            jsonWriter.name("matches");
            if (rewardPackage.partialMatches() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<com.lanravia.medal.universe.rewardpackages.RewardPackage.PartialMatch>> typeAdapter8 = this.partialMatchesAdapter;
                if (typeAdapter8 == null) {
                    typeAdapter8 = (TypeAdapter<List<RewardPackage.PartialMatch>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, RewardPackage.PartialMatch.class));
                    this.partialMatchesAdapter = typeAdapter8;
                }
                typeAdapter8.write(jsonWriter, rewardPackage.partialMatches());
            }
            jsonWriter.name("match_rows");
            if (rewardPackage.matchRows() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<MatchRow>> typeAdapter9 = this.matchRowsAdapter;
                if (typeAdapter9 == null) {
                    typeAdapter9 = (TypeAdapter<List<MatchRow>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MatchRow.class));
                    this.matchRowsAdapter = typeAdapter9;
                }
                typeAdapter9.write(jsonWriter, rewardPackage.matchRows());
            }
            // Written under the singular key "lock".
            jsonWriter.name("lock");
            if (rewardPackage.locks() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock>> typeAdapter10 = this.locksAdapter;
                if (typeAdapter10 == null) {
                    typeAdapter10 = (TypeAdapter<List<Lock>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Lock.class));
                    this.locksAdapter = typeAdapter10;
                }
                typeAdapter10.write(jsonWriter, rewardPackage.locks());
            }
            jsonWriter.name("target");
            if (rewardPackage.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter11 = this.targetAdapter;
                if (typeAdapter11 == null) {
                    typeAdapter11 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = typeAdapter11;
                }
                typeAdapter11.write(jsonWriter, rewardPackage.target());
            }
            // maxPrice and minPrice use the keys max_price_value and min_price_value; both are
            // Integer, so swapping them here would compile without complaint.
            jsonWriter.name("max_price_value");
            if (rewardPackage.maxPrice() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.Integer> typeAdapter12 = this.maxPriceAdapter;
                if (typeAdapter12 == null) {
                    typeAdapter12 = this.gson.getAdapter(java.lang.Integer.class);
                    this.maxPriceAdapter = typeAdapter12;
                }
                typeAdapter12.write(jsonWriter, rewardPackage.maxPrice());
            }
            jsonWriter.name("min_price_value");
            if (rewardPackage.minPrice() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.Integer> typeAdapter13 = this.minPriceAdapter;
                if (typeAdapter13 == null) {
                    typeAdapter13 = this.gson.getAdapter(java.lang.Integer.class);
                    this.minPriceAdapter = typeAdapter13;
                }
                typeAdapter13.write(jsonWriter, rewardPackage.minPrice());
            }
            // dateStart is a Long and goes through the Long adapter, while the other numeric
            // fields are Integer.
            jsonWriter.name("date_start");
            if (rewardPackage.dateStart() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.Long> typeAdapter14 = this.dateStartAdapter;
                if (typeAdapter14 == null) {
                    typeAdapter14 = this.gson.getAdapter(java.lang.Long.class);
                    this.dateStartAdapter = typeAdapter14;
                }
                typeAdapter14.write(jsonWriter, rewardPackage.dateStart());
            }
            jsonWriter.name("duration_days");
            if (rewardPackage.durationDays() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.Integer> typeAdapter15 = this.durationDaysAdapter;
                if (typeAdapter15 == null) {
                    typeAdapter15 = this.gson.getAdapter(java.lang.Integer.class);
                    this.durationDaysAdapter = typeAdapter15;
                }
                typeAdapter15.write(jsonWriter, rewardPackage.durationDays());
            }
            // Closes the object opened at the start; every property branch above falls through to
            // this point.
            jsonWriter.endObject();
        }

        @Override
        public RewardPackage read(JsonReader reader) throws IOException {
            JsonReader jsonReader = reader;
            // A JSON null where a package is expected yields null after the token is consumed, so
            // the reader stays positioned for the next value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Properties missing from the JSON keep the configured defaults.
            String id = this.defaultId;
            String title = this.defaultTitle;
            String subTitle = this.defaultSubTitle;
            boolean isNew = this.defaultIsNew;
            Integer participantsCount = this.defaultParticipantsCount;
            RewardPackage.Sponsor sponsor = this.defaultSponsor;
            List<Reward> rewards = this.defaultRewards;
            List<RewardPackage.PartialMatch> partialMatches = this.defaultPartialMatches;
            List<MatchRow> matchRows = this.defaultMatchRows;
            List<Lock> locks = this.defaultLocks;
            PageElement target = this.defaultTarget;
            Integer maxPrice = this.defaultMaxPrice;
            Integer minPrice = this.defaultMinPrice;
            Long dateStart = this.defaultDateStart;
            Integer durationDays = this.defaultDurationDays;
            // Loops until the object's closing brace; hasNext turns false there, and endObject
            // below consumes the brace.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so the property keeps its default:
                // after setDefaultTitle("Weekly"), the input {"title": null} gives title "Weekly",
                // not null. It also means is_new never reaches booleanValue with a null Boolean.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys may arrive in any order; a repeated key overwrites the earlier value, so
                // {"id":"a","id":"b"} yields id "b".
                switch (_name) {
                    case "id": {
                        // This uses the same cached fields as write, so whichever method runs
                        // first fills them for both.
                        TypeAdapter<java.lang.String> typeAdapter = this.idAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(java.lang.String.class);
                            this.idAdapter = typeAdapter;
                        }
                        id = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        TypeAdapter<java.lang.String> typeAdapter2 = this.titleAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(java.lang.String.class);
                            this.titleAdapter = typeAdapter2;
                        }
                        title = typeAdapter2.read(jsonReader);
                        break;
                    }
                    case "sub_title": {
                        TypeAdapter<java.lang.String> typeAdapter3 = this.subTitleAdapter;
                        if (typeAdapter3 == null) {
                            typeAdapter3 = this.gson.getAdapter(java.lang.String.class);
                            this.subTitleAdapter = typeAdapter3;
                        }
                        subTitle = typeAdapter3.read(jsonReader);
                        break;
                    }
                    case "is_new": {
                        TypeAdapter<java.lang.Boolean> typeAdapter4 = this.isNewAdapter;
                        if (typeAdapter4 == null) {
                            typeAdapter4 = this.gson.getAdapter(java.lang.Boolean.class);
                            this.isNewAdapter = typeAdapter4;
                        }
                        // Unboxed into the primitive local; the null check before the switch means
                        // the adapter never sees a null token here.
                        isNew = typeAdapter4.read(jsonReader).booleanValue();
                        break;
                    }
                    case "participants_count": {
                        TypeAdapter<java.lang.Integer> typeAdapter5 = this.participantsCountAdapter;
                        if (typeAdapter5 == null) {
                            typeAdapter5 = this.gson.getAdapter(java.lang.Integer.class);
                            this.participantsCountAdapter = typeAdapter5;
                        }
                        participantsCount = typeAdapter5.read(jsonReader);
                        break;
                    }
                    case "sponsor": {
                        TypeAdapter<RewardPackage.Sponsor> typeAdapter6 = this.sponsorAdapter;
                        if (typeAdapter6 == null) {
                            typeAdapter6 = this.gson.getAdapter(RewardPackage.Sponsor.class);
                            this.sponsorAdapter = typeAdapter6;
                        }
                        sponsor = typeAdapter6.read(jsonReader);
                        break;
                    }
                    case "rewards": {
                        TypeAdapter<java.util.List<Reward>> typeAdapter7 = this.rewardsAdapter;
                        if (typeAdapter7 == null) {
                            typeAdapter7 = (TypeAdapter<List<Reward>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Reward.class));
                            this.rewardsAdapter = typeAdapter7;
                        }
                        // The raw List cast only narrows the adapter's result back to
                        // List<Reward>; no elements are converted or checked.
                        rewards = (List) typeAdapter7.read(jsonReader);
                        break;
                    }
                    // The "matches" key fills partialMatches, matching the key that write uses.
                    case "matches": {
                        TypeAdapter<java.util.List<com.lanravia.medal.universe.rewardpackages.RewardPackage.PartialMatch>> typeAdapter8 = this.partialMatchesAdapter;
                        if (typeAdapter8 == null) {
                            typeAdapter8 = (TypeAdapter<List<RewardPackage.PartialMatch>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, RewardPackage.PartialMatch.class));
                            this.partialMatchesAdapter = typeAdapter8;
                        }
                        partialMatches = (List) typeAdapter8.read(jsonReader);
                        break;
                    }
                    case "match_rows": {
                        TypeAdapter<java.util.List<MatchRow>> typeAdapter9 = this.matchRowsAdapter;
                        if (typeAdapter9 == null) {
                            typeAdapter9 = (TypeAdapter<List<MatchRow>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, MatchRow.class));
                            this.matchRowsAdapter = typeAdapter9;
                        }
                        matchRows = (List) typeAdapter9.read(jsonReader);
                        break;
                    }
                    // Read from the singular "lock" key into the locks list.
                    case "lock": {
                        TypeAdapter<java.util.List<com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock>> typeAdapter10 = this.locksAdapter;
                        if (typeAdapter10 == null) {
                            typeAdapter10 = (TypeAdapter<List<Lock>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Lock.class));
                            this.locksAdapter = typeAdapter10;
                        }
                        locks = (List) typeAdapter10.read(jsonReader);
                        break;
                    }
                    case "target": {
                        TypeAdapter<PageElement> typeAdapter11 = this.targetAdapter;
                        if (typeAdapter11 == null) {
                            typeAdapter11 = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = typeAdapter11;
                        }
                        target = typeAdapter11.read(jsonReader);
                        break;
                    }
                    case "max_price_value": {
                        TypeAdapter<java.lang.Integer> typeAdapter12 = this.maxPriceAdapter;
                        if (typeAdapter12 == null) {
                            typeAdapter12 = this.gson.getAdapter(java.lang.Integer.class);
                            this.maxPriceAdapter = typeAdapter12;
                        }
                        // Gson's Integer adapter rejects a number that does not fit in an int,
                        // such as 3000000000, so such a value fails the whole read.
                        maxPrice = typeAdapter12.read(jsonReader);
                        break;
                    }
                    case "min_price_value": {
                        TypeAdapter<java.lang.Integer> typeAdapter13 = this.minPriceAdapter;
                        if (typeAdapter13 == null) {
                            typeAdapter13 = this.gson.getAdapter(java.lang.Integer.class);
                            this.minPriceAdapter = typeAdapter13;
                        }
                        minPrice = typeAdapter13.read(jsonReader);
                        break;
                    }
                    case "date_start": {
                        TypeAdapter<java.lang.Long> typeAdapter14 = this.dateStartAdapter;
                        if (typeAdapter14 == null) {
                            typeAdapter14 = this.gson.getAdapter(java.lang.Long.class);
                            this.dateStartAdapter = typeAdapter14;
                        }
                        dateStart = typeAdapter14.read(jsonReader);
                        break;
                    }
                    case "duration_days": {
                        TypeAdapter<java.lang.Integer> typeAdapter15 = this.durationDaysAdapter;
                        if (typeAdapter15 == null) {
                            typeAdapter15 = this.gson.getAdapter(java.lang.Integer.class);
                            this.durationDaysAdapter = typeAdapter15;
                        }
                        durationDays = typeAdapter15.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole: skipValue also consumes a nested object or
                    // array, so {"extra": {"a": [1, 2]}} leaves the reader at the next key.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace; it must follow the loop so the reader ends just past
            // this object.
            jsonReader.endObject();
            // No field is checked here; whatever defaults or nulls remain are handed to the
            // RewardPackage2 constructor as they are.
            RewardPackage rewardPackage = new RewardPackage2(id, title, subTitle, isNew, participantsCount, sponsor, rewards, partialMatches, matchRows, locks, target, maxPrice, minPrice, dateStart, durationDays);
            return rewardPackage;
        }

        /**
         * The setDefault methods return the adapter so calls can be chained, for example
         * adapter.setDefaultIsNew(true).setDefaultDurationDays(7). They affect only read calls
         * made afterwards and never change what write emits.
         */
        public RewardPackageAutoValue.RewardPackageAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultSubTitle(String defaultSubTitle) {
            this.defaultSubTitle = defaultSubTitle;
            return this;
        }

        /**
         * Sets the value isNew takes when is_new is missing or null; unlike the other defaults, it
         * cannot itself be null.
         */
        public RewardPackageAutoValue.RewardPackageAdapter setDefaultIsNew(boolean defaultIsNew) {
            this.defaultIsNew = defaultIsNew;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultParticipantsCount(Integer defaultParticipantsCount) {
            this.defaultParticipantsCount = defaultParticipantsCount;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultSponsor(RewardPackage.Sponsor defaultSponsor) {
            this.defaultSponsor = defaultSponsor;
            return this;
        }

        /**
         * The list reference is stored as given and passed to the constructor on every read that
         * lacks the rewards key.
         */
        public RewardPackageAutoValue.RewardPackageAdapter setDefaultRewards(List<Reward> defaultRewards) {
            this.defaultRewards = defaultRewards;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultPartialMatches(List<RewardPackage.PartialMatch> defaultPartialMatches) {
            this.defaultPartialMatches = defaultPartialMatches;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultMatchRows(List<MatchRow> defaultMatchRows) {
            this.defaultMatchRows = defaultMatchRows;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultLocks(List<Lock> defaultLocks) {
            this.defaultLocks = defaultLocks;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultMaxPrice(Integer defaultMaxPrice) {
            this.defaultMaxPrice = defaultMaxPrice;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultMinPrice(Integer defaultMinPrice) {
            this.defaultMinPrice = defaultMinPrice;
            return this;
        }

        /**
         * Like the other defaults, this is used for date_start only when the key is absent or
         * null; a present value always wins.
         */
        public RewardPackageAutoValue.RewardPackageAdapter setDefaultDateStart(Long defaultDateStart) {
            this.defaultDateStart = defaultDateStart;
            return this;
        }

        public RewardPackageAutoValue.RewardPackageAdapter setDefaultDurationDays(Integer defaultDurationDays) {
            this.defaultDurationDays = defaultDurationDays;
            return this;
        }
    }

}
