/*
 * Holds the contents of a match detail page: which tab is selected, plus one content object per
 * tab (incidents, about, stats, lineup, ranking, news, comments, previous meetings, widget,
 * prediction). Every value is optional. Neither the constructor nor the builder checks for null,
 * and equals and hashCode treat a null field as a value of its own. toBuilder() copies all eleven
 * values into a Builder, and its setters replace them one at a time. build() then passes them in
 * constructor order to a new MatchDetailPage.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import com.lanravia.medal.universe.matchdetail.event.EventListTabContent;
import com.lanravia.medal.universe.matchdetail.newlineup.LineUpTabContent;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats;

import incident.IncidentListTabContent;
import newslist.NewsListTabContent;
import prediction.PredictionTabContent;
import app.match2.PagedData;
import ranking.RankingListTabContent;
import livetracker.WidgetTabContent;

abstract class MatchDetailsTab extends MatchDetailPage2 {

    /**
     * Arguments are stored as given, null included, so a page can leave any tab empty.
     * Builder.build() passes its values in this same parameter order.
     */
    MatchDetailsTab(MatchDetailTab selectedTab, IncidentListTabContent incidents, EventListTabContent about, MatchStats stats, LineUpTabContent lineup, RankingListTabContent ranking, NewsListTabContent news, TabContent comments, PagedData previousMatch, WidgetTabContent widget, PredictionTabContent predictionTabContent) {
        this.selectedTabValue = selectedTab;
        this.incidentsValue = incidents;
        this.aboutValue = about;
        this.statsValue = stats;
        this.lineupValue = lineup;
        this.rankingValue = ranking;
        this.newsValue = news;
        this.commentsValue = comments;
        this.previousMatchValue = previousMatch;
        this.widgetValue = widget;
        this.predictionTabValue = predictionTabContent;
    }

    /**
     * Final fields are set once in the constructor. A changed page is made only as a new instance
     * through the builder.
     */
    private final MatchDetailTab selectedTabValue;
    private final IncidentListTabContent incidentsValue;
    private final EventListTabContent aboutValue;
    private final MatchStats statsValue;
    private final LineUpTabContent lineupValue;
    private final RankingListTabContent rankingValue;
    private final NewsListTabContent newsValue;
    private final TabContent commentsValue;
    private final PagedData previousMatchValue;
    private final WidgetTabContent widgetValue;
    private final PredictionTabContent predictionTabValue;

    /**
     * The selected tab carries no JSON key annotation, unlike every other accessor here.
     */
    @Override
    public MatchDetailTab selectedTab() {
        return selectedTabValue;
    }

    /**
     * Each tab accessor below is annotated with its JSON key, and several keys differ from the
     * method names: stats is "stat", comments is "comment", previousMatch is "previous_meetings"
     * and widget is "widget_url". Renaming a method leaves its key unchanged.
     */
    @Override
    @SerializedName("incidents")
    public IncidentListTabContent incidents() {
        return incidentsValue;
    }

    @Override
    @SerializedName("about")
    public EventListTabContent about() {
        return aboutValue;
    }

    @Override
    @SerializedName("stat")
    public MatchStats stats() {
        return statsValue;
    }

    @Override
    @SerializedName("lineup")
    public LineUpTabContent lineup() {
        return lineupValue;
    }

    @Override
    @SerializedName("ranking")
    public RankingListTabContent ranking() {
        return rankingValue;
    }

    @Override
    @SerializedName("news")
    public NewsListTabContent news() {
        return newsValue;
    }

    @Override
    @SerializedName("comment")
    public TabContent comments() {
        return commentsValue;
    }

    @Override
    @SerializedName("previous_meetings")
    public PagedData previousMatch() {
        return previousMatchValue;
    }

    @Override
    @SerializedName("widget_url")
    public WidgetTabContent widget() {
        return widgetValue;
    }

    @Override
    @SerializedName("prediction")
    public PredictionTabContent predictionTabContent() {
        return predictionTabValue;
    }

    /**
     * Lists all eleven fields in declaration order. A null field prints as "null".
     */
    @Override
    public String toString() {
        return "MatchDetailsTab{"
                + "selectedTab=" + selectedTabValue + ", "
                + "incidents=" + incidentsValue + ", "
                + "about=" + aboutValue + ", "
                + "stats=" + statsValue + ", "
                + "lineup=" + lineupValue + ", "
                + "ranking=" + rankingValue + ", "
                + "news=" + newsValue + ", "
                + "comments=" + commentsValue + ", "
                + "previousMatch=" + previousMatchValue + ", "
                + "widget=" + widgetValue + ", "
                + "predictionTabContent=" + predictionTabValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MatchDetailPage2 and reads the other side through its accessors, so
        // instances of different subclasses compare by content alone.
        if (o instanceof MatchDetailPage2) {
            MatchDetailPage2 that = (MatchDetailPage2) o;
            // Each field uses the same null-aware test: two nulls match, and a null against a
            // non-null fails. Otherwise the field's own equals decides, and the chain stops at the
            // first mismatch.
            return (this.selectedTabValue == null ? that.selectedTab() == null : this.selectedTabValue.equals(that.selectedTab()))
                    && (this.incidentsValue == null ? that.incidents() == null : this.incidentsValue.equals(that.incidents()))
                    && (this.aboutValue == null ? that.about() == null : this.aboutValue.equals(that.about()))
                    && (this.statsValue == null ? that.stats() == null : this.statsValue.equals(that.stats()))
                    && (this.lineupValue == null ? that.lineup() == null : this.lineupValue.equals(that.lineup()))
                    && (this.rankingValue == null ? that.ranking() == null : this.rankingValue.equals(that.ranking()))
                    && (this.newsValue == null ? that.news() == null : this.newsValue.equals(that.news()))
                    && (this.commentsValue == null ? that.comments() == null : this.commentsValue.equals(that.comments()))
                    && (this.previousMatchValue == null ? that.previousMatch() == null : this.previousMatchValue.equals(that.previousMatch()))
                    && (this.widgetValue == null ? that.widget() == null : this.widgetValue.equals(that.widget()))
                    && (this.predictionTabValue == null ? that.predictionTabContent() == null : this.predictionTabValue.equals(that.predictionTabContent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-then-XOR scheme for each of the eleven fields, with a null field
        // adding 0, which keeps equal pages at equal hashes. Each step multiplies before the XOR,
        // so swapping two field values generally changes the hash. The int arithmetic wraps on
        // overflow.
        int h = 1;
        h *= 1000003;
        h ^= (selectedTabValue == null) ? 0 : selectedTabValue.hashCode();
        h *= 1000003;
        h ^= (incidentsValue == null) ? 0 : incidentsValue.hashCode();
        h *= 1000003;
        h ^= (aboutValue == null) ? 0 : aboutValue.hashCode();
        h *= 1000003;
        h ^= (statsValue == null) ? 0 : statsValue.hashCode();
        h *= 1000003;
        h ^= (lineupValue == null) ? 0 : lineupValue.hashCode();
        h *= 1000003;
        h ^= (rankingValue == null) ? 0 : rankingValue.hashCode();
        h *= 1000003;
        h ^= (newsValue == null) ? 0 : newsValue.hashCode();
        h *= 1000003;
        h ^= (commentsValue == null) ? 0 : commentsValue.hashCode();
        h *= 1000003;
        h ^= (previousMatchValue == null) ? 0 : previousMatchValue.hashCode();
        h *= 1000003;
        h ^= (widgetValue == null) ? 0 : widgetValue.hashCode();
        h *= 1000003;
        h ^= (predictionTabValue == null) ? 0 : predictionTabValue.hashCode();
        return h;
    }

    @Override
    public MatchDetailPage2.MatchDetailPageBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mirrors the page's fields in mutable form. Nothing is required, so build() never rejects
     * missing values, and any setter may be given null to clear a tab.
     */
    static final class Builder extends MatchDetailPage2.MatchDetailPageBuilder {
        private MatchDetailTab selectedTabValue;
        private IncidentListTabContent incidentsValue;
        private EventListTabContent aboutValue;
        private MatchStats statsValue;
        private LineUpTabContent lineupValue;
        private RankingListTabContent rankingValue;
        private NewsListTabContent newsValue;
        private TabContent commentsValue;
        private PagedData previousMatchValue;
        private WidgetTabContent widgetValue;
        private PredictionTabContent predictionTabValue;

        /**
         * Starts with every field null, which build() accepts as a page with no tabs set.
         */
        Builder() {
        }

        /**
         * Reads each value through source's accessors, so any MatchDetailPage2, not only this
         * class, can seed a builder.
         */
        private Builder(MatchDetailPage2 source) {
            this.selectedTabValue = source.selectedTab();
            this.incidentsValue = source.incidents();
            this.aboutValue = source.about();
            this.statsValue = source.stats();
            this.lineupValue = source.lineup();
            this.rankingValue = source.ranking();
            this.newsValue = source.news();
            this.commentsValue = source.comments();
            this.previousMatchValue = source.previousMatch();
            this.widgetValue = source.widget();
            this.predictionTabValue = source.predictionTabContent();
        }

        /**
         * Each setter stores its value as given and returns this builder so calls can be chained.
         * A later call to the same setter overwrites the earlier value.
         */
        @Override
        public MatchDetailPage2.MatchDetailPageBuilder selectedTab(MatchDetailTab selectedTab) {
            this.selectedTabValue = selectedTab;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder incidents(IncidentListTabContent incidents) {
            this.incidentsValue = incidents;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder about(EventListTabContent about) {
            this.aboutValue = about;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder stats(MatchStats stats) {
            this.statsValue = stats;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder lineup(LineUpTabContent lineup) {
            this.lineupValue = lineup;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder ranking(RankingListTabContent ranking) {
            this.rankingValue = ranking;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder news(NewsListTabContent news) {
            this.newsValue = news;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder comments(TabContent comments) {
            this.commentsValue = comments;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder previousMatch(PagedData previousMatch) {
            this.previousMatchValue = previousMatch;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder widget(WidgetTabContent widget) {
            this.widgetValue = widget;
            return this;
        }

        @Override
        public MatchDetailPage2.MatchDetailPageBuilder predictionTabContent(PredictionTabContent predictionTabContent) {
            this.predictionTabValue = predictionTabContent;
            return this;
        }

        @Override
        public MatchDetailPage2 build() {
            return new MatchDetailPage(
                    this.selectedTabValue,
                    this.incidentsValue,
                    this.aboutValue,
                    this.statsValue,
                    this.lineupValue,
                    this.rankingValue,
                    this.newsValue,
                    this.commentsValue,
                    this.previousMatchValue,
                    this.widgetValue,
                    this.predictionTabValue);
        }
    }
}
