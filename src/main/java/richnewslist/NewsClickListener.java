/*
 * Opens a related news item when its row is tapped: logs the item's id as a small news selection,
 * then navigates to its target with article info built from the same item.
 */
package richnewslist;

import android.view.View;

import app.model3.NewsItem;
import app.news.binder.NewsItemType;
import app.articlebinder.NewsConverter;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.AppNavigation;

final class NewsClickListener implements View.OnClickListener {
    final NewsItem smNews;

    @Override
    public final void onClick(View it) {
        App.environment().analytics().richNews().richNewsRelatedNewsSelected(this.smNews.id(), NewsItemType.SMALL);
        AppNavigation.RichNewsNavigation.richNewsNavigator(this.smNews.target(), NewsConverter.createArticleInfo(this.smNews));
    }

    NewsClickListener(NewsItem smNews) {
        this.smNews = smNews;
    }
}
