/*
 * Gson data holder for app and device details. Each public field is written to JSON under the key
 * given in its @SerializedName.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("appVersionCode")

    public int appVersionCode;

    @SerializedName("appVersionName")

    public String appVersionName;

    @SerializedName("packageName")

    public String packageName;

    @SerializedName("developmentPlatform")

    public String developmentPlatform;

    @SerializedName("deviceBrand")

    public String deviceBrand;

    @SerializedName("deviceManufacturer")

    public String deviceManufacturer;

    @SerializedName("deviceModel")

    public String deviceModel;

    @SerializedName("deviceOs")

    public String deviceOs;

    /**
     * Stored as an int number, unlike deviceOs, which is a string.
     */
    @SerializedName("deviceOsVersion")

    public int deviceOsVersion;

    @SerializedName("androidId")

    public String androidId;

    @SerializedName("advertisingId")

    public String advertisingId;

    /**
     * Boxed Boolean, so it can be null; Gson leaves null fields out unless serializeNulls is
     * enabled.
     */
    @SerializedName("limitAdTrackingEnabled")

    public Boolean limitAdTrackingEnabled;

    @SerializedName("deviceLanguage")

    public String deviceLanguage;

}
