/*
 * Abstract Parcelable for a player reduced to an id and a name under the JSON keys "id" and
 * "name", with adapter(gson) supplying PlayerBase.PlayerTypeAdapter.
 */
package app.lineup;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Player2 implements Parcelable {
  public static TypeAdapter<Player2> adapter(Gson gson) {
    return new PlayerBase.PlayerTypeAdapter(gson);
  }

  @SerializedName("id")
  public abstract String id();

  @SerializedName("name")
  public abstract String name();
}
