/*
 * Process-wide holder of two event streams, one for favorite clicks and one for league clicks.
 * Items publish through favoriteClick and itemClick, and LeagueController observes them through
 * the read-only getters.
 */
package league;

import android.arch.lifecycle.LiveData;

import app.geo.ChannelItem;
import app.league3.SingleLiveEvent;

public class LeagueEventBus {

    private static LeagueEventBus instance = new LeagueEventBus();

    private SingleLiveEvent<ChannelItem> favoriteClicks, itemClicks;

    private LeagueEventBus() {
        favoriteClicks = new SingleLiveEvent<>();
        itemClicks = new SingleLiveEvent<>();
    }

    public static LeagueEventBus get() {
        return instance;
    }

    public void favoriteClick(ChannelItem item) {
        favoriteClicks.setValue(item);
    }

    public void itemClick(ChannelItem item) {
        itemClicks.setValue(item);
    }

    public LiveData<ChannelItem> getFavoriteItemClick() {
        return favoriteClicks;
    }

    public LiveData<ChannelItem> getItemClick() {
        return itemClicks;
    }

}
