/*
 * Holds one head-to-head result: home-win, draw and away-win counts with a title and date, plus an
 * ad loader, atom, id, target, flags and option elements. The constructor fills final fields and
 * rejects a null atom or null flags, so those two are the only fields later code reads without a
 * null check. Each accessor overrides MatchResult and carries a Gson SerializedName giving its
 * key. The atom, id, target, flags and options accessors also list an alternate key. equals and
 * hashCode cover the same eleven fields in the same order.
 */
package app.match2;

import com.lanravia.universe.core.atom.Atom;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class HeadToHeadValue extends MatchResult {

    /**
     * Every argument except atom and flags may be null. A null atom or null flags throws
     * NullPointerException with the argument's name, before any later field is set. The options
     * list is stored as given, so changes made through the caller's reference show up here.
     */
    HeadToHeadValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Integer homeTeamWin, Integer draw, Integer awayTeamWin,String title,Long date) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                this.homeTeamWin = homeTeamWin;
                this.draw = draw;
                this.awayTeamWin = awayTeamWin;
                this.title=title;
                this.date=date;
            }
        }
    }

    private final String title;
    private final Long date;

    private final Integer homeTeamWin;
    private final Integer draw;
    private final Integer awayTeamWin;


    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }

    /**
     * The primary key is e_a, and the alternate lets input that uses the plain key atom map to the
     * same member. The next four accessors follow the same pattern with e_i, e_t, e_f and e_o.
     */
    @Override
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }


    /**
     * The counts are boxed Integers, so an absent value stays null instead of becoming zero, and
     * readers such as the card view must handle null.
     */
    @Override
    @SerializedName("home_team_win")
    public Integer homeTeamWin() {
        return this.homeTeamWin;
    }

    @Override
    @SerializedName("draw")
    public Integer draw() {
        return this.draw;
    }

    @Override
    @SerializedName("away_team_win")
    public Integer awayTeamWin() {
        return this.awayTeamWin;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return this.title;
    }

    @Override
    @SerializedName("date")
    public Long date() {
        return this.date;
    }

    @Override
    public String toString() {
        // The label reads HeadToHead rather than the class name. Every field is printed, and nulls
        // appear as the text null.
        return "HeadToHead{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", homeTeamWin=" + this.homeTeamWin + ", draw=" + this.draw + ", awayTeamWin=" + this.awayTeamWin + ", title=" + this.title + ", date=" + this.date +"}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof MatchResult) {
            MatchResult that = (MatchResult) o;
            // Any MatchResult is accepted, not only this class, and each field is compared through
            // the other side's accessor. atom and flags are compared directly because the
            // constructor forbids null for them. Every other field treats two nulls as equal and
            // null against non-null as unequal.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads())) && this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && (this.homeTeamWin == null ? that.homeTeamWin() == null : this.homeTeamWin.equals(that.homeTeamWin())) && (this.draw == null ? that.draw() == null : this.draw.equals(that.draw())) && (this.awayTeamWin == null ? that.awayTeamWin() == null : this.awayTeamWin.equals(that.awayTeamWin())) && (this.title == null ? that.title() == null : this.title.equals(that.title())) && (this.date == null ? that.date()  == null : this.date .equals(that.date() ) );
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in equals order multiplies by 1000003 and XORs in the
        // field's hash, with 0 for null. Products wrap on int overflow: the second multiply
        // already gives 1000003 × 1000003, far above Integer.MAX_VALUE, which is expected for this
        // kind of hash. The fields mixed here are exactly those equals compares, so two equal
        // instances of this class hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.ads == null ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= this.id == null ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.target == null ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= this.options == null ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.homeTeamWin == null ? 0 : this.homeTeamWin.hashCode();
        h *= 1000003;
        h ^= this.draw == null ? 0 : this.draw.hashCode();
        h *= 1000003;
        h ^= this.awayTeamWin == null ? 0 : this.awayTeamWin.hashCode();
        h *= 1000003;
        h ^= this.title == null ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= this.date == null ? 0 : this.date.hashCode();
        return h;
    }
}
