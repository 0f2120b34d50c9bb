/*
 * Registers this module's atoms with the content framework and sets up the Gson parsing they rely
 * on. Each private factory method pairs a string id with zero or more creators (a
 * LayoutViewFactory and binder creator for the same layout, a ControllerFactory, or a shared
 * factory INSTANCE) and a parse class, then wraps the result with ParsableAtom.create; atoms()
 * gathers them all into one array. build adds custom Gson adapters, and dependencies declares
 * MedalAtoms. The class is a lazily created singleton reached through get(). It keeps one piece of
 * shared state, quickSettingController: the QUICK_SETTING_NETWORK controller factory writes it,
 * and the SEARCH_QUICK_SETTING binder factory reads it, so that controller has to exist before
 * such a binder can receive it.
 */
package com.lanravia.medal.universe;

import ads.element.Ad;
import ads.element.AdsElement;
import ads.entry.AdLinkEntry;
import ads.entry.NewsArticle;
import ads.entry.RichNewsAuthor;
import ads.entry.RichNewsPromo;
import ads.entry.ShareSlider;
import ads.entry.Slider;
import ads6.AdsDeserializer;
import app.ads3.LottieAnimSet;
import app.ads3.LottieViewHolder;
import app.ads4.AdLoader;
import app.ads.model.PrizeItem;
import app.ads.model.PrizeList;
import app.ads.model.PrizeSection;
import app.ads.model.RankCell;
import app.ads.model.WinnerListBinder;
import app.ads.model.WinnerPrizeCoverBinder;
import app.advertise.Advertise;
import app.advertise.AdvertiseDeserializer;
import app.banner.Banner;
import app.banner.BannerBinder;
import app.banner.CampaignBanner2;
import app.banner.CountDownBanner;
import app.banner.CountDownBanner2;
import app.banner.RankBanner;
import app.banner.RewardListController;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.binder2.LogoTextModel;
import app.binder2.LogoTextViewHolder;
import app.bottomsheet.ButtonItem;
import app.bottomsheet.ButtonSectionView;
import app.bottomsheet.ListFragment;
import app.bottomsheet.LoadingController;
import app.calendar.CalendarMatchController;
import app.card2.LogoTextItem;
import app.cards.MatchPlayerStat;
import app.cards.PlayerStatsProvider;
import app.checkable.CheckableListBinder;
import app.checkbox.CheckBoxBinder;
import app.checkbox.CheckBoxItem;
import app.comment.CommentViewHolder;
import app.comment.CommentsView;
import app.comment.MedalComments;
import app.comment.MedalCommentsController;
import app.comment.ui.CommentInputController;
import app.comment.ui.MedalInsertComment;
import app.comment3.ReplyComment;
import app.comment3.ReplyCommentController;
import app.continents.Continents;
import app.continents.ContinentsMapView;
import app.edit.EditElement;
import app.edit.FavoriteController;
import app.edit.TabsBinder;
import app.element.ElementItem;
import app.element.ElementView;
import app.element.ReminderBadgeBinder;
import app.element2.CommentModel;
import app.element4.BasicElement;
import app.emptystate.EmptyContentHolder;
import app.expand.ExpandableElement;
import app.expand.ExpandableViewHolder;
import app.favorite.list.ScoreDetailController;
import app.favorite6.FavoriteTabResponse;
import app.fixtures.KnockoutStage;
import app.flag.Flags;
import app.forecast.Forecast;
import app.forecast.ForecastController;
import app.forecast.MatchForecastView;
import app.forecast.MedalForecastItem;
import app.forecast.SlidesPager;
import app.forecast.model.PackagePredictionController;
import app.forecast.model.RewardForecast;
import app.geo.CompetitionFormat;
import app.geo.CompetitionFormatDeserializer;
import app.inflate.LayoutViewFactory;
import app.league.LeagueDetail;
import app.league.LeagueDetailController;
import app.league.LeagueDetailView;
import app.league3.LeagueListController;
import app.landing.LandingController;
import language.model.Language;
import app.list.network.NetworkListController;
import app.logobutton.ButtonLogoTitle;
import app.logobutton.ButtonLogoTitleViewHolder;
import app.match.MatchRow;
import app.match.model.MatchStatus;
import app.match2.HeadToHeadView;
import app.match2.MatchResult;
import app.match2.MatchRowView;
import app.medal.MedalDrawable2TextBinder;
import app.medal.MedalDrawable2TextModel;
import app.medal.json.MedalAtoms;
import app.medal2.CoverListViewHolder;
import app.medal2.DeletableTShirt;
import app.medal2.DraggableListBinder;
import app.medal2.DraggableLogoTextBinder;
import app.medal2.FavoriteTeamBase;
import app.medal2.FavoriteTeamCell;
import app.medal2.MedalTShirt;
import app.medal2.PromoView;
import app.medal2.ContentList;
import app.medal2.TeamJerseyView;
import app.medal2.Tile;
import app.message.json.ChannelList;
import app.message.json.Subscribe;
import app.player.PlayerDetail;
import app.player.statdetail.PlayerStatDetail;
import app.player.statdetail.PlayerStatDetailHolder;
import app.player.statdetail.PlayerStatDetailView;
import app.playerdetail.PlayerDetailBinder;
import app.playerdetail.PlayerDetailController;
import app.prediction.detail.PackageDetail;
import app.prediction.detail.PredictionDetailController;
import app.prediction.detail.RewardPackageDetailBinder;
import app.profile.ProfileController;
import app.question.AllQuestionsController;
import app.quicksetting.QuickSettingBinder;
import app.quicksetting.QuickSettingController;
import app.quicksetting.QuickSettings;
import app.quicksetup.search.SearchState;
import app.richnews.RichNewsController;
import app.articlebinder.LinkTextBinder;
import app.articlebinder.LogoTitleBinder;
import app.articlebinder.RichNewsImageBinder;
import app.articlebinder.RichNewsTextPairBinder;
import app.articlebinder.SliderBinder;
import app.search.view.SearchSuggestionController;
import app.sports.MatchPage;
import app.stickyexpand.ExpandableItem;
import app.stickyexpand.ExpandableItemModel;
import app.target.PageElement;
import app.target.PageFlag;
import app.team2.TeamDetailController;
import app.team2.TeamDetailView;
import app.ui.QuickSetupController;
import app.webview.ElementScreen;
import app.winner.RewardItem;
import app.winner.RewardRowHolder;
import app.news.binder.CarouselHolder;
import app.news.binder.NewsCard;
import app.news.binder.NewsElementBinder2;
import app.news.binder.NewsItemBinder;
import app.news.binder.NewsItemHolder;
import app.news.binder.NewsListBinderBase;
import app.news.binder.NewsListHolder;
import app.model3.NewsElement;
import app.model3.SmNewsListElement;
import covercountdown.CoverCountDown;
import covercountdown.CoverCountDownBinderBase;
import showmore.ShowMoreBinder;
import bottomsheet.BottomSheetController;
import bottomsheet.BottomSheetInsert;
import buttons.MedalTwoButton;
import buttons.TwoButtonView;
import shoecampaign.MessiShoeCampaignController;
import card.model.Card;
import card.model.BaseCardBinder;
import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.content.login.LoginController;
import com.fenvidor.smx.content.pushnotification.NotificationDeserializer;
import com.fenvidor.smx.content.pushnotification.PushNotification;
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDayController;
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDayTarget;
import com.fenvidor.smx.content.quizpackage.questions.view.QuizPackageController;
import com.fenvidor.smx.content.quizpackage.scoretable.ScoreTableController;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.calendar.calendar.CalendarController;
import com.lanravia.medal.misc.calendar.calendar.CalendarItem;
import com.lanravia.medal.misc.calendar.calendarpager.CalendarPagerHolder;
import com.lanravia.medal.misc.webview.WebViewData;
import com.lanravia.medal.universe.forecast.drawableforecast.TextDrawable;
import com.lanravia.medal.universe.forecast.drawableforecast.TextDrawableViewHolder;
import com.lanravia.medal.universe.knockout.KnockoutAtomProvider;
import com.lanravia.medal.universe.knockout.KnockoutScreen;
import com.lanravia.medal.universe.leagueforecast.LeagueForecast;
import com.lanravia.medal.universe.leagueforecast.LeagueForecast2;
import com.lanravia.medal.universe.leagueforecast.LeagueForecastViewHolder;
import com.lanravia.medal.universe.leagueforecast.LeagueForecastViewHolder2;
import com.lanravia.medal.universe.matchdetail.MatchDetailController;
import com.lanravia.medal.universe.matchdetail.MatchDetailLayout;
import com.lanravia.medal.universe.matchrow.PredictionMatchRow;
import com.lanravia.medal.universe.moreChance.MoreChanceController;
import com.lanravia.medal.universe.news.video.NewsVideoBinder;
import com.lanravia.medal.universe.referralchilderen.ReferralChildrenController;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagePage;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagesController;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagesView;
import com.lanravia.medal.universe.search.genericsearch.GenericSearch;
import com.lanravia.medal.universe.search.genericsearch.GenericSearchController;
import com.lanravia.medal.universe.teamfollow.quicksearch.SearchQuickSettingBinder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.division.local.Division;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.list.ListViewModel;
import com.lanravia.universe.operation.WebserviceElement;
import com.lanravia.universe.register_sms.coffin.CoffinOperation;
import com.lanravia.universe.search_search.search.SearchModel;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;
import controllers.ControllerFactory;
import division.binder.DivisionBinder;
import inflation.LayoutCreator;
import module.Module;
import parsable.ParsableAtom;
import atoms2.AtomWithCreators;
import popup.HtmlPopUpElement;
import popup.HtmlPopUpFragment;
import questions.archive.ArchiveController;
import sports.model.ApiResponse;
import winners.WinnersListController;

import android.view.View;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MedalUniverse extends Module {

    /**
     * Each constant below is passed to .id(...) in one or more factory methods of this class. The
     * string value, not the Java name, is the id the atom is registered under. Renaming a constant
     * leaves every id unchanged, while editing a value changes the id that atom answers to.
     */
    public static final String M_LOGO_TEXT = "MedalLogoText";
    public static final String M_FORECAST = "MedalForecast";
    public static final String M_FORECAST_NETWORK = "MedalForecastNetwork";
    public static final String M_FORECAST_VIEW = "MedalForecastView";
    public static final String M_TWO_BUTTON = "MedalTwoButton";
    public static final String M_DRAWABLE_2TEXT = "MedalDrawable2Text";
    public static final String M_LOGO_TEXT_VERTICAL = "MedalLogoTextVertical";
    public static final String MEDAL_LOGO_TEXT_VERTICAL_LARGE = "MedalLogoTextVerticalLarge";
    public static final String MEDAL_BUTTON_ICON_TITLE = "MedalButtonIconTitle";
    public static final String CHIPS = "Chips";
    public static final String M_PACKAGE_PREDICTION_NETWORK = "PackagePredictionNetwork";
    public static final String M_PACKAGE_PREDICTION = "PackagePrediction";
    public static final String M_CHANNELS = "MedalChannels";
    public static final String M_COFFIN_WEBSERVICE = "MedalCoffinWebservice";
    public static final String M_T_SHIRT = "MedalTShirt";
    public static final String M_T_SHIRT_COVER = "MedalTShirtCover";
    public static final String M_DRAGGABLE_LOGO_TEXT = "MedalDraggableLogoText";
    public static final String M_DRAGGABLE_LIST = "MedalDraggableList";
    public static final String M_FAVORITE_TEAM = "MedalFavoriteTeam";
    public static final String M_FAVORITE_TEAM_NETWORK = "MedalFavoriteTeamNetwork";
    public static final String BANNER = "Banner";
    public static final String BANNER_COUNT_DOWN = "BannerCountDown";
    public static final String RANK_BANNER_COUNT_DOWN = "RankBannerCountDown";
    public static final String MEDAL_COMMENTS = "MedalComments";
    public static final String MEDAL_COMMENTS_NETWORK = "MedalCommentsNetwork";
    public static final String QUICK_SETTING = "FavoriteQuickSetting";
    public static final String QUICK_SETTING_NETWORK = "QuickSettingNetwork";
    public static final String QUICK_SETTING_FAVORITE_LEAGUE = "quickSettingFavoriteLeague";
    public static final String EXPAND_CENTER_ARROW = "ExpandCenterArrow";
    public static final String CONTINENTS_MAP = "ContinentsMap";
    public static final String SEARCH_QUICK_SETTING = "SearchQuickSetting";
    public static final String M_QUICK_SETUP = "QuickSetup";
    public static final String SEARCH_SUGGESTION = "SearchSuggestion";
    public static final String GENERIC_SEARCH = "GenericSearch";
    public static final String M_QUICK_SETUP_SEARCH = "QuickSetupSearch";
    public static final String PROFILE = "Profile";
    public static final String BIG_ADS = "big_ads_element";
    public static final String SMALL_ADS = "small_ads_element";
    public static final String BOTTOM_SHEET_LIST = "BottomSheetList";
    public static final String CHECK_BOX = "CheckBox";
    public static final String BOTTOM_SHEET_WEBSERVICE_EXECUTE = "BottomSheetWebserviceExecute";
    public static final String CHECKABLE_LIST = "CheckableList";
    /**
     * The value of STICKY_EXPAND_LIST does not follow the constant's name. stickyExpandListAtom
     * registers under this value as written, so any lookup has to use the string itself.
     */
    public static final String STICKY_EXPAND_LIST = "ZalvoZoList";
    public static final String LOTTIE_ANIMATION = "LottieAnimation";
    public static final String M_LOGO_TEXT_ELEMENT = "MedalLogoTextElement";
    public static final String LOGO_TEXT_CHECK_BOX = "LogoTextCheckBox";
    public static final String NETWORK_LIST_VERTICAL = "ListNetworkVertical";
    public static final String SWIPEABLE_LIST = "SwipeableList";
    public static final String M_FAVORITE_TEAM_HELP = "MedalFavoriteTeamHelp";
    public static final String HOME_NAVIGATOR = "HomeNavigator";
    public static final String M_2_TEXT_DRAWABLE = "Medal2TextDrawable";
    public static final String M_LOGO_TEXT_EXPAND_HEADER = "MedalLogoTextExpandHeader";
    public static final String M_SCORE_DETAIL = "ScoreDetail";
    public static final String M_WINNERS = "Winners";
    public static final String M_SCORE_TABLE = "ScoreTable";
    /**
     * The question-related ids (M_QUESTIONS_PACKAGE, M_NEW_DAILY_QUESTION,
     * M_QUESTIONS_PACKAGE_ARCHIVE, QUESTION_OD_DAY, QUESTIONS_PACKAGE_COUNT_DOWN) hold values that
     * differ from their constant names. The atoms register under the values as written.
     */
    public static final String M_QUESTIONS_PACKAGE = "DalsaZa";
    public static final String M_NEW_DAILY_QUESTION = "NewObviNex";
    public static final String M_ALL_QUESTIONS = "AllQuestions";
    public static final String M_QUESTIONS_PACKAGE_ARCHIVE = "DalsaZaArchive";
    public static final String M_MESSI_SHOE = "MessiShoe";
    public static final String WINNER_COVER = "WinnerPrizeCover";
    public static final String LEADER_BOARD_LIST = "LeaderBoardList";
    public static final String WINNER_LOGO_TEXT = "WinnerLogoText";
    public static final String M_CHANGE_LANGUAGE_NAVIGATOR = "MedalChangeLanguage";
    public static final String SUBSCRIBE = "Subscribe";
    public static final String M_LOGOUT = "MedalLogout";
    public static final String M_LEAGUE_FORECAST = "MedalLeagueForecast";
    public static final String WINNER_THREE_DOT = "WinnerThreeDot";
    public static final String LEADERBOARD_COUNT_DOWN = "LeaderboardCountDown";
    public static final String MATCH_DETAIL_COUNT_DOWN = "MatchDetailCountDown";
    public static final String QUESTION_OF_DAY_COUNT_DOWN = "QuestionOfDayCountDown";
    public static final String LEAGUE_NETWORK_LISt = "LeagueNetworkList";
    public static final String LOCALE_BASE_LOGO_TEXT_REMINDER = "LocaleBaseLogoTextReminder";
    public static final String BIG_NEWS_COVER = "BigNewsCover";
    public static final String MATCH_ROW = "MatchRowData";
    public static final String LOCAL_BASE_COMMENT_REMINDER = "LocaleBaseCommentReminder";
    public static final String LOCAL_BASE_REPLY_COMMENT_REMINDER = "LocaleBaseReplyCommentReminder";
    public static final String HTML_TEXT_CONTENT = "HtmlTextContent";
    public static final String QUESTION_OD_DAY = "ObviNex";
    public static final String QUESTION_OD_DAY_NETWORK = "ObviNexNetwork";
    public static final String DAILY_MATCH_ITEM = "DailyPrevMatches";
    public static final String WINNERS_LIST = "DailyWinnersList";
    public static final String WINNERS_NETWORK_LIST = "DailyWinnersListNetwork";
    public static final String REWARDS_LIST = "RewardsList";
    public static final String HORIZONTAL_LIST = "HorizontalList";
    public static final String REWARDS_NETWORK_LIST = "RewardsListNetwork";
    /**
     * The RICH_NEWS family, from RICH_NEWS through RICH_NEWS_AUTHOR, shares one value prefix and
     * not the constant names. richNewsAtom, richNewsNetworkAtom, richNewsSliderAtom,
     * richNewsTextAtom and richNewsAuthorAtom register under these values.
     */
    public static final String RICH_NEWS = "SelriVel";
    public static final String RICH_NEWS_NETWORK = "SelriVelNetwork";
    public static final String COVER_TITLE_BADGE = "CoverTitleBadge";
    public static final String COVER_TITLE_CARD_BADGE = "CoverTitleBadgeCard";
    public static final String ARTICLE_INFO = "ArticleInfo";
    public static final String SLIDER_RICH_NEWS = "SelriVelSlider";
    public static final String MEDAL_COMMENT = "MedalComment";
    public static final String MEDAL_COMMENT_REPLY = "MedalCommentReply";
    public static final String RICH_NEWS_TEXT = "SelriVelText";
    public static final String MEDAL_INSERT = "MedalInsert";
    public static final String TEXT2_RICH_NEWS = "Text2RichNews";
    public static final String RICH_NEWS_AUTHOR = "SelriVelAuthor";
    /**
     * The league-detail ids also hold values that differ from their names. The network variant is
     * used by networkLeagueDetailAtom and the plain one by leagueDetailAtom.
     */
    public static final String LEAGUE_DETAIL_NETWORK = "NetworkSelvaNor";
    public static final String LEAGUE_DETAIL = "SelvaNor";
    public static final String APP_WEB_VIEW = "AppWebView";
    public static final String WEB_VIEW_POP_UP = "WebViewPopUp";
    public static final String USER_CHILDREN_LIST_NETWORK = "UserChildrenListNetwork";
    public static final String MORE_CHANCE_NETWORK = "TelreNiaNetwork";
    public static final String TEAM_DETAIL = "TeamDetail";
    public static final String TEAM_DETAIL_NETWORK = "TeamDetailNetwork";
    public static final String MEDAL_BOTTOM_SHEET = "MedalBottomSheet";
    public static final String BUTTON_MORE = "MoreButton";
    /**
     * The constant name and its lower-camel value are used as they stand. testControllerAtom
     * registers this id with a parse class and no creators.
     */
    public static final String TEST_CONTROLEER = "testController";
    public static final String MATCH_DETAIL = "MatchDetail";
    public static final String MATCH_DETAIL_NETWORK = "NetworkMatchDetail";
    public static final String MATCH_LIST_NETWORK = "matchListNetwork";
    public static final String MEDAL_REPLY = "MedalReply";
    public static final String CALENDAR_NETWORK = "CalendarNetwork";
    public static final String BASIC_MATCH_ROW = "MatchRowBasic";
    public static final String CALENDAR_PAGER = "CalendarPager";
    public static final String HEAD2HEAD = "H2HHeader";
    public static final String NEWS_LIST = "NewsList";
    public static final String NEWS_NETWORK_LIST = "NewsListNetwork";
    public static final String FAVORITE_ITEM_NETWORK = "FavoriteItemsNetwork";
    public static final String FAVORITE_ITEM = "FavoriteItems";
    public static final String EDIT_FAVORITE_TAB = "EditFavorite";
    public static final String KNOCKOUT_NETWORK = "KnockoutNetwork";
    public static final String KNOCKOUT = "Knockout";
    public static final String REWARD_PACKAGE = "RewardPackage";
    public static final String REWARD_PACKAGE_NETWORK = "RewardPackageNetwork";
    public static final String REWARD_PACKAGES_NETWORK = "RewardPackagesNetwork";
    public static final String REWARD_PACKAGES = "RewardPackages";
    public static final String WINNER_ROW = "WinnerRow";
    public static final String PLAYER_STAT_DETAIL = "PlayerStatDetail";
    public static final String PLAYER_STAT_DETAIL_NETWORK = "PlayerStatDetailNetwork";
    public static final String SUBS_LANDING_NETWORK = "SubsLandingNetwork";
    public static final String SUBS_LANDING = "SubsLanding";
    public static final String SUBS_LANDING_CARD = "SubsLandingCard";
    public static final String SUBS_LANDING_NETWORK_NEW = "NewSubsLandingNetwork";
    public static final String SUBS_LANDING_NEW = "NewSubsLanding";
    public static final String BOTTOM_NAVIGATION_BAR = "DivisionBottom";
    public static final String BOTTOM_NAVIGATION_BAR_NETWORK = "DivisionBottomHPNetwork";
    public static final String M_LAND_SCAPE_WEB_VIEW = "LandScapeWebView";
    public static final String M_BOTH_ORIENTATION_WEB_VIEW = "BothOrientationWebView";
    /**
     * EMPTY_CONTENT's value is a different id from M_LOGO_TEXT_VERTICAL's, so the two never
     * collide. emptyContentAtom binds it with EmptyContentHolder, while logoTextVerticalAtom uses
     * LogoTextViewHolder, even though both parse LogoTextModel.
     */
    public static final String EMPTY_CONTENT = "LogoTextVertical";
    public static final String MATCH_PREDICT = "MatchPredict";
    public static final String PLAYER_DETAIL = "PlayerDetail";
    public static final String PLAYER_DETAIL_NETWORK = "PlayerDetailNetwork";
    public static final String SM_NEWS_TAB = "SMNewsTab";
    public static final String SM_NEWS_ELEMENT_BIG = "SMNewsBig";
    public static final String SM_NEWS_ELEMENT_SMALL = "SMNewsSmall";
    public static final String SM_NEWS_16_9 = "SmNews_16_9";
    public static final String SM_NEWS_CARD_16_9 = "SMNewsSocial16_9";
    public static final String SM_NEWS_4_3 = "SmNews_4_3";
    public static final String SM_NEWS_CARD_4_3 = "SMNewsSocial4_3";
    public static final String SM_NEWS_LIST_4_3 = "SMNewsListSocial4_3";
    public static final String SM_NEWS_LIST_16_9 = "SMNewsListSocial16_9";
    public static final String SM_NEWS_CAROUSEL = "SmNewsCarousel";
    public static final String SM_NEWS_CAROUSEL_ITEM = "SmNewsCarouselItem";
    public static final String M_COVER_LEAGUE_FORECAST = "MedalCoverLeagueForecast";
    /**
     * The value does not follow the name. coverCountDownAtom registers under it with
     * CoverCountDownBinderBase and the CoverCountDown model, not with the CountDownHolder setup
     * used by the other count-down ids.
     */
    public static final String COVER_COUNT_DOWN = "ZenteTix";
    public static final String COUNT_DOWN = "CountDown";

    public static final String QUESTIONS_PACKAGE_COUNT_DOWN = "DalsaZaCountDown";
    public static final String MESSI_SHOE_COUNT_DOWN = "MessiShoeCountDown";
    public static final String FAVORITE_LEAGUE_COUNT_DOWN = "FavoriteLeagueCountDown";

    /**
     * Holds the object that get() creates on its first call and returns afterwards. Because the
     * field is public and static, code outside this class can also read or replace it.
     */
    public static MedalUniverse instance;
    /**
     * Within this class it is assigned only inside quickSettingNetworkAtom's controller factory
     * and read only by searchQuickSettingAtom's binder factory. It starts as null and afterwards
     * holds the most recently created QuickSettingController.
     */
    public QuickSettingController quickSettingController;

    /**
     * The private constructor leaves get() as the only way this class creates an instance.
     */
    private MedalUniverse() {
    }

    /**
     * Lazy singleton accessor. The first call finds instance null, constructs the module and
     * stores it. Later calls return the stored object as long as the field has not been reset.
     */
    public static MedalUniverse get() {
        if (instance == null)
            instance = new MedalUniverse();
        return instance;
    }

    /**
     * Builds a fresh array each time it is called by running every listed factory method again.
     * The Atom and anonymous creator objects are therefore new on every call, apart from the
     * shared factory INSTANCE objects some atoms reference. The entry order follows the list
     * below, not the order of the constants.
     */
    @Override
    public Atom[] atoms() {
        return new Atom[] {
                loginAtom(),
                bigAdsAtom(),
                smallAdsAtom(),
                quickSetupSearchAtom(),
                searchSuggestionAtom(),
                genericSearchAtom(),
                profileAtom(),
                logoTextAtom(),
                forecastAtom(),
                forecastViewAtom(),
                forecastNetworkAtom(),
                twoButtonAtom(),
                drawable2TextAtom(),
                logoTextVerticalAtom(),
                logoTextVerticalLargeAtom(),
                buttonIconTitleAtom(),
                chipsAtom(),
                channelsAtom(),
                coffinWebserviceAtom(),
                tShirtAtom(),
                tShirtCoverAtom(),
                draggableLogoTextAtom(),
                draggableListAtom(),
                favoriteTeamAtom(),
                favoriteTeamNetworkAtom(),
                continentsMapAtom(),
                searchQuickSettingAtom(),
                bottomSheetListAtom(),
                bottomSheetWebserviceExecuteAtom(),
                checkBoxAtom(),
                checkableListAtom(),
                stickyExpandListAtom(),
                lottieAnimationAtom(),
                logoTextElementAtom(),
                logoTextCheckBoxAtom(),
                listNetworkVerticalAtom(),
                subscribeAtom(),
                homeNavigatorAtom(),
                quickSettingAtom(),
                quickSettingNetworkAtom(),
                expandCenterArrowAtom(),
                favoriteTeamHelpAtom(),
                logoTextExpandHeaderAtom(),
                drawableTextAtom(),
                winnerPrizeCoverAtom(),
                leaderBoardListAtom(),
                changeLanguageAtom(),
                winnerLogoTextAtom(),
                leagueForecastAtom(),
                swipeableListAtom(),
                subsLandingCardAtom(),
                logoutAtom(),
                coverLeagueForecastAtom(),
                winnerThreeDotAtom(),
                leaderboardCountDownAtom(),
                matchDetailCountDownAtom(),
                localeLogoTextReminderAtom(),
                bigNewsCoverAtom(),
                matchRowDataAtom(),
                commentsNetworkAtom(),
                commentsAtom(),
                localeCommentReminderAtom(),
                localeReplyCommentReminderAtom(),
                htmlTextContentAtom(),
                questionOfDayAtom(),
                dailyWinnersListAtom(),
                dailyWinnersListNetworkAtom(),
                rewardsListAtom(),
                horizontalListAtom(),
                rewardsListNetworkAtom(),
                bannerAtom(),
                bannerCountDownAtom(),
                rankBannerCountDownAtom(),
                questionOfDayCountDownAtom(),
                richNewsAtom(),
                richNewsNetworkAtom(),
                coverTitleBadgeAtom(),
                coverTitleBadgeCardAtom(),
                articleInfoAtom(),
                richNewsSliderAtom(),
                commentAtom(),
                commentReplyAtom(),
                richNewsTextAtom(),
                medalInsertAtom(),
                medalReplyAtom(),
                text2RichNewsAtom(),
                richNewsAuthorAtom(),
                leagueNetworkListAtom(),
                matchDetailAtom(),
                networkMatchDetailAtom(),
                bottomSheetAtom(),
                moreButtonAtom(),
                testControllerAtom(),
                calendarNetworkAtom(),
                h2hHeaderAtom(),
                calendarPagerAtom(),
                matchListNetworkAtom(),
                basicMatchRowAtom(),
                favoriteItemsAtom(),
                favoriteItemsNetworkAtom(),
                editFavoriteAtom(),
                knockoutNetworkAtom(),
                knockoutAtom(),
                rewardPackageAtom(),
                rewardPackageNetworkAtom(),
                rewardPackagesNetworkAtom(),
                rewardPackagesAtom(),
                winnerRowAtom(),
                playerStatDetailAtom(),
                playerStatDetailNetworkAtom(),
                moreChanceNetworkAtom(),
                userChildrenListNetworkAtom(),
                leagueDetailAtom(),
                networkLeagueDetailAtom(),
                appWebViewAtom(),
                webViewPopUpAtom(),
                quickSetupAtom(),
                packagePredictionNetworkAtom(),
                packagePredictionAtom(),
                divisionBottomHpNetworkAtom(),
                divisionBottomAtom(),
                teamDetailNetworkAtom(),
                teamDetailAtom(),
                newSubsLandingNetworkAtom(),
                newSubsLandingAtom(),
                landScapeWebViewAtom(),
                bothOrientationWebViewAtom(),
                newsListAtom(),
                playerDetailAtom(),
                playerDetailNetworkAtom(),
                matchPredictAtom(),
                emptyContentAtom(),
                smNewsTabAtom(),
                smNews169Atom(),
                smNewsSocial169Atom(),
                smNewsListSocial169Atom(),
                smNews43Atom(),
                smNewsSocial43Atom(),
                smNewsListSocial43Atom(),
                smNewsBigAtom(),
                smNewsSmallAtom(),
                smNewsCarouselAtom(),
                smNewsCarouselItemAtom(),
                newsListNetworkAtom(),
                winnersAtom(),
                scoreTableAtom(),
                newQuestionOfDayAtom(),
                allQuestionsAtom(),
                quizPackageArchiveAtom(),
                quizPackageCountDownAtom(),
                messiShoeCountDownAtom(),
                favoriteLeagueCountDownAtom(),
                scoreDetailAtom(),
                messiShoeAtom(),
                quizPackageAtom(),
                countDownAtom(),
                coverCountDownAtom(),
        };
    }

    /**
     * Registers COUNT_DOWN. The LayoutViewFactory and the binder creator both receive
     * R.layout.medal_misc_count_down_new, the binder is CountDownHolder built on the given view,
     * and the parse class is CountDownView. leaderboardCountDownAtom repeats this exact layout,
     * binder and model under its own id.
     */
    private Atom countDownAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COUNT_DOWN)
                        .creator(new LayoutViewFactory(R.layout.medal_misc_count_down_new))
                        .creator(new AbstractLayoutBinderCreator(R.layout.medal_misc_count_down_new) {
                            @Override
                            public Binder2 create(View v) {
                                return CountDownHolder.create(v);
                            }
                        })
                        .build(),
                CountDownView.class);

    }

    /**
     * Registers COVER_COUNT_DOWN with its own layout, medal_misc_cover_count_down. The binder is
     * CoverCountDownBinderBase and the parse class is CoverCountDown, so this id does not share
     * the CountDownHolder/CountDownView pairing of the other count-down atoms.
     */
    private Atom coverCountDownAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COVER_COUNT_DOWN)
                        .creator(new LayoutViewFactory(R.layout.medal_misc_cover_count_down))
                        .creator(new AbstractLayoutBinderCreator(R.layout.medal_misc_cover_count_down) {
                            @Override
                            public Binder2 create(View v) {
                                return CoverCountDownBinderBase.create(v);
                            }
                        })
                        .build(),
                CoverCountDown.class);

    }

    /**
     * This is the only atom here whose id is a string literal rather than a constant. It is
     * controller-only: each create call builds a new LoginController from the parsed LoginContent,
     * and no layout creator is attached.
     */
    private Atom loginAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id("LoginElement")
                        .creator(new ControllerFactory<LoginContent>() {
                            @Override
                            public Controller create(LoginContent data) {
                                return new LoginController(data);
                            }
                        })
                        .build(),
                LoginContent.class);
    }

    /**
     * Unlike most view atoms in this class, this one adds only a binder creator and no
     * LayoutViewFactory. HeadToHeadView binds the m_macth_detail_head_to_head layout, and payloads
     * are parsed as MatchResult.
     */
    private Atom h2hHeaderAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(HEAD2HEAD)
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_macth_detail_head_to_head) {
                            @Override
                            public Binder2 create(View itemView) {
                                return HeadToHeadView.create(itemView);
                            }
                        })
                        .build(),
                MatchResult.class);
    }

    /**
     * MatchRowView here is the imported app.match2 class, called with true as its second argument
     * on the m_basic_match_row layout. MatchRow is also the parse class of matchRowDataAtom and
     * matchPredictAtom, each of which uses a different binder and layout.
     */
    private Atom basicMatchRowAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(BASIC_MATCH_ROW)
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_basic_match_row) {
                            @Override
                            public Binder2 create(View v) {
                                return MatchRowView.create(v, true);
                            }
                        })
                        .build(),
                MatchRow.class);
    }

    /**
     * Registers BIG_ADS with only an id and the Ad parse class, with no creators attached in this
     * method. smallAdsAtom does the same with a different model type, AdsElement.
     */
    private Atom bigAdsAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(BIG_ADS)
                        .build(),
                Ad.class);
    }

    /**
     * Registers SMALL_ADS with only an id and the AdsElement parse class, with no creators
     * attached in this method.
     */
    private Atom smallAdsAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SMALL_ADS)
                        .build(),
                AdsElement.class);
    }

    /**
     * Uses the same QuickSetupController as quickSetupAtom. The factory is typed on PageElement,
     * while the parse class given to ParsableAtom.create is SearchState; quickSetupAtom passes
     * PageElement there instead.
     */
    private Atom quickSetupSearchAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_QUICK_SETUP_SEARCH)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new QuickSetupController(data);
                            }
                        })
                        .build(),
                SearchState.class);
    }

    /**
     * Registers M_QUICK_SETUP. Each create call builds a new QuickSetupController from the
     * PageElement it receives, and the parse class is PageElement.
     */
    private Atom quickSetupAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_QUICK_SETUP)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new QuickSetupController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * The controller factory takes a PageElement and builds SearchSuggestionController, while the
     * payload class registered for SEARCH_SUGGESTION is BasicElement.
     */
    private Atom searchSuggestionAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SEARCH_SUGGESTION)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new SearchSuggestionController(data);
                            }
                        })
                        .build(),
                BasicElement.class);
    }

    /**
     * The factory type and the parse class are both GenericSearch. Each create call wraps the
     * given data in a new GenericSearchController.
     */
    private Atom genericSearchAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(GENERIC_SEARCH)
                        .creator(new ControllerFactory<GenericSearch>() {
                            @Override
                            public Controller create(GenericSearch data) {
                                return new GenericSearchController(data);
                            }
                        })
                        .build(),
                GenericSearch.class);
    }

    /**
     * Registers PROFILE as controller-only: each create call builds a new ProfileController from a
     * PageElement, and the parse class is BasicElement.
     */
    private Atom profileAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(PROFILE)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new ProfileController(data);
                            }
                        })
                        .build(),
                BasicElement.class);
    }

    /**
     * Registers HOME_NAVIGATOR with no creators, only the id and BasicElement as its parse class.
     */
    private Atom homeNavigatorAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(HOME_NAVIGATOR)
                        .build(),
                BasicElement.class);
    }

    /**
     * Registers SUBS_LANDING_CARD. Both creators receive R.layout.uv_card_padded,
     * BaseCardBinder.create binds the view, and payloads are parsed as Card.
     */
    private Atom subsLandingCardAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SUBS_LANDING_CARD)
                        .creator(new LayoutViewFactory(R.layout.uv_card_padded))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_card_padded) {
                            @Override
                            public Binder2 create(View itemView) {
                                return BaseCardBinder.create(itemView);
                            }
                        })
                        .build(),
                Card.class);
    }

    /**
     * One of four atoms that bind LogoTextModel with LogoTextViewHolder. This one uses
     * m_logo_text; logoTextVerticalAtom, logoTextVerticalLargeAtom and logoTextExpandHeaderAtom
     * differ only in id and layout.
     */
    private Atom logoTextAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_LOGO_TEXT)
                        .creator(new LayoutViewFactory(R.layout.m_logo_text))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_logo_text) {

                            @Override
                            public Binder2 create(View itemView) {
                                return LogoTextViewHolder.create(itemView);
                            }

                        })
                        .build(),
                LogoTextModel.class);
    }

    /**
     * Network atoms like this one type the ControllerFactory on ContentElement while passing
     * ContentElement.ContentElementValue as the parse class. Each create call returns a new
     * ForecastController over the data, and no layout factory is attached.
     */
    private Atom forecastNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_FORECAST_NETWORK)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(final ContentElement data) {
                                return new ForecastController(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);

    }

    /**
     * SlidesPager.create receives the item view and null as its second argument. The layout is
     * m_forecast and payloads are parsed as Forecast.
     */
    private Atom forecastAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_FORECAST)
                        .creator(new LayoutViewFactory(R.layout.m_forecast))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_forecast) {
                            @Override
                            public Binder2 create(View itemView) {
                                return SlidesPager.create(itemView, null);
                            }
                        })
                        .build(),
                Forecast.class);
    }

    /**
     * MatchForecastView.create is given the view followed by three null arguments. This atom binds
     * MedalForecastItem on the m_forecast_view layout.
     */
    private Atom forecastViewAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_FORECAST_VIEW)
                        .creator(new LayoutViewFactory(R.layout.m_forecast_view))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_forecast_view) {
                            @Override
                            public Binder2 create(View itemView) {
                                return MatchForecastView.create(itemView, null, null, null);
                            }
                        })
                        .build(),
                MedalForecastItem.class);
    }

    /**
     * Registers M_TWO_BUTTON. Both creators receive m_two_button, TwoButtonView binds it, and the
     * parse class is MedalTwoButton.
     */
    private Atom twoButtonAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_TWO_BUTTON)
                        .creator(new LayoutViewFactory(R.layout.m_two_button))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_two_button) {
                            @Override
                            public Binder2 create(View itemView) {
                                return TwoButtonView.create(itemView);
                            }
                        })
                        .build(),
                MedalTwoButton.class);
    }

    /**
     * Same binder and model as logoTextAtom; only the id M_LOGO_TEXT_VERTICAL and the
     * m_logo_text_vertical layout differ.
     */
    private Atom logoTextVerticalAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_LOGO_TEXT_VERTICAL)
                        .creator(new LayoutViewFactory(R.layout.m_logo_text_vertical))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_logo_text_vertical) {
                            @Override
                            public Binder2 create(View itemView) {
                                return LogoTextViewHolder.create(itemView);
                            }
                        })
                        .build(),
                LogoTextModel.class);
    }

    /**
     * Registers M_DRAWABLE_2TEXT with MedalDrawable2TextBinder and MedalDrawable2TextModel on
     * m_drawable_2_text. It is a separate id from M_2_TEXT_DRAWABLE in drawableTextAtom, which
     * uses a different layout, binder and model.
     */
    private Atom drawable2TextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_DRAWABLE_2TEXT)
                        .creator(new LayoutViewFactory(R.layout.m_drawable_2_text))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_drawable_2_text) {
                            @Override
                            public Binder2 create(View itemView) {
                                return MedalDrawable2TextBinder.create(itemView);
                            }
                        })
                        .build(),
                MedalDrawable2TextModel.class);
    }

    /**
     * Same LogoTextViewHolder/LogoTextModel pairing as logoTextAtom, under
     * MEDAL_LOGO_TEXT_VERTICAL_LARGE with the m_logo_text_vertical_large layout.
     */
    private Atom logoTextVerticalLargeAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(MEDAL_LOGO_TEXT_VERTICAL_LARGE)
                        .creator(new LayoutViewFactory(R.layout.m_logo_text_vertical_large))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_logo_text_vertical_large) {
                            @Override
                            public Binder2 create(View itemView) {
                                return LogoTextViewHolder.create(itemView);
                            }
                        })
                        .build(),
                LogoTextModel.class);
    }

    /**
     * Binds ButtonLogoTitle with ButtonLogoTitleViewHolder on m_button_icon_title. chipsAtom
     * registers an identical setup under CHIPS, and moreButtonAtom parses the same model with a
     * different binder.
     */
    private Atom buttonIconTitleAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(MEDAL_BUTTON_ICON_TITLE)
                        .creator(new LayoutViewFactory(R.layout.m_button_icon_title))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_button_icon_title) {
                            // This override is declared protected while others in this file widen
                            // it to public. Both compile because an override may not narrow
                            // access, so the base create(View) in AbstractLayoutBinderCreator,
                            // which sits in another package, must be protected.
                            @Override
                            protected Binder2 create(View v) {
                                return ButtonLogoTitleViewHolder.create(v);
                            }
                        })
                        .build(),
                ButtonLogoTitle.class);
    }

    /**
     * Identical to buttonIconTitleAtom in layout, binder and parse class; only the id CHIPS
     * differs.
     */
    private Atom chipsAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(CHIPS)
                        .creator(new LayoutViewFactory(R.layout.m_button_icon_title))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_button_icon_title) {
                            @Override
                            protected Binder2 create(View v) {
                                return ButtonLogoTitleViewHolder.create(v);
                            }
                        })
                        .build(),
                ButtonLogoTitle.class);
    }

    /**
     * Controller-only atom for M_PACKAGE_PREDICTION_NETWORK. The parse class and the factory type
     * are both WebserviceElement, and the layout is handed to PackagePredictionController's
     * constructor rather than to a LayoutViewFactory.
     */
    private Atom packagePredictionNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_PACKAGE_PREDICTION_NETWORK)
                        .creator(new ControllerFactory<WebserviceElement>() {
                            @Override
                            public Controller create(WebserviceElement data) {
                                // shown as an overlay, without the loading state
                                List list = new ArrayList<>();
                                // The raw, untyped list holds one entry, PageFlag.OVERLAY, and
                                // Flags.create turns it into the flags value set on the builder.
                                list.add(PageFlag.OVERLAY);
                                // The builder starts from the incoming data through toBuilder(),
                                // so the other fields of data carry over. The controller receives
                                // this rebuilt element, not data itself.
                                WebserviceElement element = data.toBuilder().hasLoading(false)
                                        .flags(Flags.create(list)).build();
                                return new PackagePredictionController(R.layout.m_package_prediction_controller, element);
                            }
                        })
                        .build(),
                WebserviceElement.class);
    }

    /**
     * Registers M_PACKAGE_PREDICTION with no creators and RewardForecast as the parse class.
     */
    private Atom packagePredictionAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(M_PACKAGE_PREDICTION)
                .build(), RewardForecast.class);
    }

    /**
     * Registers M_CHANNELS with no creators and ChannelList as the parse class.
     */
    private Atom channelsAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(M_CHANNELS)
                .build(), ChannelList.class);
    }

    /**
     * Each create call returns a new CoffinOperation that receives the uv_webservice_execute
     * layout and the ContentElement. The registered parse class is
     * ContentElement.ContentElementValue.
     */
    private Atom coffinWebserviceAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(M_COFFIN_WEBSERVICE)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new CoffinOperation(R.layout.uv_webservice_execute, data);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }

    /**
     * The M_T_SHIRT id parses DeletableTShirt and binds it with DraggableLogoTextBinder on the
     * m_tshirt layout.
     */
    private Atom tShirtAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_T_SHIRT)
                        .creator(new LayoutViewFactory(R.layout.m_tshirt))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_tshirt) {
                            @Override
                            public Binder2 create(View itemView) {
                                return DraggableLogoTextBinder.create(itemView);
                            }
                        })
                        .build(),
                DeletableTShirt.class);
    }

    /**
     * Binds MedalTShirt with TeamJerseyView on m_tshirt_cover. The parse class differs from the
     * one in tShirtAtom.
     */
    private Atom tShirtCoverAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_T_SHIRT_COVER)
                        .creator(new LayoutViewFactory(R.layout.m_tshirt_cover))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_tshirt_cover) {
                            @Override
                            public Binder2 create(View itemView) {
                                return TeamJerseyView.create(itemView);
                            }
                        })
                        .build(),
                MedalTShirt.class);
    }

    /**
     * M_DRAGGABLE_LOGO_TEXT parses Tile and binds it with PromoView on the m_draggable_logo_text
     * layout.
     */
    private Atom draggableLogoTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_DRAGGABLE_LOGO_TEXT)
                        .creator(new LayoutViewFactory(R.layout.m_draggable_logo_text))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_draggable_logo_text) {
                            @Override
                            public Binder2 create(View itemView) {
                                return PromoView.create(itemView);
                            }
                        })
                        .build(),
                Tile.class);
    }

    /**
     * Binds ContentList with DraggableListBinder on the shared uv_list layout.
     * favoriteTeamHelpAtom uses the same binder and model with the uv_favorite_team_help layout
     * instead.
     */
    private Atom draggableListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_DRAGGABLE_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_list) {
                            @Override
                            public Binder2 create(View itemView) {
                                return DraggableListBinder.create(itemView);
                            }
                        })
                        .build(),
                ContentList.class);
    }

    /**
     * Binds FavoriteTeamBase with CoverListViewHolder on m_favorite_team. teamDetailAtom parses
     * the same FavoriteTeamBase class but binds it with TeamDetailView on another layout.
     */
    private Atom favoriteTeamAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(M_FAVORITE_TEAM)
                .creator(new LayoutViewFactory(R.layout.m_favorite_team))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_favorite_team) {
                    @Override
                    public Binder2 create(View itemView) {
                        return CoverListViewHolder.create(itemView);
                    }
                })
                .build(), FavoriteTeamBase.class);
    }

    /**
     * Controller-only. Each create call returns a new FavoriteTeamCell built from the
     * ContentElement.
     */
    private Atom favoriteTeamNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(M_FAVORITE_TEAM_NETWORK)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new FavoriteTeamCell(data);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }

    /**
     * Registers BANNER with BannerBinder on m_banner, parsing Banner.
     */
    private Atom bannerAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(BANNER)
                        .creator(new LayoutViewFactory(R.layout.m_banner))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_banner) {
                            @Override
                            public Binder2 create(View itemView) {
                                return BannerBinder.create(itemView);
                            }
                        })
                        .build(),
                Banner.class);
    }

    /**
     * BANNER_COUNT_DOWN parses CountDownBanner2 and binds it with CampaignBanner2 on
     * m_banner_count_down.
     */
    private Atom bannerCountDownAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(BANNER_COUNT_DOWN)
                        .creator(new LayoutViewFactory(R.layout.m_banner_count_down))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_banner_count_down) {
                            @Override
                            public Binder2 create(View itemView) {
                                return CampaignBanner2.create(itemView);
                            }
                        })
                        .build(),
                CountDownBanner2.class);
    }

    /**
     * RANK_BANNER_COUNT_DOWN parses CountDownBanner, not CountDownBanner2, and binds it with
     * RankBanner on m_rank_banner_count_down.
     */
    private Atom rankBannerCountDownAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(RANK_BANNER_COUNT_DOWN)
                        .creator(new LayoutViewFactory(R.layout.m_rank_banner_count_down))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_rank_banner_count_down) {
                            @Override
                            public Binder2 create(View itemView) {
                                return RankBanner.create(itemView);
                            }
                        })
                        .build(),
                CountDownBanner.class);
    }

    /**
     * Controller-only. Each create call returns a new MedalCommentsController over the
     * ContentElement, and the id MEDAL_COMMENTS_NETWORK is separate from MEDAL_COMMENTS in
     * commentsAtom.
     */
    private Atom commentsNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MEDAL_COMMENTS_NETWORK)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new MedalCommentsController(data);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }

    /**
     * CommentsView.create receives the view and null as its second argument. The layout is
     * m_medal_comments and the parse class is MedalComments.
     */
    private Atom commentsAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(MEDAL_COMMENTS)
                        .creator(new LayoutViewFactory(R.layout.m_medal_comments))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_medal_comments) {
                            @Override
                            public Binder2 create(View itemView) {
                                return CommentsView.create(itemView, null);
                            }
                        })
                        .build(),
                MedalComments.class);
    }

    /**
     * Binds QuickSettings with QuickSettingBinder on uv_quick_controller. It is independent of the
     * shared quickSettingController field, which only the network atom writes.
     */
    private Atom quickSettingAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(QUICK_SETTING)
                        .creator(new LayoutViewFactory(R.layout.uv_quick_controller))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_quick_controller) {
                            @Override
                            public Binder2 create(View itemView) {
                                return QuickSettingBinder.create(itemView);
                            }
                        })
                        .build(),
                QuickSettings.class);
    }

    /**
     * Controller factory for QUICK_SETTING_NETWORK. Besides returning the controller, it records
     * it in quickSettingController for searchQuickSettingAtom's binder factory.
     */
    private Atom quickSettingNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(QUICK_SETTING_NETWORK)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(final ContentElement data) {
                                // The field is assigned before the return, so a binder created
                                // after this line sees this controller. A second call replaces the
                                // stored reference, and binders created afterwards get the newer
                                // controller.
                                quickSettingController = new QuickSettingController(data);
                                return quickSettingController;
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * ExpandableViewHolder.create receives the view, null, 0 and null. Payloads for
     * EXPAND_CENTER_ARROW are parsed as ExpandableElement on the uv_expandable_center_arrow
     * layout.
     */
    private Atom expandCenterArrowAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(EXPAND_CENTER_ARROW)
                        .creator(new LayoutViewFactory(R.layout.uv_expandable_center_arrow))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_expandable_center_arrow) {
                            @Override
                            public Binder2 create(View itemView) {
                                return ExpandableViewHolder.create(itemView, null, 0, null);
                            }
                        })
                        .build(),
                ExpandableElement.class);
    }

    /**
     * Registers CONTINENTS_MAP with ContinentsMapView on uv_continents_map, parsing Continents.
     */
    private Atom continentsMapAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(CONTINENTS_MAP)
                        .creator(new LayoutViewFactory(R.layout.uv_continents_map))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_continents_map) {
                            @Override
                            public Binder2 create(View itemView) {
                                return ContinentsMapView.create(itemView);
                            }
                        })
                        .build(),
                Continents.class);
    }

    /**
     * Binds SearchModel with SearchQuickSettingBinder on uv_quick_setting_serach. The binder also
     * receives the controller stored by quickSettingNetworkAtom.
     */
    private Atom searchQuickSettingAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SEARCH_QUICK_SETTING)
                        .creator(new LayoutViewFactory(R.layout.uv_quick_setting_serach))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_quick_setting_serach) {
                            @Override
                            public Binder2 create(View itemView) {
                                // The field is read each time a binder is created, not when the
                                // atom is built. If no QUICK_SETTING_NETWORK controller has been
                                // created yet, the binder receives null, because that is the
                                // field's starting value.
                                return SearchQuickSettingBinder.create(itemView, quickSettingController);
                            }
                        })
                        .build(),
                SearchModel.class);
    }

    /**
     * BOTTOM_SHEET_LIST binds ButtonItem with ButtonSectionView on uv_bottom_sheet_list.
     */
    private Atom bottomSheetListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(BOTTOM_SHEET_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_bottom_sheet_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_bottom_sheet_list) {
                            @Override
                            protected Binder2 create(View view) {
                                return ButtonSectionView.create(view);
                            }
                        })
                        .build(),
                ButtonItem.class);
    }

    /**
     * Registers CHECK_BOX with CheckBoxBinder on uv_check_box, parsing CheckBoxItem.
     */
    private Atom checkBoxAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(CHECK_BOX)
                        .creator(new LayoutViewFactory(R.layout.uv_check_box))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_check_box) {
                            @Override
                            protected Binder2 create(View v) {
                                return CheckBoxBinder.create(v);
                            }
                        })
                        .build(),
                CheckBoxItem.class);
    }

    /**
     * Each create call builds a ListFragment from the uv_webservice layout and the
     * WebserviceElement as received. Unlike packagePredictionNetworkAtom, it does not rebuild the
     * element or change its flags.
     */
    private Atom bottomSheetWebserviceExecuteAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(BOTTOM_SHEET_WEBSERVICE_EXECUTE)
                        .creator(new ControllerFactory<WebserviceElement>() {
                            @Override
                            public Controller create(final WebserviceElement data) {
                                return new ListFragment(R.layout.uv_webservice, data);
                            }
                        })
                        .build(),
                WebserviceElement.class);
    }

    /**
     * CHECKABLE_LIST binds ListData with CheckableListBinder on the shared uv_list layout.
     */
    private Atom checkableListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(CHECKABLE_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_list) {
                            @Override
                            protected Binder2 create(View v) {
                                return CheckableListBinder.create(v);
                            }
                        })
                        .build(),
                ListData.class);
    }

    /**
     * Binds ExpandableItemModel with ExpandableItem on uv_list, under the STICKY_EXPAND_LIST id
     * value.
     */
    private Atom stickyExpandListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(STICKY_EXPAND_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_list) {
                            @Override
                            protected Binder2 create(View v) {
                                return ExpandableItem.create(v);
                            }
                        })
                        .build(),
                ExpandableItemModel.class);
    }

    /**
     * Registers LOTTIE_ANIMATION with LottieViewHolder on uv_lottie_view, parsing LottieAnimSet.
     */
    private Atom lottieAnimationAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(LOTTIE_ANIMATION)
                        .creator(new LayoutViewFactory(R.layout.uv_lottie_view))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_lottie_view) {
                            @Override
                            protected Binder2 create(View v) {
                                return LottieViewHolder.create(v);
                            }
                        })
                        .build(),
                LottieAnimSet.class);
    }

    /**
     * Binds ElementItem with ElementView on m_logo_text_element. logoTextCheckBoxAtom uses the
     * same binder and model with uv_logo_text_check_box.
     */
    private Atom logoTextElementAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_LOGO_TEXT_ELEMENT)
                        .creator(new LayoutViewFactory(R.layout.m_logo_text_element))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_logo_text_element) {
                            @Override
                            public Binder2 create(View itemView) {
                                return ElementView.create(itemView);
                            }
                        })
                        .build(),
                ElementItem.class);
    }

    /**
     * Same ElementView/ElementItem pairing as logoTextElementAtom, under LOGO_TEXT_CHECK_BOX with
     * its own layout.
     */
    private Atom logoTextCheckBoxAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(LOGO_TEXT_CHECK_BOX)
                        .creator(new LayoutViewFactory(R.layout.uv_logo_text_check_box))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_logo_text_check_box) {
                            @Override
                            protected Binder2 create(View v) {
                                return ElementView.create(v);
                            }
                        })
                        .build(),
                ElementItem.class);
    }

    /**
     * Pairs a LayoutViewFactory with a ControllerFactory rather than a binder creator. Both
     * receive uv_vertical_network_list, and each create call returns a new LoadingController built
     * from that layout and the ContentElement.
     */
    private Atom listNetworkVerticalAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(NETWORK_LIST_VERTICAL)
                        .creator(new LayoutViewFactory(R.layout.uv_vertical_network_list))
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(final ContentElement data) {
                                return new LoadingController(R.layout.uv_vertical_network_list, data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Registers SWIPEABLE_LIST with no creators and ContentElement.ContentElementValue as the
     * parse class.
     */
    private Atom swipeableListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SWIPEABLE_LIST)
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Reuses DraggableListBinder and ContentList from draggableListAtom, with the
     * uv_favorite_team_help layout under M_FAVORITE_TEAM_HELP.
     */
    private Atom favoriteTeamHelpAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_FAVORITE_TEAM_HELP)
                        .creator(new LayoutViewFactory(R.layout.uv_favorite_team_help))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_favorite_team_help) {
                            @Override
                            public Binder2 create(View itemView) {
                                return DraggableListBinder.create(itemView);
                            }
                        })
                        .build(),
                ContentList.class);
    }

    /**
     * The fourth LogoTextViewHolder/LogoTextModel atom, differing from logoTextAtom only in id and
     * the m_logo_text_expand_header layout.
     */
    private Atom logoTextExpandHeaderAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_LOGO_TEXT_EXPAND_HEADER)
                        .creator(new LayoutViewFactory(R.layout.m_logo_text_expand_header))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_logo_text_expand_header) {
                            @Override
                            protected Binder2 create(View v) {
                                return LogoTextViewHolder.create(v);
                            }
                        })
                        .build(),
                LogoTextModel.class);
    }

    /**
     * M_2_TEXT_DRAWABLE binds TextDrawable with TextDrawableViewHolder on m_2_text_drawable. It is
     * not the same id as M_DRAWABLE_2TEXT in drawable2TextAtom.
     */
    private Atom drawableTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_2_TEXT_DRAWABLE)
                        .creator(new LayoutViewFactory(R.layout.m_2_text_drawable))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_2_text_drawable) {
                            @Override
                            protected Binder2 create(View v) {
                                return TextDrawableViewHolder.create(v);
                            }
                        })
                        .build(),
                TextDrawable.class);
    }

    /**
     * WINNER_COVER binds PrizeSection with WinnerPrizeCoverBinder on uv_winner_prize_cover.
     */
    private Atom winnerPrizeCoverAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(WINNER_COVER)
                        .creator(new LayoutViewFactory(R.layout.uv_winner_prize_cover))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_winner_prize_cover) {
                            @Override
                            protected Binder2 create(View v) {
                                return WinnerPrizeCoverBinder.create(v);
                            }
                        })
                        .build(),
                PrizeSection.class);
    }

    /**
     * LEADER_BOARD_LIST binds PrizeList with WinnerListBinder on uv_leaderboard_list.
     */
    private Atom leaderBoardListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(LEADER_BOARD_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_leaderboard_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_leaderboard_list) {
                            @Override
                            protected Binder2 create(View v) {
                                return WinnerListBinder.create(v);
                            }
                        })
                        .build(),
                PrizeList.class);
    }

    /**
     * WINNER_LOGO_TEXT binds PrizeItem with RankCell on the winner_logo_text layout.
     */
    private Atom winnerLogoTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(WINNER_LOGO_TEXT)
                        .creator(new LayoutViewFactory(R.layout.winner_logo_text))
                        .creator(new AbstractLayoutBinderCreator(R.layout.winner_logo_text) {
                            @Override
                            protected Binder2 create(View v) {
                                return RankCell.create(v);
                            }
                        })
                        .build(),
                PrizeItem.class);
    }

    /**
     * Registers M_CHANGE_LANGUAGE_NAVIGATOR with no creators and Language as the parse class.
     */
    private Atom changeLanguageAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(M_CHANGE_LANGUAGE_NAVIGATOR)
                .build(), Language.class);
    }

    /**
     * Registers SUBSCRIBE with no creators and Subscribe as the parse class.
     */
    private Atom subscribeAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(SUBSCRIBE)
                .build(), Subscribe.class);
    }

    /**
     * Registers M_LOGOUT with no creators and BasicElement as the parse class.
     */
    private Atom logoutAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(M_LOGOUT)
                .build(), BasicElement.class);
    }

    /**
     * M_LEAGUE_FORECAST binds LeagueForecast with LeagueForecastViewHolder on m_league_forecast.
     */
    private Atom leagueForecastAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_LEAGUE_FORECAST)
                        .creator(new LayoutViewFactory(R.layout.m_league_forecast))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_league_forecast) {
                            @Override
                            public Binder2 create(View itemView) {
                                return LeagueForecastViewHolder.create(itemView);
                            }
                        })
                        .build(),
                LeagueForecast.class);
    }

    /**
     * The cover variant binds LeagueForecast2 with LeagueForecastViewHolder2 on
     * m_league_forecast_cover. Its model and binder are both distinct from leagueForecastAtom's.
     */
    private Atom coverLeagueForecastAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(M_COVER_LEAGUE_FORECAST)
                        .creator(new LayoutViewFactory(R.layout.m_league_forecast_cover))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_league_forecast_cover) {
                            @Override
                            public Binder2 create(View itemView) {
                                return LeagueForecastViewHolder2.create(itemView);
                            }
                        })
                        .build(),
                LeagueForecast2.class);
    }

    /**
     * WINNER_THREE_DOT parses ImageSpec and binds it with ImageViewBinder on the uv_dot layout.
     */
    private Atom winnerThreeDotAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(WINNER_THREE_DOT)
                        .creator(new LayoutViewFactory(R.layout.uv_dot))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_dot) {
                            @Override
                            public Binder2 create(View itemView) {
                                return ImageViewBinder.create(itemView);
                            }
                        })
                        .build(),
                ImageSpec.class);
    }

    /**
     * Same layout, binder and parse class as countDownAtom; only the id LEADERBOARD_COUNT_DOWN
     * differs. Seven atoms in this class bind CountDownView with CountDownHolder.
     */
    private Atom leaderboardCountDownAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(LEADERBOARD_COUNT_DOWN)
                .creator(new LayoutViewFactory(R.layout.medal_misc_count_down_new))
                .creator(new AbstractLayoutBinderCreator(R.layout.medal_misc_count_down_new) {
                    @Override
                    public Binder2 create(View v) {
                        return CountDownHolder.create(v);
                    }
                })
                .build(),
                CountDownView.class);

    }

    /**
     * Uses CountDownHolder and CountDownView like the other count-down atoms, but with its own
     * layout, medal_misc_count_down_match_detail.
     */
    private Atom matchDetailCountDownAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MATCH_DETAIL_COUNT_DOWN)
                .creator(new LayoutViewFactory(R.layout.medal_misc_count_down_match_detail))
                .creator(new AbstractLayoutBinderCreator(R.layout.medal_misc_count_down_match_detail) {
                    @Override
                    public Binder2 create(View v) {
                        return CountDownHolder.create(v);
                    }
                })
                .build(),
                CountDownView.class);

    }

    /**
     * Another CountDownHolder/CountDownView atom, using the m_question_of_day_count_down layout
     * under QUESTION_OF_DAY_COUNT_DOWN.
     */
    private Atom questionOfDayCountDownAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(QUESTION_OF_DAY_COUNT_DOWN)
                .creator(new LayoutViewFactory(R.layout.m_question_of_day_count_down))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_question_of_day_count_down) {
                    @Override
                    public Binder2 create(View v) {
                        return CountDownHolder.create(v);
                    }
                })
                .build(),
                CountDownView.class);

    }

    /**
     * The constant LEAGUE_NETWORK_LISt is used as it stands. Each create call returns a new
     * LeagueListController over the ContentElement.
     */
    private Atom leagueNetworkListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(LEAGUE_NETWORK_LISt)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(final ContentElement data) {
                                return new LeagueListController(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * MATCH_LIST_NETWORK creates a CalendarMatchController, while CALENDAR_NETWORK in
     * calendarNetworkAtom creates a CalendarController. They are separate ids with separate
     * controller classes.
     */
    private Atom matchListNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MATCH_LIST_NETWORK)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new CalendarMatchController(data);
                    }
                })
                .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * ReminderBadgeBinder here is the imported app.element class. bigNewsCoverAtom names a
     * different class with the same simple name, and both atoms parse LogoTextItem.
     */
    private Atom localeLogoTextReminderAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(LOCALE_BASE_LOGO_TEXT_REMINDER)
                .creator(new LayoutViewFactory(R.layout.uv_logo_text_text_reminder))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_logo_text_text_reminder) {
                    @Override
                    public Binder2 create(View itemView) {
                        return ReminderBadgeBinder.create(itemView);
                    }
                })
                .build(), LogoTextItem.class);
    }

    /**
     * Shares the LogoTextItem model with localeLogoTextReminderAtom but uses the m_big_news_cover
     * layout and a different binder class.
     */
    private Atom bigNewsCoverAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(BIG_NEWS_COVER)
                .creator(new LayoutViewFactory(R.layout.m_big_news_cover))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_big_news_cover) {
                    @Override
                    public Binder2 create(View itemView) {
                        // The qualified name is needed because the import of ReminderBadgeBinder
                        // already resolves to app.element; without the package prefix this would
                        // bind the other class.
                        return app.news.binder.ReminderBadgeBinder.create(itemView);
                    }
                })
                .build(), LogoTextItem.class);
    }

    /**
     * MATCH_ROW parses MatchRow on mdl_match_row. The binder is picked by its full package name,
     * unlike basicMatchRowAtom.
     */
    private Atom matchRowDataAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MATCH_ROW)
                .creator(new LayoutViewFactory(R.layout.mdl_match_row))
                .creator(new AbstractLayoutBinderCreator(R.layout.mdl_match_row) {
                    @Override
                    public Binder2 create(View itemView) {
                        // The fully qualified name selects this package's matchrow.MatchRowView;
                        // the simple name MatchRowView refers to the imported app.match2 class
                        // used by basicMatchRowAtom. This overload takes only the view.
                        return com.lanravia.medal.universe.matchrow.MatchRowView.create(itemView);
                    }
                })
                .build(), MatchRow.class);
    }

    /**
     * Binds CommentModel with the imported app.comment CommentViewHolder on uv_comment.
     * localeReplyCommentReminderAtom differs only in id and the uv_comment_reply layout.
     */
    private Atom localeCommentReminderAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(LOCAL_BASE_COMMENT_REMINDER)
                .creator(new LayoutViewFactory(R.layout.uv_comment))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_comment) {
                    @Override
                    public Binder2 create(View itemView) {
                        return CommentViewHolder.create(itemView);
                    }
                })
                .build(), CommentModel.class);
    }

    /**
     * Same binder and model as localeCommentReminderAtom, on the uv_comment_reply layout.
     */
    private Atom localeReplyCommentReminderAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(LOCAL_BASE_REPLY_COMMENT_REMINDER)
                .creator(new LayoutViewFactory(R.layout.uv_comment_reply))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_comment_reply) {
                    @Override
                    public Binder2 create(View itemView) {
                        return CommentViewHolder.create(itemView);
                    }
                })
                .build(), CommentModel.class);
    }

    /**
     * WINNERS_LIST, REWARDS_LIST and HORIZONTAL_LIST are set up identically: ListViewModel on
     * uv_list, parsing ListData. Only the ids differ.
     */
    private Atom dailyWinnersListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(WINNERS_LIST)
                .creator(new LayoutViewFactory(R.layout.uv_list))
                .creator(
                        new AbstractLayoutBinderCreator(R.layout.uv_list) {
                            @Override
                            protected Binder2 create(View v) {
                                return ListViewModel.create(v);
                            }
                        }
                )
                .build(), ListData.class);
    }

    /**
     * Pairs a LayoutViewFactory with a ControllerFactory on uv_network_list. The controller is the
     * imported app.list.network NetworkListController, not the app.news.binder class used by
     * newsListNetworkAtom.
     */
    private Atom dailyWinnersListNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(WINNERS_NETWORK_LIST)
                .creator(new LayoutViewFactory(R.layout.uv_network_list))
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new NetworkListController(R.layout.uv_network_list, data);
                    }
                })
                .build(), ContentElement.ContentElementValue.class);
    }

    /**
     * Same setup as dailyWinnersListAtom and horizontalListAtom, under REWARDS_LIST.
     */
    private Atom rewardsListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(REWARDS_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_list))
                        .creator(
                                new AbstractLayoutBinderCreator(R.layout.uv_list) {
                                    @Override
                                    protected Binder2 create(View v) {
                                        return ListViewModel.create(v);
                                    }
                                }
                        )
                        .build(),
                ListData.class
        );
    }

    /**
     * Same setup as dailyWinnersListAtom and rewardsListAtom, under HORIZONTAL_LIST.
     */
    private Atom horizontalListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(HORIZONTAL_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_list))
                        .creator(
                                new AbstractLayoutBinderCreator(R.layout.uv_list) {
                                    @Override
                                    protected Binder2 create(View v) {
                                        return ListViewModel.create(v);
                                    }
                                }
                        )
                        .build(),
                ListData.class
        );
    }

    /**
     * The LayoutViewFactory and the RewardListController constructor both receive
     * m_reward_list_controller. Each create call builds a new controller over the ContentElement.
     */
    private Atom rewardsListNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(REWARDS_NETWORK_LIST)
                        .creator(new LayoutViewFactory(R.layout.m_reward_list_controller))
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(final ContentElement data) {
                                return new RewardListController(R.layout.m_reward_list_controller, data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Uses the named inner class TextBinder2Creator instead of an anonymous subclass. It binds
     * TextEntity on uv_text_content, while richNewsTextAtom parses the same TextEntity with
     * LinkTextBinder.
     */
    private Atom htmlTextContentAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(HTML_TEXT_CONTENT)
                .creator(new LayoutViewFactory(R.layout.uv_text_content))
                .creator(new TextBinder2Creator(R.layout.uv_text_content))
                .build(), TextEntity.class);
    }

    /**
     * Registers RICH_NEWS with no creators and NewsArticle as the parse class.
     */
    private Atom richNewsAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(RICH_NEWS)
                .build(), NewsArticle.class);
    }

    /**
     * Controller-only. Each create call returns a new RichNewsController over the ContentElement.
     */
    private Atom richNewsNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(RICH_NEWS_NETWORK)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new RichNewsController(data);
                    }
                }).build(), ContentElement.ContentElementValue.class);
    }

    /**
     * ARTICLE_INFO registers only an id and ShareSlider as the parse class, with no creators.
     */
    private Atom articleInfoAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(ARTICLE_INFO)
                .build(), ShareSlider.class);
    }

    /**
     * Binds RichNewsPromo with RichNewsImageBinder on m_cover_title_badge. coverTitleBadgeCardAtom
     * differs only in id and the card layout.
     */
    private Atom coverTitleBadgeAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(COVER_TITLE_BADGE)
                .creator(new LayoutViewFactory(R.layout.m_cover_title_badge))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_cover_title_badge) {
                    @Override
                    public Binder2 create(View itemView) {
                        return RichNewsImageBinder.create(itemView);
                    }
                })
                .build(), RichNewsPromo.class);
    }

    /**
     * Same binder and model as coverTitleBadgeAtom, on the m_cover_title_card_badge layout.
     */
    private Atom coverTitleBadgeCardAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(COVER_TITLE_CARD_BADGE)
                .creator(new LayoutViewFactory(R.layout.m_cover_title_card_badge))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_cover_title_card_badge) {
                    @Override
                    public Binder2 create(View itemView) {
                        return RichNewsImageBinder.create(itemView);
                    }
                })
                .build(), RichNewsPromo.class);
    }

    /**
     * SLIDER_RICH_NEWS binds Slider with SliderBinder on m_rich_news_slider.
     */
    private Atom richNewsSliderAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(SLIDER_RICH_NEWS)
                .creator(new LayoutViewFactory(R.layout.m_rich_news_slider))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_rich_news_slider) {
                    @Override
                    public Binder2 create(View v) {
                        return SliderBinder.create(v);
                    }
                })
                .build(), Slider.class);
    }

    /**
     * Binds TextEntity with LinkTextBinder on m_rich_news_text, a different binder from the one
     * htmlTextContentAtom uses for the same model.
     */
    private Atom richNewsTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(RICH_NEWS_TEXT)
                .creator(new LayoutViewFactory(R.layout.m_rich_news_text))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_rich_news_text) {
                    @Override
                    public Binder2 create(View itemView) {
                        return LinkTextBinder.create(itemView);
                    }
                })
                .build(), TextEntity.class);
    }

    /**
     * Shares QuestionOfDayController with newQuestionOfDayAtom. This id parses
     * QuestionOfDayTarget, whose Gson deserializer is registered in build.
     */
    private Atom questionOfDayAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(QUESTION_OD_DAY)
                .creator(new ControllerFactory<PageElement>() {
                    @Override
                    public Controller create(PageElement data) {
                        return new QuestionOfDayController(data);
                    }
                })
                .build(), QuestionOfDayTarget.class);
    }

    /**
     * FAVORITE_ITEM binds FavoriteTabResponse with TabsBinder on m_favorite_controller.
     */
    private Atom favoriteItemsAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(FAVORITE_ITEM)
                        .creator(new LayoutViewFactory(R.layout.m_favorite_controller))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_favorite_controller) {
                            @Override
                            public Binder2 create(View v) {
                                return TabsBinder.create(v);
                            }
                        })
                        .build(),
                FavoriteTabResponse.class);
    }

    /**
     * Each create call returns a new FavoriteController (from app.edit) over the ContentElement.
     */
    private Atom favoriteItemsNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder().id(FAVORITE_ITEM_NETWORK)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(final ContentElement data) {
                                return new FavoriteController(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * MEDAL_COMMENT binds app.comment2.Comment on m_comment. commentReplyAtom registers the same
     * layout, binder and model under MEDAL_COMMENT_REPLY.
     */
    private Atom commentAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MEDAL_COMMENT)
                .creator(new LayoutViewFactory(R.layout.m_comment))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_comment) {
                    @Override
                    public Binder2 create(View itemView) {
                        // The full package name is required because the imported CommentViewHolder
                        // is the app.comment class, which the locale comment reminder atoms use.
                        return app.comment2.CommentViewHolder.create(itemView);
                    }
                })
                .build(), app.comment2.Comment.class);
    }

    /**
     * Identical to commentAtom except for the id.
     */
    private Atom commentReplyAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MEDAL_COMMENT_REPLY)
                .creator(new LayoutViewFactory(R.layout.m_comment))
                .creator(new AbstractLayoutBinderCreator(R.layout.m_comment) {
                    @Override
                    public Binder2 create(View itemView) {
                        return app.comment2.CommentViewHolder.create(itemView);
                    }
                })
                .build(), app.comment2.Comment.class);
    }

    /**
     * Reuses the single CommentInputControllerFactory.INSTANCE as its creator, so every call to
     * atoms() attaches the same factory object rather than a new one. The parse class is
     * MedalInsertComment.
     */
    private Atom medalInsertAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MEDAL_INSERT)
                .creator(CommentInputController.CommentInputControllerFactory.INSTANCE)
                .build(), MedalInsertComment.class);
    }

    /**
     * Like medalInsertAtom, it reuses a shared factory object, ReplyCommentFactory.INSTANCE, and
     * parses ReplyComment.
     */
    private Atom medalReplyAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MEDAL_REPLY)
                .creator(ReplyCommentController.ReplyCommentFactory.INSTANCE)
                .build(), ReplyComment.class);
    }

    /**
     * TEXT2_RICH_NEWS parses AdLinkEntry and binds it with RichNewsTextPairBinder on
     * m_rich_news_text2.
     */
    private Atom text2RichNewsAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(TEXT2_RICH_NEWS)
                        .creator(new LayoutViewFactory(R.layout.m_rich_news_text2))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_rich_news_text2) {
                            @Override
                            public Binder2 create(View itemView) {
                                return RichNewsTextPairBinder.create(itemView);
                            }
                        })
                        .build(),
                AdLinkEntry.class);
    }

    /**
     * RICH_NEWS_AUTHOR binds RichNewsAuthor with LogoTitleBinder on the m_selrivel_author layout.
     */
    private Atom richNewsAuthorAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(RICH_NEWS_AUTHOR)
                        .creator(new LayoutViewFactory(R.layout.m_selrivel_author))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_selrivel_author) {
                            @Override
                            public Binder2 create(View itemView) {
                                return LogoTitleBinder.create(itemView);
                            }
                        })
                        .build(),
                RichNewsAuthor.class);
    }

    /**
     * MATCH_DETAIL parses ApiResponse from sports.model and binds it with MatchDetailLayout on
     * m_match_detail.
     */
    private Atom matchDetailAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(MATCH_DETAIL)
                        .creator(new LayoutViewFactory(R.layout.m_match_detail))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_match_detail) {
                            @Override
                            public Binder2 create(View itemView) {
                                return MatchDetailLayout.create(itemView);
                            }
                        })
                        .build(),
                ApiResponse.class);
    }

    /**
     * Here the factory type and the parse class are both MatchPage. networkLeagueDetailAtom and
     * teamDetailNetworkAtom follow the same pattern with other controllers.
     */
    private Atom networkMatchDetailAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(MATCH_DETAIL_NETWORK)
                        .creator(new ControllerFactory<MatchPage>() {
                            @Override
                            public Controller create(MatchPage data) {
                                return new MatchDetailController(data);
                            }
                        })
                        .build(),
                MatchPage.class);
    }

    /**
     * Registers the TEST_CONTROLEER id with no creators and ContentElement.ContentElementValue as
     * the parse class.
     */
    private Atom testControllerAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEST_CONTROLEER)
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Attaches the shared BottomSheetControllerFactory.INSTANCE and parses BottomSheetInsert.
     */
    private Atom bottomSheetAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(MEDAL_BOTTOM_SHEET)
                        .creator(BottomSheetController.BottomSheetControllerFactory.INSTANCE)
                        .build(),
                BottomSheetInsert.class);
    }

    /**
     * The binder is built with new ShowMoreBinder(v) rather than a static create. It parses
     * ButtonLogoTitle, the same model as buttonIconTitleAtom and chipsAtom, but on the
     * m_show_more_button layout.
     */
    private Atom moreButtonAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(BUTTON_MORE)
                        .creator(new LayoutViewFactory(R.layout.m_show_more_button))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_show_more_button) {
                            @Override
                            protected Binder2 create(View v) {
                                return new ShowMoreBinder(v);
                            }
                        })
                        .build(),
                ButtonLogoTitle.class);
    }

    /**
     * Controller-only. Each create call returns a new CalendarController over the ContentElement.
     */
    private Atom calendarNetworkAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(CALENDAR_NETWORK)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement data) {
                                return new CalendarController(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Binds CalendarItem on m_calendar_pager. The binder is CalendarPagerHolder, which receives
     * the view and a listener taking a long timestamp.
     */
    private Atom calendarPagerAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(CALENDAR_PAGER)
                        .creator(new LayoutViewFactory(R.layout.m_calendar_pager))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_calendar_pager) {
                            @Override
                            public Binder2 create(View itemView) {
                                return CalendarPagerHolder.create(itemView, timestamp -> ignoreDate(timestamp));
                            }

                            private void ignoreDate(long timestamp) {
                            }
                        })
                        .build(),
                CalendarItem.class);
    }

    /**
     * EDIT_FAVORITE_TAB parses BasicElement and binds it with EditElement on uv_edit_favorite.
     */
    private Atom editFavoriteAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(EDIT_FAVORITE_TAB)
                        .creator(new LayoutViewFactory(R.layout.uv_edit_favorite))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_edit_favorite) {
                            @Override
                            public Binder2 create(View itemView) {
                                return EditElement.create(itemView);
                            }
                        })
                        .build(),
                BasicElement.class);
    }

    /**
     * The controller returned for KNOCKOUT_NETWORK is a new KnockoutAtomProvider over the
     * ContentElement.
     */
    private Atom knockoutNetworkAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(KNOCKOUT_NETWORK)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement data) {
                                return new KnockoutAtomProvider(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * KNOCKOUT binds KnockoutStage with KnockoutScreen on m_knockout_controller.
     */
    private Atom knockoutAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(KNOCKOUT)
                        .creator(new LayoutViewFactory(R.layout.m_knockout_controller))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_knockout_controller) {
                            @Override
                            public Binder2 create(View itemView) {
                                return KnockoutScreen.create(itemView);
                            }
                        })
                        .build(),
                KnockoutStage.class);
    }

    /**
     * Controller-only. Each create call returns a new PlayerStatDetailHolder over the
     * ContentElement.
     */
    private Atom playerStatDetailNetworkAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(PLAYER_STAT_DETAIL_NETWORK)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement data) {
                                return new PlayerStatDetailHolder(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Binds PlayerStatDetail with PlayerStatDetailView on
     * m_league_detail_player_stat_detail_controller.
     */
    private Atom playerStatDetailAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(PLAYER_STAT_DETAIL)
                        .creator(new LayoutViewFactory(R.layout.m_league_detail_player_stat_detail_controller))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_league_detail_player_stat_detail_controller) {
                            @Override
                            public Binder2 create(View itemView) {
                                return PlayerStatDetailView.create(itemView);
                            }
                        })
                        .build(),
                PlayerStatDetail.class);
    }

    /**
     * Each create call returns a new RewardPackagesController. The matching view atom,
     * rewardPackagesAtom, parses RewardPackagePage.
     */
    private Atom rewardPackagesNetworkAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(REWARD_PACKAGES_NETWORK)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement data) {
                                return new RewardPackagesController(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Binds RewardPackagePage with RewardPackagesView on m_reward_packages_controller.
     */
    private Atom rewardPackagesAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(REWARD_PACKAGES)
                        .creator(new LayoutViewFactory(R.layout.m_reward_packages_controller))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_reward_packages_controller) {
                            @Override
                            public Binder2 create(View itemView) {
                                return RewardPackagesView.create(itemView);
                            }
                        })
                        .build(),
                RewardPackagePage.class);
    }

    /**
     * REWARD_PACKAGE binds PackageDetail with RewardPackageDetailBinder on the m_reward_list
     * layout.
     */
    private Atom rewardPackageAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(REWARD_PACKAGE)
                        .creator(new LayoutViewFactory(R.layout.m_reward_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_reward_list) {
                            @Override
                            public Binder2 create(View itemView) {
                                return RewardPackageDetailBinder.create(itemView);
                            }
                        })
                        .build(),
                PackageDetail.class);
    }

    /**
     * WINNER_ROW binds RewardItem with RewardRowHolder on m_winner_row.
     */
    private Atom winnerRowAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(WINNER_ROW)
                        .creator(new LayoutViewFactory(R.layout.m_winner_row))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_winner_row) {
                            @Override
                            public Binder2 create(View itemView) {
                                return RewardRowHolder.create(itemView);
                            }
                        })
                        .build(),
                RewardItem.class);
    }

    /**
     * Controller-only. Each create call returns a new MoreChanceController over the
     * ContentElement.
     */
    private Atom moreChanceNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MORE_CHANCE_NETWORK)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new MoreChanceController(data);
                    }
                })
                .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Each create call returns a new ReferralChildrenController for USER_CHILDREN_LIST_NETWORK.
     */
    private Atom userChildrenListNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(USER_CHILDREN_LIST_NETWORK)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new ReferralChildrenController(data);
                    }
                })
                .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * REWARD_PACKAGE_NETWORK creates PredictionDetailController, not a reward-packages controller,
     * over the ContentElement.
     */
    private Atom rewardPackageNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(REWARD_PACKAGE_NETWORK)
                .creator(new ControllerFactory<ContentElement>() {
                    @Override
                    public Controller create(final ContentElement data) {
                        return new PredictionDetailController(data);
                    }
                })
                .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * LEAGUE_DETAIL binds LeagueDetail with LeagueDetailView on m_league_detail.
     */
    private Atom leagueDetailAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(LEAGUE_DETAIL)
                        .creator(new LayoutViewFactory(R.layout.m_league_detail))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_league_detail) {
                            @Override
                            public Binder2 create(View itemView) {
                                return LeagueDetailView.create(itemView);
                            }
                        })
                        .build(),
                LeagueDetail.class);
    }

    /**
     * The factory type and the parse class are both MatchPage. Each create call returns a new
     * LeagueDetailController.
     */
    private Atom networkLeagueDetailAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(LEAGUE_DETAIL_NETWORK)
                        .creator(new ControllerFactory<MatchPage>() {
                            @Override
                            public Controller create(MatchPage data) {
                                return new LeagueDetailController(data);
                            }
                        })
                        .build(),
                MatchPage.class);
    }

    /**
     * Each create call returns a new ElementScreen over the ContentElement, with
     * ContentElement.ContentElementValue as the parse class.
     */
    private Atom appWebViewAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(APP_WEB_VIEW)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement data) {
                                return new ElementScreen(data);
                            }
                        })

                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * The factory type and the parse class are both HtmlPopUpElement. Each create call builds a
     * new HtmlPopUpFragment from the data.
     */
    private Atom webViewPopUpAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(WEB_VIEW_POP_UP)
                        .creator(new ControllerFactory<HtmlPopUpElement>() {
                            @Override
                            public Controller create(HtmlPopUpElement data) {
                                return new HtmlPopUpFragment(data);
                            }
                        })

                        .build(),
                HtmlPopUpElement.class);
    }

    private Atom divisionBottomHpNetworkAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(BOTTOM_NAVIGATION_BAR_NETWORK)
                        .creator(new LayoutCreator(R.layout.m_bottom_navigation_bar) {
                            @Override
                            public Binder2 create(final Controller controller, final View v) {
                                return null;
                            }
                        })
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement data) {
                                return null;
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Uses the LayoutCreator variant, whose create receives the controller as well as the view. It
     * names the same m_bottom_navigation_bar layout as divisionBottomHpNetworkAtom and parses
     * BasicElement.
     */
    private Atom divisionBottomAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(BOTTOM_NAVIGATION_BAR)
                        .creator(new LayoutCreator(R.layout.m_bottom_navigation_bar) {
                            @Override
                            public Binder2 create(final Controller controller, final View v) {
                                return null;
                            }
                        })
                        .build(),
                BasicElement.class);
    }

    /**
     * Each create call returns a new TeamDetailController from MatchPage data. The parse class is
     * MatchPage too.
     */
    private Atom teamDetailNetworkAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEAM_DETAIL_NETWORK)
                        .creator(new ControllerFactory<MatchPage>() {
                            @Override
                            public Controller create(MatchPage data) {
                                return new TeamDetailController(data);
                            }
                        })
                        .build(),
                MatchPage.class);
    }

    /**
     * Binds FavoriteTeamBase with TeamDetailView on m_generic_detail_page, the same layout that
     * playerDetailAtom binds with PlayerDetailBinder.
     */
    private Atom teamDetailAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TEAM_DETAIL)
                        .creator(new LayoutViewFactory(R.layout.m_generic_detail_page))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_generic_detail_page) {
                            @Override
                            public Binder2 create(View itemView) {
                                return TeamDetailView.create(itemView);
                            }
                        })
                        .build(),
                FavoriteTeamBase.class);
    }

    /**
     * Uses the same LandingController as newSubsLandingAtom. The factory is typed on PageElement,
     * while the parse class registered here is ContentElement.ContentElementValue.
     */
    private Atom newSubsLandingNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SUBS_LANDING_NETWORK_NEW)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new LandingController(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Same controller as newSubsLandingNetworkAtom, but with PageElement as the parse class.
     */
    private Atom newSubsLandingAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SUBS_LANDING_NEW)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new LandingController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * NEWS_LIST binds ListData with NewsListBinderBase on uv_list, the layout also used by several
     * other list atoms in this class.
     */
    private Atom newsListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(NEWS_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_list) {
                            @Override
                            protected Binder2 create(View v) {
                                return NewsListBinderBase.create(v);
                            }
                        })
                        .build(),
                ListData.class);
    }

    /**
     * Registers M_LAND_SCAPE_WEB_VIEW with no creators and WebViewData as the parse class.
     */
    private Atom landScapeWebViewAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_LAND_SCAPE_WEB_VIEW)
                        .build(),
                WebViewData.class);
    }

    /**
     * Registers M_BOTH_ORIENTATION_WEB_VIEW the same way as landScapeWebViewAtom: no creators,
     * WebViewData as the parse class.
     */
    private Atom bothOrientationWebViewAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_BOTH_ORIENTATION_WEB_VIEW)
                        .build(),
                WebViewData.class);
    }

    /**
     * Parses LogoTextModel, like the logo-text atoms, but binds it with EmptyContentHolder on
     * m_empty_content.
     */
    private Atom emptyContentAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(EMPTY_CONTENT)
                        .creator(new LayoutViewFactory(R.layout.m_empty_content))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_empty_content) {
                            @Override
                            protected Binder2 create(View v) {
                                return EmptyContentHolder.create(v);
                            }
                        })
                        .build(),
                LogoTextModel.class);
    }

    /**
     * MATCH_PREDICT binds MatchRow with PredictionMatchRow on m_reward_package_detail_match_row.
     * It is the third MatchRow atom, alongside basicMatchRowAtom and matchRowDataAtom.
     */
    private Atom matchPredictAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(MATCH_PREDICT)
                        .creator(new LayoutViewFactory(R.layout.m_reward_package_detail_match_row))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_reward_package_detail_match_row) {
                            @Override
                            protected Binder2 create(View v) {
                                return PredictionMatchRow.create(v);
                            }
                        })
                        .build(),
                MatchRow.class);
    }

    /**
     * Binds PlayerDetail with PlayerDetailBinder on m_generic_detail_page.
     */
    private Atom playerDetailAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(PLAYER_DETAIL)
                        .creator(new LayoutViewFactory(R.layout.m_generic_detail_page))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_generic_detail_page) {
                            @Override
                            public Binder2 create(View itemView) {
                                return PlayerDetailBinder.create(itemView);
                            }
                        })
                        .build(),
                PlayerDetail.class);
    }

    /**
     * Each create call returns a new PlayerDetailController over the ContentElement.
     */
    private Atom playerDetailNetworkAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(PLAYER_DETAIL_NETWORK)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement data) {
                                return new PlayerDetailController(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Uses the LayoutCreator variant on m_division so that DivisionBinder.create receives the
     * owning controller as well as the view. The parse class is Division.
     */
    private Atom smNewsTabAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SM_NEWS_TAB)
                        .creator(new LayoutCreator(R.layout.m_division) {

                            @Override
                            public Binder2 create(Controller controller, View v) {
                                return DivisionBinder.create(controller, v);
                            }
                        })
                        .build(),
                Division.class);
    }

    /**
     * SM_NEWS_ELEMENT_BIG binds NewsElement with NewsItemHolder on m_sm_news_element_big.
     */
    private Atom smNewsBigAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_ELEMENT_BIG)
                        .creator(new LayoutViewFactory(R.layout.m_sm_news_element_big))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_sm_news_element_big) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsItemHolder.create(itemView);
                            }
                        })
                        .build(),
                NewsElement.class);
    }

    /**
     * The small variant binds NewsElement with a different binder, NewsItemBinder, on
     * m_sm_news_element_small.
     */
    private Atom smNewsSmallAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_ELEMENT_SMALL)
                        .creator(new LayoutViewFactory(R.layout.m_sm_news_element_small))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_sm_news_element_small) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsItemBinder.create(itemView);
                            }
                        })
                        .build(),
                NewsElement.class);
    }

    /**
     * Binds NewsElement with NewsCard on m_news_16_9. smNews43Atom uses the same binder with
     * m_news_4_3.
     */
    private Atom smNews169Atom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_16_9)
                        .creator(new LayoutViewFactory(R.layout.m_news_16_9))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_news_16_9) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsCard.create(itemView);
                            }
                        })
                        .build(),
                NewsElement.class);
    }

    /**
     * Binds NewsElement with NewsVideoBinder on m_news_card_16_9_with_auto_play.
     * smNewsSocial43Atom uses the same binder with a different layout.
     */
    private Atom smNewsSocial169Atom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_CARD_16_9)
                        .creator(new LayoutViewFactory(R.layout.m_news_card_16_9_with_auto_play))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_news_card_16_9_with_auto_play) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsVideoBinder.create(itemView);
                            }
                        })
                        .build(),
                NewsElement.class);
    }

    /**
     * Same NewsCard binder as smNews169Atom, with the m_news_4_3 layout under SM_NEWS_4_3.
     */
    private Atom smNews43Atom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_4_3)
                        .creator(new LayoutViewFactory(R.layout.m_news_4_3))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_news_4_3) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsCard.create(itemView);
                            }
                        })
                        .build(),
                NewsElement.class);
    }

    /**
     * Same NewsVideoBinder as smNewsSocial169Atom, on m_news_card_4_3_with_out_auto_play.
     */
    private Atom smNewsSocial43Atom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_CARD_4_3)
                        .creator(new LayoutViewFactory(R.layout.m_news_card_4_3_with_out_auto_play))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_news_card_4_3_with_out_auto_play) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsVideoBinder.create(itemView);
                            }
                        })
                        .build(),
                NewsElement.class);
    }

    /**
     * Binds SmNewsListElement on m_news_list, passing false as the second argument to
     * NewsListHolder.create. smNewsListSocial169Atom passes true on the same layout.
     */
    private Atom smNewsListSocial43Atom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_LIST_4_3)
                        .creator(new LayoutViewFactory(R.layout.m_news_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_news_list) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsListHolder.create(itemView, false);
                            }
                        })
                        .build(),
                SmNewsListElement.class);
    }

    /**
     * Same layout and binder class as smNewsListSocial43Atom; only the id and the true second
     * argument differ.
     */
    private Atom smNewsListSocial169Atom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_LIST_16_9)
                        .creator(new LayoutViewFactory(R.layout.m_news_list))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_news_list) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsListHolder.create(itemView, true);
                            }
                        })
                        .build(),
                SmNewsListElement.class);
    }

    /**
     * SM_NEWS_CAROUSEL parses SmNewsListElement and binds it with CarouselHolder on
     * m_sm_news_element_carousel.
     */
    private Atom smNewsCarouselAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_CAROUSEL)
                        .creator(new LayoutViewFactory(R.layout.m_sm_news_element_carousel))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_sm_news_element_carousel) {
                            @Override
                            public Binder2 create(View itemView) {
                                return CarouselHolder.create(itemView);
                            }
                        })
                        .build(),
                SmNewsListElement.class);
    }

    /**
     * The carousel item atom binds a single NewsElement with NewsElementBinder2 on
     * m_sm_news_carousel_item.
     */
    private Atom smNewsCarouselItemAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(SM_NEWS_CAROUSEL_ITEM)
                        .creator(new LayoutViewFactory(R.layout.m_sm_news_carousel_item))
                        .creator(new AbstractLayoutBinderCreator(R.layout.m_sm_news_carousel_item) {
                            @Override
                            public Binder2 create(View itemView) {
                                return NewsElementBinder2.create(itemView);
                            }
                        })
                        .build(),
                NewsElement.class);
    }

    /**
     * Each create call returns a new WinnersListController from a PageElement, and the parse class
     * is PageElement.
     */
    private Atom winnersAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_WINNERS)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new WinnersListController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * Each create call returns a new ScoreTableController from a PageElement.
     */
    private Atom scoreTableAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_SCORE_TABLE)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new ScoreTableController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * Same controller as questionOfDayAtom; this id parses a plain PageElement instead.
     */
    private Atom newQuestionOfDayAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_NEW_DAILY_QUESTION)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new QuestionOfDayController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * Each create call returns a new AllQuestionsController from a PageElement.
     */
    private Atom allQuestionsAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_ALL_QUESTIONS)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new AllQuestionsController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * Each create call returns a new ArchiveController for the M_QUESTIONS_PACKAGE_ARCHIVE id.
     */
    private Atom quizPackageArchiveAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_QUESTIONS_PACKAGE_ARCHIVE)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new ArchiveController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * CountDownHolder/CountDownView atom on the m_q_p_count_down layout under
     * QUESTIONS_PACKAGE_COUNT_DOWN.
     */
    private Atom quizPackageCountDownAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(QUESTIONS_PACKAGE_COUNT_DOWN)
                        .creator(new LayoutViewFactory(R.layout.m_q_p_count_down))
                        .creator(
                                new AbstractLayoutBinderCreator(R.layout.m_q_p_count_down) {
                                    @Override
                                    public Binder2 create(View v) {
                                        return CountDownHolder.create(v);
                                    }
                                }
                        )
                        .build(),
                CountDownView.class
        );
    }

    /**
     * CountDownHolder/CountDownView atom on the m_messi_shoe_count_down layout.
     */
    private Atom messiShoeCountDownAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(MESSI_SHOE_COUNT_DOWN)
                        .creator(new LayoutViewFactory(R.layout.m_messi_shoe_count_down))
                        .creator(
                                new AbstractLayoutBinderCreator(R.layout.m_messi_shoe_count_down) {
                                    @Override
                                    public Binder2 create(View v) {
                                        return CountDownHolder.create(v);
                                    }
                                }
                        )
                        .build(),
                CountDownView.class);
    }

    /**
     * CountDownHolder/CountDownView atom on the m_favorite_league_item_count_down layout under
     * FAVORITE_LEAGUE_COUNT_DOWN.
     */
    private Atom favoriteLeagueCountDownAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(FAVORITE_LEAGUE_COUNT_DOWN)
                        .creator(new LayoutViewFactory(R.layout.m_favorite_league_item_count_down))
                        .creator(
                                new AbstractLayoutBinderCreator(R.layout.m_favorite_league_item_count_down) {
                                    @Override
                                    public Binder2 create(View v) {
                                        return CountDownHolder.create(v);
                                    }
                                }
                        )
                        .build(),
                CountDownView.class);
    }

    /**
     * The factory is typed on PageElement and returns a new MessiShoeCampaignController, while the
     * parse class registered for this id is ContentElement.ContentElementValue.
     */
    private Atom messiShoeAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_MESSI_SHOE)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new MessiShoeCampaignController(data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Each create call returns a new ScoreDetailController from a PageElement.
     */
    private Atom scoreDetailAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_SCORE_DETAIL)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new ScoreDetailController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * Each create call returns a new QuizPackageController for M_QUESTIONS_PACKAGE, parsing
     * PageElement.
     */
    private Atom quizPackageAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(M_QUESTIONS_PACKAGE)
                        .creator(new ControllerFactory<PageElement>() {
                            @Override
                            public Controller create(PageElement data) {
                                return new QuizPackageController(data);
                            }
                        })
                        .build(),
                PageElement.class);
    }

    /**
     * Pairs uv_network_list with a ControllerFactory, like dailyWinnersListNetworkAtom, but with a
     * different controller class.
     */
    private Atom newsListNetworkAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                        .id(NEWS_NETWORK_LIST)
                        .creator(new LayoutViewFactory(R.layout.uv_network_list))
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(final ContentElement data) {
                                // The package prefix selects
                                // app.news.binder.NetworkListController; the unqualified name
                                // would resolve to the imported app.list.network class.
                                return new app.news.binder.NetworkListController(R.layout.uv_network_list, data);
                            }
                        })
                        .build(),
                ContentElement.ContentElementValue.class);
    }

    /**
     * Adds this module's Gson configuration. Gson consults later registrations before earlier
     * ones, so for any type both handle, the per-type adapters below take priority over the
     * factory registered first.
     */
    @Override
    public void build(GsonBuilder b) {
        b.registerTypeAdapterFactory(JsonAdapterFactory.create());
        // Deserializers for AdLoader, MatchPlayerStat, Advertise, PushNotification and
        // CompetitionFormat come from their own classes. MatchStatus and QuestionOfDayTarget are
        // handled by private methods of this class.
        b.registerTypeAdapter(AdLoader.class, new AdsDeserializer());
        b.registerTypeAdapter(MatchPlayerStat.class, new PlayerStatsProvider.PlayerStatsDeserializer());
        // The cast gives the lambda its target type. registerTypeAdapter accepts the adapter as
        // Object, which is not a functional interface, so an uncast lambda would not compile; the
        // cast also makes it a JsonDeserializer, a kind of adapter Gson accepts.
        b.registerTypeAdapter(MatchStatus.class, (JsonDeserializer<MatchStatus>) (json, typeOfT, context) -> deserializeContentType(json, typeOfT, context));
        b.registerTypeAdapter(Advertise.class,new AdvertiseDeserializer());
        b.registerTypeAdapter(PushNotification.class, new NotificationDeserializer());
        b.registerTypeAdapter(CompetitionFormat.class, new CompetitionFormatDeserializer());
        // Same cast as for MatchStatus. With this registration Gson no longer fills
        // QuestionOfDayTarget field by field, because the lambda builds the value instead.
        b.registerTypeAdapter(QuestionOfDayTarget.class, (JsonDeserializer<QuestionOfDayTarget>) (json, typeOfT, context) -> deserializeQuestionOfDay(json, typeOfT, context));

    }

    /**
     * Builds a new one-element array on each call, naming the module returned by MedalAtoms.get()
     * as this module's dependency.
     */
    @Override
    public Module[] dependencies() {
        return new Module[]{
                MedalAtoms.get(),
        };
    }

    /**
     * Reads the JSON element as a string and hands it to MatchStatus.forValue. A JSON number such
     * as 3 becomes "3" before the lookup. A JSON object makes getAsString throw
     * UnsupportedOperationException before forValue runs. The type and context arguments play no
     * part in the result.
     */
    private static MatchStatus deserializeContentType(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return MatchStatus.forValue(json.getAsString());
    }

    /**
     * The incoming JSON is never read. Every QuestionOfDayTarget that Gson parses is the builder's
     * default, whatever fields the payload carries. A JSON null is the only input that comes out
     * differently: Gson returns null for it without calling this method.
     */
    private static QuestionOfDayTarget deserializeQuestionOfDay(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return QuestionOfDayTarget.builder().build();
    }

    /**
     * Named counterpart of the anonymous binder creators above, used by htmlTextContentAtom. As a
     * non-static inner class, each instance keeps a reference to the enclosing MedalUniverse.
     */
    private class TextBinder2Creator extends AbstractLayoutBinderCreator {

        /**
         * Forwards the layout resource to AbstractLayoutBinderCreator, the same way the anonymous
         * creators pass theirs inline.
         */
        protected TextBinder2Creator(int layoutRes) {
            super(layoutRes);
        }

        /**
         * Returns TextBinder2.create for the given view, so HTML_TEXT_CONTENT payloads are bound
         * by TextBinder2.
         */
        @Override
        public Binder2 create(View v) {
            return TextBinder2.create(v);
        }

    }

}
