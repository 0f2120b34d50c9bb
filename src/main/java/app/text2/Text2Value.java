/*
 * Stores the seven Text2 properties as final fields. atom and flags are required: both the
 * constructor and the builder throw on null. The other five may be null. toBuilder copies the
 * current values into a Text2ValueBuilder, and newInstance validates them and creates a
 * Text2Parcel. Together they give a modify-by-copy path that always yields the parcel type.
 */
package app.text2;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class Text2Value extends Text2 {

  private final Atom atom;
  private final String id;
  private final PageElement target;
  private final Flags flags;
  private final List<PageElement> options;
  private final TextEntity text1;
  private final TextEntity text2;

  /**
   * Rejects a null atom or null flags with NullPointerException. The options list is kept as
   * passed, not copied.
   */
  Text2Value(
    Atom atom,
    String id,
    PageElement target,
    Flags flags,
    List<PageElement> options,
    TextEntity text1,
    TextEntity text2) {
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
    this.text1 = text1;
    this.text2 = text2;
  }

  @SerializedName(alternate = "atom", value = "e_a")
  @Override
  public Atom atom() {
    return atom;
  }

  @SerializedName(alternate = "id", value = "e_i")
  @Override
  public String id() {
    return id;
  }

  @SerializedName(alternate = "target", value = "e_t")
  @Override
  public PageElement target() {
    return target;
  }

  @SerializedName(alternate = "flags", value = "e_f")
  @Override
  public Flags flags() {
    return flags;
  }

  @SerializedName(alternate = "options", value = "e_o")
  @Override
  public List<PageElement> options() {
    return options;
  }

  @SerializedName(alternate = "text1", value = "t1")
  @Override
  public TextEntity text1() {
    return text1;
  }

  @SerializedName(alternate = "text2", value = "t2")
  @Override
  public TextEntity text2() {
    return text2;
  }

  @Override
  public String toString() {
    return "Text2{"
      + "atom=" + atom + ", "
      + "id=" + id + ", "
      + "target=" + target + ", "
      + "flags=" + flags + ", "
      + "options=" + options + ", "
      + "text1=" + text1 + ", "
      + "text2=" + text2
      + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Text2, not only this class, and compares every property through the other
    // object's accessors. atom and flags are dereferenced directly because the constructor
    // guarantees they are non-null.
    if (o instanceof Text2) {
      Text2 that = (Text2) o;
      return this.atom.equals(that.atom())
        && (this.id == null ? that.id() == null : this.id.equals(that.id()))
        && (this.target == null ? that.target() == null : this.target.equals(that.target()))
        && this.flags.equals(that.flags())
        && (this.options == null ? that.options() == null : this.options.equals(that.options()))
        && (this.text1 == null ? that.text1() == null : this.text1.equals(that.text1()))
        && (this.text2 == null ? that.text2() == null : this.text2.equals(that.text2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over all seven properties, with 0 for a
    // null optional one. Equal values therefore hash alike.
    int h = 1;
    h *= 1000003;
    h ^= atom.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (target == null) ? 0 : target.hashCode();
    h *= 1000003;
    h ^= flags.hashCode();
    h *= 1000003;
    h ^= (options == null) ? 0 : options.hashCode();
    h *= 1000003;
    h ^= (text1 == null) ? 0 : text1.hashCode();
    h *= 1000003;
    h ^= (text2 == null) ? 0 : text2.hashCode();
    return h;
  }

  @Override
  public Text2.Builder toBuilder() {
    return new Text2ValueBuilder(this);
  }

  static final class Text2ValueBuilder extends Text2.Builder {
    private Atom atom;
    private String id;
    private PageElement target;
    private Flags flags;
    private List<PageElement> options;
    private TextEntity text1;
    private TextEntity text2;

    Text2ValueBuilder() {
    }

    /**
     * Used by toBuilder. It takes the source's property values as they are, so the new builder
     * shares the same options list and entities.
     */
    private Text2ValueBuilder(Text2 source) {
      this.atom = source.atom();
      this.id = source.id();
      this.target = source.target();
      this.flags = source.flags();
      this.options = source.options();
      this.text1 = source.text1();
      this.text2 = source.text2();
    }

    @Override
    public Text2.Builder atom(Atom atom) {
      if (atom == null) {
        throw new NullPointerException("Null atom");
      }
      this.atom = atom;
      return this;
    }

    @Override
    public Text2.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public Text2.Builder target(PageElement target) {
      this.target = target;
      return this;
    }

    @Override
    public Text2.Builder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      this.flags = flags;
      return this;
    }

    @Override
    public Text2.Builder options(List<PageElement> options) {
      this.options = options;
      return this;
    }

    @Override
    public Text2.Builder text1(TextEntity text1) {
      this.text1 = text1;
      return this;
    }

    @Override
    public Text2.Builder text2(TextEntity text2) {
      this.text2 = text2;
      return this;
    }

    @Override
    protected Text2 newInstance() {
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
      // Always builds a Text2Parcel, so every Text2 created through the builder can be written to
      // a Parcel.
      return new Text2Parcel(
        this.atom,
        this.id,
        this.target,
        this.flags,
        this.options,
        this.text1,
        this.text2);
    }
  }

}
