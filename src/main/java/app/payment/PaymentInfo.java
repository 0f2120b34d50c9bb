/*
 * Payment details that Gson fills from JSON and that Android passes between components as a
 * Parcelable. CREATOR rebuilds an instance from a Parcel through the private constructor.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Class containing the payment info
 */

public class PaymentInfo implements Parcelable {
    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel source) {
            return new PaymentInfo(source);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    /**
     * Each field accepts a short JSON key or either alternate spelling, and Gson reads whichever
     * appears.
     */
    @SerializedName(value = "pt", alternate = {"payment_type", "paymentType"})
    private String paymentType;

    @SerializedName(value = "pto", alternate = {"payment_token", "paymentToken"})
    private String paymentToken;

    /**
     * A missing order id stays 0.
     */
    @SerializedName(value = "oi", alternate = {"order_id", "orderId"})
    private int orderId;

    @SerializedName(value = "u_s", alternate = {"sync_url", "syncUrl"})
    private String syncUrl;

    public PaymentInfo() {

    }

    private PaymentInfo(Parcel source) {
        // Fields must be read in exactly the order writeToParcel writes them: type, token, order
        // id, then sync URL. A mismatch would misread every later value.
        paymentType = source.readString();
        paymentToken = source.readString();
        orderId = source.readInt();
        syncUrl = source.readString();
    }

    public String syncUrl() {
        return syncUrl;
    }

    public String paymentType() {
        return paymentType;
    }

    public String paymentToken() {
        return paymentToken;
    }

    public int orderId() {
        return orderId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentType);
        dest.writeString(paymentToken);
        dest.writeInt(orderId);
        dest.writeString(syncUrl);
    }
}
