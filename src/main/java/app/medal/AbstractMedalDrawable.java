/*
 * Converts medal drawable models to and from JSON objects with Gson, using a type adapter nested
 * in an abstract subclass whose constructor only forwards twelve values to its superclass. write
 * emits twelve keys in a fixed order, mostly short codes, and hands each non-null value to a
 * per-type adapter. That adapter is looked up from the Gson instance and cached in a field on
 * first use. read starts from the adapter's configurable defaults, overwrites them with whichever
 * keys the JSON holds in long or short form, and builds a MedalDrawable2TextParcel. The setDefault
 * methods must be called before read for their values to apply; write ignores them.
 */
package app.medal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;
import text2percent.Text2Percent;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

abstract class AbstractMedalDrawable extends MedalDrawable2TextValue {

    /**
     * Passes the twelve values to the superclass constructor in the same order; this class adds no
     * fields of its own.
     */
    AbstractMedalDrawable(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Text2Percent awardPercentText, ColorValue backColor, Float radius, Integer strokeWidth, ColorValue strokeColor, Rect2 padding) {
        super(ads, atom, id, target, flags, options, awardPercentText, backColor, radius, strokeWidth, strokeColor, padding);
    }
    /**
     * Adapter for MedalDrawable2TextModel whose only state is the cached delegate adapters and the
     * read defaults below; each instance is bound to the Gson passed to its constructor.
     */
    public static final class MedalDrawableTypeAdapter extends TypeAdapter<MedalDrawable2TextModel> {
    
      /**
       * Source of every delegate adapter; it resolves each value type, including the parameterized
       * list type, with whatever adapters that Gson has registered.
       */
      private final Gson gson;
      /**
       * Delegate adapters start null and are filled the first time a key of their type is written
       * or read, so each type is normally looked up once per adapter instance; volatile makes a
       * stored adapter visible to other threads. colorAdapter serves both back color and stroke
       * color.
       */
      private volatile TypeAdapter<ColorValue> colorAdapter;
      private volatile TypeAdapter<Float> floatAdapter;
      private volatile TypeAdapter<PageElement> targetAdapter;
      private volatile TypeAdapter<Rect2> paddingAdapter;
      private volatile TypeAdapter<Integer> integerAdapter;
      private volatile TypeAdapter<Atom> atomAdapter;
      private volatile TypeAdapter<AdLoader> adsAdapter;
      private volatile TypeAdapter<String> stringAdapter;
      private volatile TypeAdapter<Text2Percent> percentTextAdapter;
      private volatile TypeAdapter<List<PageElement>> optionsAdapter;
      private volatile TypeAdapter<Flags> flagsAdapter;
    
      /**
       * Values read falls back to for any member whose key is absent, holds JSON null, or appears
       * only under a name the switch does not know; all start null and change only through the
       * chaining setters below.
       */
      private AdLoader defaultAds = null;
      private Atom defaultAtom = null;
      private String defaultId = null;
      private PageElement defaultTarget = null;
      private Flags defaultFlags = null;
      private List<PageElement> defaultOptions = null;
      private Text2Percent defaultAwardPercentText = null;
      private ColorValue defaultBackColor = null;
      private Float defaultRadius = null;
      private Integer defaultStrokeWidth = null;
      private ColorValue defaultStrokeColor = null;
      private Rect2 defaultPadding = null;
    
      /**
       * No delegates are fetched here; they are requested on demand, so building the adapter does
       * no Gson lookups.
       */
      public MedalDrawableTypeAdapter(Gson gson) {
        this.gson = gson;
      }
    
    
      @Override
      public void write(JsonWriter jsonWriter, MedalDrawable2TextModel object) throws IOException {
        // A null model becomes a JSON null rather than an empty object, and read maps that back to
        // null.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        // All twelve names are written in this fixed order; null members go out through nullValue,
        // so whether their key survives depends on the writer's serializeNulls setting.
        jsonWriter.beginObject();
        // Only this key is written under its long name; read accepts no other name for it.
        jsonWriter.name("ads");
        if (object.ads() == null) {
          jsonWriter.nullValue();
        } else {
          // Lookup pattern repeated for each member: reuse the cached delegate, otherwise ask Gson
          // and store the result for later calls.
          TypeAdapter<AdLoader> adapter = this.adsAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(AdLoader.class);
            this.adsAdapter = adapter;
          }
          adapter.write(jsonWriter, object.ads());
        }
        jsonWriter.name("e_a");
        if (object.atom() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<Atom> adapter = this.atomAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(Atom.class);
            this.atomAdapter = adapter;
          }
          adapter.write(jsonWriter, object.atom());
        }
        jsonWriter.name("e_i");
        if (object.id() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> adapter = this.stringAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(String.class);
            this.stringAdapter = adapter;
          }
          adapter.write(jsonWriter, object.id());
        }
        jsonWriter.name("e_t");
        if (object.target() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<PageElement> adapter = this.targetAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(PageElement.class);
            this.targetAdapter = adapter;
          }
          adapter.write(jsonWriter, object.target());
        }
        jsonWriter.name("e_f");
        if (object.flags() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<Flags> adapter = this.flagsAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(Flags.class);
            this.flagsAdapter = adapter;
          }
          adapter.write(jsonWriter, object.flags());
        }
        jsonWriter.name("e_o");
        if (object.options() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
          if (adapter == null) {
            // For a parameterized TypeToken, Gson returns an adapter typed by a wildcard, so it is
            // cast through the raw type to the adapter for a List of PageElement.
            @SuppressWarnings({"unchecked", "rawtypes"})
            TypeAdapter<List<PageElement>> original = (TypeAdapter) gson.getAdapter(
                                                TypeToken.getParameterized(List.class, PageElement.class));
            adapter = original;
            this.optionsAdapter = original;
          }
          adapter.write(jsonWriter, object.options());
        }
        jsonWriter.name("p_t");
        if (object.awardPercentText() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<Text2Percent> adapter = this.percentTextAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(Text2Percent.class);
            this.percentTextAdapter = adapter;
          }
          adapter.write(jsonWriter, object.awardPercentText());
        }
        jsonWriter.name("b_c");
        if (object.backColor() == null) {
          jsonWriter.nullValue();
        } else {
          // Shares colorAdapter with the stroke color key below, so whichever of the two is
          // handled first fills the cache for both.
          TypeAdapter<ColorValue> adapter = this.colorAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(ColorValue.class);
            this.colorAdapter = adapter;
          }
          adapter.write(jsonWriter, object.backColor());
        }
        jsonWriter.name("r");
        if (object.radius() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<Float> adapter = this.floatAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(Float.class);
            this.floatAdapter = adapter;
          }
          adapter.write(jsonWriter, object.radius());
        }
        jsonWriter.name("s_w");
        if (object.strokeWidth() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<Integer> adapter = this.integerAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(Integer.class);
            this.integerAdapter = adapter;
          }
          adapter.write(jsonWriter, object.strokeWidth());
        }
        jsonWriter.name("s_t");
        if (object.strokeColor() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<ColorValue> adapter = this.colorAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(ColorValue.class);
            this.colorAdapter = adapter;
          }
          adapter.write(jsonWriter, object.strokeColor());
        }
        jsonWriter.name("pd");
        if (object.padding() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<Rect2> adapter = this.paddingAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(Rect2.class);
            this.paddingAdapter = adapter;
          }
          adapter.write(jsonWriter, object.padding());
        }
        jsonWriter.endObject();
      }
    
      @SuppressWarnings("unchecked")
      @Override
      public MedalDrawable2TextModel read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed and yields null, the inverse of write's null case.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        // Each local starts at its configured default, so a key missing from the input leaves that
        // default in the result.
        AdLoader ads = defaultAds;
        Atom atom = defaultAtom;
        String id = defaultId;
        PageElement target = defaultTarget;
        Flags flags = defaultFlags;
        List<PageElement> options = defaultOptions;
        Text2Percent awardPercentText = defaultAwardPercentText;
        ColorValue backColor = defaultBackColor;
        Float radius = defaultRadius;
        Integer strokeWidth = defaultStrokeWidth;
        ColorValue strokeColor = defaultStrokeColor;
        Rect2 padding = defaultPadding;
    
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // An explicit null value is consumed and ignored, so the local keeps its default instead
          // of becoming null; e.g. {"b_c": null} gives back color defaultBackColor.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            continue;
          }
          // Both the long and the short field names are accepted
          switch (_name) {
            // The ads key has no short alias, matching the single name write emits.
            case "ads": {
              TypeAdapter<AdLoader> adapter = this.adsAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(AdLoader.class);
                this.adsAdapter = adapter;
              }
              ads = adapter.read(jsonReader);
              break;
            }
            // If the same member appears twice, for instance under both e_a and atom, the later
            // value wins because the local is simply reassigned.
            case "atom": 
            case "e_a": {
              TypeAdapter<Atom> adapter = this.atomAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Atom.class);
                this.atomAdapter = adapter;
              }
              atom = adapter.read(jsonReader);
              break;
            }
            case "id": 
            case "e_i": {
              TypeAdapter<String> adapter = this.stringAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(String.class);
                this.stringAdapter = adapter;
              }
              id = adapter.read(jsonReader);
              break;
            }
            case "target": 
            case "e_t": {
              TypeAdapter<PageElement> adapter = this.targetAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(PageElement.class);
                this.targetAdapter = adapter;
              }
              target = adapter.read(jsonReader);
              break;
            }
            case "flags": 
            case "e_f": {
              TypeAdapter<Flags> adapter = this.flagsAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Flags.class);
                this.flagsAdapter = adapter;
              }
              flags = adapter.read(jsonReader);
              break;
            }
            case "options": 
            case "e_o": {
              TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
              if (adapter == null) {
                // Same wildcard-to-list cast as in write, covered by the method's unchecked
                // suppression.
                adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(
                                                    TypeToken.getParameterized(List.class, PageElement.class));
                this.optionsAdapter = adapter;
              }
              options = adapter.read(jsonReader);
              break;
            }
            case "percentText": 
            case "p_t": {
              TypeAdapter<Text2Percent> adapter = this.percentTextAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Text2Percent.class);
                this.percentTextAdapter = adapter;
              }
              awardPercentText = adapter.read(jsonReader);
              break;
            }
            case "back_color": 
            case "b_c": {
              TypeAdapter<ColorValue> adapter = this.colorAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(ColorValue.class);
                this.colorAdapter = adapter;
              }
              backColor = adapter.read(jsonReader);
              break;
            }
            case "radius": 
            case "r": {
              TypeAdapter<Float> adapter = this.floatAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Float.class);
                this.floatAdapter = adapter;
              }
              radius = adapter.read(jsonReader);
              break;
            }
            case "stroke_width": 
            case "s_w": {
              TypeAdapter<Integer> adapter = this.integerAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Integer.class);
                this.integerAdapter = adapter;
              }
              strokeWidth = adapter.read(jsonReader);
              break;
            }
            case "stroke_color": 
            case "s_t": {
              TypeAdapter<ColorValue> adapter = this.colorAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(ColorValue.class);
                this.colorAdapter = adapter;
              }
              strokeColor = adapter.read(jsonReader);
              break;
            }
            case "padding": 
            case "pd": {
              TypeAdapter<Rect2> adapter = this.paddingAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Rect2.class);
                this.paddingAdapter = adapter;
              }
              padding = adapter.read(jsonReader);
              break;
            }
            // Unknown names are skipped whole, including nested objects or arrays, so extra keys
            // do not break parsing; e.g. {"r": 4.5, "s_w": 2, "zz": [1]} gives radius 4.5, stroke
            // width 2, and every other member its default.
            default: {
              jsonReader.skipValue();
            }
          }
        }
        // Consumes the closing brace once hasNext reports no more names.
        jsonReader.endObject();
        // Arguments follow the superclass constructor order; the two ColorValue values have the
        // same type, so swapping them would still compile but assign each color to the other
        // member.
        return new MedalDrawable2TextParcel(
          ads,
          atom,
          id,
          target,
          flags,
          options,
          awardPercentText,
          backColor,
          radius,
          strokeWidth,
          strokeColor,
          padding);
      }
      
      /**
       * Setters return this so defaults can be set in one chain when the adapter is built; they
       * affect only later read calls, never write.
       */
      public MedalDrawableTypeAdapter setDefaultAds(AdLoader defaultAds) {
        this.defaultAds = defaultAds;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultAtom(Atom defaultAtom) {
        this.defaultAtom = defaultAtom;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultId(String defaultId) {
        this.defaultId = defaultId;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultTarget(PageElement defaultTarget) {
        this.defaultTarget = defaultTarget;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultFlags(Flags defaultFlags) {
        this.defaultFlags = defaultFlags;
        return this;
      }
    
      /**
       * read hands this same list reference to every parcel it builds from input that lacks an
       * options value.
       */
      public MedalDrawableTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
        this.defaultOptions = defaultOptions;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultAwardPercentText(Text2Percent defaultAwardPercentText) {
        this.defaultAwardPercentText = defaultAwardPercentText;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultBackColor(ColorValue defaultBackColor) {
        this.defaultBackColor = defaultBackColor;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultRadius(Float defaultRadius) {
        this.defaultRadius = defaultRadius;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultStrokeWidth(Integer defaultStrokeWidth) {
        this.defaultStrokeWidth = defaultStrokeWidth;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultStrokeColor(ColorValue defaultStrokeColor) {
        this.defaultStrokeColor = defaultStrokeColor;
        return this;
      }
    
      public MedalDrawableTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
        this.defaultPadding = defaultPadding;
        return this;
      }
    
    }
}
