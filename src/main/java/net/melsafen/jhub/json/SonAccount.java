package net.melsafen.jhub.json;

/**
 * Reply of ws/mtn/regsign: the account user name that ws/mtn/verifysign is then called with.
 */
public class SonAccount extends SonSuccess {

	private String userName;

	public String getUserName() {
		return userName;
	}

}
