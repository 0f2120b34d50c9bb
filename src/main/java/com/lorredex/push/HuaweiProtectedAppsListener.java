/*
 * Dialog click listener that calls huaweiProtectedApps on the client. It does not check which
 * button was pressed, so attach it only to the button meant to trigger it.
 */
package com.lorredex.push;

import android.content.DialogInterface;

final class HuaweiProtectedAppsListener implements DialogInterface.OnClickListener {

	final AdpPushClient client;

	HuaweiProtectedAppsListener(AdpPushClient client) {
		this.client = client;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.client.huaweiProtectedApps();
	}

}
