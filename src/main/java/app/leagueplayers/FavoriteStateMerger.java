/*
 * Rewrites a list of channel items in place so each item's favorite flag and subscription match a
 * list of subscribable favorites, matched by participant id. Items are rebuilt through their
 * builders and set back at the same positions, so callers see the change through their own list
 * reference.
 */
package app.leagueplayers;

import app.match.FavoriteItem;

import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;

import app.sports.ChannelItem;
import app.sports.ChannelSubscription;
import app.channels2.SubscribableItem;

import java.util.Iterator;
import java.util.List;

class FavoriteStateMerger {

    // Marks each target as favorite with its channels when its participant is in the favorite list, otherwise clears it
    static void mergeFavorites(List<? extends SubscribableItem> favoriteItems, List<ChannelItem> targets) {
        for (int i = 0; i < targets.size(); i++) {
            boolean state = false;
            Iterator<? extends SubscribableItem> iterator = favoriteItems.iterator();
            // The search stops at the first favorite whose id matches, so a later duplicate id is
            // never used.
            while (iterator.hasNext() && !state) {
                SubscribableItem favoriteItem = iterator.next();
                if (favoriteItem.id().equals(targets.get(i).participant().id())) {
                    targets.set(i, markFavorite(targets.get(i), NotificationConfigKt.convertToChannelName(favoriteItem.channels())));
                    state = true;
                }
            }
            if (!state)
                targets.set(i, clearFavorite(targets.get(i)));
        }
    }
    private static ChannelItem clearFavorite(ChannelItem data){
        return data.toBuilder()
                .favorite(FavoriteItem.create(false, data.favorite().url()))
                .subscription(new ChannelSubscription(false, null))
                .build();
    }

    private static ChannelItem markFavorite(ChannelItem data,List<String> channels) {

        // The subscription is selected only when the favorite has channels: a match with an empty
        // channel list gives favorite true but subscription selected false, while two channels
        // give selected true with both names kept.
        return data.toBuilder().favorite(FavoriteItem.create(true, data.favorite().url())).subscription(new ChannelSubscription(channels.size() > 0, channels)).build();
    }
}
