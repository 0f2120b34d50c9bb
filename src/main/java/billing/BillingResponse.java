/*
 * Maps a JSON object with success, message and info keys onto fields. Info is parsed as a nested
 * BillingOptions, so its short alternate keys also work here, and it stays null when the key is
 * absent.
 */
package billing;

import com.google.gson.annotations.SerializedName;

public class BillingResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("info")
    private BillingOptions info;

    public boolean success() {
        return success;
    }

    public String message() {
        return message;
    }

    public BillingOptions info() {
        return info;
    }
}
