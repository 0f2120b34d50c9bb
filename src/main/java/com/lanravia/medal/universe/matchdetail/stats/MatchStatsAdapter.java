/*
 * RecyclerView adapter that flattens a MatchStats2 into one list of rows when constructed: a
 * summary group, an offence group, then one group per extra stat line, each group starting with a
 * heading row. getItemViewType maps each row's data class to a view type number,
 * onCreateViewHolder maps that number to a holder, and onBindViewHolder hands the row's DataHolder
 * to it, so the two mappings must stay aligned. Rows are only added during construction.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.theme.AndroidUtils;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import sports.model.MatchSummary;

import java.util.ArrayList;
import java.util.List;

public class MatchStatsAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; the class of each DataHolder's data decides that row's view type.
     */
    private final List<DataHolder> items = new ArrayList<>();

    MatchStatsAdapter(Context context, MatchStats2 matchStats) {
        populate(context, matchStats);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Adds at most one Divider, right after the first non-empty group. Example: with an empty
     * summary, an offence and two sections, the rows are the offence heading and rows, the
     * Divider, then both sections. If all three groups are empty the list stays empty and an
     * IllegalArgumentException is thrown.
     */
    private void populate(Context context, MatchStats2 statList) {
        boolean emptySummary = true;

        if (!statList.emptySummary()) {
            emptySummary = false;
            addSummary(context, statList);

            items.add(new DataHolder(new Divider()));
        }

        boolean emptyOffence = true;
        if (!statList.emptyOffence()) {
            emptyOffence = false;
            addOffence(context, statList);

            // Divider only when the summary group did not already add one.
            if (emptySummary) {
                items.add(new DataHolder(new Divider()));
            }

        }

        if (!statList.emptyOthers()) {
            for (MatchStats2.StatLine section : statList.safeOthers()) {
                if (section != null)
                    addSection(section);

            }

            // Same rule: the Divider goes here only when neither earlier group produced rows.
            if (emptySummary && emptyOffence)
                items.add(new DataHolder(new Divider()));

        }

        if (items.size() == 0) {
            throw new IllegalArgumentException("match stat cannot be empty for population in all");
        }
    }

    /**
     * The heading text comes from a theme attribute; the SummaryStat row itself (view type 1) is
     * added only when possession is present, followed by every non-null entry of safeOthers.
     */
    private void addSummary(Context context, MatchStats2 statList) {
        items.add(new DataHolder(new HeadingItem(AndroidUtils.SystemUtils.ThemeUtils.
                readString(context, R.attr.mdl_match_detail_match_stats_summary_title))));

        if (statList.summary().possession() != null)
            items.add(new DataHolder(statList.summary()));

        for (MatchSummary foo : statList.summary().safeOthers()) {
            if (foo != null)
                items.add(new DataHolder(foo));
        }
    }

    private void addOffence(Context context, MatchStats2 statList) {
        items.add(new DataHolder(new HeadingItem(App.get().getString(R.string.mdl_st_common_offence))));

        if (statList.offence() != null) {
            // Both goal values are needed for the aggregated comparison row; a missing title or
            // subtitle falls back to the shot-accuracy string resources.
            if (statList.offence().inGoalStat() != null && statList.offence().outOfGoalStat() != null) {

                final String title = statList.offence().title() != null ? statList.offence().title() :
                        App.get().getString(R.string.mdl_st_common_phrase_shot_accuracy);

                final String subtitle = statList.offence().subtitle() != null ? statList.offence().subtitle() :
                        App.get().getString(R.string.mdl_st_common_phrase_shot_on_total_shot);
                items.add(new DataHolder(AggregatedStat.createAggregated(statList.offence().inGoalStat(), statList.offence().outOfGoalStat(),
                        title, subtitle)));

            }
            // The same condition gates the OffenceStat row (view type 3), so it appears directly
            // after the aggregated row or not at all.
            if (statList.offence().inGoalStat() != null && statList.offence().outOfGoalStat() != null)
                items.add(new DataHolder(statList.offence()));
        }


        for (MatchSummary foo : statList.offence().safeOthers()) {
            if (foo != null)
                items.add(new DataHolder(foo));
        }
    }

    private void addSection(MatchStats2.StatLine section) {
        items.add(new DataHolder(new HeadingItem(section.heading())));
        // Without all four of in, out, title and subtitle the section keeps only its heading and
        // others rows.
        if (section.in() == null || section.out() == null || section.title() == null || section.subtitle() == null) {
            //ignore
        } else if (section.aggregate()) {
            items.add(new DataHolder(AggregatedStat.createAggregated(section.in(), section.out(),
                    section.title(), section.subtitle())));
        } else {
            items.add(new DataHolder(AggregatedStat.create(section.in(), section.out(),
                    section.title(), section.subtitle())));
        }

        for (MatchSummary foo : section.safeOthers()) {
            if (foo != null)
                items.add(new DataHolder(foo));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout direction is set on the parent each time a holder is created, following
        // RtlUtils.isRtl().
        parent.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        switch (viewType) {
            case 0:
                return LinearStatHolder.create(parent);
            case 1:
                return PieStatViewHolder.create(parent);
            case 2:
                return VersusPercentViewHolder.create(parent);
            case 3:
                return GoalStatViewHolder.create(parent);
            case 4:
                return DividerHolder.create(parent);
            case 5:
                return AdsViewHolder.create(parent);
            default:
                throw new RuntimeException("invalid view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DataHolder data = items.get(position);

        // Ad holders bind without row data and their rows are not marked bound; every other holder
        // must implement Binder2.
        if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).bind();
        } else {
            data.markBound();
            ((Binder2) holder).bind(data);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final Object type = items.get(position).data;
        // Checked in this order, so the first matching instanceof wins; Divider rows get type 5,
        // which onCreateViewHolder builds as an AdsViewHolder. Any other class throws
        // RuntimeException.
        if (type instanceof MatchSummary)
            return 0;
        else if (type instanceof MatchStats2.SummaryStat)
            return 1;
        else if (type instanceof AggregatedStat)
            return 2;
        else if (type instanceof MatchStats2.OffenceStat)
            return 3;
        else if (type instanceof HeadingItem)
            return 4;
        else if (type instanceof Divider)
            return 5;
        else
            throw new RuntimeException("invalid type: " + type.getClass());

    }
}
