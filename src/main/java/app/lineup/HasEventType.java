package app.lineup;

/**
 * Implementers expose their app.lineup.item.EventType through type().
 */
public interface HasEventType {

    app.lineup.item.EventType type();

}
