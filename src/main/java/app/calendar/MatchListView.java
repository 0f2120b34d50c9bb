/*
 * Surface that the presenter drives to show loading, errors, empty states, filtered lists and
 * live-filter state. It extends LifecycleOwner so the presenter can observe LiveData tied to the
 * view's lifecycle.
 */
package app.calendar;

import android.arch.lifecycle.LifecycleOwner;

import app.match.MatchFilter;
import app.model3.MatchItem;

import java.util.List;

public interface MatchListView extends LifecycleOwner {
    void absolutelyEmptyList(int i);

    void disableLiveFilter();

    void enableLiveFilter(boolean z);

    void hideLoading();

    void setupFilterView(MatchFilter matchFilter);

    void showEmptyView(int i);

    void showError(Exception exception);

    void showLoading();

    void showMatchList(List<? extends MatchItem> list, boolean z, MatchFilter matchFilter);
}
