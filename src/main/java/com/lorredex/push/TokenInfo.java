/*
 * Holder of a token with optional status and error details, filled by whichever constructor is
 * used; it has no setters.
 */
package com.lorredex.push;

public final class TokenInfo {
    private String tokenStatus;
    private String tokenErr;
    private int tokenErrCode;
    private String token;

    public TokenInfo(String tok) {
        this.token = tok;
    }

    public TokenInfo(String tok, String status) {
        this.token = tok;
        this.tokenStatus = status;
    }
    /**
     * Sets the status to ERR; the other constructors leave the error text null and the code 0.
     */
    public TokenInfo(String tok, String err, int code) {
        this.token = tok;
        this.tokenStatus = "ERR";
        this.tokenErrCode = code;
        this.tokenErr = err;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getTokenStatus() {
        return this.tokenStatus;
    }

    public final String getTokenErr() {
        return this.tokenErr;
    }

    public final int getTokenErrCode() {
        return this.tokenErrCode;
    }
}
