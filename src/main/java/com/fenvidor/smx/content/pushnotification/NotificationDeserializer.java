/*
 * Gson deserializer that picks the concrete PushNotification subclass from the shape of the JSON
 * and lets the context build it. The checks run in a fixed order, and the first match wins. A
 * "type" equal to MATCH_DETAIL's serialized name gives MatchPushNotification. Otherwise
 * payload.SMTarget.atom is read: "DivisionBottomHPNetwork" gives HomeTabNotification, "Http" gives
 * AtomLinkNotification, and anything else, including a missing atom, falls through to
 * AtomUrlNotification. A null context yields null in every branch.
 */
package com.fenvidor.smx.content.pushnotification;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.push2.MatchPushNotification;
import notification.AtomLinkNotification;
import notification.AtomUrlNotification;
import notification.HomeTabNotification;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class NotificationDeserializer implements JsonDeserializer<PushNotification<?>> {
    @Override
    public PushNotification<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PushNotification<?> notification;

        JsonObject jsonObject;
        // For {"type":"match"} the match branch is taken; a missing "type" produces null, which
        // never equals "match", so control falls to the atom checks.
        if (Intrinsics.areEqual((json == null || (jsonObject = json.getAsJsonObject()) == null || jsonObject.get("type") == null) ? null : json.getAsJsonObject().get("type").getAsString(), NotificationKind.MATCH_DETAIL.getSerializedName())) {
            notification = context != null ? (PushNotification)context.deserialize(json, MatchPushNotification.class) : null;
        } else if(this.isDivisionBottomHp(json)){
            notification = context != null ? (PushNotification)context.deserialize(json, HomeTabNotification.class) : null;
        }else if (this.isHttp(json)) {
            notification = context != null ? (PushNotification)context.deserialize(json, AtomLinkNotification.class) : null;
        } else {
            notification = context != null ? (PushNotification)context.deserialize(json, AtomUrlNotification.class) : null;
        }

        return notification;
    }

    /**
     * Walks json → "payload" → "SMTarget" → "atom". A missing payload or SMTarget, or a missing
     * atom, gives false.
     */
    private final boolean isDivisionBottomHp(JsonElement json) {
        JsonObject target;
        JsonObject payload;
        JsonObject jsonObject;
        JsonElement atom = (jsonObject = json!=null? json.getAsJsonObject(): null) != null && (payload = jsonObject.getAsJsonObject("payload")) != null && (target = payload.getAsJsonObject("SMTarget")) != null ? target.get("atom") : null;
        return Intrinsics.areEqual((atom == null ? null : atom.getAsString()), "DivisionBottomHPNetwork");
    }

    /**
     * Same path walk as isDivisionBottomHp, compared against "Http"; it is only reached once the
     * type check and the DivisionBottomHPNetwork check have failed.
     */
    private final boolean isHttp(JsonElement json) {
        JsonObject target;
        JsonObject payload;
        JsonObject jsonObject;
        JsonElement atom = (jsonObject = json!=null? json.getAsJsonObject(): null) != null && (payload = jsonObject.getAsJsonObject("payload")) != null && (target = payload.getAsJsonObject("SMTarget")) != null ? target.get("atom") : null;
        return Intrinsics.areEqual((atom == null ? null : atom.getAsString()), "Http");
    }
}
