/*
 * Short tags sent with each report; appTarget is an int, so when unset it is written as 0 rather
 * than left out.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class EventTags{
        @SerializedName("app_id")
        public String appId;
        @SerializedName("app_target")
        public int appTarget;
        @SerializedName("brand")
        public String brand;
        @SerializedName("sdk_platform")
        public String sdkPlatform;
        @SerializedName("sdk_version")
        public String sdkVersion;
}
