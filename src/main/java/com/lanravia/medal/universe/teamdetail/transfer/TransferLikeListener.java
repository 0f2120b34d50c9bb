package com.lanravia.medal.universe.teamdetail.transfer;

/**
 * Callback for a like action on a transfer; it receives the Transfer and the isLiked flag.
 */
public interface TransferLikeListener {
    void onLikeClick(Transfer item, boolean isLiked);
}
