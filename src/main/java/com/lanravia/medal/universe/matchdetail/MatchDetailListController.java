/*
 * A network-backed list controller for a match-detail tab. For each response it first raises a
 * match event on its parent controller, passing the ApiResponse it was built with, and then
 * handles the response on the view's message queue. The first response decides the fallback: a
 * null or empty list puts a one-row NoContentAdapter into an inner recycler instead of passing the
 * list to the base class. Later responses always go to the base class. The empty-state resources
 * and the first-response flag are kept in instance state. The list's scroll position is saved with
 * the view state and applied once, after the next response is handled.
 */
package com.lanravia.medal.universe.matchdetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.ListSettings;

import app.list.network.NetworkListController;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.theme.AndroidUtils;
import newslist.NewsListTabContent;
import sports.model.ApiResponse;

public class MatchDetailListController extends NetworkListController {

    /**
     * Theme attribute that reloadFromBaseUrl resolves to the empty-state image. It becomes -1 when
     * restored from a bundle that lacks it.
     */
    private int emptyImageRes;
    /**
     * String resource for the empty-state title. A value of -1 makes NoContentAdapter fall back to
     * a theme string.
     */
    private int emptyTitleRes;
    private ListBinder<ListSettings> recyclerList;
    private Parcelable savedListState;
    /**
     * Stays true until the first response is handled and is saved in instance state, so a
     * recreated controller does not treat a later response as its first.
     */
    private boolean firstResponse = true;
    /**
     * ApiResponse handed to MatchEventHandler on every response. Only the four-argument
     * constructor sets it.
     */
    private ApiResponse cache2;

    /**
     * Conductor calls this constructor when it recreates the controller, and the fields are then
     * filled from onRestoreInstanceState.
     */
    public MatchDetailListController(Bundle args) {
        super(args);
    }

    public MatchDetailListController(ContentElement contentElement, int emptyImageRes, int emptyTitleRes, ApiResponse apiResponse) {
        super(R.layout.m_match_detail_network_list_controller, contentElement);
        cache2 = apiResponse;
        this.emptyImageRes = emptyImageRes;
        this.emptyTitleRes = emptyTitleRes;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("empty_image_res", emptyImageRes);
        outState.putInt("empty_title_res", emptyTitleRes);
        outState.putBoolean("first_response", firstResponse);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        emptyImageRes = savedInstanceState.getInt("empty_image_res", -1);
        emptyTitleRes = savedInstanceState.getInt("empty_title_res", -1);
        firstResponse = savedInstanceState.getBoolean("first_response", true);
    }

    @Override
    public void onResponse(ListSettings response) {
        // The event is raised at once, while the response itself is posted to run later on the
        // view's UI thread.
        MatchEventHandler.Companion.raise(getParentController(), cache2, NewsListTabContent.class);
        view().post(() -> handleResponse(response));
    }

    private void handleResponse(ListSettings response) {
        // Example: a first response with zero elements goes to reloadFromBaseUrl and never reaches
        // super.onResponse, while a later empty response is passed to the base class.
        if (firstResponse) {
            firstResponse = false;
            if (response == null || response.elements().size() == 0) {
                reloadFromBaseUrl();
            } else {
                shouldShowDialog(response);
            }
        } else {
            shouldShowDialog(response);
        }
        // savedListState is cleared once applied, so the saved scroll position is restored only
        // once.
        if (savedListState != null) {
            RecyclerView.LayoutManager lm = recyclerList.recyclerView().getLayoutManager();
            if (lm != null) {
                lm.onRestoreInstanceState(savedListState);
                savedListState = null;
            }
        }
    }

    /**
     * Hides the empty-state container and drops its adapter, then lets the base class bind the
     * list.
     */
    private void shouldShowDialog(ListSettings listSettings) {
        notifyTargetController();
        super.onResponse(listSettings);
    }

    private void notifyTargetController() {
        if (getView() == null) return;
        ((ViewGroup) getView().findViewById(R.id.v_content)).setVisibility(View.GONE);
        RecyclerView recyclerView = getView().findViewById(R.id.inner_recycler);
        recyclerView.setVisibility(View.GONE);
        // Clearing the adapter removes the NoContentAdapter row from the inner recycler.
        recyclerView.setAdapter(null);
    }


    private void reloadFromBaseUrl() {
        if (getView() == null) return;
        // The loading view is stopped here because this response is not passed to the base class.
        new DefaultLoadingView(getView().findViewById(R.id.loading)).stop();
        ((ViewGroup) getView().findViewById(R.id.v_content)).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = getView().findViewById(R.id.inner_recycler);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        // readTypedValue resolves the image theme attribute to a resource id, while the title id
        // is passed through unchanged.
        recyclerView.setAdapter(new NoContentAdapter(
                AndroidUtils.SystemUtils.ThemeUtils.readTypedValue(getView().getContext(), emptyImageRes).resourceId,
                emptyTitleRes
        ));
    }

    @Override
    protected void applyToolbar(Binder2 binder) {
        super.applyToolbar(binder);
        // onSaveViewState uses recyclerList without a null check, so this cast must have happened
        // before the view state is saved.
        recyclerList = (ListBinder<ListSettings>) binder;
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
        // Without a layout manager there is no scroll state, so nothing is stored.
        if (recyclerList.recyclerView().getLayoutManager() == null) {
            return;
        }
        outState.putParcelable("universe_networklistcontroller_list_state", recyclerList.recyclerView().getLayoutManager().onSaveInstanceState());
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        if (recyclerList != null) {
            // The state is only held here and is applied in handleResponse once data has arrived,
            // because a layout manager restored before the list is filled would lose the position.
            savedListState = savedViewState.getParcelable("universe_networklistcontroller_list_state");
        }
    }
}
