/*
 * Holds the fifteen settings of a number picker as an immutable value. Its constructor and its
 * builder both refuse null for nine of them: atom, flags, maxValue, minValue, defaultValue,
 * separatorColor, textColor, textColorSelected and backColor. The other six may be null, and
 * equals, hashCode and toString handle them null-safely while dereferencing the nine directly on
 * the strength of that rule. toBuilder seeds the nested builder from an existing value so a caller
 * can change a few settings. The builder's newInstance checks all nine at once before it creates a
 * ParcelableNumberPickerValue.
 */
package numberpicker.model;

import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set only in the constructor, so the references never change after
 * creation. The options and displayedValues lists are stored as passed in, not copied, so a caller
 * that keeps its list can still change what this value reports.
 */
abstract class AbstractNumberPicker extends NumberPickerValue {
  private final Atom atom;
  private final String id;
  private final PageElement target;
  private final Flags flags;
  private final List<PageElement> options;
  private final Integer maxValue;
  private final Integer minValue;
  private final Integer defaultValue;
  private final ColorValue separatorColor;
  private final ColorValue textColor;
  private final Float textSize;
  private final Float selectedTextSize;
  private final ColorValue textColorSelected;
  private final ColorValue backColor;
  private final ArrayList<String> displayedValues;

  /**
   * Checks the required arguments in parameter order and throws NullPointerException naming the
   * first null one; with both flags and textColor null the message is "Null flags". Optional
   * arguments are stored with no check, and nothing here relates maxValue, minValue and
   * defaultValue to one another.
   */
  AbstractNumberPicker(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Integer maxValue, Integer minValue, Integer defaultValue, ColorValue separatorColor, ColorValue textColor, Float textSize, Float selectedTextSize, ColorValue textColorSelected, ColorValue backColor, ArrayList<String> displayedValues) {
    if (atom == null) {
      throw new NullPointerException("Null atom");
    } else {
      this.atom = atom;
      this.id = id;
      this.target = target;
      if (flags == null) {
        throw new NullPointerException("Null flags");
      } else {
        this.flags = flags;
        this.options = options;
        if (maxValue == null) {
          throw new NullPointerException("Null maxValue");
        } else {
          this.maxValue = maxValue;
          if (minValue == null) {
            throw new NullPointerException("Null minValue");
          } else {
            this.minValue = minValue;
            if (defaultValue == null) {
              throw new NullPointerException("Null defaultValue");
            } else {
              this.defaultValue = defaultValue;
              if (separatorColor == null) {
                throw new NullPointerException("Null separatorColor");
              } else {
                this.separatorColor = separatorColor;
                if (textColor == null) {
                  throw new NullPointerException("Null textColor");
                } else {
                  this.textColor = textColor;
                  this.textSize = textSize;
                  this.selectedTextSize = selectedTextSize;
                  if (textColorSelected == null) {
                    throw new NullPointerException("Null textColorSelected");
                  } else {
                    this.textColorSelected = textColorSelected;
                    if (backColor == null) {
                      throw new NullPointerException("Null backColor");
                    } else {
                      this.backColor = backColor;
                      this.displayedValues = displayedValues;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Each short name such as e_a is the primary key and the long name is its alternate; these pairs
   * are the same keys NumberPickerTypeAdapter writes and accepts, so renaming a key means changing
   * both places.
   */
  @Override
  @com.google.gson.annotations.SerializedName(
      value = "e_a",
      alternate = {"atom"}
  )
  public Atom atom() {
    return this.atom;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "e_i",
      alternate = {"id"}
  )
  public String id() {
    return this.id;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "e_t",
      alternate = {"target"}
  )
  public PageElement target() {
    return this.target;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "e_f",
      alternate = {"flags"}
  )
  public Flags flags() {
    return this.flags;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "e_o",
      alternate = {"options"}
  )
  public List<PageElement> options() {
    return this.options;
  }

  /**
   * Never null. Any integer is accepted, with no ordering enforced against minValue or
   * defaultValue.
   */
  @Override
  @com.google.gson.annotations.SerializedName(
      value = "mxv",
      alternate = {"max_value"}
  )
  public Integer maxValue() {
    return this.maxValue;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "mnv",
      alternate = {"min_value"}
  )
  public Integer minValue() {
    return this.minValue;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "dv",
      alternate = {"default_value"}
  )
  public Integer defaultValue() {
    return this.defaultValue;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "sc",
      alternate = {"separator_color"}
  )
  public ColorValue separatorColor() {
    return this.separatorColor;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "tc",
      alternate = {"text_color"}
  )
  public ColorValue textColor() {
    return this.textColor;
  }

  /**
   * Nullable, unlike the colors; equals and hashCode treat null as its own distinct value.
   */
  @Override
  @com.google.gson.annotations.SerializedName(
      value = "ts",
      alternate = {"text_size"}
  )
  public Float textSize() {
    return this.textSize;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "sts",
      alternate = {"selected_text_size"}
  )
  public Float selectedTextSize() {
    return this.selectedTextSize;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "tcs",
      alternate = {"text_color_selected"}
  )
  public ColorValue textColorSelected() {
    return this.textColorSelected;
  }

  @Override
  @com.google.gson.annotations.SerializedName(
      value = "bc",
      alternate = {"back_color"}
  )
  public ColorValue backColor() {
    return this.backColor;
  }

  /**
   * Returns the stored list itself, so changes made through this reference show up in this value
   * and change its equals and hashCode results.
   */
  @Override
  @com.google.gson.annotations.SerializedName(
      value = "v",
      alternate = {"displayed_values"}
  )
  public ArrayList<String> displayedValues() {
    return this.displayedValues;
  }

  /**
   * Lists every field in declaration order under the label NumberPicker, printing null for absent
   * optional ones.
   */
  @Override
  public String toString() {
    return "NumberPicker{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", maxValue=" + this.maxValue + ", minValue=" + this.minValue + ", defaultValue=" + this.defaultValue + ", separatorColor=" + this.separatorColor + ", textColor=" + this.textColor + ", textSize=" + this.textSize + ", selectedTextSize=" + this.selectedTextSize + ", textColorSelected=" + this.textColorSelected + ", backColor=" + this.backColor + ", displayedValues=" + this.displayedValues + "}";
  }

  /**
   * Accepts any NumberPickerValue, not only this class, and compares through the other side's
   * accessors, so two implementations holding the same fifteen settings are equal. The nine
   * required fields are compared with a direct equals call because the constructor guarantees they
   * are non-null on this side. For the six optional fields, two nulls count as equal and null
   * against a value counts as unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof NumberPickerValue) {
      NumberPickerValue that = (NumberPickerValue)o;
      return this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && this.maxValue.equals(that.maxValue()) && this.minValue.equals(that.minValue()) && this.defaultValue.equals(that.defaultValue()) && this.separatorColor.equals(that.separatorColor()) && this.textColor.equals(that.textColor()) && (this.textSize == null ? that.textSize() == null : this.textSize.equals(that.textSize())) && (this.selectedTextSize == null ? that.selectedTextSize() == null : this.selectedTextSize.equals(that.selectedTextSize())) && this.textColorSelected.equals(that.textColorSelected()) && this.backColor.equals(that.backColor()) && (this.displayedValues == null ? that.displayedValues() == null : this.displayedValues.equals(that.displayedValues()));
    } else {
      return false;
    }
  }

  /**
   * Folds the fields in declaration order: it multiplies the running value by 1000003, then XORs
   * in the next field's hash, with null optional fields contributing 0 and int overflow simply
   * wrapping. Starting from 1, the first step gives 1000003 XOR atom.hashCode(). This uses the
   * same fields that equals compares, so equal values hash alike. Reordering the steps changes
   * every hash.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.atom.hashCode();
    h *= 1000003;
    h ^= this.id == null ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= this.target == null ? 0 : this.target.hashCode();
    h *= 1000003;
    h ^= this.flags.hashCode();
    h *= 1000003;
    h ^= this.options == null ? 0 : this.options.hashCode();
    h *= 1000003;
    h ^= this.maxValue.hashCode();
    h *= 1000003;
    h ^= this.minValue.hashCode();
    h *= 1000003;
    h ^= this.defaultValue.hashCode();
    h *= 1000003;
    h ^= this.separatorColor.hashCode();
    h *= 1000003;
    h ^= this.textColor.hashCode();
    h *= 1000003;
    h ^= this.textSize == null ? 0 : this.textSize.hashCode();
    h *= 1000003;
    h ^= this.selectedTextSize == null ? 0 : this.selectedTextSize.hashCode();
    h *= 1000003;
    h ^= this.textColorSelected.hashCode();
    h *= 1000003;
    h ^= this.backColor.hashCode();
    h *= 1000003;
    h ^= this.displayedValues == null ? 0 : this.displayedValues.hashCode();
    return h;
  }

  /**
   * Returns a builder already holding all fifteen settings of this value, so changing one property
   * and building yields a value that differs only there; this instance stays untouched.
   */
  @Override
  public NumberPickerValue.ValueBuilder toBuilder() {
    return new AbstractNumberPicker.NumberPickerValueBuilder(this);
  }

  /**
   * Mutable counterpart of the value. Setters for the nine required settings throw
   * NullPointerException at once on null, setters for the six optional ones accept null to clear
   * them, and each returns this for chaining.
   */
  static final class NumberPickerValueBuilder extends NumberPickerValue.ValueBuilder {
    private Atom atom;
    private String id;
    private PageElement target;
    private Flags flags;
    private List<PageElement> options;
    private Integer maxValue;
    private Integer minValue;
    private Integer defaultValue;
    private ColorValue separatorColor;
    private ColorValue textColor;
    private Float textSize;
    private Float selectedTextSize;
    private ColorValue textColorSelected;
    private ColorValue backColor;
    private ArrayList<String> displayedValues;

    /**
     * Starts with every property null, so newInstance throws until all nine required settings have
     * been supplied.
     */
    NumberPickerValueBuilder() {
    }

    /**
     * Reads each setting through the source's accessors; the lists end up shared with the source,
     * not duplicated.
     */
    private NumberPickerValueBuilder(NumberPickerValue source) {
      this.atom = source.atom();
      this.id = source.id();
      this.target = source.target();
      this.flags = source.flags();
      this.options = source.options();
      this.maxValue = source.maxValue();
      this.minValue = source.minValue();
      this.defaultValue = source.defaultValue();
      this.separatorColor = source.separatorColor();
      this.textColor = source.textColor();
      this.textSize = source.textSize();
      this.selectedTextSize = source.selectedTextSize();
      this.textColorSelected = source.textColorSelected();
      this.backColor = source.backColor();
      this.displayedValues = source.displayedValues();
    }

    @Override
    public NumberPickerValue.ValueBuilder atom(Atom atom) {
      if (atom == null) {
        throw new NullPointerException("Null atom");
      } else {
        this.atom = atom;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public NumberPickerValue.ValueBuilder target(PageElement target) {
      this.target = target;
      return this;
    }

    @Override
    public NumberPickerValue.ValueBuilder flags(Flags flags) {
      if (flags == null) {
        throw new NullPointerException("Null flags");
      } else {
        this.flags = flags;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder options(List<PageElement> options) {
      this.options = options;
      return this;
    }

    @Override
    public NumberPickerValue.ValueBuilder maxValue(Integer maxValue) {
      if (maxValue == null) {
        throw new NullPointerException("Null maxValue");
      } else {
        this.maxValue = maxValue;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder minValue(Integer minValue) {
      if (minValue == null) {
        throw new NullPointerException("Null minValue");
      } else {
        this.minValue = minValue;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder defaultValue(Integer defaultValue) {
      if (defaultValue == null) {
        throw new NullPointerException("Null defaultValue");
      } else {
        this.defaultValue = defaultValue;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder separatorColor(ColorValue separatorColor) {
      if (separatorColor == null) {
        throw new NullPointerException("Null separatorColor");
      } else {
        this.separatorColor = separatorColor;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder textColor(ColorValue textColor) {
      if (textColor == null) {
        throw new NullPointerException("Null textColor");
      } else {
        this.textColor = textColor;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder textSize(Float textSize) {
      // Null is allowed and clears a size carried over from toBuilder.
      this.textSize = textSize;
      return this;
    }

    @Override
    public NumberPickerValue.ValueBuilder selectedTextSize(Float selectedTextSize) {
      this.selectedTextSize = selectedTextSize;
      return this;
    }

    @Override
    public NumberPickerValue.ValueBuilder textColorSelected(ColorValue textColorSelected) {
      if (textColorSelected == null) {
        throw new NullPointerException("Null textColorSelected");
      } else {
        this.textColorSelected = textColorSelected;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder backColor(ColorValue backColor) {
      if (backColor == null) {
        throw new NullPointerException("Null backColor");
      } else {
        this.backColor = backColor;
        return this;
      }
    }

    @Override
    public NumberPickerValue.ValueBuilder displayedValues(ArrayList<String> displayedValues) {
      this.displayedValues = displayedValues;
      return this;
    }

    /**
     * Collects the name of every unset required property instead of stopping at the first, each
     * prefixed by a space. A builder missing flags and maxValue therefore fails with "Missing
     * required properties: flags maxValue".
     */
    @Override
    protected NumberPickerValue newInstance() {
      String missing = "";
      if (this.atom == null) {
        missing = missing + " atom";
      }

      if (this.flags == null) {
        missing = missing + " flags";
      }

      if (this.maxValue == null) {
        missing = missing + " maxValue";
      }

      if (this.minValue == null) {
        missing = missing + " minValue";
      }

      if (this.defaultValue == null) {
        missing = missing + " defaultValue";
      }

      if (this.separatorColor == null) {
        missing = missing + " separatorColor";
      }

      if (this.textColor == null) {
        missing = missing + " textColor";
      }

      if (this.textColorSelected == null) {
        missing = missing + " textColorSelected";
      }

      if (this.backColor == null) {
        missing = missing + " backColor";
      }

      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      } else {
        // Arguments must keep the constructor's fifteen-parameter order. Neighbouring parameters
        // share types (three Integers, two Floats, several ColorValues), so a swapped pair would
        // still compile.
        return new ParcelableNumberPickerValue(this.atom, this.id, this.target, this.flags, this.options, this.maxValue, this.minValue, this.defaultValue, this.separatorColor, this.textColor, this.textSize, this.selectedTextSize, this.textColorSelected, this.backColor, this.displayedValues);
      }
    }
  }
}
