/*
 * Feed item of type TOP_PLAYER wrapping one Player; PlayerViewHolder reads it back through
 * getStatParticipant and skips binding when it is null.
 */
package app.feed.item;

import app.league2.Player;

public class TopPlayerItem implements FeedItem {

    private Player statParticipant;

    public TopPlayerItem(Player statParticipant) {
        this.statParticipant = statParticipant;
    }

    public Player getStatParticipant() {
        return statParticipant;
    }

    @Override
    public ItemType getType() {
        return ItemType.TOP_PLAYER;
    }
}
