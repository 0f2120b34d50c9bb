/*
 * Renders one favorite-league card, built on FavorableViewHolder. bind only stores the model;
 * drawing starts in onAttach. onAttach draws cached data, or a shimmer skeleton when nothing is
 * cached yet. It then subscribes to data changes and to channel-list changes, and only after that
 * calls model.onAttachToView(). bindData picks between two layouts: the leader rows once the
 * season has started, or a countdown before then. Failures go to showError, whose retry button
 * rebinds, resubscribes and routes new errors back to showError. While editModeSubject holds true,
 * every click listener set here does nothing.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.league

import ads.favorites.EditActionClick
import ads.favorites.FavoriteLeague
import ads.favorites.PlaceholderFactory
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.channels2.SubscribableItem
import app.color2.ColorValue
import app.favorable.FavorableViewHolder
import app.atom.Universe
import app.theme.AndroidUtils.SystemUtils
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.fenvidor.smx.content.common.views.countdown.CountDownHolder
import com.fenvidor.smx.content.common.views.countdown.CountDownView
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.AppNavigation
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.universe.text.TextEntity
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
/**
 * The view, click subject and editable signal are passed straight to the base class; this class
 * only reads editModeSubject from it.
 */
class FavoriteLeagueViewHolder(
        view: View,
        clickSubject: PublishSubject<EditActionClick>,
        isEditableSignal: BehaviorSubject<Boolean>?)
    : FavorableViewHolder(view, clickSubject, isEditableSignal) {

    /**
     * The last FavoriteLeagueModel given to bind, and it is read only in onAttach. It stays null
     * until such a model arrives, and in that case onAttach draws nothing.
     */
    private var item: FavoriteLeagueModel? = null

    override fun bind(model: Any) {
        // Any other model type is ignored silently, so an earlier item stays in place.
        if (model is FavoriteLeagueModel) {
            item = model
        }
    }

    /**
     * Created lazily on the first showSkeleton call and reused after that; bindData hides it only
     * if it was ever created.
     */
    private var skeletonScreen: ViewSkeletonScreen? = null

    private fun showSkeleton() {
        // The error view is hidden and edit mode is left, so the placeholder is not drawn over a
        // stale error or edit state.
        errorView?.visibility = View.GONE
        exitFromEditMode()
        if (skeletonScreen != null)
            skeletonScreen?.show()
        else {
            // The cast throws if skeleton_container in the layout is not a FrameLayout.
            val skeletonView = itemView.findViewById<View>(R.id.skeleton_container) as FrameLayout
            skeletonScreen = SkeletonBinder
                    .bind(skeletonView)
                    .load(R.layout.m_favorite_leagu_skeleton_item)
                    .duration(2000)
                    .shimmer(true)
                    .angle(30)
                    .show()

        }
    }

    /**
     * This is the single render path for loaded data, used by onAttach, by the data-change
     * subscription and by retry; the notification icon is on when the channel list has any
     * entries.
     */
    private fun bindData(channels: SubscribableItem, league: FavoriteLeague) {
        skeletonScreen?.hide()
        errorView?.visibility = View.GONE
        setupNotificationIcon(channels.channels().isNotEmpty())
        bindLeagueInfo(league)
        // Example: startTime() of 100 gives 100000 ms; if the server clock reads 99999 ms the
        // countdown branch runs, and at 100000 ms the leaders branch runs.
        if (hasLeagueStarted(league)) {
            countDownContainer?.visibility = View.GONE
            bindTopTeam(league)
            bindTopScorer(league)
            bindTopAssist(league)
            // The leader rows are set visible again here because a previous countdown bind on this
            // same holder left them INVISIBLE.
            topTeamView?.visibility = View.VISIBLE
            topPlayerView?.visibility = View.VISIBLE
            topAssistView?.visibility = View.VISIBLE
        } else {
            countDownContainer?.visibility = View.VISIBLE
            val titleEntity = TextEntity.builder()
                    .text(createBackground(R.string.mdl_st_common_phrase_season_start_in))
                    .atom(Universe.atom("TextTitle"))
                    .color(ColorValue.create(SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.textColorPrimary)))
                    .textSize(16)
                    .gravity("center")
                    .build()
            // It shows the same text as titleEntity but in a bold 44-size style with the secondary
            // text color, and it is passed to the countdown as countTimeStyle.
            val counterEntity = TextEntity.builder()
                    .fontStyle("BOLD_UI")
                    .textSize(44)
                    .gravity("center")
                    .text(titleEntity.text())
                    .color(ColorValue.create(SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.textColorSecondary)))
                    .atom(Universe.atom("TextTitle"))
                    .build()
            // The same secondary color is used for the day, hour, minute and second labels and for
            // the clock's separator point.
            val pointColor = SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.textColorSecondary)
            val cv = ColorValue.create(pointColor)
            val countDownView = CountDownView.builder().run {
                atom(Universe.atom("FavoriteLeagueCountDown"))
                title(titleEntity)
                targetTime(leagueStartTimeMillis(league))
                // The current time is taken once from the server clock, so each bindData call
                // builds a new countdown from a fresh snapshot.
                currentTime(AppServices.ServerClock.getCurrentTime())
                countTimeStyle(counterEntity)
                dayTitle(createTimeTitle(R.string.mdl_st_common_day, cv))
                hourTitle(createTimeTitle(R.string.mdl_st_common_hour, cv))
                minuteTitle(createTimeTitle(R.string.mdl_st_common_minute, cv))
                secondTitle(createTimeTitle(R.string.mdl_st_common_second, cv))
                hasDayCounter(true)
                hasBottomTimeTitles(true)
                build()
            }
            // The !! throws if the layout has no count_down_container, even though every other
            // view here is accessed null-safely.
            val icdh: CountDownHolder = CountDownHolder.create(countDownContainer!!)
            icdh.bind(countDownView)
            // If vClockDown() returns null, the point color is not applied.
            icdh.vClockDown()?.setPointColor(pointColor)

            // INVISIBLE rather than GONE keeps the leader rows' layout space while the countdown
            // is shown.
            topTeamView?.visibility = View.INVISIBLE
            topPlayerView?.visibility = View.INVISIBLE
            topAssistView?.visibility = View.INVISIBLE
        }
    }

    private fun hasLeagueStarted(league: FavoriteLeague): Boolean {
        // startTime() is treated as seconds and multiplied by 1000L, so the comparison is done in
        // Long milliseconds; equal times count as started.
        return (league.league.startTime() * 1000L) <= AppServices.ServerClock.getCurrentTime()
    }

    private fun leagueStartTimeMillis(league: FavoriteLeague): Long {
        // This must use the same seconds-to-milliseconds conversion as hasLeagueStarted, or the
        // countdown target and the started check would disagree.
        return league.league.startTime() * 1000L
    }

    private fun createTimeTitle(resId: Int, color: ColorValue): TextEntity {
        // Only the label text and color vary between calls; the TextTitle atom is shared.
        return TextEntity.builder()
                .text(createBackground(resId))
                .color(color)
                .atom(Universe.atom("TextTitle"))
                .build()
    }

    private fun bindLeagueInfo(league: FavoriteLeague) {
        val url = league.league.league().imageUrl()
        val placeHolder = PlaceholderFactory.createPlaceHolder(itemView.context, R.attr.mdl_place_holder_league)
        AppUtils.setImageBinder(url, itemView, leagueLogo, placeHolder)
        leagueName?.text = league.league.league().name().shortNameOrFullName()
        leagueDate?.text = league.league.season()
        leagueLeaders?.setText(R.string.mdl_st_common_phrase_league_leaders)
        // In edit mode the click is swallowed; otherwise it opens league detail and then logs the
        // analytics event with the league id.
        leagueView?.setOnClickListener {
            if (editModeSubject?.value == true) {
            } else {
                AppNavigation.LeagueDetailNavigation.leagueDetailNavigator(league.league)
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemInLeagueTab(league.league.league().id())
            }
        }
    }

    private fun bindTopTeam(league: FavoriteLeague) {
        val top = league.topTeam
        // update stat views
        topTeamView?.setStartTitle(top?.stat1?.key ?: createBackground(R.string.mdl_st_common_phrase_no_data))
        topTeamView?.setStartSubtitle(top?.stat1?.value ?: createBackground(R.string.mdl_st_common_phrase_at_the_moment))
        topTeamView?.setEndTitle(top?.stat2?.key ?: createBackground(R.string.mdl_st_common_phrase_no_data))
        topTeamView?.setEndSubtitle(top?.stat2?.value ?: createBackground(R.string.mdl_st_common_phrase_no_data))

        // update icon
        topTeamView?.let { view ->
            val url = top?.team?.team()?.imageUrl()
            val placeHolder = PlaceholderFactory.createPlaceHolder(itemView.context, R.attr.mdl_place_holder_team)
            // The URL is null when there is no top team, so the image view gets only the team
            // placeholder.
            view.setImage(url, placeHolder)
        }
        topTeamView?.setOnClickListener {
            // topTeam is read from the captured league when the click happens, so a missing top
            // team makes the click a no-op.
            league.topTeam?.let {
                if (editModeSubject?.value == true) {
                    // user cant do any thing
                } else {
                    // user can do something
                    App.environment().analytics().home().favoriteTab()
                            .FavoriteContentSelectTeamInLeague(it.team.team().id())
                    AppNavigation.TeamDetailNavigation.teamDetailNavigator(it.team.team())

                }
            }
        }
    }

    private fun bindTopScorer(league: FavoriteLeague) {
        val top = league.topScore
        // The start texts come from the stat, the end title is the player's short or full name,
        // and the end subtitle is the player's team name.
        topPlayerView?.setStartTitle(top?.stat?.key ?: createBackground(R.string.mdl_st_common_phrase_no_data))
        topPlayerView?.setStartSubtitle(top?.stat?.value ?: createBackground(R.string.mdl_st_common_phrase_at_the_moment))
        // update stat views
        topPlayerView?.setEndTitle(top?.player?.playerBasic()?.name()?.shortNameOrFullName()
                ?: createBackground(R.string.mdl_st_common_phrase_no_data))
        topPlayerView?.setEndSubtitle(top?.player?.team()?.name()?.shortNameOrFullName()
                ?: createBackground(R.string.mdl_st_common_phrase_at_the_moment))
        // update icon
        topPlayerView?.let { view ->
            val url = top?.player?.playerBasic()?.imageUrl()
            val placeHolder = PlaceholderFactory.createPlaceHolder(itemView.context, R.attr.mdl_place_holder_player)
            view.setImage(url, placeHolder, 1)
        }
        topPlayerView?.setOnClickListener {
            if (editModeSubject?.value == true) {
                // user cant do any thing
            } else {
                // This returns only from the listener lambda, so nothing is logged and no
                // navigation happens when no top scorer exists.
                val selectedPlayerItem = league.topScore?.player?.playerBasic() ?: return@setOnClickListener

                App.environment()
                        .analytics()
                        .home()
                        .favoriteTab()
                        .FavoriteContentSelectedTopPlayerInLeague(selectedPlayerItem.id())

                AppNavigation.PlayerDetailNavigation.playerDetailNavigator(selectedPlayerItem)

            }
        }
    }

    private fun bindTopAssist(league: FavoriteLeague) {
        // Same layout and fallbacks as bindTopScorer, but read from topAssist and logged with the
        // top-assist analytics event.
        val top = league.topAssist
        // update stat views
        topAssistView?.setStartTitle(top?.stat?.key ?: createBackground(R.string.mdl_st_common_phrase_no_data))
        topAssistView?.setStartSubtitle(top?.stat?.value ?: createBackground(R.string.mdl_st_common_phrase_at_the_moment))
        topAssistView?.setEndTitle(top?.player?.playerBasic()?.name()?.shortNameOrFullName()
                ?: createBackground(R.string.mdl_st_common_phrase_no_data))
        topAssistView?.setEndSubtitle(top?.player?.team()?.name()?.shortNameOrFullName()
                ?: createBackground(R.string.mdl_st_common_phrase_at_the_moment))
        // update icon
        topAssistView?.let { view ->
            val url = top?.player?.playerBasic()?.imageUrl()
            val placeHolder = PlaceholderFactory.createPlaceHolder(itemView.context, R.attr.mdl_place_holder_player)
            view.setImage(url, placeHolder, 1)
        }
        topAssistView?.setOnClickListener {
            if (editModeSubject?.value == true) {
                // user cant do any thing
            } else {
                // user can do something
                val selectedPlayerItem = league.topAssist?.player?.playerBasic() ?: return@setOnClickListener

                App.environment()
                        .analytics()
                        .home()
                        .favoriteTab()
                        .FavoriteContentSelectedTopAssistInLeague(selectedPlayerItem.id())

                AppNavigation.PlayerDetailNavigation.playerDetailNavigator(selectedPlayerItem)
            }
        }
    }

    private fun createBackground(resId: Int): String {
        // Resolves a string resource through the App.get() context into a plain String; all
        // fallback and label texts in this holder go through it.
        return App.get().getString(resId)
    }

    fun showError(t: Throwable, data: FavoriteLeagueModel) {
        exitFromEditMode()
        errorView?.visibility = View.VISIBLE
        // Any Exception is turned into a message by AppServices.ErrorMessages; other Throwables
        // get the generic "operation failed" text.
        if (t is Exception) {
            tvErrorMessage?.text = AppServices.ErrorMessages.getMessageString(t)
        } else {
            tvErrorMessage?.text = App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed)
        }
        // Each call replaces the previous retry listener, so only the latest data and error
        // handler are used.
        tvRetry?.setOnClickListener {
            val leagueDataModel = data.dataModel()
            // Cached data is drawn at once if present; otherwise the card waits for the
            // subscription below to deliver.
            if (leagueDataModel != null) {
                bindData(data.favorableItem, leagueDataModel)
            }
            // Errors from the new subscription call showError again, which reinstalls this retry
            // listener.
            data.subscribeToDataModelChange(this, { fa, league ->
                bindData(fa, league)
            }, {
                showError(it, data)
            })
            errorView?.visibility = View.GONE
        }
    }

    override fun onAttach() {
        super.onAttach()
        // The order matters here: the synchronous draw or skeleton comes first, then the two
        // subscriptions, and model.onAttachToView() is called last.
        item?.let { model ->
            val data: FavoriteLeague? = model.dataModel()
            if (data != null) {
                bindData(model.favorableItem, data)
            } else {
                showSkeleton()
            }
            model.subscribeToDataModelChange(this, { fa, league ->
                bindData(fa, league)
            }, {
                showError(it, model)
            })
            // Channel-list changes only toggle the notification icon and do not rebind the whole
            // card; their errors share the same error view.
            model.subscribeToChannelListChange(this, { fa, _ ->
                setupNotificationIcon(fa.channels().isNotEmpty())
            }, {
                showError(it, model)
            })
            model.onAttachToView()
        }
    }

    /**
     * All view lookups run once, at construction; they are nullable, so a layout missing an id
     * leaves that view null and the ?. calls skip it.
     */
    private val leagueLogo: ImageView? = view.findViewById(R.id.iv_league)

    private val leagueName: RtlTextView? = view.findViewById(R.id.tv_league_name)

    private val leagueDate: RtlTextView? = view.findViewById(R.id.tv_league_date)

    private val leagueLeaders: RtlTextView? = view.findViewById(R.id.tv_league_leaders)

    /**
     * The three leader rows share LeagueItemLeaderItemView, which exposes start and end title and
     * subtitle setters plus setImage.
     */
    private val topTeamView: LeagueItemLeaderItemView? =
            view.findViewById(R.id.top_team)

    private val topPlayerView: LeagueItemLeaderItemView? =
            view.findViewById(R.id.top_player)

    private val topAssistView: LeagueItemLeaderItemView? =
            view.findViewById(R.id.top_assist)

    private val leagueView: View? = view.findViewById(R.id.league_view)

    /**
     * It holds the countdown, is shown only before the season starts, and is required non-null by
     * bindData in that case.
     */
    private val countDownContainer: View? = view.findViewById(R.id.count_down_container)
}
