package app.analytics2;

import app.news.binder.NewsItemType;
import app.teamtabs.TeamNewsTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fans TeamNewsTab events out to every added TeamNewsTab. The interface decides the events,
 * whatever the class name suggests.
 */
public final class TeamNewsTabAnalyticsDispatcher implements TeamNewsTab {

    private final ArrayList<TeamNewsTab> listeners = new ArrayList<>();

    /**
     * Add Implementation of Analytics
     * @param  teamNewsTabAnalytics of type TeamNewsTab
     */
    public final void addImplementation(TeamNewsTab teamNewsTabAnalytics){
        Intrinsics.checkParameterIsNotNull(teamNewsTabAnalytics, "teamNewsTabAnalytics");
        listeners.add(teamNewsTabAnalytics);
    }

    /**
     * when User Select The News Tab In Team Page
     * @param pageId
     * @param tabName
     */
    @Override
    public void newsSelected(String pageId, String tabName) {

        // Listeners are called in registration order, and an exception stops the later ones.
        for (TeamNewsTab TeamNewsTabAnalyticsInstance : listeners)
            TeamNewsTabAnalyticsInstance.newsSelected(pageId,tabName);
    }

    /**
     * When User Select Any Sub News Tab
     * @param selectedTabIndex
     */
    @Override
    public void teamNewsTabSelect(Integer selectedTabIndex) {

        for (TeamNewsTab TeamNewsTabAnalyticsInstance : listeners)
            TeamNewsTabAnalyticsInstance.teamNewsTabSelect(selectedTabIndex);

    }

    /**
     * Select any Item in News List
     * @param newsId of Row Item
     * @param newsItemType of the Row Item
     */
    @Override
    public void teamNewsItemSelect(String newsId, NewsItemType newsItemType) {
        // Only newsItemType goes through the check. newsId reaches listeners as given.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");

        for (TeamNewsTab TeamNewsTabAnalyticsInstance : listeners)
            TeamNewsTabAnalyticsInstance.teamNewsItemSelect(newsId,newsItemType);
    }


}
