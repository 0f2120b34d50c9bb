/*
 * Abstract Gson-mapped base for push notifications: the wire fields, a payload typed by the
 * subclass, and click handling. handleClick asks the subclass for its target. When LaunchManager
 * has a current host and AppStateMonitor reports the app in the foreground, it navigates in place
 * through the Universe navigator. Otherwise it starts MainActivity with the target in the
 * "element" extra. A null target makes a click do nothing.
 */
package com.fenvidor.smx.content.pushnotification;

import android.content.Intent;
import android.os.Parcelable;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppStateMonitor;
import com.fenvidor.smx.misc.platform.AppVisibility;
import com.fenvidor.smx.misc.platform.NetworkState;
import com.lanravia.medal.misc.MainActivity;

import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import launch.LaunchHost;
import launch.LaunchManager;
import app.navigation2.Navigator;
import app.atom.Universe;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * T fixes the payload type, and so the target type each subclass reads from SMTarget.
 */
public abstract class PushNotification<T extends PushPayload<?>> {

    @SerializedName("type")
    private String type;

    @SerializedName("sound")
    private String sound;

    @SerializedName("notification_id")
    private String notificationId;

    @SerializedName("rich_notification")
    private RichNotificationData richNotificationData;

    /**
     * Public and filled by Gson; getPayload throws instead of returning null if it was never set.
     */
    @SerializedName("payload")
    public T payload;

    /**
     * Held as sent on the wire; getSendTime treats it as seconds and converts it to milliseconds.
     */
    @SerializedName("send_time")
    private long sendTime;

    public abstract PageElement getTarget();

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public String getSound() {
        return this.sound;
    }

    public final String getNotificationId() {
        return this.notificationId;
    }

    public final RichNotificationData getRichNotificationData() {
        return this.richNotificationData;
    }

    public final T getPayload() {
        T payload = this.payload;
        // A payload missing from the JSON surfaces here as Kotlin's
        // UninitializedPropertyAccessException naming "payload".
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
        }

        return payload;
    }

    public final void setPayload(T payload) {
        Intrinsics.checkParameterIsNotNull(payload, "<set-?>");
        this.payload = payload;
    }

    public final long getSendTime() {
        // Multiplies in long arithmetic, so for example send_time 1500 gives 1500000.
        return this.sendTime * 1000L;
    }

    public void handleClick() {
        final PageElement target = getTarget();

        if (target != null) {
            // getCurrentActivity returns null both when no host exists and when the app is not in
            // the foreground; both cases cold-start the app.
            if (getCurrentActivity() != null) {
                navigateToElement(target);
            } else {
                openApp(target);
            }
        }
    }

    protected final Boolean navigateToElement(PageElement target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        Navigator navigator = Universe.navigator(target);
        // Returns null when Universe has no navigator for the target; handleClick ignores the
        // result.
        return navigator != null ? navigator.navigate() : null;
    }

    protected final void openApp(PageElement target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        Intent intent = new Intent(App.get(), MainActivity.class);
        // The cast requires every target reaching this point to implement Parcelable, or it throws
        // ClassCastException.
        intent.putExtra("element", (Parcelable)target);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().startActivity(intent);
    }

    protected final LaunchHost getCurrentActivity() {
        final LaunchHost current = LaunchManager.getCurrent();
        if (current != null) {
            // The status is a pair of network state and visibility; a null status or any
            // visibility other than FOREGROUND counts as not current.
            final Pair<NetworkState, AppVisibility> status = (Pair)AppStateMonitor.INSTANCE.getAppStatus().getValue();
            if ((status != null ? status.getSecond() : null) == AppVisibility.FOREGROUND) {
                return current;
            }
        }

        return null;
    }
}
