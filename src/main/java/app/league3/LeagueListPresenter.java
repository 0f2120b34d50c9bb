/*
 * Toggles a league's favorite status through the repository: a followed league is removed from
 * favorites, otherwise it is added. Nothing happens while no view is attached.
 */
package app.league3;

import league.BaseLeaguePresenter;
import league.LeagueView;
import league.LeagueRepository;

import app.geo.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueListPresenter extends BaseLeaguePresenter<LeagueView> {
    private final LeagueRepository repository2;

    public LeagueListPresenter(LeagueRepository repository) {
        super(repository);
        // The Kotlin intrinsic throws when repository is null.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        repository2 = repository;
    }

    @Override
    public void changeFavoriteStatus(ChannelItem league) {
        Intrinsics.checkParameterIsNotNull(league, "league");
        LeagueView view = getView();


        if (view != null) {
            if (league.followed()) {
                repository2.removeFavorite(league);
            } else {
                repository2.doFavorite(league);
            }

        }
    }

}
