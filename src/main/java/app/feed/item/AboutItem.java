/*
 * Carries one TeamResult, stored as passed (null included), as a feed item whose reported type is
 * INFO.
 */
package app.feed.item;

import app.league2.TeamResult;

public class AboutItem implements FeedItem {

    private TeamResult aboutInfo;

    public AboutItem(TeamResult aboutInfo) {
        this.aboutInfo = aboutInfo;
    }

    public TeamResult getAboutInfo() {
        return aboutInfo;
    }

    @Override
    public ItemType getType() {
        return ItemType.INFO;
    }
}
