/*
 * Shows a league's team standings in a sortable list with favorite marks. Fetched standings arrive
 * in bindData, which builds the sort header and RecyclerView once per view, then loads the user's
 * favorite team channels off the main thread and marks each team before handing the list to
 * TeamsAdapter. The first load creates the adapter sorted by wins descending, and later loads
 * reuse it and reapply the sort recorded in sortIndex, which the header callbacks keep in step
 * with SortOption ordinals. View references are dropped in onDestroyView so the next bind rebuilds
 * them, and a pending favorites load is cancelled on detach.
 */
package app.league.teams;

import java.util.function.Function;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.channels2.SubscribableItem;
import app.conductor.tabs.ListFragment;
import app.conductor.tabs.PagedResult;
import app.league.LeagueDetail;
import app.league.LeagueDetailCallback;
import app.league.LeagueEventHandler;
import app.league2.TeamStandings;
import app.model3.TeamItem;
import app.push3.PushChannel;
import app.sports.ChannelSubscription;
import app.theme.AndroidUtils;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import com.google.gson.reflect.TypeToken;

public class LeagueTeamsController extends ListFragment<TeamStandings> implements
      LeagueDetailCallback {

   private RecyclerView recyclerView;
   private TeamsAdapter adapter;
   /**
    * Scroll state read back from the saved view state, held until the RecyclerView exists and then
    * applied once.
    */
   private Parcelable layoutState;
   private FilterHeaderViewHolder filterHeader;
   // Ordinal of the currently selected SortOption
   private int sortIndex;
   /**
    * Set through applyLeagueDetail and read in onAttach to pick between refreshing and raising a
    * league event.
    */
   private LeagueDetail leagueDetail;
   /**
    * Holds only the current favorites load; clear() cancels it and leaves the container usable for
    * the next load.
    */
   private CompositeDisposable disposables = new CompositeDisposable();

   /**
    * Declaration order matters: the ordinals 0 to 3 are the values stored in sortIndex by the
    * header callbacks, so reordering constants would make a refresh reapply the wrong sort.
    */
   enum SortOption {
      WIN_DESC("win_desc", SortOption::winsDescending),
      WIN_ASC("win_asc", SortOption::winsAscending),
      RUNNER_DESC("runner_desc", SortOption::runnerUpsDescending),
      RUNNER_ASC("runner_asc", SortOption::runnerUpsAscending);

      /**
       * Sent to analytics when the user picks this sort.
       */
      private String sortValue;
      /**
       * Applied by TeamsAdapter.updateItem to reorder a fresh data set.
       */
      private Function<List<TeamStandings>, List<TeamStandings>> sortFunction;

      private static List winsDescending(List list) {
         return TeamSorter.INSTANCE.sortTeamByWinsCount(list, true);
      }

      private static List winsAscending(List list) {
         return TeamSorter.INSTANCE.sortTeamByWinsCount(list, false);
      }

      private static List runnerUpsDescending(List list) {
         return TeamSorter.INSTANCE.sortTeamByRunnerUpsCount(list, true);
      }

      private static List runnerUpsAscending(List list) {
         return TeamSorter.INSTANCE.sortTeamByRunnerUpsCount(list, false);
      }

      SortOption(String value, Function<List<TeamStandings>, List<TeamStandings>> function) {
         this.sortValue = value;
         this.sortFunction = function;
      }

      public String sortValue() {
         return sortValue;
      }

      public Function<List<TeamStandings>, List<TeamStandings>> function() {
         return sortFunction;
      }
   }

   public LeagueTeamsController(PagedResult<TeamStandings> tabContent, int titleRes) {
      super(tabContent, titleRes);
   }

   public LeagueTeamsController(Bundle args) {
      super(args);
   }

   @Override
   public Sword<List<TeamStandings>> getSwordObject(Request request) {
      // The anonymous TypeToken subclass keeps the generic List<TeamStandings> type at runtime so
      // Gson can parse the response into that list.
      return Sword.builder(request, new TypeToken<List<TeamStandings>>() {
      }.getType(), this).build();
   }

   @Override
   public void showEmptyView() {
      // Returns early when the view is not yet created, because the child router is hosted inside
      // that view.
      ViewGroup mainContainer = (ViewGroup) getView();
      if (mainContainer == null) {
         return;
      }

      Router router = getChildRouter(mainContainer);
      // The empty state is pushed as a child controller over this tab's own container rather than
      // replacing the tab.
      router.pushController(RouterTransaction.with(new EmptyController(EmptyType.LEAGUE_TEAM)));
   }

   @Override
   protected void onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
      // Keeps the inherited tab content across process death under the same key that
      // onRestoreInstanceState reads.
      bundle.putParcelable("tab_content", tabContent);
   }

   @Override
   protected void onRestoreInstanceState(Bundle bundle) {
      super.onRestoreInstanceState(bundle);
      tabContent = bundle.getParcelable("tab_content");
   }

   @Override
   public void bindData(List<TeamStandings> data) {
      // Null data or a missing view leaves the current list untouched.
      if (data == null) return;
      if (getView() == null) return;
      // Order matters: the header and RecyclerView must exist before subscribeFavorites, because
      // updateTeams uses recyclerView when the favorites arrive.
      bindRefreshLayout(getView());
      hideRefreshing();
      subscribeFavorites(data);
   }


   /**
    * Sets up the RecyclerView once per view: the null check skips it on later binds, and
    * onDestroyView resets recyclerView so a new view is set up again.
    */
   private void hideRefreshing() {
      if (recyclerView != null) return;
      recyclerView = getView().findViewById(R.id.recycler);
      // Adds a 1-pixel divider line in the theme's divider color between rows.
      recyclerView.addItemDecoration(new LineItemDecoration(getView().getContext(),
            AndroidUtils.SystemUtils.ThemeUtils.readColor(getView().getContext(),
                  android.R.attr.divider), 1));
      recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
      // Restores the scroll position saved before the view was destroyed, then drops it so later
      // binds don't jump back to it.
      if (layoutState != null) {
         recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
         layoutState = null;
      }
   }

   /**
    * Clearing first cancels any earlier load still in flight, so only the newest data set reaches
    * updateTeams.
    */
   private void subscribeFavorites(List<TeamStandings> data) {
      disposables.clear();
      disposables.add(
            App.environment().favoriteService().favoriteIO().listBySubscribeType(PushChannel.TEAM.getValue())
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(favorites -> updateTeams(data, favorites)
                  ));
   }

   /**
    * The first call for a view creates the adapter, whose constructor sorts by wins descending;
    * later calls keep the adapter and reapply the user's current sort. Example: with sortIndex 3,
    * a refresh reorders the new list by runner-ups ascending.
    */
   private void updateTeams(List data, List favorites) throws Exception {

      markSubscribed(data, favorites);
      if (recyclerView.getAdapter() == null) {
         adapter = new TeamsAdapter(data);
         recyclerView.setAdapter(adapter);
      } else {
         ((TeamsAdapter) recyclerView.getAdapter()).updateItem(data, SortOption.values()[sortIndex]);
      }
   }

   /**
    * A team is marked favorite when any favorite channel has the same id as the team; a null
    * favorites list marks every team as not favorite. Each rebuilt entry is written back into the
    * same list with set, so the caller's list must accept set.
    */
   private void markSubscribed(List<TeamStandings> teams, List<? extends SubscribableItem> channelItems) {
      for (int i = 0; i < teams.size(); i++) {
         boolean isFavorite = false;
         if (channelItems != null) {
            for (SubscribableItem channel : channelItems) {
               if (isSubscribedTo(teams, i, channel)) {
                  isFavorite = true;
               }
            }
         }
         // The result replaces the entry at the same index, keeping the list order.
         teams.set(i, updateSubscription(teams, i, isFavorite));
      }
   }

   /**
    * Entries without a TeamItem come back unchanged. When no subscription exists, a new one with
    * an empty channel list is made; otherwise the existing subscription object is updated in place
    * and reused in the rebuilt entry.
    */
   private TeamStandings updateSubscription(List<TeamStandings> teams, int i, boolean selected) {
      final TeamItem teamItem = teams.get(i).team();
      if (teamItem == null) return teams.get(i);
      final ChannelSubscription subscription = teamItem.team().subscription();
      ChannelSubscription newSubscription;
      if (subscription == null) {
         newSubscription = new ChannelSubscription(selected, new ArrayList<>());
      } else {
         subscription.setSelected(selected);
         newSubscription = subscription;
      }
      // Each nested level is immutable and is rebuilt through its builder, from the team's
      // subscription up to the standings entry.
      return teams.get(i).toBuilder()
            .team(
                  teams.get(i).team().toBuilder()
                        .team(teams.get(i).team().team().toBuilder().subscription(newSubscription).build())
                        .build()
            )
            .build();
   }

   private boolean isSubscribedTo(List<TeamStandings> teams, int i, SubscribableItem channel) {
      final TeamItem teamItem = teams.get(i).team();
      // Entries without a TeamItem are never matched.
      if (teamItem == null) return false;
      return teamItem.team().id().equals(channel.id());
   }

   private void bindRefreshLayout(View view) {
      // Runs once per view: filterHeader is reset in onDestroyView, so a new view gets a fresh
      // header.
      if (filterHeader != null) return;
      // Starts at WIN_DESC to match the default order that the TeamsAdapter constructor applies.
      sortIndex = 0;
      filterHeader = new FilterHeaderViewHolder(view.findViewById(R.id.header), new FilterListener() {
         @Override
         public void onWinFilter(boolean b) {
            adapter.sortByWins(b);
            recyclerView.scrollToPosition(0);
            // true maps to WIN_DESC (ordinal 0) and false to WIN_ASC (ordinal 1), so a later
            // refresh in updateTeams keeps this order.
            sortIndex = b ? 0 : 1;
            App.environment().analytics().league().leagueTeamsTab().teamSortInTeamTab(b ? SortOption.WIN_DESC.sortValue() : SortOption.WIN_ASC.sortValue());

         }

         @Override
         public void onRunnerUpsFilter(boolean b) {
            adapter.sortByRunnerUps(b);
            recyclerView.scrollToPosition(0);
            // true maps to RUNNER_DESC (ordinal 2) and false to RUNNER_ASC (ordinal 3).
            sortIndex = b ? 2 : 3;
            App.environment().analytics().league().leagueTeamsTab().teamSortInTeamTab(b ? SortOption.RUNNER_DESC.sortValue() : SortOption.RUNNER_ASC.sortValue());
         }
      });
      filterHeader.itemView.setVisibility(View.VISIBLE);
   }

   @Override
   protected void onAttach(View view) {
      super.onAttach(view);
      // Without league details the tab loads its own data; with them it passes the league id and
      // title up to the parent controller instead.
      if (leagueDetail == null) {
         refreshData();
      } else {
         LeagueEventHandler.Companion.raise(getParentController(),
               leagueDetail.leagueInfo().league().id(),
               leagueDetail.leagueInfo().league().title(),
               TeamStandings.class);
      }
   }

   @Override
   protected void onDestroyView(View view) {
      super.onDestroyView(view);
      // Nulling both references lets bindRefreshLayout and hideRefreshing run again on the next
      // view, since each returns early when its reference is set.
      filterHeader = null;
      recyclerView = null;
   }

   @Override
   protected void onSaveViewState(View view, Bundle outState) {

      // Saves the scroll position only when a RecyclerView exists and its layout manager produced
      // a state.
      if (recyclerView != null && recyclerView.getLayoutManager().onSaveInstanceState() != null) {
         outState.putParcelable("linear_layout_state",
               recyclerView.getLayoutManager().onSaveInstanceState());
      }
      super.onSaveViewState(view, outState);
   }

   @Override
   protected void onRestoreViewState(View view, Bundle savedViewState) {
      super.onRestoreViewState(view, savedViewState);
      // Stored here and applied later by hideRefreshing, because the RecyclerView isn't set up
      // until data is bound.
      layoutState = (Parcelable) savedViewState.get("linear_layout_state");
   }

   @Override
   public void applyLeagueDetail(LeagueDetail response) {
      // Only stored; it takes effect on the next onAttach.
      this.leagueDetail = response;
   }

   @Override
   protected void onDetach(View view) {
      super.onDetach(view);
      // Cancels a pending favorites load so its result can't update a detached view.
      disposables.clear();
   }
}
