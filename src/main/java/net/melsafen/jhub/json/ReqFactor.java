/*
 * Mutable request holder for a factor: identifiers, payment details and a type string, plus the
 * market version and port inherited from ReqGeneric. Each setter stores its argument as given, and
 * no field is checked or derived.
 */
package net.melsafen.jhub.json;

public class ReqFactor extends ReqGeneric {

	private Long amaroidSessionId;
	private Long articleId;
	/**
	 * delayPayment is a boxed Integer, so like every field here it is null until set, and no range
	 * is enforced.
	 */
	private Integer delayPayment;
	private String developerPayload;
	private Long factorId;
	private String payment;
	private String type;

	public Long getAmaroidSessionId() {
		return amaroidSessionId;
	}

	public Long getArticleId() {
		return articleId;
	}

	public Integer getDelayPayment() {
		return delayPayment;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public Long getFactorId() {
		return factorId;
	}

	public String getPayment() {
		return payment;
	}

	public String getType() {
		return type;
	}

	public void setAmaroidSessionId(Long amaroidSessionId) {
		this.amaroidSessionId = amaroidSessionId;
	}

	public void setArticleId(Long articleId) {
		this.articleId = articleId;
	}

	public void setDelayPayment(Integer delayPayment) {
		this.delayPayment = delayPayment;
	}

	public void setDeveloperPayload(String developerPayload) {
		this.developerPayload = developerPayload;
	}

	public void setFactorId(Long factorId) {
		this.factorId = factorId;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public void setType(String type) {
		this.type = type;
	}

}
