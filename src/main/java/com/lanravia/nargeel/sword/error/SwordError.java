/*
 * Declares the single accessor through which an error exposes its message text.
 */
package com.lanravia.nargeel.sword.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error Object
 */
public interface SwordError {

    @SerializedName(value = "m", alternate = "message")
    String message();
}
