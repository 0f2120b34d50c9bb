/*
 * Implements StatCategory as a titled list of players with an optional show-all target. players is
 * required, while title and showAllTarget may be null. The nested Builder collects the three
 * values, either fresh or copied from an existing category via toBuilder. build() checks that
 * players was set and then creates a PlayerListSection.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

import java.util.List;

abstract class PlayerStatCategory extends StatCategory {
  private final String title;
  private final PageElement showAllTarget;
  private final List<Player> players;

  PlayerStatCategory(String title, PageElement showAllTarget,
                     List<Player> players) {
    this.title = title;
    this.showAllTarget = showAllTarget;
    // players is the one required property, so a null list fails here at once. equals and hashCode
    // later call methods on players without a null check.
    if (players == null) {
      throw new NullPointerException("Null players");
    }
    this.players = players;
  }

  @SerializedName("title")
  @Override public String title() {
    return title;
  }

  @SerializedName("show_all")
  @Override public PageElement showAllTarget() {
    return showAllTarget;
  }

  @SerializedName("participants_stat")
  @Override public List<Player> players() {
    return players;
  }

  @Override public String toString() {
    return "PlayerStatCategory{"
        + "title=" + title + ", "
        + "showAllTarget=" + showAllTarget + ", "
        + "players=" + players
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StatCategory with the same title, target and players counts as equal. title and
    // showAllTarget compare null-safely, and players uses List.equals.
    if (o instanceof StatCategory) {
      StatCategory that = (StatCategory) o;
      return ((this.title == null)
           ? (that.title() == null) : this.title.equals(that.title()))
        && ((this.showAllTarget == null)
           ? (that.showAllTarget() == null) : this.showAllTarget.equals(that.showAllTarget()))
        && (this.players.equals(that.players()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (showAllTarget == null) ? 0 : this.showAllTarget.hashCode();
    h$ *= 1000003;
    h$ ^= players.hashCode();
    return h$;
  }

  @Override public StatCategory.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends StatCategory.Builder {
    private String title;
    private PageElement showAllTarget;
    private List<Player> players;
    Builder() {
    }
    /**
     * Copies all three values from the source so a caller can change one and rebuild. The players
     * list reference is shared with the source, not copied.
     */
    private Builder(StatCategory source) {
      this.title = source.title();
      this.showAllTarget = source.showAllTarget();
      this.players = source.players();
    }
    @Override public StatCategory.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override public StatCategory.Builder showAllTarget(PageElement showAllTarget) {
      this.showAllTarget = showAllTarget;
      return this;
    }
    @Override public StatCategory.Builder players(List<Player> players) {
      // Rejects null at once, the same rule the constructor enforces.
      if (players == null) {
        throw new NullPointerException("Null players");
      }
      this.players = players;
      return this;
    }
    @Override public StatCategory build() {
      // Collects the names of unset required properties into one message; an unset players list
      // gives "Missing required properties: players". A builder from the no-argument constructor
      // fails here until players(...) has been called.
      String missing = "";
      if (this.players == null) {
        missing += " players";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The object built is a PlayerListSection, not this class.
      return new PlayerListSection(
          this.title,
          this.showAllTarget,
          this.players);
    }
  }

}
