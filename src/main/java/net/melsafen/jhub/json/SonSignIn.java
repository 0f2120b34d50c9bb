package net.melsafen.jhub.json;

/**
 * Reply of ws/mtn/verifysign: the ticket that later calls send to authenticate.
 */
public class SonSignIn extends SonSuccess {

	private String ticket;

	public String getTicket() {
		return ticket;
	}

}
