/*
 * Pairs an "in" and an "out" MatchSummary with a title and subtitle, plus an aggregated flag that
 * only the chosen factory method sets.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import sports.model.MatchSummary;

public class AggregatedStat {

    /**
     * All fields are final and have no setters, so an instance's references never change after
     * construction.
     */
    private final MatchSummary in;
    private final MatchSummary out;
    private final String title;
    private final String subtitle;
    private final boolean aggregated;

    /**
     * Private so instances come only from create, which sets aggregated to false, or
     * createAggregated, which sets it to true; nothing else differs between the two paths.
     */
    private AggregatedStat(boolean aggregated, MatchSummary in, MatchSummary out, String title, String subtitle) {
        this.aggregated = aggregated;
        this.in = in;
        this.out = out;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static AggregatedStat create(MatchSummary in, MatchSummary out, String title, String subtitle) {
        return new AggregatedStat(false, in, out, title, subtitle);
    }

    public static AggregatedStat createAggregated(MatchSummary in, MatchSummary out, String title, String subtitle) {
        return new AggregatedStat(true, in, out, title, subtitle);
    }


    public boolean isAggregated() {
        return aggregated;
    }

    public MatchSummary getIn() {
        return in;
    }

    public MatchSummary getOut() {
        return out;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
