/*
 * Converts FollowedTeam values to and from a JSON object with "team", "favorite" and
 * "subscription" keys, using a Gson TypeAdapter nested in an abstract subclass of TeamInfoValue.
 * Writing emits all three keys in fixed order and hands each non-null value to Gson's adapter for
 * its type. Reading starts from configurable defaults, overwrites them with whatever non-null keys
 * appear, and builds a TeamSubscription. The per-type adapters are fetched from the shared Gson on
 * first use and cached in fields that both directions consult.
 */
package app.sports;

import app.match.FavoriteItem;

import sports.model.Team;

abstract class AutoFollowedTeam extends TeamInfoValue {
  AutoFollowedTeam(Team cons_team, FavoriteItem cons_favorite, ChannelSubscription cons_subscription) {
    super(cons_team, cons_favorite, cons_subscription);
  }

  public static final class Adapter extends com.google.gson.TypeAdapter<app.sports.FollowedTeam> {
    /**
     * Key names shared by write and read, so a value written here reads back under the same names.
     */
    private static final class JsonPropertyNames {
      public static final String TEAM = "team";
      public static final String FAVORITE = "favorite";
      public static final String SUBSCRIPTION = "subscription";
    }
    private final com.google.gson.Gson gson;
    /**
     * Filled lazily rather than in the constructor; volatile so one thread sees an adapter cached
     * by another, though two threads may each look it up the first time.
     */
    private volatile com.google.gson.TypeAdapter<app.match.FavoriteItem> favoriteAdapter;
    private volatile com.google.gson.TypeAdapter<sports.model.Team> teamAdapter;
    private volatile com.google.gson.TypeAdapter<app.sports.ChannelSubscription> subscriptionAdapter;
    /**
     * Starting values for read; a key that is missing or JSON null leaves its default in place.
     * All stay null until the setters below are called.
     */
    private sports.model.Team defaultTeam = null;
    private app.match.FavoriteItem defaultFavorite = null;
    private app.sports.ChannelSubscription defaultSubscription = null;

    public Adapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, app.sports.FollowedTeam object) throws java.io.IOException {
      // A null FollowedTeam becomes a bare JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(JsonPropertyNames.TEAM);
      // The name is already written, so a null team still produces the "team" key followed by a
      // null value.
      if (object.team() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the volatile field into a local so the null check and the write use the same
        // reference.
        com.google.gson.TypeAdapter<sports.model.Team> teamAdapter = this.teamAdapter;
        if (teamAdapter == null) {
          this.teamAdapter = teamAdapter = this.gson.getAdapter(sports.model.Team.class);
        }
        teamAdapter.write(jsonWriter, object.team());
      }
      jsonWriter.name(JsonPropertyNames.FAVORITE);
      if (object.favorite() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<app.match.FavoriteItem> favoriteAdapter = this.favoriteAdapter;
        if (favoriteAdapter == null) {
          this.favoriteAdapter = favoriteAdapter = this.gson.getAdapter(app.match.FavoriteItem.class);
        }
        favoriteAdapter.write(jsonWriter, object.favorite());
      }
      jsonWriter.name(JsonPropertyNames.SUBSCRIPTION);
      if (object.subscription() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<app.sports.ChannelSubscription> subscriptionAdapter = this.subscriptionAdapter;
        if (subscriptionAdapter == null) {
          this.subscriptionAdapter = subscriptionAdapter = this.gson.getAdapter(app.sports.ChannelSubscription.class);
        }
        subscriptionAdapter.write(jsonWriter, object.subscription());
      }
      jsonWriter.endObject();
    }

    @Override
    public app.sports.FollowedTeam read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      // Mirrors write: a JSON null is consumed and yields a null result.
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      sports.model.Team team = this.defaultTeam;
      app.match.FavoriteItem favorite = this.defaultFavorite;
      app.sports.ChannelSubscription subscription = this.defaultSubscription;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so {"team":null} keeps defaultTeam instead of
        // setting team to null.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case JsonPropertyNames.TEAM: {
            com.google.gson.TypeAdapter<sports.model.Team> TypeAdapter = teamAdapter;
            if (TypeAdapter == null) {
              teamAdapter = TypeAdapter = this.gson.getAdapter(sports.model.Team.class);
            }
            team = TypeAdapter.read(jsonReader);
            break;
          }
          case JsonPropertyNames.FAVORITE: {
            com.google.gson.TypeAdapter<app.match.FavoriteItem> TypeAdapter = favoriteAdapter;
            if (TypeAdapter == null) {
              favoriteAdapter = TypeAdapter = this.gson.getAdapter(app.match.FavoriteItem.class);
            }
            favorite = TypeAdapter.read(jsonReader);
            break;
          }
          case JsonPropertyNames.SUBSCRIPTION: {
            com.google.gson.TypeAdapter<app.sports.ChannelSubscription> TypeAdapter = subscriptionAdapter;
            if (TypeAdapter == null) {
              subscriptionAdapter = TypeAdapter = this.gson.getAdapter(app.sports.ChannelSubscription.class);
            }
            subscription = TypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested objects included, so extra fields in the input
          // do not fail the read.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Duplicate keys are not rejected; the last non-null occurrence wins because each case
      // simply reassigns its local.
      return new TeamSubscription(team, favorite, subscription);
    }

    /**
     * Returns this so calls can be chained, as FollowedTeam.typeAdapter does; defaults are copied
     * at the start of each read, so a change affects later reads only.
     */
    public AutoFollowedTeam.Adapter setDefaultTeam(sports.model.Team team) {
      this.defaultTeam = team;
      return this;
    }

    public AutoFollowedTeam.Adapter setDefaultFavorite(app.match.FavoriteItem favorite) {
      this.defaultFavorite = favorite;
      return this;
    }

    public AutoFollowedTeam.Adapter setDefaultSubscription(app.sports.ChannelSubscription subscription) {
      this.defaultSubscription = subscription;
      return this;
    }

  }

}
