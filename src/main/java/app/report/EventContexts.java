/*
 * Groups app, device, OS and SDK details under the report's contexts object.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class EventContexts{
        @SerializedName("app")
        public AppInfo app;
        @SerializedName("device")
        public DeviceInfo device;
        @SerializedName("os")
        public OsInfo os;
        @SerializedName("tapsell_plus_sdk")
        public TapsellSdkInfo tapsellPlusSdk;
}
