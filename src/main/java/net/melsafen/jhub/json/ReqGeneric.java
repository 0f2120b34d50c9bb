/*
 * Base request holder that stamps every new request with the SDK version and with a port number
 * read from resources.
 */
package net.melsafen.jhub.json;

import net.melsafen.jhub.CharkhoneSdkApp;

import com.lanravia.medal.R;

public class ReqGeneric {

	private Integer marketVersion = CharkhoneSdkApp.getSdkVersion();
	/**
	 * Parsed once per instance, so a non-numeric resource string makes constructing any subclass
	 * throw NumberFormatException.
	 */
	private Integer marketPort = Integer.parseInt(CharkhoneSdkApp.getContext().getResources().getString(R.string.CH_SDK_marketId));

	public Integer getMarketPort() {
		return marketPort;
	}

	public Integer getMarketVersion() {
		return marketVersion;
	}

	public void setMarketPort(Integer marketPort) {
		this.marketPort = marketPort;
	}

	public void setMarketVersion(Integer marketVersion) {
		this.marketVersion = marketVersion;
	}

}
