/*
 * Two playback modes, each carrying the lowercase string name exposed by getTypeName.
 */
package app.playback;

public enum PlaybackMode {
    NORMAL("normal"),
    SPEED("speed");

    private final String typeName;

    PlaybackMode(String typeName) {
        this.typeName = typeName;
    }

    public final String getTypeName() {
        return typeName;
    }
}
