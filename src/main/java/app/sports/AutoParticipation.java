/*
 * Converts player-participation values to and from a JSON object with "participant", "favorite"
 * and "subscription" keys, using a Gson TypeAdapter nested in an abstract subclass of
 * PlayerInfoBase. Writing emits the three keys in fixed order and delegates each non-null value to
 * Gson's adapter for its type. Reading begins from configurable defaults, replaces them with any
 * non-null values found, and returns a ParcelablePlayerInfo. Per-type adapters are fetched from
 * the shared Gson on first use and cached in fields used by both write and read.
 */
package app.sports;

import app.match.FavoriteItem;

import sports.model.ChannelItem;

abstract class AutoParticipation extends PlayerInfoBase {
  AutoParticipation(ChannelItem cons_participant, FavoriteItem cons_favorite, ChannelSubscription cons_subscription) {
    super(cons_participant, cons_favorite, cons_subscription);
  }

  public static final class Adapter extends com.google.gson.TypeAdapter<app.sports.ChannelItem> {
    /**
     * Names used for writing; read also accepts an extra alias for the participant key, listed in
     * its switch.
     */
    private static final class JsonPropertyNames {
      public static final String PARTICIPANT = "participant";
      public static final String FAVORITE = "favorite";
      public static final String SUBSCRIPTION = "subscription";
    }
    private final com.google.gson.Gson gson;
    /**
     * Looked up lazily on first need; volatile so a cached adapter is visible across threads,
     * though concurrent first calls may each fetch one.
     */
    private volatile com.google.gson.TypeAdapter<sports.model.ChannelItem> participantAdapter;
    private volatile com.google.gson.TypeAdapter<app.match.FavoriteItem> favoriteAdapter;
    private volatile com.google.gson.TypeAdapter<app.sports.ChannelSubscription> subscriptionAdapter;
    /**
     * Values read starts from; a key absent from the JSON or holding null keeps its default. All
     * null until the setters are called.
     */
    private sports.model.ChannelItem defaultParticipant = null;
    private app.match.FavoriteItem defaultFavorite = null;
    private app.sports.ChannelSubscription defaultSubscription = null;

    public Adapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, app.sports.ChannelItem object) throws java.io.IOException {
      // A null object is written as a bare JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each key is written even when its value is null, followed by an explicit null value.
      jsonWriter.name(JsonPropertyNames.PARTICIPANT);
      if (object.participant() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local so the check and the call agree.
        com.google.gson.TypeAdapter<sports.model.ChannelItem> participantAdapter = this.participantAdapter;
        if (participantAdapter == null) {
          this.participantAdapter = participantAdapter = this.gson.getAdapter(sports.model.ChannelItem.class);
        }
        participantAdapter.write(jsonWriter, object.participant());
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
    public app.sports.ChannelItem read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      // Symmetric with write: a JSON null is consumed and read returns null.
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      sports.model.ChannelItem participant = this.defaultParticipant;
      app.match.FavoriteItem favorite = this.defaultFavorite;
      app.sports.ChannelSubscription subscription = this.defaultSubscription;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so {"participant":null} leaves participant at
        // defaultParticipant.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case JsonPropertyNames.PARTICIPANT:
          // "player" is read the same way as "participant"; if both appear, whichever comes later
          // in the object wins. Write only ever emits "participant".
          case "player": {
            com.google.gson.TypeAdapter<sports.model.ChannelItem> TypeAdapter = participantAdapter;
            if (TypeAdapter == null) {
              participantAdapter = TypeAdapter = this.gson.getAdapter(sports.model.ChannelItem.class);
            }
            participant = TypeAdapter.read(jsonReader);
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
          // Any other key is skipped with its whole value, so unknown fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new ParcelablePlayerInfo(participant, favorite, subscription);
    }

    /**
     * Returns this for chaining; each read copies the defaults at its start, so changes apply only
     * to later reads.
     */
    public AutoParticipation.Adapter setDefaultParticipant(sports.model.ChannelItem participant) {
      this.defaultParticipant = participant;
      return this;
    }

    public AutoParticipation.Adapter setDefaultFavorite(app.match.FavoriteItem favorite) {
      this.defaultFavorite = favorite;
      return this;
    }

    public AutoParticipation.Adapter setDefaultSubscription(app.sports.ChannelSubscription subscription) {
      this.defaultSubscription = subscription;
      return this;
    }

  }

}
