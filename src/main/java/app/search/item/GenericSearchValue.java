/*
 * Holds the five category results as final fields and gives GenericSearch its accessors, value
 * equality, hash code, text form and a copying builder. toBuilder() and the builder's copy
 * constructor let a caller change some categories while the source object stays unchanged. build()
 * then creates a new ParcelableGenericSearch.
 */
package app.search.item;

import api.SearchResult;

import com.google.gson.annotations.SerializedName;
import app.model3.League;
import app.model3.MatchItem;
import app.model3.NewsItem;
import app.model3.PlayerItem;
import app.model3.TeamItem;

abstract class GenericSearchValue extends GenericSearch {
    GenericSearchValue(SearchResult<NewsItem> news, SearchResult<League> league,
                       SearchResult<PlayerItem> player, SearchResult<TeamItem> team,
                       SearchResult<MatchItem> match) {
        // References are stored as given, null included. No field is checked or copied.
        this.news = news;
        this.league = league;
        this.player = player;
        this.team = team;
        this.match = match;
    }

    @Override
    @SerializedName("news")
    public SearchResult<NewsItem> news() {
        return news;
    }

    @Override
    @SerializedName("league")
    public SearchResult<League> league() {
        return league;
    }

    @Override
    @SerializedName("player")
    public SearchResult<PlayerItem> player() {
        return player;
    }

    @Override
    @SerializedName("team")
    public SearchResult<TeamItem> team() {
        return team;
    }

    @Override
    @SerializedName("match")
    public SearchResult<MatchItem> match() {
        return match;
    }

    @Override
    public String toString() {
        // Prints each result through its own toString(), with a null field shown as "null".
        return "GenericSearch{"
                + "news=" + news + ", "
                + "league=" + league + ", "
                + "player=" + player + ", "
                + "team=" + team + ", "
                + "match=" + match
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any GenericSearch and compares through its accessors, so equality is field by
        // field even when the other object is another implementation. A null field equals only a
        // null field.
        if (o instanceof GenericSearch) {
            GenericSearch that = (GenericSearch) o;
            return ((this.news == null) ? (that.news() == null) : this.news.equals(that.news()))
                    && ((this.league == null) ? (that.league() == null) : this.league.equals(that.league()))
                    && ((this.player == null) ? (that.player() == null) : this.player.equals(that.player()))
                    && ((this.team == null) ? (that.team() == null) : this.team.equals(that.team()))
                    && ((this.match == null) ? (that.match() == null) : this.match.equals(that.match()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each field multiplies h by 1000003 and XORs in its hash (0 when null), in
        // the same order equals checks them. Int overflow simply wraps. With every field null, h
        // is 1000003 to the fifth power, wrapped to 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= (news == null) ? 0 : this.news.hashCode();
        h *= 1000003;
        h ^= (league == null) ? 0 : this.league.hashCode();
        h *= 1000003;
        h ^= (player == null) ? 0 : this.player.hashCode();
        h *= 1000003;
        h ^= (team == null) ? 0 : this.team.hashCode();
        h *= 1000003;
        h ^= (match == null) ? 0 : this.match.hashCode();
        return h;
    }

    @Override
    public GenericSearch.Builder toBuilder() {
        // Returns a builder preloaded with this object's five results. Changes made on it never
        // touch this instance.
        return new GenericSearchValueBuilder(this);
    }

    private final SearchResult<NewsItem> news;
    private final SearchResult<League> league;
    private final SearchResult<PlayerItem> player;
    private final SearchResult<TeamItem> team;
    private final SearchResult<MatchItem> match;

    /**
     * Fields left unset stay null. build() does not reset them, so repeated builds yield equal
     * objects.
     */
    static final class GenericSearchValueBuilder extends GenericSearch.Builder {
        GenericSearchValueBuilder() {
        }

        /**
         * Copies through the accessors, so any GenericSearch can seed a builder. The result
         * objects themselves are shared, not copied.
         */
        private GenericSearchValueBuilder(GenericSearch source) {
            this.news = source.news();
            this.league = source.league();
            this.player = source.player();
            this.team = source.team();
            this.match = source.match();
        }

        @Override
        public GenericSearch.Builder news(SearchResult<NewsItem> news) {
            this.news = news;
            return this;
        }

        private SearchResult<NewsItem> news;

        @Override
        public GenericSearch.Builder league(SearchResult<League> league) {
            this.league = league;
            return this;
        }

        private SearchResult<League> league;

        @Override
        public GenericSearch.Builder player(SearchResult<PlayerItem> player) {
            this.player = player;
            return this;
        }

        private SearchResult<PlayerItem> player;

        @Override
        public GenericSearch.Builder team(SearchResult<TeamItem> team) {
            this.team = team;
            return this;
        }

        private SearchResult<TeamItem> team;

        @Override
        public GenericSearch.Builder match(SearchResult<MatchItem> match) {
            this.match = match;
            return this;
        }

        private SearchResult<MatchItem> match;

        @Override
        public GenericSearch build() {
            // Always returns a new ParcelableGenericSearch, so builder output can be written to a
            // Parcel.
            return new ParcelableGenericSearch(this.news, this.league, this.player, this.team,
                    this.match);
        }
    }
}
