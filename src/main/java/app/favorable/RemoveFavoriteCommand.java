/*
 * Deletes one favorite at a fixed position: it removes it from the adapter and the backing list,
 * flags it as temporarily deleted and unfavorites it in the repository. undo reverses each step at
 * the same position. The list is the caller's own, so the removal is visible to anyone holding it.
 */
package app.favorable;

import ads.favorites.FavorableController;

import app.channels2.SubscribableItem;

import com.fenvidor.smx.misc.platform.App;

import java.util.List;

public final class RemoveFavoriteCommand<M extends FavorableController<?>> implements UndoableCommand {

    private final int position;
    private final List<M> list;
    private final FavoriteListView<M> adapter;
    /**
     * Set by execute only when an item was removed; undo does nothing while it is null.
     */
    private M removedItem;

    public RemoveFavoriteCommand(int position, List<M> list, FavoriteListView<M> adapter) {
        this.position = position;
        this.list = list;
        this.adapter = adapter;
    }

    public final int getPosition() {
        return position;
    }

    public final List<M> getList() {
        return list;
    }

    public final FavoriteListView<M> getAdapter() {
        return adapter;
    }

    @Override
    public void execute() {
        M favorable = list != null ? list.get(position) : null;
        // Reset first so an execute that finds nothing leaves no stale item for undo.
        this.removedItem = null;
        if (favorable != null) {
            SubscribableItem favorableItem = favorable.getFavorableItem();
            if (favorableItem != null) {
                this.removedItem = favorable;
                SubscribableItem fav = favorableItem;
                if (adapter != null) {
                    adapter.removeItemAt(position);
                }
                if (list != null) {
                    M removed = list.remove(position);
                }

                M removedItem = this.removedItem;
                if (removedItem != null) {
                    // Stays true until undo sets it back to false.
                    removedItem.setDeleteTemporary(true);
                }

                App.environment().favoriteService().favoriteIO().doUnFavorite(fav, null);
            }
        }
    }

    @Override
    public void undo() {
        M removedItem = this.removedItem;
        if (removedItem != null) {
            M item = removedItem;

            if (adapter != null) {
                // Reinserted at the original index, which restores the old order only if the list
                // has not changed in the meantime.
                adapter.addItem(position, item);
            }

            if (list != null) {
                list.add(position, item);
            }

            M removedItem1 = this.removedItem;
            if (removedItem1 != null) {
                removedItem1.setDeleteTemporary(false);
            }

            // Favorites the same item again in the repository.
            App.environment().favoriteService().favoriteIO().doFavorite(item.getFavorableItem(), null);
        }
    }
}
