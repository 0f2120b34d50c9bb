package net.melsafen.jhub.json;

import java.util.List;

/**
 * Reply of ws/factor/paymentMethods: the payment method names offered (such as "MTN", "IPG").
 */
public class SonPaymentMethods extends SonSuccess {

	private List<String> methods;

	public List<String> getMethods() {
		return methods;
	}

}
