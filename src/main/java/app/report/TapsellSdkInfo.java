package app.report;

import com.google.gson.annotations.SerializedName;

/**
 * SDK build details placed in the report contexts; sdkVersionCode is an int, while version name,
 * build type and plugin version are free strings.
 */
public class TapsellSdkInfo{
        @SerializedName("sdk_platform")
        public String sdkPlatform;
        @SerializedName("sdk_version_name")
        public String sdkVersionName;
        @SerializedName("sdk_version_code")
        public int sdkVersionCode;
        @SerializedName("sdk_build_type")
        public String sdkBuildType;
        @SerializedName("sdk_plugin_version")
        public String sdkPluginVersion;
}
