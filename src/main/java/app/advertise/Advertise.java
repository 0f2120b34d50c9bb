/*
 * Abstract ad element whose provider and display type are serialized as "type" and "ads_type";
 * AdvertiseDeserializer joins those two values to pick the concrete atom model.
 */
package app.advertise;

import app.target.PageElement;

import com.google.gson.annotations.SerializedName;

public abstract class Advertise extends PageElement {
    public static final String ATOM = "Advertise";

    /**
     * ad provider name like: tapsell, google
     */
    @SerializedName("type")
    public abstract String providerName();

    /**
     * ad display type like: banner, native
     */
    @SerializedName("ads_type")
    public abstract String adsType();

    /**
     * Builder contract that subclasses fill in; both setters return B so calls can chain.
     */
    public static abstract class AdvertiseBuilder<B extends AdvertiseBuilder, E extends Advertise> extends ElementBuilder<B, E> {

        public abstract B providerName(String tag);

        public abstract B adsType(String adsType);
    }
}
