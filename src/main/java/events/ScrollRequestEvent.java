package events;

/**
 * EventBus event posted by the draggable list named logoId: the window y (top, px) the favourite
 * cell should scroll to so that list shows.
 */
public class ScrollRequestEvent {

    private final int top;
    private final String logoId;

    public ScrollRequestEvent(int top, String logoId) {
        this.top = top;
        this.logoId = logoId;
    }

    public int getTop() {
        return top;
    }

    public String getLogoId() {
        return logoId;
    }
}
