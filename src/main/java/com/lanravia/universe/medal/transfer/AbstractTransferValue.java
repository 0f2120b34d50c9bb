/*
 * Converts TransferLine values to and from JSON objects with Gson, next to an abstract LineValue
 * subtype whose constructor only forwards its ten properties. Writing emits the ten properties
 * under fixed short keys such as "e_t" and "sw". Reading starts from per-adapter default values,
 * accepts a short key or a long-form key for most properties, skips nulls and unknown keys, and
 * builds a ParcelableMedalTransfer from what it collected. The adapter for each property type is
 * fetched from the supplied Gson when first needed and cached in fields shared by write and read,
 * so later calls reuse it.
 */
package com.lanravia.universe.medal.transfer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Abstract and package-private, so only classes in this package can extend it.
 */
abstract class AbstractTransferValue extends LineValue {

  /**
   * Passes all ten values to LineValue unchanged and in the same order; no checks or defaults are
   * applied here.
   */
  AbstractTransferValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue lineColor, Float strokeWidth, Rect2 padding, Integer type) {
    super(ads, atom, id, target, flags, options, lineColor, strokeWidth, padding, type);
  }

  /**
   * Writes TransferLine with fixed short keys and reads into a new ParcelableMedalTransfer; each
   * instance is bound to the Gson given at construction, and its optional defaults are set through
   * the chained setters at the end.
   */
  public static final class TransferTypeAdapter extends TypeAdapter<TransferLine> {
    /**
     * Source of every delegate adapter, so property values are encoded by whatever adapters this
     * Gson has for their types.
     */
    private final Gson gson;
    /**
     * Delegate adapters cached per property type; each starts null, is filled the first time write
     * or read needs it, and is then reused by both directions. The float and integer caches serve
     * strokeWidth and type.
     */
    private volatile TypeAdapter<AdLoader> adsAdapter;
    private volatile TypeAdapter<Atom> atomAdapter;
    private volatile TypeAdapter<String> idAdapter;
    private volatile TypeAdapter<PageElement> targetAdapter;
    private volatile TypeAdapter<Flags> flagsAdapter;
    private volatile TypeAdapter<List<PageElement>> optionsAdapter;
    private volatile TypeAdapter<ColorValue> lineColorAdapter;
    private volatile TypeAdapter<Float> floatAdapter;
    private volatile TypeAdapter<Rect2> paddingAdapter;
    private volatile TypeAdapter<Integer> typeAdapter;
    /**
     * Values a property keeps when read finds its key missing or null; all start null, so by
     * default an absent property ends up null in the result. They affect reading only, never
     * write.
     */
    private AdLoader defaultAds = null;
    private Atom defaultAtom = null;
    private String defaultId = null;
    private PageElement defaultTarget = null;
    private Flags defaultFlags = null;
    private List<PageElement> defaultOptions = null;
    private ColorValue defaultLineColor = null;
    private Float defaultStrokeWidth = null;
    private Rect2 defaultPadding = null;
    private Integer defaultType = null;

    /**
     * No adapters are looked up here; each is resolved from this Gson on first use.
     */
    public TransferTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Emits one JSON object with the ten members in fixed order: ads, e_a, e_i, e_t, e_f, e_o, lc,
     * sw, p, ty. A null property goes through nullValue, so whether its key appears with null or
     * is dropped depends on the writer's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, TransferLine object) throws IOException {
      // A null line becomes a bare JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ads");
      if (object.ads() == null) {
        jsonWriter.nullValue();
      } else {
        // The cached adapter is copied to a local so the null check and the call use the same
        // reference; the same pattern repeats for every property below.
        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
        if (adsAdapter == null) {
          this.adsAdapter = adsAdapter = gson.getAdapter(AdLoader.class);
        }
        adsAdapter.write(jsonWriter, object.ads());
      }
      jsonWriter.name("e_a");
      if (object.atom() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
        if (atomAdapter == null) {
          this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
        }
        atomAdapter.write(jsonWriter, object.atom());
      }
      jsonWriter.name("e_i");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> idAdapter = this.idAdapter;
        if (idAdapter == null) {
          this.idAdapter = idAdapter = gson.getAdapter(String.class);
        }
        idAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("e_t");
      if (object.target() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
        if (targetAdapter == null) {
          this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
        }
        targetAdapter.write(jsonWriter, object.target());
      }
      jsonWriter.name("e_f");
      if (object.flags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
        if (flagsAdapter == null) {
          this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
        }
        flagsAdapter.write(jsonWriter, object.flags());
      }
      jsonWriter.name("e_o");
      if (object.options() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
        if (optionsAdapter == null) {
          // TypeToken.getParameterized yields a wildcard-typed token, so the adapter for
          // List<PageElement> needs this unchecked cast; read repeats the same lookup.
          this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
        }
        optionsAdapter.write(jsonWriter, object.options());
      }
      jsonWriter.name("lc");
      if (object.lineColor() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ColorValue> lineColorAdapter = this.lineColorAdapter;
        if (lineColorAdapter == null) {
          this.lineColorAdapter = lineColorAdapter = gson.getAdapter(ColorValue.class);
        }
        lineColorAdapter.write(jsonWriter, object.lineColor());
      }
      jsonWriter.name("sw");
      if (object.strokeWidth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Float> floatAdapter = this.floatAdapter;
        if (floatAdapter == null) {
          this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
        }
        floatAdapter.write(jsonWriter, object.strokeWidth());
      }
      jsonWriter.name("p");
      if (object.padding() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
        if (paddingAdapter == null) {
          this.paddingAdapter = paddingAdapter = gson.getAdapter(Rect2.class);
        }
        paddingAdapter.write(jsonWriter, object.padding());
      }
      jsonWriter.name("ty");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> typeAdapter = this.typeAdapter;
        if (typeAdapter == null) {
          this.typeAdapter = typeAdapter = gson.getAdapter(Integer.class);
        }
        typeAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.endObject();
    }

    /**
     * Accepts a JSON null or an object; any other token makes beginObject throw. Members may
     * arrive in any order and any subset.
     */
    @Override
    public TransferLine read(JsonReader jsonReader) throws IOException {
      // Consumes the null so the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each property begins at its configured default and is only replaced when a non-null value
      // for one of its keys is read.
      AdLoader ads = defaultAds;
      Atom atom = defaultAtom;
      String id = defaultId;
      PageElement target = defaultTarget;
      Flags flags = defaultFlags;
      List<PageElement> options = defaultOptions;
      ColorValue lineColor = defaultLineColor;
      Float strokeWidth = defaultStrokeWidth;
      Rect2 padding = defaultPadding;
      Integer type = defaultType;
      // When a key appears twice, or both its short and long forms appear, the later member wins;
      // for instance {"e_t": A, "target": B} leaves target as B.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so it keeps the default instead of clearing it;
        // after setDefaultId("x"), {"e_i": null} still reads id as "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The short keys match what write emits; ads has no long form.
        switch (_name) {
          case "ads": {
            TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
            if (adsAdapter == null) {
              this.adsAdapter = adsAdapter = gson.getAdapter(AdLoader.class);
            }
            ads = adsAdapter.read(jsonReader);
            continue;
          }
          case "e_a": {
            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
            if (atomAdapter == null) {
              this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
            }
            atom = atomAdapter.read(jsonReader);
            continue;
          }
          case "e_i": {
            TypeAdapter<String> idAdapter = this.idAdapter;
            if (idAdapter == null) {
              this.idAdapter = idAdapter = gson.getAdapter(String.class);
            }
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "e_t": {
            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
            if (targetAdapter == null) {
              this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
            }
            target = targetAdapter.read(jsonReader);
            continue;
          }
          case "e_f": {
            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
            if (flagsAdapter == null) {
              this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
            }
            flags = flagsAdapter.read(jsonReader);
            continue;
          }
          case "e_o": {
            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
            if (optionsAdapter == null) {
              this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            }
            options = optionsAdapter.read(jsonReader);
            continue;
          }
          case "lc": {
            TypeAdapter<ColorValue> lineColorAdapter = this.lineColorAdapter;
            if (lineColorAdapter == null) {
              this.lineColorAdapter = lineColorAdapter = gson.getAdapter(ColorValue.class);
            }
            lineColor = lineColorAdapter.read(jsonReader);
            continue;
          }
          case "sw": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            strokeWidth = floatAdapter.read(jsonReader);
            continue;
          }
          case "p": {
            TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
            if (paddingAdapter == null) {
              this.paddingAdapter = paddingAdapter = gson.getAdapter(Rect2.class);
            }
            padding = paddingAdapter.read(jsonReader);
            continue;
          }
          case "ty": {
            TypeAdapter<Integer> typeAdapter = this.typeAdapter;
            if (typeAdapter == null) {
              this.typeAdapter = typeAdapter = gson.getAdapter(Integer.class);
            }
            type = typeAdapter.read(jsonReader);
            continue;
          }

          // Long-form keys fill the same properties as the short ones
          case "target": {
            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
            if (targetAdapter == null) {
              this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
            }
            target = targetAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            TypeAdapter<Integer> typeAdapter = this.typeAdapter;
            if (typeAdapter == null) {
              this.typeAdapter = typeAdapter = gson.getAdapter(Integer.class);
            }
            type = typeAdapter.read(jsonReader);
            continue;
          }
          case "atom": {
            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
            if (atomAdapter == null) {
              this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
            }
            atom = atomAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            TypeAdapter<String> idAdapter = this.idAdapter;
            if (idAdapter == null) {
              this.idAdapter = idAdapter = gson.getAdapter(String.class);
            }
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "flags": {
            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
            if (flagsAdapter == null) {
              this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
            }
            flags = flagsAdapter.read(jsonReader);
            continue;
          }
          case "options": {
            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
            if (optionsAdapter == null) {
              this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            }
            options = optionsAdapter.read(jsonReader);
            continue;
          }
          case "line_color": {
            TypeAdapter<ColorValue> lineColorAdapter = this.lineColorAdapter;
            if (lineColorAdapter == null) {
              this.lineColorAdapter = lineColorAdapter = gson.getAdapter(ColorValue.class);
            }
            lineColor = lineColorAdapter.read(jsonReader);
            continue;
          }
          case "stroke_width": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            strokeWidth = floatAdapter.read(jsonReader);
            continue;
          }
          case "padding": {
            TypeAdapter<Rect2> paddingAdapter = this.paddingAdapter;
            if (paddingAdapter == null) {
              this.paddingAdapter = paddingAdapter = gson.getAdapter(Rect2.class);
            }
            padding = paddingAdapter.read(jsonReader);
            continue;
          }

          // Unknown members are consumed whole, nested objects and arrays included, so reading
          // goes on with the next key instead of failing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Must follow the loop so the reader ends just past this object for any enclosing adapter.
      jsonReader.endObject();
      // Any non-null result is this concrete class, whatever TransferLine subtype was written; the
      // collected values, defaults included, are passed in as they are.
      return new ParcelableMedalTransfer(ads, atom, id, target, flags, options, lineColor, strokeWidth, padding, type);
    }

    /**
     * Each setter returns this so defaults can be chained after construction; a change here
     * affects every later read on this instance.
     */
    public TransferTypeAdapter setDefaultAds(AdLoader defaultAds) {
      this.defaultAds = defaultAds;
      return this;
    }

    public TransferTypeAdapter setDefaultAtom(Atom defaultAtom) {
      this.defaultAtom = defaultAtom;
      return this;
    }

    public TransferTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public TransferTypeAdapter setDefaultTarget(PageElement defaultTarget) {
      this.defaultTarget = defaultTarget;
      return this;
    }

    public TransferTypeAdapter setDefaultFlags(Flags defaultFlags) {
      this.defaultFlags = defaultFlags;
      return this;
    }

    public TransferTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
      this.defaultOptions = defaultOptions;
      return this;
    }

    public TransferTypeAdapter setDefaultLineColor(ColorValue defaultLineColor) {
      this.defaultLineColor = defaultLineColor;
      return this;
    }

    public TransferTypeAdapter setDefaultStrokeWidth(Float defaultStrokeWidth) {
      this.defaultStrokeWidth = defaultStrokeWidth;
      return this;
    }

    public TransferTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
      this.defaultPadding = defaultPadding;
      return this;
    }

    public TransferTypeAdapter setDefaultType(Integer defaultType) {
      this.defaultType = defaultType;
      return this;
    }
  }
}
