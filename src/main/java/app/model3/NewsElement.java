/*
 * Declares an abstract page element that carries one news item, which Gson reads and writes under
 * the key "sm_news_element". Instances come from builder(), and adapter(gson) supplies the Gson
 * adapter.
 */
package app.model3;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class NewsElement extends PageElement {

  @com.google.gson.annotations.SerializedName("sm_news_element")
  public abstract NewsItem smNews();

  public static NewsElement.Builder builder() {
    return new NewsElementBuilders.NewsElementBuilder();
  }

  public abstract static class Builder
      extends PageElement.ElementBuilder<NewsElement.Builder, NewsElement> {

    public abstract Builder smNews(NewsItem smNews);
  }

  /**
   * NewsElement GSON TypeAdapter factory
   */
  public static TypeAdapter<NewsElement> adapter(Gson gson) {
    // The NewsElement adapter is built on the shared Gson and passed through PageElement.adapter.
    return PageElement.adapter(new NewsElementBase.NewsElementTypeAdapter(gson));
  }
}
