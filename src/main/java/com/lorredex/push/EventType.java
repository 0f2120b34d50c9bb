package com.lorredex.push;

/**
 * Kind of event AdpPushClient.emit publishes: a tracking event (topic app/<appId>/track/...) or
 * an app event (the event topic of PushServiceManager.buildEventTopic).
 */
enum EventType {
    event,
    track
}
