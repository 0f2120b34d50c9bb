/*
 * Carries a stat group's heading for the list: its title and the page element its show-more link
 * opens. It reports view type 0.
 */
package league.stats;

import app.target.PageElement;

public class HeaderRow implements StatRow {

    private String title;
    private PageElement target;

    HeaderRow(String title, PageElement target) {
        this.title = title;
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public PageElement getTarget() {
        return target;
    }

    @Override
    public int type() {
        return 0;
    }
}
