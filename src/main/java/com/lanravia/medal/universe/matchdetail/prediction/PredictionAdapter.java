/*
 * Turns one match prediction detail into a flat list of mixed row objects for a RecyclerView: a
 * title string and the prediction info, then each reward package group's title followed by its
 * packages, then a title string and the chart. getItemViewType maps each row's class to a number
 * that PredictionViewHolderFactory turns into a layout and holder, and onBindViewHolder hands the
 * row and the Controller to that holder. The update methods swap rows for copies rebuilt through
 * toBuilder (or set the forecast on the match info) as live score data arrives. The chart holder's
 * animation is started when its view is attached.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.match.MatchScore;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;

import app.sports.GameScore;
import prediction.MatchPredictionDetail;
import prediction.PredictionChart;
import prediction.PredictionInfo;
import prediction.RewardPackageGroup;

import java.util.ArrayList;
import java.util.List;

public class PredictionAdapter extends RecyclerView.Adapter<PredictionViewHolder>
{
    /**
     * Mixed row list whose order matters: forecastUpdate reads index 1 as the prediction info and
     * both update methods look for the chart in the last slot.
     */
    private List<Object> items;

    /**
     * Passed unchanged to every holder on each bind.
     */
    private Controller router;

    PredictionAdapter(MatchPredictionDetail matchPredictionDetail, Controller router)
    {
        items = buildItems(matchPredictionDetail);
        this.router = router;
    }

    /**
     * Example: info present, two groups of two packages each, and a chart give ten rows: title,
     * info, title, package, package, title, package, package, title, chart. The info pair is added
     * only when its matchInfo is non-null too.
     */
    private List<Object> buildItems(MatchPredictionDetail matchPredictionDetail) {
        List<Object> items = new ArrayList<>();
        if (matchPredictionDetail.predictionInfo() != null && matchPredictionDetail.predictionInfo().matchInfo() != null)
        {
            items.add(App.get().getString(R.string.mdl_st_common_predict));
            items.add(matchPredictionDetail.predictionInfo());
        }
        if (matchPredictionDetail.rewardPackageList() != null)
        {
            for (RewardPackageGroup rewardPackageGroup : matchPredictionDetail.rewardPackageList())
            {
                items.add(rewardPackageGroup.title());
                items.addAll(rewardPackageGroup.rewardPackages());
            }
        }
        if (matchPredictionDetail.predictionChart() != null)
        {
            items.add(App.get().getString(R.string.mdl_st_common_chart));
            items.add(matchPredictionDetail.predictionChart());
        }

        return items;
    }


    /**
     * The numbers must match the keys in PredictionViewHolderFactory; any row that is not
     * PredictionInfo, RewardPackage or String falls to 3, the chart layout.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (items.get(position) instanceof PredictionInfo)
        {
            return 1;
        }
        else if (items.get(position) instanceof RewardPackage)
        {
            return 2;
        }
        else if (items.get(position) instanceof String)
        {
            return 4;
        }
        else
        {
            return 3;
        }
    }

    @Override
    public PredictionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return PredictionViewHolderFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PredictionViewHolder holder, int position)
    {
        // The holder is raw here, so the row object goes to bindData2 without a type check.
        holder.bindData2(router, items.get(position));

    }


    @Override
    public int getItemCount()
    {
        return items.size();
    }


    public void forecastUpdate(MatchScore pusherState)
    {
        // An empty list has no index 1 to read.
        if (items.size() == 0)
            return;

        ((PredictionInfo) items.get(1)).matchInfo().setForecast(pusherState);
        // The chart is rebuilt with the new forecast only when it sits in the last slot, as
        // buildItems places it.
        if (items.get(items.size() - 1) instanceof PredictionChart)
        {
            items.set(items.size() - 1, ((PredictionChart) items.get(items.size() - 1)).toBuilder()
                    .forecast(pusherState)
                    .build());
        }

    }

    public void rewardPackageUpdate(String matchId, MatchScore pusherState)
    {

        // Every RewardPackage row with partial matches is checked, so one score push can update
        // several packages.
        for (int i = 1; i < items.size(); i++)
        {
            if (items.get(i) instanceof RewardPackage && ((RewardPackage) items.get(i)).partialMatches() != null)
            {
                updateRewardPackageStatus(matchId, pusherState.status, ((RewardPackage) items.get(i)).partialMatches(), i, ((RewardPackage) items.get(i)));
            }
        }

    }

    /**
     * Copies the partial match list, replacing each entry whose id equals matchId with a copy
     * carrying the new forecast status. The row is replaced only if at least one entry matched;
     * otherwise it is left as it was.
     */
    private void updateRewardPackageStatus(String matchId, String status, List<RewardPackage.PartialMatch> partialMatches, int index, RewardPackage rewardPackage)
    {
        List<RewardPackage.PartialMatch> newPartialMatches = new ArrayList<>();

        boolean match = false;

        for (RewardPackage.PartialMatch partialMatch : partialMatches)
        {
            if (partialMatch.id() != null && partialMatch.id().equals(matchId))
            {
                newPartialMatches.add(partialMatch.toBuilder().forecastStatus(status).build());
                match = true;
            }
            else
            {
                newPartialMatches.add(partialMatch);
            }
        }

        if (match)
        {
            RewardPackage rp = rewardPackage.toBuilder()
                    .partialMatches(newPartialMatches)
                    .build();
            items.set(index, rp);
        }

    }

    /**
     * Puts the final score on the chart so its cell for that score is coloured green.
     */
    public void matchResultUpdate(GameScore gameScore)
    {
        if (items.size() == 0)
            return;


        if (items.get(items.size() - 1) instanceof PredictionChart)
        {
            items.set(items.size() - 1, ((PredictionChart) items.get(items.size() - 1)).toBuilder()
                    .score(gameScore)
                    .build());
        }
        // Runs whether or not the last row was the chart.
        notifyItemChanged(items.size() - 1);
    }


    @Override
    public void onViewAttachedToWindow(PredictionViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        // Starting here means the circles animate once the chart is on screen;
        // PredictionChartView.startAnim ignores repeat calls.
        if (holder instanceof PredictionChartHolder)
            ((PredictionChartHolder) holder).startAnimation();
    }
}
