/*
 * Holds an immutable code, message and favourite-list id list and supplies value equality, hashing
 * and a text form over them; FavoriteStatusResult extends it and its adapter builds it from JSON.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoFavoriteStatus extends FavoriteStatus
{
    private final int code;
    private final String message;
    private final List<String> favoriteListId;

    /**
     * The list must not be null, and a null one fails here with NullPointerException; message may
     * be null.
     */
    AutoFavoriteStatus(int code, String message, List<String> favoriteListId)
    {
        this.code = code;
        this.message = message;
        if (favoriteListId == null)
        {
            throw new NullPointerException("Null favoriteListId");
        }
        this.favoriteListId = favoriteListId;
    }

    @SerializedName("code")
    @Override
    public int code()
    {
        return code;
    }

    @SerializedName("message")
    @Override
    public String message()
    {
        return message;
    }

    @SerializedName("data")
    @Override
    public List<String> favoriteListId()
    {
        return favoriteListId;
    }

    @Override
    public String toString()
    {
        return "ChangeFavoriteStatus{"
                + "code=" + code + ", "
                + "message=" + message + ", "
                + "favoriteListId=" + favoriteListId
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Any FavoriteStatus compares equal when code, message and list match, read through its
        // accessors.
        if (o instanceof FavoriteStatus)
        {
            FavoriteStatus that = (FavoriteStatus) o;
            return (this.code == that.code())
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && (this.favoriteListId.equals(that.favoriteListId()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Starts at 1 and, for each field, multiplies by 1000003 then XORs in the field's hash;
        // int overflow simply wraps, and a null message contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.code;
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= this.favoriteListId.hashCode();
        return h;
    }
}
