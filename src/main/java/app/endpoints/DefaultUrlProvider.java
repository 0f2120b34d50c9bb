/*
 * Supplies fixed service endpoints for UrlProvider: most methods return a hard-coded address
 * string, and no state is shared, so calls may come in any order. Two methods do more work. login
 * assembles a ContentElement through its builder, and questionOfDayShareText reads a localized
 * string from app resources. Many web-service addresses share one base path, so moving the service
 * means editing each literal.
 */
package app.endpoints;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.ServiceUrls;
import com.lanravia.medal.R;

import app.basic.ContentElement;

import app.atom.Universe;

public final class DefaultUrlProvider implements UrlProvider {

    @Override
    public ContentElement login() {
        // Builds a new element on every call. atom and networkAtom get the same Universe atom, and
        // the cast narrows the builder's result to the interface's return type.
        return (ContentElement) ContentElement.ContentElementValue
                .builder()
                .atom(Universe.atom("MedalCoffinWebservice"))
                .networkAtom(Universe.atom("MedalCoffinWebservice"))
                .url("https://ws.scoreapp.example/v8_2_0/coffin/coffin-view")
                .build();
    }

    @Override
    public ContentElement subsTarget() {
        // No subscription target is supplied, so callers receive null and must handle it.
        return null;
    }

    @Override
    public String matchCoverUrl() {
        return "https://rws.scoreapp.example/new/ai/46c3a32a91cd2d7b6e05800a8327956e9c5eb260/match/match_light/cover2.jpg";
    }
    @Override
    public String playerCoverUrl() {
        return "https://cdn.scoreapp-static.example/resource/players/cover/cover.jpg";
    }

    @Override
    public String teamCoverUrl() {
        return "https://rws.scoreapp.example/new/ai/4ddaae10bcde275bd29573bff8b7836f3cc5ed58/public/team_light/cover.jpg";
    }

    @Override
    public String questionOfDayShareText() {
        String questionOfDayShareTxt;
        // The selector is the constant "3", so the text comes from the gp string resource. It is
        // looked up at call time, so it follows the current resource configuration.
        switch ("3") {
            case "3":
                questionOfDayShareTxt = App.get().
                        getString(R.string.mdl_questions_package_share_gp);
                break;
            default:
                questionOfDayShareTxt = App.get().
                        getString(R.string.mdl_questions_package_share_cafe);
        }
        return questionOfDayShareTxt;
    }

    @Override
    public String calendarMatchListUrl() {
        return "https://ws.scoreapp.example/v8_2_0/event/day";
    }

    @Override
    public String favoriteUrl() {
        return "https://ws.scoreapp.example/v8_2_0/push/channel-subscription/batch-edit";
    }

    @Override
    public String searchUrl() {
        return "https://ws.scoreapp.example/v8_2_0/search/division/index2";
    }

    @Override
    public String trendSearches() {
        return "https://ws.scoreapp.example/v8_2_0/search/search-trends";
    }

    @Override
    public String favoriteSearch() {
        return "https://ws.scoreapp.example/v8_2_0/search/search-favorite";
    }

    @Override
    public String loginServiceUrl() {
        return "https://ws.scoreapp.example/v8_2_0/coffin/coffin-login/email-verify";
    }

    @Override
    public String homeCampaignUrl() {
        // Appends a query flag to the shared campaign constant. This relies on the constant having
        // no query part of its own; otherwise a second '?' would appear.
        return ServiceUrls.HOME_CAMPAIGN + "?has_messi_campaign=true";
    }

    @Override
    public String privilegedPrivileged() {
        // This badge image is served from a different host than the cover images above.
        return "https://rws.matchfeed.example/new/ai/aab0e24d2ffb507d5ff9dfa72a9b95dc70e8bad8/public/subscribe_light/user_badge.png";
    }

    @Override
    public String quickSettingTarget() {
        return "https://ws.scoreapp.example/v8_2_0/push/quick_setting/trend-participants/index";
    }

    @Override
    public String referralInsertUrl(){
        return "https://ws.scoreapp.example/v8_2_0/referral/insert/index";
    }
}
