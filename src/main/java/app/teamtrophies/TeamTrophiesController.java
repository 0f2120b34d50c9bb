/*
 * Team-specific trophy tab that flattens each trophy into winner and runner-up rows for a
 * TrophyAdapter. initList first reports the team's id and name to the parent controller when a
 * team can be resolved from the applied team detail. It then builds two lists. items holds every
 * row: for each trophy, a winners header row and its wins, then a runner-ups header row and its
 * runner-ups. visibleItems holds each trophy followed by section titles, and every title records
 * the index in items where its header row lands.
 */
package app.teamtrophies;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import app.sports.FollowedTeam;
import app.team.TeamInfoPage;
import app.team2.TeamDetailAware;
import app.team2.TeamEventHandler;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sports.model.Team;

public final class TeamTrophiesController extends BaseTrophyController implements TeamDetailAware {

    /**
     * Stays null until applyTeamDetail is called, and when it is null, initList raises no team
     * event.
     */
    private TeamInfoPage teamDetail;

    @Override
    public void applyTeamDetail(@Nullable TeamInfoPage teamDetail) {
        this.teamDetail = teamDetail;
    }

    public TeamTrophiesController(@Nullable Bundle bundle) {
        super(bundle);
    }

    public TeamTrophiesController(ContentItem<List<SmTeamTrophy>> tabContent, int pos) {
        super(tabContent, pos);
    }

    @Override
    public void initList(@NotNull List<SmTeamTrophy> smTeamTrophies) {
        Team it;
        FollowedTeam teamInfo;
        Team teamValue;

        Team team;

        TeamInfoPage detail = this.teamDetail;
        // Walks detail, then teamInfo, then team, and any null link leaves team null.
        findTeam: {
            if (detail != null) {
                teamInfo = detail.teamInfo();
                if (teamInfo != null) {
                    teamValue = teamInfo.team();
                    if (teamValue != null) {
                        team = teamValue;
                        break findTeam;
                    }
                }
            }

            team = null;
        }

        if (team != null) {
            it = team;
            // Sends the team's id and name, with SmTeamTrophy.class, to the parent controller
            // before any rows are built.
            TeamEventHandler.Companion.raise(getParentController(), it.id(), it.name(), SmTeamTrophy.class);
        }

        this.setSmTeamTrophies(smTeamTrophies);
        // Returns without setting an adapter when the list is null.
        if (this.getSmTeamTrophies() == null) {
            return;
        }

        // items and visibleItems are the two lists handed to TrophyAdapter.
        List items = new ArrayList();
        List visibleItems = new ArrayList();
        Iterator trophyIterator = smTeamTrophies.iterator();

        while(trophyIterator.hasNext()) {
            SmTeamTrophy trophy = (SmTeamTrophy)trophyIterator.next();
            visibleItems.add(trophy);

            SMTeamLeagueSeasonHeader header = (new SMTeamLeagueSeasonHeader.Builder())
                    .smTeamTrophy(trophy)
                    .build();


            if (trophy.getWins() != null && (!trophy.getWins().isEmpty()) ) {
                // fixedPositionInRV is read before the header row is added, so it equals that
                // row's index in items. For example, if the first trophy has 2 wins and 1
                // runner-up, its Titles entry gets 0 (rows 0 to 2), its Runner-Ups entry gets 3
                // (rows 3 and 4), and the next trophy starts at 5.
                visibleItems.add((header.toBuilder().title(App.get().getString(R.string.mdl_st_common_titles_championships)))
                        .fixedPositionInRV(items.size())
                        .id(trophy.provideLeagueId() + "-Titles")
                        .build());
            }

            ArrayList results = trophy.getWins();
            // A non-null but empty win list still adds a header row to items, yet no Titles entry
            // in visibleItems.
            if (results != null) {

                SMTeamLeagueSeasonTrophy.Builder headerBuilder  = (new SMTeamLeagueSeasonTrophy.Builder())
                        .isHeader(true);
                SMTeamLeagueSeasonTrophy.Builder item = headerBuilder
                        .isWinner(true)
                        .smTeamTrophy(trophy);
                items.add(   item.build()    );
                Iterator winIterator = results.iterator();

                while(winIterator.hasNext()) {
                    SMTeamLeagueSeasonTrophy win = (SMTeamLeagueSeasonTrophy)winIterator.next();

                    // Each win becomes a new row built from win, marked as a winner and tied to
                    // its trophy.
                    items.add( ( new SMTeamLeagueSeasonTrophy.Builder(win))
                            .isWinner(true)
                            .smTeamTrophy(trophy)
                            .build());
                }
            }

             // The same rule applies to runner-ups: the title entry appears only when the list is
             // non-empty, while its header row is added whenever the list is non-null.
             if (trophy.getRunnerUps() != null && (!trophy.getRunnerUps().isEmpty()) ){

                 visibleItems.add((
                         header.toBuilder().title(App.get().getString(R.string.mdl_st_common_runner_ups)))
                     .fixedPositionInRV(items.size())
                     .id(trophy.provideLeagueId() + "-Runner-Ups")
                     .build());
             }

            results = trophy.getRunnerUps();
            if (results != null) {
                SMTeamLeagueSeasonTrophy.Builder  builder = (new SMTeamLeagueSeasonTrophy.Builder()).isHeader(true);
                builder = builder.isWinner(false);
                builder = builder.smTeamTrophy(trophy);
                items.add(builder.build());

                Iterator runnerIterator = results.iterator();

                while(runnerIterator.hasNext()) {
                    SMTeamLeagueSeasonTrophy runner = (SMTeamLeagueSeasonTrophy)runnerIterator.next();

                    SMTeamLeagueSeasonTrophy.Builder b = new SMTeamLeagueSeasonTrophy.Builder(runner )
                            .isWinner(false)
                            .smTeamTrophy(trophy);

                    items.add(  b.build()              );
                }
            }
        }

        RecyclerView recyclerView = this.getRecyclerView();
        if (recyclerView != null) {
            // A new adapter replaces the old one on every call, and only when the recycler was
            // found.
            recyclerView.setAdapter(new TrophyAdapter(items, visibleItems));
        }
    }
}
