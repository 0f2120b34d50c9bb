/*
 * Extends the paging adapter so that entries which are ObservableItem have their observer models
 * watched under the given lifecycle owner while the adapter is attached to a RecyclerView.
 * Attaching registers this adapter as listener for each such entry, and detaching removes the
 * owner's observers. A change callback swaps the matching entry for the new value and refreshes
 * that row.
 */
package app.group;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import observer.ObservableItem;
import observer.ObserverHolder;

public abstract class LifecycleAwarePagingAdapter<T> extends PagingAdapter implements ObserverHolder.ItemChangeListener {

    private LifecycleOwner lifecycleOwner;

    public LifecycleAwarePagingAdapter(LifecycleOwner lifecycleOwner, List<T> items) {
        super(items);
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Entries that are not ObservableItem, such as the footer marker, are skipped.
     */
    private void observeItems(List list, LifecycleOwner lifecycleOwner) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ObservableItem)
                ((ObservableItem) list.get(i)).getObserverModel().observe(lifecycleOwner, this);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs after super and covers only the entries present at attach time.
        observeItems(super.data, lifecycleOwner);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (int i = 0; i < super.data.size(); i++) {
            if (data.get(i) instanceof ObservableItem)
                ((ObservableItem) data.get(i)).getObserverModel().removeObserver(lifecycleOwner);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void itemChange(ObserverHolder item) {
        // Position starts at -1 and counts up, so at the break it equals the index of the entry
        // with the same id; a match on the third entry leaves position 2. With no match the list
        // and the rows stay unchanged.
        int position = -1;
        boolean found = false;
        for (Object data : super.data) {
            position++;
            if (data instanceof ObservableItem && item.getObserver().id().equals(((ObservableItem) data).id())) {
                found = true;
                break;
            }
        }

        if (!found)
            return;

        super.data.set(position, item.getObserver());
        notifyItemChanged(position);
    }

    protected void removeObservers(ObserverHolder observerHolder) {
        observerHolder.removeObserver(lifecycleOwner);
    }

    public LifecycleOwner lifecycleOwner() {
        return lifecycleOwner;
    }
}
