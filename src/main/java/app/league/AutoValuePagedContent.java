/*
 * Converts ContentPage values to and from a JSON object with the keys max_page, data and url,
 * using a Gson TypeAdapter nested in an abstract base that passes its three values to
 * TeamTabContent. write emits all three keys and writes JSON null for a null list or url. read
 * starts from configurable defaults, overwrites them from the keys it recognizes, and builds a
 * ContentPageParcel. The Integer, List<Team> and String delegate adapters come from the supplied
 * Gson and are cached in volatile fields shared by both directions.
 */
package app.league;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.Team;

import java.io.IOException;
import java.util.List;

abstract class AutoValuePagedContent extends TeamTabContent {

  AutoValuePagedContent(int maxPage, List<Team> data, String contentUrl) {
    super(maxPage, data, contentUrl);
  }

  public static final class PagedContentTypeAdapter extends TypeAdapter<ContentPage> {

    private static final String FIELD_MAX_PAGE = "max_page";
    private static final String FIELD_DATA = "data";
    private static final String FIELD_URL = "url";

    // Delegate adapters are looked up from Gson on first use.
    private volatile TypeAdapter<List<Team>> dataAdapter;
    private volatile TypeAdapter<Integer> maxPageAdapter;
    private volatile TypeAdapter<String> contentUrlAdapter;

    /**
     * These defaults are what read returns for a key that is absent or null; they change only
     * through the chained setters below, so set them before the adapter reads anything.
     */
    private int defaultMaxPage = 0;
    private List<Team> defaultData = null;
    private String defaultContentUrl = null;

    private final Gson gson;

    public PagedContentTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter out, ContentPage value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      out.beginObject();
      out.name(FIELD_MAX_PAGE);
      // The field is copied to a local so the null check and the write use the same reference; two
      // threads racing here only repeat the lookup and overwrite the field.
      TypeAdapter<Integer> maxPageAdapter = this.maxPageAdapter;
      if (maxPageAdapter == null) {
        this.maxPageAdapter = maxPageAdapter = gson.getAdapter(Integer.class);
      }
      maxPageAdapter.write(out, value.maxPage());

      out.name(FIELD_DATA);
      if (value.data() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<Team>> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          // The list adapter is requested with a parameterized TypeToken so Gson knows the element
          // type is Team; the cast is unchecked.
          this.dataAdapter = dataAdapter = (TypeAdapter<List<Team>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, Team.class));
        }
        dataAdapter.write(out, value.data());
      }

      out.name(FIELD_URL);
      if (value.contentUrl() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
        if (contentUrlAdapter == null) {
          this.contentUrlAdapter = contentUrlAdapter = gson.getAdapter(String.class);
        }
        contentUrlAdapter.write(out, value.contentUrl());
      }

      out.endObject();
    }

    @Override public ContentPage read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();

      int maxPage = this.defaultMaxPage;
      List<Team> data = defaultData;
      String contentUrl = defaultContentUrl;

      while (in.hasNext()) {
        String name = in.nextName();
        // A JSON null for any key is consumed and ignored, so the variable keeps its default; for
        // example {"max_page":null} yields defaultMaxPage, which is 0 unless a setter changed it.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
          case FIELD_MAX_PAGE: {
            TypeAdapter<Integer> maxPageAdapter = this.maxPageAdapter;
            if (maxPageAdapter == null) {
              this.maxPageAdapter = maxPageAdapter = gson.getAdapter(Integer.class);
            }
            maxPage = maxPageAdapter.read(in);
            break;
          }
          case FIELD_DATA: {
            TypeAdapter<List<Team>> dataAdapter = this.dataAdapter;
            if (dataAdapter == null) {
              this.dataAdapter = dataAdapter = (TypeAdapter<List<Team>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, Team.class));
            }
            data = dataAdapter.read(in);
            break;
          }
          case FIELD_URL: {
            TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
            if (contentUrlAdapter == null) {
              this.contentUrlAdapter = contentUrlAdapter = gson.getAdapter(String.class);
            }
            contentUrl = contentUrlAdapter.read(in);
            break;
          }
          default:
            // Unknown keys are skipped whole, including any nested object or array, so extra
            // fields do not break parsing.
            in.skipValue();
            break;
        }
      }

      in.endObject();
      // read returns a ContentPageParcel whichever ContentPage implementation was written.
      return new ContentPageParcel(maxPage, data, contentUrl);
    }

    /**
     * Each setter returns this so defaults can be chained, e.g. new
     * PagedContentTypeAdapter(gson).setDefaultMaxPage(1).setDefaultContentUrl(url).
     */
    public PagedContentTypeAdapter setDefaultMaxPage(int maxPage) {
      defaultMaxPage = maxPage;
      return this;
    }

    public PagedContentTypeAdapter setDefaultData(List<Team> data) {
      defaultData = data;
      return this;
    }

    public PagedContentTypeAdapter setDefaultContentUrl(String contentUrl) {
      defaultContentUrl = contentUrl;
      return this;
    }
  }
}
