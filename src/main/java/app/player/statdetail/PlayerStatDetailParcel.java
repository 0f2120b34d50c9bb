/*
 * Makes the detail value Parcelable for Android, writing its seven properties in a fixed order and
 * reading them back in the same order through CREATOR. Gson's type adapter also builds instances
 * of this class.
 */
package app.player.statdetail;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.group.PageResponse;
import app.league2.Player;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class PlayerStatDetailParcel extends PlayerStatDetailModel {

  PlayerStatDetailParcel(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageResponse<Player> page) {
    super(ads, atom, id, target, flags, options, page);
  }

  public static final Parcelable.Creator<PlayerStatDetailParcel> CREATOR = new Parcelable.Creator<PlayerStatDetailParcel>() {
    @Override

    public PlayerStatDetailParcel createFromParcel(Parcel in) {
      // Fields are read in the exact order writeToParcel writes them, and the id is read only when
      // its marker int is 0. Construction goes through PlayerStatDetailValue, so a null atom or
      // flags throws here too.
      PlayerStatDetailParcel result =
        new PlayerStatDetailParcel(
          in.readParcelable(PlayerStatDetail.class.getClassLoader()),
          in.readParcelable(PlayerStatDetail.class.getClassLoader()),
          in.readInt()==0 ? in.readString() : null ,
          in.readParcelable(PlayerStatDetail.class.getClassLoader()),
          in.readParcelable(PlayerStatDetail.class.getClassLoader()),
          in.readArrayList(PlayerStatDetail.class.getClassLoader()),
          in.readParcelable(PlayerStatDetail.class.getClassLoader())
          );
      return result;
    }

    @Override
    public PlayerStatDetailParcel[] newArray(int size) {
      return new PlayerStatDetailParcel[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
      // Any change to this order must be mirrored in createFromParcel, or later fields are read
      // from the wrong position.
      out.writeParcelable(ads(), flags);
      out.writeParcelable(atom(), flags);
      // 1 marks a missing id, 0 is followed by the id itself
      if (id() == null) {
        out.writeInt(1);
      } else {
        out.writeInt(0);
        out.writeString(id());
      }
      out.writeParcelable(target(), flags);
      out.writeParcelable(flags(), flags);
      // Written with writeList and read back with readArrayList, so options returns as an
      // ArrayList.
      out.writeList(options());
      out.writeParcelable(data(), flags);
  }

}
