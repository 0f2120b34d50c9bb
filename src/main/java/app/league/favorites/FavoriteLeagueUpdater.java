/*
 * Marks each league in a league response as followed or not by matching its channel item id
 * against the ids of the given favorites, replacing entries of the response's league list in place
 * with rebuilt copies.
 */
package app.league.favorites;

import app.channels2.SubscribableItem;
import app.geo.ChannelItem;
import app.geo.LeagueResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteLeagueUpdater {

    public static final FavoriteLeagueUpdater INSTANCE = new FavoriteLeagueUpdater();

    private FavoriteLeagueUpdater() {
    }

    public static void updateFavoriteStatus(List<? extends SubscribableItem> favorites, LeagueResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        int size = response.leagueList().size();
        for (int i = 0; i < size; i++) {
            ChannelItem league = leagueAt(i, response);
            boolean isFavorite = false;
            // With a null favorites list no entry can match, so every league is rebuilt as
            // unfollowed.
            if (favorites != null) {
                for (SubscribableItem it : favorites) {
                    if (Intrinsics.areEqual(it.id(), league.channelItemId())) {
                        isFavorite = true;
                        response.leagueList().set(i, league.toBuilder().followed(true).build());
                        break;
                    }
                }
            }
            if (!isFavorite) {
                // Unfollowed leagues also lose their active channels, which are cleared to null.
                response.leagueList().set(i, league.toBuilder().followed(false).activeChannels(null).build());
            }
        }
    }

    /**
     * Fetches entry idx and throws if it is null, so the loop never rebuilds a missing league.
     */
    private static ChannelItem leagueAt(int idx, LeagueResponse response) {
        ChannelItem channelItem = response.leagueList().get(idx);
        Intrinsics.checkExpressionValueIsNotNull(channelItem, "response.leagueList()[i]");
        return channelItem;
    }
}
