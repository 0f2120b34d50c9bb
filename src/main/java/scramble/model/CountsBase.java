package scramble.model;

/**
 * The kinds of ScrambleSegment. getType() is the int a segment writes ahead of its data, the same
 * numbers manifest.ManifestLoader switches on when it reads segments back (SCRAMBLER_LEFT = 1,
 * SCRAMBLER_RIGHT = 2, SCRAMBLER_MEDIAN_RIGHT_LEFT_RIGHT = 4, and 8 for MedianRightLeftLeftScrambler).
 */
public enum CountsBase {
    LEFT_SCRAMBLER(1),
    RIGHT_SCRAMBLER(2),
    MEDIAN_RIGHT_LEFT_RIGHT_SCRAMBLER(4),
    MEDIAN_RIGHT_LEFT_LEFT_SCRAMBLER(8);

    private final int type;

    CountsBase(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
