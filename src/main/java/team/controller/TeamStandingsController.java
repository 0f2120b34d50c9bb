/*
 * Shows a team's standings tab. A category spinner from the base class selects ranking content,
 * and this controller hosts a MatchRankingController for it in a child router. It parses the tab
 * response as TeamDetailContainer<RankingListTabContent> through Sword. It swaps the child only
 * when the selected content changes, and raises a team event on attach once applyTeamDetail has
 * supplied the team page.
 */
package team.controller;

import app.team.TeamInfoPage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import java.lang.reflect.Type;

import ranking.RankData;
import ranking.RankingListTabContent;
import ranking.MatchRankingController;

import app.team2.TeamDetailAware;
import app.team2.TeamEventHandler;

import app.teamdetail.TeamDetailContainer;

import app.selectcategory.SelectCategorySpinnerController;

import okhttp3.Request;

import com.google.gson.reflect.TypeToken;

import app.conductor.tabs.TabContent;

public class TeamStandingsController extends SelectCategorySpinnerController<RankingListTabContent> implements TeamDetailAware {
    private TeamInfoPage teamDetail;

    public TeamStandingsController(Bundle args) {
        super(args);
    }

    public TeamStandingsController(TabContent<TeamDetailContainer<RankingListTabContent>> tabContent, int index) {
        super(tabContent, index);
    }

    @Override
    public Sword<TeamDetailContainer<RankingListTabContent>> getSwordObject(Request request) {
        // The anonymous subclass keeps the generic type at runtime, so Sword can parse the
        // response as TeamDetailContainer<RankingListTabContent>.
        Type type = new TypeToken<TeamDetailContainer<RankingListTabContent>>() {}.getType();
        return Sword.builder(request, type, this).build();
    }

    @Override
    public void showEmptyView() {
        // An empty result is only logged; the view is left unchanged.
        Log.i("data_for_standing", "is empty");
    }

    @Override
    protected RankingListTabContent getSelectedContentUrl(String contentUrl) {
        // Each selected category is loaded from its content URL as a single page (maxPage 1).
        return RankingListTabContent.builder()
                .contentUrl(contentUrl)
                .maxPage(1)
                .build();
    }

    @Override
    protected void updateContent(RankingListTabContent content) {
        // Without a view there is no container for the child router, so content updates that
        // arrive before attach are dropped.
        if (getView() == null) return;

        Router childRouter = getChildRouter((ViewGroup) getView().findViewById(R.id.content_container));
        // Replacing the root only on first load or on changed content keeps the existing ranking
        // controller, and its state, when the same category is selected again.
        if (childRouter.getBackstackSize() == 0 || isContentChanged(childRouter, content)) {
            childRouter.setRoot(RouterTransaction.with(new MatchRankingController(content, null)));
        }

    }

    private boolean isContentChanged(Router childRouter, RankingListTabContent content) {
        // The cast relies on updateContent being what sets the root. The change test uses
        // RankingListTabContent.equals.
        MatchRankingController c = (MatchRankingController) childRouter.getBackstack().get(0).controller();
        return !c.getTabContent().equals(content);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Fires only after applyTeamDetail has stored a page whose team has a name, so the model
        // must be applied before attach for the event to go out on that attach.
        if (teamDetail != null && teamDetail.teamInfo().team().name() != null)
            TeamEventHandler.Companion.raise(getParentController(), teamDetail.teamInfo().team().id(), teamDetail.teamInfo().team().name(), RankData.class);
    }

    @Override
    public void applyTeamDetail(TeamInfoPage model) {
        // The page is stored for the next onAttach; applying it does not raise the event by
        // itself.
        this.teamDetail = model;
    }
}
