package app.teamtabs;

import app.news.binder.NewsItemType;

/** Analytics callbacks of the team page's news tab. */
public interface TeamNewsTab {
    void teamNewsTabSelect(Integer selectedTabIndex);

    void newsSelected(String pageId, String tabName);

    void teamNewsItemSelect(String newsId, NewsItemType newsItemType);
}
