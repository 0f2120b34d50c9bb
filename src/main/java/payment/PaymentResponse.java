/*
 * Gson-mapped payment reply with a success flag, description text, and a nested MerchantInfo under
 * mpl_info, which is null when that key is absent.
 */
package payment;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("description")
    private String description;

    @SerializedName("mpl_info")
    private MerchantInfo mplInfo;

    public boolean success() {
        return success;
    }

    public String description() {
        return description;
    }

    public MerchantInfo mplInfo() {
        return mplInfo;
    }
}
