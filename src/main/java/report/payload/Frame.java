/*
 * One stack frame: location, line number and whether it is app code.
 */
package report.payload;

public class Frame {
    public String module;

    public String function;

    public String filename;

    public int lineno;

    public boolean in_app;
}
