/*
 * Reads and writes TextDrawable values as JSON objects through Gson. The nested GsonTypeAdapter
 * writes nine named properties in a fixed order using short keys. It reads them back accepting
 * either the short key or a longer alternate, starting each property from a per-adapter default
 * set through the chainable setDefault methods. Nested values go to adapters looked up from the
 * shared Gson on first use and cached in volatile fields, so write and read share the same
 * lookups. Read builds its result as a GradientForecast, while the abstract class itself only
 * forwards its nine constructor arguments to AutoValueTextDrawableValue.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

abstract class AutoValueTextDrawable extends AutoValueTextDrawableValue {

  /**
   * Passes all nine properties straight to the superclass constructor, which throws
   * NullPointerException for a null atom or flags.
   */
  AutoValueTextDrawable(
      AdLoader ads,
      Atom atom,
      String id,
      PageElement target,
      Flags flags,
      List<PageElement> options,
      GradientStyle gradientDrawable,
      TextEntity startText,
      TextEntity endText) {
    super(ads, atom, id, target, flags, options, gradientDrawable, startText, endText);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TextDrawable> {

    /**
     * Source of every delegate adapter; each adapter field below starts null and is filled on its
     * first use by write or read.
     */
    private final Gson gson;
    /**
     * Volatile so a delegate stored by one thread is seen fully by another; two threads racing on
     * first use may both look it up, and the later store simply replaces the earlier one.
     */
    private volatile TypeAdapter<AdLoader> adsAdapter;
    private volatile TypeAdapter<Atom> atomAdapter;
    private volatile TypeAdapter<String> idAdapter;
    private volatile TypeAdapter<PageElement> targetAdapter;
    private volatile TypeAdapter<Flags> flagsAdapter;
    private volatile TypeAdapter<List<PageElement>> optionsAdapter;
    private volatile TypeAdapter<GradientStyle> gradientDrawableAdapter;
    // Shared by the start and end text fields.
    private volatile TypeAdapter<TextEntity> textAdapter;

    /**
     * Starting values for read: a property whose key is absent, or present with JSON null, keeps
     * its default. They play no part in write, and all start null.
     */
    private AdLoader defaultAds = null;
    private Atom defaultAtom = null;
    private String defaultId = null;
    private PageElement defaultTarget = null;
    private Flags defaultFlags = null;
    private List<PageElement> defaultOptions = null;
    private GradientStyle defaultGradientDrawable = null;
    private TextEntity defaultStartText = null;
    private TextEntity defaultEndText = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter replaces one default and returns this adapter, so calls chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultId(id).setDefaultFlags(flags).
     */
    public GsonTypeAdapter setDefaultAds(AdLoader defaultAds) {
      this.defaultAds = defaultAds;
      return this;
    }

    public GsonTypeAdapter setDefaultAtom(Atom defaultAtom) {
      this.defaultAtom = defaultAtom;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTarget(PageElement defaultTarget) {
      this.defaultTarget = defaultTarget;
      return this;
    }

    public GsonTypeAdapter setDefaultFlags(Flags defaultFlags) {
      this.defaultFlags = defaultFlags;
      return this;
    }

    public GsonTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
      this.defaultOptions = defaultOptions;
      return this;
    }

    public GsonTypeAdapter setDefaultGradientDrawable(GradientStyle defaultGradientDrawable) {
      this.defaultGradientDrawable = defaultGradientDrawable;
      return this;
    }

    public GsonTypeAdapter setDefaultStartText(TextEntity defaultStartText) {
      this.defaultStartText = defaultStartText;
      return this;
    }

    public GsonTypeAdapter setDefaultEndText(TextEntity defaultEndText) {
      this.defaultEndText = defaultEndText;
      return this;
    }

    /**
     * A null drawable becomes JSON null. Otherwise every key is written in the order ads, e_a,
     * e_i, e_t, e_f, e_o, gd, st, et, and a null property is written as an explicit JSON null
     * rather than leaving the key out.
     */
    @Override
    public void write(JsonWriter jsonWriter, TextDrawable object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ads");
      if (object.ads() == null) {
        jsonWriter.nullValue();
      } else {
        // Fetch the delegate once and cache it; the same pattern repeats for each property in both
        // write and read.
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
        TypeAdapter<String> adapter = this.idAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.idAdapter = adapter;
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
          // The List<PageElement> type is built with TypeToken.getParameterized because a class
          // literal alone loses the element type; getAdapter then returns a wildcard-typed
          // adapter, hence the unchecked cast.
          adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
          this.optionsAdapter = adapter;
        }
        adapter.write(jsonWriter, object.options());
      }
      jsonWriter.name("gd");
      if (object.gradientDrawable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<GradientStyle> adapter = this.gradientDrawableAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(GradientStyle.class);
          this.gradientDrawableAdapter = adapter;
        }
        adapter.write(jsonWriter, object.gradientDrawable());
      }
      jsonWriter.name("st");
      if (object.startText() == null) {
        jsonWriter.nullValue();
      } else {
        // Start and end texts both use textAdapter, so whichever is handled first fills the cache
        // for the other.
        TypeAdapter<TextEntity> adapter = this.textAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(TextEntity.class);
          this.textAdapter = adapter;
        }
        adapter.write(jsonWriter, object.startText());
      }
      jsonWriter.name("et");
      if (object.endText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TextEntity> adapter = this.textAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(TextEntity.class);
          this.textAdapter = adapter;
        }
        adapter.write(jsonWriter, object.endText());
      }
      jsonWriter.endObject();
    }

    /**
     * A top-level JSON null yields null. Otherwise keys are handled in stream order, so with
     * duplicates the last one wins: {"atom": a1, "e_a": a2} reads atom as a2.
     */
    @Override
    public TextDrawable read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local begins at its default so that an absent key falls back to it.
      AdLoader ads = this.defaultAds;
      Atom atom = this.defaultAtom;
      String id = this.defaultId;
      PageElement target = this.defaultTarget;
      Flags flags = this.defaultFlags;
      List<PageElement> options = this.defaultOptions;
      GradientStyle gradientDrawable = this.defaultGradientDrawable;
      TextEntity startText = this.defaultStartText;
      TextEntity endText = this.defaultEndText;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, leaving the default in place: with defaultId
        // set to d, {"e_i": null} reads id as d, so a null id written by write does not come back
        // as null once a default is set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Only the short key ads is accepted here; every other property also has a long
          // alternate.
          case "ads": {
            TypeAdapter<AdLoader> adapter = this.adsAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(AdLoader.class);
              this.adsAdapter = adapter;
            }
            ads = adapter.read(jsonReader);
            continue;
          }
          case "atom":
          case "e_a": {
            TypeAdapter<Atom> adapter = this.atomAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Atom.class);
              this.atomAdapter = adapter;
            }
            atom = adapter.read(jsonReader);
            continue;
          }
          case "id":
          case "e_i": {
            TypeAdapter<String> adapter = this.idAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.idAdapter = adapter;
            }
            id = adapter.read(jsonReader);
            continue;
          }
          case "target":
          case "e_t": {
            TypeAdapter<PageElement> adapter = this.targetAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(PageElement.class);
              this.targetAdapter = adapter;
            }
            target = adapter.read(jsonReader);
            continue;
          }
          case "flags":
          case "e_f": {
            TypeAdapter<Flags> adapter = this.flagsAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Flags.class);
              this.flagsAdapter = adapter;
            }
            flags = adapter.read(jsonReader);
            continue;
          }
          case "options":
          case "e_o": {
            TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
            if (adapter == null) {
              adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
              this.optionsAdapter = adapter;
            }
            options = adapter.read(jsonReader);
            continue;
          }
          case "gradient_drawable":
          case "gd": {
            TypeAdapter<GradientStyle> adapter = this.gradientDrawableAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(GradientStyle.class);
              this.gradientDrawableAdapter = adapter;
            }
            gradientDrawable = adapter.read(jsonReader);
            continue;
          }
          case "start_text":
          case "st": {
            TypeAdapter<TextEntity> adapter = this.textAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(TextEntity.class);
              this.textAdapter = adapter;
            }
            startText = adapter.read(jsonReader);
            continue;
          }
          case "end_text":
          case "et": {
            TypeAdapter<TextEntity> adapter = this.textAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(TextEntity.class);
              this.textAdapter = adapter;
            }
            endText = adapter.read(jsonReader);
            continue;
          }
          // An unrecognised key has its whole value skipped, nested objects included, so extra
          // fields do not break the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace; the nine values, any of which may be null, go to
      // GradientForecast in constructor order.
      jsonReader.endObject();
      return new GradientForecast(
          ads,
          atom,
          id,
          target,
          flags,
          options,
          gradientDrawable,
          startText,
          endText);
    }

  }

}
