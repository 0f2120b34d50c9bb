/*
 * Read-only holder for a custom data string and a user id.
 */
package app.reward;

public class RewardData
{

    private String customData;
    private String userId;

    public String getCustomData()
    {
        return customData;
    }

    public String getUserId()
    {
        return userId;
    }
}
