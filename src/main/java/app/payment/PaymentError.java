/*
 * Gson model of a payment failure. It holds extra payment info and whether retrying is allowed,
 * and each field is readable under a short key or its longer alternate names.
 */
package app.payment;

import flow.model.FlowDescriptor;
import com.google.gson.annotations.SerializedName;

/**
 * Class containing all the payment error data
 */

public class PaymentError extends FlowDescriptor {
    @SerializedName(value = "o_mi", alternate = {"mpl_info", "mplInfo"})
    private PaymentInfo mplInfo;

    @SerializedName(value = "b_r", alternate = {"retryable"})
    private boolean retryable;

    public PaymentInfo mplInfo() {
        return mplInfo;
    }

    public boolean retryable() {
        return retryable;
    }
}
