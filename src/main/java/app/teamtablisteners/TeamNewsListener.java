/*
 * Implements the team news tab callbacks for tab, news and item selection; each of the three
 * methods does nothing.
 */
package app.teamtablisteners;

import app.teamtabs.TeamNewsTab;

import app.news.binder.NewsItemType;

public final class TeamNewsListener implements TeamNewsTab {
    @Override
    public void teamNewsTabSelect(Integer tabPos) {

    }

    @Override
    public void newsSelected(String newsId, String newsType) {

    }

    @Override
    public void teamNewsItemSelect(String itemId, NewsItemType newsItemType) {

    }
}
