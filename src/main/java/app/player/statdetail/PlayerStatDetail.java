/*
 * Abstract page element whose data() holds a page of Player entries under the JSON key
 * "pagination"; adapter(Gson) builds its Gson handling around PlayerStatDetailTypeAdapter.
 */
package app.player.statdetail;

import com.google.gson.annotations.SerializedName;
import app.group.PageResponse;
import app.league2.Player;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PlayerStatDetail extends PageElement {

  @SerializedName("pagination")
  public abstract PageResponse<Player> data();

  public static TypeAdapter<PlayerStatDetail> adapter(Gson gson) {
    return adapter(new PlayerStatDetailModel.PlayerStatDetailTypeAdapter(gson));
  }

}
