package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

/**
 * Adds factorId to the fields inherited from TalvedorResponse.
 */
public class FactorResponse extends TalvedorResponse {

    @SerializedName("factorId")
    private Long factorId;

    public Long getFactorId() {
        return factorId;
    }
}
