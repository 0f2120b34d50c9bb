/*
 * Registration request that adds mtnNum, mtnCode, username and email to the fields of DeviceInfo,
 * filled through the nested Builder. The device part comes from the DeviceInfo given to
 * Builder(DeviceInfo), which the private constructor wraps in a DeviceInfo.Builder and hands to
 * the superclass constructor.
 */
package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

public class RegisterSignRequest extends DeviceInfo {

    @SerializedName("mtnNum")
    private String mtnNum;
    @SerializedName("mtnCode")
    private String mtnCode;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;


    private RegisterSignRequest(Builder builder) {
        // The no-argument Builder leaves parent null, and that null is what reaches
        // DeviceInfo.Builder here.
        super(new DeviceInfo.Builder(builder.parent));
        mtnNum = builder.mtnNum;
        mtnCode = builder.mtnCode;
        username = builder.username;
        email = builder.email;
    }

    public static final class Builder {
        private String mtnNum;
        private String mtnCode;
        private String username;
        private String email;
        private DeviceInfo parent;

        public Builder(DeviceInfo info) {
            this.parent = info;
        }

        public Builder() {

        }

        public Builder mtnNum(String mtnNum) {
            this.mtnNum = mtnNum;
            return this;
        }

        public Builder mtnCode(String mtnCode) {
            this.mtnCode = mtnCode;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * Each call builds a new request from the Builder's current values.
         */
        public RegisterSignRequest build() {
            return new RegisterSignRequest(this);
        }
    }
}
