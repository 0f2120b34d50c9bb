/*
 * Maps the "ads" JSON field to an AdLoader when Gson reads into an implementation of this
 * interface.
 */
package app.ads4;

import com.google.gson.annotations.SerializedName;

public interface AdsContainer {

    @SerializedName("ads")
    AdLoader ads();

}
