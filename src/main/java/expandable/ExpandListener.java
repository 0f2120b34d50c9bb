/*
 * There are four callbacks: two report a content view height and two a row position.
 */
package expandable;

/**
 * interface for expandable card callbacks
 */
public interface ExpandListener {
    void preExpand(Integer contentViewHeight);

    void contentViewHeight(Integer contentViewHeight);

    void onExpand(int position);

    void onCollapse(int position);
}
