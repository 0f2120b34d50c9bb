package app.lineup;

/**
 * Implementers expose their app.match.EventType through type().
 */
public interface HasEventType {

    app.match.EventType type();

}
