/*
 * Base Gson model with errorCode and errorDetail; an absent errorCode reads as 0 because the field
 * is a primitive int.
 */
package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

public class TalvedorResponse {

    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("errorDetail")
    private String errorDetail;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
