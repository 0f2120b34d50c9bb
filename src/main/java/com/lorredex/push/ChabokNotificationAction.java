package com.lorredex.push;

/**
 * What the user did with a push notification: opened it, dismissed it, or tapped one of its
 * action buttons (with the button's id, title and URL, the PushConstants ACTION_* extras).
 */
public class ChabokNotificationAction {

    public enum ActionType {
        Opened,
        Dismissed,
        ActionTaken
    }

    public final ActionType type;
    public final String actionID;
    public final String actionTitle;
    public final String actionUrl;

    public ChabokNotificationAction(ActionType type) {
        this(type, null, null, null);
    }

    public ChabokNotificationAction(ActionType type, String actionID, String actionTitle, String actionUrl) {
        this.type = type;
        this.actionID = actionID;
        this.actionTitle = actionTitle;
        this.actionUrl = actionUrl;
    }
}
