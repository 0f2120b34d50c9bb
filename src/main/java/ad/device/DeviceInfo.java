/*
 * Mutable bean that gathers device, app, screen, user and ad details, and is attached to
 * ZoneRequest as its userExtraInfo. Every String getter turns a null field into an empty string,
 * while the ints, float and booleans fall back to Java's 0 or false defaults when never set. The
 * three lists are public fields with no accessors, so they are read and assigned directly and stay
 * null until someone assigns them.
 */
package ad.device;

import java.util.List;

public class DeviceInfo {

    /**
     * These fields hold whatever the setters receive, null included; the getters hide null, but
     * serializers that read fields reflectively, as Gson does, see the raw values.
     */
    private String deviceBrand;
    private String deviceModel;
    private String os;
    private String carrier;
    private int networkType;
    private String deviceLanguage;
    private String androidId;
    private String appVersionName;
    private int appVersionCode;
    private int screenWidth;
    private int screenHeight;
    private float screenDensity;
    private String deviceManufacturer;
    private String userId;
    private String customerUserId;
    /**
     * adInfo is the one object field without a null fallback, so getAdInfo can return null.
     */
    private AdInfo adInfo;

    private boolean npa;
    private boolean rooted;
    private boolean dataAvailability;
    private int screenOrientation;
    /**
     * Kept apart from screenOrientation; setting one leaves the other unchanged.
     */
    private int screenRealTimeOrientation;

    private String imei;

    /**
     * Public, uninitialised lists: they are null until assigned, so iterate only after a null
     * check, and assigning a list shares that instance rather than copying it.
     */
    public List<GeoLocation> geoList;
    public List<CellInfo2> cellList;
    public List<WifiInfo> wifiList;

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public String getAndroidId() {
        // Example: after setAndroidId(null), or with no call at all, this returns "", the same as
        // after setAndroidId(""), so callers cannot tell unset from empty.
        return androidId == null ? "" : androidId;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName == null ? "" : appVersionName;
    }

    public String getCarrier() {
        return carrier == null ? "" : carrier;
    }

    public String getCustomerUserId() {
        return customerUserId == null ? "" : customerUserId;
    }

    /**
     * Reads false until setDataAvailability(true) is called.
     */
    public boolean getDataAvailability() {
        return dataAvailability;
    }

    public String getDeviceBrand() {
        return deviceBrand == null ? "" : deviceBrand;
    }

    public String getDeviceLanguage() {
        return deviceLanguage == null ? "" : deviceLanguage;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer == null ? "" : deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public String getImei() {
        return imei == null ? "" : imei;
    }

    /**
     * Returns 0 when never set; this class places no range on the value.
     */
    public int getNetworkType() {
        return networkType;
    }

    public boolean getNpa() {
        return npa;
    }

    public String getOs() {
        return os == null ? "" : os;
    }

    public boolean getRooted() {
        return rooted;
    }

    /**
     * Stored as given; nothing checks that density or the width and height below are positive.
     */
    public float getScreenDensity() {
        return screenDensity;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public int getScreenRealTimeOrientation() {
        return screenRealTimeOrientation;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Setters store arguments unchanged without validation, so null, empty or negative values are
     * accepted and surface later through the getters.
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setDataAvailability(boolean dataAvailability) {
        this.dataAvailability = dataAvailability;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setNpa(boolean npa) {
        this.npa = npa;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    public void setScreenDensity(float screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setScreenRealTimeOrientation(int screenRealTimeOrientation) {
        this.screenRealTimeOrientation = screenRealTimeOrientation;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
