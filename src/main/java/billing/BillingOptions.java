/*
 * Holds the options for one billing operation: product id, developer payload, validation and sync
 * URLs, and two close flags. Instances come from Gson, from the four-argument constructor, or from
 * a Parcel. writeToParcel and the Parcel constructor must use the same field order.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BillingOptions implements Parcelable {

    /**
     * Gson accepts either the long key or its short alternate, so both JSON forms fill the same
     * field.
     */
    @SerializedName(alternate = "c_s", value = "sku")
    private String sku;

    @SerializedName(alternate = "c_dp", value = "developer_payload")
    private String developerPayload;

    @SerializedName(alternate = "c_vu", value = "validation_url")
    private String validateUrl;

    @SerializedName(alternate = "c_su", value = "sync_url")
    private String syncUrl;

    @SerializedName("close_on_error")
    private boolean closeOnError;

    @SerializedName("close_on_cancel")
    private boolean closeOnCancel;

    public BillingOptions() {
    }

    public BillingOptions(String sku, String developerPayload, String validateUrl, String syncUrl) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.validateUrl = validateUrl;
        this.syncUrl = syncUrl;
        // These defaults differ from the no-argument path. A Gson-built instance with no
        // close_on_cancel key leaves it false, while this constructor sets cancel to close and
        // error not to.
        this.closeOnError = false;
        this.closeOnCancel = true;
    }

    private BillingOptions(Parcel in) {
        sku = in.readString();
        developerPayload = in.readString();
        validateUrl = in.readString();
        syncUrl = in.readString();
        // Booleans travel as ints, and only 1 reads back as true, which matches the 1/0 that
        // writeToParcel writes.
        closeOnError = (in.readInt() == 1);
        closeOnCancel = (in.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeString(developerPayload);
        dest.writeString(validateUrl);
        dest.writeString(syncUrl);
        dest.writeInt(closeOnError ? 1 : 0);
        dest.writeInt(closeOnCancel ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BillingOptions> CREATOR = new Creator<BillingOptions>() {
        @Override
        public BillingOptions createFromParcel(Parcel in) {
            return new BillingOptions(in);
        }

        @Override
        public BillingOptions[] newArray(int size) {
            return new BillingOptions[size];
        }
    };

    public String sku() {
        return sku;
    }

    public String developerPayload() {
        return developerPayload;
    }

    public String validateUrl() {
        return validateUrl;
    }

    public String syncUrl() {
        return syncUrl;
    }

    public boolean closeOnError() {
        return closeOnError;
    }

    public boolean closeOnCancel() {
        return closeOnCancel;
    }
}
