package com.lorredex.push;

/** Posted on the client's event bus when the app icon's badge count changes. */
public final class BadgeUpdate {

    public final int value;

    public BadgeUpdate(int value) {
        this.value = value;
    }
}
