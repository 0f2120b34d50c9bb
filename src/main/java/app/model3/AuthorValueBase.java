/*
 * Converts Author values to and from JSON objects with the keys author, icon, name and
 * sm_source_media, using a Gson TypeAdapter nested in an abstract base whose constructor only
 * hands the four values to NewsSourceBase. write emits all four keys in a fixed order and writes
 * JSON null for null values. read accepts the keys in any order, skips unknown keys and builds an
 * AuthorValue. Both directions fetch the String and ChannelInfo adapters from the shared Gson
 * lazily and cache them in volatile fields. The setDefault methods choose what read yields for a
 * key that is absent or null, so they only affect reads made after they are called.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own; subclasses get the forwarding constructor and the nested adapter.
 */
abstract class AuthorValueBase extends NewsSourceBase {

  AuthorValueBase(final String author, final String icon, final String name, final ChannelInfo smSourceMedia) {
    super(author, icon, name,smSourceMedia);
  }

  /**
   * Gson adapter for Author. It writes any Author, but read always produces an
   * AuthorValue.
   */
  public static final class AuthorAdapter extends TypeAdapter<Author> {
    private final Gson gson;
    /**
     * One cached String adapter serves author, icon and name; it stays null until the first string
     * field is handled.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<ChannelInfo> smSourceMediaAdapter;
    /**
     * These are the starting values for every read. A key that is missing from the JSON, or
     * present with a null value, leaves them in place; all begin as null.
     */
    private String defaultAuthor = null;
    private String defaultIcon = null;
    private String defaultName = null;
    private ChannelInfo defaultSmSourceMedia = null;

    public AuthorAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final Author object)
        throws IOException {
      // A null Author is written as a bare JSON null, not as an object with null fields.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("author");
      if (object.author() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local, so the null check and the use see the same
        // value. The first string field handled asks gson for the adapter and caches it for later
        // calls.
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.author());
      }
      jsonWriter.name("icon");
      if (object.icon() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.icon());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.name());
      }
      // Each key is written even when its value is null, so every non-null Author produces an
      // object with exactly four keys.
      jsonWriter.name("sm_source_media");
      if (object.smSourceMedia() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ChannelInfo> tmpAdapter = smSourceMediaAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = gson.getAdapter(ChannelInfo.class);
          smSourceMediaAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.smSourceMedia());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Author read(final JsonReader jsonReader) throws IOException {
      // A JSON null at the top level reads back as a null Author.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String deserializedAuthor = defaultAuthor;
      String deserializedIcon = defaultIcon;
      String deserializedName = defaultName;
      ChannelInfo deserializedSmSourceMedia = defaultSmSourceMedia;
      // Loops until the closing brace of the object, so keys may come in any order, and a repeated
      // key overwrites the earlier value.
      while (jsonReader.hasNext()) {
        final String jsonName = jsonReader.nextName();
        // An explicit null value is consumed and ignored; for example, an icon key set to null
        // keeps defaultIcon rather than forcing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "author": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              tmpAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpAdapter;
            }
            deserializedAuthor = tmpAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              tmpAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpAdapter;
            }
            deserializedIcon = tmpAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              tmpAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpAdapter;
            }
            deserializedName = tmpAdapter.read(jsonReader);
            break;
          }
          case "sm_source_media": {
            TypeAdapter<ChannelInfo> tmpAdapter = smSourceMediaAdapter;
            if (tmpAdapter == null) {
              tmpAdapter = gson.getAdapter(ChannelInfo.class);
              smSourceMediaAdapter = tmpAdapter;
            }
            deserializedSmSourceMedia = tmpAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped, nested objects included, which leaves
            // the reader on the next key.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Whatever Author subtype was written, read always builds an AuthorValue.
      return new AuthorValue(deserializedAuthor, deserializedIcon, deserializedName, deserializedSmSourceMedia);
    }

     /**
      * Each setter returns this, so defaults can be chained right after construction.
      */
     public AuthorAdapter setDefaultAuthor(String object) {
      this.defaultAuthor = object;
      return this;
    }
     public AuthorAdapter setDefaultIcon(String object) {
      this.defaultIcon = object;
      return this;
    }
     public AuthorAdapter setDefaultName(String object) {
      this.defaultName = object;
      return this;
    }
     public AuthorAdapter setDefaultSmSourceMedia(ChannelInfo object) {
      this.defaultSmSourceMedia = object;
      return this;
    }
  }
}
