/*
 * Stores the title, show-all target and player list for TeamStatCategory and adds value-style
 * equals, hashCode and toString. A nested Builder creates new instances and copies existing ones.
 * The player list is the one required field: the constructor, the builder's players setter and
 * build() all reject a null list. Title and target may stay null.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

import java.util.List;

abstract class TeamStatCategoryValue extends TeamStatCategory
{
    private final String title;
    private final PageElement showAllTarget;
    /**
     * Never null after construction, which is why equals and hashCode use it without null checks.
     */
    private final List<Player> players;

    TeamStatCategoryValue(String title, PageElement showAllTarget, List<Player> players)
    {
        this.title = title;
        this.showAllTarget = showAllTarget;
        // Rejects a null list at once with NullPointerException, so a category never exists
        // without players.
        if (players == null) {
            throw new NullPointerException("Null players");
        }
        this.players = players;
    }

    @Override
    @SerializedName("title")
    public String title()
    {
        return title;
    }

    @Override
    @SerializedName("show_all")
    public PageElement showAllTarget()
    {
        return showAllTarget;
    }

    @Override
    @SerializedName("participants_stat")
    public List<Player> players()
    {
        return players;
    }

    @Override
    public String toString()
    {
        return "TeamStatCategory{"
                + "title=" + title + ", "
                + "showAllTarget=" + showAllTarget + ", "
                + "players=" + players
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        // Matches any TeamStatCategory through its accessors; title and target treat two nulls as
        // equal, while players is compared directly because it is never null.
        if (o instanceof TeamStatCategory) {
            TeamStatCategory that = (TeamStatCategory) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.showAllTarget == null ? that.showAllTarget() == null : this.showAllTarget.equals(that.showAllTarget()))
                    && (this.players.equals(that.players()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Same mixing as the other value classes: multiply by 1000003, then XOR each field's hash
        // in title, target, players order; a null title or target adds 0.
        int h = 1;
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.showAllTarget == null) ? 0 : this.showAllTarget.hashCode();
        h *= 1000003;
        h ^= this.players.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder()
    {
        // The new builder starts from this object's current values, so unchanged fields carry over
        // into the next build().
        return new Builder(this);
    }

    /**
     * Fields start null until set; only players must be set before build().
     */
    static final class Builder extends TeamStatCategory.Builder
    {
        private String title;
        private PageElement showAllTarget;
        private List<Player> players;
        Builder() {
        }
        /**
         * Copies the three references from the source; the builder holds the same list object, not
         * a new list.
         */
        private Builder(TeamStatCategory source) {
            this.title = source.title();
            this.showAllTarget = source.showAllTarget();
            this.players = source.players();
        }
        @Override
        public TeamStatCategory.Builder title(String title)
        {
            this.title = title;
            return this;
        }
        @Override
        public TeamStatCategory.Builder showAllTarget(PageElement showAllTarget)
        {
            this.showAllTarget = showAllTarget;
            return this;
        }
        @Override
        public TeamStatCategory.Builder players(List<Player> players)
        {
            // Fails fast on null here, so build() can only find players missing when the setter
            // was never called.
            if (players == null) {
                throw new NullPointerException("Null players");
            }
            this.players = players;
            return this;
        }
        @Override
        public TeamStatCategory build()
        {
            // Collects the names of missing required fields into one message; players is the only
            // one checked, so a bare Builder().build() throws with "Missing required properties:
            // players".
            String missing = "";
            if (this.players == null) {
                missing += " players";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The concrete result is the parcelable subclass, so built categories can go into a
            // Parcel.
            return new ParcelableTeamStatCategory(
                    this.title,
                    this.showAllTarget,
                    this.players);
        }
    }
}
