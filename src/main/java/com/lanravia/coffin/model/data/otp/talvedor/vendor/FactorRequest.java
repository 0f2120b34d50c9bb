/*
 * Immutable request body whose seven fields Gson writes to JSON under the keys in the
 * @SerializedName annotations. The private constructor and the lack of setters mean instances come
 * only from the nested Builder. The Builder starts marketVersion at 1000002 and marketPort at 2
 * and every other field at null, so a caller that sets only the ids, type, payment and payload
 * still sends both market values. Fields left unset stay null, and Gson leaves null fields out of
 * its output under its default settings.
 */
package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

public class FactorRequest {

    /**
     * The annotation fixes the JSON key, so renaming a Java field does not change what is sent.
     */
    @SerializedName("marketPort")
    private Integer marketPort;
    @SerializedName("marketVersion")
    private Integer marketVersion;
    @SerializedName("articleId")
    private Long articleId;
    @SerializedName("factorId")
    private Long factorId;
    @SerializedName("type")
    private String type;
    @SerializedName("payment")
    private String payment;
    @SerializedName("developerPayload")
    private String developerPayload;

    public Integer getMarketPort() {
        return marketPort;
    }

    public Integer getMarketVersion() {
        return marketVersion;
    }

    public Long getArticleId() {
        return articleId;
    }

    public Long getFactorId() {
        return factorId;
    }

    public String getType() {
        return type;
    }

    public String getPayment() {
        return payment;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    /**
     * Copies each Builder field once, so changing the Builder afterwards does not alter an
     * instance already built.
     */
    private FactorRequest(Builder builder) {
        marketPort = builder.marketPort;
        marketVersion = builder.marketVersion;
        articleId = builder.articleId;
        factorId = builder.factorId;
        type = builder.type;
        payment = builder.payment;
        developerPayload = builder.developerPayload;
    }

    public static final class Builder {
        /**
         * The defaults hold only until the matching setter runs; passing null to marketVersion or
         * marketPort replaces them with null.
         */
        private Integer marketVersion = 1000002;
        private Integer marketPort = 2;
        private Long articleId;
        private Long factorId;
        private String type;
        private String payment;
        private String developerPayload;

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

        public Builder articleId(Long articleId) {
            this.articleId = articleId;
            return this;
        }

        public Builder factorId(Long factorId) {
            this.factorId = factorId;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder payment(String payment) {
            this.payment = payment;
            return this;
        }

        public Builder developerPayload(String developerPayload) {
            this.developerPayload = developerPayload;
            return this;
        }

        /**
         * Each call returns a new instance holding the Builder's current values.
         */
        public FactorRequest build() {
            return new FactorRequest(this);
        }
    }
}
