/*
 * Converts a payment activity's result code and Intent extras into a plain value object. Which
 * fields get filled depends on the code family: success codes carry encrypted data, a message and
 * a status, while error codes carry an error type and, for payment errors, an order id. Fields
 * that are not filled keep their Java defaults.
 */
package com.lanravia.coffin.mvp.flow.mpl;

import android.content.Intent;

public class MplResult {
    private int resultCode;
    private int status;
    private int orderId;
    private String encryptedData;
    private int errorType;
    private String message;

    public static MplResult create(final int resultCode, final Intent data) {
        MplResult result = new MplResult();
        result.resultCode = resultCode;
        // With no Intent only resultCode is set and map is never called, so an unknown code cannot
        // throw here.
        if (data == null) return result;
        // With an Intent present, any code outside 1 to 9, for example -1, makes map throw
        // IllegalArgumentException out of create.
        ResultCode code = ResultCode.map(resultCode);
        // Charge codes 7, 8 and 9 match no case and leave only resultCode set.
        switch (code) {
            case REGISTER_PAYMENT_REQ_OK:
            case REGISTER_UTILITY_OK:
                result.encryptedData = data.getStringExtra("enData");
                result.message = data.getStringExtra("message");
                // A missing int extra defaults to 0.
                result.status = data.getIntExtra("status", 0);
                break;
            case REGISTER_PAYMENT_ERROR:
            case REGISTER_PAYMENT_LIB_ERROR:
                result.errorType = data.getIntExtra("errorType", 0);
                result.orderId = data.getIntExtra("OrderID", 0);
                break;
            case REGISTER_UTILITY_ERROR:
            case REGISTER_UTILITY_LIB_ERROR:
                result.errorType = data.getIntExtra("errorType", 0);
                break;
        }
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    enum ResultCode {
        REGISTER_PAYMENT_REQ_OK(1),
        REGISTER_PAYMENT_ERROR(2),
        REGISTER_PAYMENT_LIB_ERROR(5),
        REGISTER_UTILITY_OK(3),
        REGISTER_UTILITY_ERROR(4),
        REGISTER_UTILITY_LIB_ERROR(6),
        REGISTER_CHARGE_OK(7),
        REGISTER_CHARGE_ERROR(8),
        REGISTER_CHARGE_LIB_ERROR(9);

        private final int code;

        ResultCode(final int code) {
            this.code = code;
        }

        /**
         * Looks up the numeric code linearly. Declaration order differs from numeric order; for
         * example, REGISTER_PAYMENT_LIB_ERROR is 5 but is listed third.
         */
        public static ResultCode map(final int code) {
            if (code == REGISTER_PAYMENT_REQ_OK.code()) return REGISTER_PAYMENT_REQ_OK;
            if (code == REGISTER_PAYMENT_ERROR.code()) return REGISTER_PAYMENT_ERROR;
            if (code == REGISTER_PAYMENT_LIB_ERROR.code()) return REGISTER_PAYMENT_LIB_ERROR;
            if (code == REGISTER_UTILITY_OK.code()) return REGISTER_UTILITY_OK;
            if (code == REGISTER_UTILITY_ERROR.code()) return REGISTER_UTILITY_ERROR;
            if (code == REGISTER_UTILITY_LIB_ERROR.code()) return REGISTER_UTILITY_LIB_ERROR;
            if (code == REGISTER_CHARGE_OK.code()) return REGISTER_CHARGE_OK;
            if (code == REGISTER_CHARGE_ERROR.code()) return REGISTER_CHARGE_ERROR;
            if (code == REGISTER_CHARGE_LIB_ERROR.code()) return REGISTER_CHARGE_LIB_ERROR;
            throw new IllegalArgumentException("unknown result code " + code);
        }

        public int code() {
            return code;
        }
    }
}
