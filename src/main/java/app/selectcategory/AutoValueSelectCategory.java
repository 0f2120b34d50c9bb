/*
 * Converts a SelectCategory to and from a JSON object with the keys image, title, sub_title, id
 * and target_url, which map to iconUrl, title, subTitle, id and contentUrl. The outer abstract
 * class only forwards the five strings to SelectCategoryValue. The nested TypeAdapter is handed
 * out by SelectCategory.adapter(gson). Its optional setters supply values for keys that are absent
 * or null when reading. Both directions share one lazily fetched String adapter, and read returns
 * an AutoValue_SelectCategory.
 */
package app.selectcategory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract, so it is only instantiated through a subclass; the constructor passes all five values
 * unchanged to SelectCategoryValue, which stores them.
 */
@SuppressWarnings("all")
abstract class AutoValueSelectCategory extends SelectCategoryValue {

  AutoValueSelectCategory(
      String iconUrl,
      String title,
      String subTitle,
      String id,
      String contentUrl) {
    super(iconUrl, title, subTitle, id, contentUrl);
  }

  /**
   * One instance keeps its defaults and its cached String adapter across every read and write it
   * serves.
   */
  public static final class SelectCategoryTypeAdapter extends TypeAdapter<SelectCategory> {

    private final Gson gson;
    /**
     * Defaults start as null. read seeds each local from its default, so a field keeps its default
     * when its key is missing or holds JSON null.
     */
    private String defaultIconUrl = null;
    private String defaultTitle = null;
    private String defaultSubTitle = null;
    private String defaultId = null;
    private String defaultContentUrl = null;
    /**
     * Fetched from gson on first use rather than in the constructor. Each use copies the field
     * into a local first, so concurrent first uses at worst call getAdapter more than once, and
     * every caller still ends up with a non-null adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public SelectCategoryTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Setters return this so they can be chained after construction, e.g. new
     * SelectCategoryTypeAdapter(gson).setDefaultTitle("x").
     */
    public SelectCategoryTypeAdapter setDefaultIconUrl(String defaultIconUrl) {
      this.defaultIconUrl = defaultIconUrl;
      return this;
    }

    public SelectCategoryTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public SelectCategoryTypeAdapter setDefaultSubTitle(String defaultSubTitle) {
      this.defaultSubTitle = defaultSubTitle;
      return this;
    }

    public SelectCategoryTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public SelectCategoryTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
      this.defaultContentUrl = defaultContentUrl;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SelectCategory object) throws IOException {
      // A null category becomes JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All five keys are written in a fixed order; a null property is written as JSON null and
      // never reaches the String adapter.
      jsonWriter.beginObject();
      jsonWriter.name("image");
      if (object.iconUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.iconUrl());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("sub_title");
      if (object.subTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.subTitle());
      }
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("target_url");
      if (object.contentUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.contentUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public SelectCategory read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as a null category.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String iconUrl = this.defaultIconUrl;
      String title = this.defaultTitle;
      String subTitle = this.defaultSubTitle;
      String id = this.defaultId;
      String contentUrl = this.defaultContentUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so it neither overrides the default nor reaches
        // the String adapter; e.g. {"title":null} with default title "x" yields title "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "image": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            iconUrl = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "title": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            title = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "sub_title": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            subTitle = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            id = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "target_url": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            contentUrl = stringTypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested objects or arrays included, so extra fields do
          // not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key repeats, its last non-null value wins, because each case overwrites its local.
      return new AutoValue_SelectCategory(
          iconUrl, title, subTitle, id, contentUrl);
    }
  }

}
