package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

/**
 * The store purchase that a talvedor payment check carries as JSON in its short description
 * (CheckPaymentResponse.getShortDesc): token, product, order and time of the purchase. The
 * presenter forwards these to the sync call as chkhn-ptoken/prid/orid/ptime.
 */
public class PurchaseData {

    @SerializedName("purchaseToken")
    private String purchaseToken;

    @SerializedName("productId")
    private String productId;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("purchaseTime")
    private long purchaseTime;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    /** Milliseconds since the epoch; 0 when the JSON carries none. */
    public long getPurchaseTime() {
        return purchaseTime;
    }
}
