/*
 * Defines a participant value whose fifteen fields all go to ParticipantValue2, plus a Gson
 * TypeAdapter that converts ChannelItem objects to and from a JSON object with snake_case keys.
 * write emits every key in a fixed order, with JSON null for null fields. read starts from
 * per-adapter defaults, overwrites them with each non-null value found, ignores unknown keys and
 * builds a Competitor. The chainable default setters affect only reads that start after they are
 * called, and nested adapters are fetched from Gson on first use and cached.
 */
package sports.model;

import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no fields or behaviour of its own; all participant state lives in ParticipantValue2.
 */
abstract class AutoParticipant extends ParticipantValue2 {
  AutoParticipant(
      String id,
      String imageUrl,
      String type,
      PageElement target,
      Player2 properties,
      String name,
      String shortName,
      List<Team> teams,
      Team currentTeam,
      Country country,
      List<String> activeChannels,
      List<ChannelItem.Stat> stats,
      boolean followed,
      String position,
      ChannelSubscription subscription) {
    // Passes every argument to ParticipantValue2 unchanged and in the same order.
    super(id, imageUrl, type, target, properties, name, shortName, teams, currentTeam, country, activeChannels, stats, followed, position, subscription);
  }

  /**
   * Serializes any ChannelItem through its accessors, but read builds a Competitor, so a round
   * trip does not keep the runtime class of the item that was written.
   */
  public static final class ParticipantTypeAdapter extends TypeAdapter<ChannelItem> {
    /**
     * Source of every nested adapter; the adapter fields below are filled from it lazily rather
     * than in the constructor.
     */
    private final Gson gson;

    /**
     * Shared by the six String fields: id, image_url, type, name, short_name and position.
     * Volatile so an adapter cached by one thread is visible to others; two threads racing may
     * each look it up and store it.
     */
    private volatile TypeAdapter<String> stringAdapter;

    private volatile TypeAdapter<PageElement> targetAdapter;

    private volatile TypeAdapter<Player2> propertiesAdapter;

    /**
     * List adapters are obtained through a parameterized TypeToken so Gson sees the element type
     * Team rather than a raw List.
     */
    private volatile TypeAdapter<List<Team>> teamsAdapter;

    private volatile TypeAdapter<Team> currentTeamAdapter;

    private volatile TypeAdapter<Country> countryAdapter;

    private volatile TypeAdapter<List<String>> channelsAdapter;

    private volatile TypeAdapter<List<ChannelItem.Stat>> statsAdapter;

    private volatile TypeAdapter<Boolean> followedAdapter;

    private volatile TypeAdapter<ChannelSubscription> subscriptionAdapter;

    /**
     * Starting values for read: a field absent from the JSON or given as JSON null takes the value
     * held here, which is null unless changed through the matching setter.
     */
    private String defaultId = null;
    
    private String defaultImageUrl = null;
    
    private String defaultType = null;
    
    private PageElement defaultTarget = null;
    
    private Player2 defaultProperties = null;
    
    private String defaultName = null;
    
    private String defaultShortName = null;
    
    private List<Team> defaultTeams = null;
    
    private Team defaultCurrentTeam = null;
    
    private Country defaultCountry = null;
    
    private List<String> defaultActiveChannels = null;
    
    private List<ChannelItem.Stat> defaultStats = null;
    
    /**
     * The only primitive default, so a missing or null "followed" key yields false unless
     * setDefaultFollowed was called.
     */
    private boolean defaultFollowed = false;
    
    private String defaultPosition = null;
    
    private ChannelSubscription defaultSubscription = null;

    /**
     * No adapter is resolved here; each is requested from gson the first time its field is written
     * or read.
     */
    public ParticipantTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, ChannelItem value) throws IOException {
      // A null item becomes JSON null instead of an empty object.
      if (value == null) {
        out.nullValue();
        return;
      }

      // Keys are written in this fixed order, and every key appears even when its value is null;
      // e.g. an item with only a name set and followed false yields fifteen keys: thirteen nulls,
      // the name and false.
      out.beginObject();
      out.name("id");
      if (value.id() == null) {
        out.nullValue();
      } else {
        // Copy the volatile field into a local once, fill it if needed, and write through the
        // local so the check and the use see the same adapter.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.id());
      }
      out.name("image_url");
      if (value.imageUrl() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.imageUrl());
      }
      out.name("type");
      if (value.type() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.type());
      }
      out.name("target");
      if (value.target() == null) {
        out.nullValue();
      } else {
        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
        if (targetAdapter == null) {
          this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
        }
        targetAdapter.write(out, value.target());
      }
      out.name("properties");
      if (value.properties() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Player2> propertiesAdapter = this.propertiesAdapter;
        if (propertiesAdapter == null) {
          this.propertiesAdapter = propertiesAdapter = gson.getAdapter(Player2.class);
        }
        propertiesAdapter.write(out, value.properties());
      }
      out.name("name");
      if (value.name() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.name());
      }
      out.name("short_name");
      if (value.shortName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.shortName());
      }
      out.name("teams");
      if (value.teams() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<Team>> teamsAdapter = this.teamsAdapter;
        if (teamsAdapter == null) {
          // getParameterized returns an untyped TypeToken, so the adapter is cast through the raw
          // TypeAdapter type to fit the field's generic type.
          this.teamsAdapter = teamsAdapter = (TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Team.class));
        }
        teamsAdapter.write(out, value.teams());
      }
      // The single current team goes under "team", next to the "teams" list; read uses the same
      // two keys.
      out.name("team");
      if (value.currentTeam() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Team> currentTeamAdapter = this.currentTeamAdapter;
        if (currentTeamAdapter == null) {
          this.currentTeamAdapter = currentTeamAdapter = gson.getAdapter(Team.class);
        }
        currentTeamAdapter.write(out, value.currentTeam());
      }
      out.name("country");
      if (value.country() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Country> countryAdapter = this.countryAdapter;
        if (countryAdapter == null) {
          this.countryAdapter = countryAdapter = gson.getAdapter(Country.class);
        }
        countryAdapter.write(out, value.country());
      }
      // activeChannels is stored under the key "channels".
      out.name("channels");
      if (value.activeChannels() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<String>> channelsAdapter = this.channelsAdapter;
        if (channelsAdapter == null) {
          this.channelsAdapter = channelsAdapter = (TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
        }
        channelsAdapter.write(out, value.activeChannels());
      }
      out.name("stats");
      if (value.stats() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<ChannelItem.Stat>> statsAdapter = this.statsAdapter;
        if (statsAdapter == null) {
          this.statsAdapter = statsAdapter = (TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ChannelItem.Stat.class));
        }
        statsAdapter.write(out, value.stats());
      }
      // followed is a boolean and is always written, without a null check, as true or false.
      out.name("followed");
      TypeAdapter<Boolean> followedAdapter = this.followedAdapter;
      if (followedAdapter == null) {
        this.followedAdapter = followedAdapter = gson.getAdapter(Boolean.class);
      }
      followedAdapter.write(out, value.followed());
      out.name("position");
      if (value.position() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.position());
      }
      out.name("subscription");
      if (value.subscription() == null) {
        out.nullValue();
      } else {
        TypeAdapter<ChannelSubscription> subscriptionAdapter = this.subscriptionAdapter;
        if (subscriptionAdapter == null) {
          this.subscriptionAdapter = subscriptionAdapter = gson.getAdapter(ChannelSubscription.class);
        }
        subscriptionAdapter.write(out, value.subscription());
      }
      out.endObject();
    }

    @Override
    public ChannelItem read(JsonReader in) throws IOException {
      // Mirrors write: JSON null yields a null item rather than an object built from defaults.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Copy the defaults into locals so parsing never changes the adapter's fields; each call
      // starts again from the configured defaults, and values from one object do not leak into the
      // next.
      String defaultId = this.defaultId;
      String defaultImageUrl = this.defaultImageUrl;
      String defaultType = this.defaultType;
      PageElement defaultTarget = this.defaultTarget;
      Player2 defaultProperties = this.defaultProperties;
      String defaultName = this.defaultName;
      String defaultShortName = this.defaultShortName;
      List<Team> defaultTeams = this.defaultTeams;
      Team defaultCurrentTeam = this.defaultCurrentTeam;
      Country defaultCountry = this.defaultCountry;
      List<String> defaultActiveChannels = this.defaultActiveChannels;
      List<ChannelItem.Stat> defaultStats = this.defaultStats;
      boolean defaultFollowed = this.defaultFollowed;
      String defaultPosition = this.defaultPosition;
      ChannelSubscription defaultSubscription = this.defaultSubscription;
      // The loop ends at the object's closing brace; an empty object {} leaves every local at its
      // default.
      while (in.hasNext()) {
        String jsonName = in.nextName();
        // A JSON null keeps the configured default for that field
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Each recognised key overwrites its local; if a key appears twice the later value wins,
        // e.g. {"name":"A","name":"B"} gives name B.
        switch (jsonName) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultId = stringAdapter.read(in);
            continue;
          }
          case "image_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultImageUrl = stringAdapter.read(in);
            continue;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultType = stringAdapter.read(in);
            continue;
          }
          case "target": {
            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
            if (targetAdapter == null) {
              this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
            }
            defaultTarget = targetAdapter.read(in);
            continue;
          }
          case "properties": {
            TypeAdapter<Player2> propertiesAdapter = this.propertiesAdapter;
            if (propertiesAdapter == null) {
              this.propertiesAdapter = propertiesAdapter = gson.getAdapter(Player2.class);
            }
            defaultProperties = propertiesAdapter.read(in);
            continue;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultName = stringAdapter.read(in);
            continue;
          }
          case "short_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultShortName = stringAdapter.read(in);
            continue;
          }
          case "teams": {
            TypeAdapter<List<Team>> teamsAdapter = this.teamsAdapter;
            if (teamsAdapter == null) {
              this.teamsAdapter = teamsAdapter = (TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Team.class));
            }
            defaultTeams = teamsAdapter.read(in);
            continue;
          }
          case "team": {
            TypeAdapter<Team> currentTeamAdapter = this.currentTeamAdapter;
            if (currentTeamAdapter == null) {
              this.currentTeamAdapter = currentTeamAdapter = gson.getAdapter(Team.class);
            }
            defaultCurrentTeam = currentTeamAdapter.read(in);
            continue;
          }
          case "country": {
            TypeAdapter<Country> countryAdapter = this.countryAdapter;
            if (countryAdapter == null) {
              this.countryAdapter = countryAdapter = gson.getAdapter(Country.class);
            }
            defaultCountry = countryAdapter.read(in);
            continue;
          }
          case "channels": {
            TypeAdapter<List<String>> channelsAdapter = this.channelsAdapter;
            if (channelsAdapter == null) {
              this.channelsAdapter = channelsAdapter = (TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
            }
            defaultActiveChannels = channelsAdapter.read(in);
            continue;
          }
          case "stats": {
            TypeAdapter<List<ChannelItem.Stat>> statsAdapter = this.statsAdapter;
            if (statsAdapter == null) {
              this.statsAdapter = statsAdapter = (TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ChannelItem.Stat.class));
            }
            defaultStats = statsAdapter.read(in);
            continue;
          }
          case "followed": {
            TypeAdapter<Boolean> followedAdapter = this.followedAdapter;
            if (followedAdapter == null) {
              this.followedAdapter = followedAdapter = gson.getAdapter(Boolean.class);
            }
            // Unboxing into the primitive is reached only with a non-null token, since null values
            // were skipped before the switch.
            defaultFollowed = followedAdapter.read(in);
            continue;
          }
          case "position": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPosition = stringAdapter.read(in);
            continue;
          }
          case "subscription": {
            TypeAdapter<ChannelSubscription> subscriptionAdapter = this.subscriptionAdapter;
            if (subscriptionAdapter == null) {
              this.subscriptionAdapter = subscriptionAdapter = gson.getAdapter(ChannelSubscription.class);
            }
            defaultSubscription = subscriptionAdapter.read(in);
            continue;
          }
          // Unknown keys have their whole value skipped, nested objects and arrays included, so
          // extra fields do not break parsing.
          default:
            in.skipValue();
            break;
        }
      }
      // Consumes the closing brace, leaving the reader positioned after this object for the
      // caller's parsing to continue.
      in.endObject();
      // Every item read becomes a Competitor, whatever "type" the JSON carries, with absent keys
      // filled from the defaults copied above.
      return new Competitor(defaultId, defaultImageUrl, defaultType, defaultTarget, defaultProperties, defaultName, defaultShortName, defaultTeams, defaultCurrentTeam, defaultCountry, defaultActiveChannels, defaultStats, defaultFollowed, defaultPosition, defaultSubscription);
    }

    /**
     * Each setter changes a default for later read calls and returns this, so several can be
     * chained after construction, e.g. new
     * ParticipantTypeAdapter(gson).setDefaultType(t).setDefaultFollowed(true).
     */
    public ParticipantTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public ParticipantTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    public ParticipantTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public ParticipantTypeAdapter setDefaultTarget(PageElement defaultTarget) {
      this.defaultTarget = defaultTarget;
      return this;
    }

    public ParticipantTypeAdapter setDefaultProperties(Player2 defaultProperties) {
      this.defaultProperties = defaultProperties;
      return this;
    }

    public ParticipantTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public ParticipantTypeAdapter setDefaultShortName(String defaultShortName) {
      this.defaultShortName = defaultShortName;
      return this;
    }

    public ParticipantTypeAdapter setDefaultTeams(List<Team> defaultTeams) {
      this.defaultTeams = defaultTeams;
      return this;
    }

    public ParticipantTypeAdapter setDefaultCurrentTeam(Team defaultCurrentTeam) {
      this.defaultCurrentTeam = defaultCurrentTeam;
      return this;
    }

    public ParticipantTypeAdapter setDefaultCountry(Country defaultCountry) {
      this.defaultCountry = defaultCountry;
      return this;
    }

    public ParticipantTypeAdapter setDefaultActiveChannels(List<String> defaultActiveChannels) {
      this.defaultActiveChannels = defaultActiveChannels;
      return this;
    }

    public ParticipantTypeAdapter setDefaultStats(List<ChannelItem.Stat> defaultStats) {
      this.defaultStats = defaultStats;
      return this;
    }

    /**
     * Covers both a missing and a null "followed" key, since read keeps the default in either
     * case.
     */
    public ParticipantTypeAdapter setDefaultFollowed(boolean defaultFollowed) {
      this.defaultFollowed = defaultFollowed;
      return this;
    }

    public ParticipantTypeAdapter setDefaultPosition(String defaultPosition) {
      this.defaultPosition = defaultPosition;
      return this;
    }

    public ParticipantTypeAdapter setDefaultSubscription(ChannelSubscription defaultSubscription) {
      this.defaultSubscription = defaultSubscription;
      return this;
    }
  }
}
