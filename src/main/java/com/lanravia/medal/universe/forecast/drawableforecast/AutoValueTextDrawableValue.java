/*
 * Holds the nine properties of a TextDrawable as an immutable value and provides a builder for it.
 * The constructor and the builder both reject a null atom or flags, and the builder's newInstance
 * names whichever of the two was never set before it creates a GradientForecast. Accessors carry
 * @SerializedName keys whose short values and long alternates match those used by
 * AutoValueTextDrawable.GsonTypeAdapter. equals, hashCode and toString cover all nine properties
 * and treat the seven optional ones as possibly null.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class AutoValueTextDrawableValue extends TextDrawable {

  private final AdLoader ads;
  private final Atom atom;
  private final String id;
  private final PageElement target;
  private final Flags flags;
  private final List<PageElement> options;
  private final GradientStyle gradientDrawable;
  private final TextEntity startText;
  private final TextEntity endText;

  /**
   * Atom and flags are checked before being stored, so no instance exists with either null; the
   * other seven may be null. Values are stored as given, with the options list kept by reference.
   */
  AutoValueTextDrawableValue(
      AdLoader ads,
      Atom atom,
      String id,
      PageElement target,
      Flags flags,
      List<PageElement> options,
      GradientStyle gradientDrawable,
      TextEntity startText,
      TextEntity endText) {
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
    this.gradientDrawable = gradientDrawable;
    this.startText = startText;
    this.endText = endText;
  }

  @SerializedName("ads")
  @Override
  public AdLoader ads() {
    return ads;
  }

  @SerializedName(value = "e_a", alternate = {"atom"})
  @Override
  public Atom atom() {
    return atom;
  }

  @SerializedName(value = "e_i", alternate = {"id"})
  @Override
  public String id() {
    return id;
  }

  @SerializedName(value = "e_t", alternate = {"target"})
  @Override
  public PageElement target() {
    return target;
  }

  @SerializedName(value = "e_f", alternate = {"flags"})
  @Override
  public Flags flags() {
    return flags;
  }

  @SerializedName(value = "e_o", alternate = {"options"})
  @Override
  public List<PageElement> options() {
    return options;
  }

  @SerializedName(value = "gd", alternate = {"gradient_drawable"})
  @Override
  public GradientStyle gradientDrawable() {
    return gradientDrawable;
  }

  @SerializedName(value = "st", alternate = {"start_text"})
  @Override
  public TextEntity startText() {
    return startText;
  }

  @SerializedName(value = "et", alternate = {"end_text"})
  @Override
  public TextEntity endText() {
    return endText;
  }

  /**
   * Labels the output Medal2TextDrawable and prints each null property as null.
   */
  @Override
  public String toString() {
    return "Medal2TextDrawable{"
        + "ads=" + ads + ", "
        + "atom=" + atom + ", "
        + "id=" + id + ", "
        + "target=" + target + ", "
        + "flags=" + flags + ", "
        + "options=" + options + ", "
        + "gradientDrawable=" + gradientDrawable + ", "
        + "startText=" + startText + ", "
        + "endText=" + endText
        + "}";
  }

  /**
   * Equal to any TextDrawable, not only this class, when all nine accessors match. Atom and flags
   * are compared directly because they are never null here, while each optional property counts as
   * equal when both sides are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TextDrawable) {
      TextDrawable that = (TextDrawable) o;
      return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
          && (this.atom.equals(that.atom()))
          && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
          && (this.flags.equals(that.flags()))
          && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
          && ((this.gradientDrawable == null) ? (that.gradientDrawable() == null) : this.gradientDrawable.equals(that.gradientDrawable()))
          && ((this.startText == null) ? (that.startText() == null) : this.startText.equals(that.startText()))
          && ((this.endText == null) ? (that.endText() == null) : this.endText.equals(that.endText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
    // in that property's hash, with a null adding 0. Two instances of this class that are equal
    // therefore hash the same.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (ads == null) ? 0 : this.ads.hashCode();
    h$ *= 1000003;
    h$ ^= atom.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (target == null) ? 0 : this.target.hashCode();
    h$ *= 1000003;
    h$ ^= flags.hashCode();
    h$ *= 1000003;
    h$ ^= (options == null) ? 0 : this.options.hashCode();
    h$ *= 1000003;
    h$ ^= (gradientDrawable == null) ? 0 : this.gradientDrawable.hashCode();
    h$ *= 1000003;
    h$ ^= (startText == null) ? 0 : this.startText.hashCode();
    h$ *= 1000003;
    h$ ^= (endText == null) ? 0 : this.endText.hashCode();
    return h$;
  }

  /**
   * Mutable builder collecting the nine properties; every field starts null and each setter
   * returns this for chaining.
   */
  static final class AutoValueTextDrawableBuilder extends TextDrawableBuilder {
    private AdLoader ads;
    private Atom atom;
    private String id;
    private PageElement target;
    private Flags flags;
    private List<PageElement> options;
    private GradientStyle gradientDrawable;
    private TextEntity startText;
    private TextEntity endText;
    AutoValueTextDrawableBuilder() {
    }

    @Override
    public TextDrawableBuilder ads(AdLoader ads) {
      this.ads = ads;
      return this;
    }

    /**
     * Null is rejected here at once rather than when the value is built.
     */
    @Override
    public TextDrawableBuilder atom(Atom atom) {
      if (atom == null) {
        throw new NullPointerException("Null atom");
      }
      this.atom = atom;
      return this;
    }

    @Override
    public TextDrawableBuilder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public TextDrawableBuilder target(PageElement target) {
      this.target = target;
      return this;
    }

    @Override
    public TextDrawableBuilder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      this.flags = flags;
      return this;
    }

    @Override
    public TextDrawableBuilder options(List<PageElement> options) {
      this.options = options;
      return this;
    }

    @Override
    public TextDrawableBuilder gradientDrawable(GradientStyle gradientDrawable) {
      this.gradientDrawable = gradientDrawable;
      return this;
    }

    @Override
    public TextDrawableBuilder startText(TextEntity startText) {
      this.startText = startText;
      return this;
    }

    @Override
    public TextDrawableBuilder endText(TextEntity endText) {
      this.endText = endText;
      return this;
    }

    /**
     * Collects the names of required properties still null, each prefixed with a space. With
     * neither set, the message is "Missing required properties: atom flags"; with only flags set,
     * it ends in " atom". Because the setters throw on null, a name appears only when its setter
     * was never called.
     */
    @Override
    protected TextDrawable newInstance() {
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
      // The builder's fields are passed as they are, so building twice yields two values that
      // share the same options list.
      return new GradientForecast(
          this.ads,
          this.atom,
          this.id,
          this.target,
          this.flags,
          this.options,
          this.gradientDrawable,
          this.startText,
          this.endText);
    }
  }

}
