/*
 * Reports a news item selection to the analytics section that matches the type of the screen's
 * controller. The constructor rejects null arguments. bind takes the news id, using "unknown" when
 * it is null, and sends the selection event for each controller type it matches.
 */
package app.news.binder;

import app.league.LeagueDetailController;
import app.model3.NewsItem;
import app.team2.TeamDetailController;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.home.HomeController;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.universe.matchdetail.MatchDetailController;

import kotlin.jvm.internal.Intrinsics;

public final class NewsItemAnalytics {
    private final Controller controller;
    private final NewsItem news;
    private final NewsItemType newsItemType;

    /**
     * Kotlin's Intrinsics checks throw on a null argument, so a constructed instance never holds a
     * null field.
     */
    public NewsItemAnalytics(Controller controller, NewsItem sMNews, NewsItemType newsItemType) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(sMNews, "sMNews");
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
        this.controller = controller;
        this.news = sMNews;
        this.newsItemType = newsItemType;
    }

    public final Controller getController() {
        return controller;
    }

    public final void bind() {
        String newsId;

        newsId = news.id();
        // A null id is still logged, as "unknown", rather than dropped.
        if (newsId == null) {
            newsId = "unknown";
        }
        Intrinsics.checkExpressionValueIsNotNull(newsId, "sMNews.id() ?: \"unknown\"");
        // The four checks are independent ifs, so a controller matching none of these types sends
        // no event.
        if (this.controller instanceof HomeController) {
            App.environment().analytics().home().newsTab().homeNewsSelected(newsId, newsItemType);
        }
        if (this.controller instanceof LeagueDetailController) {
            App.environment().analytics().league().leagueNewsTab().newsItemSelect(newsId, newsItemType);
        }
        if (this.controller instanceof TeamDetailController) {
            App.environment().analytics().team().teamNewsTab().teamNewsItemSelect(newsId, newsItemType);
        }

        if (this.controller instanceof MatchDetailController) {
            App.environment().analytics().matchDetail().matchNewsItemSelection(newsId,newsItemType);
        }
    }
}
