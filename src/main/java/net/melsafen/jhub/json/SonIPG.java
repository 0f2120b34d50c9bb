package net.melsafen.jhub.json;

/**
 * Reply of ws/factor/ipgParams: what is posted to the bank gateway page.
 */
public class SonIPG extends SonSuccess {

	private String merchantId;
	private Long amount;
	private String returnUrl;
	private String gatewayUrl;

	public String getMerchantId() {
		return merchantId;
	}

	public Long getAmount() {
		return amount;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public String getGatewayUrl() {
		return gatewayUrl;
	}

}
