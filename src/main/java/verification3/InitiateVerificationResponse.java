/*
 * Flow response whose two URLs Gson fills from JSON and which travels between Android components
 * as a Parcelable. The parcel constructor lets Flow read its own part first, then reads
 * initiateUrl and resendCodeUrl. writeToParcel writes in the same order, so any change to one side
 * must be made on the other.
 */
package verification3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import flow.model.Flow;

public class InitiateVerificationResponse extends Flow {
    @SerializedName("initiate_url")
    private String initiateUrl;

    @SerializedName("resend_code_url")
    private String resendCodeUrl;

    public InitiateVerificationResponse() {
    }

    /**
     * Private, so parcels are turned back into objects only through CREATOR.
     */
    private InitiateVerificationResponse(Parcel in) {
        super(in);
        initiateUrl = in.readString();
        resendCodeUrl = in.readString();
    }

    public String initiateUrl() {
        return initiateUrl;
    }

    public String resendCodeUrl() {
        return resendCodeUrl;
    }

    public static final Parcelable.Creator<InitiateVerificationResponse> CREATOR = new Parcelable.Creator<InitiateVerificationResponse>() {
        @Override
        public InitiateVerificationResponse createFromParcel(Parcel in) {
            return new InitiateVerificationResponse(in);
        }

        @Override
        public InitiateVerificationResponse[] newArray(int size) {
            return new InitiateVerificationResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the parcel constructor calls super(in) before reading
        // the two URLs.
        super.writeToParcel(dest, flags);

        dest.writeString(initiateUrl);
        dest.writeString(resendCodeUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
