/*
 * Immutable holder behind WeightListTopElement: seven fields fixed at construction, accessors that
 * carry Gson names, value equality, hashing and a Builder. atom, flags, element and elements must
 * be non-null, while id, target and options may be null. Both the constructor and Builder enforce
 * this. Builder.newInstance creates a ParcelableElement from the collected values.
 */
package app.element5;

import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class WeightListTopElementValue extends WeightListTopElement {
  private final Atom atomValue;
  private final String idValue;
  private final PageElement targetValue;
  private final Flags flagsValue;
  private final List<PageElement> optionsValue;
  private final PageElement elementValue;
  private final PageElement elementsValue;

  WeightListTopElementValue(
      Atom atom,
      String id,
      PageElement target,
      Flags flags,
      List<PageElement> options,
      PageElement element,
      PageElement elements) {
    // A null required argument throws a NullPointerException that names it, before any later field
    // is assigned.
    if (atom == null) {
      throw new NullPointerException("Null atom");
    }
    this.atomValue = atom;
    this.idValue = id;
    this.targetValue = target;
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    this.flagsValue = flags;
    this.optionsValue = options;
    if (element == null) {
      throw new NullPointerException("Null element");
    }
    this.elementValue = element;
    if (elements == null) {
      throw new NullPointerException("Null elements");
    }
    this.elementsValue = elements;
  }

  @SerializedName(value = "e_a", alternate = {"atom"})
  @Override
  public Atom atom() {
    return atomValue;
  }

  @SerializedName(value = "e_i", alternate = {"id"})
  @Override
  public String id() {
    return idValue;
  }

  @SerializedName(value = "e_t", alternate = {"target"})
  @Override
  public PageElement target() {
    return targetValue;
  }

  @SerializedName(value = "e_f", alternate = {"flags"})
  @Override
  public Flags flags() {
    return flagsValue;
  }

  @SerializedName(value = "e_o", alternate = {"options"})
  @Override
  public List<PageElement> options() {
    return optionsValue;
  }

  @SerializedName(value = "el", alternate = {"element"})
  @Override
  public PageElement element() {
    return elementValue;
  }

  @SerializedName(value = "els", alternate = {"elements"})
  @Override
  public PageElement elements() {
    return elementsValue;
  }

  @Override
  public String toString() {
    return "WeightListTopElement{"
      + "atom=" + atomValue + ", "
      + "id=" + idValue + ", "
      + "target=" + targetValue + ", "
      + "flags=" + flagsValue + ", "
      + "options=" + optionsValue + ", "
      + "element=" + elementValue + ", "
      + "elements=" + elementsValue
      + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any WeightListTopElement through its accessors, so another implementation
    // with the same values is equal. Nullable fields match when both are null.
    if (o instanceof WeightListTopElement) {
      WeightListTopElement that = (WeightListTopElement) o;
      return (this.atomValue.equals(that.atom()))
           && ((this.idValue == null) ? (that.id() == null) : this.idValue.equals(that.id()))
           && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
           && (this.flagsValue.equals(that.flags()))
           && ((this.optionsValue == null) ? (that.options() == null) : this.optionsValue.equals(that.options()))
           && (this.elementValue.equals(that.element()))
           && (this.elementsValue.equals(that.elements()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field folds in as h = (h × 1000003) ^ fieldHash, with 0 for a null nullable field. For
    // example, h starts at 1, becomes 1000003, then 1000003 ^ atom's hash.
    int h = 1;
    h *= 1000003;
    h ^= atomValue.hashCode();
    h *= 1000003;
    h ^= (idValue == null) ? 0 : idValue.hashCode();
    h *= 1000003;
    h ^= (targetValue == null) ? 0 : targetValue.hashCode();
    h *= 1000003;
    h ^= flagsValue.hashCode();
    h *= 1000003;
    h ^= (optionsValue == null) ? 0 : optionsValue.hashCode();
    h *= 1000003;
    h ^= elementValue.hashCode();
    h *= 1000003;
    h ^= elementsValue.hashCode();
    return h;
  }

  /**
   * Setters for required fields reject null immediately, while the nullable ones accept anything.
   * Fields left unset stay null until newInstance checks them.
   */
  static final class Builder extends WeightListTopElement.Builder {
    private Atom atom;
    private String id;
    private PageElement target;
    private Flags flags;
    private List<PageElement> options;
    private PageElement element;
    private PageElement elements;
    @Override
    public WeightListTopElement.Builder atom(Atom atom) {
      if (atom == null) {
        throw new NullPointerException("Null atom");
      }
      this.atom = atom;
      return this;
    }
    /**
     * id, target and options take null and may be left unset without failing newInstance.
     */
    @Override
    public WeightListTopElement.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public WeightListTopElement.Builder target(PageElement target) {
      this.target = target;
      return this;
    }
    @Override
    public WeightListTopElement.Builder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      }
      this.flags = flags;
      return this;
    }
    @Override
    public WeightListTopElement.Builder options(List<PageElement> options) {
      this.options = options;
      return this;
    }
    @Override
    public WeightListTopElement.Builder element(PageElement element) {
      if (element == null) {
        throw new NullPointerException("Null element");
      }
      this.element = element;
      return this;
    }
    @Override
    public WeightListTopElement.Builder elements(PageElement elements) {
      if (elements == null) {
        throw new NullPointerException("Null elements");
      }
      this.elements = elements;
      return this;
    }
    @Override
    protected WeightListTopElement newInstance() {
      // Collects every missing required name before failing. For example, no atom and no elements
      // gives "Missing required properties: atom elements".
      String missing = "";
      if (this.atom == null) {
        missing += " atom";
      }
      if (this.flags == null) {
        missing += " flags";
      }
      if (this.element == null) {
        missing += " element";
      }
      if (this.elements == null) {
        missing += " elements";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ParcelableElement(
          this.atom,
          this.id,
          this.target,
          this.flags,
          this.options,
          this.element,
          this.elements);
    }
  }
}
