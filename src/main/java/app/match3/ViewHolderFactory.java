/*
 * Maps the integer view types used in (type, payload) item lists to the holders that render them.
 * A static table, filled once when the class loads, links each type constant to a creator lambda.
 * createViewHolder looks the type up and runs its creator, and each creator inflates its layout
 * against the parent without attaching it. The title and wiki types share the TitleHolder class
 * with different layouts.
 */
package app.match3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;

import java.util.HashMap;

import app.team3.MatchListHolder;
import app.team3.TeamMatchHolder;
import app.team3.ParticipantHolder;
import team.ui.BaseTeamDetailHolder;
import team.ui.TeamDetailKeyValueHolder;
import team.ui.TitleHolder;

public class ViewHolderFactory {
    /**
     * View type ids, which serve as keys of the creator table and as the first element of each
     * pair from OverviewItems; every id placed in a list needs an entry here.
     */
    public static final int VH_TITLE = 1;
    public static final int VH_MATCH = 2;
    public static final int VH_LATEST_MATCH = 3;
    public static final int VH_KEY_VALUE = 4;
    public static final int VH_PLAYER = 5;
    public static final int VH_WIKI = 6;
    public static final int ADS = 7;

    /**
     * Filled only in the static block below, with one entry for each of the seven constants.
     */
    private static HashMap<Integer, ViewHolderCreator> creators = new HashMap<>();

    static {
        creators.put(VH_TITLE, (ViewHolderCreator) parent -> createTitleHolder(parent));
        creators.put(VH_MATCH, (ViewHolderCreator) parent -> createMatchRowHolder(parent));
        creators.put(VH_LATEST_MATCH, (ViewHolderCreator) parent -> createLatestMatchHolder(parent));
        creators.put(VH_KEY_VALUE, (ViewHolderCreator) parent -> createKeyValueHolder(parent));
        creators.put(VH_PLAYER, (ViewHolderCreator) parent -> createTopPlayerHolder(parent));
        creators.put(VH_WIKI, (ViewHolderCreator) parent -> createWikiHolder(parent));
        creators.put(ADS, (ViewHolderCreator) parent -> createAdsHolder(parent));
    }


//    1. Title

    private static BaseTeamDetailHolder createTitleHolder(ViewGroup parent) {
        return new TitleHolder(inflateLayout(parent, R.layout.m_team_detail_title_holder));
    }

    //    2. Match Row
    private static BaseTeamDetailHolder createMatchRowHolder(ViewGroup parent) {
        return new TeamMatchHolder(inflateLayout(parent, R.layout.m_team_detail_match_row), false);
    }

    //    3. Latest Match Row
    private static BaseTeamDetailHolder createLatestMatchHolder(ViewGroup parent) {
        return new MatchListHolder(inflateLayout(parent, R.layout.m_team_detail_overview_latest_match_holder));
    }

    //    4. Key Value
    private static BaseTeamDetailHolder createKeyValueHolder(ViewGroup parent) {
        return new TeamDetailKeyValueHolder(inflateLayout(parent, R.layout.m_team_detail_key_value_horizontal));
    }

    //    5. Top Player
    private static BaseTeamDetailHolder createTopPlayerHolder(ViewGroup parent) {
        return new ParticipantHolder(inflateLayout(parent, R.layout.m_team_top_player_holder));
    }

    //    6. Wiki
    private static BaseTeamDetailHolder createWikiHolder(ViewGroup parent) {
        // Same holder class as the title row, but inflated from the wiki layout.
        return new TitleHolder(inflateLayout(parent, R.layout.m_team_detail_overview_wiki_holder));
    }

    //    7. Ads
    private static BaseTeamDetailHolder createAdsHolder(ViewGroup parent) {
        return new OverviewAdsHolder(inflateLayout(parent, R.layout.mdl_ads_view_holder_item));
    }


    /**
     * общий метод для создания ViewHolder'ов.
     * этот метод использует статические ф-и, которые создают необходимые ViewHolder'ы
     *
     * @param parent для исп. при static-методах {@link #createTitleHolder(ViewGroup)} и прочих.
     * @param type   - тип ViewHolder, чтоб создать именно его).
     * @return - ViewHolder
     */
    public static BaseTeamDetailHolder createViewHolder(ViewGroup parent, int type) {
        // A type with no entry, such as 8, makes get return null, and this call then throws a
        // NullPointerException.
        return creators.get(type).create(parent);
    }

    private static View inflateLayout(ViewGroup parent, int id) {
        // attachToRoot is false because the RecyclerView attaches the view itself; passing parent
        // still gives the inflated root layout parameters matching the parent.
        return LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
    }

    /**
     * Lets the table store one creation lambda per view type.
     */
    public interface ViewHolderCreator {
        BaseTeamDetailHolder create(ViewGroup parent);
    }
}
