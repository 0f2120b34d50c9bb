/*
 * Declares no fields or methods, so an instance differs from others only by its type.
 */
package app.event;

public class PlayerStub {

}
