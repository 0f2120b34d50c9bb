package net.melsafen.jhub.json;

/**
 * Reply of ws/account/query: the account's MTN number and whether it is verified.
 */
public class SonSignUp extends SonSuccess {

	private String mtnNum;
	private Boolean mtnVerify;

	public String getMtnNum() {
		return mtnNum;
	}

	public Boolean getMtnVerify() {
		return mtnVerify;
	}

}
