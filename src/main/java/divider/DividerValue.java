/*
 * Stores the six divider fields immutably and supplies value equality, hashing, text output and a
 * copying builder. Only atom and flags are required, and both the constructor and the builder
 * enforce that; id, target, options and color may be null. The builder can start empty or from an
 * existing Divider via toBuilder. newInstance always produces a ParcelableDivider, so every built
 * divider also supports Parcel.
 */
package divider;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class DividerValue extends Divider {


  DividerValue(Atom atom,
               String id,
               PageElement target,
               Flags flags,
               List<PageElement> options,
               ColorValue color) {
    // Null checks cover atom and flags only; the other fields are stored as given, and the options
    // list is kept by reference rather than copied.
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
    this.color = color;
  }

  private final Atom atom;
  private final String id;
  private final PageElement target;
  private final Flags flags;
  private final List<PageElement> options;
  private final ColorValue color;

  /**
   * The SerializedName annotations give each accessor its short JSON key and long alternate, the
   * same pairs DividerTypeAdapter writes and reads.
   */
  @Override
  @SerializedName(alternate = {"atom"}, value = "e_a")
   public Atom atom() {
    return atom;
  }

  @Override
  @SerializedName(alternate = {"id"}, value = "e_i")
  public String id() {
    return id;
  }

  @Override
  @SerializedName(alternate = {"target"}, value = "e_t")
  public PageElement target() {
    return target;
  }

  @Override
  @SerializedName(alternate = {"flags"}, value = "e_f")
   public Flags flags() {
    return flags;
  }

  @Override
  @SerializedName(alternate = {"options"}, value = "e_o")
   public List<PageElement> options() {
    return options;
  }

  @Override
  @SerializedName(alternate = {"color"}, value = "c")
   public ColorValue color() {
    return color;
  }

  @Override
  public String toString() {
    return "Divider{"
        + "atom=" + atom + ", "
        + "id=" + id + ", "
        + "target=" + target + ", "
        + "flags=" + flags + ", "
        + "options=" + options + ", "
        + "color=" + color
        + "}";
  }

  /**
   * Equality accepts any Divider and reads the other side through accessors. Optional fields count
   * as equal when both are null, while atom and flags are compared directly because the
   * constructor guarantees they are non-null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Divider) {
      Divider that = (Divider) o;
      return (this.atom.equals(that.atom()))
           && (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.target == null ? that.target() == null : this.target.equals(that.target()))
           && (this.flags.equals(that.flags()))
           && (this.options == null ? that.options() == null : this.options.equals(that.options()))
           && (this.color == null ? that.color() == null : this.color.equals(that.color()));
    }
    return false;
  }

  /**
   * Each step multiplies, then XORs in the next field's hash, with 0 used for a null optional
   * field, so dividers that are equal under equals get equal hashes.
   */
  @Override
  public int hashCode() {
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
    h$ ^= (color == null) ? 0 : color.hashCode();
    return h$;
  }

  @Override
  public Divider.Builder toBuilder() {
    return new DividerValue.Builder(this);
  }

  static final class Builder extends Divider.Builder {

    Builder() {
    }

    /**
     * Takes every value from source as its accessors return them, so building without further
     * setter calls yields a divider equal to source.
     */
    private Builder(Divider source) {
      this.atom = source.atom();
      this.id = source.id();
      this.target = source.target();
      this.flags = source.flags();
      this.options = source.options();
      color = source.color();
    }

    private Atom atom;
    private String id;
    private PageElement target;
    private Flags flags;
    private List<PageElement> options;
    private ColorValue color;

    /**
     * Rejects null at once, unlike id, target, options and color, whose setters accept null to
     * clear a value.
     */
    @Override
    public Divider.Builder atom(Atom atom) {
      if (atom == null) {
        throw new NullPointerException("Null atom");
      }
      this.atom = atom;
      return this;
    }

    @Override
    public Divider.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public Divider.Builder target(PageElement target) {
      this.target = target;
      return this;
    }

    @Override
    public Divider.Builder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      this.flags = flags;
      return this;
    }

    @Override
    public Divider.Builder options(List<PageElement> options) {
      this.options = options;
      return this;
    }

    @Override
    public Divider.Builder color(ColorValue color) {
      this.color = color;
      return this;
    }

    /**
     * Lists every missing required property before failing; a builder from builder() with only
     * atom set throws "Missing required properties: flags".
     */
    @Override
    protected Divider newInstance() {
      String missing = "";
      if (atom == null) {
        missing += " atom";
      }
      if (flags == null) {
        missing += " flags";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ParcelableDivider(
          this.atom,
          this.id,
          this.target,
          this.flags,
          this.options,
          this.color);
    }
  }

}
