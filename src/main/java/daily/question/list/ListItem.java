/*
 * Lets each list row report which ViewType id it renders as.
 */
package daily.question.list;

public interface ListItem {

    int type();

}
