/*
 * Holds the field values of a Cover and gives it value semantics: each abstract accessor of Cover
 * and PageElement is backed by a final field set once in the constructor, and equals, hashCode and
 * toString use all nine fields. atom and flags are required and rejected when null, both here and
 * in the nested builder, while every other field may be null. The builder collects values through
 * chained setters, and newInstance checks the required ones before creating a ParcelableCover, so
 * callers get the parcelable form rather than a plain value object.
 */
package cover;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.Background;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class CoverValue extends Cover {

  /**
   * Throws NullPointerException at once for a null atom or flags, before any later field is
   * assigned; the other seven arguments are stored as given, null included.
   */
  CoverValue(Atom atom, String id, PageElement target, Flags flags,
             List<PageElement> options,
             ImageSpec cover, Background backgroundColor, PageElement element, String gravity) {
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
    this.cover = cover;
    this.backgroundColor = backgroundColor;
    this.element = element;
    this.gravity = gravity;
  }

  private final Atom atom;

  /**
   * Each accessor carries the same short key and alternate name as its counterpart in Cover, so
   * Gson writes "e_a" and also accepts "atom" when reading.
   */
  @Override
  @SerializedName(alternate = "atom", value = "e_a")
  public Atom atom() {
    return atom;
  }

  private final String id;

  @Override
  @SerializedName(alternate = "id", value = "e_i")
  public String id() {
    return id;
  }

  private final PageElement target;

  @Override
  @SerializedName(alternate = "target", value = "e_t")
  public PageElement target() {
    return target;
  }

  private final Flags flags;

  @Override
  @SerializedName(alternate = "flags", value = "e_f")
  public Flags flags() {
    return flags;
  }

  private final List<PageElement> options;

  @Override
  @SerializedName(alternate = "options", value = "e_o")
  public List<PageElement> options() {
    return options;
  }

  private final ImageSpec cover;

  @Override
  @SerializedName(alternate = "cover", value = "c")
  public ImageSpec cover() {
    return cover;
  }

  private final Background backgroundColor;

  @Override
  @SerializedName(alternate = "back_color", value = "bc")
  public Background backgroundColor() {
    return backgroundColor;
  }

  private final PageElement element;

  @Override
  @SerializedName(alternate = "element", value = "e")
  public PageElement element() {
    return element;
  }

  private final String gravity;

  @Override
  @SerializedName(alternate = "gravity", value = "g")
  public String gravity() {
    return gravity;
  }

  @Override
  public String toString() {
    return "Cover{"
        + "atom=" + atom + ", "
        + "id=" + id + ", "
        + "target=" + target + ", "
        + "flags=" + flags + ", "
        + "options=" + options + ", "
        + "cover=" + cover + ", "
        + "backgroundColor=" + backgroundColor + ", "
        + "element=" + element + ", "
        + "gravity=" + gravity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Cover, not only a CoverValue, can be equal: the other side is read through its
    // accessors. atom and flags are compared directly because the constructor never lets them be
    // null, and each nullable field matches when both sides are null.
    if (o instanceof Cover) {
      Cover that = (Cover) o;
      return this.atom.equals(that.atom())
          && (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && (this.target == null ? that.target() == null : this.target.equals(that.target()))
          && this.flags.equals(that.flags())
          && (this.options == null ? that.options() == null : this.options.equals(that.options()))
          && (this.cover == null ? that.cover() == null : this.cover.equals(that.cover()))
          && (this.backgroundColor == null ? that.backgroundColor() == null : this.backgroundColor.equals(that.backgroundColor()))
          && (this.element == null ? that.element() == null : this.element.equals(that.element()))
          && (this.gravity == null ? that.gravity() == null : this.gravity.equals(that.gravity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and then
    // XORs in that field's hash, using 0 for a null field; int overflow just wraps. With every
    // field null except atom and flags, only those two hashes and the multiplications shape the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.atom.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (target == null) ? 0 : this.target.hashCode();
    h *= 1000003;
    h ^= this.flags.hashCode();
    h *= 1000003;
    h ^= (options == null) ? 0 : this.options.hashCode();
    h *= 1000003;
    h ^= (cover == null) ? 0 : this.cover.hashCode();
    h *= 1000003;
    h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
    h *= 1000003;
    h ^= (element == null) ? 0 : this.element.hashCode();
    h *= 1000003;
    h ^= (gravity == null) ? 0 : this.gravity.hashCode();
    return h;
  }

  /**
   * Mutable and not synchronised. Each setter stores its value and returns the same builder for
   * chaining, and it may be called more than once, with the last value winning.
   */
  static final class CoverValueBuilder extends Cover.CoverBuilder {

    private Atom atom;

    @Override
    public CoverBuilder atom(Atom atom) {
      if (atom == null) {
        throw new NullPointerException("Null atom");
      }
      this.atom = atom;
      return this;
    }

    private String id;

    @Override
    public CoverBuilder id(String id) {
      this.id = id;
      return this;
    }

    private PageElement target;

    @Override
    public CoverBuilder target(PageElement target) {
      this.target = target;
      return this;
    }

    private Flags flags;

    @Override
    public CoverBuilder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      this.flags = flags;
      return this;
    }

    private List<PageElement> options;

    @Override
    public CoverBuilder options(List<PageElement> options) {
      this.options = options;
      return this;
    }

    private ImageSpec cover;

    @Override
    public CoverBuilder cover(ImageSpec cover) {
      this.cover = cover;
      return this;
    }

    private Background backgroundColor;

    @Override
    public CoverBuilder backgroundColor(Background backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    private PageElement element;

    @Override
    public CoverBuilder element(PageElement element) {
      this.element = element;
      return this;
    }

    private String gravity;

    @Override
    public CoverBuilder gravity(String gravity) {
      this.gravity = gravity;
      return this;
    }

    @Override
    protected Cover newInstance() {
      // Collects the name of each unset required property, so a builder with neither set fails
      // once with "Missing required properties: atom flags".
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
      // Arguments follow the ParcelableCover constructor order, which differs from the setter
      // order here: cover comes before backgroundColor.
      return new ParcelableCover(this.atom, this.id, this.target, this.flags, this.options, this.cover, this.backgroundColor, this.element, this.gravity);
    }
  }
}
