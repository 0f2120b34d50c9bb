package touch;

/**
 * A list row that reacts while it is being dragged by an ItemTouchHelper.
 */
public interface ItemTouchViewHolder {

    /**
     * Called when the row is picked up for dragging.
     */
    void onItemSelected();

    /**
     * Called when the drag ends and the row is released.
     */
    void onItemClear();
}
