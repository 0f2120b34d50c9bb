/*
 * Receives the outcome of a news tab load, which is either the loaded division or the error.
 */
package com.fenvidor.smx.content.home.tabs.news;

public interface NewsTabsView {
    void failedToLoadTabs(Exception exception);

    void showTabs(HomeDivision homeDivision);
}
