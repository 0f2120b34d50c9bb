/*
 * Flow subclass that adds a VerificationConfig and seven string fields to the shared Flow data. An
 * instance can come from Gson, which uses the SerializedName keys; from Builder, which forwards
 * the shared Flow fields with a fixed type value; or from a Parcel through CREATOR. writeToParcel
 * and the Parcel constructor must stay in step: the superclass part comes first, then the same
 * eight fields in the same order.
 */
package com.lanravia.coffin.model.data.otp.talvedor;

import flow.model.Flow;

import com.google.gson.annotations.SerializedName;

import verification.VerificationConfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class TalvedorFlow extends Flow implements Parcelable {

    /**
     * Lets Android rebuild an instance from a Parcel produced by writeToParcel; it always goes
     * through the private Parcel constructor.
     */
    public static final Creator<TalvedorFlow> CREATOR = new Creator<TalvedorFlow>() {
        @Override
        public TalvedorFlow createFromParcel(Parcel in) {
            return new TalvedorFlow(in);
        }

        @Override
        public TalvedorFlow[] newArray(int size) {
            return new TalvedorFlow[size];
        }
    };

    /**
     * Gson reads any of the listed names but writes the value name. For example, JSON with
     * "otp_flow_info", "otpFlowInfo" or "o_i" fills this field, while serializing emits "o_i". The
     * other fields follow the same rule.
     */
    @SerializedName(alternate = {"otp_flow_info", "otpFlowInfo"}, value = "o_i")
    private VerificationConfig otpFlowInfo;

    @SerializedName(alternate = "msisdn", value = "s_m")
    private String msisdn;

    @SerializedName(alternate = {"package_name", "packageName"}, value = "s_p")
    private String packageName;
    @SerializedName(alternate = "sku", value = "s_k")
    private String sku;

    @SerializedName(alternate = {"developer_payload", "developerPayload"}, value = "s_dp")
    private String developerPayload;

    @SerializedName(alternate = {"sign_module", "signModule"}, value = "s_mod")
    private String signModule;

    @SerializedName(alternate = {"sign_exponent", "signExponent"}, value = "s_exp")
    private String signExponent;

    @SerializedName(alternate = {"sign_url", "signUrl"}, value = "u_su")
    private String signUrl;

    /**
     * Leaves every field null, so Gson can fill them from JSON.
     */
    public TalvedorFlow() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass fields, then the parcelable
     * config, then the strings from msisdn to signUrl. Any mismatch shifts every later value into
     * the wrong field.
     */
    private TalvedorFlow(Parcel in) {
        super(in);
        otpFlowInfo = in.readParcelable(VerificationConfig.class.getClassLoader());
        msisdn = in.readString();
        packageName = in.readString();
        sku = in.readString();
        developerPayload = in.readString();
        signModule = in.readString();
        signExponent = in.readString();
        signUrl = in.readString();
    }

    /**
     * Passes the fixed type value 4 and the shared Flow fields to the superclass, then copies the
     * optional fields. Any optional field whose setter was never called stays null.
     */
    private TalvedorFlow(Builder builder) {
        super(4, builder.title, builder.description, builder.message,
                builder.terms, builder.extraHeaders, builder.extraParams, builder.defaultFlow);
        this.otpFlowInfo = builder.otpFlowInfo;
        this.msisdn = builder.msisdn;
        this.packageName = builder.packageName;
        this.sku = builder.sku;
        this.developerPayload = builder.developerPayload;
        this.signModule = builder.signModule;
        this.signExponent = builder.signExponent;
        this.signUrl = builder.signUrl;
    }

    public VerificationConfig getOtpFlowInfo() {
        return otpFlowInfo;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getSignModule() {
        return signModule;
    }

    public String getSignExponent() {
        return signExponent;
    }

    public String getSignUrl() {
        return signUrl;
    }

    /**
     * The constructor takes the values every Flow needs. The remaining setters are optional and
     * return the builder for chaining. The builder keeps the map references it is given.
     */
    public static final class Builder {
        private VerificationConfig otpFlowInfo;
        private String msisdn;
        private String packageName;
        private String sku;
        private String developerPayload;
        private String signModule;
        private String signExponent;
        private String signUrl;
        private String title;
        private String description;
        private String message;
        private String terms;
        private boolean defaultFlow;
        private Map<String, String> extraHeaders;
        private Map<String, String> extraParams;


        public Builder(String title, String description, String message,
                       String terms, Map<String, String> extraHeaders,
                       Map<String, String> extraParams, boolean defaultFlow) {
            this.title = title;
            this.description = description;
            this.message = message;
            this.terms = terms;
            this.defaultFlow = defaultFlow;
            this.extraHeaders = extraHeaders;
            this.extraParams = extraParams;
        }

        public Builder otpFlowInfo(VerificationConfig val) {
            otpFlowInfo = val;
            return this;
        }

        public Builder msisdn(String val) {
            msisdn = val;
            return this;
        }

        public Builder packageName(String val) {
            packageName = val;
            return this;
        }

        public Builder sku(String val) {
            sku = val;
            return this;
        }

        public Builder developerPayload(String val) {
            developerPayload = val;
            return this;
        }

        public Builder signModule(String val) {
            signModule = val;
            return this;
        }

        public Builder signExponent(String val) {
            signExponent = val;

            return this;
        }

        public Builder signUrl(String val) {
            signUrl = val;
            return this;
        }

        /**
         * Each call creates a new TalvedorFlow from the builder's current values, so one builder
         * can produce several instances.
         */
        public TalvedorFlow build() {
            return new TalvedorFlow(this);
        }
    }


    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must be written first because the Parcel constructor reads them
        // first through super(in).
        super.writeToParcel(dest, flags);
        dest.writeParcelable(otpFlowInfo, flags);
        dest.writeString(msisdn);
        dest.writeString(packageName);
        dest.writeString(sku);
        dest.writeString(developerPayload);
        dest.writeString(signModule);
        dest.writeString(signExponent);
        // A null signUrl is written as null, so a parcelled copy reads back null as well.
        dest.writeString(signUrl);
    }
}
