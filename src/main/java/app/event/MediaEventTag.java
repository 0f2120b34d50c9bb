/*
 * Empty class whose instances carry no state, only their type.
 */
package app.event;

public class MediaEventTag {
}
