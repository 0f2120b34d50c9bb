package sports.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import com.lanravia.medal.universe.matchdetail.event.EventListTabContent;
import com.lanravia.medal.universe.matchdetail.newlineup.LineUpTabContent;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats;
import app.match2.PagedData;
import incident.IncidentListTabContent;
import livetracker.WidgetTabContent;
import newslist.NewsListTabContent;
import prediction.PredictionTabContent;
import ranking.RankingListTabContent;
import com.google.gson.annotations.SerializedName;

public abstract class MatchDetailPage2 implements Parcelable {

    /**
     * Each call creates a new adapter with its own lookup cache and null defaults. Reusing one
     * instance keeps the cache.
     */
    public static TypeAdapter<MatchDetailPage2> adapter(Gson gson) {
        return new MatchDetailPageBase.MatchDetailPageTypeAdapter(gson);
    }

    public static MatchDetailPageBuilder builder() {
        return new MatchDetailsTab.Builder();
    }

    @SerializedName("incidents")
    public abstract IncidentListTabContent incidents();

    @SerializedName("about")
    public abstract EventListTabContent about();

    @SerializedName("stat")
    public abstract MatchStats stats();

    @SerializedName("lineup")
    public abstract LineUpTabContent lineup();

    @SerializedName("ranking")
    public abstract RankingListTabContent ranking();

    @SerializedName("news")
    public abstract NewsListTabContent news();

    @SerializedName("comment")
    public abstract TabContent comments();

    @SerializedName("previous_meetings")
    public abstract PagedData previousMatch();

    @SerializedName("widget_url")
    public abstract WidgetTabContent widget();

    @SerializedName("prediction")
    public abstract PredictionTabContent predictionTabContent();

    public abstract MatchDetailTab selectedTab();

    public abstract MatchDetailPageBuilder toBuilder();


    public abstract static class MatchDetailPageBuilder {

        public abstract MatchDetailPageBuilder selectedTab(MatchDetailTab selectedTab);

        public abstract MatchDetailPageBuilder incidents(IncidentListTabContent incidents);

        public abstract MatchDetailPageBuilder about(EventListTabContent about);

        public abstract MatchDetailPageBuilder stats(MatchStats stats);

        public abstract MatchDetailPageBuilder lineup(LineUpTabContent lineup);

        public abstract MatchDetailPageBuilder ranking(RankingListTabContent ranking);

        public abstract MatchDetailPageBuilder news(NewsListTabContent news);

        public abstract MatchDetailPageBuilder comments(TabContent comments);

        public abstract MatchDetailPageBuilder previousMatch(PagedData previousMatch);

        public abstract MatchDetailPageBuilder widget(WidgetTabContent widget);

        public abstract MatchDetailPageBuilder predictionTabContent(PredictionTabContent predictionTabContent);

        public abstract MatchDetailPage2 build();
    }
}
