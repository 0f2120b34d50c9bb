/*
 * Converts PlayerStatDetail values to and from JSON with Gson, and adds a package-private layer
 * between PlayerStatDetailValue and PlayerStatDetailParcel. The nested adapter writes the seven
 * properties under fixed keys and reads them back, accepting a long alternate name for five of
 * them, then builds a PlayerStatDetailParcel from what it found. Property adapters are fetched
 * from the shared Gson instance only when first needed and kept in fields for later calls.
 * Defaults set through the fluent setters before reading fill in properties that the JSON leaves
 * out or sets to null.
 */
package app.player.statdetail;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.group.PageResponse;
import app.league2.Player;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

abstract class PlayerStatDetailModel extends PlayerStatDetailValue {

  PlayerStatDetailModel(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageResponse<Player> page) {
    super(ads, atom, id, target, flags, options, page);
  }

  /**
   * One instance can serve many reads and writes; during them it changes only the adapter cache,
   * while the defaults change only through the setters.
   */
  public static final class PlayerStatDetailTypeAdapter extends TypeAdapter<PlayerStatDetail> {

    private final Gson gson;
    /**
     * Filled lazily from gson.getAdapter; volatile so an adapter stored by one thread is seen by
     * others. Two threads may both look one up before either stores it, which only repeats the
     * lookup.
     */
    private volatile com.google.gson.TypeAdapter<String> idAdapter;
    private volatile com.google.gson.TypeAdapter<AdLoader> adsAdapter;
    private volatile com.google.gson.TypeAdapter<Atom> atomAdapter;
    private volatile com.google.gson.TypeAdapter<PageElement> targetAdapter;
    private volatile com.google.gson.TypeAdapter<Flags> flagsAdapter;
    private volatile com.google.gson.TypeAdapter<List<PageElement>> optionsAdapter;
    private volatile com.google.gson.TypeAdapter<PageResponse<Player>> pageAdapter;
    /**
     * Starting values for read, all null until a setter is called, so a missing atom or flags then
     * makes the PlayerStatDetailValue constructor throw NullPointerException.
     */
    private AdLoader defaultAds = null;
    private Atom defaultAtom = null;
    private String defaultId = null;
    private PageElement defaultTarget = null;
    private Flags defaultFlags = null;
    private List<PageElement> defaultOptions = null;
    private PageResponse<Player> defaultPage = null;

    public PlayerStatDetailTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, PlayerStatDetail object) throws IOException {
      // A null detail becomes a JSON null, not an empty object.
      if (object == null) {
        out.nullValue();
      } else {
        // Keys go out in this fixed order using the short names such as "e_a", not the alternates
        // that read also accepts; null properties go through out.nullValue().
        out.beginObject();
        out.name("ads");
        if (object.ads() == null) {
          out.nullValue();
        } else {
          // The field is copied into a local so the null check and the use see the same adapter.
          com.google.gson.TypeAdapter<AdLoader> adapter = adsAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(AdLoader.class);
            adsAdapter = adapter;
          }
          adapter.write(out, object.ads());
        }
        out.name("e_a");
        if (object.atom() == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<Atom> adapter = atomAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(Atom.class);
            atomAdapter = adapter;
          }
          adapter.write(out, object.atom());
        }
        out.name("e_i");
        if (object.id() == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> adapter = idAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(String.class);
            idAdapter = adapter;
          }
          adapter.write(out, object.id());
        }
        out.name("e_t");
        if (object.target() == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<PageElement> adapter = targetAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(PageElement.class);
            targetAdapter = adapter;
          }
          adapter.write(out, object.target());
        }
        out.name("e_f");
        if (object.flags() == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<Flags> adapter = flagsAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(Flags.class);
            flagsAdapter = adapter;
          }
          adapter.write(out, object.flags());
        }
        out.name("e_o");
        if (object.options() == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<List<PageElement>> adapter = optionsAdapter;
          if (adapter == null) {
            // The cast is needed because getParameterized returns a TypeToken of unknown type; the
            // parameterized token makes Gson choose the adapter for a List of PageElement rather
            // than a raw List.
            adapter = (com.google.gson.TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            optionsAdapter = adapter;
          }
          adapter.write(out, object.options());
        }
        out.name("pagination");
        if (object.data() == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<PageResponse<Player>> adapter = pageAdapter;
          if (adapter == null) {
            adapter = (com.google.gson.TypeAdapter<PageResponse<Player>>) gson.getAdapter(TypeToken.getParameterized(PageResponse.class, Player.class));
            pageAdapter = adapter;
          }
          adapter.write(out, object.data());
        }
        out.endObject();
      }
    }

    @Override
    public PlayerStatDetail read(JsonReader in) throws IOException {
      // A JSON null yields a null detail, matching what write emits for null.
      JsonToken peek = in.peek();
      if (peek == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Each property starts from its default, so a key absent from the JSON keeps that default.
      AdLoader ads = defaultAds;
      Atom atom = defaultAtom;
      String id = defaultId;
      PageElement target = defaultTarget;
      Flags flags = defaultFlags;
      List<PageElement> options = defaultOptions;
      PageResponse<Player> retailer = defaultPage;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed and skipped, so it leaves the default in place; with
        // setDefaultAtom(a) and {"e_a":null}, atom stays a.
        peek = in.peek();
        if (peek == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Short and long names set the same property; if both appear, the later one in the stream
        // wins because each case simply assigns.
        switch (_name) {
          case "e_a":
          case "atom":
            com.google.gson.TypeAdapter<Atom> atomAdapter = this.atomAdapter;
            if (atomAdapter == null) {
              atomAdapter = gson.getAdapter(Atom.class);
              this.atomAdapter = atomAdapter;
            }
            atom = atomAdapter.read(in);
            break;
          case "e_i":
          case "id":
            com.google.gson.TypeAdapter<String> idAdapter = this.idAdapter;
            if (idAdapter == null) {
              idAdapter = gson.getAdapter(String.class);
              this.idAdapter = idAdapter;
            }
            id = idAdapter.read(in);
            break;
          case "e_t":
          case "target":
            com.google.gson.TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
            if (targetAdapter == null) {
              targetAdapter = gson.getAdapter(PageElement.class);
              this.targetAdapter = targetAdapter;
            }
            target = targetAdapter.read(in);
            break;
          case "e_f":
          case "flags":
            com.google.gson.TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
            if (flagsAdapter == null) {
              flagsAdapter = gson.getAdapter(Flags.class);
              this.flagsAdapter = flagsAdapter;
            }
            flags = flagsAdapter.read(in);
            break;
          case "e_o":
          case "options":
            com.google.gson.TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
            if (optionsAdapter == null) {
              optionsAdapter = (com.google.gson.TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
              this.optionsAdapter = optionsAdapter;
            }
            options = optionsAdapter.read(in);
            break;
          // The page is read only from "pagination"; there is no alternate name for it.
          case "pagination":
            com.google.gson.TypeAdapter<PageResponse<Player>> pageAdapter = this.pageAdapter;
            if (pageAdapter == null) {
              pageAdapter = (com.google.gson.TypeAdapter<PageResponse<Player>>) gson.getAdapter(TypeToken.getParameterized(PageResponse.class, Player.class));
              this.pageAdapter = pageAdapter;
            }
            retailer = pageAdapter.read(in);
            break;
          case "ads":
            com.google.gson.TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
            if (adsAdapter == null) {
              adsAdapter = gson.getAdapter(AdLoader.class);
              this.adsAdapter = adsAdapter;
            }
            ads = adsAdapter.read(in);
            break;
          // Unknown keys are skipped together with any nested value, so extra fields don't stop
          // reading.
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      // Values read from JSON are built as PlayerStatDetailParcel, so they can also go into a
      // Parcel. Its constructor throws NullPointerException when atom or flags ended up null, e.g.
      // for {"e_i":"x"} with no defaults set.
      return new PlayerStatDetailParcel(ads, atom, id, target, flags, options, retailer);
    }

    /**
     * Each setter stores a default for later reads and returns this for chaining; none of them
     * affects write.
     */
    public PlayerStatDetailTypeAdapter setDefaultAds(AdLoader defaultAds) {
      this.defaultAds = defaultAds;
      return this;
    }

    public PlayerStatDetailTypeAdapter setDefaultAtom(Atom defaultAtom) {
      this.defaultAtom = defaultAtom;
      return this;
    }

    public PlayerStatDetailTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public PlayerStatDetailTypeAdapter setDefaultTarget(PageElement defaultTarget) {
      this.defaultTarget = defaultTarget;
      return this;
    }

    public PlayerStatDetailTypeAdapter setDefaultFlags(Flags defaultFlags) {
      this.defaultFlags = defaultFlags;
      return this;
    }

    public PlayerStatDetailTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
      this.defaultOptions = defaultOptions;
      return this;
    }

    /**
     * Sets the default for the "pagination" property, which read passes on as data.
     */
    public PlayerStatDetailTypeAdapter setDefaultData(PageResponse<Player> defaultRetailer) {
      this.defaultPage = defaultRetailer;
      return this;
    }
  }

}
