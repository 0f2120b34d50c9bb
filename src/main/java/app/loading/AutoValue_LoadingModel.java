/*
 * Stores the eight loading-element properties as immutable fields and gives them value semantics.
 * atom and flags are required: the constructor and their builder setters throw
 * NullPointerException on null, and newInstance lists them when they are unset. The other six
 * properties may be null. The SerializedName annotations give each property a short JSON name,
 * with its long name as an alternate, matching the keys the Gson adapter reads. The class is
 * abstract, and its Builder produces ParcelableLoadingModel, the concrete subclass reached through
 * LoadingModelBase.
 */
package app.loading;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

abstract class AutoValue_LoadingModel extends LoadingModel {

  private final Atom atom;

  private final String id;

  private final PageElement target;

  private final Flags flags;

  private final List<PageElement> options;

  private final ColorValue backColor;

  private final Boolean hasCard;

  private final Boolean hasTransparentBack;

  /**
   * Checks only atom and flags; id, target, options, backColor, hasCard and hasTransparentBack are
   * stored as given, including null, and options keeps the very list reference passed in.
   */
  AutoValue_LoadingModel(
      Atom atom,
      String id,
      PageElement target,
      Flags flags,
      List<PageElement> options,
      ColorValue backColor,
      Boolean hasCard,
      Boolean hasTransparentBack) {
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
    this.backColor = backColor;
    this.hasCard = hasCard;
    this.hasTransparentBack = hasTransparentBack;
  }

  @SerializedName(alternate = { "atom" }, value = "e_a")
  @Override
  public Atom atom() {
    return atom;
  }

  @SerializedName(alternate = { "id" }, value = "e_i")
  @Override
  public String id() {
    return id;
  }

  @SerializedName(alternate = { "target" }, value = "e_t")
  @Override
  public PageElement target() {
    return target;
  }

  @SerializedName(alternate = { "flags" }, value = "e_f")
  @Override
  public Flags flags() {
    return flags;
  }

  @SerializedName(alternate = { "options" }, value = "e_o")
  @Override
  public List<PageElement> options() {
    return options;
  }

  /**
   * The color uses the single-letter key b, unlike the e_-prefixed keys of the base element
   * properties.
   */
  @SerializedName(alternate = { "back_color" }, value = "b")
  @Override
  public ColorValue backColor() {
    return backColor;
  }

  @SerializedName(alternate = { "has_card" }, value = "h_c")
  @Override
  public Boolean hasCard() {
    return hasCard;
  }

  @SerializedName(alternate = { "has_transparent_back" }, value = "h_t_b")
  @Override
  public Boolean hasTransparentBack() {
    return hasTransparentBack;
  }

  /**
   * Labels the output Loading rather than LoadingModel and lists all eight fields in declaration
   * order.
   */
  @Override
  public String toString() {
    return "Loading{"
         + "atom=" + atom + ", "
        + "id=" + id + ", "
        + "target=" + target + ", "
        + "flags=" + flags + ", "
        + "options=" + options + ", "
        + "backColor=" + backColor + ", "
        + "hasCard=" + hasCard + ", "
        + "hasTransparentBack=" + hasTransparentBack
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LoadingModel can compare equal, whatever its concrete class, because the other side is
    // read through its accessors. Required fields are compared directly, and nullable ones count
    // as equal when both are null.
    if (o instanceof LoadingModel) {
      LoadingModel that = (LoadingModel) o;
      return (this.atom.equals(that.atom()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
           && (this.flags.equals(that.flags()))
           && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
           && ((this.backColor == null) ? (that.backColor() == null) : this.backColor.equals(that.backColor()))
           && ((this.hasCard == null) ? (that.hasCard() == null) : this.hasCard.equals(that.hasCard()))
           && ((this.hasTransparentBack == null) ? (that.hasTransparentBack() == null) : this.hasTransparentBack.equals(that.hasTransparentBack()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Nullable fields contribute 0 when null, so a model whose six optional fields are all null
    // hashes only atom and flags between the multiplications.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= atom.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (target == null) ? 0 : target.hashCode();
    h$ *= 1000003;
    h$ ^= flags.hashCode();
    h$ *= 1000003;
    h$ ^= (options == null) ? 0 : options.hashCode();
    h$ *= 1000003;
    h$ ^= (backColor == null) ? 0 : backColor.hashCode();
    h$ *= 1000003;
    h$ ^= (hasCard == null) ? 0 : hasCard.hashCode();
    h$ *= 1000003;
    h$ ^= (hasTransparentBack == null) ? 0 : hasTransparentBack.hashCode();
    return h$;
  }

  /**
   * Accumulates properties across setter calls; each setter returns this for chaining, and only
   * atom and flags reject null.
   */
  static final class Builder extends LoadingModel.Builder {
    private Atom atom;
    private String id;
    private PageElement target;
    private Flags flags;
    private List<PageElement> options;
    private ColorValue backColor;
    private Boolean hasCard;
    private Boolean hasTransparentBack;
    @Override
    public LoadingModel.Builder atom(Atom atom) {
      if (atom == null) {
        throw new NullPointerException("Null atom");
      }
      this.atom = atom;
      return this;
    }
    /**
     * No null check: id, target, options, backColor, hasCard and hasTransparentBack may be left
     * unset or cleared with null.
     */
    @Override
    public LoadingModel.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public LoadingModel.Builder target(PageElement target) {
      this.target = target;
      return this;
    }
    @Override
    public LoadingModel.Builder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      this.flags = flags;
      return this;
    }
    @Override
    public LoadingModel.Builder options(List<PageElement> options) {
      this.options = options;
      return this;
    }
    @Override
    public LoadingModel.Builder backColor(ColorValue backColor) {
      this.backColor = backColor;
      return this;
    }
    @Override
    public LoadingModel.Builder hasCard(Boolean hasCard) {
      this.hasCard = hasCard;
      return this;
    }
    @Override
    public LoadingModel.Builder hasTransparentBack(Boolean hasTransparentBack) {
      this.hasTransparentBack = hasTransparentBack;
      return this;
    }
    @Override
    protected LoadingModel newInstance() {
      // Reports all missing required properties together; with neither atom nor flags set, the
      // message is 'Missing required properties: atom flags'.
      String missing = "";
      if (this.atom == null) {
        missing += " atom";
      }
      if (this.flags == null) {
        missing += " flags";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The built object is a ParcelableLoadingModel, so every model from this builder can also be
      // written to a Parcel.
      return new ParcelableLoadingModel(
          this.atom,
          this.id,
          this.target,
          this.flags,
          this.options,
          this.backColor,
          this.hasCard,
          this.hasTransparentBack);
    }
  }

}
