package app.report;

/**
 * SDK context of an error event. The version code is numeric, and the name, build type and plugin
 * version are strings.
 */
public class TapsellSdkInfo{
        @Annotations.SerializedName("sdk_platform")
        public String sdkPlatform;
        @Annotations.SerializedName("sdk_version_name")
        public String sdkVersionName;
        @Annotations.SerializedName("sdk_version_code")
        public int sdkVersionCode;
        @Annotations.SerializedName("sdk_build_type")
        public String sdkBuildType;
        @Annotations.SerializedName("sdk_plugin_version")
        public String sdkPluginVersion;
}
