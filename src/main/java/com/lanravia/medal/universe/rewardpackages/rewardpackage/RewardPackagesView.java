/*
 * Binds a reward package page to its screen: a horizontal league list, a paged vertical package
 * list with a helper row, a winners button, a history link and a filter bar. The first page passed
 * to bind is kept in content as shared state. Filter clicks reload the page from the chosen URL
 * through Sword and rebind leagues and packages in RewardPackagesCallback. Forecast updates patch
 * packages in both content and the adapter. On controller detach, the adapters' data, the next
 * page URL and the selected filter are written back into content.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.content.common.empty.EmptyContentView;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.medal.universe.FilterView;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.nargeel.rtlizer.RtlButton;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.controller.ControllerAware;
import app.factory2.DensityUtils;
import app.group.PageResponse;
import app.group.Paginator;
import app.sword.listener.Callback;
import app.net.ApiClient;
import com.annimon.stream.Stream;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class RewardPackagesView implements ControllerAware, Binder2<RewardPackagePage> {

    private Controller controller;
    /**
     * First page given to bind; later binds do not replace it. It holds the selected filter
     * position and next page URL across reloads and detaches.
     */
    private RewardPackagePage content;
    private LeagueListAdapter leagueAdapter;
    private RewardPackagesAdapter rewardPackageAdapter;
    private Paginator pagedLoader;
    /**
     * URL of the page currently shown, set by bind or by the last filter click; refreshData
     * reloads it, and while it is empty a refresh does nothing.
     */
    private String baseUrl = "";

    /**
     * Each cast assumes the layout declares that view type under that id; a mismatch throws
     * ClassCastException here.
     */
    public static RewardPackagesView create(View view) {
        return builder()
                .leagueList((RecyclerView) view.findViewById(R.id.leaguesRecyclerView))
                .rewardPackageList((RecyclerView) view.findViewById(R.id.packagesRecyclerView))
                .btnWinnersList((RtlButton) view.findViewById(R.id.btnWinners))
                .history((RtlTextView) view.findViewById(R.id.tvHistory))
                .toolbarTitle((RtlTextView) view.findViewById(R.id.toolbarTitle))
                .filterView((FilterView) view.findViewById(R.id.filterView))
                .progressBar((SMLoading) view.findViewById(R.id.pbLoading))
                .emptyContentView((EmptyContentView) view.findViewById(R.id.emptyView))
                .view(view).build();
    }

    public static RewardPackagesViewBuilder builder() {
        return new RewardPackageBinder.Builder();
    }

    public abstract RecyclerView leagueList();

    public abstract RecyclerView rewardPackageList();

    public abstract RtlButton btnWinnersList();

    public abstract RtlTextView history();

    public abstract RtlTextView toolbarTitle();

    public abstract FilterView filterView();

    public abstract SMLoading progressBar();

    public abstract EmptyContentView emptyContentView();

    @Override
    public void bind(RewardPackagePage content) {
        if (content == null) {
            hideContent();
            return;
        }

        emptyContentView().bind(EmptyType.PACKAGE);

        // Only the first page is kept, so filter state saved in it survives later binds of a
        // restored or reloaded page.
        if (this.content == null)
            this.content = content;

        toolbarTitle().setText(view().getResources().getString(R.string.mdl_st_common_packages));

        setLeagues(content.leagues());
        bindWinnersButton(content);
        onPackagesLoaded(content.rewardPackages());
        bindHistory(content.history());
        setFilterView(content);
        baseUrl = content.baseUrl();
    }

    private void hideContent() {
        showErrorView();

        leagueList().setVisibility(View.GONE);
        btnWinnersList().setVisibility(View.GONE);
        rewardPackageList().setVisibility(View.GONE);
        filterView().setVisibility(View.GONE);
    }

    private void bindWinnersButton(RewardPackagePage content) {
        btnWinnersList().setVisibility(View.VISIBLE);

        btnWinnersList().setVisibility(View.VISIBLE);
        btnWinnersList().setOnClickListener((view) -> onWinnersClick(content, view));
    }

    private void onWinnersClick(RewardPackagePage content, View view) {
        navigateToWinners(content.winnersListTarget());
    }

    private void hideEmptyContent() {
        emptyContentView().hide();
    }

    protected void setFilterView(RewardPackagePage content) {
        FilterView filterView = filterView();

        if (content.filterItems() != null && content.filterItems().size() > 0) {
            filterView.setVisibility(View.VISIBLE);
            // Items come from the new page, but the URL and selected position come from the kept
            // content, so a restored screen reselects the filter chosen before.
            filterView.bind(this.content.baseUrl(), content.filterItems(), new FilterItemClickListener());
            filterView.selectItem(this.content.getSelectedFilterPosition());
        } else {
            filterView.setVisibility(View.GONE);
        }
    }

    private void onFilterChanged(String id) {
        // The filter id is used as the page URL, so refreshData later reloads the filtered page.
        this.baseUrl = id;
        this.content.setSelectedFilterPosition(filterView().getSelectedPosition());

        loadRewardPackages(id);
    }

    private void loadRewardPackages(String id) {
        // A null or empty URL is ignored, leaving the current lists untouched.
        if (id != null && !id.equals("")) {
            // Clearing runs before the request starts, so the previous filter's packages are
            // dropped before the new page arrives.
            resetData();

            progressBar().setVisibility(View.VISIBLE);
            Sword.builder(ApiClient.newRequest(id).build(), RewardPackagePage.class, new RewardPackagesCallback()).build()
                    .start();
        }
    }

    protected void showErrorView() {
        emptyContentView().show();
    }

    private boolean hasPackages(PageResponse<RewardPackage> pageResponse) {
        return pageResponse != null && pageResponse.data() != null && pageResponse.data().size() > 0;
    }

    public void setupBackButtonClick() {
        ImageView btnBack = (ImageView) view().findViewById(R.id.iv_back);

        // The back arrow is turned around in right-to-left layouts so it still points toward the
        // start edge.
        if (RtlUtils.isRtl())
            btnBack.setRotation(180);
        else
            btnBack.setRotation(0);

        btnBack.setColorFilter(Color.BLACK);

        btnBack.setOnClickListener((View v) -> onBackClick(v));
    }

    private void onBackClick(View v) {
        goBack();
    }

    private void goBack() {
        // Does nothing before applyController has run or once the controller has no activity.
        if (controller == null)
            return;

        Activity activity = controller.getActivity();

        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void applyController(Controller controller) {
        this.controller = controller;
        this.controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void postDetach(Controller controller, View view) {
                super.postDetach(controller, view);

                // Detach copies what the adapters currently hold back into content, so a later
                // bind can show the same lists.
                if (RewardPackagesView.this.content != null && RewardPackagesView.this.content.rewardPackages() != null) {
                    syncRewardPackages();
                    syncLeagues();
                }

                // Saving the next page URL lets paging continue from where it stopped.
                if (RewardPackagesView.this.content != null && RewardPackagesView.this.pagedLoader != null)
                    RewardPackagesView.this.content.setPageUrl(pagedLoader.getNextPageUrl());

                if (RewardPackagesView.this.content != null && RewardPackagesView.this.filterView() != null)
                    RewardPackagesView.this.content.setSelectedFilterPosition(filterView().getSelectedPosition());
            }

            private void syncLeagues() {
                if (RewardPackagesView.this.content.leagues() != null)
                    RewardPackagesView.this.content.leagues().clear();
                else {
                    // A null league list cannot be cleared, so content is rebuilt with an empty
                    // one before the copy below.
                    RewardPackagesView.this.content = RewardPackagesView.this.content.toBuilder().leagues(new ArrayList<>()).build();
                }

                if (RewardPackagesView.this.leagueAdapter != null)
                    RewardPackagesView.this.content.leagues().addAll(RewardPackagesView.this.leagueAdapter.getData());
            }

            private void syncRewardPackages() {
                RewardPackagesView.this.content.rewardPackages().data().clear();

                if (RewardPackagesView.this.rewardPackageAdapter != null)
                    RewardPackagesView.this.content.rewardPackages().data().addAll(RewardPackagesView.this.rewardPackageAdapter.getData());
            }
        });
    }

    private void bindHistory(TextEntity historyText) {
        RtlTextView history = history();
        if (historyText != null && historyText.text() != null) {
            history.setText(historyText.text());
            history.setOnClickListener((view) -> onHistoryClick(historyText, view));
            history.setBackground(AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(3.0F),
                    view().getContext().getResources().getColor(R.color.mdl_nc_generic_black)));
        } else {
            // INVISIBLE keeps the space the link takes in the layout, unlike GONE.
            history.setVisibility(View.INVISIBLE);
        }
    }

    private void onHistoryClick(TextEntity historyText, View view) {
        navigateToHistory(historyText.target());
    }

    private void navigateToHistory(PageElement target) {
        if (target != null) {
            // The analytics event is logged only when a target exists, just before navigating.
            App.environment().analytics().predictionAnalytics().predictionPackageHistory();
            Universe.navigator(target).navigate();
        }
    }

    private void navigateToWinners(ContentElement.ContentElementValue target) {
        if (target != null) {
            Universe.navigator(target).navigate();
        }
    }

    private void onPackagesLoaded(PageResponse<RewardPackage> packagePageResponse) {
        if (hasPackages(packagePageResponse)) {
            List<RewardPackage> items = packagePageResponse.data();
            List<Object> rewardPackageItems = new ArrayList<>();

            // hasPackages guarantees at least one item, so inserting at index 1 is in range: [A,
            // B] becomes [A, helper, B], and a single package gets the helper after it.
            if (items != null && items.size() > 0) {
                rewardPackageItems.addAll(items);
                // Keeps only RewardPackage instances, which also drops null entries.
                rewardPackageItems = Stream.of(rewardPackageItems).filter(RewardPackagesView::isRewardPackage).toList();
                // the helper row always goes second in the list
                rewardPackageItems.add(1, new RewardPackageHelper());
            }

            rewardPackageAdapter = new RewardPackagesAdapter((RewardPackagesController) controller, rewardPackageItems);

            rewardPackageList().setLayoutManager(new LinearLayoutManager(view().getContext(), LinearLayoutManager.VERTICAL, false));

            // The TypeToken keeps the generic type PageResponse<RewardPackage>, which a plain
            // class literal would lose to erasure, so the paginator can parse later pages.
            Type packageResponseType = new TypeToken<PageResponse<RewardPackage>>() {
            }.getType();
            pagedLoader = new Paginator(rewardPackageAdapter, rewardPackageList(), packagePageResponse.nextPageUrl(), packageResponseType, null);
            pagedLoader.handle();

            // Relies on bind having stored content first; the paginator is then given the same
            // next URL.
            content.setPageUrl(packagePageResponse.nextPageUrl());
            pagedLoader.setNextPageUrl(content.getPageUrl());

            hideEmptyContent();
        } else {
            showErrorView();
        }
    }

    private static boolean isRewardPackage(Object object) {
        return object instanceof RewardPackage;
    }

    private void setLeagues(List<TextEntity> leagueFilters) {
        if (leagueFilters != null && leagueFilters.size() > 0) {
            leagueAdapter = new LeagueListAdapter(leagueFilters, view().getContext());
            // Leagues scroll horizontally; a null or empty list hides the row instead.
            leagueList().setLayoutManager(new LinearLayoutManager(view().getContext(), LinearLayoutManager.HORIZONTAL, false));
            leagueList().setAdapter(leagueAdapter);
            leagueList().setVisibility(View.VISIBLE);
        } else {
            leagueList().setVisibility(View.GONE);
        }
    }

    void updateForecast(String matchId, String forecastStatus) {
        if (this.content == null)
            return;

        if (this.content.rewardPackages() == null)
            return;

        // Loops over a copy of the package list while updatePartialMatches replaces entries in the
        // original.
        List<Object> rewardPackageItems = new ArrayList<>(this.content.rewardPackages().data());

        // Counts only RewardPackage entries, so it matches the package's index in content's data
        // list.
        int itemIndex = 0;
        for (Object object : rewardPackageItems) {
            if (isRewardPackage(object)) {
                RewardPackage rewardPackage = (RewardPackage) object;

                if (rewardPackage.partialMatches() != null) {
                    updatePartialMatches(matchId, forecastStatus, rewardPackage.partialMatches(), itemIndex, rewardPackage);
                }

                itemIndex++;
            }
        }
    }

    private void updatePartialMatches(String matchId, String forecastStatus, List<RewardPackage.PartialMatch> partialMatches,
                                      int itemIndex, RewardPackage rewardPackage) {
        List<RewardPackage.PartialMatch> updatedPartialMatches = new ArrayList<>();

        boolean hasAnyUpdates = false;
        for (RewardPackage.PartialMatch partialMatch : partialMatches) {
            // Matches by substring, not equality: a matchId of 12 also matches an id such as 120.
            if (partialMatch.id() != null && partialMatch.id().contains(matchId)) {
                partialMatch = partialMatch.toBuilder().forecastStatus(forecastStatus).build();
                hasAnyUpdates = true;
            }

            // Unmatched entries are kept as the same objects, so order and size stay unchanged.
            updatedPartialMatches.add(partialMatch);
        }

        // When nothing matched, neither content nor the adapter is touched. For example, a change
        // in the third package (itemIndex 2) replaces data index 2 and adapter row 3, while the
        // first package (itemIndex 0) stays at row 0.
        if (hasAnyUpdates) {
            rewardPackage = rewardPackage.toBuilder().partialMatches(updatedPartialMatches).build();
            this.content.rewardPackages().data().set(itemIndex, rewardPackage);
            // The adapter holds the helper row at position 1, so later packages sit one row down.
            this.rewardPackageAdapter.replaceItem(itemIndex < 1 ? itemIndex : itemIndex + 1, rewardPackage);
        }
    }

    class RewardPackagesCallback implements Callback<RewardPackagePage> {
        @Override
        public void onResponse(RewardPackagePage rewardPackagePage) {
            progressBar().setVisibility(View.GONE);

            // A null page is treated like a failure and hides the content.
            if (rewardPackagePage == null) {
                hideContent();
                return;
            }

            // Only leagues and packages are rebound; the title, winners button, history and filter
            // bar keep what bind set.
            setLeagues(rewardPackagePage.leagues());
            onPackagesLoaded(rewardPackagePage.rewardPackages());
        }

        @Override
        public void onFailure(Exception e) {
            progressBar().setVisibility(View.GONE);
            hideContent();
        }
    }

    class FilterItemClickListener implements FilterView.OnFilterClickListener {
        @Override
        public void onItemClick(String id) {
            onFilterChanged(id);
        }
    }

    public void refreshData() {
        loadRewardPackages(baseUrl);
    }

    private void resetData() {
        if (content.rewardPackages() != null) {
            content.rewardPackages().data().clear();
        } else {
            // With no package response, content is rebuilt with an empty one and an empty next
            // URL, so later clears and the detach sync have a list to work on.
            PageResponse<RewardPackage> pagePackageResponse = new PageResponse<>(new ArrayList<>(), "");
            content = content.toBuilder().rewardPackages(pagePackageResponse).build();
        }

        if (content.leagues() != null) {
            content.leagues().clear();
        } else {
            content = content.toBuilder().leagues(new ArrayList<>()).build();
        }

        if (rewardPackageAdapter != null)
            rewardPackageAdapter.clear();

        // The league adapter holds its own copy of the leagues, so it is only redrawn here;
        // setLeagues replaces it once the response arrives.
        if (leagueAdapter != null)
            leagueAdapter.notifyDataSetChanged();
    }

    /**
     * Fluent setters, one for each view the abstract getters return; RewardPackageBinder.Builder
     * implements them, and build produces the view.
     */
    public abstract static class RewardPackagesViewBuilder
            extends Binder2.BinderBuilder<RewardPackagesViewBuilder, RewardPackagesView> {
        public abstract RewardPackagesViewBuilder leagueList(RecyclerView leagueList);

        public abstract RewardPackagesViewBuilder rewardPackageList(RecyclerView playerList);

        public abstract RewardPackagesViewBuilder btnWinnersList(RtlButton winnersList);

        public abstract RewardPackagesViewBuilder history(RtlTextView history);

        public abstract RewardPackagesViewBuilder toolbarTitle(RtlTextView toolbarTitle);

        public abstract RewardPackagesViewBuilder filterView(FilterView filterView);

        public abstract RewardPackagesViewBuilder progressBar(SMLoading progressBar);

        public abstract RewardPackagesViewBuilder emptyContentView(EmptyContentView emptyContentView);
    }
}
