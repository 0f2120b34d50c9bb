package events;

/**
 * EventBus event posted when the favourite-team cell goes away: the tile binders that registered
 * on the bus unregister themselves when they get it.
 */
public class UnregisterEvent {
}
