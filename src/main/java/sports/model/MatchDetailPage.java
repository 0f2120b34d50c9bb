/*
 * Makes a match detail page Parcelable by flattening the selected tab and ten tab contents into a
 * Parcel, then rebuilding them in the same order. The selected tab travels as a presence flag plus
 * its enum name. Every other field is written with writeParcelable and read back with
 * readParcelable, using the MatchDetailPage2 class loader.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.medal.universe.matchdetail.MatchDetailTab;
import com.lanravia.medal.universe.matchdetail.event.EventListTabContent;
import com.lanravia.medal.universe.matchdetail.newlineup.LineUpTabContent;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats;
import incident.IncidentListTabContent;
import livetracker.WidgetTabContent;
import newslist.NewsListTabContent;
import prediction.PredictionTabContent;
import ranking.RankingListTabContent;
import app.match2.PagedData;

final class MatchDetailPage extends MatchDetailPageBase {
    /**
     * createFromParcel must read fields in exactly the order writeToParcel writes them; reordering
     * either side shifts every later value into the wrong constructor slot or cast.
     */
    public static final Parcelable.Creator<MatchDetailPage> CREATOR = new Parcelable.Creator<MatchDetailPage>() {
        public MatchDetailPage createFromParcel(Parcel parcel) {
            // A flag of 0 means a tab name follows; any other value leaves the tab null, matching
            // the 1 written for a null tab. Enum.valueOf throws IllegalArgumentException if the
            // stored name matches no MatchDetailTab constant.
            MatchDetailTab matchDetailTab = parcel.readInt() == 0 ? Enum.valueOf(MatchDetailTab.class, parcel.readString()) : null;
            return new MatchDetailPage(matchDetailTab, (IncidentListTabContent) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (EventListTabContent) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (MatchStats) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (LineUpTabContent) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (RankingListTabContent) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (NewsListTabContent) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (TabContent) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (PagedData) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (WidgetTabContent) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()), (PredictionTabContent) parcel.readParcelable(MatchDetailPage2.class.getClassLoader()));
        }

        // Lets arrays of pages be unparcelled, as Parcelable.Creator requires.
        public MatchDetailPage[] newArray(int i) {
            return new MatchDetailPage[i];
        }
    };

    MatchDetailPage(MatchDetailTab matchDetailTab, IncidentListTabContent incidentListTabContent, EventListTabContent eventListTabContent, MatchStats matchStats, LineUpTabContent lineUpTabContent, RankingListTabContent rankingListTabContent, NewsListTabContent newsListTabContent, TabContent tabContent, PagedData pagedData, WidgetTabContent widgetTabContent, PredictionTabContent predictionTabContent) {
        super(matchDetailTab, incidentListTabContent, eventListTabContent, matchStats, lineUpTabContent, rankingListTabContent, newsListTabContent, tabContent, pagedData, widgetTabContent, predictionTabContent);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The int flag comes first so the reader knows whether a string follows; writing 1 and
        // skipping the name for a null tab keeps the remaining fields aligned.
        if (selectedTab() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(selectedTab().name());
        }
        // This order fixes the read order: incidents, about, stats, lineup, ranking, news,
        // comments, previous match, widget, prediction.
        parcel.writeParcelable(incidents(), i);
        parcel.writeParcelable(about(), i);
        parcel.writeParcelable(stats(), i);
        parcel.writeParcelable(lineup(), i);
        parcel.writeParcelable(ranking(), i);
        parcel.writeParcelable(news(), i);
        parcel.writeParcelable(comments(), i);
        parcel.writeParcelable(previousMatch(), i);
        parcel.writeParcelable(widget(), i);
        parcel.writeParcelable(predictionTabContent(), i);
    }
}
