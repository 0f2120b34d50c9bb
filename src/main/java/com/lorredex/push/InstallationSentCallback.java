/*
 * Reports an installation send to the event sync manager: success becomes
 * InstallationSuccessfullySent and failure becomes FailEventFallbackReq. The response and error
 * themselves are discarded.
 */
package com.lorredex.push;

final class InstallationSentCallback implements Callback {
	final EventSyncManager eventSink;
	InstallationSentCallback(EventSyncManager eventSink) {
		this.eventSink = eventSink;
	}

	@Override
	public final void onSuccess(Object o) {
		this.eventSink.onEvent(ChabokEvent2.InstallationSuccessfullySent);
	}

	@Override
	public final void onFailure(Throwable t) {
		this.eventSink.onEvent(ChabokEvent2.FailEventFallbackReq);
	}
}
