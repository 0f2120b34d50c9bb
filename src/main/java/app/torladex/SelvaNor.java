package app.torladex;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The tab contents come from the JSON keys media_news, hot_news and transfer_news;
 * SelvaNorTabs parcels them as media, transfer, hot.
 */
public abstract class SelvaNor implements Parcelable
{

    @com.google.gson.annotations.SerializedName("media_news")
    public abstract NewsTabContent selvaNorMediaNewsTabContent();

    @com.google.gson.annotations.SerializedName("hot_news")
    public abstract NewsTabContent selvaNorHotNewsTabContent();

    @com.google.gson.annotations.SerializedName("transfer_news")
    public abstract NewsTabContent selvaNorTransferNewsTabContent();

    public static TypeAdapter<SelvaNor> adapter(Gson gson) {
        return new SelvaNorNewsBase.SelvaNorNewsTypeAdapter(gson);
    }
}
