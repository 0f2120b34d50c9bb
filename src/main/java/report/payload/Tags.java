/*
 * Short key values attached to a report for grouping and filtering.
 */
package report.payload;

public class Tags {
    public String sdk_version;

    public String sdk_platform;

    public String app_id;

    public String brand;

    public int app_target;
}
