/*
 * Reads and clears a selected tab name; HomeTabDeeplinks backs it with AvailabilityUtils.
 */
package app.deeplink;

public interface SelectedTabStore {
    public String provideSelectedTab();
    public void resetSelectedTab();
}
