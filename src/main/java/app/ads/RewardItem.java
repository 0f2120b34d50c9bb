package app.ads;

/**
 * Represents the reward granted for a rewarded video ad.
 */
public interface RewardItem {
    /**
     * Gets the type of this {@link RewardItem}.
     */
    String getType();

    /**
     * Gets the amount this {@link RewardItem} is worth.
     */
    int getAmount();
}
