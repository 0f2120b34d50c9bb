/*
 * Abstract model for a rich news page element. It declares the article's info block, plan and
 * subscription flags, related news, body elements, paging limit, and comment and permalink URLs,
 * each with a short JSON key and a longer alternate. Static factories hand out the concrete
 * pieces: adapter wraps an ArticleBase adapter in PageElement's adapter, builder starts a
 * RichNewsValue builder, and the nested ArticleInfo supplies its own adapter and a create factory.
 * ArticleBuilder extends PageElement's generic builder so its setters chain as ArticleBuilder and
 * it produces a NewsArticle.
 */
package ads.entry;

import android.os.Parcelable;

import app.model3.NewsItem;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class NewsArticle extends PageElement {
	/**
	 * The ArticleBase adapter is built with the same Gson instance and then passed through
	 * PageElement.adapter, whose result is returned.
	 */
	public static TypeAdapter<NewsArticle> adapter(Gson gson) {
		return PageElement.adapter(new ArticleBase.ArticleBaseAdapter(gson));
	}

	/**
	 * Returns a fresh builder on each call, so callers never share builder state.
	 */
	public static ArticleBuilder builder() {
		return new RichNewsValue.RichNewsValueBuilder();
	}

	@Override
	public abstract ArticleBuilder toBuilder();

	@SerializedName(value = "ai", alternate = "article_info")
	public abstract ArticleInfo articleInfo();

	@SerializedName(value = "hp", alternate = "has_plan")
	public abstract Boolean hasPlan();

	/**
	 * Reuses the short key "is", which ArticleInfo also uses for images; that info block is a
	 * separate object under "ai".
	 */
	@SerializedName(value = "is", alternate = "is_subscription")
	public abstract Boolean isSubscription();

	@SerializedName(value = "rn", alternate = "related_news")
	public abstract List<NewsItem> relatedNews();

	@SerializedName(value = "ab", alternate = "article_body")
	public abstract List<PageElement> articleBody();

	@SerializedName(value = "lp", alternate = "limit_paging")
	public abstract Integer limitPaging();

	@SerializedName(value = "cu", alternate = "comment_view_url")
	public abstract String commentUrl();

	@SerializedName(value = "cou", alternate = "comment_operation_url")
	public abstract String commentOperationUrl();

	@SerializedName(value = "rnp", alternate = "rich_news_permalink")
	public abstract String richNewsPermalink();

	/**
	 * Parcelable article header data; its JSON adapter comes from SliderBaseValue rather than from
	 * Gson reflection on this class.
	 */
	public abstract static class ArticleInfo implements Parcelable {
		public static TypeAdapter<ArticleInfo> adapter(Gson gson) {
			return new SliderBaseValue.JsonAdapter(gson);
		}

		@SerializedName(value = "is", alternate = "images")
		public abstract List<PageElement> images();

		@SerializedName(value = "ts", alternate = "timeStamp")
		public abstract Long timeStamp();

		@SerializedName(value = "ti", alternate = "title")
		public abstract String title();

		public abstract String shareTitle();

		@SerializedName(value = "st", alternate = "subtitle")
		public abstract String subtitle();

		public abstract String shareSubtitle();

		@SerializedName(value = "vc", alternate = "viewCount")
		public abstract String viewCount();

		@SerializedName(value = "sd", alternate = "share_description")
		public abstract String shareDescription();


		/**
		 * Hands all eight values to FeedItemParcel in parameter order; the factory itself performs
		 * no checks.
		 */
		public static ArticleInfo create(List<PageElement> images, Long timeStamp, String title,
										 String shareTitle, String subtitle,
										 String shareSubtitle, String viewCount,
										 String shareDescription) {
			return new FeedItemParcel(images, timeStamp, title, shareTitle, subtitle, shareSubtitle, viewCount,
					shareDescription);
		}
	}

	/**
	 * The self-type parameter lets inherited PageElement setters also return ArticleBuilder, so
	 * chains can mix both sets of setters.
	 */
	public abstract static class ArticleBuilder extends PageElement.ElementBuilder<ArticleBuilder, NewsArticle> {

		public abstract ArticleBuilder articleInfo(ArticleInfo articleInfo);

		public abstract ArticleBuilder hasPlan(Boolean hasPlan);

		public abstract ArticleBuilder isSubscription(Boolean isSubscription);

		public abstract ArticleBuilder relatedNews(List<NewsItem> relatedNews);

		public abstract ArticleBuilder articleBody(List<PageElement> articleBody);

		public abstract ArticleBuilder limitPaging(Integer limitPaging);

		public abstract ArticleBuilder commentUrl(String commentUrl);

		public abstract ArticleBuilder commentOperationUrl(String commentOperationUrl);

		public abstract ArticleBuilder richNewsPermalink(String richNewsPermalink);


	}
}
