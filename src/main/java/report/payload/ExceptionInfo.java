/*
 * Describes one exception in a report, with its stack trace.
 */
package report.payload;

public class ExceptionInfo {
    public String type;

    public String value;

    public String module;

    public Stacktrace stacktrace;
}
