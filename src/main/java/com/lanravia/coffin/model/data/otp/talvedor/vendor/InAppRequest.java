/*
 * Immutable Gson request body built through its nested Builder, which sets market port and
 * version, package name, type and sku. The Builder starts marketVersion at 1000002 and marketPort
 * at 2, so those keys carry values even when the caller sets only the other three. Fields the
 * Builder never sets stay null.
 */
package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

public class InAppRequest {

    @SerializedName("marketPort")
    private Integer marketPort;
    @SerializedName("marketVersion")
    private Integer marketVersion;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("type")
    private String type;
    @SerializedName("sku")
    private String sku;
    @SerializedName("skuList")
    private String skuList;
    @SerializedName("purchaseToken")
    private String purchaseToken;

    public Integer getMarketPort() {
        return marketPort;
    }

    public Integer getMarketVersion() {
        return marketVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Private, so build() is the only way to create an instance; it copies the Builder's values
     * once.
     */
    private InAppRequest(Builder builder) {
        marketPort = builder.marketPort;
        marketVersion = builder.marketVersion;
        packageName = builder.packageName;
        type = builder.type;
        sku = builder.sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        /**
         * The defaults apply until the matching setter runs; a null argument replaces them with
         * null.
         */
        private Integer marketVersion = 1000002;
        private Integer marketPort = 2;
        private String packageName;
        private String type;
        private String sku;

        public Builder() {
        }

        public Builder marketPort(Integer marketPort) {
            this.marketPort = marketPort;
            return this;
        }

        public Builder marketVersion(Integer marketVersion) {
            this.marketVersion = marketVersion;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder sku(String sku) {
            this.sku = sku;
            return this;
        }

        /**
         * Each call yields a separate instance holding the Builder's values at that moment.
         */
        public InAppRequest build() {
            return new InAppRequest(this);
        }
    }
}
