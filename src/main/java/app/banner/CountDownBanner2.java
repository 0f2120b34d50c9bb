/*
 * Declares a page element for a countdown: a title text, an end time as a long, a campaign image
 * address and a background image address, each with a short JSON key and a longer alternate.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;

public abstract class CountDownBanner2 extends PageElement {

    @SerializedName(alternate = "count_down_title", value = "t")
    public abstract TextEntity title();


    @SerializedName(alternate = "end_time", value = "e")
    public abstract long endTime();


    @SerializedName(alternate = "campaign_image", value = "c")
    public abstract String campaignUrl();

    @SerializedName(alternate = "background_image", value = "b")
    public abstract String background();

    public static TypeAdapter<CountDownBanner2> adapter(Gson gson){
        return PageElement.adapter(new CampaignPromo.CampaignPromoAdapter(gson));
    }
}
