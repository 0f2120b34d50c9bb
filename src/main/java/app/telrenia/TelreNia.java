package app.telrenia;

import com.google.gson.annotations.SerializedName;

import com.lanravia.medal.misc.user.AppUser;

import java.util.List;

/**
 * Public form of the payload. The Json.Name annotations record the keys the adapter reads and
 * writes.
 */
public abstract class TelreNia {
  public abstract @SerializedName("slider") List<String> slider();
  public abstract @SerializedName("parent") AppUser parentUser();
  public abstract @SerializedName("childs") List<AppUser> children();
  public abstract @SerializedName("share_description") String shareText();
  public abstract @SerializedName("code") String referralCode();
  /**
   * Returns a new adapter on each call, with every default null.
   */
  public static com.google.gson.TypeAdapter<TelreNia> adapter(com.google.gson.Gson gson) {
    return new app.telrenia.TelreNiaValue.TelreNiaTypeAdapter(gson);
  }
  public abstract TelreNia.TelreNiaBuilder toBuilder();
  public abstract static class TelreNiaBuilder {
    public abstract TelreNiaBuilder slider(List<String> slider);
    public abstract TelreNiaBuilder parentUser(AppUser parentUser);
    public abstract TelreNiaBuilder children(List<AppUser> children);
    public abstract TelreNiaBuilder shareText(String shareText);
    public abstract TelreNiaBuilder referralCode(String referralCode);
    public abstract TelreNia build();
  }
}
