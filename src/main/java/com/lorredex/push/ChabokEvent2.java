package com.lorredex.push;

/**
 * Events the push client posts on its event bus and hands to ApiResult: connection failures,
 * installation and fallback requests, delivery of published events and the notification
 * lifecycle. EventSyncManager reacts to them (retries, fallback sending, tracking).
 */
public enum ChabokEvent2 {
    // connection to the push server
    SOCKET_TIMEOUT,
    CONNECTION_REFUSED,
    CONNECTION_ERROR,

    // installation (device registration) requests
    UpdatingInstallation,
    InstallationSuccessfullySent,
    FailInstallationReq,

    // events sent over the push connection or through the HTTP fallback
    PublishDelivered,
    PublishInBackground,
    NotConnectedToPushTrackEvent,
    NeedToSendWithFallbackRequest,
    FailEventFallbackReq,

    // notifications and deep links
    ShownNotification,
    ClickedNotification,
    DismissedNotification,
    GotDeepLink
}
