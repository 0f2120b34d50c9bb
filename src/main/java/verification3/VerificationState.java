/*
 * Flow descriptor holding the raw verification_status and a retryable flag parsed from JSON, with
 * two exact-match checks on the status.
 */
package verification3;

import com.google.gson.annotations.SerializedName;
import flow.model.FlowDescriptor;

public class VerificationState extends FlowDescriptor {
    @SerializedName("verification_status")
    private int verificationStatus;

    @SerializedName("retryable")
    private boolean retryable;

    /** The raw verification_status value. */
    public int getVerificationStatus() {
        return verificationStatus;
    }

    /**
     * The field is never initialised, so a status missing from the JSON is 0 and also reports true
     * here.
     */
    public boolean verified() {
        return verificationStatus == 0;
    }

    /**
     * True only for status 20; any other value, including 0, gives false.
     */
    public boolean invalidCode() {
        return verificationStatus == 20;
    }

    public boolean retryable() {
        return retryable;
    }
}
