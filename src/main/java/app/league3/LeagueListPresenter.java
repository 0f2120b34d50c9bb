package app.league3;

import league.BaseLeaguePresenter;
import league.LeagueView;
import league.LeagueRepository;

import app.geo.ChannelItem;

import pc.RPN_2;

public final class LeagueListPresenter extends BaseLeaguePresenter<LeagueView> {
    private final LeagueRepository repository2;

    public LeagueListPresenter(LeagueRepository repository) {
        super(repository);
        RPN_2.checkParameterIsNotNull(repository, "repository");
        repository2 = repository;
    }

    @Override
    public void changeFavoriteStatus(ChannelItem league) {
        RPN_2.checkParameterIsNotNull(league, "league");
        LeagueView view = getView();


        // Favourite changes are applied only while a view is attached; otherwise the call does
        // nothing.
        if (view != null) {
            // Toggles based on the item's current followed state.
            if (league.followed()) {
                repository2.removeFavorite(league);
            } else {
                repository2.doFavorite(league);
            }

        }
    }

}
