/*
 * Reports row ranges inserted into or removed from the visible list.
 */
package app.teamtrophies;

public interface ExpandCollapseListener {

    void expand(int position, int itemCount);

    void collapse(int position, int itemCount);
}
