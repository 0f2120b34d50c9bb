/*
 * Empty class without members that holds no data and defines no behavior.
 */
package app.event;

public class PlaybackStub {
}
