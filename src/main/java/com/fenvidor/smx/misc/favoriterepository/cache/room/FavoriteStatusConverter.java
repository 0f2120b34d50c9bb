/*
 * Converts the subscription and favorite status enums to and from their ordinal ints. Reverse
 * lookups compare against each constant's ordinal and fall back to a default when nothing matches.
 */
package com.fenvidor.smx.misc.favoriterepository.cache.room;

import app.channels2.FavoriteStatus;
import app.channels2.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteStatusConverter {
  public final int subscriptionStatusToInt(SubscriptionStatus status) {
    Intrinsics.checkParameterIsNotNull(status, "status");
    // The stored int is the declaration position, so reordering the enum constants changes the
    // meaning of rows already stored.
    return status.ordinal();
  }

  public final SubscriptionStatus intToSubscriptionStatus(int value) {
    // Any value that is not the SUB or PENDING_UN_SUB ordinal, e.g. -1 or an out-of-range number,
    // maps to PENDING_SUB.
    return (value == SubscriptionStatus.SUB.ordinal()) ? SubscriptionStatus.SUB :
        (value == SubscriptionStatus.PENDING_UN_SUB.ordinal()) ? SubscriptionStatus.PENDING_UN_SUB :
            SubscriptionStatus.PENDING_SUB;
  }

  public final int favoriteStatusToInt(FavoriteStatus status) {
    Intrinsics.checkParameterIsNotNull(status, "status");
    return status.ordinal();
  }

  public final FavoriteStatus intToFavoriteStatus(int value) {
    // Any value that matches none of the first three ordinals maps to PENDING_REMOVE.
    return (value == FavoriteStatus.PENDING_FAVORITE.ordinal()) ? FavoriteStatus.PENDING_FAVORITE :
        (value == FavoriteStatus.FAVORITE.ordinal()) ? FavoriteStatus.FAVORITE :
        (value == FavoriteStatus.REMOVE.ordinal()) ? FavoriteStatus.REMOVE :
            FavoriteStatus.PENDING_REMOVE;
  }
}
