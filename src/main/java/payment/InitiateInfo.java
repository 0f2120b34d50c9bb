/*
 * A Flow that adds one init URL. Gson accepts it under initiate_url or f_iu, and it travels
 * through a Parcel after Flow's own data.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import flow.model.Flow;

public class InitiateInfo extends Flow {

    @SerializedName(alternate = "f_iu", value = "initiate_url")
    private String initiateUrl;

    /**
     * super(in) must consume Flow's share of the parcel before initiateUrl is read, mirroring the
     * order in writeToParcel.
     */
    private InitiateInfo(Parcel in) {
        super(in);
        initiateUrl = in.readString();
    }

    public String initiateUrl() {
        return initiateUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(initiateUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InitiateInfo> CREATOR = new Parcelable.Creator<InitiateInfo>() {
        @Override
        public InitiateInfo createFromParcel(Parcel in) {
            return new InitiateInfo(in);
        }

        @Override
        public InitiateInfo[] newArray(int size) {
            return new InitiateInfo[size];
        }
    };
}
