package app.model3;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Page element holding a list of news (sm_news_list), shown as a carousel or a news list. The
 * value class is ParcelableCardItem; JSON goes through MatchEvent.MatchEventTypeAdapter.
 */
public abstract class SmNewsListElement extends PageElement {

    public abstract List<NewsItem> smNewsList();

    public static TypeAdapter<SmNewsListElement> adapter(Gson gson) {
        return PageElement.adapter(new MatchEvent.MatchEventTypeAdapter(gson));
    }
}
