/*
 * Holds an immutable color transition with eleven properties fixed at construction. Its getters
 * carry Gson names: a short key is written, and the long name is also accepted when reading.
 * equals and hashCode cover every property and treat two nulls as equal, except atom and flags,
 * which the constructor and the builder reject when null. toBuilder copies all values into a
 * Builder whose setters chain. The Builder's newInstance checks the two required properties before
 * it creates a ParcelableColorTransition.
 */
package com.lanravia.universe.medal.animation.colortransition;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

@SuppressWarnings("all")
abstract class AbstractColorTransition extends ColorTransition {
  
  private final AdLoader ads;
  private final Atom atom;
  private final String id;
  private final PageElement target;
  private final Flags flags;
  private final List<PageElement> options;
  private final ColorValue color1;
  private final ColorValue color2;
  private final Integer duration;
  private final Float radius;
  private final PageElement element;
  
  AbstractColorTransition(
      AdLoader ads, 
      Atom atom, 
      String id, 
      PageElement target, 
      Flags flags, 
      List<PageElement> options, 
      ColorValue color1, 
      ColorValue color2, 
      Integer duration, 
      Float radius, 
      PageElement element) {
    this.ads = ads;
    // atom and flags are the only required properties. Rejecting null here is what lets equals and
    // hashCode call atom.equals and flags.hashCode without a null check.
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
    this.color1 = color1;
    this.color2 = color2;
    this.duration = duration;
    this.radius = radius;
    this.element = element;
  }
  
  /**
   * ads has no alternate name, so Gson maps it only under "ads".
   */
  @SerializedName("ads")
  @Override
  public AdLoader ads() {
    return ads;
  }
  
  @SerializedName(
      alternate = "atom",
      value = "e_a")
  @Override
  public Atom atom() {
    return atom;
  }
  
  @SerializedName(
      alternate = "id",
      value = "e_i")
  @Override
  public String id() {
    return id;
  }
  
  @SerializedName(
      alternate = "target",
      value = "e_t")
  @Override
  public PageElement target() {
    return target;
  }
  
  @SerializedName(
      alternate = "flags",
      value = "e_f")
  @Override
  public Flags flags() {
    return flags;
  }
  
  @SerializedName(
      alternate = "options",
      value = "e_o")
  @Override
  public List<PageElement> options() {
    return options;
  }
  
  @SerializedName(
      alternate = "color1",
      value = "c1")
  @Override
  public ColorValue color1() {
    return color1;
  }
  
  @SerializedName(
      alternate = "color2",
      value = "c2")
  @Override
  public ColorValue color2() {
    return color2;
  }
  
  @SerializedName(
      alternate = "duration",
      value = "d")
  @Override
  public Integer duration() {
    return duration;
  }
  
  @SerializedName(
      alternate = "radius",
      value = "r")
  @Override
  public Float radius() {
    return radius;
  }
  
  @SerializedName(
      alternate = "element",
      value = "e")
  @Override
  public PageElement element() {
    return element;
  }
  
  @Override
  public String toString() {
    // The label is always "ColorTransition" whatever the concrete subclass is, and a null property
    // prints as "null".
    return "ColorTransition{"
        + "ads=" + ads + ", "
        + "atom=" + atom + ", "
        + "id=" + id + ", "
        + "target=" + target + ", "
        + "flags=" + flags + ", "
        + "options=" + options + ", "
        + "color1=" + color1 + ", "
        + "color2=" + color2 + ", "
        + "duration=" + duration + ", "
        + "radius=" + radius + ", "
        + "element=" + element
        + "}";
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof check and the comparison through getters let any ColorTransition with equal
    // properties compare equal, not only this class.
    if (o instanceof ColorTransition) {
      ColorTransition that = (ColorTransition) o;
      // For each nullable property, null matches only null and otherwise the value's own equals
      // decides. options uses List.equals, so the same elements in a different order are not
      // equal.
      return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
           && (this.atom.equals(that.atom()))
           && (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.target == null ? that.target() == null : this.target.equals(that.target()))
           && (this.flags.equals(that.flags()))
           && (this.options == null ? that.options() == null : this.options.equals(that.options()))
           && (this.color1 == null ? that.color1() == null : this.color1.equals(that.color1()))
           && (this.color2 == null ? that.color2() == null : this.color2.equals(that.color2()))
           && (this.duration == null ? that.duration() == null : this.duration.equals(that.duration()))
           && (this.radius == null ? that.radius() == null : this.radius.equals(that.radius()))
           && (this.element == null ? that.element() == null : this.element.equals(that.element()));
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // For each property in the same order as equals, h is multiplied by 1000003 and then xored
    // with that property's hash, with 0 for null. Example: h = 1 * 1000003 = 1000003, and a null
    // ads xors in 0, leaving 1000003. Overflow simply wraps in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (ads == null) ? 0 : this.ads.hashCode();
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
    h ^= (color1 == null) ? 0 : this.color1.hashCode();
    h *= 1000003;
    h ^= (color2 == null) ? 0 : this.color2.hashCode();
    h *= 1000003;
    h ^= (duration == null) ? 0 : this.duration.hashCode();
    h *= 1000003;
    h ^= (radius == null) ? 0 : this.radius.hashCode();
    h *= 1000003;
    h ^= (element == null) ? 0 : this.element.hashCode();
    return h;
  }
  
  /**
   * The builder starts with this instance's values. Since the fields are final, building from it
   * makes a new object and leaves this one unchanged; the options list object itself is shared,
   * not copied.
   */
  @Override
  public ColorTransitionBuilder toBuilder() {
    return new Builder(this);
  }
  
  /**
   * Mutable counterpart of the value: fields stay null until set, and the value is checked only in
   * newInstance and in the atom and flags setters.
   */
  static final class Builder extends ColorTransitionBuilder {
    private AdLoader ads;
    private Atom atom;
    private String id;
    private PageElement target;
    private Flags flags;
    private List<PageElement> options;
    private ColorValue color1;
    private ColorValue color2;
    private Integer duration;
    private Float radius;
    private PageElement element;
    /**
     * Empty builder returned by ColorTransition.builder(); atom and flags must be set before it
     * can build.
     */
    Builder() {
    }
    /**
     * Copies through the getters, so any ColorTransition implementation can seed a builder.
     */
    private Builder(ColorTransition source) {
      this.ads = source.ads();
      this.atom = source.atom();
      this.id = source.id();
      this.target = source.target();
      this.flags = source.flags();
      this.options = source.options();
      this.color1 = source.color1();
      this.color2 = source.color2();
      this.duration = source.duration();
      this.radius = source.radius();
      this.element = source.element();
    }
    @Override
    public ColorTransitionBuilder ads(AdLoader ads) {
      this.ads = ads;
      return this;
    }
    @Override
    public ColorTransitionBuilder atom(Atom atom) {
      // Throwing here reports a null atom at the call that passes it rather than later at build
      // time.
      if (atom == null) {
        throw new NullPointerException("Null atom");
      }
      this.atom = atom;
      return this;
    }
    @Override
    public ColorTransitionBuilder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public ColorTransitionBuilder target(PageElement target) {
      this.target = target;
      return this;
    }
    @Override
    public ColorTransitionBuilder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      this.flags = flags;
      return this;
    }
    @Override
    public ColorTransitionBuilder options(List<PageElement> options) {
      this.options = options;
      return this;
    }
    @Override
    public ColorTransitionBuilder color1(ColorValue color1) {
      this.color1 = color1;
      return this;
    }
    @Override
    public ColorTransitionBuilder color2(ColorValue color2) {
      this.color2 = color2;
      return this;
    }
    @Override
    public ColorTransitionBuilder duration(Integer duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public ColorTransitionBuilder radius(Float radius) {
      this.radius = radius;
      return this;
    }
    @Override
    public ColorTransitionBuilder element(PageElement element) {
      this.element = element;
      return this;
    }
    @Override
    protected ColorTransition newInstance() {
      // Names of all unset required properties are collected so that a single exception reports
      // them together. With neither set, the message is "Missing required properties: atom flags".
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
      // Every build yields a ParcelableColorTransition, so built instances can be written to a
      // Parcel.
      return new ParcelableColorTransition(
          this.ads,
          this.atom,
          this.id,
          this.target,
          this.flags,
          this.options,
          this.color1,
          this.color2,
          this.duration,
          this.radius,
          this.element);
    }
  }
}
