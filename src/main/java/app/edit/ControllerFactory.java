/*
 * Chooses which favorites list controller to build for a tab from the class of items that tab
 * lists. A static registry, filled once when the class loads, maps four content classes to creator
 * functions. create looks up the class and hands the matching creator the tab's content list and
 * the response, whose edit URL each controller receives.
 */
package app.edit;

import android.os.Parcelable;

import app.favorite6.ContentList;
import app.favorite6.FavoriteTabResponse;
import app.favorites.FavoriteLeaguesFragment;
import app.favorites.FavoriteMatchesFragment;
import app.favorites.FavoritePlayersFragment;
import app.favorites.FavoriteTeamsFragment;
import app.match.MatchRow;
import sports.model.ChannelItem;
import sports.model.Team;

import java.util.HashMap;
import java.util.Map;

public class ControllerFactory {
    // Content type of a tab -> creator of the controller that lists it
    private static final Map<Class, ControllerCreator> factories = new HashMap<>();

    static {
        // The casts give the method references the raw ControllerCreator type the map stores. The
        // two ChannelItem classes from different packages are distinct keys, mapping to players
        // and leagues.
        factories.put(ChannelItem.class, (ControllerCreator<Parcelable>) ControllerFactory::createPlayers);
        factories.put(MatchRow.class, (ControllerCreator<Parcelable>) ControllerFactory::createMatches);
        factories.put(app.geo.ChannelItem.class, (ControllerCreator<Parcelable>) ControllerFactory::createLeagues);
        factories.put(Team.class, (ControllerCreator<Parcelable>) ControllerFactory::createTeams);
    }

    private static FavoriteListController createPlayers(ContentList list, FavoriteTabResponse favoriteTabs) {
        return new FavoritePlayersFragment(list, favoriteTabs.editUrl());
    }

    private static FavoriteListController createMatches(ContentList list, FavoriteTabResponse favoriteTabs) {
        return new FavoriteMatchesFragment(list, favoriteTabs.editUrl());
    }

    private static FavoriteListController createLeagues(ContentList list, FavoriteTabResponse favoriteTabs) {
        return new FavoriteLeaguesFragment(list, favoriteTabs.editUrl());
    }

    private static FavoriteListController createTeams(ContentList list, FavoriteTabResponse favoriteTabs) {
        return new FavoriteTeamsFragment(list, favoriteTabs.editUrl());
    }

    public static FavoriteListController create(ContentList list, FavoriteTabResponse favoriteTabs, Class contentType) {
        // An unregistered class yields null here, so the next line throws NullPointerException;
        // the keys must match the content classes TabsBinder gives its tabs.
        ControllerCreator controllerCreator = factories.get(contentType);
        return controllerCreator.create(list, favoriteTabs);
    }

    interface ControllerCreator<T extends Parcelable> {
        FavoriteListController create(ContentList<T> list, FavoriteTabResponse favoriteTabs);
    }
}
