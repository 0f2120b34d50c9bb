/*
 * Supplies the Gson TypeAdapter that writes and reads a WeightListTopElement as a JSON object of
 * seven fields. write always emits all seven short keys in a fixed order, using JSON null for
 * absent values. read accepts either the short key or the long name for each field, skips unknown
 * keys, and starts every field from a configurable default. Per-field adapters are looked up from
 * the Gson instance on first use and cached. The PageElement adapter is shared by target, element
 * and elements.
 */
package app.element5;

import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson type adapter for {@link WeightListTopElement}.
 */
abstract class WeightListTopElementBase extends WeightListTopElementValue {

  /**
   * Passes straight to WeightListTopElementValue, whose constructor rejects a null atom, flags,
   * element or elements.
   */
  WeightListTopElementBase(
          Atom atom,
          String id,
          PageElement target,
          Flags flags,
          List<PageElement> options,
          PageElement element,
          PageElement elements) {
    super(atom, id, target, flags, options, element, elements);
  }

  public static final class WeightListTopElementJsonAdapter extends TypeAdapter<WeightListTopElement> {
    /**
     * gson is the source of every delegate adapter; nothing is fetched from it until a field is
     * first written or read.
     */
    private final Gson gson;
    /**
     * Volatile caches filled lazily. Two threads racing on first use may each fetch an adapter
     * from gson, and the later assignment stays.
     */
    private volatile TypeAdapter<Atom> atomAdapter;
    private volatile TypeAdapter<String> idAdapter;
    private volatile TypeAdapter<PageElement> elementAdapter;
    private volatile TypeAdapter<Flags> flagsAdapter;
    private volatile TypeAdapter<List<PageElement>> optionsAdapter;

    /**
     * Defaults seed read(): a key absent from the input, or present as JSON null, leaves its
     * default in place. All defaults start null.
     */
    private Atom defaultAtom = null;
    private String defaultId = null;
    private PageElement defaultTarget = null;
    private Flags defaultFlags = null;
    private List<PageElement> defaultOptions = null;
    private PageElement defaultElement = null;
    private PageElement defaultElements = null;

    public WeightListTopElementJsonAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, WeightListTopElement object) throws IOException {
      // A null element writes a bare JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("e_a");
      // Each field follows the same pattern: write the key, then either JSON null or the value
      // through the cached adapter. The output therefore always has all seven keys.
      if (object.atom() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter atomAdapter = this.atomAdapter;
        if (atomAdapter == null) {
          atomAdapter = gson.getAdapter(Atom.class);
          this.atomAdapter = atomAdapter;
        }
        atomAdapter.write(jsonWriter, object.atom());
      }
      jsonWriter.name("e_i");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter idAdapter = this.idAdapter;
        if (idAdapter == null) {
          idAdapter = gson.getAdapter(String.class);
          this.idAdapter = idAdapter;
        }
        idAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("e_t");
      if (object.target() == null) {
        jsonWriter.nullValue();
      } else {
        // target, element and elements share elementAdapter, so whichever is written first fetches
        // the PageElement adapter for all three.
        TypeAdapter elementAdapter = this.elementAdapter;
        if (elementAdapter == null) {
          elementAdapter = gson.getAdapter(PageElement.class);
          this.elementAdapter = elementAdapter;
        }
        elementAdapter.write(jsonWriter, object.target());
      }
      jsonWriter.name("e_f");
      if (object.flags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter flagsAdapter = this.flagsAdapter;
        if (flagsAdapter == null) {
          flagsAdapter = gson.getAdapter(Flags.class);
          this.flagsAdapter = flagsAdapter;
        }
        flagsAdapter.write(jsonWriter, object.flags());
      }
      jsonWriter.name("e_o");
      if (object.options() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter optionsAdapter = this.optionsAdapter;
        if (optionsAdapter == null) {
          // getParameterized builds List<PageElement> as a TypeToken<?>, so a raw cast is needed
          // to pass it to getAdapter and store it in optionsAdapter.
          optionsAdapter = gson.getAdapter((TypeToken)TypeToken.getParameterized(List.class, PageElement.class));
          this.optionsAdapter = optionsAdapter;
        }
        optionsAdapter.write(jsonWriter, object.options());
      }
      jsonWriter.name("el");
      if (object.element() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter elementAdapter = this.elementAdapter;
        if (elementAdapter == null) {
          elementAdapter = gson.getAdapter(PageElement.class);
          this.elementAdapter = elementAdapter;
        }
        elementAdapter.write(jsonWriter, object.element());
      }
      jsonWriter.name("els");
      if (object.elements() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter elementAdapter = this.elementAdapter;
        if (elementAdapter == null) {
          elementAdapter = gson.getAdapter(PageElement.class);
          this.elementAdapter = elementAdapter;
        }
        elementAdapter.write(jsonWriter, object.elements());
      }
      jsonWriter.endObject();
    }

    @Override
    public WeightListTopElement read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields a null result after the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults, so a field missing from the JSON keeps its default.
      Atom atom = defaultAtom;
      String id = defaultId;
      PageElement target = defaultTarget;
      Flags flags = defaultFlags;
      List<PageElement> options = defaultOptions;
      PageElement element = defaultElement;
      PageElement elements = defaultElements;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, keeping the current value. For example, {"el":
        // null} leaves element as defaultElement.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each field matches its long name or its short key. If both appear, the later one in the
        // JSON wins, since the local is overwritten.
        switch (_name) {
          case "atom":
          case "e_a": {
            TypeAdapter atomAdapter = this.atomAdapter;
            if (atomAdapter == null) {
              atomAdapter = gson.getAdapter(Atom.class);
              this.atomAdapter = atomAdapter;
            }
            atom = (Atom) atomAdapter.read(jsonReader);
            continue;
          }
          case "id":
          case "e_i": {
            TypeAdapter idAdapter = this.idAdapter;
            if (idAdapter == null) {
              idAdapter = gson.getAdapter(String.class);
              this.idAdapter = idAdapter;
            }
            id = (String) idAdapter.read(jsonReader);
            continue;
          }
          case "target":
          case "e_t": {
            TypeAdapter elementAdapter = this.elementAdapter;
            if (elementAdapter == null) {
              elementAdapter = gson.getAdapter(PageElement.class);
              this.elementAdapter = elementAdapter;
            }
            target = (PageElement) elementAdapter.read(jsonReader);
            continue;
          }
          case "flags":
          case "e_f": {
            TypeAdapter flagsAdapter = this.flagsAdapter;
            if (flagsAdapter == null) {
              flagsAdapter = gson.getAdapter(Flags.class);
              this.flagsAdapter = flagsAdapter;
            }
            flags = (Flags) flagsAdapter.read(jsonReader);
            continue;
          }
          case "options":
          case "e_o": {
            TypeAdapter optionsAdapter = this.optionsAdapter;
            if (optionsAdapter == null) {
              optionsAdapter = gson.getAdapter((TypeToken)TypeToken.getParameterized(List.class, PageElement.class));
              this.optionsAdapter = optionsAdapter;
            }
            options = (List) optionsAdapter.read(jsonReader);
            continue;
          }
          case "element":
          case "el": {
            TypeAdapter elementAdapter = this.elementAdapter;
            if (elementAdapter == null) {
              elementAdapter = gson.getAdapter(PageElement.class);
              this.elementAdapter = elementAdapter;
            }
            element = (PageElement) elementAdapter.read(jsonReader);
            continue;
          }
          case "elements":
          case "els": {
            TypeAdapter elementAdapter = this.elementAdapter;
            if (elementAdapter == null) {
              elementAdapter = gson.getAdapter(PageElement.class);
              this.elementAdapter = elementAdapter;
            }
            elements = (PageElement) elementAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra fields
          // do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Collected values, defaults included, are passed to ParcelableElement in the order atom,
      // id, target, flags, options, element, elements.
      return new ParcelableElement(
          atom,
          id,
          target,
          flags,
          options,
          element,
          elements);
    }

    /**
     * Each setter replaces one read default and returns the adapter so calls can chain, e.g.
     * setDefaultFlags(f).setDefaultAtom(a). write ignores all defaults.
     */
    @SuppressWarnings("unused")
    public WeightListTopElementJsonAdapter setDefaultAtom(Atom defaultAtom) {
      this.defaultAtom = defaultAtom;
      return this;
    }

    @SuppressWarnings("unused")
    public WeightListTopElementJsonAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @SuppressWarnings("unused")
    public WeightListTopElementJsonAdapter setDefaultTarget(PageElement defaultTarget) {
      this.defaultTarget = defaultTarget;
      return this;
    }

    @SuppressWarnings("unused")
    public WeightListTopElementJsonAdapter setDefaultFlags(Flags defaultFlags) {
      this.defaultFlags = defaultFlags;
      return this;
    }

    @SuppressWarnings("unused")
    public WeightListTopElementJsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
      this.defaultOptions = defaultOptions;
      return this;
    }

    @SuppressWarnings("unused")
    public WeightListTopElementJsonAdapter setDefaultElement(PageElement defaultElement) {
      this.defaultElement = defaultElement;
      return this;
    }

    @SuppressWarnings("unused")
    public WeightListTopElementJsonAdapter setDefaultElements(PageElement defaultElements) {
      this.defaultElements = defaultElements;
      return this;
    }
  }
}
