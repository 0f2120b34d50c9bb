/*
 * Holds a push payload's title, body and target, with the target's type left to the generic
 * parameter. Gson maps these fields from the "title", "body" and "SMTarget" keys.
 */
package com.fenvidor.smx.content.pushnotification;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public  class PushPayload<T extends Object> {
    @SerializedName("title")
    private final String title;
    @SerializedName("body")
    private final String body;
    @SerializedName("SMTarget")
    private final T target;

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final T getTarget() {
        return this.target;
    }

    public PushPayload(String title, String body, T target) {
        // Title and body must be non-null when this constructor is used; the target may be null.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(body, "body");
        this.title = title;
        this.body = body;
        this.target = target;
    }
}
