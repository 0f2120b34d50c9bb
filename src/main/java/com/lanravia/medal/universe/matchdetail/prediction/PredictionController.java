/*
 * Shows a match's prediction detail in a tab and keeps it live. bind raises a match event on the
 * parent and builds a PredictionAdapter when the data object changes. It then calls
 * hideRefreshing, which subscribes to live match updates. With no reward package list it watches
 * the cover's match; otherwise it watches every partial match of every reward package. Each update
 * passes through matchUpdateListener, which pushes score, forecast and reward package changes into
 * the adapter and refreshes it. All subscriptions sit in one CompositeDisposable that onDestroy
 * clears.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.MatchEventHandler;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.nargeel.sword.Sword;

import prediction.MatchPredictionDetail;
import prediction.RewardPackageGroup;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.match.MatchScore;
import app.model3.MatchItem;
import okhttp3.Request;
import io.reactivex.functions.Consumer;
import com.google.gson.reflect.TypeToken;
import sports.model.ApiResponse;
import app.sports.GameScore;
import app.sports.TeamScore;
import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabContentFragment;

import java.util.List;

public class PredictionController extends TabContentFragment<MatchPredictionDetail> {

    private RecyclerView recyclerView;
    /**
     * Null when built from a Bundle; the single-match branch of hideRefreshing reads its match row
     * id.
     */
    private ApiResponse matchCover;
    private PredictionAdapter adapter;
    /**
     * Compared by reference, so a different object with equal content still rebuilds the adapter.
     */
    private MatchPredictionDetail adapterData;

    public PredictionController(@NonNull Bundle args) {
        super(args);
    }

    public PredictionController(final TabContent<MatchPredictionDetail> content, final ApiResponse matchCover) {

        super(content, R.layout.m_match_detail_prediction_controller);
        this.matchCover = matchCover;
    }

    @NonNull
    @Override
    public Sword<MatchPredictionDetail> getSwordObject(@NonNull Request request) {

        return Sword.builder(request, new TypeToken<MatchPredictionDetail>() {
        }.getType(), this).build();
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        View view = super.onCreateView(inflater, container);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        return view;
    }

    @Override
    public void bind(MatchPredictionDetail data) {
        MatchEventHandler.Companion.raise(getParentController(), matchCover, MatchPredictionDetail.class);
        if (getView() == null) return;
        // The adapter is built from the bound data, and built again when a bind brings new data.
        if (adapter == null || adapterData != data) {
            adapter = new PredictionAdapter(data, getParentController());
            adapterData = data;
        }
        // Resetting only on a change keeps the list from being rebuilt when the same adapter is
        // bound again.
        if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        // The reward package branch clears old subscriptions before adding new ones; the
        // single-match branch adds to whatever is already held.
        hideRefreshing();
    }

    /**
     * Holds every live subscription; clear() disposes them all, and the container stays usable
     * afterwards.
     */
    private CompositeDisposable liveDataSubscriptions = new CompositeDisposable();
    private Consumer<MatchItem> matchUpdateListener = new Consumer<MatchItem>() {
        @Override
        public void accept(MatchItem matchItem) {
            if (matchItem == null) return;
            if (isUpdatable(matchItem)) {
                GameScore score = matchItem.smBasicMatch().score();
                // Scores are only taken when both sides are present and the update's id contains
                // the predicted match id; containment lets an id like "match42" match a stored
                // "42".
                if (score != null &&
                        score.homeScore() != null &&
                        score.awayScore() != null &&
                        matchItem.smBasicMatch().id().contains(data.predictionInfo().matchInfo().getMatchId()))
                    updateMatchResult(matchItem);
                if (matchItem.smBasicMatch().id().contains(data.predictionInfo().matchInfo().getMatchId()))
                    updateForecast(matchItem.forecast());
                // Reward packages and the list refresh happen for every updatable item, including
                // partial matches other than the predicted one.
                updateRewardPackage(matchItem);
                adapter.notifyDataSetChanged();
            }

        }

        // Rejects items with an empty id, no forecast, or an empty forecast status.
        private boolean isUpdatable(MatchItem matchItem) {

            if (matchItem == null) return false;
            if (matchItem.smBasicMatch().id().equals(""))
                return false;
            if (matchItem.forecast() == null) return false;
            if (matchItem.forecast() !=null&&matchItem.forecast().status.equals("")) return false;
            return true;
        }
    };

    // Subscribes to live updates of the match, or of every partial match of the reward packages.
    private void hideRefreshing() {

        // Nothing to subscribe to before any data is bound.
        if (data == null) return;
        if (data.rewardPackageList() == null) {
            Disposable subscription = App.environment().matchLiveDataSystem()
                    .observe(matchCover.cover().matchRow().id, matchUpdateListener);
            if (subscription != null)
                liveDataSubscriptions.add(subscription);
            return;
        }
        liveDataSubscriptions.clear();
        for (RewardPackageGroup rewardPackageList : data.rewardPackageList()) {
            List<RewardPackage> rewardPackages = rewardPackageList.rewardPackages();
            // A group with a null package list ends the whole method, so later groups get no
            // subscriptions; a package with null partial matches only skips that package.
            if (rewardPackages == null) return;
            for (RewardPackage rewardPackage : rewardPackages) {
                if (rewardPackage.partialMatches() == null) continue;
                for (RewardPackage.PartialMatch partialMatch : rewardPackage.partialMatches()) {
                    String id = partialMatch.id();
                    // A null id also ends the method, skipping every remaining partial match and
                    // group.
                    if (partialMatch.id() == null) return;
                    // Ids get a "match" prefix unless they already contain it: "42" becomes
                    // "match42", while "match42" is used as is.
                    if (partialMatch.id().contains("match"))
                        id = partialMatch.id();
                    else id = "match" + id;
                    Disposable subscription = App.environment().matchLiveDataSystem()
                            .observe(id, matchUpdateListener);
                    if (subscription != null) liveDataSubscriptions.add(subscription);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        isTabContentEmpty();
    }

    // Drops all live data subscriptions.
    private void isTabContentEmpty() {

        liveDataSubscriptions.clear();
    }

    /**
     * When the match has no forecast, the incoming object itself is stored and its scores are
     * copied onto themselves. Otherwise only home and away scores are overwritten, so the existing
     * forecast keeps its other fields such as status.
     */
    private void updateForecast(MatchScore score) {

        if (data.predictionInfo().matchInfo() == null) return;
        if (data.predictionInfo().matchInfo().getForecast() == null)
            data.predictionInfo().matchInfo().setForecast(score);
        data.predictionInfo().matchInfo().getForecast().awayScore = score.awayScore;
        data.predictionInfo().matchInfo().getForecast().homeScore = score.homeScore;
        adapter.forecastUpdate(data.predictionInfo().matchInfo().getForecast());
    }

    private void updateMatchResult(MatchItem matchItem) {

        GameScore newScore = matchItem.smBasicMatch().score();
        if (newScore != null &&
                newScore.homeScore() != null &&
                newScore.awayScore() != null) {
            // Only the score strings are carried over; each side is rebuilt as a TeamScore holding
            // just that score.
            String homeScore = newScore.homeScore().score();
            String awayScore = newScore.awayScore().score();
            TeamScore ts1 = TeamScore.builder().score(homeScore).build();
            TeamScore ts2 = TeamScore.builder().score(awayScore).build();
            newScore = GameScore.builder().awayScore(ts2).homeScore(ts1).build();
            adapter.matchResultUpdate(newScore);
        }
    }

    private void updateRewardPackage(MatchItem matchItem) {

        adapter.rewardPackageUpdate(matchItem.smBasicMatch().id(), matchItem.forecast());
    }

    @Override
    public void showEmptyView() {

    }
}
