/*
 * Handles the reply to a deferred data request. A deep link is first offered to the client's
 * deep-link listener and, only if that one does not consume it, to the deferred data listener;
 * whichever returns true causes the link to be opened. A referral label is passed to the deferred
 * data listener.
 */
package com.lorredex.push;

final class DeferredDataCallback implements Callback<DeferredData> {

    final AdpPushClient client;

    DeferredDataCallback(AdpPushClient client) {
        this.client = client;
    }


    @Override
    public void onSuccess(DeferredData deferredData) {
        // The try covers every listener call, so an exception thrown by listener code is printed
        // here and not passed on.
        try {
            if(deferredData != null && deferredData.getDeepLink() != null) {
                PushLogger.d(AdpPushClient.TAG, "Get deferred deep-link (" + deferredData.getDeepLink() + ")");
                boolean consumed =false;
                if(client.onDeeplinkResponseListener !=null) {
                    consumed = client.onDeeplinkResponseListener.launchReceivedDeeplink(deferredData.getDeepLink());
                    // Returning true both marks the link consumed and opens it, so the second
                    // listener is skipped.
                    if (consumed)
                         client.launchSingleTaskUri(deferredData.getDeepLink().toString(), "Open deferred deep link");
                }
                if(client.deferredDataListener != null && !consumed ){
                   if( client.deferredDataListener.launchReceivedDeeplink(deferredData.getDeepLink()))
                       client.launchSingleTaskUri(deferredData.getDeepLink().toString(), "Open deferred deep link");
                }
            }

            if(deferredData != null && deferredData.getLabel() != null && client.deferredDataListener != null) {
                PushLogger.d(AdpPushClient.TAG, "Get referral (" + deferredData.getLabel() + ")");
                client.deferredDataListener.onReferralReceived(deferredData.getLabel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onFailure(Throwable error) {
        PushLogger.e(AdpPushClient.TAG, "unable to get deferred data. error = ", error);
    }
}
