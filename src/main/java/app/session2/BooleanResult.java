package app.session2;

import app.json.Annotations;

public class BooleanResult
{
    /**
     * Primitive boolean, so it defaults to false and can never be null.
     */
    @Annotations.SerializedName("result")
    public boolean result;
}
