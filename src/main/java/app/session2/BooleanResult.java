/*
 * Gson model holding one public boolean mapped from key result.
 */
package app.session2;

import com.google.gson.annotations.SerializedName;

public class BooleanResult
{
    @SerializedName("result")
    public boolean result;
}
