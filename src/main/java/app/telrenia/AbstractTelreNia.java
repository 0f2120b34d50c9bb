package app.telrenia;

import com.google.gson.annotations.SerializedName;

import com.lanravia.medal.misc.user.AppUser;

import java.util.List;

/**
 * Holds the five properties in final fields. The lists are stored as passed, so the caller's later
 * changes to them show through.
 */
abstract class AbstractTelreNia extends TelreNia {

  private final List<String> slider;
  private final AppUser parentUser;
  private final List<AppUser> children;
  private final String shareText;
  private final String referralCode;

  /**
   * slider, shareText and referralCode are required and rejected when null. parentUser and
   * children may be null.
   */
  AbstractTelreNia(List<String> slider, AppUser parentUser, List<AppUser> children, String shareText, String referralCode) {
    if (slider == null) {
      throw new NullPointerException("Null slider");
    }
    this.slider = slider;
    this.parentUser = parentUser;
    this.children = children;
    if (shareText == null) {
      throw new NullPointerException("Null shareText");
    }
    this.shareText = shareText;
    if (referralCode == null) {
      throw new NullPointerException("Null referralCode");
    }
    this.referralCode = referralCode;
  }

  @java.lang.Override
  public @SerializedName("slider") List<String> slider() {
    return slider;
  }

  @java.lang.Override
  public @SerializedName("parent") AppUser parentUser() {
    return parentUser;
  }

  @java.lang.Override
  public @SerializedName("childs") List<AppUser> children() {
    return children;
  }

  @java.lang.Override
  public @SerializedName("share_description") String shareText() {
    return shareText;
  }

  @java.lang.Override
  public @SerializedName("code") String referralCode() {
    return referralCode;
  }

  @java.lang.Override
  public String toString() {
    return "TelreNia{"
        + "slider=" + slider() + ", "
        + "parentUser=" + parentUser() + ", "
        + "children=" + children() + ", "
        + "shareText=" + shareText() + ", "
        + "referralCode=" + referralCode()
        + "}";
  }

  @java.lang.Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TelreNia, not only this class, and compares through the accessors. The
    // nullable parentUser and children match only when both sides are null or both are equal.
    if (o instanceof TelreNia) {
      TelreNia that = (TelreNia) o;
      return this.slider().equals(that.slider())
          && (this.parentUser() == null ? that.parentUser() == null : this.parentUser().equals(that.parentUser()))
          && (this.children() == null ? that.children() == null : this.children().equals(that.children()))
          && this.shareText().equals(that.shareText())
          && this.referralCode().equals(that.referralCode());
    }
    return false;
  }

  @java.lang.Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one property's hash, using 0 for a null
    // parentUser or children. Int overflow simply wraps. The hash uses the same five properties as
    // equals, so the two stay consistent.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.slider().hashCode();
    h$ *= 1000003;
    h$ ^= (parentUser() == null) ? 0 : this.parentUser().hashCode();
    h$ *= 1000003;
    h$ ^= (children() == null) ? 0 : this.children().hashCode();
    h$ *= 1000003;
    h$ ^= this.shareText().hashCode();
    h$ *= 1000003;
    h$ ^= this.referralCode().hashCode();
    return h$;
  }

  @Override
  public TelreNia.TelreNiaBuilder toBuilder() {
    return new TelreNiaValueBuilder(this);
  }

  static final class TelreNiaValueBuilder extends TelreNia.TelreNiaBuilder {
    private List<String> slider;
    private AppUser parentUser;
    private List<AppUser> children;
    private String shareText;
    private String referralCode;
    TelreNiaValueBuilder() {
    }
    /**
     * Copies the references from source, so build() succeeds without calling any setter.
     */
    private TelreNiaValueBuilder(TelreNia source) {
      this.slider = source.slider();
      this.parentUser = source.parentUser();
      this.children = source.children();
      this.shareText = source.shareText();
      this.referralCode = source.referralCode();
    }
    @java.lang.Override
    public TelreNia.TelreNiaBuilder slider(List<String> slider) {
      // Required setters fail at once on null. parentUser and children accept null, which clears
      // them.
      if (slider == null) {
        throw new NullPointerException("Null slider");
      }
      this.slider = slider;
      return this;
    }
    @java.lang.Override
    public TelreNia.TelreNiaBuilder parentUser(AppUser parentUser) {
      this.parentUser = parentUser;
      return this;
    }
    @java.lang.Override
    public TelreNia.TelreNiaBuilder children(List<AppUser> children) {
      this.children = children;
      return this;
    }
    @java.lang.Override
    public TelreNia.TelreNiaBuilder shareText(String shareText) {
      if (shareText == null) {
        throw new NullPointerException("Null shareText");
      }
      this.shareText = shareText;
      return this;
    }
    @java.lang.Override
    public TelreNia.TelreNiaBuilder referralCode(String referralCode) {
      if (referralCode == null) {
        throw new NullPointerException("Null referralCode");
      }
      this.referralCode = referralCode;
      return this;
    }
    @java.lang.Override
    public TelreNia build() {
      // Collects every unset required property before failing, so one message names them all. For
      // example, with slider and referralCode unset the message is "Missing required properties:
      // slider referralCode".
      String missing = "";
      if (this.slider == null) {
        missing += " slider";
      }
      if (this.shareText == null) {
        missing += " shareText";
      }
      if (this.referralCode == null) {
        missing += " referralCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TelreNiaValue(
          this.slider,
          this.parentUser,
          this.children,
          this.shareText,
          this.referralCode);
    }
  }

}
