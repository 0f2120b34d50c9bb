/*
 * Describes one channel subscription that belongs to a subscribed item and moves it between
 * Android components as a Parcel. writeToParcel stores six strings followed by the status ordinal,
 * and the Parcel constructor, reached through CREATOR, reads them back in that exact order, so
 * both sides must change together. The status is the only mutable field and may be null in memory,
 * but it is always written as a concrete enum value.
 */
package app.favorite.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionItem implements SubscribedChannel {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final SubscriptionItemCreator CREATOR = new SubscriptionItemCreator();
    private final String channelId;
    private final String channelKey;
    private final String creatorIdentifier;
    private final String subscribedItemId;
    private final String subscribedItemType;
    private final String tag;
    private SubscriptionStatus status;

 public static final class SubscriptionItemCreator implements Parcelable.Creator<SubscriptionItem> {
        private SubscriptionItemCreator() {
        }

        @Override
        public SubscriptionItem createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new SubscriptionItem(parcel);
        }

        @Override
        public SubscriptionItem[] newArray(int size) {
            // Only allocates the array; its elements start as null.
            return new SubscriptionItem[size];
        }
    }

    public final String getSubscribedItemId() {
        return this.subscribedItemId;
    }

    public final String getSubscribedItemType() {
        return this.subscribedItemType;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelKey() {
        return this.channelKey;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getCreatorIdentifier() {
        return this.creatorIdentifier;
    }

    public final SubscriptionStatus getStatus() {
        return this.status;
    }

    /**
     * Status has no null check here or in the primary constructor, so code that reads getStatus
     * must allow for null.
     */
    public final void setStatus(SubscriptionStatus subscriptionStatus) {
        this.status = subscriptionStatus;
    }

    /**
     * All six strings must be non-null; passing null throws from the Intrinsics check before any
     * field is assigned.
     */
    public SubscriptionItem(String subscribedItemId, String subscribedItemType, String channelId, String channelKey, String tag, String creatorIdentifier, SubscriptionStatus status) {
        Intrinsics.checkParameterIsNotNull(subscribedItemId, "subscribedItemId");
        Intrinsics.checkParameterIsNotNull(subscribedItemType, "subscribedItemType");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        Intrinsics.checkParameterIsNotNull(channelKey, "channelKey");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(creatorIdentifier, "creatorIdentifier");
        this.subscribedItemId = subscribedItemId;
        this.subscribedItemType = subscribedItemType;
        this.channelId = channelId;
        this.channelKey = channelKey;
        this.tag = tag;
        this.creatorIdentifier = creatorIdentifier;
        this.status = status;
    }

    // Bit 0x40 of the mask selects the default status.
    public /* synthetic */ SubscriptionItem(String subscribedItemId, String subscribedItemType, String channelId, String channelKey, String tag, String creatorIdentifier, SubscriptionStatus status, int mask, DefaultConstructorMarker marker) {
        this(subscribedItemId, subscribedItemType, channelId, channelKey, tag, creatorIdentifier, (mask & 64) != 0 ? SubscriptionStatus.PENDING_SUB : status);
    }

    public SubscriptionItem(Parcel parcel) {
        // Java evaluates arguments left to right, so the six readNonNull calls consume strings in
        // the order writeToParcel wrote them. The final int is used as an index into
        // SubscriptionStatus.values(): an out-of-range value throws
        // ArrayIndexOutOfBoundsException, and reordering the enum changes what a stored ordinal
        // means.
        this(readNonNull(parcel), readNonNull(parcel), readNonNull(parcel), readNonNull(parcel), readNonNull(parcel), readNonNull(parcel), SubscriptionStatus.values()[parcel.readInt()]);
    }

    /**
     * A null string read from the parcel stops construction here through Intrinsics.throwNpe, so
     * every rebuilt field is non-null.
     */
    private static String readNonNull(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        if (readString == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()!!");
        return readString;
    }

    @Override
    public String tag() {
        return this.tag;
    }

    @Override
    public String channelId() {
        return this.channelId;
    }

    @Override
    public String channelKey() {
        return this.channelKey;
    }

    @Override
    public String subscribedItemType() {
        return this.subscribedItemType;
    }

    @Override
    public String subscribedItemId() {
        return this.subscribedItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.subscribedItemId);
        parcel.writeString(this.subscribedItemType);
        parcel.writeString(this.channelId);
        parcel.writeString(this.channelKey);
        parcel.writeString(this.tag);
        parcel.writeString(this.creatorIdentifier);
        SubscriptionStatus subscriptionStatus = this.status;
        // A null status is written as PENDING_SUB, so a parceled copy of an item whose status was
        // cleared comes back as PENDING_SUB, never null.
        if (subscriptionStatus == null) {
            subscriptionStatus = SubscriptionStatus.PENDING_SUB;
        }
        parcel.writeInt(subscriptionStatus.ordinal());
    }
}
