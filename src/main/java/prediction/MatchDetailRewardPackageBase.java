/*
 * Gson type adapter for RewardPackageGroup, writing an object with "title" and "packages" and
 * reading it back into a RewardPackageParcel. Each key is always written, as JSON null when the
 * accessor returns null. Reading begins from the configured defaults, replaces them with the
 * non-null values found, skips unknown keys and accepts keys in any order. The String and List
 * adapters come from the shared Gson instance on first need and are kept in volatile fields.
 */
package prediction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.lanravia.medal.universe.rewardpackages.RewardPackage;

import java.io.IOException;
import java.util.List;

abstract class MatchDetailRewardPackageBase extends AbstractMatchDetailRewardPackage {
  MatchDetailRewardPackageBase(String title, List<RewardPackage> rewardPackages) {
    super(title, rewardPackages);
  }

  public static final class MatchDetailRewardPackageTypeAdapter extends TypeAdapter<RewardPackageGroup> {
    private volatile TypeAdapter<String> titleAdapter;
    private volatile TypeAdapter<List<RewardPackage>> rewardPackagesAdapter;
    private final Gson gson;
    private String defaultTitle = null;
    /**
     * Defaults are null unless set, so an absent key passes null to the RewardPackageParcel
     * constructor.
     */
    private List<RewardPackage> defaultRewardPackages = null;

    public MatchDetailRewardPackageTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public MatchDetailRewardPackageTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public MatchDetailRewardPackageTypeAdapter setDefaultRewardPackages(List<RewardPackage> defaultRewardPackages) {
      this.defaultRewardPackages = defaultRewardPackages;
      return this;
    }

    @Override
    public void write(JsonWriter out, RewardPackageGroup value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("title");
      // The check is kept even though the abstract base rejects null titles, since value may be
      // any RewardPackageGroup implementation.
      if (value.title() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> titleAdapter = this.titleAdapter;
        if (titleAdapter == null) {
          this.titleAdapter = titleAdapter = this.gson.getAdapter(String.class);
        }
        titleAdapter.write(out, value.title());
      }
      out.name("packages");
      if (value.rewardPackages() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<RewardPackage>> rewardPackagesAdapter = this.rewardPackagesAdapter;
        if (rewardPackagesAdapter == null) {
          // A parameterized TypeToken lets Gson resolve RewardPackage as the element type;
          // getAdapter then returns a wildcard-typed adapter, hence the cast.
          this.rewardPackagesAdapter = rewardPackagesAdapter = (TypeAdapter<List<RewardPackage>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, RewardPackage.class));
        }
        rewardPackagesAdapter.write(out, value.rewardPackages());
      }
      out.endObject();
    }

    @Override
    public RewardPackageGroup read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String title = defaultTitle;
      List<RewardPackage> rewardPackages = defaultRewardPackages;
      while (in.hasNext()) {
        String name = in.nextName();
        // Null values are consumed without touching the local, e.g. {"title":null,"packages":[]}
        // keeps defaultTitle and reads an empty list.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {

          case "title": {
            TypeAdapter<String> titleAdapter = this.titleAdapter;
            if (titleAdapter == null) {
              this.titleAdapter = titleAdapter = this.gson.getAdapter(String.class);
            }
            title = titleAdapter.read(in);
            continue;
          }
          case "packages": {
            TypeAdapter<List<RewardPackage>> rewardPackagesAdapter = this.rewardPackagesAdapter;
            if (rewardPackagesAdapter == null) {
              this.rewardPackagesAdapter = rewardPackagesAdapter = (TypeAdapter<List<RewardPackage>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, RewardPackage.class));
            }
            rewardPackages = rewardPackagesAdapter.read(in);
            continue;
          }

          default: {
            // Skips the value of any other key, however deeply nested, so the reader is left on
            // the next name.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new RewardPackageParcel(title, rewardPackages);
    }

  }
}
