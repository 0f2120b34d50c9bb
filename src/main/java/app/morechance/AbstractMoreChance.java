/*
 * Holds the five values of a MoreChance and gives them value semantics: the constructor rejects a
 * null slider, share text or referral code, while the parent user and children may be null. The
 * accessors carry the JSON names used by Gson, and equals and hashCode work field by field. A
 * nested builder collects values one at a time, starting either empty or from an existing instance
 * through toBuilder, then checks the required ones and creates a MoreChanceValue.
 */
package app.morechance;

import com.google.gson.annotations.SerializedName;

import com.lanravia.medal.misc.user.AppUser;

import java.util.List;

abstract class AbstractMoreChance extends MoreChance {

  /**
   * Lists are stored as passed in, not copied, so later changes the caller makes to them show
   * through this object and its hash code.
   */
  private final List<String> slider;
  private final AppUser parentUser;
  private final List<AppUser> children;
  private final String shareText;
  private final String referralCode;

  /**
   * Null checks run in field order, so when several required values are null the exception names
   * slider before shareText before referralCode.
   */
  AbstractMoreChance(List<String> slider, AppUser parentUser, List<AppUser> children, String shareText, String referralCode) {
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
    return "MoreChance{"
        + "slider=" + slider() + ", "
        + "parentUser=" + parentUser() + ", "
        + "children=" + children() + ", "
        + "shareText=" + shareText() + ", "
        + "referralCode=" + referralCode()
        + "}";
  }

  /**
   * Accepts any MoreChance, not only this class, and compares through the other object's
   * accessors; the nullable parent and children count as equal when both are null.
   */
  @java.lang.Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoreChance) {
      MoreChance that = (MoreChance) o;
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
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with int overflow
    // wrapping; after the slider step h$ is 1000003 XOR the slider hash, and a null parent XORs in
    // 0, so only the multiply changes it.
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

  /**
   * Returns a new builder prefilled with this object's values; setting values on it leaves this
   * object unchanged, though both refer to the same lists.
   */
  @Override
  public MoreChance.MoreChanceBuilder toBuilder() {
    return new MoreChanceValueBuilder(this);
  }

  /**
   * The setters reject null for required fields, yet a builder made with the no-argument
   * constructor starts with every field null, so build() must check again.
   */
  static final class MoreChanceValueBuilder extends MoreChance.MoreChanceBuilder {
    private List<String> slider;
    private AppUser parentUser;
    private List<AppUser> children;
    private String shareText;
    private String referralCode;
    MoreChanceValueBuilder() {
    }
    private MoreChanceValueBuilder(MoreChance source) {
      this.slider = source.slider();
      this.parentUser = source.parentUser();
      this.children = source.children();
      this.shareText = source.shareText();
      this.referralCode = source.referralCode();
    }
    @java.lang.Override
    public MoreChance.MoreChanceBuilder slider(List<String> slider) {
      if (slider == null) {
        throw new NullPointerException("Null slider");
      }
      this.slider = slider;
      return this;
    }
    @java.lang.Override
    public MoreChance.MoreChanceBuilder parentUser(AppUser parentUser) {
      this.parentUser = parentUser;
      return this;
    }
    @java.lang.Override
    public MoreChance.MoreChanceBuilder children(List<AppUser> children) {
      this.children = children;
      return this;
    }
    @java.lang.Override
    public MoreChance.MoreChanceBuilder shareText(String shareText) {
      if (shareText == null) {
        throw new NullPointerException("Null shareText");
      }
      this.shareText = shareText;
      return this;
    }
    @java.lang.Override
    public MoreChance.MoreChanceBuilder referralCode(String referralCode) {
      if (referralCode == null) {
        throw new NullPointerException("Null referralCode");
      }
      this.referralCode = referralCode;
      return this;
    }
    @java.lang.Override
    public MoreChance build() {
      // Collects every unset required name before failing, so a builder with only shareText set
      // throws with the message Missing required properties: slider referralCode.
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
      // The constructor's own null checks cannot fire here, because build has already checked the
      // same three fields.
      return new MoreChanceValue(
          this.slider,
          this.parentUser,
          this.children,
          this.shareText,
          this.referralCode);
    }
  }

}
