/*
 * Defines the abstract base of the match detail page model and a Gson adapter that maps a page to
 * and from one JSON object with eleven optional sections: selected tab, incidents, about, stats,
 * lineup, ranking, news, comments, previous meetings, widget and prediction. write emits the keys
 * in a fixed order and writes a null value for each absent section. read starts each section from
 * a configurable default and replaces it with any non-null value found. It ignores unknown keys
 * and returns a MatchDetailPage. Each section's delegate adapter is looked up from the shared Gson
 * on first use and cached for both directions.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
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

import java.io.IOException;

abstract class MatchDetailPageBase extends MatchDetailsTab {

    /**
     * Passes the eleven sections straight to MatchDetailsTab in the same order; the adapter below
     * can pass null for any section that is missing from the input and has no default set.
     */
    MatchDetailPageBase(MatchDetailTab selectedTab, IncidentListTabContent incidents, EventListTabContent about, MatchStats stats, LineUpTabContent lineup, RankingListTabContent ranking, NewsListTabContent news, TabContent comments, PagedData previousMatch, WidgetTabContent widget, PredictionTabContent predictionTabContent) {
        super(selectedTab, incidents, about, stats, lineup, ranking, news, comments, previousMatch, widget, predictionTabContent);
    }

    /**
     * Declared for MatchDetailPage2, but read returns a MatchDetailPage, so that class must be
     * assignable to MatchDetailPage2 for this to compile.
     */
    public static final class MatchDetailPageTypeAdapter extends TypeAdapter<MatchDetailPage2> {

        /**
         * Used only to look up a delegate adapter per section type; the page's own structure is
         * written and read by hand below.
         */
        private final Gson gson;
        /**
         * One lazily cached delegate per section, each resolved from gson by the section's
         * declared class on its first use by either write or read; volatile so an adapter cached
         * by one thread is visible to others, while a race on first use only repeats the lookup.
         */
        private volatile TypeAdapter<MatchDetailTab> selectedTabAdapter;
        private volatile TypeAdapter<IncidentListTabContent> incidentsAdapter;
        private volatile TypeAdapter<EventListTabContent> aboutAdapter;
        private volatile TypeAdapter<MatchStats> statsAdapter;
        private volatile TypeAdapter<LineUpTabContent> lineupAdapter;
        private volatile TypeAdapter<RankingListTabContent> rankingAdapter;
        private volatile TypeAdapter<NewsListTabContent> newsAdapter;
        private volatile TypeAdapter<TabContent> commentsAdapter;
        private volatile TypeAdapter<PagedData> previousMatchAdapter;
        private volatile TypeAdapter<WidgetTabContent> widgetAdapter;
        private volatile TypeAdapter<PredictionTabContent> predictionTabContentAdapter;

        /**
         * Values each section takes when its key is absent or null in the input; all start as null
         * until the setters below replace them.
         */
        private MatchDetailTab defaultSelectedTab = null;
        private IncidentListTabContent defaultIncidents = null;
        private EventListTabContent defaultAbout = null;
        private MatchStats defaultStats = null;
        private LineUpTabContent defaultLineup = null;
        private RankingListTabContent defaultRanking = null;
        private NewsListTabContent defaultNews = null;
        private TabContent defaultComments = null;
        private PagedData defaultPreviousMatch = null;
        private WidgetTabContent defaultWidget = null;
        private PredictionTabContent defaultPredictionTabContent = null;

        public MatchDetailPageTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter returns this so defaults can be chained right after construction, e.g. new
         * MatchDetailPageTypeAdapter(gson).setDefaultSelectedTab(tab).setDefaultNews(news); a
         * setter changes only reads made after it runs.
         */
        public MatchDetailPageTypeAdapter setDefaultSelectedTab(MatchDetailTab defaultSelectedTab) {
            this.defaultSelectedTab = defaultSelectedTab;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultIncidents(IncidentListTabContent defaultIncidents) {
            this.defaultIncidents = defaultIncidents;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultAbout(EventListTabContent defaultAbout) {
            this.defaultAbout = defaultAbout;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultStats(MatchStats defaultStats) {
            this.defaultStats = defaultStats;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultLineup(LineUpTabContent defaultLineup) {
            this.defaultLineup = defaultLineup;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultRanking(RankingListTabContent defaultRanking) {
            this.defaultRanking = defaultRanking;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultNews(NewsListTabContent defaultNews) {
            this.defaultNews = defaultNews;
            return this;
        }

        /**
         * The comments section is typed as the general TabContent, so both its default and its
         * delegate use that base type.
         */
        public MatchDetailPageTypeAdapter setDefaultComments(TabContent defaultComments) {
            this.defaultComments = defaultComments;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultPreviousMatch(PagedData defaultPreviousMatch) {
            this.defaultPreviousMatch = defaultPreviousMatch;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultWidget(WidgetTabContent defaultWidget) {
            this.defaultWidget = defaultWidget;
            return this;
        }

        public MatchDetailPageTypeAdapter setDefaultPredictionTabContent(PredictionTabContent defaultPredictionTabContent) {
            this.defaultPredictionTabContent = defaultPredictionTabContent;
            return this;
        }

        /**
         * Writes every section name in a fixed order and uses nullValue for absent ones; whether
         * the writer keeps or drops those null entries depends on the JsonWriter's serializeNulls
         * setting, and read accepts the keys in any order.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, MatchDetailPage2 object) throws IOException {
            // A null page becomes a JSON null rather than an empty object, matching the null check
            // at the top of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each section's null check comes before the adapter lookup, so a delegate is fetched
            // only once a section is actually present.
            jsonWriter.name("selectedTab");
            if (object.selectedTab() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchDetailTab> selectedTabAdapter = this.selectedTabAdapter;
                if (selectedTabAdapter == null) {
                    // gson.getAdapter is keyed by the raw MatchDetailTab class, so whatever
                    // adapter gson holds for that type is the one used for this section.
                    selectedTabAdapter = gson.getAdapter(MatchDetailTab.class);
                    this.selectedTabAdapter = selectedTabAdapter;
                }
                selectedTabAdapter.write(jsonWriter, object.selectedTab());
            }
            jsonWriter.name("incidents");
            if (object.incidents() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<IncidentListTabContent> incidentsAdapter = this.incidentsAdapter;
                if (incidentsAdapter == null) {
                    incidentsAdapter = gson.getAdapter(IncidentListTabContent.class);
                    this.incidentsAdapter = incidentsAdapter;
                }
                incidentsAdapter.write(jsonWriter, object.incidents());
            }
            jsonWriter.name("about");
            if (object.about() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<EventListTabContent> aboutAdapter = this.aboutAdapter;
                if (aboutAdapter == null) {
                    aboutAdapter = gson.getAdapter(EventListTabContent.class);
                    this.aboutAdapter = aboutAdapter;
                }
                aboutAdapter.write(jsonWriter, object.about());
            }
            // The JSON key is "stat", singular, while the accessor is stats(); read matches the
            // same string, so the two must change together.
            jsonWriter.name("stat");
            if (object.stats() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchStats> statsAdapter = this.statsAdapter;
                if (statsAdapter == null) {
                    statsAdapter = gson.getAdapter(MatchStats.class);
                    this.statsAdapter = statsAdapter;
                }
                statsAdapter.write(jsonWriter, object.stats());
            }
            jsonWriter.name("lineup");
            if (object.lineup() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LineUpTabContent> lineupAdapter = this.lineupAdapter;
                if (lineupAdapter == null) {
                    lineupAdapter = gson.getAdapter(LineUpTabContent.class);
                    this.lineupAdapter = lineupAdapter;
                }
                lineupAdapter.write(jsonWriter, object.lineup());
            }
            jsonWriter.name("ranking");
            if (object.ranking() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<RankingListTabContent> rankingAdapter = this.rankingAdapter;
                if (rankingAdapter == null) {
                    rankingAdapter = gson.getAdapter(RankingListTabContent.class);
                    this.rankingAdapter = rankingAdapter;
                }
                rankingAdapter.write(jsonWriter, object.ranking());
            }
            jsonWriter.name("news");
            if (object.news() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<NewsListTabContent> newsAdapter = this.newsAdapter;
                if (newsAdapter == null) {
                    newsAdapter = gson.getAdapter(NewsListTabContent.class);
                    this.newsAdapter = newsAdapter;
                }
                newsAdapter.write(jsonWriter, object.news());
            }
            // The key "comment" carries comments(), which is written by whatever adapter gson
            // returns for the base TabContent type.
            jsonWriter.name("comment");
            if (object.comments() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TabContent> commentsAdapter = this.commentsAdapter;
                if (commentsAdapter == null) {
                    commentsAdapter = gson.getAdapter(TabContent.class);
                    this.commentsAdapter = commentsAdapter;
                }
                commentsAdapter.write(jsonWriter, object.comments());
            }
            // From here on, keys differ from accessor names: previousMatch() goes under
            // "previous_meetings", widget() under "widget_url" and predictionTabContent() under
            // "prediction"; the matching read cases use the same strings.
            jsonWriter.name("previous_meetings");
            if (object.previousMatch() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PagedData> previousMatchAdapter = this.previousMatchAdapter;
                if (previousMatchAdapter == null) {
                    previousMatchAdapter = gson.getAdapter(PagedData.class);
                    this.previousMatchAdapter = previousMatchAdapter;
                }
                previousMatchAdapter.write(jsonWriter, object.previousMatch());
            }
            jsonWriter.name("widget_url");
            if (object.widget() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<WidgetTabContent> widgetAdapter = this.widgetAdapter;
                if (widgetAdapter == null) {
                    widgetAdapter = gson.getAdapter(WidgetTabContent.class);
                    this.widgetAdapter = widgetAdapter;
                }
                widgetAdapter.write(jsonWriter, object.widget());
            }
            jsonWriter.name("prediction");
            if (object.predictionTabContent() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PredictionTabContent> predictionTabContentAdapter = this.predictionTabContentAdapter;
                if (predictionTabContentAdapter == null) {
                    predictionTabContentAdapter = gson.getAdapter(PredictionTabContent.class);
                    this.predictionTabContentAdapter = predictionTabContentAdapter;
                }
                predictionTabContentAdapter.write(jsonWriter, object.predictionTabContent());
            }
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object in a single pass, starting each section at its default and
         * overwriting it as keys arrive, so a repeated key keeps the last value seen. Example:
         * {"stat":{...},"extra":1,"news":null} with no defaults set yields a page whose stats come
         * from the MatchStats delegate while every other section, news included, is null.
         */
        @SuppressWarnings("unchecked")
        @Override
        public MatchDetailPage2 read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as a null page, which leaves the
            // reader just past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals copy the defaults at the start of each call, so changing a default
            // between reads affects only later reads.
            MatchDetailTab selectedTab = defaultSelectedTab;
            IncidentListTabContent incidents = defaultIncidents;
            EventListTabContent about = defaultAbout;
            MatchStats stats = defaultStats;
            LineUpTabContent lineup = defaultLineup;
            RankingListTabContent ranking = defaultRanking;
            NewsListTabContent news = defaultNews;
            TabContent comments = defaultComments;
            PagedData previousMatch = defaultPreviousMatch;
            WidgetTabContent widget = defaultWidget;
            PredictionTabContent predictionTabContent = defaultPredictionTabContent;
            // hasNext is false at the closing brace, so an empty object {} ends the loop at once
            // and yields a page built only from defaults.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value for any key, known or not, is consumed and skipped, leaving that
                // section at its default; a section written as null therefore reads back as its
                // default, which is null only if no default was set.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively against the strings write emits; a
                // key spelled any other way falls to the default branch and is dropped.
                switch (_name) {
                    case "selectedTab": {
                        TypeAdapter<MatchDetailTab> selectedTabAdapter = this.selectedTabAdapter;
                        if (selectedTabAdapter == null) {
                            selectedTabAdapter = gson.getAdapter(MatchDetailTab.class);
                            this.selectedTabAdapter = selectedTabAdapter;
                        }
                        // Each case reads its value with the cached delegate and then continues
                        // the while loop at once, so no case falls through into the next.
                        selectedTab = selectedTabAdapter.read(jsonReader);
                        continue;
                    }
                    case "incidents": {
                        TypeAdapter<IncidentListTabContent> incidentsAdapter = this.incidentsAdapter;
                        if (incidentsAdapter == null) {
                            incidentsAdapter = gson.getAdapter(IncidentListTabContent.class);
                            this.incidentsAdapter = incidentsAdapter;
                        }
                        incidents = incidentsAdapter.read(jsonReader);
                        continue;
                    }
                    case "about": {
                        TypeAdapter<EventListTabContent> aboutAdapter = this.aboutAdapter;
                        if (aboutAdapter == null) {
                            aboutAdapter = gson.getAdapter(EventListTabContent.class);
                            this.aboutAdapter = aboutAdapter;
                        }
                        about = aboutAdapter.read(jsonReader);
                        continue;
                    }
                    case "stat": {
                        TypeAdapter<MatchStats> statsAdapter = this.statsAdapter;
                        if (statsAdapter == null) {
                            statsAdapter = gson.getAdapter(MatchStats.class);
                            this.statsAdapter = statsAdapter;
                        }
                        stats = statsAdapter.read(jsonReader);
                        continue;
                    }
                    case "lineup": {
                        TypeAdapter<LineUpTabContent> lineupAdapter = this.lineupAdapter;
                        if (lineupAdapter == null) {
                            lineupAdapter = gson.getAdapter(LineUpTabContent.class);
                            this.lineupAdapter = lineupAdapter;
                        }
                        lineup = lineupAdapter.read(jsonReader);
                        continue;
                    }
                    case "ranking": {
                        TypeAdapter<RankingListTabContent> rankingAdapter = this.rankingAdapter;
                        if (rankingAdapter == null) {
                            rankingAdapter = gson.getAdapter(RankingListTabContent.class);
                            this.rankingAdapter = rankingAdapter;
                        }
                        ranking = rankingAdapter.read(jsonReader);
                        continue;
                    }
                    case "news": {
                        TypeAdapter<NewsListTabContent> newsAdapter = this.newsAdapter;
                        if (newsAdapter == null) {
                            newsAdapter = gson.getAdapter(NewsListTabContent.class);
                            this.newsAdapter = newsAdapter;
                        }
                        news = newsAdapter.read(jsonReader);
                        continue;
                    }
                    case "comment": {
                        TypeAdapter<TabContent> commentsAdapter = this.commentsAdapter;
                        if (commentsAdapter == null) {
                            commentsAdapter = gson.getAdapter(TabContent.class);
                            this.commentsAdapter = commentsAdapter;
                        }
                        comments = commentsAdapter.read(jsonReader);
                        continue;
                    }
                    case "previous_meetings": {
                        TypeAdapter<PagedData> previousMatchAdapter = this.previousMatchAdapter;
                        if (previousMatchAdapter == null) {
                            previousMatchAdapter = gson.getAdapter(PagedData.class);
                            this.previousMatchAdapter = previousMatchAdapter;
                        }
                        previousMatch = previousMatchAdapter.read(jsonReader);
                        continue;
                    }
                    // The "widget_url" value is parsed by the WidgetTabContent delegate, so its
                    // expected shape is whatever that adapter reads.
                    case "widget_url": {
                        TypeAdapter<WidgetTabContent> widgetAdapter = this.widgetAdapter;
                        if (widgetAdapter == null) {
                            widgetAdapter = gson.getAdapter(WidgetTabContent.class);
                            this.widgetAdapter = widgetAdapter;
                        }
                        widget = widgetAdapter.read(jsonReader);
                        continue;
                    }
                    case "prediction": {
                        TypeAdapter<PredictionTabContent> predictionTabContentAdapter = this.predictionTabContentAdapter;
                        if (predictionTabContentAdapter == null) {
                            predictionTabContentAdapter = gson.getAdapter(PredictionTabContent.class);
                            this.predictionTabContentAdapter = predictionTabContentAdapter;
                        }
                        predictionTabContent = predictionTabContentAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unrecognised keys, including accessor-style names such as "stats" or
                        // "comments", are skipped whole, so unexpected fields do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject requires every member to be consumed; each branch above reads, skips or
            // consumes a null for exactly one value, so the reader is at the closing brace here.
            jsonReader.endObject();
            // The sections are passed by position in the same order as the base constructor above
            // declares them.
            return new MatchDetailPage(selectedTab, incidents, about, stats, lineup, ranking, news, comments, previousMatch, widget, predictionTabContent);
        }

    }

}
