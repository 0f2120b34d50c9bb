/*
 * Reward amount and type; DEFAULT_REWARD is a shared EmptyReward instance.
 */
package app.reward;

public interface Reward
{

    public static final Reward DEFAULT_REWARD = new EmptyReward();

    public abstract int getAmount();

    public abstract String getType();
}
