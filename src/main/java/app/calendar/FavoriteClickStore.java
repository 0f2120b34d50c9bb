/*
 * Holds one process-wide pair of single-shot event channels for favorite clicks. Callers push a
 * MatchRow or a Match through the matching favoriteClick overload, and observers read the same
 * objects through the LiveData getters.
 */
package app.calendar;

import android.arch.lifecycle.LiveData;

import app.league3.SingleLiveEvent;
import app.match.MatchRow;
import app.model3.Match;

public class FavoriteClickStore {
    private static FavoriteClickStore instance;
    private SingleLiveEvent<MatchRow> favoriteRowClicks = new SingleLiveEvent<>();
    private SingleLiveEvent<Match> favoriteClicks = new SingleLiveEvent<>();

    private FavoriteClickStore() {
    }

    /**
     * The instance is created on the first call, and every later call returns that same object, so
     * all callers share both channels.
     */
    public static FavoriteClickStore get() {
        if (instance == null) {
            instance = new FavoriteClickStore();
        }
        return instance;
    }

    public void favoriteClick(MatchRow model) {
        this.favoriteRowClicks.setValue(model);
    }

    public void favoriteClick(Match model) {
        this.favoriteClicks.setValue(model);
    }

    public LiveData<MatchRow> getMatchRowFavoriteClick() {
        return this.favoriteRowClicks;
    }

    public LiveData<Match> getMatchFavoriteClick() {
        return this.favoriteClicks;
    }
}
