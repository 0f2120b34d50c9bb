/*
 * Holds team standings and ad rows for a RecyclerView and re-sorts them on demand. Incoming lists
 * pass through resetSubscriptions, a sort, and insertAds, which places a single ad row. sortByWins
 * and sortByRunnerUps pull the teams back out of the current rows, re-sort them and rebuild the
 * rows. Each change computes a DiffUtil diff against the old rows before replacing them, so the
 * RecyclerView updates only what changed. Row view types are ItemType ids, which
 * onCreateViewHolder maps back to holders.
 */
package app.league.teams;

import java.util.function.Function;
import java.util.function.Supplier;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.support.v7.util.DiffUtil;
import app.league2.TeamStandings;
import app.model3.TeamItem;
import app.sports.ChannelSubscription;

import com.lanravia.medal.R;

import java.util.ArrayList;
import java.util.List;

public class TeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

      private List<ListItem> items = new ArrayList<>();

      /**
       * A null list leaves the adapter with no rows; otherwise the rows start sorted by wins
       * descending, matching sortIndex 0 in the controller.
       */
      TeamsAdapter(List<TeamStandings> teamsStandings) {
            if (teamsStandings != null) {
                  final List<TeamStandings> sorted = TeamSorter.INSTANCE.sortTeamByWinsCount(resetSubscriptions(teamsStandings), true);
                  items = insertAds(sorted);
            }
      }

      // An ad goes after the fifth team, or after the last one in shorter lists
      private List<ListItem> insertAds(List<TeamStandings> teamStandings) {
            if (teamStandings == null) return new ArrayList<>();
            List<ListItem> items = new ArrayList<>();

            // A list of five or fewer teams, including an empty one, gets the ad at the end: 3
            // teams give [t, t, t, ad], and an empty list gives just [ad].
            if (teamStandings.size() <= 5) {
                  items.addAll(teamStandings);
                  items.add(new AdsItem());
                  return items;
            }

            for (int i = 0; i < teamStandings.size(); i++) {
                  items.add(teamStandings.get(i));
                  // Index 4 is the fifth team: 8 teams give 5 teams, the ad, then 3 teams, which
                  // is 9 rows.
                  if (i == 4) items.add(new AdsItem());
            }

            return items;
      }

      /**
       * Drops the ad rows so the teams can be re-sorted and the ad placed again by insertAds.
       */
      private List<TeamStandings> extractTeams(List<ListItem> items) {
            if (items == null) return new ArrayList<>();
            List<TeamStandings> teams = new ArrayList<>();
            for (ListItem item : items) {
                  if (item instanceof TeamStandings) teams.add((TeamStandings) item);
            }

            return teams;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each ad id gets its own holder class, and all of them use the same ad layout.
            if (viewType == ItemType.ADS_1.getId()) {
                  return new FirstTeamAdHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.mdl_ads_view_holder_item, viewGroup, false));
            }
            if (viewType == ItemType.ADS_2.getId()) {
                  return new SecondRankAdHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.mdl_ads_view_holder_item, viewGroup, false));
            }
            if (viewType == ItemType.ADS_3.getId()) {
                  return new ThirdRankAdHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.mdl_ads_view_holder_item, viewGroup, false));
            }
            if (viewType == ItemType.ADS_4.getId()) {
                  return new FourthTeamAdHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.mdl_ads_view_holder_item, viewGroup, false));
            }
            // TEAM and any id not matched above fall through to the team row layout.
            return new TeamViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.m_league_detail_team_item, viewGroup, false));
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final ListItem listItem = items.get(position);
            // A team holder is bound only when the row really is a TeamStandings, so a mismatched
            // recycled holder is left as it is.
            if (viewHolder instanceof TeamViewHolder && listItem instanceof TeamStandings) ((TeamViewHolder) viewHolder).bind((TeamStandings) listItem);
            if (viewHolder instanceof FirstTeamAdHolder) ((FirstTeamAdHolder) viewHolder).bind();
            if (viewHolder instanceof SecondRankAdHolder) ((SecondRankAdHolder) viewHolder).bind();
            if (viewHolder instanceof ThirdRankAdHolder) ((ThirdRankAdHolder) viewHolder).bind();
            if (viewHolder instanceof FourthTeamAdHolder) ((FourthTeamAdHolder) viewHolder).bind();
      }

      @Override
      public int getItemViewType(int position) {
            return items.get(position).type().getId();
      }

      @Override
      public int getItemCount() {
            return items != null ? items.size() : 0;
      }

      void updateItems(final Supplier<List<TeamStandings>> supplier) {
            // supplier.get() runs first, while items still holds the old rows that the sort
            // suppliers read through extractTeams.
            final List<ListItem> newItems = insertAds(supplier.get());

            // The diff must be computed before items is cleared, because the callback is given
            // this same list object as the old rows.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TeamDiffCallback(items, newItems));

            items.clear();
            items.addAll(newItems);

            // Dispatching after the swap sends the adapter change events in terms of the new rows.
            diffResult.dispatchUpdatesTo(this);
      }

      private List winsSortedTeams(boolean isDesc) {
            return TeamSorter.INSTANCE.sortTeamByWinsCount(extractTeams(items), isDesc);
      }

      void sortByWins(boolean isDesc) {
            updateItems(() -> winsSortedTeams(isDesc));
      }

      private List runnerUpsSortedTeams(boolean isDesc) {
            return TeamSorter.INSTANCE.sortTeamByRunnerUpsCount(extractTeams(items), isDesc);
      }

      void sortByRunnerUps(boolean isDesc) {
            updateItems(() -> runnerUpsSortedTeams(isDesc));
      }

      /**
       * Used on refresh: the new data is reset, sorted with the chosen option's function, and
       * given an ad row, then diffed against the current rows as in updateItems.
       */
      public void updateItem(List<TeamStandings> list, LeagueTeamsController.SortOption sortOption) {
            final Function<List<TeamStandings>, List<TeamStandings>> function = sortOption.function();
            List newItems = function.apply(resetSubscriptions(list));
            newItems = insertAds(newItems);

            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TeamDiffCallback(items, newItems));
            items.clear();
            items.addAll(newItems);
            diffResult.dispatchUpdatesTo(this);
      }

      /**
       * Builds new entries in which each team gets its own new ChannelSubscription with the same
       * selected flag and channels, or an unselected one with null channels when none exists.
       * Entries without a TeamItem are dropped, so the result can be shorter than the input.
       */
      private List<TeamStandings> resetSubscriptions(List<TeamStandings> teams) {
            List<TeamStandings> standingsList = new ArrayList<>();
            for (TeamStandings ts : teams) {
                  final TeamItem teamItem = ts.team();
                  if (teamItem == null) continue;
                  ChannelSubscription newSubscription;
                  final ChannelSubscription subscription = teamItem.team().subscription();
                  if (subscription != null)
                        newSubscription = new ChannelSubscription(subscription.isSelected(), subscription.channels());
                  else newSubscription = new ChannelSubscription(false, null);
                  standingsList.add(ts.toBuilder()
                        .team(teamItem.toBuilder()
                              .team(teamItem.team().toBuilder()
                                    .subscription(newSubscription)
                                    .build())
                              .build())
                        .build());
            }
            return standingsList;
      }
}
