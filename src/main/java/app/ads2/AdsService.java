package app.ads2;

import app.advertise.Advertise;

/**
 * The ad slots of the app, grouped by screen. The application installs one (App.installAdService)
 * and screens reach it through App.environment().adsService().
 */
public interface AdsService {

    Calendar calendar();

    Favorite favorite();

    LeagueTab leagueTab();

    MatchDetail matchDetail();

    QuestionOfDay questionOfDay();

    PlayerDetail playerDetail();

    RewardPackagesList rewardPackagesList();

    RichNews richNews();

    LeagueDetail leagueDetail();

    TeamDetail teamDetail();

    /** Slots between the rows of the matches calendar, per filter. */
    interface Calendar {
        AdsPlacement noFilterAfterFavoriteBoxItem();

        AdsPlacement noFilterAfterTwoLeaguesItem();

        AdsPlacement noFilterAfterSecondTwoLeaguesItem();

        AdsPlacement liveFilterAfterFirstLeaguesItem();

        AdsPlacement favoriteFilterAfterFirstLeaguesItem();

        AdsPlacement timeFavoriteFilterAfterFirstSixthMatchesItem();

        AdsPlacement timeFavoriteFilterAfterSecondSixthMatchesItem();

        AdsPlacement timeFavoriteFilterAfterThirthSixthMatchesItem();
    }

    interface Favorite {
        AdsPlacement playerFirst();

        AdsPlacement playerSecond();

        AdsPlacement teamFirst();

        AdsPlacement teamSecond();
    }

    interface LeagueTab {
        AdsPlacement afterTrending();
    }

    interface MatchDetail {
        AdsPlacement eventsTab();

        AdsPlacement headToHead();

        Advertise secondHeadToHeadElement();

        AdsPlacement standingGroup();

        AdsPlacement standingTable();

        AdsPlacement stats();
    }

    interface QuestionOfDay {
        AdsPlacement afterLastItem();
    }

    interface PlayerDetail {
        AdsPlacement transfer();
    }

    interface RewardPackagesList {
        AdsPlacement afterFirstPackage();
    }

    interface RichNews {
        AdsPlacement afterDescription();

        AdsPlacement beforeRelated();
    }

    interface LeagueDetail {
        AdsPlacement about();

        AdsPlacement finishedMatchFirst();

        AdsPlacement finishedMatchSecond();

        AdsPlacement finishedMatchThird();

        AdsPlacement firstTeamItem();

        AdsPlacement forthTeamItem();

        AdsPlacement history();

        AdsPlacement playerFirst();

        AdsPlacement playerSecond();

        AdsPlacement secondRankItem();

        AdsPlacement thirdRankItem();

        AdsPlacement standingGroup();

        AdsPlacement standingTable();

        AdsPlacement upComingMatchFirst();

        AdsPlacement upComingMatchSecond();

        AdsPlacement upComingMatchThird();
    }

    interface TeamDetail {
        AdsPlacement finishedMatch();

        AdsPlacement overViewTab();

        AdsPlacement squad();

        AdsPlacement standingGroup();

        AdsPlacement standingTable();

        AdsPlacement upcomingMatch();
    }
}
