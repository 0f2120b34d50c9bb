/*
 * Shared RecyclerView adapter behind the favorite lists. It keeps its own item list, an edit-mode
 * flag and one action listener. Each subclass inflates its row and fills the views. On every bind,
 * the base holder first wires the notify, remove and row clicks and sets icon visibility from edit
 * mode; then the subclass bind runs. Switching edit mode rebinds all rows so the remove and notify
 * icons swap. Clicks report the holder's position at click time to the listener, while the insert,
 * delete and update methods change only the data and notify the RecyclerView.
 */
package favorites2;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFavoriteAdapter<T, VH extends BaseFavoriteAdapter.BaseViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Copied from the constructor argument, so later changes to the caller's list don't appear
     * here and edits here don't reach it. getItems hands out this same list, not a copy.
     */
    private List items;
    private boolean editMode = false;
    private ItemActionListener<T> listener;

    public BaseFavoriteAdapter(List controllerModel, LifecycleOwner view) {
        this.items = new ArrayList<>(controllerModel);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full rebind is needed because icon visibility and the remove click are set only in
        // bindItem.
        notifyDataSetChanged();
    }

    public void setEventListener(ItemActionListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Position must be 0..size inclusive or ArrayList throws IndexOutOfBoundsException.
     * notifyItemInserted updates just that row.
     */
    public void insertItem(int position, T model) {
        getItems().add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removing shifts every later item down by one, which is why the click handlers read
     * getAdapterPosition when clicked instead of a position captured at bind.
     */
    public void deleteItem(int position) {
        getItems().remove(position);
        notifyItemRemoved(position);
    }

    public void updateItem(int position, T model) {
        getItems().set(position, model);
        notifyItemChanged(position);
    }

    public abstract void bind(VH holder, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Order matters: bindItem sets the row click first, so a subclass bind that sets its own
        // itemView listener replaces it, as MatchFavoriteAdapter does.
        holder.bindItem(getItems().get(position));
        bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public boolean isInEditMode() {
        return editMode;
    }

    public List<T> getItems() {
        return items;
    }

    public void addNewItem(T model) {
        items.add(model);
        // Appends at the end: with 3 items, size becomes 4 and row 3 is announced.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Inner (non-static) so the handlers can read the owning adapter's listener and edit mode. The
     * base code checks each icon for null before use.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView removeIcon;
        ImageView notifyIcon;

        BaseViewHolder(View itemView, ImageView notifyIcon, ImageView removeIcon) {
            super(itemView);
            this.removeIcon = removeIcon;
            this.notifyIcon = notifyIcon;
        }

        /**
         * Final so subclasses can't skip the wiring. It runs on every bind and replaces listeners
         * left by the item this recycled holder showed before.
         */
        final void bindItem(T model) {
            setNotifyClickListener(model);
            updateIconVisibility();
            setItemClickListener(model);
        }

        private void setNotifyClickListener(T model) {
            if (notifyIcon == null) {
                return;
            }
            notifyIcon.setOnClickListener(v -> onNotifyClicked(model, v));
        }

        private void onNotifyClicked(Object model, View v) {
            if (listener != null) {
                // The model is the one captured at bind, while the position is read at click time.
                listener.onNotificationClick(getAdapterPosition(), (T) model);
            }
        }

        /**
         * With no remove icon, nothing changes here, so the notify icon keeps its current
         * visibility. In edit mode remove shows and notify hides; otherwise the reverse.
         */
        private void updateIconVisibility() {
            if (removeIcon == null) {
                return;
            }

            if (isInEditMode()) {
                removeIcon.setVisibility(View.VISIBLE);

                if (notifyIcon != null) {
                    notifyIcon.setVisibility(View.GONE);
                }

                // Set only in edit mode. Outside it, the remove icon is GONE and gets no clicks.
                removeIcon.setOnClickListener(v -> onRemoveClicked(v));

            } else {
                removeIcon.setVisibility(View.GONE);

                if (notifyIcon != null) {
                    notifyIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        private void onRemoveClicked(View v) {
            if (listener != null) {
                listener.onRemoveClick(getAdapterPosition());
            }
        }

        private void setItemClickListener(T model) {
            itemView.setOnClickListener(v -> onItemClicked(model, v));
        }

        private void onItemClicked(Object model, View v) {
            // Row taps are ignored while editing.
            if (listener != null && !isInEditMode()) {
                listener.onItemClick(getAdapterPosition(), (T) model);
            }
        }
    }

    /**
     * onRemoveClick receives only the position, no model.
     */
    public interface ItemActionListener<T> {
        void onItemClick(int position, T model);

        void onNotificationClick(int position, T model);

        void onRemoveClick(int position);
    }
}
