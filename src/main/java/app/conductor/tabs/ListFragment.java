/*
 * Specialises the tab content controller for list payloads, sending a null or empty list to the
 * empty view and a non-empty one to the subclass's bindData.
 */
package app.conductor.tabs;

import android.os.Bundle;

import java.util.List;

public abstract class ListFragment<T> extends TabContentFragment<List<T>> {

    public ListFragment(Bundle args) {
        super(args);
    }

    public ListFragment(PagedResult<T> pagedResult, int layoutId) {
        super(pagedResult, layoutId);
    }

    public abstract void bindData(List<T> data);

    @Override
    public void bind(List<T> data) {
        if (data == null || data.size() == 0) {
            showEmptyView();
        } else {
            bindData(this.data);
        }
    }

    @Override
    protected boolean tabContentDataIsValid() {
        if (tabContent.data() == null) {
            return false;
        } else {
            return tabContent.data().size() > 0 || tabContent.contentUrl() == null || tabContent.contentUrl().isEmpty();
        }
    }

    @Override
    public abstract void showEmptyView();
}
