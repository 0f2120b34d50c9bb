/*
 * Holds one boolean, set at construction and returned unchanged by canDuck.
 */
package app.event;

public class AudioFocusConfig {

    private final boolean ducking;

    public AudioFocusConfig(boolean ducking) {
        this.ducking = ducking;
    }

    public boolean canDuck() {
        return ducking;
    }

}
