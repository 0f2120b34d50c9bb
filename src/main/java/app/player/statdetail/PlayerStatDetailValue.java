/*
 * Holds the seven properties of a player stat detail in final fields, with Gson names on its
 * accessors, a constructor that rejects a null atom or flags, and value-based toString, equals and
 * hashCode. equals and hashCode use the same seven fields, so equal details hash alike.
 */
package app.player.statdetail;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.group.PageResponse;
import com.google.gson.annotations.SerializedName;
import app.league2.Player;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class PlayerStatDetailValue extends PlayerStatDetail {

  private final AdLoader ads;
  private final Atom atom;
  private final String id;
  private final PageElement target;
  private final Flags flags;
  private final List<PageElement> options;
  private final PageResponse<Player> data;

  /**
   * Only atom and flags are required; the other five may be null and are stored as given.
   */
  PlayerStatDetailValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageResponse<Player> data) {
    this.ads = ads;
    if (atom == null) {
      throw new NullPointerException("Null atom");
    }
    this.atom = atom;
    this.id = id;
    this.target = target;
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    this.flags = flags;
    this.options = options;
    this.data = data;
  }

  /**
   * These SerializedName annotations carry the same primary and alternate keys that the nested
   * type adapter writes and reads.
   */
  @Override
  @SerializedName(value = "ads")
  public AdLoader ads() {
    return ads;
  }

  @Override
  @SerializedName(value = "e_a", alternate = {"atom"})
  public Atom atom() {
    return atom;
  }

  @Override
  @SerializedName(value = "e_i", alternate = {"id"})
  public String id() {
    return id;
  }

  @Override
  @SerializedName(value = "e_t", alternate = {"target"})
  public PageElement target() {
    return target;
  }

  @Override
  @SerializedName(value = "e_f", alternate = {"flags"})
  public Flags flags() {
    return flags;
  }

  @Override
  @SerializedName(value = "e_o", alternate = {"options"})
  public List<PageElement> options() {
    return options;
  }

  @Override
  @SerializedName("pagination")
  public PageResponse<Player> data() {
    return data;
  }

  @Override
  public String toString() {
    return "PlayerStatDetail{ads=" + ads + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags
        + ", options=" + options + ", data=" + data + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PlayerStatDetail, not only this class, and compares through its accessors; atom
    // and flags are compared directly because the constructor keeps them non-null.
    if (o instanceof PlayerStatDetail) {
      PlayerStatDetail that = (PlayerStatDetail) o;
      return (ads == null ? that.ads() == null : ads.equals(that.ads()))
          && atom.equals(that.atom())
          && (id == null ? that.id() == null : id.equals(that.id()))
          && (target == null ? that.target() == null : target.equals(that.target()))
          && flags.equals(that.flags())
          && (options == null ? that.options() == null : options.equals(that.options()))
          && (data == null ? that.data() == null : data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, 0 for a null field; int
    // overflow simply wraps. Starting from 1 with a null ads, h is 1000003 after the first XOR.
    int h = 1;
    h *= 1000003;
    h ^= ads == null ? 0 : ads.hashCode();
    h *= 1000003;
    h ^= atom.hashCode();
    h *= 1000003;
    h ^= id == null ? 0 : id.hashCode();
    h *= 1000003;
    h ^= target == null ? 0 : target.hashCode();
    h *= 1000003;
    h ^= flags.hashCode();
    h *= 1000003;
    h ^= options == null ? 0 : options.hashCode();
    h *= 1000003;
    h ^= data == null ? 0 : data.hashCode();
    return h;
  }
}
