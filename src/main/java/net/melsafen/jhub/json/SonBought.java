/*
 * Response holder for a purchase: the bought item, a token, a date and user details, on top of the
 * error code, detail and warnings inherited from SonSuccess.
 */
package net.melsafen.jhub.json;

public class SonBought extends SonSuccess {

	private Long date;
	/**
	 * SonSuccess is Serializable, so serializing a SonBought with a non-null item fails unless
	 * SonContent is serializable too.
	 */
	private SonContent item;
	private Long token;
	private String userName;
	private Long userPid;
	private Long userPoints;

	public Long getDate() {
		return date;
	}

	public SonContent getItem() {
		return item;
	}

	public Long getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	public Long getUserPid() {
		return userPid;
	}

	public Long getUserPoints() {
		return userPoints;
	}

	public void setDate(Long date) {
		this.date = date;
	}

	public void setItem(SonContent item) {
		this.item = item;
	}

	public void setToken(Long token) {
		this.token = token;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPid(Long userPid) {
		this.userPid = userPid;
	}

	public void setUserPoints(Long userPoints) {
		this.userPoints = userPoints;
	}

}
