/*
 * Holds device details under Gson key names and exposes no setters. Builder collects values and
 * build copies them into a new DeviceInfo. Builder(DeviceInfo) starts from an existing instance,
 * so a few values can be changed without touching the original. The no-arg Builder presets imei,
 * imsi and netIdent to fixed placeholder strings while every other field starts null, and Gson's
 * default output omits null fields.
 */
package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    /**
     * marketVersion and marketPort have no getters; their values leave the object only through
     * Builder(DeviceInfo) or Gson's reflective serialization.
     */
    @SerializedName("marketVersion")
    private Integer marketVersion;

    @SerializedName("marketPort")
    private Integer marketPort;

    @SerializedName("imei")
    private String imei;

    @SerializedName("imsi")
    private String imsi;

    @SerializedName("netIdent")
    private String netIdent;

    @SerializedName("fingerprint")
    private String fingerprint;

    @SerializedName("brand")
    private String brand;

    @SerializedName("model")
    private String model;

    @SerializedName("layout")
    private String layout;

    @SerializedName("apiLevel")
    private Integer apiLevel;

    /**
     * Mask fields are stored as raw Long values without interpretation.
     */
    @SerializedName("densityMask")
    private Long densityMask;

    @SerializedName("featureMask")
    private Long featureMask;

    @SerializedName("nativeMask")
    private Long nativeMask;

    @SerializedName("gpuMask")
    private Long gpuMask;

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getNetIdent() {
        return netIdent;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getLayout() {
        return layout;
    }

    public Integer getApiLevel() {
        return apiLevel;
    }

    public Long getDensityMask() {
        return densityMask;
    }

    public Long getFeatureMask() {
        return featureMask;
    }

    public Long getNativeMask() {
        return nativeMask;
    }

    public Long getGpuMask() {
        return gpuMask;
    }

    /**
     * Package-private, so code outside this package must go through Builder. Copies every field,
     * including the two that have no getters.
     */
    DeviceInfo(Builder builder) {
        this.marketPort = builder.marketPort;
        this.marketVersion = builder.marketVersion;
        this.imei = builder.imei;
        this.imsi = builder.imsi;
        this.netIdent = builder.netIdent;
        this.fingerprint = builder.fingerprint;
        this.brand = builder.brand;
        this.model = builder.model;
        this.layout = builder.layout;
        this.apiLevel = builder.apiLevel;
        this.densityMask = builder.densityMask;
        this.featureMask = builder.featureMask;
        this.nativeMask = builder.nativeMask;
        this.gpuMask = builder.gpuMask;
    }

    public static final class Builder {

        private Integer marketVersion;
        private Integer marketPort;
        private String imei;
        private String imsi;
        private String netIdent;
        private String fingerprint;
        private String brand;
        private String model;
        private String layout;
        private Integer apiLevel;
        private Long densityMask;
        private Long featureMask;
        private Long nativeMask;
        private Long gpuMask;

        /**
         * The placeholders keep imei, imsi and netIdent non-null; passing null to their setters
         * clears them again.
         */
        public Builder() {
            this.imei = "0000000000";
            this.imsi = "0000000000";
            this.netIdent = "Unknown";
        }

        /**
         * Starts from all fourteen values of the given instance, including any placeholders or
         * nulls it holds. A single setter call followed by build() therefore gives a modified copy
         * and leaves the source unchanged.
         */
        public Builder(DeviceInfo deviceInfo) {
            this.marketVersion = deviceInfo.marketVersion;
            this.marketPort = deviceInfo.marketPort;
            this.imei = deviceInfo.imei;
            this.imsi = deviceInfo.imsi;
            this.netIdent = deviceInfo.netIdent;
            this.fingerprint = deviceInfo.fingerprint;
            this.brand = deviceInfo.brand;
            this.model = deviceInfo.model;
            this.layout = deviceInfo.layout;
            this.apiLevel = deviceInfo.apiLevel;
            this.densityMask = deviceInfo.densityMask;
            this.featureMask = deviceInfo.featureMask;
            this.nativeMask = deviceInfo.nativeMask;
            this.gpuMask = deviceInfo.gpuMask;
        }

        public Builder marketVersion(Integer val) {
            marketVersion = val;
            return this;
        }

        /**
         * Unlike the other setters, this one names its parameter after the field, hence the
         * this-qualified assignment.
         */
        public Builder marketPort(Integer marketPort) {
            this.marketPort = marketPort;
            return this;
        }

        public Builder imei(String val) {
            imei = val;
            return this;
        }

        public Builder imsi(String val) {
            imsi = val;
            return this;
        }

        public Builder netIdent(String val) {
            netIdent = val;
            return this;
        }

        public Builder fingerprint(String val) {
            fingerprint = val;
            return this;
        }

        public Builder brand(String val) {
            brand = val;
            return this;
        }

        public Builder model(String val) {
            model = val;
            return this;
        }

        public Builder layout(String val) {
            layout = val;
            return this;
        }

        public Builder apiLevel(Integer val) {
            apiLevel = val;
            return this;
        }

        public Builder densityMask(Long val) {
            densityMask = val;
            return this;
        }

        public Builder featureMask(Long val) {
            featureMask = val;
            return this;
        }

        public Builder nativeMask(Long val) {
            nativeMask = val;
            return this;
        }

        public Builder gpuMask(Long val) {
            gpuMask = val;
            return this;
        }

        /**
         * Each call returns a new DeviceInfo, so the builder can be reused, and later setter calls
         * do not affect instances already built.
         */
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
