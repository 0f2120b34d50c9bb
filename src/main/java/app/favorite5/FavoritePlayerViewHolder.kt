/*
 * Shows one favourite player as a list row: bind only stores a FavoritePlayerFetcher, and the work
 * starts in onAttach. There the holder draws the fetcher's cached model, or a shimmer skeleton if
 * there is none, then subscribes to model and channel-list changes so later updates redraw the
 * row. A failure shows the error view, whose retry button redraws and subscribes again. Clicks
 * open player or team detail screens unless edit mode is on, and onDetach passes the detach on to
 * the fetcher.
 */
package app.favorite5

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.AppNavigation
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.rtlizer.RtlTextView
import app.channels2.SubscribableItem
import app.factory2.DensityUtils
import app.favorable.FavorableViewHolder
import ads.favorites.EditActionClick
import ads.favorites.FavoritePlayer
import ads.favorites.PlaceholderFactory
import app.model3.PenaltyType
import app.model3.Suspension
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.theme.AndroidUtils

/**
 * The edit-mode subject may be null; every click handler checks `value != true`, so with a null
 * subject clicks always navigate.
 */
class FavoritePlayerViewHolder(
    view: View,
    clickSubject: PublishSubject<EditActionClick>,
    editModeSubject: BehaviorSubject<Boolean>?
) : FavorableViewHolder(view, clickSubject, editModeSubject) {

    /**
     * Each view lookup may return null for a layout without that id; every later use is
     * safe-called, so a missing view is skipped rather than throwing.
     */
    private var playerImage: ImageView? = view.findViewById(R.id.iv_player)
    private var rankView: RtlTextView? = view.findViewById(R.id.tv_rank)
    private var nameView: RtlTextView? = view.findViewById(R.id.tv_player_name)
    private var positionView: RtlTextView? = view.findViewById(R.id.tv_player_position)
    private var injuryIcon: ImageView? = view.findViewById(R.id.iv_player_injury_status)
    private var suspensionIcon: ImageView? = view.findViewById(R.id.iv_player_last_card_status)
    private var teamLogo: ImageView? = view.findViewById(R.id.iv_team)
    private var teamNameView: RtlTextView? = view.findViewById(R.id.tv_player_team)
    private var stat1TitleView: RtlTextView? = view.findViewById(R.id.tv_player_stat1_title)
    private var stat1ValueView: RtlTextView? = view.findViewById(R.id.tv_player_stat1_value)
    private var stat2TitleView: RtlTextView? = view.findViewById(R.id.tv_player_stat2_title)
    private var stat2ValueView: RtlTextView? = view.findViewById(R.id.tv_player_stat2_value)
    private var stat3TitleView: RtlTextView? = view.findViewById(R.id.tv_player_stat3_title)
    private var stat3ValueView: RtlTextView? = view.findViewById(R.id.tv_player_stat3_value)
    private var leagueNameView: RtlTextView? = view.findViewById(R.id.tv_player_league_name)

    /**
     * Built on the first showSkeleton call and reused after that; stays null if data was ready the
     * first time.
     */
    private var skeletonScreen: ViewSkeletonScreen? = null
    /**
     * Set by bind and read by onAttach and onDetach; a null value makes both of them do nothing.
     */
    private var boundItem: FavoritePlayerFetcher? = null

    /**
     * The rank badge background is built once per holder, tinted with the theme's colorAccent, so
     * rebinding does not rebuild it.
     */
    init {
        rankView?.setBackground(
            AppUtils.DrawableBuilder.builder(
                0,
                DensityUtils.DP2,
                0,
                AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.colorAccent)
            )
        )
    }

    /**
     * An item of any other type is ignored, and the holder keeps whatever fetcher it had before.
     */
    override fun bind(item: Any) {
        if (item is FavoritePlayerFetcher) {
            boundItem = item
        }
    }

    /**
     * Leaves edit mode and hides the error view before the placeholder shows, so only one of
     * skeleton, error and data is visible.
     */
    private fun showSkeleton() {
        exitFromEditMode()

        errorView?.visibility = View.GONE

        // The run block only runs when no skeleton exists yet. The container must be a
        // FrameLayout, or the cast throws ClassCastException. The new skeleton shimmers on a 2000
        // ms cycle at a 30 degree angle.
        skeletonScreen?.show() ?: run {
            val skeletonContainer = itemView.findViewById<View>(R.id.skeleton_container) as FrameLayout

            skeletonScreen = SkeletonBinder.bind(skeletonContainer)
                .load(R.layout.m_favorite_player_skeleton_item)
                .duration(2000)
                .shimmer(true)
                .angle(30)
                .show()
        }
    }

    /**
     * Called for both the first draw and every model update, so each step overwrites the previous
     * state. The notification icon is on when the item has at least one channel.
     */
    private fun bindData(subscribableItem: SubscribableItem, favoritePlayer: FavoritePlayer) {
        skeletonScreen?.hide()
        errorView?.visibility = View.GONE
        setupNotificationIcon(subscribableItem.channels().isNotEmpty())
        bindPlayerImage(favoritePlayer)
        bindPosition(favoritePlayer)
        bindRank(favoritePlayer)
        bindTeam(favoritePlayer)
        bindStats(favoritePlayer)
        bindCountryAndTournament(favoritePlayer)
        bindInjuryIcon(favoritePlayer)
        setClickListeners(favoritePlayer)

        // This runs after bindInjuryIcon, so its result wins: with no injury the icon ends
        // INVISIBLE rather than GONE, and it keeps its layout space.
        injuryIcon?.visibility =
            if (favoritePlayer.player.injury() != null) View.VISIBLE else View.INVISIBLE

        // The card icon shows only for a red or yellow card reason. Any other reason, or no
        // suspension at all, hides it but keeps its space.
        val susp = favoritePlayer.player.playerBasic().suspension()
        if (susp != null) {
            val iconRes = getSuspensionIconRes(susp)
            if (iconRes != -1) {
                suspensionIcon?.setImageResource(iconRes)
                suspensionIcon?.visibility = View.VISIBLE
            } else {
                suspensionIcon?.visibility = View.INVISIBLE
            }
        } else {
            suspensionIcon?.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns a drawable id for the two card reasons, and -1 as a "no icon" value that bindData
     * checks for.
     */
    private fun getSuspensionIconRes(suspension: Suspension): Int {
        // بررسی نوع محرومیت براساس enum PenaltyType
        val reason = suspension.reason()
        if (reason == PenaltyType.RED_CARD.value)
            return R.drawable.m_ic_incident_red_card
        if (reason == PenaltyType.YELLOW_CARD.value)
            return R.drawable.m_ic_incident_yellow_card
        return -1
    }

    /**
     * With a URL the image loader shows the player placeholder until the picture arrives; without
     * one the placeholder's resource id is set directly. The `!!` throws if that placeholder has
     * no resource id.
     */
    private fun bindPlayerImage(favoritePlayer: FavoritePlayer) {
        val imageUrl = favoritePlayer.player.playerBasic().imageUrl()
        imageUrl?.let {
            AppUtils.setImageBinder(
                imageUrl, itemView, playerImage,
                PlaceholderFactory.createPlaceHolder(
                    itemView.context,
                    R.attr.mdl_place_holder_player
                )
            )
        } ?: run {
            playerImage?.setImageResource(
                PlaceholderFactory.createPlaceHolder(
                    itemView.context,
                    R.attr.mdl_place_holder_player
                )
                    .resId()!!
            )
        }
        nameView?.text = favoritePlayer.player.playerBasic().name().shortNameOrFullName()
    }

    private fun bindPosition(favoritePlayer: FavoritePlayer) {
        positionView?.text = favoritePlayer.player.position()
    }

    /**
     * The badge shows only when both rate and rank are non-null. Otherwise it is GONE, so a
     * recycled row never shows an old rank.
     */
    private fun bindRank(favoritePlayer: FavoritePlayer) {
        favoritePlayer.player.rate()?.rank()?.let { rank ->
            rankView?.visibility = View.VISIBLE
            rankView?.text = rank
        } ?: run {
            rankView?.visibility = View.GONE
        }
    }

    /**
     * A missing team and a team without a logo URL both get the team placeholder. The name falls
     * back to "-" when the team or its name is missing.
     */
    private fun bindTeam(favoritePlayer: FavoritePlayer) {
        if (favoritePlayer.player.team()?.imageUrl() != null) {
            AppUtils.setImageBinder(
                favoritePlayer.player.team()?.imageUrl(), itemView, teamLogo,
                PlaceholderFactory.createPlaceHolder(
                    itemView.context,
                    R.attr.mdl_place_holder_team
                )
            )
        } else {
            teamLogo?.setImageResource(
                PlaceholderFactory.createPlaceHolder(
                    itemView.context,
                    R.attr.mdl_place_holder_team
                )
                    .resId()!!
            )
        }
        teamNameView?.text = favoritePlayer.player.team()?.name()?.shortNameOrFullName() ?: "-"
    }

    /**
     * Each of the three stat slots fills its title and value on its own, falling back to "-". The
     * list is read again before each check because the check before may have set the local copy to
     * null. Example: two entries with the second value "" give stat2 value "-" and both stat3
     * texts "-", while stat2 title still shows its key.
     */
    private fun bindStats(favoritePlayer: FavoritePlayer) {
        var stats = favoritePlayer.stats
        if (stats?.size ?: 0 <= 0 || stats?.get(0)?.key?.length ?: 0 == 0) stats = null
        stat1TitleView?.text = stats?.get(0)?.key ?: "-"

        stats = favoritePlayer.stats
        if (stats?.size ?: 0 <= 0 || stats?.get(0)?.value?.length ?: 0 == 0) stats = null
        stat1ValueView?.text = stats?.get(0)?.value ?: "-"

        stats = favoritePlayer.stats
        if (stats?.size ?: 0 <= 1 || stats?.get(1)?.key?.length ?: 0 == 0) stats = null
        stat2TitleView?.text = stats?.get(1)?.key ?: "-"

        stats = favoritePlayer.stats
        if (stats?.size ?: 0 <= 1 || stats?.get(1)?.value?.length ?: 0 == 0) stats = null
        stat2ValueView?.text = stats?.get(1)?.value ?: "-"

        stats = favoritePlayer.stats
        if (stats?.size ?: 0 <= 2 || stats?.get(2)?.key?.length ?: 0 == 0) stats = null
        stat3TitleView?.text = stats?.get(2)?.key ?: "-"

        stats = favoritePlayer.stats
        if (stats?.size ?: 0 <= 2 || stats?.get(2)?.value?.length ?: 0 == 0) stats = null
        stat3ValueView?.text = stats?.get(2)?.value ?: "-"
    }

    /**
     * The text is "<country> - <tournament>". A missing country gives an empty string, so the text
     * starts with " - ".
     */
    private fun bindCountryAndTournament(favoritePlayer: FavoritePlayer) {
        val country =
            favoritePlayer.player.playerBasic().country()?.name() ?: ""
        val tournamentName = favoritePlayer.mainTournament
        leagueNameView?.text = "$country - $tournamentName"
    }

    private fun bindInjuryIcon(favoritePlayer: FavoritePlayer) {
        if (favoritePlayer.player.injury() != null) {
            injuryIcon?.visibility = View.VISIBLE
        } else {
            injuryIcon?.visibility = View.GONE
        }
    }

    /**
     * Listeners are set again on every bindData, so each click uses the latest model. Image and
     * logo clicks log an analytics event before navigating; team-name and row clicks navigate
     * without one. Team clicks do nothing when the player has no team.
     */
    private fun setClickListeners(favoritePlayer: FavoritePlayer) {
        playerImage?.setOnClickListener {
            if (editModeSubject?.value != true) {
                val player = favoritePlayer.player.playerBasic()
                App.environment().analytics().home().favoriteTab()
                    .FavoritePageSelectItemInPlayerTab(favoritePlayer.player.playerBasic().id())
                AppNavigation.PlayerDetailNavigation.playerDetailNavigator(player)

            }
        }

        teamLogo?.setOnClickListener {
            if (editModeSubject?.value != true) {
                val team = favoritePlayer.player.team()

                team?.let {
                    App.environment().analytics().home().favoriteTab()
                        .FavoriteContentSelectTeamInPlayer(team.id())
                    AppNavigation.TeamDetailNavigation.teamDetailNavigator(team)
                }
            }
        }
        teamNameView?.setOnClickListener {
            if (editModeSubject?.value != true) {
                val team = favoritePlayer.player.team()

                team?.let {
                    AppNavigation.TeamDetailNavigation.teamDetailNavigator(team)
                }
            }
        }

        itemView.setOnClickListener {
            if (editModeSubject?.value != true) {
                AppNavigation.PlayerDetailNavigation.playerDetailNavigator(favoritePlayer.player.playerBasic())
            }
        }
    }

    /**
     * Leaves edit mode and shows the throwable's message. Retry draws any cached model at once,
     * subscribes for updates again (a later failure returns here), then hides the error view.
     */
    fun showError(t: Throwable, data: FavoritePlayerFetcher) {
        exitFromEditMode()

        errorView?.visibility = View.VISIBLE
        tvErrorMessage?.text = t.message
        tvRetry?.setOnClickListener {
            data.dataModel()?.let {
                bindData(data.favorableItem, it)
            }
            data.subscribeToDataModelChange(
                this,
                { fa, item -> bindData(fa, item) },
                { t -> showError(t, data) }
            )
            errorView?.visibility = View.GONE
        }
    }

    /**
     * Draws the cached model right away when one exists, else shows the skeleton. The model and
     * channel-list subscriptions are registered with this holder as owner before the fetcher's
     * onAttachToView is called. A channel change only refreshes the notification icon.
     */
    override fun onAttach() {
        super.onAttach()

        boundItem?.let { it ->
            it.dataModel()?.let { data ->
                bindData(it.favorableItem, data)
            } ?: showSkeleton()

            it.subscribeToDataModelChange(
                this,
                { fa, dataModel -> bindData(fa, dataModel) },
                { t -> showError(t, it) }
            )

            it.subscribeToChannelListChange(
                this,
                { fa, _ -> setupNotificationIcon(fa.channels().isNotEmpty()) },
                { e -> showError(e, it) }
            )
            it.onAttachToView()
        }
    }

    /**
     * Only tells the bound fetcher; a holder that never received a FavoritePlayerFetcher does
     * nothing here.
     */
    override fun onDetach() {
        super.onDetach()
        boundItem?.onDetachView()
    }
}
