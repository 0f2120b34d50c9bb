/*
 * A FlowDescriptor that adds only a success flag, read by Gson from the success key.
 */
package payment;

import com.google.gson.annotations.SerializedName;

import flow.model.FlowDescriptor;

public class PaymentResult extends FlowDescriptor {

    @SerializedName("success")
    private boolean success;

    public boolean success() {
        return success;
    }
}
