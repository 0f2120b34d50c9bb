/*
 * Models a rank string with a star flag as a Parcelable, created through create() and handled by
 * Gson through StarRank.StarRankTypeAdapter.
 */
package sports.model;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class StarRank2 implements Parcelable {

  @SerializedName("rank") public abstract String rank();
  @SerializedName("star") public abstract boolean hasStart();

  /**
   * Takes the star flag as a boxed Boolean and passes it to RankedStart unchanged.
   */
  public static StarRank2 create(String rank, Boolean hasStart) {
    return new RankedStart(rank, hasStart);
  }

  public static TypeAdapter<StarRank2> adapter(Gson gson) {
    return new StarRank.StarRankTypeAdapter(gson);
  }
}
