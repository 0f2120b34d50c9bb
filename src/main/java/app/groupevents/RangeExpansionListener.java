/*
 * Reports expand or collapse by group index with its child count.
 */
package app.groupevents;

public interface RangeExpansionListener {

    void onGroupExpanded(int group, int childCount);

    void onGroupCollapsed(int group, int childCount);
}
