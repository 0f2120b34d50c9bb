/*
 * Extends the Flow model with the URL used to start a payment. Gson parses it from JSON, and it
 * can be passed as a Parcelable.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import flow.model.Flow;
import com.google.gson.annotations.SerializedName;

/**
 * Class containing all the details that is needed to initiate payment.
 */

public class PaymentInitiation extends Flow {
    @SerializedName(value = "u_i", alternate = {"initiate_url", "initiateUrl"})
    private String initiateUrl;

    /**
     * Android looks up CREATOR on the concrete class, so this one makes unparcelling yield a
     * PaymentInitiation that carries its URL.
     */
    public static final Parcelable.Creator<PaymentInitiation> CREATOR = new Parcelable.Creator<PaymentInitiation>() {
        @Override
        public PaymentInitiation createFromParcel(Parcel source) {
            return new PaymentInitiation(source);
        }

        @Override
        public PaymentInitiation[] newArray(int size) {
            return new PaymentInitiation[size];
        }
    };

    public PaymentInitiation() {

    }

    private PaymentInitiation(Parcel source) {
        // The superclass reads its own fields first. This matches writeToParcel, which writes the
        // superclass part before initiateUrl, and swapping either order would misalign the data.
        super(source);
        initiateUrl = source.readString();
    }

    public String initiateUrl() {
        return initiateUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(initiateUrl);
    }
}
