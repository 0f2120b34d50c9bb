/*
 * Binds ListData into a list view; create fills a BasicListBinder.Builder for the given view
 * through the two-argument builder helper inherited from ListBinder and then builds it.
 */
package com.lanravia.universe.list;

import android.view.View;

public abstract class ListViewModel extends ListBinder<ListData> {

    public static ListViewModel create(View view) {
        return builder(builder(), view).build();
    }

    public static Builder builder() {
        return new BasicListBinder.Builder();
    }

    public abstract static class Builder extends ListBinder.ListViewBuilder<Builder, ListViewModel> {
    }
}
