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
import dalrovel.WidgetTabContent;
import newslist.NewsListTabContent;
import prediction.PredictionTabContent;
import ranking.RankingListTabContent;
import sports.model.ApiField;

public abstract class MatchDetailPage2 implements Parcelable {

    /**
     * Each call creates a new adapter with its own lookup cache and null defaults. Reusing one
     * instance keeps the cache.
     */
    public static TypeAdapter<MatchDetailPage> adapter(Gson gson) {
        return new MatchDetailPageBase.MatchDetailPageTypeAdapter(gson);
    }

    public static MatchDetailPageBuilder builder() {
        return new MatchDetailPageValue.Builder();
    }

    @ApiField("incidents")
    public abstract IncidentListTabContent incidents();

    @ApiField("about")
    public abstract EventListTabContent about();

    @ApiField("stat")
    public abstract MatchStats stats();

    @ApiField("lineup")
    public abstract LineUpTabContent lineup();

    @ApiField("ranking")
    public abstract RankingListTabContent ranking();

    @ApiField("news")
    public abstract NewsListTabContent news();

    @ApiField("comment")
    public abstract TabContent comments();

    @ApiField("previous_meetings")
    public abstract PagedData previousMatch();

    @ApiField("widget_url")
    public abstract WidgetTabContent widget();

    @ApiField("prediction")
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

        public abstract MatchDetailPage build();
    }
}
