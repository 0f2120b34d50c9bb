/*
 * Shows the league list in an expandable RecyclerView and acts as the presenter's LeagueView.
 * createView inflates the subclass layout, prepares the loading view and an empty adapter, and
 * creates the presenter. onAttach then attaches itself, subscribes to the LeagueEventBus click
 * events and starts a fetch; onDetach unsubscribes and detaches from the presenter. Presenter
 * callbacks swap in a new adapter on first data, update single leagues on changes, or show a retry
 * message on errors. Subclasses supply the layout, adapter, rows and presenter.
 */
package league;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.basic.ContentController;
import app.basic.ContentElement;
import app.controller.ToolbarController;
import app.factory2.ViewUtils;
import app.geo.ChannelItem;
import app.geo.LeagueResponse;
import app.league.items.ListItem;

import com.bluelinelabs.conductor.Controller;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.skeleton.SkeletonBinder;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

import leagues.ExpandableLeagueAdapter;

public abstract class LeagueController extends ToolbarController<ContentElement> implements LeagueView {

    private boolean scrollOnExpand = true;

    /**
     * A method reference kept in a field, so registerObservers passes the same observer instance
     * on every call.
     */
    private Observer<ChannelItem> favoriteClickObserver = this::onFavoriteClicked;

    protected LeaguePresenter presenter;

    public RecyclerViewSkeletonScreen skeletonScreen;

    private DefaultLoadingView loadingView;

    protected ExpandableLeagueAdapter adapter;

    protected RecyclerView recyclerView;

    public LeagueController(Bundle b) {
        super(b);
        // RETAIN_DETACH keeps the inflated view while the controller is detached, so a later
        // attach reuses it instead of running createView again.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    public LeagueController(ContentElement c) {
        super(c);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        initLoadingView(view);
        initRecyclerView(view);
        // The presenter must exist before onAttach, which calls viewAttach and fetchLeagueList on
        // it.
        notifyTargetController();

        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Placeholder rows are shown right after the view is created, before any showData.
        showSkeletonScreen();
    }

    public void showSkeletonScreen() {
        skeletonScreen = SkeletonBinder.bind(recyclerView)
                .adapter(adapter)
                .duration(20000)
                .shimmer(true)
                .load(R.layout.m_league_skeleton)
                .show();
    }

    private void initLoadingView(View view) {
        loadingView = new DefaultLoadingView(ViewUtils.findRequired(view, R.id.loading));
        // Starts stopped; error later puts a message with a retry button into it.
        loadingView.stop();
    }

    private void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rcl_league);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        // An empty adapter gives the RecyclerView something to show before data arrives; showData
        // replaces it.
        adapter = getAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        adapter.setOnGroupExpandCollapseListener(new GroupExpandListener());
    }

    private void notifyTargetController() {
        presenter = createPresenter();
    }

    @Override
    public void showData(LeagueResponse leagueResponse) {
        // Each full response rebuilds the rows and swaps in a new adapter instead of updating the
        // old one, then registers the click observers again.
        List<ListItem> items = createPageItems(leagueResponse);
        adapter = getAdapter(items);
        recyclerView.setAdapter(adapter);
        registerObservers();
    }

    @Override
    public void dataChange(List<? extends ChannelItem> updatedItemList) {

        // Each changed league goes to the adapter separately; nothing happens while no adapter has
        // been set.
        if (adapter != null) {
            for (ChannelItem item : updatedItemList) {
                adapter.updateLeague(item);
            }
        }
    }

    @Override
    public void error(Exception exception) {

        // Without an activity no strings can be loaded, so the error is dropped.
        if (getActivity() == null) {
            return;
        }

        // A message prepared for this exception is used if one exists; otherwise a new builder
        // with only an image for the exception is started. Both paths then get the try-again
        // button, the error text and the retry click.
        LoadingMessage.LoadingMessageBuilder builder = ContentController.getMessage(exception);

        if (builder == null) {
            builder = LoadingMessage
                    .builder()
                    .image(ContentController.getImage(view().getContext(), exception));
        }

        Activity activity = getActivity();
        String string = activity.getString(R.string.mdl_st_common_phrase_try_again);
        builder.button(string);
        String find = AppServices.ErrorMessages.getMessageString(exception);
        builder.message(find);
        LoadingMessage message = builder.buttonClick(this::retryLoad).build();
        final LoadingMessage loadingMessage = message;
        loadingView.message(loadingMessage);
    }

    private void retryLoad(View view) {
        // Retry stops the message display and runs the normal fetch path again.
        loadingView.stop();
        presenter.fetchLeagueList();
    }

    protected Observer<ChannelItem> getLeagueIClickObserver() {
        return new LeagueClickObserver();
    }

    private static class LeagueClickObserver implements Observer<ChannelItem> {

        @Override
        public void onChanged(ChannelItem item) {
            // Clicks on nothing, or on a league without a target, do nothing, not even analytics.
            if (item == null || item.target() == null) {
                return;
            }

            App.environment().analytics().home().leagueTab()
                    .leagueSelectedInLeaguesTab(item.id(), item.trending() ? 1 : 0);

            // The Handler uses the calling thread's looper; navigation runs 200 ms after the
            // keyboard is hidden.
            Handler handler = new Handler();
            AppServices.KeyboardUtils.hideKeyboard();
            handler.postDelayed(() ->
                    navigateToLeagueDetail(item)
                    , 200);
        }

        private static void navigateToLeagueDetail(ChannelItem item) {
            AppNavigation.LeagueDetailNavigation.leagueDetailNavigator(item.target(), item.imageUrl());
        }
    }

    private void requestFavoriteChange(ChannelItem item) {
        presenter.changeFavoriteStatus(item);
    }


    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Click subscriptions end with the detach; onAttach registers them again.
        removeObservers();
        presenter.viewDetach();
    }

    protected void registerObservers() {
        // removeObservers drops all observers tied to this controller. That keeps at most one pair
        // of subscriptions, since registration runs in onAttach and in every showData.
        removeObservers();
        LeagueEventBus.get().getFavoriteItemClick().observe(this, favoriteClickObserver);
        Observer<ChannelItem> clickObserver = getLeagueIClickObserver();
        LeagueEventBus.get().getItemClick().observe(this, clickObserver);
    }

    public void removeObservers() {
        LeagueEventBus.get().getFavoriteItemClick().removeObservers(this);
        LeagueEventBus.get().getItemClick().removeObservers(this);
    }

    private void onFavoriteClicked(ChannelItem item) {
        // Null clicks never reach the presenter.
        if (item == null) return;
        requestFavoriteChange(item);
    }

    public class GroupExpandListener implements GroupExpandCollapseListener {

        @Override
        public void onGroupExpanded(ExpandableGroup group) {
            if (scrollOnExpand) {
                // Example: a group at flat position 9, expanded while 8 is the last fully visible
                // row, scrolls to 10, its first child. If no row is fully visible the position is
                // -1, so the scroll always happens.
                int groupPos = AppUtils.ExpandableAdapterUtils.findGroupFlatPosition(adapter, group);
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastCompletelyVisibleItemPosition();

                // Scroll so the first child of a group expanded at the bottom becomes visible
                if (groupPos >= lastVisibleItemPosition) {
                    recyclerView.getLayoutManager().scrollToPosition(groupPos + 1);
                }
            }
        }

        @Override
        public void onGroupCollapsed(ExpandableGroup group) {
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // The view must be attached first, because fetchLeagueList returns early without one.
        presenter.viewAttach(this);
        registerObservers();
        presenter.fetchLeagueList();
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    protected abstract int getLayoutResource();

    /**
     * Called with an empty list from initRecyclerView and with the built rows from showData.
     */
    protected abstract ExpandableLeagueAdapter getAdapter(List<ListItem> items);

    /**
     * Turns a full response into the rows that are passed to getAdapter.
     */
    protected abstract List<ListItem> createPageItems(LeagueResponse leagueResponse);

    /**
     * Called from createView to set the presenter field.
     */
    public abstract LeaguePresenter createPresenter();

}
