package net.melsafen.jhub.json;

/**
 * Reply of ws/inApp2/query: the in-app article, its type (such as "Subscription_Month"), texts and whether it is paid.
 */
public class SonContent extends SonSuccess {

	private Long articleId;
	private String type;
	private Boolean paid;
	private Boolean renewable;
	private String title;
	private String producerTitle;
	private String description;
	private String shortDesc;
	private String author;
	private Long price;

	public Long getArticleId() {
		return articleId;
	}

	public String getType() {
		return type;
	}

	public Boolean getPaid() {
		return paid;
	}

	public Boolean getRenewable() {
		return renewable;
	}

	public String getTitle() {
		return title;
	}

	public String getProducerTitle() {
		return producerTitle;
	}

	public String getDescription() {
		return description;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public String getAuthor() {
		return author;
	}

	/** The article's price in toman; null when the reply carries none. */
	public Long getPrice() {
		return price;
	}

}
