/*
 * Carries one billing request: the provider id, an in-app or subscription action, a handle mode,
 * an init URL and an account id. It extends Flow and is both Gson-mapped and parcelable. Flow's
 * parcel data comes first and these fields follow in a fixed order. The provider id is turned into
 * a ProviderInfo lazily.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import flow.model.Flow;

public class ServiceRequest extends Flow implements Parcelable {

    public static final int SERVICE_PROVIDER_IRANAPPS = 0;
    public static final int SERVICE_PROVIDER_GOOGLE = 1;
    public static final int SERVICE_PROVIDER_CAFE = 2;
    public static final int SERVICE_PROVIDER_MYKET = 3;

    public static final int ACTION_IN_APP = 0;
    public static final int ACTION_SUBSCRIBE = 1;

    /**
     * The in-app and subscription handle sets reuse 0 and 1, so a handle value only has meaning
     * when read together with action.
     */
    public static final int HANDLE_IN_APP_BUY_CONSUME = 0;
    public static final int HANDLE_IN_APP_BUY = 1;
    public static final int HANDLE_IN_APP_CONSUME_ONLY = 2;
    public static final int HANDLE_IN_APP_SYNC_ONLY = 3;

    public static final int HANDLE_SUBSCRIBE_BUY = 0;
    public static final int HANDLE_SUBSCRIBE_SYNC = 1;

    @SerializedName(alternate = "c_sp", value = "service_provider")
    private int serviceProviderId;

    @SerializedName(alternate = "c_a", value = "action")
    private int action;

    @SerializedName(alternate = "c_h", value = "handle")
    private int handle;

    @SerializedName(alternate = "c_in", value = "init_url")
    private String initiateUrl;

    @SerializedName("acc_id")
    private String accountId;

    /**
     * Not written to the parcel. It is created on the first serviceProvider call, so an
     * unparcelled request starts with it null.
     */
    private ServiceProviderRegistry providerRegistry;

    protected ServiceRequest(Parcel in) {
        super(in);
        serviceProviderId = in.readInt();
        action = in.readInt();
        handle = in.readInt();
        initiateUrl = in.readString();
        accountId = in.readString();
    }

    /**
     * Synchronized, so concurrent first calls build a single registry. The id is not checked here,
     * so an out-of-range id fails inside getFor.
     */
    synchronized public ProviderInfo serviceProvider() {
        if (providerRegistry == null) {
            providerRegistry = new ServiceProviderRegistry();
        }

        return providerRegistry.getFor(serviceProviderId);
    }

    public int action() {
        return action;
    }

    public int handle() {
        return handle;
    }

    public String initiateUrl() {
        return initiateUrl;
    }

    public String accountId() {
        // Null becomes an empty string. Because writeToParcel goes through this getter, a null
        // account id comes back from a parcel as empty.
        return accountId != null ? accountId : "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass's data must be written first, to match super(in) at the start of the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(serviceProviderId);
        dest.writeInt(action());
        dest.writeInt(handle());
        dest.writeString(initiateUrl());
        dest.writeString(accountId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceRequest> CREATOR = new Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(Parcel in) {
            return new ServiceRequest(in);
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };
}
