package app.report;

/**
 * Application context of an error event. The version code is a long, while the min and target SDK
 * levels are ints that stay 0 when never set.
 */
public class AppInfo{
        @Annotations.SerializedName("app_id")
        public String appId;
        @Annotations.SerializedName("app_name")
        public String appName;
        @Annotations.SerializedName("app_version")
        public String appVersion;
        @Annotations.SerializedName("app_min_sdk_version")
        public int appMinSdkVersion;
        @Annotations.SerializedName("app_version_code")
        public long appVersionCode;
        @Annotations.SerializedName("app_target_sdk_version")
        public int appTargetSdkVersion;
        @Annotations.SerializedName("app_package_name")
        public String appPackageName;
}
