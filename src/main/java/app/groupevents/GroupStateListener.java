/*
 * Callback pair reporting that a whole ExpandableGroup expanded or collapsed.
 */
package app.groupevents;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface GroupStateListener {

    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
