/*
 * Holds the frames of one exception's stack trace.
 */
package report.payload;

import java.util.List;

public class Stacktrace {
    public List<Frame> frames;
}
