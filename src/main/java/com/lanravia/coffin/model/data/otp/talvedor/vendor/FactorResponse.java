package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import UDK.OJW_2;

/**
 * Adds factorId to the fields inherited from TalvedorResponse.
 */
public class FactorResponse extends TalvedorResponse {

    @OJW_2("factorId")
    private Long factorId;

    public Long getFactorId() {
        return factorId;
    }
}
