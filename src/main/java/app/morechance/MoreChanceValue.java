/*
 * Supplies the concrete MoreChance class and a Gson TypeAdapter that converts it to and from a
 * JSON object with the keys slider, parent, childs, share_description and code. Writing emits all
 * five keys and uses JSON null for absent values. Reading starts from configurable defaults,
 * overwrites them with each non-null key found, skips unknown keys, and passes the result to the
 * MoreChanceValue constructor, which throws when slider, share_description or code ends up null.
 * Adapters for the field types are looked up from the Gson instance on first use and cached in
 * fields.
 */
package app.morechance;

import com.lanravia.medal.misc.user.AppUser;

import java.util.List;

final class MoreChanceValue extends app.morechance.AbstractMoreChance {
  /**
   * Adds nothing to the base class; it is the type that both the builder and this adapter
   * instantiate.
   */
  MoreChanceValue(java.util.List<String> slider, AppUser parentUser, java.util.List<AppUser> children, String shareText, String referralCode) {
    super(slider, parentUser, children, shareText, referralCode);
  }
  public static final class MoreChanceTypeAdapter extends com.google.gson.TypeAdapter<MoreChance>{
    /**
     * Shared by the share_description and code fields, so whichever is handled first looks it up
     * and the other reuses it.
     */
    private volatile com.google.gson.TypeAdapter<java.lang.String> stringAdapter;
    /**
     * Defaults that read() starts from; each stays null unless set through the chained setters at
     * the end of the class.
     */
    private List<String> defaultSlider = null;
    private volatile com.google.gson.TypeAdapter<List<String>> contentTypeAdapter;
    private volatile com.google.gson.TypeAdapter<AppUser> parentUserAdapter;
    private AppUser defaultParentUser = null;
    private List<AppUser> defaultChildren = null;
    private volatile com.google.gson.TypeAdapter<List<AppUser>> contentTypeAdapter1;
    private String defaultShareText = null;
    private String defaultReferralCode = null;
    private final com.google.gson.Gson gson;
    /**
     * The Gson instance is used only to look up adapters for List<String>, AppUser, List<AppUser>
     * and String.
     */
    public MoreChanceTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }
    @java.lang.Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, MoreChance object) throws java.io.IOException {
      // A null MoreChance is written as a bare JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("slider");
      if (object.slider() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local; if it is still null the adapter is fetched
        // and stored, so later calls skip the lookup.
        com.google.gson.TypeAdapter<List<String>> contentTypeAdapter = this.contentTypeAdapter;
        if (contentTypeAdapter == null) {
          // TypeToken.getParameterized builds the List<String> type at run time, and the cast
          // restores the generic type that getAdapter returns as a wildcard.
          contentTypeAdapter = this.contentTypeAdapter = (com.google.gson.TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
        }
        contentTypeAdapter.write(jsonWriter, object.slider());
      }
      jsonWriter.name("parent");
      if (object.parentUser() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<AppUser> contentTypeAdapter = this.parentUserAdapter;
        if (contentTypeAdapter == null) {
          contentTypeAdapter = this.parentUserAdapter = gson.getAdapter(AppUser.class);
        }
        contentTypeAdapter.write(jsonWriter, object.parentUser());
      }
      jsonWriter.name("childs");
      if (object.children() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<AppUser>> contentTypeAdapter = this.contentTypeAdapter1;
        if (contentTypeAdapter == null) {
          contentTypeAdapter = this.contentTypeAdapter1 = (com.google.gson.TypeAdapter<List<AppUser>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, AppUser.class));
        }
        contentTypeAdapter.write(jsonWriter, object.children());
      }
      jsonWriter.name("share_description");
      if (object.shareText() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> contentTypeAdapter = this.stringAdapter;
        if (contentTypeAdapter == null) {
          contentTypeAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        contentTypeAdapter.write(jsonWriter, object.shareText());
      }
      jsonWriter.name("code");
      if (object.referralCode() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> contentTypeAdapter = this.stringAdapter;
        if (contentTypeAdapter == null) {
          contentTypeAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        contentTypeAdapter.write(jsonWriter, object.referralCode());
      }
      jsonWriter.endObject();
    }
    @java.lang.Override
    public MoreChance read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      // A top-level JSON null yields a null MoreChance after the token is consumed.
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each field starts from its default, so a key missing from the JSON keeps that default.
      List<String> slider = this.defaultSlider;
      AppUser parentUser = this.defaultParentUser;
      List<AppUser> children = this.defaultChildren;
      String shareText = this.defaultShareText;
      String referralCode = this.defaultReferralCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and ignored rather than assigned, so "parent": null
        // with a default parent set still yields that default parent.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, the later value overwrites the earlier one.
        switch (_name) {
          case "slider":
           {
            com.google.gson.TypeAdapter<List<String>> contentTypeAdapter = this.contentTypeAdapter;
            if (contentTypeAdapter == null) {
              contentTypeAdapter = this.contentTypeAdapter = (com.google.gson.TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
            }
            slider = contentTypeAdapter.read(jsonReader);
            break;
          }
          case "parent":
           {
            com.google.gson.TypeAdapter<AppUser> contentTypeAdapter = this.parentUserAdapter;
            if (contentTypeAdapter == null) {
              contentTypeAdapter = this.parentUserAdapter = gson.getAdapter(AppUser.class);
            }
            parentUser = contentTypeAdapter.read(jsonReader);
            break;
          }
          case "childs":
           {
            com.google.gson.TypeAdapter<List<AppUser>> contentTypeAdapter = this.contentTypeAdapter1;
            if (contentTypeAdapter == null) {
              contentTypeAdapter = this.contentTypeAdapter1 = (com.google.gson.TypeAdapter<List<AppUser>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, AppUser.class));
            }
            children = contentTypeAdapter.read(jsonReader);
            break;
          }
          case "share_description":
           {
            com.google.gson.TypeAdapter<String> contentTypeAdapter = this.stringAdapter;
            if (contentTypeAdapter == null) {
              contentTypeAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            shareText = contentTypeAdapter.read(jsonReader);
            break;
          }
          case "code":
           {
            com.google.gson.TypeAdapter<String> contentTypeAdapter = this.stringAdapter;
            if (contentTypeAdapter == null) {
              contentTypeAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            referralCode = contentTypeAdapter.read(jsonReader);
            break;
          }
          default:
           {
            // The whole value of an unknown key, including nested objects or arrays, is skipped,
            // so reading stays aligned with the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor is called directly, not through the builder, so a missing required field
      // surfaces as a NullPointerException; for example, Null shareText when share_description is
      // absent, slider is present and no default text was set.
      return new MoreChanceValue(slider, parentUser, children, shareText, referralCode);
    }
    /**
     * Each default setter returns this so calls can be chained; a default is not checked for null
     * here, and a default list is handed to every object read without copying, so those objects
     * share it.
     */
    public MoreChanceTypeAdapter setDefaultSlider(List<String> slider) {
      this.defaultSlider = slider;
      return this;
    }
    public MoreChanceTypeAdapter setDefaultParentUser(AppUser parentUser) {
      this.defaultParentUser = parentUser;
      return this;
    }
    public MoreChanceTypeAdapter setDefaultChildren(List<AppUser> children) {
      this.defaultChildren = children;
      return this;
    }
    public MoreChanceTypeAdapter setDefaultShareText(String shareText) {
      this.defaultShareText = shareText;
      return this;
    }
    public MoreChanceTypeAdapter setDefaultReferralCode(String referralCode) {
      this.defaultReferralCode = referralCode;
      return this;
    }
  }
}
