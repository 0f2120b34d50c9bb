/*
 * Items tell whether they appear in fast scroll and which title to show there.
 */
package com.lanravia.medal.misc.medalviews;

public interface FastScrollItem {
    public boolean showInFastScroll();

    public String getTitle();
}
