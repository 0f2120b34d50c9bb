/*
 * Holds one page of Team entries with a max page count and a source URL. The fields are final, set
 * once in the constructor and exposed through Gson-annotated accessors. equals compares against
 * any ContentPage through its accessors, and hashCode mixes the same three fields.
 */
package app.league;

import com.google.gson.annotations.SerializedName;

import sports.model.Team;

import java.util.List;

/**
 * Container for team tab content
 */
abstract class TeamTabContent extends ContentPage {

    TeamTabContent(int maxPage, List<Team> data, String contentUrl) {
        this.maxPage = maxPage;
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @Override @SerializedName("max_page") public int maxPage() {
        return maxPage;
    }

    @SerializedName("data") @Override public List<Team> data() {
        return data;
    }

    @SerializedName("url") @Override public String contentUrl() {
        return contentUrl;
    }


    @Override
    public String toString() {
        return "LeagueDetailTeamTabContent{" +
                "maxPage=" + maxPage +
                ", data=" + data +
                ", contentUrl=" + contentUrl +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ContentPage with an equal maxPage, data and contentUrl counts as equal, not only
        // another TeamTabContent; data and contentUrl are compared null-safely.
        if (o instanceof ContentPage) {
            ContentPage that = (ContentPage) o;
            return (this.maxPage == that.maxPage())
                    && (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, with a null field contributing 0,
        // and int arithmetic wraps on overflow. With maxPage 2 and both other fields null, h is
        // ((1*1000003 ^ 2) * 1000003) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= maxPage;
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (contentUrl == null) ? 0 : contentUrl.hashCode();
        return h;
    }

    private final int maxPage;

    private final List<sports.model.Team> data;

    private final String contentUrl;
}
