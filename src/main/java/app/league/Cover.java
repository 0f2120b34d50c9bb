/*
 * Abstract value holding a cover image URL under the JSON key image, with static factories for its
 * Gson adapter and its builder, plus toBuilder for copies.
 */
package app.league;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Cover implements Parcelable {
  @SerializedName("image") public abstract String imageUrl();

  public static TypeAdapter<Cover> adapter(Gson gson) {
    return new CoverGsonBase.CoverTypeAdapter(gson);
  }

  public static Builder builder() {
    return new CoverValue.CoverValueBuilder();
  }

  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder imageUrl(String url);

    public abstract Cover build();
  }
}
