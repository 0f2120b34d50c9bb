/*
 * Serializable holder for one token string mapped from the JSON key token, read and replaced
 * through its accessors.
 */
package app.session2;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TokenHolder implements Serializable {

    @SerializedName("token")
    private String token;

    public String  getToken()
    {
        return token;
    }
    public void setToken(String  value) {
        token= value;
    }
}
