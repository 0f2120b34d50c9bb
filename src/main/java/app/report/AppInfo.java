/*
 * Gson data holder for application details in an error report; each field is written under the
 * JSON key in its annotation, so appId appears as app_id.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class AppInfo{
        @SerializedName("app_id")
        public String appId;
        @SerializedName("app_name")
        public String appName;
        @SerializedName("app_version")
        public String appVersion;
        @SerializedName("app_min_sdk_version")
        public int appMinSdkVersion;
        /**
         * A long, so version codes above the int range still fit.
         */
        @SerializedName("app_version_code")
        public long appVersionCode;
        @SerializedName("app_target_sdk_version")
        public int appTargetSdkVersion;
        @SerializedName("app_package_name")
        public String appPackageName;
}
