/*
 * Memberless class whose instances carry nothing beyond their type.
 */
package app.event;

public class PlayerTag {
}
