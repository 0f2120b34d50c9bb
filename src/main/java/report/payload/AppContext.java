/*
 * Application details carried in a report, held in public fields with no behavior.
 */
package report.payload;

public class AppContext {
    public String app_id;

    public String app_name;

    public String app_version;

    public String app_package_name;

    public int app_target_sdk_version;

    public int app_min_sdk_version;

    public long app_version_code;
}
