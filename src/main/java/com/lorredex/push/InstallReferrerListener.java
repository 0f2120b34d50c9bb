/*
 * Saves install-referrer details to the client's shared preferences: the referrer encrypted with
 * SecureStorage, plus the click and install-begin timestamps as longs.
 */
package com.lorredex.push;

final class InstallReferrerListener implements InstallReferrerCallback {

	final AdpPushClient client;

	InstallReferrerListener(AdpPushClient client) {
		this.client = client;
	}

	@Override
	public final void onInstallReferrerRead(String referrer, long clickTs, long installBeginTs) {
		if (referrer == null) return;

		// With no stored data, these -1 sentinels and a null previous referrer make the check
		// below fail, so the first non-null referrer is always written.
		String prev = null;
		long prevClickTs = -1;
		long prevInstallBeginTs = -1;

		if (this.client.hasInstallReferrerData()) {
			prev = this.client.getInstallReferrer();
			prevClickTs = this.client.getInstallReferrerClickTs();
			prevInstallBeginTs = this.client.getInstallReferrerInstallBeginTs();
		}

		if (prevClickTs == clickTs &&
			prevInstallBeginTs == installBeginTs &&
			referrer.equals(prev)) return;

		// Each key is committed by its own apply, so the three writes are not one atomic update.
		this.client.getSharedPreferences().edit()
				.putString("CHK_INSTALL_REFERRER", SecureStorage.encrypt(AdpPushClient.context, referrer)).apply();
		this.client.getSharedPreferences().edit().putLong("CHK_INSTALL_REF_CLICK_TS_L", clickTs).apply();
		this.client.getSharedPreferences().edit().putLong("CHK_INSTALL_REF_BEGIN_TS_L", installBeginTs).apply();
	}
}
