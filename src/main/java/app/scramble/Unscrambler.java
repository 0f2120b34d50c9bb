/*
 * Factory returning a new FileUnscrambler for the given working directory.
 */
package app.scramble;

public abstract class Unscrambler
        implements scramble.util.Unscrambler {

    public static Unscrambler getInstace(String workingDir) {
        return new FileUnscrambler(workingDir);
    }
}
