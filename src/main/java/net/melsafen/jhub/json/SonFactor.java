package net.melsafen.jhub.json;

/**
 * Reply of ws/factor/make: the id of the factor (invoice) to pay.
 */
public class SonFactor extends SonSuccess {

	private Long factorId;

	public Long getFactorId() {
		return factorId;
	}

}
