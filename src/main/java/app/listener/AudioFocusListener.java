/*
 * Callbacks reporting audio focus gained or lost, each returning a boolean.
 */
package app.listener;

public interface AudioFocusListener {
    boolean onAudioFocusGained();

    boolean onAudioFocusLost(boolean canDuck);
}
