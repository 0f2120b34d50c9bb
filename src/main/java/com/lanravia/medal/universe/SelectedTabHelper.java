/*
 * Returns a MatchPage's selected tab key, or an empty string when the element is null, is not a
 * MatchPage, or has no tab.
 */
package com.lanravia.medal.universe;

import app.basic.ContentElement;
import app.sports.MatchPage;

public class SelectedTabHelper {
    public static String getSelectedTabKey(ContentElement contentElement) {
        if (contentElement == null) return "";

        if (!(contentElement instanceof MatchPage)) return "";

        MatchPage element = (MatchPage) contentElement;

        String selectedTab = element.selectedTab();
        return selectedTab == null ? "" : selectedTab;
    }
}
