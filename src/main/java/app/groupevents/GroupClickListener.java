package app.groupevents;

/**
 * This listener basically used by {@link app.expandable.ExpandableViewHolder} to decide expansion state
 */
public interface GroupClickListener {

    /**
     * Returning true makes the holder call collapse(); false makes it call expand().
     */
    boolean onGroupClick(int flatPos);
}
