package com.lanravia.medal.database.entity;

import app.message.json.ChannelType;

public class ChannelSubscription {

    /**
     * The possible values of pending. Any other int makes all three is-checks below return false.
     */
    public static final int SUBSCRIBED = 0;
    public static final int PENDING_SUBSCRIBE = 1;
    public static final int PENDING_UNSUBSCRIBE = 2;

    /**
     * Every new subscription starts as pending subscribe, including one made with the no-argument
     * constructor.
     */
    private int pending = PENDING_SUBSCRIBE;

    private String name;

    private String type;

    private String instanceId;

    public ChannelSubscription() {
    }

    public ChannelSubscription(String name, String instanceId,
                               ChannelType type, int pending) {
        this.name = name;
        // Only the string form of the type is stored. A null type throws NullPointerException
        // here.
        this.type = type.type();
        this.instanceId = instanceId;
        this.pending = pending;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The ChannelType is rebuilt from the stored string on every call.
     */
    public ChannelType getOrigin() {
        return ChannelType.forType(type);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Check if this channel is currently subscribed
     *
     * @return true, if this channel is subscribed
     */
    public boolean isSubscribed() {
        return pending == SUBSCRIBED;
    }

    /**
     * Check if this channel is pending for a subscribe
     *
     * @return true, if this channel is pending for subscribe request
     */
    public boolean isPendingForSubscribe() {
        return pending == PENDING_SUBSCRIBE;
    }

    /**
     * Check if this channel is pending for an unsubscribe request
     *
     * @return true, if this channel is pending for unsubscribe request
     */
    public boolean isPendingForUnsubscribe() {
        return pending == PENDING_UNSUBSCRIBE;
    }
}
