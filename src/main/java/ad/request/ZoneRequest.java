/*
 * Request payload pairing a zone id and banner type with optional device details; the Gson
 * annotations fix the JSON keys, and userExtraInfo stays null until setUserExtraInfo is called.
 */
package ad.request;

import java.io.Serializable;

import ad.device.DeviceInfo;
import com.google.gson.annotations.SerializedName;

public class ZoneRequest implements Serializable {

    @SerializedName("zoneId")
    private String zoneId;

    @SerializedName("bannerType")
    private Integer bannerType;

    @SerializedName("userExtraInfo")
    private DeviceInfo userExtraInfo;


    /**
     * The int argument is boxed into Integer, so a freshly built request always has a banner type;
     * only setBannerType(null) can clear it.
     */
    public ZoneRequest(String zoneId, int bannerType) {
        this.zoneId = zoneId;
        this.bannerType = bannerType;
    }

    public Integer getBannerType() {
        return bannerType;
    }

    public DeviceInfo getUserExtraInfo() {
        return userExtraInfo;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setBannerType(Integer bannerType) {
        this.bannerType = bannerType;
    }

    public void setUserExtraInfo(DeviceInfo userExtraInfo) {
        this.userExtraInfo = userExtraInfo;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

}
