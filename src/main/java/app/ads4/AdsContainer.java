package app.ads4;

import app.json.Annotations.SerializedName;

public interface AdsContainer {

    /**
     * Serialized under the key "ads".
     */
    @SerializedName("ads")
    AdLoader ads();

}
