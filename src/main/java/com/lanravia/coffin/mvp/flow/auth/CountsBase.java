package com.lanravia.coffin.mvp.flow.auth;

/**
 * The social sign-in providers. type() is the integer AuthCredentials and SyncedAuthCredentials
 * store and send as "type"; forType maps it back.
 */
public enum CountsBase {
    GOOGLE(1),
    FACEBOOK(2),
    TWITTER(3);

    private final int type;

    CountsBase(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }

    /** The provider stored as type, or null for an unknown value. */
    public static CountsBase forType(int type) {
        for (CountsBase value : values())
            if (value.type == type)
                return value;
        return null;
    }
}
