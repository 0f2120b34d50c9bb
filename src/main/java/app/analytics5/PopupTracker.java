/*
 * Popup lifecycle events, each naming the dialog or event.
 */
package app.analytics5;

public interface PopupTracker {
    public void viewed(String whichDialog);
    public void closed(String whichDialog);
    public void selected(String whichEvent);
}
