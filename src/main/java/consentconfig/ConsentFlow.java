package consentconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import flow.model.Flow;

/**
 * Consent flow (type 2, see FlowDeserializer): the page ConsentActivity opens in its web view,
 * loaded with the flow's post headers. Keys follow TalvedorFlow: a short primary name plus the
 * snake_case and camelCase alternates.
 */
public class ConsentFlow extends Flow implements Parcelable {

    public static final Creator<ConsentFlow> CREATOR = new Creator<ConsentFlow>() {
        @Override
        public ConsentFlow createFromParcel(Parcel in) {
            return new ConsentFlow(in);
        }

        @Override
        public ConsentFlow[] newArray(int size) {
            return new ConsentFlow[size];
        }
    };

    @SerializedName(alternate = {"consent_url", "consentUrl"}, value = "u_cu")
    private String consentUrl;

    public ConsentFlow() {
    }

    /**
     * Reads in the order writeToParcel writes: the superclass part first.
     */
    private ConsentFlow(Parcel in) {
        super(in);
        consentUrl = in.readString();
    }

    public String getConsentUrl() {
        return consentUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(consentUrl);
    }
}
