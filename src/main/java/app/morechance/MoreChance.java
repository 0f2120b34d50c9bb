package app.morechance;

import com.google.gson.annotations.SerializedName;

import com.lanravia.medal.misc.user.AppUser;

import java.util.List;

/**
 * Public form of the payload. The Json.Name annotations record the keys the adapter reads and
 * writes.
 */
public abstract class MoreChance {
  public abstract @SerializedName("slider") List<String> slider();
  public abstract @SerializedName("parent") AppUser parentUser();
  public abstract @SerializedName("childs") List<AppUser> children();
  public abstract @SerializedName("share_description") String shareText();
  public abstract @SerializedName("code") String referralCode();
  /**
   * Returns a new adapter on each call, with every default null.
   */
  public static com.google.gson.TypeAdapter<MoreChance> adapter(com.google.gson.Gson gson) {
    return new app.morechance.MoreChanceValue.MoreChanceTypeAdapter(gson);
  }
  public abstract MoreChance.MoreChanceBuilder toBuilder();
  public abstract static class MoreChanceBuilder {
    public abstract MoreChanceBuilder slider(List<String> slider);
    public abstract MoreChanceBuilder parentUser(AppUser parentUser);
    public abstract MoreChanceBuilder children(List<AppUser> children);
    public abstract MoreChanceBuilder shareText(String shareText);
    public abstract MoreChanceBuilder referralCode(String referralCode);
    public abstract MoreChance build();
  }
}
