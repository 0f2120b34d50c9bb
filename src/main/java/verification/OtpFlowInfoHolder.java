package verification;

import com.google.gson.annotations.SerializedName;
import flow.model.FlowDescriptor;

/**
 * Reply to an OTP initiate request (see OtpApi): the verification info for the code just sent, or
 * none with a description of why not.
 */
public class OtpFlowInfoHolder extends FlowDescriptor {
    @SerializedName(
            alternate = {"otp_flow_info", "o_i"},
            value = "otpFlowInfo"
    )
    private VerificationConfig otpFlowInfo;

    public OtpFlowInfoHolder() {
    }

    /** Null when the server did not start a verification. */
    public VerificationConfig getOtpFlowInfo() {
        return otpFlowInfo;
    }
}
