/*
 * Fixed integer ids for the list's row kinds, returned by ListItem.type().
 */
package daily.question.list;

public enum ViewType {

    FOOTER(0),
    WEEK_HEADER(1),
    NORMAL(2);

    private final int id;

    ViewType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
