/*
 * Holds an error message that Gson reads from either the "m" or "message" key, and reports a
 * missing message as an empty string rather than null.
 */
package com.lanravia.nargeel.sword.error;

import com.google.gson.annotations.SerializedName;

public class DefaultSwordError implements SwordError {

    @SerializedName(value = "m", alternate = "message")
    private String message;

    public DefaultSwordError() {
    }

    public DefaultSwordError(String message) {
        this.message = message;
    }

    @Override
    public String message() {
        return message == null ? "" : message;
    }
}
