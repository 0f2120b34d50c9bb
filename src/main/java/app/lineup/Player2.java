package app.lineup;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Gson reads and writes this type through PlayerBase.PlayerTypeAdapter, which adapter returns.
 */
public abstract class Player2 implements Parcelable {
  public static TypeAdapter<Player2> adapter(Gson gson) {
    return new PlayerBase.PlayerTypeAdapter(gson);
  }

  @JsonFields.Key("id")
  public abstract String id();

  @JsonFields.Key("name")
  public abstract String name();
}
