/*
 * A list row holding one header title, reported as the WEEK_HEADER view type.
 */
package daily.question.list;

public final class WeekHeader implements ListItem {

    private final String title;

    public WeekHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int type() {
        return ViewType.WEEK_HEADER.getId();
    }

}
