/*
 * Shows a match's statistics as a vertical list inside a paged list screen. getSwordObject builds
 * the request whose response is parsed as a list of MatchStats2. bindData then raises a match
 * event, takes the first element, and either pushes an empty-state controller or attaches an
 * adapter built from those stats.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.MatchEventHandler;
import com.lanravia.nargeel.sword.Sword;

import app.conductor.tabs.ListFragment;
import app.conductor.tabs.PagedResult;
import okhttp3.Request;
import sports.model.ApiResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MatchStatsController extends ListFragment<MatchStats2> {

    private RecyclerView recyclerView;
    /**
     * Passed on when raising match events; it stays null when the controller is built from a
     * Bundle.
     */
    private ApiResponse hostRouter;
    private MatchStatsAdapter statsAdapter;
    private MatchStats2 adapterStats;

    public MatchStatsController(Bundle args) {
        super(args);
    }

    public MatchStatsController(PagedResult<MatchStats2> pagedResult, ApiResponse hostRouter) {
        super(pagedResult, R.layout.m_match_detail_statistics_controller);
        this.hostRouter = hostRouter;
    }

    @Override
    public Sword<List<MatchStats2>> getSwordObject(Request request) {
        // The anonymous TypeToken subclass keeps the generic List<MatchStats2> type, which a plain
        // class literal would lose to erasure.
        return Sword.builder(request,
                new TypeToken<List<MatchStats2>>() {
                }.getType(), this
        ).build();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public void showEmptyView() {
        // The empty controller goes into a child router on the root view, so nothing happens
        // before the view exists.
        if (getView() == null) return;
        getChildRouter((ViewGroup) getView())
                .pushController(RouterTransaction.with(new EmptyController(EmptyType.MATCH_STAT)));
    }

    @Override
    public void bindData(List<MatchStats2> data) {
        // Raised before any checks, so the event fires on every bind, including an empty one.
        MatchEventHandler.Companion.raise(getParentController(), hostRouter, MatchStats2.class);
        if (data == null || data.size() == 0) {
            showEmptyView();
            return;
        }

        // Only the first element is shown; any further elements are ignored.
        MatchStats2 stats = data.get(0);

        if (stats.empty()) {
            showEmptyView();
            return;
        }

        // The adapter needs the view's context and the recycler set up in onCreateView.
        if (getView() == null) return;

        View view = getView();

        // The adapter keeps the stats it was built with, so new stats (a reload) get a new adapter;
        // the same stats bound again keep the one already built.
        if (statsAdapter == null || stats != adapterStats) {
            adapterStats = stats;
            statsAdapter = new MatchStatsAdapter(view.getContext(), stats);
        }

        // setAdapter is called only when the adapter differs, so binding the same stats again
        // leaves the existing rows in place.
        if (recyclerView.getAdapter() != statsAdapter) {
            recyclerView.setAdapter(statsAdapter);
        }
    }

}
