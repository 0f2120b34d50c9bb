package adapters;

/**
 * A list adapter whose rows the user can reorder while the list is in edit mode.
 */
public interface ItemListAdapter {

    /**
     * Moves the row at fromPosition to toPosition.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Whether the list is being edited; rows can be dragged only then.
     */
    boolean isInEditMode();
}
