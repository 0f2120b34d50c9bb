package app.listeners2;

/**
 * The index is a boxed Integer, and nothing in this interface rules out null.
 */
public interface HomePageTabListener {
    /**
     * Home Page Tab Selected
     *
     * @param selectedTabIndex
     */
    void tabSelectedIndexInHomePage(Integer selectedTabIndex);
}
