/*
 * Operating system details in a report, including a rooted flag.
 */
package report.payload;

public class OsContext {
    public String name;

    public String version;

    public int sdk_version;

    public String build;

    public boolean rooted;
}
