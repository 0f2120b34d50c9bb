package verification;

import flow.model.Flow;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OTP flow (type 1, see FlowDeserializer): the URL that asks the server to send a code, and the
 * verification info when the server already sent one. DefaultOtpPresenter reads both; with no
 * info it requests a code first. Keys follow TalvedorFlow: a short primary name plus the
 * snake_case and camelCase alternates.
 */
public class VerificationInitiation extends Flow implements Parcelable {

    public static final Creator<VerificationInitiation> CREATOR = new Creator<VerificationInitiation>() {
        @Override
        public VerificationInitiation createFromParcel(Parcel in) {
            return new VerificationInitiation(in);
        }

        @Override
        public VerificationInitiation[] newArray(int size) {
            return new VerificationInitiation[size];
        }
    };

    @SerializedName(alternate = {"otp_flow_info", "otpFlowInfo"}, value = "o_i")
    private VerificationConfig info;

    @SerializedName(alternate = {"initiate_url", "initiateUrl"}, value = "u_iu")
    private String initiateUrl;

    public VerificationInitiation() {
    }

    /**
     * Reads in the order writeToParcel writes: the superclass part first.
     */
    private VerificationInitiation(Parcel in) {
        super(in);
        info = in.readParcelable(VerificationConfig.class.getClassLoader());
        initiateUrl = in.readString();
    }

    /** Null when the server has not sent a code yet. */
    public VerificationConfig getInfo() {
        return info;
    }

    public String getInitiateUrl() {
        return initiateUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(info, flags);
        dest.writeString(initiateUrl);
    }
}
