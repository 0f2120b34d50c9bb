package app.leaguenews;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The tab contents come from the JSON keys media_news, hot_news and transfer_news;
 * LeagueDetailTabs parcels them as media, transfer, hot.
 */
public abstract class LeagueDetail implements Parcelable
{

    @com.google.gson.annotations.SerializedName("media_news")
    public abstract NewsTabContent leagueDetailMediaNewsTabContent();

    @com.google.gson.annotations.SerializedName("hot_news")
    public abstract NewsTabContent leagueDetailHotNewsTabContent();

    @com.google.gson.annotations.SerializedName("transfer_news")
    public abstract NewsTabContent leagueDetailTransferNewsTabContent();

    public static TypeAdapter<LeagueDetail> adapter(Gson gson) {
        return new LeagueDetailNewsBase.LeagueDetailNewsTypeAdapter(gson);
    }
}
