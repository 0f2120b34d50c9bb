/*
 * Version, plugin, platform and build-type details of the reporting SDK.
 */
package report.payload;

public class SdkContext {
    public String sdk_version_name;

    public int sdk_version_code;

    public String sdk_plugin_version;

    public String sdk_platform;

    public String sdk_build_type;
}
