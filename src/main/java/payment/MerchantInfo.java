/*
 * Holds merchant payment details: merchant id, payment parameter, additional data, msisdn and sync
 * URL. Each is a string that Gson fills from a long key or an f_ short key. It is Parcelable, and
 * the Parcel constructor must read the five strings in the same order writeToParcel writes them.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo implements Parcelable {

    @SerializedName(alternate = "f_mid", value = "merchant_id")
    private String merchantId;

    @SerializedName(alternate = "f_pp", value = "payment_param")
    private String paymentParam;

    @SerializedName(alternate = "f_ad", value = "additional_data")
    private String additionalData;

    @SerializedName(alternate = "f_m", value = "msisdn")
    private String msisdn;

    @SerializedName(alternate = "f_su", value = "sync_url")
    private String syncUrl;

    /**
     * Used for no-argument creation such as Gson. Every field stays null until it is filled.
     */
    public MerchantInfo() {
    }

    /**
     * A null string written to the parcel reads back as null, so missing fields survive a round
     * trip unchanged.
     */
    private MerchantInfo(Parcel in) {
        merchantId = in.readString();
        paymentParam = in.readString();
        additionalData = in.readString();
        msisdn = in.readString();
        syncUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantId);
        dest.writeString(paymentParam);
        dest.writeString(additionalData);
        dest.writeString(msisdn);
        dest.writeString(syncUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MerchantInfo> CREATOR = new Creator<MerchantInfo>() {
        @Override
        public MerchantInfo createFromParcel(Parcel in) {
            return new MerchantInfo(in);
        }

        @Override
        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };

    public String merchantId() {
        return merchantId;
    }

    public String paymentParam() {
        return paymentParam;
    }

    public String additionalData() {
        return additionalData;
    }

    public String msisdn() {
        return msisdn;
    }

    public String syncUrl() {
        return syncUrl;
    }
}
