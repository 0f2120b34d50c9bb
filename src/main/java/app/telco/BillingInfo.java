/*
 * Billing data that Gson fills from JSON under the keys given by @SerializedName, and that can be
 * passed through an Android Parcel on top of Flow's own parcel fields. The Parcel constructor and
 * writeToParcel follow one order: Flow's fields first, then seven strings, then the mock flag as
 * an int, then the mock purchase only when the flag is set. No method here changes the fields, so
 * their values come only from Gson or from a Parcel.
 */
package app.telco;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lanravia.coffin.mvp.flow.talvedor.TalvedorPurchase;
import flow.model.Flow;

public class BillingInfo extends Flow implements Parcelable {
    /**
     * Delegates to the private Parcel constructor, which must read exactly what writeToParcel
     * wrote.
     */
    public static final Creator<BillingInfo> CREATOR = new Creator<BillingInfo>() {
        @Override
        public BillingInfo createFromParcel(Parcel source) {
            return new BillingInfo(source);
        }

        @Override
        public BillingInfo[] newArray(int size) {
            return new BillingInfo[size];
        }
    };
    @SerializedName("mod")
    private String mod;
    @SerializedName("exp")
    private String exp;
    @SerializedName("pk")
    private String pk;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("sku")
    private String sku;
    @SerializedName("payload")
    private String payload;
    @SerializedName("syncUrl")
    private String syncUrl;
    @SerializedName("mock")
    private boolean mock;
    /**
     * After unparceling this is null unless mock is true; from JSON it holds whatever mock_data
     * contains.
     */
    @SerializedName("mock_data")
    private TalvedorPurchase mockData;

    private BillingInfo(Parcel source) {
        // Flow reads its part first, matching super.writeToParcel being called first when writing.
        super(source);
        mod = source.readString();
        exp = source.readString();
        pk = source.readString();
        msisdn = source.readString();
        sku = source.readString();
        payload = source.readString();
        syncUrl = source.readString();
        // Any positive int counts as true, though writeToParcel only writes 1 or 0.
        mock = source.readInt() > 0;
        // mock data is only present in the parcel when mock is set
        if (mock)
            mockData = new TalvedorPurchase(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mod);
        dest.writeString(exp);
        dest.writeString(pk);
        dest.writeString(msisdn);
        dest.writeString(sku);
        dest.writeString(payload);
        dest.writeString(syncUrl);
        // The flag goes before the purchase so that the reader knows whether a purchase follows.
        dest.writeInt(mock ? 1 : 0);
        if (mock)
            mockData.writeToParcel(dest, flags);
    }

    public String mod() {
        return mod;
    }

    public String exp() {
        return exp;
    }

    public String pk() {
        return pk;
    }

    public String msisdn() {
        return msisdn;
    }

    public String sku() {
        return sku;
    }

    public String payload() {
        return payload;
    }

    public String syncUrl() {
        return syncUrl;
    }

    public boolean mock() {
        return mock;
    }

    public TalvedorPurchase mockData() {
        return mockData;
    }
}
