package app.geo;

import com.google.gson.Gson;

import java.util.List;

public abstract class FavoriteStatus
{
    /**
     * Reading through this adapter always yields a FavoriteStatusResult, which rejects a null
     * favoriteListId.
     */
    public static com.google.gson.TypeAdapter<FavoriteStatus> adapter(Gson gson)
    {
        return new FavoriteStatusResult.FavoriteStatusResultAdapter(gson);
    }

    @Annotations.JsonName("code")
    public abstract int code();

    @Annotations.JsonName("message")
    public abstract String message();

    @Annotations.JsonName("data")
    public abstract List<String> favoriteListId();
}
