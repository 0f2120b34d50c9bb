/*
 * Base value class for the cover-logo model, plus a Gson TypeAdapter that writes the model as a
 * JSON object with short keys and reads it back accepting short or long keys. The adapter fetches
 * the adapter for each property type from the Gson instance on first use and caches it, with cover
 * and logo sharing one image adapter and title and subtitle sharing one text adapter. Reading
 * starts every property from a configurable default, overwrites it with each non-null JSON value
 * and builds the result once the object closes.
 */
package cover.binder;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class CoverLogoModelBase extends CoverLogoValue {
  /**
   * Passes all nine properties straight to the superclass in the same order and adds no checks of
   * its own.
   */
  CoverLogoModelBase(
      Atom atom,
      String id,
      Flags flags,
      List<PageElement> options,
      ImageSpec cover,
      ImageSpec logo,
      com.lanravia.universe.text.TextEntity title,
      com.lanravia.universe.text.TextEntity subtitle,
      PageElement target) {
    super(
        atom,
        id,
        flags,
        options,
        cover,
        logo,
        title,
        subtitle,
        target);
  }

  /**
   * Each adapter is tied to one Gson instance, and defaults set through the setDefault methods
   * apply to every read that follows.
   */
  public static final class CoverLogoTypeAdapter extends TypeAdapter<CoverLogoItem> {
    private final Gson gson;
    /**
     * Each cached sub-adapter stays null until the first write or read that needs it; volatile
     * makes a value stored by one thread visible to others.
     */
    private volatile TypeAdapter<Atom> atomAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Flags> flagsAdapter;
    private volatile TypeAdapter<List<PageElement>> listAdapter;
    private volatile TypeAdapter<ImageSpec> imageSpecAdapter;
    private volatile TypeAdapter<com.lanravia.universe.text.TextEntity> textEntityAdapter;
    private volatile TypeAdapter<PageElement> pageElementAdapter;
    /**
     * These are the starting values for read(); all are null unless a setter replaces them.
     */
    private Atom defaultAtom = null;
    private String defaultId = null;
    private Flags defaultFlags = null;
    private List<PageElement> defaultOptions = null;
    private ImageSpec defaultCover = null;
    private ImageSpec defaultLogo = null;
    private com.lanravia.universe.text.TextEntity defaultTitle = null;
    private com.lanravia.universe.text.TextEntity defaultSubtitle = null;
    private PageElement defaultTarget = null;
    /**
     * The Gson instance supplies every nested adapter, so nested types follow whatever adapters it
     * has registered.
     */
    public CoverLogoTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    public void write(JsonWriter jsonWriter, CoverLogoItem object) throws IOException {
      // A null model becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // For a non-null model all nine keys are always written, in the fixed order e_a, e_i, e_f,
      // e_o, c, l, tt, s, t, and a null property is written as an explicit JSON null rather than
      // left out.
      jsonWriter.beginObject();
      jsonWriter.name("e_a");
      if (object.atom() == null) {
        jsonWriter.nullValue();
      } else {
        // The cached adapter is read into a local first, so the volatile field is read once when
        // already set; on the first call it is looked up from Gson and stored for later calls.
        TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
        if (atomTypeAdapter == null) {
          atomTypeAdapter = gson.getAdapter(Atom.class);
          this.atomAdapter = atomTypeAdapter;
        }
        atomTypeAdapter.write(jsonWriter, object.atom());
      }
      jsonWriter.name("e_i");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("e_f");
      if (object.flags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
        if (flagsTypeAdapter == null) {
          flagsTypeAdapter = gson.getAdapter(Flags.class);
          this.flagsAdapter = flagsTypeAdapter;
        }
        flagsTypeAdapter.write(jsonWriter, object.flags());
      }
      jsonWriter.name("e_o");
      if (object.options() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PageElement>> listTypeAdapter = this.listAdapter;
        if (listTypeAdapter == null) {
          // TypeToken.getParameterized yields a wildcard-typed token, so the returned adapter is
          // cast to the List<PageElement> type.
          listTypeAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
          this.listAdapter = listTypeAdapter;
        }
        listTypeAdapter.write(jsonWriter, object.options());
      }
      // Every key written here is one that read() accepts, so output from write() parses back
      // through this adapter.
      jsonWriter.name("c");
      if (object.cover() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ImageSpec> imageSpecTypeAdapter = this.imageSpecAdapter;
        if (imageSpecTypeAdapter == null) {
          imageSpecTypeAdapter = gson.getAdapter(ImageSpec.class);
          this.imageSpecAdapter = imageSpecTypeAdapter;
        }
        imageSpecTypeAdapter.write(jsonWriter, object.cover());
      }
      jsonWriter.name("l");
      if (object.logo() == null) {
        jsonWriter.nullValue();
      } else {
        // Uses the same cache as cover, since both properties are ImageSpec.
        TypeAdapter<ImageSpec> imageSpecTypeAdapter = this.imageSpecAdapter;
        if (imageSpecTypeAdapter == null) {
          imageSpecTypeAdapter = gson.getAdapter(ImageSpec.class);
          this.imageSpecAdapter = imageSpecTypeAdapter;
        }
        imageSpecTypeAdapter.write(jsonWriter, object.logo());
      }
      jsonWriter.name("tt");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<com.lanravia.universe.text.TextEntity> textEntityTypeAdapter = this.textEntityAdapter;
        if (textEntityTypeAdapter == null) {
          textEntityTypeAdapter = gson.getAdapter(com.lanravia.universe.text.TextEntity.class);
          this.textEntityAdapter = textEntityTypeAdapter;
        }
        textEntityTypeAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("s");
      if (object.subtitle() == null) {
        jsonWriter.nullValue();
      } else {
        // Shares the text adapter cached for title.
        TypeAdapter<com.lanravia.universe.text.TextEntity> textEntityTypeAdapter = this.textEntityAdapter;
        if (textEntityTypeAdapter == null) {
          textEntityTypeAdapter = gson.getAdapter(com.lanravia.universe.text.TextEntity.class);
          this.textEntityAdapter = textEntityTypeAdapter;
        }
        textEntityTypeAdapter.write(jsonWriter, object.subtitle());
      }
      jsonWriter.name("t");
      if (object.target() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PageElement> pageElementTypeAdapter = this.pageElementAdapter;
        if (pageElementTypeAdapter == null) {
          pageElementTypeAdapter = gson.getAdapter(PageElement.class);
          this.pageElementAdapter = pageElementTypeAdapter;
        }
        pageElementTypeAdapter.write(jsonWriter, object.target());
      }
      jsonWriter.endObject();
    }

    @Override
    public CoverLogoItem read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and reads as a null model.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Each property begins at its default, so a key absent from the JSON leaves the default in
      // place.
      Atom _atom = defaultAtom;
      String _id = defaultId;
      Flags _flags = defaultFlags;
      List<PageElement> _options = defaultOptions;
      ImageSpec _cover = defaultCover;
      ImageSpec _logo = defaultLogo;
      com.lanravia.universe.text.TextEntity _title = defaultTitle;
      com.lanravia.universe.text.TextEntity _subtitle = defaultSubtitle;
      PageElement _target = defaultTarget;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so the property keeps its default rather than
        // becoming null; for example, {"c": null} leaves the cover at defaultCover.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each property matches either its long name or its short key, so both spellings parse the
        // same way, and if a key appears twice the later value wins. Every case ends in continue,
        // which moves on to the next name.
        switch (_name) {
          case "atom":
          case "e_a": {
            TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
            if (atomTypeAdapter == null) {
              atomTypeAdapter = gson.getAdapter(Atom.class);
              this.atomAdapter = atomTypeAdapter;
            }
            // Reads the whole nested value, leaving the reader at the next name.
            _atom = atomTypeAdapter.read(jsonReader);
            continue;
          }
          case "id":
          case "e_i": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            _id = stringTypeAdapter.read(jsonReader);
            continue;
          }
          case "flags":
          case "e_f": {
            TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
            if (flagsTypeAdapter == null) {
              flagsTypeAdapter = gson.getAdapter(Flags.class);
              this.flagsAdapter = flagsTypeAdapter;
            }
            _flags = flagsTypeAdapter.read(jsonReader);
            continue;
          }
          case "options":
          case "e_o": {
            TypeAdapter<List<PageElement>> listTypeAdapter = this.listAdapter;
            if (listTypeAdapter == null) {
              listTypeAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
              this.listAdapter = listTypeAdapter;
            }
            // A JSON array is read element by element through the PageElement adapter that Gson
            // supplies for the list.
            _options = listTypeAdapter.read(jsonReader);
            continue;
          }
          case "cover":
          case "c": {
            TypeAdapter<ImageSpec> imageSpecTypeAdapter = this.imageSpecAdapter;
            if (imageSpecTypeAdapter == null) {
              imageSpecTypeAdapter = gson.getAdapter(ImageSpec.class);
              this.imageSpecAdapter = imageSpecTypeAdapter;
            }
            _cover = imageSpecTypeAdapter.read(jsonReader);
            continue;
          }
          case "logo":
          case "l": {
            TypeAdapter<ImageSpec> imageSpecTypeAdapter = this.imageSpecAdapter;
            if (imageSpecTypeAdapter == null) {
              imageSpecTypeAdapter = gson.getAdapter(ImageSpec.class);
              this.imageSpecAdapter = imageSpecTypeAdapter;
            }
            _logo = imageSpecTypeAdapter.read(jsonReader);
            continue;
          }
          case "title":
          case "tt": {
            TypeAdapter<com.lanravia.universe.text.TextEntity> textEntityTypeAdapter = this.textEntityAdapter;
            if (textEntityTypeAdapter == null) {
              textEntityTypeAdapter = gson.getAdapter(com.lanravia.universe.text.TextEntity.class);
              this.textEntityAdapter = textEntityTypeAdapter;
            }
            _title = textEntityTypeAdapter.read(jsonReader);
            continue;
          }
          case "subtitle":
          case "s": {
            TypeAdapter<com.lanravia.universe.text.TextEntity> textEntityTypeAdapter = this.textEntityAdapter;
            if (textEntityTypeAdapter == null) {
              textEntityTypeAdapter = gson.getAdapter(com.lanravia.universe.text.TextEntity.class);
              this.textEntityAdapter = textEntityTypeAdapter;
            }
            _subtitle = textEntityTypeAdapter.read(jsonReader);
            continue;
          }
          case "target":
          case "t": {
            TypeAdapter<PageElement> pageElementTypeAdapter = this.pageElementAdapter;
            if (pageElementTypeAdapter == null) {
              pageElementTypeAdapter = gson.getAdapter(PageElement.class);
              this.pageElementAdapter = pageElementTypeAdapter;
            }
            _target = pageElementTypeAdapter.read(jsonReader);
            continue;
          }
          // Unknown names are skipped together with their whole value, nested objects included, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The object must be closed before the result is built, which leaves the reader positioned
      // after this value for the caller.
      jsonReader.endObject();
      // For example, {"tt": {...}, "target": {...}, "x": 1} takes title and target from the JSON
      // and every other property from its default, and discards x.
      return new ParcelableCoverLogo(
          _atom,
          _id,
          _flags,
          _options,
          _cover,
          _logo,
          _title,
          _subtitle,
          _target);
    }
    /**
     * Each setter stores a default for read() and returns this adapter so calls can be chained;
     * passing null restores the null starting value.
     */
    public CoverLogoTypeAdapter setDefaultAtom(Atom object) {
      this.defaultAtom = object;
      return this;
    }
    public CoverLogoTypeAdapter setDefaultId(String object) {
      this.defaultId = object;
      return this;
    }
    public CoverLogoTypeAdapter setDefaultFlags(Flags object) {
      this.defaultFlags = object;
      return this;
    }
    public CoverLogoTypeAdapter setDefaultOptions(List<PageElement> object) {
      this.defaultOptions = object;
      return this;
    }
    public CoverLogoTypeAdapter setDefaultCover(ImageSpec object) {
      this.defaultCover = object;
      return this;
    }
    public CoverLogoTypeAdapter setDefaultLogo(ImageSpec object) {
      this.defaultLogo = object;
      return this;
    }
    public CoverLogoTypeAdapter setDefaultTitle(com.lanravia.universe.text.TextEntity object) {
      this.defaultTitle = object;
      return this;
    }
    public CoverLogoTypeAdapter setDefaultSubtitle(com.lanravia.universe.text.TextEntity object) {
      this.defaultSubtitle = object;
      return this;
    }
    /**
     * Defaults affect only read(); write() always emits the model's own values.
     */
    public CoverLogoTypeAdapter setDefaultTarget(PageElement object) {
      this.defaultTarget = object;
      return this;
    }
  }
}
