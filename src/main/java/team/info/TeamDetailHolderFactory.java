/*
 * Turns an adapter view type into a row holder: a static map, filled once when the class loads,
 * links each type number to a lambda that inflates that type's layout and wraps it in the matching
 * holder class. Types 2 and 3 share TeamDetailKeyValueHolder and differ only in the layout
 * inflated.
 */
package team.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.match3.ViewHolderFactory;
import com.lanravia.medal.R;
import team.ui.BaseTeamDetailHolder;
import team.ui.LeagueHolder;
import team.ui.TeamDetailKeyValueHolder;
import team.ui.TitleHolder;

import java.util.HashMap;

public class TeamDetailHolderFactory {

    // view types: 1 title, 2 horizontal key/value, 3 vertical key/value, 4 league
    private static HashMap<Integer, ViewHolderFactory.ViewHolderCreator> factories = new HashMap<>();

    static {
        // Keys must match the numbers TeamInfoItemsBuilder puts in the first slot of each row
        // pair.
        factories.put(1, (ViewHolderFactory.ViewHolderCreator)
                parent -> createTitleHolder(parent));
        factories.put(2, (ViewHolderFactory.ViewHolderCreator)
                parent -> createKeyValueHorizontalHolder(parent));
        factories.put(3, (ViewHolderFactory.ViewHolderCreator)
                parent -> createKeyValueVerticalHolder(parent));
        factories.put(4, (ViewHolderFactory.ViewHolderCreator)
                parent -> createLeagueHolder(parent));
    }

    private static BaseTeamDetailHolder createTitleHolder(ViewGroup parent) {
        return new TitleHolder(inflateLayout(parent, R.layout.m_team_detail_title_holder));
    }

    private static BaseTeamDetailHolder createKeyValueHorizontalHolder(ViewGroup parent) {
        return new TeamDetailKeyValueHolder(inflateLayout(parent, R.layout.m_team_detail_key_value_horizontal));
    }

    private static BaseTeamDetailHolder createKeyValueVerticalHolder(ViewGroup parent) {
        return new TeamDetailKeyValueHolder(inflateLayout(parent, R.layout.m_team_detail_key_value_vertical));
    }

    private static BaseTeamDetailHolder createLeagueHolder(ViewGroup parent) {
        return new LeagueHolder(inflateLayout(parent, R.layout.m_team_detail_league_holder));
    }

    /**
     * Passing false attaches nothing now; the parent only supplies the context and layout params,
     * and RecyclerView adds the view itself later.
     */
    private static View inflateLayout(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /**
     * A viewType with no entry makes get return null, so create throws NullPointerException; only
     * 1 through 4 are valid.
     */
    public static BaseTeamDetailHolder createViewHolder(ViewGroup parent, int viewType) {
        return factories.get(viewType).create(parent);
    }

}
