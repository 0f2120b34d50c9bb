/*
 * Picks the JSON adapter for a requested type by matching that type's class against a fixed
 * sequence of model classes. It returns the adapter that the matched class builds through its own
 * static method. Gson calls create when it needs an adapter for a type; the method takes the raw
 * class from the TypeToken and runs isAssignableFrom tests from top to bottom, returning at the
 * first one that holds. Because those tests accept subclasses and implementors as well as the
 * exact class, the order of the checks decides which adapter a subtype gets. A type that passes no
 * test gets null, so Gson goes on to its other factories. The class has no fields and carries no
 * state from one call to the next.
 */
package com.lanravia.medal.universe;

import ads.element.Ad;
import ads.element.AdsElement;

import ads.element2.BannerAd;
import ads.element2.GoogleNativeAd;

import app.banner.Banner;
import app.banner.CountDownBanner;
import app.banner.CountDownBanner2;

import banner.BannerAdModel;

import app.bottomsheet.ButtonItem;
import app.bottomsheet.TeamFollowItem;

import buttons.MedalTwoButton;

import app.selectcategory.SelectCategory;

import app.morechance.MoreChance;

import app.checkbox.CheckBoxItem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDay;
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDayTarget;
import com.fenvidor.smx.content.richnews.comment.Comment2;

import com.lanravia.medal.misc.calendar.calendar.CalendarItem;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.webview.WebViewData;
import com.lanravia.medal.universe.forecast.drawableforecast.GradientStyle;
import com.lanravia.medal.universe.forecast.drawableforecast.TextDrawable;
import com.lanravia.medal.universe.leagueforecast.LeagueForecast;
import com.lanravia.medal.universe.leagueforecast.LeagueForecast2;
import com.lanravia.medal.universe.leagueforecast.Ranking;
import com.lanravia.medal.universe.matchdetail.event.EventListTabContent;
import com.lanravia.medal.universe.matchdetail.newlineup.LineUpTabContent;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats2;
import com.lanravia.medal.universe.playerdetail.playervs.PlayerVs;
import com.lanravia.medal.universe.referralchilderen.ChildrenCodes;
import com.lanravia.medal.universe.referralchilderen.ReferralCode;
import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.Lock;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagePage;
import com.lanravia.medal.universe.search.SearchModel;
// (type not in this tree) import com.lanravia.medal.universe.search.genericsearch.WrappedItem;
import com.lanravia.medal.universe.teamdetail.transfer.Transfer;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;
import com.lanravia.medal.universe.teamdetail.transfer.TransferVote;

import app.commentary.Commentary;
import app.commentary.CommentaryEvent;
import app.commentary.CommentaryTabContent;
import app.commentary.Widget;

import app.comment.MedalComments;

import app.comment.ui.MedalInsertComment;

import app.continents.Continents;

import covercountdown.CoverCountDown;

import app.comment2.Comment;
import app.comment2.CommentList2;

import app.medal.MedalDrawable2TextModel;

import app.element.ElementItem;

import app.matchlist.EmptyResponse;

import app.model3.Author;
import app.model3.ChannelInfo;
import app.model3.InfoGroup2;
import app.model3.KeyValueInfo;
import app.model3.League;
import app.model3.LiveCoverage;
import app.model3.Match;
import app.model3.MatchEvents;
import app.model3.MatchItem;
import app.model3.NamedItem;
import app.model3.NewsElement;
import app.model3.NewsItem;
import app.model3.PlayInfo;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;
import app.model3.Schedule;
import app.model3.SmNewsListElement;
import app.model3.Stats;
import app.model3.Suspension;
import app.model3.TeamItem;
import app.model3.TeamRank;

import app.match.json.KeyPlayer;
import app.match.json.LatestMatch;
import app.match.json.LatestMatches;
import app.match.json.MatchEvent;

import app.stickyexpand.ExpandableItemModel;

import app.favorite6.FavoriteTabResponse;

import app.fixtures.KnockoutStage;
import app.fixtures.Leg;
import app.fixtures.TwoLeggedTie;

import app.forecast.Forecast;
import app.forecast.MedalForecastItem;
import app.forecast.ResponseModel;

import app.forecast.model.RewardForecast;

import app.cards.MatchLineup;

import app.geo.ChannelItem;
import app.geo.Country;
import app.geo.FavoriteStatus;
import app.geo.LeagueResponse;
import app.geo.Trend;

import incident.IncidentListTabContent;

import bottomsheet.BottomSheetInsert;

import language.model.Language;

import app.league.ContentItem;
import app.league.ContentPage;
import app.league.Cover;
import app.league.FeedPage;
import app.league.LeagueDetail;
import app.league.LeagueDetailAboutListTabContent;
import app.league.LeagueDetailTabContent;
import app.league.LeagueDetailTabs2;
import app.league.LeagueHistoryContent;

import app.league.detail.FutureMatchesTabContent;
import app.league.detail.LeagueDetailMatchesTabs;
// (type not in this tree) import leaguedetail.LeagueMatchPage;
import app.league.detail.LiveMatchesTabContent;
import app.league.detail.MatchesSection;
import app.league.detail.WeekMatchPage;

import app.leaguenews.LeagueDetailNewsTabContent;
// (type not in this tree) import leaguenews.LeagueNewsDetail;
import app.leaguenews.NewsTabContent;

import app.lineup.LineUp;
import app.lineup.MatchLineUps;
import app.lineup.Substitution;

import app.search.item.GenericSearch;

import app.ads3.LottieAnimSet;

import app.match.ActionZone;
import app.match.FavoriteItem;
import app.match.GroupsConfig;
import app.match.MatchGroup;
import app.match.MatchList;
import app.match.MatchPenalties;
import app.match.MatchStatusItem;
import app.match.TeamInfo;

import app.message.json.ChannelList;
import app.message.json.Subscribe;
import app.message.json.Subscription;

import sports.model.AboutItem2;
import sports.model.ApiResponse;
import sports.model.GridPosition;
import sports.model.Incident2;
import sports.model.InfoSection;
import sports.model.Lineup;
// (type not in this tree) import model.MatchChannel;
// (type not in this tree) import model.MatchCover;
import sports.model.MatchDetailPage2;
import sports.model.MatchScore;
import sports.model.MatchSummary;
import sports.model.MultiRankGroup;
import sports.model.MultiRankParticipant;
import sports.model.MultiRankSeason;
import sports.model.Participant2;
import sports.model.ParticipantSummary;
import sports.model.Player;
import sports.model.Player2;
import sports.model.Point3;
import sports.model.StarRank2;
import sports.model.TabContent;
import sports.model.Team;

import richnewslist.RichNewsCommentButton;

import newslist.NewsListTabContent;

import app.match3.LastMatch;
import app.match3.TeamOverview;

import app.prediction.detail.PackageDetail;

import app.questions.PackageTarget;

import app.player.PlayerDetail;
import app.player.PlayerDetailTab;
import app.player.SmPlayerProfile;

import app.playerstats.SmPlayerStats;

import popup.HtmlPopUpElement;

import prediction.ForecastCount;
import prediction.ForecastSummary;
import prediction.MatchPredictionDetail;
import prediction.PredictionChart;
import prediction.PredictionInfo;
import prediction.PredictionTabContent;
import prediction.RewardPackageGroup;

import app.ads.model.PrizeItem;
import app.ads.model.PrizeList;
import app.ads.model.PrizeSection;

import app.profile.Profile;
import app.match.PullTrigger;

import app.medal2.DeletableTShirt;
// (type not in this tree) import promo.PromoList;

import app.question.QuestionsTarget;

import app.quiz.Answer;
import app.quiz.ChannelSubscription;
import app.quiz.Leaderboard;
import app.quiz.Option;
import app.quiz.ProgressBadge;
import app.quiz.Question;
import app.quiz.Question2;
import app.quiz.QuestionPackages;
import app.quiz.QuestionSet;
import app.quiz.Quiz;
import app.quiz.ScoreSummary;
import app.quiz.Standing;
import app.quiz.TargetWinners;
import app.quiz.WinnersGroup;

import ranking.LeagueRanking;
import ranking.RankData;
import ranking.RankDescription;
import ranking.RankingListTabContent;

import app.comment3.ReplyComment;


import app.match2.MatchResult;
import app.match2.PagedData;

import app.card.Reward;
import app.card.RewardImage;
import app.card.RewardUserInfo;
import app.card.Selectable;

import app.winner.RewardItem;

import ads.entry.AdLinkEntry;
import ads.entry.NewsArticle;
import ads.entry.RichNewsAuthor;
import ads.entry.RichNewsPromo;
import ads.entry.ShareSlider;
import ads.entry.Slider;

import app.quicksetup.search.SearchState;

import app.quicksetting.QuickSettings;

import app.medal2.ContentList;
import app.medal2.DeletableTShirt;
import app.medal2.FavoriteTeamBase;
import app.medal2.MedalTShirt;
import app.medal2.Tile;

import app.sports.ColoredTeam;
import app.sports.FollowedTeam;
import app.sports.GameScore;
import app.sports.MatchDetail;
import app.sports.MatchPage;
// (type not in this tree) import sports.SportsChannel;
import app.sports.TeamScore;

import app.player.statdetail.PlayerStatDetail;

import app.teamdetail.StatItem;
import app.teamdetail.TeamDetailPageModel;
import app.teamdetail.TeamDetailsTab;

// (type not in this tree) import teaminfo.TeamProfile;
import team.info.Trophy;

import app.match.diff.TeamMatches;

import app.team.TeamInfoPage;

import app.player.diff.TeamDetailPlayer;

import app.league2.AboutLeague;
import app.league2.LeagueCard;
import app.league2.LeagueSettings;
import app.league2.SeasonSummary;
import app.league2.StatCategory;
import app.league2.TeamResult;
import app.league2.TeamStandings;
import app.league2.TeamStatCategory;
// (type not in this tree) import tournament.TopPlayer;
import app.league2.TournamentInfo;

import update.UpdateHandler;

import app.userstate.UserStats;

import livetracker.WidgetData;
import livetracker.WidgetTabContent;

/**
 * Hands Gson the adapter that each model class declares; types that are not listed get null.
 */
public final class ModelTypeAdapterFactory extends JsonAdapterFactory {

    /**
     * Each return casts an adapter built for one concrete model class to TypeAdapter<T>. The
     * compiler cannot check that against the type variable, so the warning is suppressed. Type
     * arguments are erased at runtime, so the casts do no checking when they run. If the class an
     * adapter reads differs from T, nothing fails here; the failure comes later, where the caller
     * uses the value as T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // The tests below look only at this erased class, so type arguments play no part in
        // choosing an adapter. For a request of List<Match>, rawType is List, and each check asks
        // whether List is its model class or a subtype of it, never whether Match is. Only the
        // response.ApiResponse branch passes the full token on.
        final Class<? super T> rawType = type.getRawType();
        // X.class.isAssignableFrom(rawType) holds when rawType is X, a subclass of X, or, when X
        // is an interface, any class implementing X. The first test that holds ends the method.
        // Trace: for AboutItem2 this first test returns at once. For TargetWinners, each test
        // above its own runs first, and the method returns early only if TargetWinners is a
        // subtype of one of those classes. Gson keeps the adapters it has obtained for a type, so
        // this scan is not repeated for every value read.
        if (AboutItem2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) AboutItem2.adapter(gson);
        if (TeamResult.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamResult.adapter(gson);
        // TeamSummary is nested in TeamResult, but nesting creates no subtype relation, so the
        // TeamResult test above fails for it and it needs its own test. The same holds for every
        // Outer.Inner class listed in this method, such as AboutLeague.Countdown just below.
        if (TeamResult.TeamSummary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamResult.TeamSummary.adapter(gson);
        if (InfoSection.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) InfoSection.adapter(gson);
        if (AboutLeague.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) AboutLeague.adapter(gson);
        if (AboutLeague.Countdown.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) AboutLeague.Countdown.adapter(gson);
        if (ActionZone.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ActionZone.adapter(gson);
        if (QuestionsTarget.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuestionsTarget.adapter(gson);
        if (ProgressBadge.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ProgressBadge.adapter(gson);
        // Every adapter method is handed the Gson that is asking, not a separate instance. If the
        // adapter it returns looks up adapters for its own fields through that Gson, those lookups
        // come back into this create method. A nested model field therefore gets its adapter from
        // the same ordered list.
        if (AppUser.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) AppUser.adapter(gson);
        if (ShareSlider.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ShareSlider.adapter(gson);
        if (MultiRankSeason.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MultiRankSeason.adapter(gson);
        if (Banner.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Banner.adapter(gson);
        // CountDownBanner2 is tested after Banner. If it extended Banner, the Banner test would
        // already have returned Banner's adapter for it, and this line would never be reached for
        // that type. As written, it gets its own adapter only when it is not a Banner subtype.
        if (CountDownBanner2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CountDownBanner2.adapter(gson);
        if (MatchDetail.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchDetail.adapter(gson);
        // Ad is tested well before BannerAd, GoogleNativeAd and AdsElement. If any of those
        // extends or implements Ad, a request for it stops here and receives Ad's adapter, not the
        // one its own class provides.
        if (Ad.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Ad.adapter(gson);
        if (BottomSheetInsert.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BottomSheetInsert.adapter(gson);
        if (ButtonItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ButtonItem.adapter(gson);
        if (TeamFollowItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamFollowItem.adapter(gson);
        if (CalendarItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CalendarItem.adapter(gson);
        if (MatchGroup.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchGroup.adapter(gson);
        if (GroupsConfig.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) GroupsConfig.adapter(gson);
        if (FavoriteStatus.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FavoriteStatus.adapter(gson);
        if (Subscription.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Subscription.adapter(gson);
        if (ChannelList.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ChannelList.adapter(gson);
        if (ForecastSummary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ForecastSummary.adapter(gson);
        if (CheckBoxItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CheckBoxItem.adapter(gson);
        if (ChildrenCodes.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ChildrenCodes.adapter(gson);
        if (ReferralCode.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReferralCode.adapter(gson);
        if (MedalComments.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalComments.adapter(gson);
        if (Commentary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Commentary.adapter(gson);
        if (CommentaryEvent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CommentaryEvent.adapter(gson);
        // CommentaryTabContent is tested before TabContent, so it reaches its own adapter whether
        // or not it is a TabContent subtype. Moving the TabContent test above this one would
        // change that result if the two classes are related.
        if (CommentaryTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CommentaryTabContent.adapter(gson);
        if (Continents.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Continents.adapter(gson);
        if (CountDownView.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CountDownView.adapter(gson);
        if (Country.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Country.adapter(gson);
        // This Cover is league.Cover. MatchCover, CoverCountDown and QuestionOfDay.Cover are
        // separate classes with their own lines.
        if (Cover.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Cover.adapter(gson);
        // The match cover (image and match_info of a match page) is sports.model.Cover.
        if (sports.model.Cover.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) sports.model.Cover.adapter(gson);
        if (CoverCountDown.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CoverCountDown.adapter(gson);
        if (RichNewsPromo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RichNewsPromo.adapter(gson);
        if (SmPlayerStats.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SmPlayerStats.adapter(gson);
        if (MatchPage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchPage.adapter(gson);
        // TabContent, imported from sports.model, is tested before every other class here whose
        // name ends in TabContent: EventListTabContent, IncidentListTabContent, LineUpTabContent,
        // the league and news tab contents, PredictionTabContent, RankingListTabContent and
        // WidgetTabContent. Any of those that is a TabContent subtype stops here with TabContent's
        // adapter. A new tab content class that extends TabContent and needs its own adapter must
        // therefore be tested above this line.
        if (TabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TabContent.adapter(gson);
        if (MatchEvent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchEvent.adapter(gson);
        if (EventListTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) EventListTabContent.adapter(gson);
        if (FavoriteTabResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FavoriteTabResponse.adapter(gson);
        if (PlayInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PlayInfo.adapter(gson);
        if (ForecastCount.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ForecastCount.adapter(gson);
        // Written with its package because the imports bind the simple name ApiResponse to
        // sports.model.ApiResponse, which has a separate test further down. Unlike the other
        // branches, this one passes the whole token, cast to the raw TypeToken. Its adapter is
        // therefore the only one in this method that receives the requested type arguments as well
        // as the class. A request for response.ApiResponse of some item type reaches it with that
        // item type still inside the token.
        if (response.ApiResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) response.ApiResponse.typeAdapter(gson, (TypeToken) type);
        if (GenericSearch.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) GenericSearch.adapter(gson);
        // (type not in this tree) if (WrappedItem.class.isAssignableFrom(rawType))
        // return (TypeAdapter<T>) WrappedItem.adapter(gson);

        if (BannerAd.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BannerAd.adapter(gson);
        if (GradientStyle.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) GradientStyle.adapter(gson);
        if (MatchResult.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchResult.adapter(gson);
        if (MultiRankGroup.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MultiRankGroup.adapter(gson);
        if (HtmlPopUpElement.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) HtmlPopUpElement.adapter(gson);
        if (Incident2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Incident2.adapter(gson);
        if (IncidentListTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) IncidentListTabContent.adapter(gson);
        if (InfoGroup2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) InfoGroup2.adapter(gson);
        if (Schedule.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Schedule.adapter(gson);
        if (KeyPlayer.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) KeyPlayer.adapter(gson);
        if (KeyValueInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) KeyValueInfo.adapter(gson);
        if (StatItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) StatItem.adapter(gson);
        if (KnockoutStage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) KnockoutStage.adapter(gson);
        if (Language.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Language.adapter(gson);
        if (LastMatch.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LastMatch.adapter(gson);
        if (LatestMatch.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LatestMatch.adapter(gson);
        if (LatestMatches.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LatestMatches.adapter(gson);
        if (PrizeList.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PrizeList.adapter(gson);

        // ChannelItem here is app.geo.ChannelItem. Two other classes share the simple name,
        // sports.model.ChannelItem and app.sports.ChannelItem, and appear further down with their
        // packages spelled out. The tests compare Class objects, so a shared name links these
        // classes in no way. Each request reaches the line for its own class unless that class
        // extends one tested earlier.
        if (ChannelItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ChannelItem.adapter(gson);
        if (LeagueDetail.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueDetail.adapter(gson);
        if (LeagueDetailAboutListTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueDetailAboutListTabContent.adapter(gson);
        if (FutureMatchesTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FutureMatchesTabContent.adapter(gson);
        if (LeagueHistoryContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueHistoryContent.adapter(gson);
        if (LiveMatchesTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LiveMatchesTabContent.adapter(gson);
        if (LeagueDetailMatchesTabs.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueDetailMatchesTabs.adapter(gson);
        if (LeagueDetailTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueDetailTabContent.adapter(gson);
        if (NewsTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) NewsTabContent.adapter(gson);
        // Spelled out with its package because the import of LeagueDetail binds the unqualified
        // name to app.league.LeagueDetail, tested a few checks above. The two are distinct
        // classes. Neither test matches the other's class unless one extends the other, in which
        // case the earlier app.league test would take the subtype.
        if (app.leaguenews.LeagueDetail.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) app.leaguenews.LeagueDetail.adapter(gson);
        if (LeagueDetailNewsTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueDetailNewsTabContent.adapter(gson);
        // LeagueMatchPage is the league's matches page, app.league.detail.MatchPage here
        if (app.league.detail.MatchPage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) app.league.detail.MatchPage.adapter(gson);
        if (FeedPage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FeedPage.adapter(gson);
        if (ContentItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ContentItem.adapter(gson);
        if (ContentPage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ContentPage.adapter(gson);
        if (LeagueDetailTabs2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueDetailTabs2.adapter(gson);
        if (LeagueForecast.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueForecast.adapter(gson);
        if (LeagueForecast.ForecastPanel.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueForecast.ForecastPanel.adapter(gson);
        // LeagueForecast2 is a class of its own; the digit in its name implies no relation to
        // LeagueForecast. Because LeagueForecast is tested first, LeagueForecast2 reaches this
        // line only when it is not a LeagueForecast subtype.
        if (LeagueForecast2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueForecast2.adapter(gson);
        if (LeagueForecast2.EnterItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueForecast2.EnterItem.adapter(gson);
        if (LeagueForecast2.WinnerItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueForecast2.WinnerItem.adapter(gson);
        if (SeasonSummary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SeasonSummary.adapter(gson);
        if (LeagueSettings.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueSettings.adapter(gson);
        if (LeagueResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueResponse.adapter(gson);
        if (TournamentInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TournamentInfo.adapter(gson);
        if (LeagueRanking.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueRanking.adapter(gson);
        if (TeamStandings.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamStandings.adapter(gson);
        if (LeagueCard.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LeagueCard.adapter(gson);
        if (Leg.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Leg.adapter(gson);
        if (MatchLineUps.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchLineUps.adapter(gson);
        if (LineUp.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LineUp.adapter(gson);
        if (LineUpTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LineUpTabContent.adapter(gson);
        // Lineup, from sports.model, and LineUp, from app.lineup two checks up, differ only in
        // letter case. Java names are case-sensitive, so these are two separate classes with two
        // separate adapters, and a request for either is decided by its own test.
        if (Lineup.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Lineup.adapter(gson);
        if (ParticipantSummary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ParticipantSummary.adapter(gson);
        if (GridPosition.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) GridPosition.adapter(gson);
        if (LiveCoverage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LiveCoverage.adapter(gson);
        if (MatchEvents.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchEvents.adapter(gson);
        if (DeletableTShirt.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) DeletableTShirt.adapter(gson);
        if (Lock.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Lock.adapter(gson);
        if (LoginContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LoginContent.adapter(gson);
        if (LottieAnimSet.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LottieAnimSet.adapter(gson);
        if (LottieAnimSet.LottieSource.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) LottieAnimSet.LottieSource.adapter(gson);
        // The unqualified ApiResponse is sports.model.ApiResponse. Its adapter method receives
        // only gson, so, unlike the response.ApiResponse branch, it learns nothing from the
        // requested token. The same call serves it whatever type arguments the token may carry.
        if (ApiResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ApiResponse.adapter(gson);
        if (RewardPackageGroup.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardPackageGroup.adapter(gson);
        if (MatchStats.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchStats.adapter(gson);
        if (MatchStats2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchStats2.adapter(gson);
        // StatLine, OffenceStat and SummaryStat are nested in MatchStats2, and each has its own
        // test. The MatchStats2 test above returns for one of them only if that class extends
        // MatchStats2.
        if (MatchStats2.StatLine.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchStats2.StatLine.adapter(gson);
        if (MatchStats2.OffenceStat.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchStats2.OffenceStat.adapter(gson);
        if (MatchStats2.SummaryStat.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchStats2.SummaryStat.adapter(gson);
        if (MatchDetailPage2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchDetailPage2.adapter(gson);
        if (TwoLeggedTie.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TwoLeggedTie.adapter(gson);
        if (MatchList.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchList.adapter(gson);
        if (MatchLineup.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchLineup.adapter(gson);
        if (GameScore.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) GameScore.adapter(gson);

        if (TextDrawable.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TextDrawable.adapter(gson);
        // Comment here is app.comment2.Comment. ReplyComment, and Comment2 from another package,
        // are tested further down. Either of them would be answered here with Comment's adapter if
        // it extended this class.
        if (Comment.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Comment.adapter(gson);
        if (CommentList2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CommentList2.adapter(gson);
        if (ContentList.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ContentList.adapter(gson);
        if (Tile.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Tile.adapter(gson);
        if (MedalDrawable2TextModel.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalDrawable2TextModel.adapter(gson);
        if (FavoriteTeamBase.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FavoriteTeamBase.adapter(gson);
        // ForecastSummary and ForecastCount were tested earlier, so they keep their own adapters
        // even if they extend Forecast. MedalForecastItem and RewardForecast are tested later, so
        // if either extends Forecast it gets Forecast's adapter here.
        if (Forecast.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Forecast.adapter(gson);
        if (MedalForecastItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalForecastItem.adapter(gson);
        if (MedalForecastItem.Prediction.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalForecastItem.Prediction.adapter(gson);
        // MedalForecastItem.Team is nested in MedalForecastItem. It is not the unqualified Team
        // tested near the end, which is sports.model.Team. The two are matched independently; a
        // request for sports.model.Team would stop here only if that class extended this nested
        // one.
        if (MedalForecastItem.Team.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalForecastItem.Team.adapter(gson);
        if (MedalForecastItem.ForecastSplit.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalForecastItem.ForecastSplit.adapter(gson);
        if (MedalInsertComment.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalInsertComment.adapter(gson);
        if (ElementItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ElementItem.adapter(gson);
        if (ReplyComment.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ReplyComment.adapter(gson);
        if (DeletableTShirt.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) DeletableTShirt.adapter(gson);
        if (MedalTShirt.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalTShirt.adapter(gson);
        if (MedalTwoButton.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MedalTwoButton.adapter(gson);
        if (MoreChance.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MoreChance.adapter(gson);
        // NamedItem is tested after most of the model classes. If other classes implement or
        // extend it, only those not already caught by an earlier test fall to its adapter. Any
        // class tested below this line that is a NamedItem subtype gets NamedItem's adapter
        // instead of its own.
        if (NamedItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) NamedItem.adapter(gson);
        if (GoogleNativeAd.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) GoogleNativeAd.adapter(gson);
        if (QuestionOfDay.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuestionOfDay.adapter(gson);
        // QuestionOfDay.Cover is separate from league.Cover, which was checked earlier. It gets
        // this adapter only because the earlier Cover check does not match it.
        if (QuestionOfDay.Cover.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuestionOfDay.Cover.adapter(gson);
        if (QuestionOfDay.Invitation.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuestionOfDay.Invitation.adapter(gson);
        if (QuestionOfDayTarget.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuestionOfDayTarget.adapter(gson);
        if (NewsListTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) NewsListTabContent.adapter(gson);
        if (Author.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Author.adapter(gson);
        // (type not in this tree) if (PromoList.class.isAssignableFrom(rawType))
        // return (TypeAdapter<T>) PromoList.adapter(gson);
        if (RewardForecast.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardForecast.adapter(gson);
        // MatchChannel is the participant channel with stats, sports.model.ChannelItem here
        if (sports.model.ChannelItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) sports.model.ChannelItem.adapter(gson);
        // This Stat is nested in sports.model.ChannelItem. Player2.Stat a few checks later is a
        // different nested class with the same simple name, so each test names its outer class to
        // reach the right one.
        if (sports.model.ChannelItem.Stat.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) sports.model.ChannelItem.Stat.adapter(gson);
        if (Participant2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Participant2.adapter(gson);
        if (Player2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Player2.adapter(gson);
        if (Player2.Stat.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Player2.Stat.adapter(gson);
        if (StarRank2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) StarRank2.adapter(gson);
        if (MatchPenalties.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchPenalties.adapter(gson);
        if (MatchStatusItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchStatusItem.adapter(gson);
        // Player is sports.model.Player and is tested after Player2. That order lets Player2 keep
        // its own adapter even if it extends Player, since its test runs first. A request for
        // Player passes the Player2 test only if Player were a subtype of Player2. The same
        // reasoning applies to Question2, which is tested before Question below.
        if (Player.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Player.adapter(gson);
        if (PlayerDetail.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PlayerDetail.adapter(gson);
        if (PlayerDetailTab.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PlayerDetailTab.adapter(gson);
        // SportsChannel is the favourite-able participant row, app.sports.ChannelItem here
        if (app.sports.ChannelItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) app.sports.ChannelItem.adapter(gson);
        if (EmptyResponse.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) EmptyResponse.adapter(gson);
        if (StatCategory.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) StatCategory.adapter(gson);
        if (PlayerStatDetail.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PlayerStatDetail.adapter(gson);
        if (Point3.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Point3.adapter(gson);
        if (PredictionChart.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PredictionChart.adapter(gson);
        if (PredictionInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PredictionInfo.adapter(gson);
        if (MatchPredictionDetail.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchPredictionDetail.adapter(gson);
        if (PredictionTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PredictionTabContent.adapter(gson);
        if (PagedData.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PagedData.adapter(gson);
        if (Profile.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Profile.adapter(gson);
        if (Profile.UnsubscribeLink.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Profile.UnsubscribeLink.adapter(gson);
        if (PullTrigger.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PullTrigger.adapter(gson);

        if (MatchLineUps.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchLineUps.adapter(gson);
        if (Question2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Question2.adapter(gson);
        if (Question.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Question.adapter(gson);
        if (Option.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Option.adapter(gson);
        if (Answer.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Answer.adapter(gson);
        if (Quiz.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Quiz.adapter(gson);
        if (Quiz.Category.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Quiz.Category.adapter(gson);
        // Quiz.Lock, like Quiz.Category and Quiz.Link, is nested in Quiz. It is unrelated to the
        // imported Lock from rewardpackages.rewardpackage, which was tested earlier. Each of these
        // classes is reached only through its own test.
        if (Quiz.Lock.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Quiz.Lock.adapter(gson);
        if (Quiz.Link.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Quiz.Link.adapter(gson);
        if (QuestionSet.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuestionSet.adapter(gson);
        if (PackageTarget.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PackageTarget.adapter(gson);
        if (QuestionPackages.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuestionPackages.adapter(gson);
        if (QuickSettings.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) QuickSettings.adapter(gson);
        if (SearchState.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SearchState.adapter(gson);
        // Like CountDownBanner2, this class reaches its own adapter only if it is not a Banner
        // subtype, because Banner is tested near the top of the method.
        if (CountDownBanner.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) CountDownBanner.adapter(gson);
        if (RankData.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RankData.adapter(gson);
        if (RankDescription.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RankDescription.adapter(gson);
        if (TeamRank.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamRank.adapter(gson);
        if (Ranking.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Ranking.adapter(gson);
        if (RankingListTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RankingListTabContent.adapter(gson);
        if (ResponseModel.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ResponseModel.adapter(gson);

        // Reward, RewardImage, RewardUserInfo, Selectable, app.league2.Player and FollowedTeam
        // expose their adapter through a static method named typeAdapter rather than adapter. The
        // factory calls it the same way, with gson as the only argument. When adding or moving one
        // of these tests, use the method name as that class declares it.
        if (Reward.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Reward.typeAdapter(gson);
        if (RewardImage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardImage.typeAdapter(gson);
        if (RewardPackage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardPackage.adapter(gson);
        if (RewardPackage.PartialMatch.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardPackage.PartialMatch.adapter(gson);
        if (RewardPackage.Sponsor.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardPackage.Sponsor.adapter(gson);
        if (RewardPackagePage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardPackagePage.adapter(gson);
        if (RewardPackagePage.FilterItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardPackagePage.FilterItem.adapter(gson);
        if (PackageDetail.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PackageDetail.adapter(gson);
        if (PackageDetail.Notification.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PackageDetail.Notification.adapter(gson);
        if (RewardUserInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardUserInfo.typeAdapter(gson);
        if (NewsArticle.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) NewsArticle.adapter(gson);
        if (NewsArticle.ArticleInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) NewsArticle.ArticleInfo.adapter(gson);
        if (RichNewsAuthor.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RichNewsAuthor.adapter(gson);
        if (RichNewsCommentButton.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RichNewsCommentButton.adapter(gson);
        if (Slider.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Slider.adapter(gson);
        // Match, from app.model3, matches only Match and its subtypes; a shared name prefix means
        // nothing to isAssignableFrom. MatchItem, MatchScore and MatchSummary, tested after this
        // line, fall through this test unless their class actually extends Match.
        if (Match.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Match.adapter(gson);
        if (Comment2.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Comment2.adapter(gson);
        // League, from app.model3, is tested after LeagueDetail, LeagueCard, LeagueSettings and
        // the other League-prefixed classes. Those earlier classes keep their own adapters even if
        // they extend League; only later classes that are League subtypes would stop here.
        if (League.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) League.adapter(gson);
        if (MatchItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchItem.adapter(gson);
        if (NewsItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) NewsItem.adapter(gson);
        if (NewsElement.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) NewsElement.adapter(gson);
        if (SmNewsListElement.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SmNewsListElement.adapter(gson);
        if (PlayerBasic.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PlayerBasic.adapter(gson);
        if (PlayerItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PlayerItem.adapter(gson);
        if (SmPlayerProfile.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SmPlayerProfile.adapter(gson);
        if (PlayerVs.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PlayerVs.adapter(gson);
        if (PlayerVs.PlayerInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PlayerVs.PlayerInfo.adapter(gson);
        if (ChannelInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ChannelInfo.adapter(gson);
        if (TeamItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamItem.adapter(gson);
        if (TransferSummary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TransferSummary.adapter(gson);
        if (TransferSummary.SeasonData.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TransferSummary.SeasonData.adapter(gson);
        if (TransferSummary.PositionStats.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TransferSummary.PositionStats.adapter(gson);
        if (Transfer.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Transfer.adapter(gson);
        if (TransferVote.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TransferVote.adapter(gson);
        if (TeamScore.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamScore.adapter(gson);
        if (MatchScore.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchScore.adapter(gson);
        if (ScoreSummary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ScoreSummary.adapter(gson);
        if (Leaderboard.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Leaderboard.adapter(gson);
        if (SearchModel.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SearchModel.adapter(gson);
        if (SelectCategory.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) SelectCategory.adapter(gson);
        // If Selectable is an interface, every class implementing it that no earlier test has
        // caught stops here and gets Selectable's adapter. That includes any implementor whose own
        // test sits further down, such as AdsElement on the next check, should it implement
        // Selectable.
        if (Selectable.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Selectable.typeAdapter(gson);
        if (AdsElement.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) AdsElement.adapter(gson);
        if (MatchSummary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchSummary.adapter(gson);
        // TopPlayer is the league's stat participant (about tab's top player, stats rows): app.league2.Player here
        if (app.league2.Player.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) app.league2.Player.typeAdapter(gson);
        if (Stats.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Stats.adapter(gson);
        if (ExpandableItemModel.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ExpandableItemModel.adapter(gson);
        if (ParticipantSummary.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ParticipantSummary.adapter(gson);
        if (Substitution.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Substitution.adapter(gson);
        if (Subscribe.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Subscribe.adapter(gson);
        if (ChannelSubscription.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ChannelSubscription.adapter(gson);
        if (Suspension.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Suspension.adapter(gson);
        if (BannerAdModel.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) BannerAdModel.adapter(gson);
        if (TeamInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamInfo.adapter(gson);
        // the team page's info tab (team.info), not the match's app.match.TeamInfo above
        if (team.info.TeamInfo.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) team.info.TeamInfo.adapter(gson);
        // Team here is sports.model.Team. ColoredTeam, TeamInfoPage, TeamDetailPlayer and
        // FollowedTeam are tested after it. Any of them that extends Team receives Team's adapter
        // here, not the one its own class provides.
        if (Team.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Team.adapter(gson);
        if (ColoredTeam.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) ColoredTeam.adapter(gson);
        if (TeamInfoPage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamInfoPage.adapter(gson);
        if (TeamDetailPageModel.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamDetailPageModel.adapter(gson);
        if (TeamDetailPlayer.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamDetailPlayer.adapter(gson);
        if (TeamDetailsTab.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamDetailsTab.adapter(gson);
        if (FollowedTeam.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FollowedTeam.typeAdapter(gson);
        // (type not in this tree) if (TeamProfile.class.isAssignableFrom(rawType))
        // return (TypeAdapter<T>) TeamProfile.adapter(gson);
        if (TeamMatches.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamMatches.adapter(gson);
        if (TeamOverview.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamOverview.adapter(gson);
        if (TeamStatCategory.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TeamStatCategory.adapter(gson);
        if (AdLinkEntry.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) AdLinkEntry.adapter(gson);
        if (MultiRankParticipant.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MultiRankParticipant.adapter(gson);
        if (Trend.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Trend.adapter(gson);
        if (Trophy.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Trophy.adapter(gson);
        // Only the nested UpdateHandler.Update has a test. UpdateHandler itself has none in this
        // list, so a request for UpdateHandler goes on to the final null unless it is a subtype of
        // a class tested earlier.
        if (UpdateHandler.Update.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UpdateHandler.Update.adapter(gson);
        if (FavoriteItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) FavoriteItem.adapter(gson);
        if (UserStats.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserStats.adapter(gson);
        if (UserStats.FavoriteStats.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserStats.FavoriteStats.adapter(gson);
        if (UserStats.NewsStats.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserStats.NewsStats.adapter(gson);
        if (UserStats.ProfileState.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserStats.ProfileState.adapter(gson);
        if (UserStats.Referral.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) UserStats.Referral.adapter(gson);
        if (WebViewData.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) WebViewData.adapter(gson);
        if (MatchesSection.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) MatchesSection.adapter(gson);
        if (WeekMatchPage.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) WeekMatchPage.adapter(gson);
        if (Widget.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Widget.adapter(gson);
        if (WidgetData.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) WidgetData.adapter(gson);
        if (WidgetTabContent.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) WidgetTabContent.adapter(gson);
        if (Standing.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) Standing.adapter(gson);
        if (PrizeItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PrizeItem.adapter(gson);
        if (PrizeSection.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) PrizeSection.adapter(gson);
        if (RewardItem.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardItem.adapter(gson);
        if (RewardItem.RewardTarget.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) RewardItem.RewardTarget.adapter(gson);
        if (WinnersGroup.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) WinnersGroup.adapter(gson);
        // This is the last test in the sequence; a type reaching it has failed every test above.
        if (TargetWinners.class.isAssignableFrom(rawType))
            return (TypeAdapter<T>) TargetWinners.adapter(gson);
        // Returning null is how a Gson TypeAdapterFactory declines a type; Gson then asks the
        // other factories it holds, ending with its own adapters. Requests for String, numbers,
        // collections, maps and every model class not listed end here. A new model class whose
        // adapter should come from this factory needs its own test added above, placed before any
        // listed supertype of it.
        return null;
    }
}
