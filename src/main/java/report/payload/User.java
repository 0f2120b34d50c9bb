/*
 * Identifies the user a report belongs to by a single id.
 */
package report.payload;

public class User {
    public String id;
}
