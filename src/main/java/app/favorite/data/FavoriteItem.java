/*
 * Holds one favorited item. Its id, type and creator identifier are fixed, while its status and
 * its list of subscribed channels can be replaced after construction. The repository fills the
 * channel list after loading items from the cache, and getChannels and channels() both hand out
 * that same list. Status is the only field the constructor leaves unchecked, so it may be null.
 */
package app.favorite.data;

import java.util.ArrayList;
import java.util.List;

import app.channels2.FavoriteStatus;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteItem implements SubscribableItem {
    /**
     * Starts as an empty ArrayList so channels() does not return null before setChannels is
     * called, and setChannels rejects null.
     */
    private List<? extends SubscribedChannel> channels;
    private final String creatorIdentifier;
    private final String id;
    private FavoriteStatus status;
    private final String type;

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getCreatorIdentifier() {
        return this.creatorIdentifier;
    }

    public final FavoriteStatus getStatus() {
        return this.status;
    }

    public final void setStatus(FavoriteStatus favoriteStatus) {
        this.status = favoriteStatus;
    }

    public final List<SubscribedChannel> getChannels() {
        return (List<SubscribedChannel>) this.channels;
    }

    public final void setChannels(List<? extends SubscribedChannel> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.channels = list;
    }

    public FavoriteItem(String id, String type, String creatorIdentifier, FavoriteStatus status) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(creatorIdentifier, "creatorIdentifier");
        this.id = id;
        this.type = type;
        this.creatorIdentifier = creatorIdentifier;
        this.status = status;
        this.channels = new ArrayList();
    }

    // Bit 0x8 of the mask selects the default status.
    public /* synthetic */ FavoriteItem(String id, String type, String creatorIdentifier, FavoriteStatus status, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 with status FAVORITE still yields PENDING_FAVORITE. A mask without
        // bit 8 keeps the given status, null included.
        this(id, type, creatorIdentifier, (mask & 8) != 0 ? FavoriteStatus.PENDING_FAVORITE : status);
    }

    @Override
    public List<SubscribedChannel> channels() {
        return (List<SubscribedChannel>) this.channels;
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public String type() {
        return this.type;
    }
}
