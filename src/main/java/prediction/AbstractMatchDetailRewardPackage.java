/*
 * Immutable group pairing a title with its list of reward packages, serialized by Gson as "title"
 * and "packages". Both values are required at construction, and equality accepts any
 * RewardPackageGroup whose accessors return equal values.
 */
package prediction;

import com.lanravia.medal.universe.rewardpackages.RewardPackage;

import java.util.List;

abstract class AbstractMatchDetailRewardPackage extends RewardPackageGroup {
  AbstractMatchDetailRewardPackage(String title, List<RewardPackage> rewardPackages) {
    // Both nulls are rejected up front, so equals and hashCode can dereference the fields
    // directly.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (rewardPackages == null) {
      throw new NullPointerException("Null rewardPackages");
    }
    this.rewardPackages = rewardPackages;
  }

  private final String title;

  private final List<RewardPackage> rewardPackages;

  @com.google.gson.annotations.SerializedName("title")
  @Override
  public String title() {
    return title;
  }

  @com.google.gson.annotations.SerializedName("packages")
  @Override
  public List<RewardPackage> rewardPackages() {
    return rewardPackages;
  }

  @Override
  public String toString() {
    return "MatchDetailRewardPackage{" +
        "title=" + title + ", " +
        "rewardPackages=" + rewardPackages +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardPackageGroup) {
      RewardPackageGroup that = (RewardPackageGroup) o;
      // List equality is element by element in order, so the same packages in another order do not
      // match.
      return (this.title.equals(that.title()))
          && (this.rewardPackages.equals(that.rewardPackages()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.rewardPackages.hashCode();
    return h;
  }
}
