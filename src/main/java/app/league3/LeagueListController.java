/*
 * Drives the league list screen, adding a search mode on top of the base LeagueController's
 * expandable list. Typing shows a separate results list backed by a fresh LeagueSearchAdapter over
 * the presenter's leagues and hides the main recyclerView. Clearing the text or pressing back
 * restores the main list, rebuilt from the last response. searchActive and searchQuery carry that
 * mode between calls. createView sets up the search field and results list before
 * notifyTargetController, which restores a search from text already in the field. A change of app
 * language replaces this controller with a fresh one.
 */
package app.league3;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.league.adapter.LeagueListAdapter;
import app.league.adapter.LeagueSearchAdapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.home.AttachListener;
import com.fenvidor.smx.content.home.Detachable;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.leaguemain.views.SearchView;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import app.basic.ContentElement;

import app.navigation.DrawerNavigator;

import leagues.ExpandableLeagueAdapter;

import observer.LiveFlags;

import app.geo.ChannelItem;
import app.geo.LeagueResponse;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.league.items.ListItem;

import league.LeagueController;
import league.LeaguePresenter;
import league.LeagueRepositoryImpl;

import toolbar.ToolbarProviderOwner;

import app.factory2.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LeagueListController
        extends LeagueController
        implements AttachListener, Detachable {

    private String languageCode;
    private SearchView searchView;
    private RecyclerView resultsList;
    private boolean searchActive;
    private LeagueSearchAdapter searchAdapter;
    private CharSequence searchQuery;

    public LeagueListController(ContentElement element) {
        super(element);
    }

    public LeagueListController(Bundle args) {
        super(args);
    }

    @Override
    public LeaguePresenter createPresenter() {
        // The repository is keyed by this controller's instance id and the element's url.
        return new LeagueListPresenter(new LeagueRepositoryImpl(getInstanceId(), element().url()));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = super.createView(inflater, container);
        // recyclerView comes from super.createView, so the listener can only be added after that
        // call.
        recyclerView.addOnScrollListener(new ScrollKeyboardCloser());

        initRecyclerView(view);
        initLoadingView(view);
        setupSearchField(view);
        retryLoad(view);

        // Must follow setupSearchField and retryLoad, because it uses searchView and resultsList.
        notifyTargetController();

        adjustSearchMargin();

        // The current language is recorded before observing, so an emission equal to it is ignored
        // in onAppLanguageChanged.
        languageCode = App.environment().language().getSelectedLanguage().languageCode();
        LiveFlags.appLanguage.observe(this, language -> onAppLanguageChanged(language));

        return view;
    }

    private void onAppLanguageChanged(String lang) {
        if (lang == null) {
            return;
        }

        String languageCode = this.languageCode;
        if (languageCode == null) {
            return;
        }

        // On a real change, the adapter is swapped for an empty one and the presenter's list is
        // cleared. The controller is then popped and a new one built from the same element is
        // pushed.
        if (!lang.equals(languageCode)) {
            this.languageCode = lang;
            adapter = getAdapter(new ArrayList<>());
            recyclerView.setAdapter(adapter);
            presenter.leagueListClear();

            // Replace this controller with a fresh one for the new language
            LeagueListController newController = new LeagueListController(element());
            getRouter().popCurrentController();
            getRouter().pushController(RouterTransaction.with(newController));
        }
    }

    private void initLoadingView(View view) {
        // Clicking the iv_search icon opens the suggestion screen; the clicked view is not used.
        ImageView suggestionBtn = view.findViewById(R.id.iv_search);
        suggestionBtn.setOnClickListener(v -> openSuggestions(v));
    }

    private static void openSuggestions(View view) {
        AppNavigation.SearchNavigation.suggestion();
    }

    private void initRecyclerView(View view) {
        View menuBtn = view.findViewById(R.id.iv_menu);
        menuBtn.setOnClickListener(v -> openMenu(v));
    }

    private static void openMenu(View v) {
        new DrawerNavigator().open();
    }

    private void notifyTargetController() {
        List<ChannelItem> results = presenter.leagues();

        // Does nothing until the presenter has leagues.
        if (results == null) {
            return;
        }

        // Search is restored if it was active or the field still holds text. For example, a field
        // holding "liga" sets searchActive, shows the results list and filters it on "liga".
        if (searchActive || (searchView.getText() != null && searchView.getText().length() > 0)) {
            searchActive = true;
            searchQuery = searchView.getText();
            showSearchResults(results);
            searchAdapter.getFilter().filter(searchView.getText());
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        AppServices.KeyboardUtils.hideKeyboard();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        AppServices.KeyboardUtils.hideKeyboard();
    }

    private void retryLoad(View view) {
        // Sets up the results list with a vertical layout, a divider and the same keyboard-closing
        // scroll listener as the main list.
        resultsList = (RecyclerView) ViewUtils.findRequired(view, R.id.rcl_search_result);

        resultsList.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        resultsList.addItemDecoration(new DividerItemDecoration(resultsList.getContext(), DividerItemDecoration.HORIZONTAL));
        resultsList.addOnScrollListener(new ScrollKeyboardCloser());
    }

    private void setupSearchField(View view) {
        searchView = (SearchView) ViewUtils.findRequired(view, R.id.edt_search);

        searchView.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                List<ChannelItem> leagues = presenter.leagues();
                // Typing is ignored while the presenter has no leagues.
                if (leagues == null) {
                    return;
                }

                // The watcher is detached while handling the change, because hideSearchResults
                // calls setText(""), which would fire this watcher again. It is reattached at the
                // end.
                searchView.removeTextListener(this);
                // A results adapter is created only when entering search mode; later keystrokes
                // just refilter it.
                if (!searchActive) {
                    showSearchResults(leagues);
                }

                if (s.length() > 0) {
                    searchQuery = s;
                    searchAdapter.getFilter().filter(s);
                } else {
                    hideSearchResults();
                }

                searchView.setTextWatcher(this);
            }
        });
    }

    private void showSearchResults(List<ChannelItem> leagues) {
        searchActive = true;
        resultsList.setVisibility(View.VISIBLE);
        // A new adapter replaces any previous one. It wraps the given list by reference.
        searchAdapter = new LeagueSearchAdapter(leagues);
        resultsList.setAdapter(searchAdapter);
        recyclerView.setVisibility(View.GONE);
    }

    private void hideSearchResults() {
        searchActive = false;
        // Clearing the text here depends on the watcher being detached when this is reached from
        // afterTextChanged.
        searchView.setText("");
        searchQuery = "";
        recyclerView.setVisibility(View.VISIBLE);
        resultsList.setVisibility(View.GONE);

        // The main list is rebuilt from the last response, when one exists. Expanded groups are
        // captured before the groups are cleared in place and re-applied after the new groups are
        // added.
        LeagueResponse response = presenter.leagueListResponse();
        if (response != null && adapter != null) {

            List<ListItem> groups = createPageItems(response);
            List<ExpandableGroup> cacheExpandedGroups = adapter.findExpandedGroup();
            adapter.getGroups().clear();
            ((List) adapter.getGroups()).addAll(groups);
            adapter.updateExpandedIndex(cacheExpandedGroups);
            adapter.notifyDataSetChanged();
        }
    }

    private void adjustSearchMargin() {
        // When the parent supplies a toolbar host, the search field's top margin is set to the
        // host's total height; otherwise nothing changes.
        Controller parentController = getParentController();
        if (parentController instanceof ToolbarProviderOwner) {
            ToolbarHost host = ((ToolbarProviderOwner) parentController).getToolbarProvider();
            if (host == null) {
                return;
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) searchView.getLayoutParams();
            layoutParams.topMargin = host.getTotalHeight();
            searchView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected List<ListItem> createPageItems(LeagueResponse response) {
        return LeaguePageItems.INSTANCE.generateLeaguesPageItems(response.leagueList(), response.trends());
    }

    @Override
    public void dataChange(List<? extends ChannelItem> changes) {
        super.dataChange(changes);

        if (searchAdapter != null) {
            for (ChannelItem change : changes) {
                searchAdapter.updateLeagues(change);
            }
        }
    }

    @Override
    protected ExpandableLeagueAdapter getAdapter(List<ListItem> listItems) {
        return new LeagueListAdapter(listItems);
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public Observer<ChannelItem> getLeagueIClickObserver() {
        return new LeagueIClickObserver();
    }

    @Override
    public boolean handleBack() {
        if (searchActive) {
            hideSearchResults();
            return true;
        }
        return super.handleBack();
    }

    @Override
    public void onAttach() {
        AppServices.KeyboardUtils.hideKeyboard();
    }

    @Override
    public void onDetach() {
        AppServices.KeyboardUtils.hideKeyboard();

    }

    /**
     * Any scroll state change on either list closes the keyboard.
     */
    class ScrollKeyboardCloser extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (searchView != null) {
                searchView.closeKeyboard();
            }
        }
    }

    private class LeagueIClickObserver implements Observer<ChannelItem> {

        @Override
        public void onChanged(ChannelItem target) {
            // Navigates to league detail with the target and cover url only when both the item and
            // its target are non-null.
            if (target != null && target.target() != null) {
                AppNavigation.LeagueDetailNavigation.leagueDetailNavigator(target.target(), target.coverUrl());
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.m_league_list_controller;
    }
}
