/*
 * Declares the reward package model as abstract accessors, each tagged with the key Gson uses,
 * plus a builder, a Sponsor logo/title pair and a PartialMatch match entry. Concrete instances
 * come from the factory methods and the adapters they return. adapter(gson) hands back
 * RewardPackageAutoValue.RewardPackageAdapter, which reads and writes the same keys by hand, so a
 * renamed @SerializedName must also be renamed in that adapter. The package and both nested types
 * are Parcelable.
 */
package com.lanravia.medal.universe.rewardpackages;

import android.os.Parcelable;

import app.card.Reward;
import app.match.MatchRow;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock;

import sports.model.Team;

import java.util.List;

public abstract class RewardPackage implements Parcelable {


    /**
     * Builds a Sponsor, not a package, and gives the same result as Sponsor.create.
     */
    public static RewardPackage.Sponsor create(String logo, String title) {
        return new SponsorValue(logo, title);
    }

    /**
     * Returns a new adapter on each call; its defaults start out null (false for is_new) and can
     * be changed with its setDefault methods.
     */
    public static TypeAdapter<RewardPackage> adapter(Gson gson) {
        return new RewardPackageAutoValue.RewardPackageAdapter(gson);
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("sub_title")
    public abstract String subTitle();

    /**
     * Primitive, so a package always has a value here; missing or null JSON yields the adapter's
     * default, which is false unless changed.
     */
    @SerializedName("is_new")
    public abstract boolean isNew();

    /**
     * Boxed, unlike isNew: an absent or null key leaves it null unless the adapter was given a
     * default.
     */
    @SerializedName("participants_count")
    public abstract Integer participantsCount();

    @SerializedName("sponsor")
    public abstract Sponsor sponsor();

    @SerializedName("rewards")
    public abstract List<Reward> rewards();

    @SerializedName("date_start")
    public abstract Long dateStart();

    @SerializedName("duration_days")
    public abstract Integer durationDays();

    @SerializedName("max_price_value")
    public abstract Integer maxPrice();

    @SerializedName("min_price_value")
    public abstract Integer minPrice();

    @SerializedName("target")
    public abstract PageElement target();

    /**
     * Read from the "matches" key, while match rows come from "match_rows"; the two lists are
     * separate properties.
     */
    @SerializedName("matches")
    public abstract List<PartialMatch> partialMatches();

    @SerializedName("match_rows")
    public abstract List<MatchRow> matchRows();

    /**
     * The JSON key is the singular "lock" even though the value is a list.
     */
    @SerializedName("lock")
    public abstract List<Lock> locks();

    public abstract RewardPackage.RewardPackageBuilder toBuilder();

    /**
     * One setter per accessor, each returning the builder so calls can be chained; build()
     * produces the package.
     */
    public abstract static class RewardPackageBuilder {

        public abstract RewardPackageBuilder id(String id);

        public abstract RewardPackageBuilder title(String title);

        public abstract RewardPackageBuilder subTitle(String subTitle);

        public abstract RewardPackageBuilder isNew(boolean isNew);

        public abstract RewardPackageBuilder participantsCount(Integer participantsCount);

        public abstract RewardPackageBuilder sponsor(Sponsor sponsor);

        public abstract RewardPackageBuilder rewards(List<Reward> rewards);

        public abstract RewardPackageBuilder partialMatches(List<PartialMatch> partialMatches);

        public abstract RewardPackageBuilder matchRows(List<MatchRow> matchRows);

        public abstract RewardPackageBuilder locks(List<Lock> locks);

        public abstract RewardPackageBuilder target(PageElement target);

        public abstract RewardPackageBuilder maxPrice(Integer maxPrice);

        public abstract RewardPackageBuilder minPrice(Integer minPrice);

        public abstract RewardPackageBuilder dateStart(Long dateStart);

        public abstract RewardPackageBuilder durationDays(Integer durationDays);

        public abstract RewardPackage build();

    }

    /**
     * A sponsor is only a logo and a title; create returns a SponsorValue, which parcels the two
     * strings.
     */
    public static abstract class Sponsor implements Parcelable {
        public static TypeAdapter<RewardPackage.Sponsor> adapter(Gson gson) {
            return new LogoTitle.LogoTitleTypeAdapter(gson);
        }

        public static Sponsor create(String logo, String title) {
            return new SponsorValue(logo, title);
        }

        @SerializedName("logo")
        public abstract String logo();

        @SerializedName("title")
        public abstract String title();

    }

    /**
     * A single match with an id, two teams and a forecast status; create returns a
     * PartialMatchValue, whose parcel form flags each nullable string.
     */
    public abstract static class PartialMatch implements Parcelable{
        @SerializedName("id")
        public abstract String id();

        @SerializedName("home")
        public abstract Team home();

        @SerializedName("forecast_status")
        public abstract String forecastStatus();

        @SerializedName("away")
        public abstract Team away();


        public static TypeAdapter<PartialMatch> adapter(Gson gson) {
            return new com.lanravia.medal.universe.rewardpackages.MatchRow.MatchRowTypeAdapter(gson);
        }

        public static PartialMatch create(String id, Team home, Team away, String forecastStatus) {
            return new PartialMatchValue(id, home, away, forecastStatus);
        }

        public abstract RewardPackage.PartialMatch.PartialMatchBuilder toBuilder();

        /**
         * Mirrors the four PartialMatch properties; build() returns the finished entry.
         */
        public abstract static class PartialMatchBuilder {
            public abstract RewardPackage.PartialMatch.PartialMatchBuilder id(String id);

            public abstract RewardPackage.PartialMatch.PartialMatchBuilder home(Team home);

            public abstract RewardPackage.PartialMatch.PartialMatchBuilder forecastStatus(String forecastStatus);

            public abstract RewardPackage.PartialMatch.PartialMatchBuilder away(Team away);


            public abstract RewardPackage.PartialMatch build();
        }


    }

}
