/*
 * Converts number picker values to and from JSON objects for Gson. NumberPickerGsonBase itself
 * only forwards its fifteen arguments to the AbstractNumberPicker constructor and its null checks.
 * The nested NumberPickerTypeAdapter gets one delegate adapter per property from a Gson instance
 * when it is built, and writes each property under a short key. When reading, it accepts either
 * the short or the long key, skips unknown keys and JSON nulls, and falls back to per-property
 * defaults set through its fluent setters. Those defaults are state of the adapter instance, so
 * they apply to every read that follows their setting.
 */
package numberpicker.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

abstract class NumberPickerGsonBase extends AbstractNumberPicker {

  /**
   * Parameter order is fixed by the superclass, where null values for the nine required settings
   * raise NullPointerException.
   */
  NumberPickerGsonBase(
      Atom atom,
      String id,
      PageElement target,
      Flags flags,
      List<PageElement> options,
      Integer maxValue,
      Integer minValue,
      Integer defaultValue,
      ColorValue separatorColor,
      ColorValue textColor,
      Float textSize,
      Float selectedTextSize,
      ColorValue textColorSelected,
      ColorValue backColor,
      ArrayList<String> displayedValues) {
    super(atom,
        id,
        target,
        flags,
        options,
        maxValue,
        minValue,
        defaultValue,
        separatorColor,
        textColor,
        textSize,
        selectedTextSize,
        textColorSelected,
        backColor,
        displayedValues);
  }

  public static final class NumberPickerTypeAdapter
      extends TypeAdapter<NumberPickerValue> {
    /**
     * Delegates are looked up once in the constructor and reused on every call, so the adapters
     * registered on the supplied Gson decide how atoms, flags, targets and colors are themselves
     * encoded.
     */
    private final TypeAdapter<Atom> atomAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<PageElement> targetAdapter;
    private final TypeAdapter<Flags> flagsAdapter;
    private final TypeAdapter<List<PageElement>> optionsAdapter;
    private final TypeAdapter<Integer> maxValueAdapter;
    private final TypeAdapter<Integer> minValueAdapter;
    private final TypeAdapter<Integer> defaultValueAdapter1;
    private final TypeAdapter<ColorValue> separatorColorAdapter;
    private final TypeAdapter<ColorValue> textColorAdapter;
    private final TypeAdapter<Float> textSizeAdapter;
    private final TypeAdapter<Float> selectedTextSizeAdapter;
    private final TypeAdapter<ColorValue> textColorSelectedAdapter;
    private final TypeAdapter<ColorValue> backColorAdapter;
    private final TypeAdapter<ArrayList<String>> displayedValuesAdapter;
    /**
     * Fallbacks that read uses when a key is absent or its value is JSON null. All start null, so
     * without a setter call an absent key leaves that property null.
     */
    private Atom defaultAtom = null;
    private String defaultId = null;
    private PageElement defaultTarget = null;
    private Flags defaultFlags = null;
    private List<PageElement> defaultOptions = null;
    private Integer defaultMaxValue = null;
    private Integer defaultMinValue = null;
    private Integer defaultDefaultValue = null;
    private ColorValue defaultSeparatorColor = null;
    private ColorValue defaultTextColor = null;
    private Float defaultTextSize = null;
    private Float defaultSelectedTextSize = null;
    private ColorValue defaultTextColorSelected = null;
    private ColorValue defaultBackColor = null;
    private ArrayList<String> defaultDisplayedValues = null;

    /**
     * Takes the Gson instance this adapter serves; Gson's getAdapter throws if it cannot supply an
     * adapter for one of the types, so construction fails in that case.
     */
    public NumberPickerTypeAdapter(com.google.gson.Gson gson) {
      this.atomAdapter = gson.getAdapter(Atom.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.targetAdapter = gson.getAdapter(PageElement.class);
      this.flagsAdapter = gson.getAdapter(Flags.class);
      // A generic list type cannot be named by a class literal, so the type is built with
      // TypeToken.getParameterized and the returned adapter is cast unchecked to the matching
      // generic type.
      this.optionsAdapter = (TypeAdapter<List<PageElement>>) (TypeAdapter<?>)
          gson.getAdapter(
              com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
      this.maxValueAdapter = gson.getAdapter(Integer.class);
      this.minValueAdapter = gson.getAdapter(Integer.class);
      this.defaultValueAdapter1 = gson.getAdapter(Integer.class);
      this.separatorColorAdapter = gson.getAdapter(ColorValue.class);
      this.textColorAdapter = gson.getAdapter(ColorValue.class);
      this.textSizeAdapter = gson.getAdapter(Float.class);
      this.selectedTextSizeAdapter = gson.getAdapter(Float.class);
      this.textColorSelectedAdapter = gson.getAdapter(ColorValue.class);
      this.backColorAdapter = gson.getAdapter(ColorValue.class);
      this.displayedValuesAdapter = (TypeAdapter<ArrayList<String>>) (TypeAdapter<?>)
          gson.getAdapter(
              com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, String.class));
    }

    /**
     * Each setter returns this for chaining, as in new
     * NumberPickerTypeAdapter(gson).setDefaultFlags(f).setDefaultMaxValue(100). Defaults affect
     * only read, never write.
     */
    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultAtom(
        Atom defaultAtom) {
      this.defaultAtom = defaultAtom;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultTarget(
        PageElement defaultTarget) {
      this.defaultTarget = defaultTarget;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultFlags(
        Flags defaultFlags) {
      this.defaultFlags = defaultFlags;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultOptions(
        List<PageElement> defaultOptions) {
      this.defaultOptions = defaultOptions;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultMaxValue(
        Integer defaultMaxValue) {
      this.defaultMaxValue = defaultMaxValue;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultMinValue(
        Integer defaultMinValue) {
      this.defaultMinValue = defaultMinValue;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultDefaultValue(
        Integer defaultDefaultValue) {
      this.defaultDefaultValue = defaultDefaultValue;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultSeparatorColor(
        ColorValue defaultSeparatorColor) {
      this.defaultSeparatorColor = defaultSeparatorColor;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultTextColor(
        ColorValue defaultTextColor) {
      this.defaultTextColor = defaultTextColor;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultTextSize(
        Float defaultTextSize) {
      this.defaultTextSize = defaultTextSize;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultSelectedTextSize(
        Float defaultSelectedTextSize) {
      this.defaultSelectedTextSize = defaultSelectedTextSize;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultTextColorSelected(
        ColorValue defaultTextColorSelected) {
      this.defaultTextColorSelected = defaultTextColorSelected;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultBackColor(
        ColorValue defaultBackColor) {
      this.defaultBackColor = defaultBackColor;
      return this;
    }

    public NumberPickerGsonBase.NumberPickerTypeAdapter setDefaultDisplayedValues(
        ArrayList<String> defaultDisplayedValues) {
      this.defaultDisplayedValues = defaultDisplayedValues;
      return this;
    }

    /**
     * A null value becomes JSON null. Otherwise all fifteen keys are emitted in a fixed order,
     * each followed by its delegate's output. Null optional properties are handed to their
     * delegates as null rather than skipped here.
     */
    @Override
    public void write(JsonWriter jsonWriter, NumberPickerValue object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Only the short key forms are written; read accepts them alongside the long ones.
      jsonWriter.name("e_a");
      atomAdapter.write(jsonWriter, object.atom());
      jsonWriter.name("e_i");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("e_t");
      targetAdapter.write(jsonWriter, object.target());
      jsonWriter.name("e_f");
      flagsAdapter.write(jsonWriter, object.flags());
      jsonWriter.name("e_o");
      optionsAdapter.write(jsonWriter, object.options());
      jsonWriter.name("mxv");
      maxValueAdapter.write(jsonWriter, object.maxValue());
      jsonWriter.name("mnv");
      minValueAdapter.write(jsonWriter, object.minValue());
      jsonWriter.name("dv");
      defaultValueAdapter1.write(jsonWriter, object.defaultValue());
      jsonWriter.name("sc");
      separatorColorAdapter.write(jsonWriter, object.separatorColor());
      jsonWriter.name("tc");
      textColorAdapter.write(jsonWriter, object.textColor());
      jsonWriter.name("ts");
      textSizeAdapter.write(jsonWriter, object.textSize());
      jsonWriter.name("sts");
      selectedTextSizeAdapter.write(jsonWriter, object.selectedTextSize());
      jsonWriter.name("tcs");
      textColorSelectedAdapter.write(jsonWriter, object.textColorSelected());
      jsonWriter.name("bc");
      backColorAdapter.write(jsonWriter, object.backColor());
      jsonWriter.name("v");
      displayedValuesAdapter.write(jsonWriter, object.displayedValues());
      jsonWriter.endObject();
    }

    /**
     * JSON null gives a null result. Otherwise each property starts at its configured default and
     * is replaced when its key appears with a non-null value. An absent required key with no
     * default therefore reaches the ParcelableNumberPickerValue constructor as null.
     */
    @Override
    public NumberPickerValue read(JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Atom atom = this.defaultAtom;
      String id = this.defaultId;
      PageElement target = this.defaultTarget;
      Flags flags = this.defaultFlags;
      List<PageElement> options = this.defaultOptions;
      Integer maxValue = this.defaultMaxValue;
      Integer minValue = this.defaultMinValue;
      Integer defaultValue1 = this.defaultDefaultValue;
      ColorValue separatorColor = this.defaultSeparatorColor;
      ColorValue textColor = this.defaultTextColor;
      Float textSize = this.defaultTextSize;
      Float selectedTextSize = this.defaultSelectedTextSize;
      ColorValue textColorSelected = this.defaultTextColorSelected;
      ColorValue backColor = this.defaultBackColor;
      ArrayList<String> displayedValues = this.defaultDisplayedValues;

      // Both the short and the long field names are accepted.
      while (jsonReader.hasNext()) {
        // A JSON null under any key is consumed and ignored, so {"mxv": null} keeps the maxValue
        // default instead of clearing it. When a property appears under both names, the later one
        // wins: {"mxv": 5, "max_value": 7} gives 7.
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "e_a":
          case "atom": {
            atom = atomAdapter.read(jsonReader);
            break;
          }
          case "e_i":
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "e_t":
          case "target": {
            target = targetAdapter.read(jsonReader);
            break;
          }
          case "e_f":
          case "flags": {
            flags = flagsAdapter.read(jsonReader);
            break;
          }
          case "e_o":
          case "options": {
            options = optionsAdapter.read(jsonReader);
            break;
          }
          case "mxv":
          case "max_value": {
            maxValue = maxValueAdapter.read(jsonReader);
            break;
          }
          case "mnv":
          case "min_value": {
            minValue = minValueAdapter.read(jsonReader);
            break;
          }
          case "dv":
          case "default_value": {
            defaultValue1 = defaultValueAdapter1.read(jsonReader);
            break;
          }
          case "sc":
          case "separator_color": {
            separatorColor = separatorColorAdapter.read(jsonReader);
            break;
          }
          case "tc":
          case "text_color": {
            textColor = textColorAdapter.read(jsonReader);
            break;
          }
          case "ts":
          case "text_size": {
            textSize = textSizeAdapter.read(jsonReader);
            break;
          }
          case "sts":
          case "selected_text_size": {
            selectedTextSize = selectedTextSizeAdapter.read(jsonReader);
            break;
          }
          case "tcs":
          case "text_color_selected": {
            textColorSelected = textColorSelectedAdapter.read(jsonReader);
            break;
          }
          case "bc":
          case "back_color": {
            backColor = backColorAdapter.read(jsonReader);
            break;
          }
          case "v":
          case "displayed_values": {
            displayedValues = displayedValuesAdapter.read(jsonReader);
            break;
          }
          // The whole value of an unrecognised key is skipped, including nested objects or arrays,
          // so extra keys do not disturb reading of the known ones.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace, leaving the reader just past this object for whatever encloses
      // it.
      jsonReader.endObject();
      // Arguments follow the same order that the builder's newInstance uses. Neighbouring
      // parameters share types, so a swapped pair would still compile.
      return new ParcelableNumberPickerValue(
          atom,
          id,
          target,
          flags,
          options,
          maxValue,
          minValue,
          defaultValue1,
          separatorColor,
          textColor,
          textSize,
          selectedTextSize,
          textColorSelected,
          backColor,
          displayedValues);
    }

  }
}
