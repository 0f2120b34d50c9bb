/*
 * Fixed Reward reporting an amount of 1 and a constant type.
 */
package app.reward;

final class EmptyReward
    implements Reward
{

    @Override
    public final int getAmount()
    {
        return 1;
    }

    @Override
    public final String getType()
    {
        return "";
    }
}
