package events;

/**
 * EventBus event posted when the favourites edit mode is switched: deletable is true while the
 * tiles show their delete control.
 */
public class DeletableChangedEvent {

    private final boolean deletable;

    public DeletableChangedEvent(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isDeletable() {
        return deletable;
    }
}
