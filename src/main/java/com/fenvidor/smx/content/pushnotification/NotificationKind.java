/*
 * Lists the two push notification kinds with their wire names. The Companion parser maps a wire
 * name back to a kind.
 */
package com.fenvidor.smx.content.pushnotification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NotificationKind {
    MATCH_DETAIL(
            "match"
    ),
    GENERAL(
            "general"
    );

    private final String serializedName;

    NotificationKind(
            String serializedName
    ) {
        this.serializedName = serializedName;
    }

    public final String getSerializedName() {
        return serializedName;
    }

    /**
     * The Companion is created with a null constructor marker, which lets the public constructor
     * reach the private one.
     */
    public static final NotificationKindParser Companion = new NotificationKindParser((DefaultConstructorMarker) null);

    public static final class NotificationKindParser {
        public final NotificationKind forValue(String serializedName) {
            // A null name throws here, before any comparison.
            Intrinsics.checkParameterIsNotNull(serializedName, "serializedName");
            // Only the exact string "match" maps to MATCH_DETAIL; "general", "" or any unknown
            // name all map to GENERAL.
            return Intrinsics.areEqual(serializedName, NotificationKind.MATCH_DETAIL.getSerializedName()) ? NotificationKind.MATCH_DETAIL : NotificationKind.GENERAL ;
        }

        private NotificationKindParser() {
        }

        public NotificationKindParser(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
