/*
 * Declares a page element carrying an image address (JSON key "u", alternate "url") and a Gson
 * adapter made by passing BaseCampaignBanner's nested adapter to PageElement.adapter.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Define basic banner fields
 */
public abstract class Banner extends PageElement {

    @SerializedName(alternate = "url",value = "u")
    public abstract String imageUrl();

    public static TypeAdapter<Banner> adapter(Gson gson){
        return PageElement.adapter(new BaseCampaignBanner.BaseCampaignBannerTypeAdapter(gson));
    }

}
