/*
 * Models the match statistics payload: a content URL, an offence block, a summary block and a list
 * of further stat lines, each field mapped to a JSON key through SerializedName. Values are made
 * through builders, and Gson reads and writes them through the TypeAdapter factories, each
 * returning a concrete subclass. The empty checks decide whether there is anything to show, and
 * the safeOthers methods turn a null list into an empty one so callers can iterate without null
 * checks.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import sports.model.MatchSummary;

import java.util.Collections;
import java.util.List;

public abstract class MatchStats2 implements Parcelable {


    @SerializedName("url")
    public abstract String contentUrl();

    @SerializedName("offence")
    public abstract OffenceStat offence();

    @SerializedName("summary")
    public abstract SummaryStat summary();

    @SerializedName("others")
    public abstract List<StatLine> others();

    /**
     * Each call returns a new builder, so a half-built value is never shared between callers.
     */
    public static MatchStatsBuilder builder() {
        return new MatchDetailStatsValue.MatchDetailStatsValueBuilder();
    }

    /**
     * Gson needs this adapter because it cannot construct an abstract class on its own.
     */
    public static TypeAdapter<MatchStats2> adapter(Gson gson) {
        return new ButtonViewHolder.BuilderBase(gson);
    }

    /**
     * The empty checks below treat a null block or a null list as empty.
     */
    public static MatchStats2 create(String contentUrl, SummaryStat summaryStat, OffenceStat offenceStat, List<StatLine> statLines) {
        return MatchStats2.builder()
                .contentUrl(contentUrl)
                .summary(summaryStat)
                .offence(offenceStat)
                .others(statLines)
                .build();
    }

    /**
     * True only when the summary, the offence and the top-level others are all empty by the rules
     * below; the controller then shows its empty view.
     */
    public boolean empty() {
        return this.emptySummary() && this.emptyOffence() && (this.others() == null || this.others().size() == 0);
    }

    /**
     * A summary counts as empty when it is null, or has no possession and a null or empty others
     * list; a possession alone makes it non-empty.
     */
    public boolean emptySummary() {

        if (this.summary() == null) {
            return true;
        } else {
            return this.summary().possession() == null && (this.summary().others() == null || this.summary().others().size() == 0);
        }
    }

    /**
     * Unlike the summary, one missing goal stat is enough: an offence with in set, out null and no
     * others counts as empty, while both in and out present make it non-empty.
     */
    public boolean emptyOffence() {
        if (this.offence() == null) {
            return true;
        } else {
            return (this.offence().inGoalStat() == null || this.offence().outOfGoalStat() == null) && (this.offence().others() == null || this.offence().others().size() == 0);
        }
    }

    public boolean emptyOthers() {
        return others() == null || others().size() == 0;
    }

    /**
     * Returns the list itself when it is set; Collections.emptyList is immutable, so callers must
     * not add to the result.
     */
    public List<StatLine> safeOthers() {
        if (others() == null) {
            return Collections.emptyList();
        } else {
            return others();
        }
    }

    /**
     * Offence block: a heading, title and subtitle, an aggregate flag, the in-goal and out-of-goal
     * comparisons and a list of further comparisons.
     */
    public abstract static class OffenceStat implements Parcelable {

        @SerializedName("heading")
        public abstract String heading();

        @SerializedName("title")
        public abstract String title();

        @SerializedName("subtitle")
        public abstract String subtitle();

        @SerializedName("aggregate")
        public abstract boolean aggregate();

        @SerializedName("in")
        public abstract MatchSummary inGoalStat();

        @SerializedName("out")
        public abstract MatchSummary outOfGoalStat();

        @SerializedName("others")
        public abstract List<MatchSummary> others();

        public abstract static class OffenceStatBuilder {

            public abstract OffenceStatBuilder heading(String heading);

            public abstract OffenceStatBuilder title(String title);

            public abstract OffenceStatBuilder subtitle(String subtitle);

            public abstract OffenceStatBuilder aggregate(boolean aggregate);

            public abstract OffenceStatBuilder inGoalStat(MatchSummary summary);

            public abstract OffenceStatBuilder outOfGoalStat(MatchSummary summary);

            public abstract OffenceStatBuilder others(List<MatchSummary> summary);

            public abstract OffenceStat build();

        }

        public abstract OffenceStatBuilder toBuilder();

        public static OffenceStatBuilder builder() {
            return new AutoOffence.Builder();
        }

        public static TypeAdapter<OffenceStat> adapter(Gson gson) {
            return new GoalStat.GoalStatTypeAdapter(gson);
        }

        /**
         * Sets neither heading nor aggregate; use the builder when those are needed.
         */
        public static OffenceStat create(String title, String subtitle, MatchSummary inGoalStat, MatchSummary outOfGoalStat, List<MatchSummary> others) {
            return OffenceStat.builder()
                    .title(title)
                    .subtitle(subtitle)
                    .inGoalStat(inGoalStat)
                    .outOfGoalStat(outOfGoalStat)
                    .others(others)
                    .build();
        }


        /**
         * Same null-to-empty rule as the top-level safeOthers.
         */
        public List<MatchSummary> safeOthers() {
            if (others() == null) {
                return Collections.emptyList();
            } else {
                return others();
            }
        }

    }


    /**
     * Summary block: possession has its own field and counts on its own for emptiness, while every
     * other comparison goes in others.
     */
    public abstract static class SummaryStat implements Parcelable {


        @SerializedName("possession")
        public abstract MatchSummary possession();

        @SerializedName("others")
        public abstract List<MatchSummary> others();

        public abstract static class SummaryStatBuilder {

            public abstract SummaryStatBuilder possession(MatchSummary matchSummary);

            public abstract SummaryStatBuilder others(List<MatchSummary> matchSummary);

            public abstract SummaryStat build();


        }

        public static SummaryStatBuilder builder() {
            return new AutoSummaryStatBuilderFactory.SummaryStatBuilderImpl();
        }

        public static TypeAdapter<SummaryStat> adapter(Gson gson) {
            return new PossessionSummary.PossessionSummaryTypeAdapter(gson);
        }

        public static SummaryStat create(MatchSummary possession, List<MatchSummary> matchSummaryList) {
            return SummaryStat.builder()
                    .possession(possession)
                    .others(matchSummaryList)
                    .build();
        }


        public List<MatchSummary> safeOthers() {
            if (others() == null) {
                return Collections.emptyList();
            } else {
                return others();
            }
        }
    }


    /**
     * Uses the same JSON keys as OffenceStat but names the two comparisons in and out.
     */
    public abstract static class StatLine implements Parcelable {

        @SerializedName("heading")
        public abstract String heading();

        @SerializedName("title")
        public abstract String title();

        @SerializedName("subtitle")
        public abstract String subtitle();

        @SerializedName("aggregate")
        public abstract boolean aggregate();

        @SerializedName("in")
        public abstract MatchSummary in();

        @SerializedName("out")
        public abstract MatchSummary out();

        @SerializedName("others")
        public abstract List<MatchSummary> others();

        public abstract static class StatLineBuilder {

            public abstract StatLineBuilder heading(String heading);

            public abstract StatLineBuilder title(String title);

            public abstract StatLineBuilder subtitle(String subtitle);

            public abstract StatLineBuilder aggregate(boolean aggregate);

            public abstract StatLineBuilder in(MatchSummary possession);

            public abstract StatLineBuilder out(MatchSummary matchSummary);

            public abstract StatLineBuilder others(List<MatchSummary> matchSummary);

            public abstract StatLine build();

        }

        public static StatLineBuilder builder() {
            return new MatchStatSection.MatchStatSectionBuilder();
        }

        public static TypeAdapter<StatLine> adapter(Gson gson) {
            return new VersusStat.VersusStatTypeAdapter(gson);
        }

        /**
         * The home argument is stored as in; unlike OffenceStat.create, heading and aggregate are
         * set here too.
         */
        public static StatLine create(String heading, String title, String subTitle, boolean aggregate, MatchSummary home, MatchSummary out, List<MatchSummary> others) {
            return StatLine.builder()
                    .heading(heading)
                    .title(title)
                    .subtitle(subTitle)
                    .aggregate(aggregate)
                    .in(home)
                    .out(out)
                    .others(others)
                    .build();
        }


        public List<MatchSummary> safeOthers() {
            if (others() == null) {
                return Collections.emptyList();
            } else {
                return others();
            }
        }
    }


    public abstract static class MatchStatsBuilder {

        public abstract MatchStatsBuilder contentUrl(String contentUrl);

        public abstract MatchStatsBuilder summary(SummaryStat summaryStat);

        public abstract MatchStatsBuilder offence(OffenceStat offenceStat);

        public abstract MatchStatsBuilder others(List<StatLine> matchAwayStat);

        public abstract MatchStats2 build();

    }
}
