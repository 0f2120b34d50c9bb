package ads3;

import app.ads2.AdsPlacement;
import app.ads2.AdsService;
import app.advertise.Advertise;
import app.atom.Universe;
import banner.BannerAdModel;

import ir.tapsell.sdk.bannerads.TapsellBannerType;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's AdsService: every slot is a Tapsell banner (BannerAdHolder) whose unit id names the
 * screen and the slot. One holder is made per unit id and kept, so a slot that a screen asks for
 * again reuses its banner. Slots are small banners, except the ones that sit inside an article
 * (richNews), which use the 300x250 rectangle.
 */
public final class AdUnitsProvider implements AdsService {
    private final Map<String, AdsPlacement> placements = new HashMap<>();

    private AdsPlacement placement(String unitId, TapsellBannerType size) {
        AdsPlacement placement = placements.get(unitId);
        if (placement == null) {
            placement = new BannerAdHolder(unitId, size);
            placements.put(unitId, placement);
        }
        return placement;
    }

    private AdsPlacement banner(String unitId) {
        return placement(unitId, TapsellBannerType.BANNER_320x50);
    }

    private final Calendar calendar = new Calendar() {
        @Override
        public AdsPlacement noFilterAfterFavoriteBoxItem() {
            return banner("calendar.noFilterAfterFavoriteBoxItem");
        }

        @Override
        public AdsPlacement noFilterAfterTwoLeaguesItem() {
            return banner("calendar.noFilterAfterTwoLeaguesItem");
        }

        @Override
        public AdsPlacement noFilterAfterSecondTwoLeaguesItem() {
            return banner("calendar.noFilterAfterSecondTwoLeaguesItem");
        }

        @Override
        public AdsPlacement liveFilterAfterFirstLeaguesItem() {
            return banner("calendar.liveFilterAfterFirstLeaguesItem");
        }

        @Override
        public AdsPlacement favoriteFilterAfterFirstLeaguesItem() {
            return banner("calendar.favoriteFilterAfterFirstLeaguesItem");
        }

        @Override
        public AdsPlacement timeFavoriteFilterAfterFirstSixthMatchesItem() {
            return banner("calendar.timeFavoriteFilterAfterFirstSixthMatchesItem");
        }

        @Override
        public AdsPlacement timeFavoriteFilterAfterSecondSixthMatchesItem() {
            return banner("calendar.timeFavoriteFilterAfterSecondSixthMatchesItem");
        }

        @Override
        public AdsPlacement timeFavoriteFilterAfterThirthSixthMatchesItem() {
            return banner("calendar.timeFavoriteFilterAfterThirthSixthMatchesItem");
        }
    };

    private final Favorite favorite = new Favorite() {
        @Override
        public AdsPlacement playerFirst() {
            return banner("favorite.playerFirst");
        }

        @Override
        public AdsPlacement playerSecond() {
            return banner("favorite.playerSecond");
        }

        @Override
        public AdsPlacement teamFirst() {
            return banner("favorite.teamFirst");
        }

        @Override
        public AdsPlacement teamSecond() {
            return banner("favorite.teamSecond");
        }
    };

    private final LeagueTab leagueTab = new LeagueTab() {
        @Override
        public AdsPlacement afterTrending() {
            return banner("leagueTab.afterTrending");
        }
    };

    private final MatchDetail matchDetail = new MatchDetail() {
        @Override
        public AdsPlacement eventsTab() {
            return banner("matchDetail.eventsTab");
        }

        @Override
        public AdsPlacement headToHead() {
            return banner("matchDetail.headToHead");
        }

        @Override
        public Advertise secondHeadToHeadElement() {
            // This slot is a row of the head-to-head list, so it is a tapsell_banner element
            // that the list binds, not a holder-made banner view.
            return BannerAdModel.builder().atom(Universe.atom(BannerAdModel.ATOM)).providerName("tapsell")
                    .adsType("banner").adUnitId("matchDetail.secondHeadToHeadElement").bannerSize("small").build();
        }

        @Override
        public AdsPlacement standingGroup() {
            return banner("matchDetail.standingGroup");
        }

        @Override
        public AdsPlacement standingTable() {
            return banner("matchDetail.standingTable");
        }

        @Override
        public AdsPlacement stats() {
            return banner("matchDetail.stats");
        }
    };

    private final QuestionOfDay questionOfDay = new QuestionOfDay() {
        @Override
        public AdsPlacement afterLastItem() {
            return banner("obviNex.afterLastItem");
        }
    };

    private final PlayerDetail playerDetail = new PlayerDetail() {
        @Override
        public AdsPlacement transfer() {
            return banner("playerDetail.transfer");
        }
    };

    private final RewardPackagesList rewardPackagesList = new RewardPackagesList() {
        @Override
        public AdsPlacement afterFirstPackage() {
            return banner("rewardPackagesList.afterFirstPackage");
        }
    };

    private final RichNews richNews = new RichNews() {
        @Override
        public AdsPlacement afterDescription() {
            return placement("selriVel.afterDescription", TapsellBannerType.BANNER_300x250);
        }

        @Override
        public AdsPlacement beforeRelated() {
            return placement("selriVel.beforeRelated", TapsellBannerType.BANNER_300x250);
        }
    };

    private final LeagueDetail leagueDetail = new LeagueDetail() {
        @Override
        public AdsPlacement about() {
            return banner("selvaNor.about");
        }

        @Override
        public AdsPlacement finishedMatchFirst() {
            return banner("selvaNor.finishedMatchFirst");
        }

        @Override
        public AdsPlacement finishedMatchSecond() {
            return banner("selvaNor.finishedMatchSecond");
        }

        @Override
        public AdsPlacement finishedMatchThird() {
            return banner("selvaNor.finishedMatchThird");
        }

        @Override
        public AdsPlacement firstTeamItem() {
            return banner("selvaNor.firstTeamItem");
        }

        @Override
        public AdsPlacement forthTeamItem() {
            return banner("selvaNor.forthTeamItem");
        }

        @Override
        public AdsPlacement history() {
            return banner("selvaNor.history");
        }

        @Override
        public AdsPlacement playerFirst() {
            return banner("selvaNor.playerFirst");
        }

        @Override
        public AdsPlacement playerSecond() {
            return banner("selvaNor.playerSecond");
        }

        @Override
        public AdsPlacement secondRankItem() {
            return banner("selvaNor.secondRankItem");
        }

        @Override
        public AdsPlacement thirdRankItem() {
            return banner("selvaNor.thirdRankItem");
        }

        @Override
        public AdsPlacement standingGroup() {
            return banner("selvaNor.standingGroup");
        }

        @Override
        public AdsPlacement standingTable() {
            return banner("selvaNor.standingTable");
        }

        @Override
        public AdsPlacement upComingMatchFirst() {
            return banner("selvaNor.upComingMatchFirst");
        }

        @Override
        public AdsPlacement upComingMatchSecond() {
            return banner("selvaNor.upComingMatchSecond");
        }

        @Override
        public AdsPlacement upComingMatchThird() {
            return banner("selvaNor.upComingMatchThird");
        }
    };

    private final TeamDetail teamDetail = new TeamDetail() {
        @Override
        public AdsPlacement finishedMatch() {
            return banner("teamDetail.finishedMatch");
        }

        @Override
        public AdsPlacement overViewTab() {
            return banner("teamDetail.overViewTab");
        }

        @Override
        public AdsPlacement squad() {
            return banner("teamDetail.squad");
        }

        @Override
        public AdsPlacement standingGroup() {
            return banner("teamDetail.standingGroup");
        }

        @Override
        public AdsPlacement standingTable() {
            return banner("teamDetail.standingTable");
        }

        @Override
        public AdsPlacement upcomingMatch() {
            return banner("teamDetail.upcomingMatch");
        }
    };


    @Override
    public Calendar calendar() {
        return calendar;
    }

    @Override
    public Favorite favorite() {
        return favorite;
    }

    @Override
    public LeagueTab leagueTab() {
        return leagueTab;
    }

    @Override
    public MatchDetail matchDetail() {
        return matchDetail;
    }

    @Override
    public QuestionOfDay questionOfDay() {
        return questionOfDay;
    }

    @Override
    public PlayerDetail playerDetail() {
        return playerDetail;
    }

    @Override
    public RewardPackagesList rewardPackagesList() {
        return rewardPackagesList;
    }

    @Override
    public RichNews richNews() {
        return richNews;
    }

    @Override
    public LeagueDetail leagueDetail() {
        return leagueDetail;
    }

    @Override
    public TeamDetail teamDetail() {
        return teamDetail;
    }
}
