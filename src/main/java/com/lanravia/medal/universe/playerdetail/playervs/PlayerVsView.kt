/*
 * Drives the two-player comparison header: it fills player and team views for each side, lets the
 * user replace either player through a pushed FavoriteSearchController, and keeps one league
 * spinner per side. A player picked in search, or a league chosen after a spinner's first reported
 * selection, ends in presenter.getPlayerStat. That request URL is built from the shared state
 * player1Path, player2Path and tournamentId1/2. Call initialize first: it registers this class as
 * both spinners' listener and sets the "sp1"/"sp2" tags that onItemSelected dispatches on. The
 * lateinit league lists are set by the spinner bind methods and read back by index in
 * onItemSelected.
 */
package com.lanravia.medal.universe.playerdetail.playervs

import android.support.v4.view.ViewCompat
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.universe.favorite.search.FavoriteSearchController
import com.lanravia.medal.universe.favorite.search.SearchItemClickListener
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.universe.conductor.base.ConductorActivity
import app.navigation.ControllerNavigator
import app.selectcategory.SelectCategory
import app.model3.NamedItem
import app.model3.PlayerBasic
import app.model3.PlayerItem as SMPlayer
import sports.model.ChannelItem
import launch.LaunchManager

open class PlayerVsView(
    var view: View,
    var presenter: PlayerVsPlayerPresenter,
    var url: String,
    var defaultPlayer: SMPlayer
) : AdapterView.OnItemSelectedListener {

    private var player1Image: ImageView
    private var player1Name: RtlTextView
    private var team1Logo: ImageView
    private var team1Name: RtlTextView
    private var selectedPlayer1: SMPlayer? = null

    private lateinit var selectCategoryPlayer1: List<SelectCategory>
    /**
     * Cleared on every new adapter, so the selection reported for a fresh adapter does not trigger
     * a reload.
     */
    private var player1SpinnerReady = false

    private var player2Image: ImageView
    private var changePlayer1Button: ImageView
    private var changePlayer2Button: ImageView
    private var player2Name: RtlTextView
    private var selectPlayerText: RtlTextView
    private var team2Logo: ImageView
    private var team2Name: RtlTextView
    private var selectedPlayer2: SMPlayer? = null

    private lateinit var selectCategoryPlayer2: List<SelectCategory>
    private var player2SpinnerReady = false

    private var player1LeagueSpinner: Spinner? = null
    private var player2LeagueSpinner: Spinner? = null

    private var player1EmptyView: PlayerVsSpinnerEmptyView? = null
    private var player2EmptyView: PlayerVsSpinnerEmptyView? = null

    /**
     * URL fragments from PlayerUrlBuilder, empty until a player is bound; they are concatenated
     * into the stats requests.
     */
    private var player1Path = ""
    private var player2Path = ""

    /**
     * Empty until the matching spinner reports a selection; only the player-1 change request
     * passes them on.
     */
    private var tournamentId1 = ""
    private var tournamentId2 = ""

    init {
        player1Image = view.findViewById(R.id.iv_player1)
        player1Name = view.findViewById(R.id.tv_name_player1)
        team1Logo = view.findViewById(R.id.iv_team1)
        team1Name = view.findViewById(R.id.tv_team_name1)

        player2Image = view.findViewById(R.id.iv_player2)
        changePlayer1Button = view.findViewById(R.id.iv_player_change1)
        changePlayer2Button = view.findViewById(R.id.iv_player_change2)

        player2Name = view.findViewById(R.id.tv_name_player2)
        selectPlayerText = view.findViewById(R.id.tv_selectPlayer)
        team2Logo = view.findViewById(R.id.iv_team2)
        team2Name = view.findViewById(R.id.tv_team_name2)

        // These views are nullable, but later methods use !!, so the layout must contain all four
        // ids.
        player1LeagueSpinner = view.findViewById(R.id.sp_player1_leagues)
        player2LeagueSpinner = view.findViewById(R.id.sp_player2_leagues)

        player1EmptyView = view.findViewById(R.id.v_empty_skeleton1)
        player2EmptyView = view.findViewById(R.id.v_empty_skeleton2)
    }

    /**
     * Both sides start on their skeleton placeholder; player 2's spinner stays gone and its change
     * button invisible until a second player and its leagues are bound.
     */
    fun initialize() {
        player1LeagueSpinner!!.setTag("sp1")
        player1LeagueSpinner!!.onItemSelectedListener = this
        player2LeagueSpinner!!.setTag("sp2")
        player2LeagueSpinner!!.onItemSelectedListener = this
        player1EmptyView!!.visibility = View.VISIBLE
        player2EmptyView!!.visibility = View.VISIBLE
        player1EmptyView!!.bind()
        player2EmptyView!!.bind()
        player2LeagueSpinner!!.visibility = View.GONE
        changePlayer2Button.visibility = View.INVISIBLE
    }
    fun bindPlayer1(smPlayer: SMPlayer) {
        selectedPlayer1 = smPlayer
        player1Path =
            PlayerUrlBuilder.INSTANCE.buildPlayer1Url(defaultPlayer.playerBasic().id())
        // Keying the transition name on the player id lets a shared-element transition match this
        // image.
        ViewCompat.setTransitionName(player1Image,smPlayer.playerBasic().id())
        bindPlayerViews(smPlayer, player1Image, player1Name, team1Logo, team1Name)

        // The listener is replaced on every call; a pick in search calls bindPlayer1 again, which
        // installs a fresh one.
        changePlayer1Button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val favoriteSearchController = FavoriteSearchController()
                favoriteSearchController.onClick = (object : SearchItemClickListener {
                    override fun onClick(smPlayer: SMPlayer, view: View) {
                        bindPlayer1(smPlayer)
                        ControllerNavigator.closeLast()
                        // Assigned after bindPlayer1, which sets player1Path from defaultPlayer,
                        // so the picked player's path is the one used.
                        player1Path = PlayerUrlBuilder.INSTANCE.buildPlayer1Url(smPlayer.playerBasic().id())
                        // Unlike the player-2 request, this one also carries both tournament ids
                        // through buildChangePlayerUrl.
                        presenter.getPlayerStat(
                            PlayerUrlBuilder.INSTANCE.buildChangePlayerUrl(
                                url,
                                player1Path, player2Path, tournamentId1, tournamentId2
                            )
                        )
                    }
                })
                favoriteSearchController.itemClassType = (ChannelItem::class.java)
                val playerVsListRouterTransaction =
                    RouterTransaction
                        .with(favoriteSearchController)
                        .pushChangeHandler(FadeChangeHandler(false))
                (LaunchManager.getCurrent() as ConductorActivity).router.pushController(
                    playerVsListRouterTransaction
                )

            }
        })
    }

    /**
     * A null player shows a built placeholder (fixed id "11", placeholder image, the localized
     * select-player text as name), shows the select text and hides the change button.
     * selectedPlayer2 and player2Path keep their previous values in that case.
     */
    fun bindPlayer2(player: SMPlayer?) {
        if (player == null) {
            val emptyPlayer: SMPlayer =
                SMPlayer.builder().playerBasic(
                    PlayerBasic.builder().id("11")
                        .imageUrl(AppServices.Placeholders.getUserUrl())
                        .name(NamedItem.builder().fullName(view.context.resources.getString(R.string.mdl_st_common_phrase_select_player))
                            .build())
                        .isUserCountry(false).build()
                )
                    .shirtNumber(1)
                    .order(1.0).build()

            bindPlayerViews(emptyPlayer, player2Image, player2Name, team2Logo, team2Name)
            selectPlayerText.visibility = View.VISIBLE
            changePlayer2Button.visibility = View.INVISIBLE
        } else {
            selectedPlayer2 = player
            selectPlayerText.visibility = View.GONE
            changePlayer2Button.visibility = View.VISIBLE
            bindPlayerViews(player, player2Image, player2Name, team2Logo, team2Name)
        }

        // All three click targets are set on both branches, so the empty state can open search
        // from either the text or the image.
        selectPlayerText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openPlayer2Search()
            }
        })
        player2Image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openPlayer2Search()
            }
        })

        changePlayer2Button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openPlayer2Search()
            }
        })

    }

    private fun openPlayer2Search() {
        val favoriteSearchController = FavoriteSearchController()
        favoriteSearchController.onClick = (object : SearchItemClickListener {
            override fun onClick(smPlayer: SMPlayer, view: View) {
                bindPlayer2(smPlayer)
                ControllerNavigator.closeLast()
                // Set after bindPlayer2, which never touches player2Path.
                player2Path = PlayerUrlBuilder.INSTANCE.buildPlayer2Url(smPlayer.playerBasic().id())
                // Tournament ids are not included. For example, with player1Path "A" and
                // player2Path "B" the request is url followed by "AB".
                presenter.getPlayerStat(
                    url.plus(player1Path).plus(player2Path)
                )
            }
        })
        favoriteSearchController.itemClassType = (ChannelItem::class.java)
        val playerVsListRouterTransaction = RouterTransaction
            .with(favoriteSearchController)
            .pushChangeHandler(FadeChangeHandler(false))
        (LaunchManager.getCurrent() as ConductorActivity).router.pushController(
            playerVsListRouterTransaction
        )
    }

    fun leagueSpinnerPlayer1Bind(selectCategory: List<SelectCategory>) {
        // Re-filling the spinner with the leagues it already holds would put it back on its first
        // entry and fire that selection again, so the chosen league is kept as it is.
        if (player1LeagueSpinner!!.adapter != null && selectCategory == selectCategoryPlayer1) return
        player1SpinnerReady = false
        selectCategoryPlayer1 = selectCategory
        val adapter =
            PlayerSpinnerAdapter(
                view.context,
                selectCategory
            )
        player1LeagueSpinner!!.adapter = adapter
        player1EmptyView!!.visibility = View.GONE
        player1LeagueSpinner!!.visibility = View.VISIBLE
    }

    fun leagueSpinnerPlayer2Bind(selectCategory: List<SelectCategory>?) {
        // As for player 1: the leagues it already holds keep the chosen one.
        if (player2LeagueSpinner!!.adapter != null && selectCategory == selectCategoryPlayer2) return
        player2SpinnerReady = false
        // The ready flag has already been cleared here, so after a null list the next selection on
        // the existing adapter only records the tournament id.
        selectCategory ?: return
        selectCategoryPlayer2 = selectCategory
        player2EmptyView!!.visibility = View.GONE
        player2LeagueSpinner!!.visibility = View.VISIBLE
        val adapter =
            PlayerSpinnerAdapter(
                view.context,
                selectCategory
            )
        player2LeagueSpinner!!.adapter = adapter
    }

    /**
     * The position indexes the same list that was handed to PlayerSpinnerAdapter. A null id or
     * contentUrl throws at the !!. Any tag other than "sp1" is handled as side 2. Example: after
     * binding leagues [L0, L1], the first callback at position 0 only sets the tournament id to
     * L0's id. A later pick of position 1 sets L1's id and requests L1's contentUrl.
     */
    override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
        parent ?: return
        // The first selection after binding only records the tournament id without reloading stats.
        if (parent.tag == "sp1") {
            // Recorded before the ready check, so the id stays current even when the reload is
            // skipped.
            tournamentId1 = selectCategoryPlayer1[position].id()!!
            if (!player1SpinnerReady) {
                player1SpinnerReady = true
                return
            }
            presenter.getPlayerStat(selectCategoryPlayer1[position].contentUrl()!!)
        } else {

            tournamentId2 = selectCategoryPlayer2[position].id()!!
            if (!player2SpinnerReady) {
                player2SpinnerReady = true
                return
            }
            presenter.getPlayerStat(selectCategoryPlayer2[position].contentUrl()!!)
        }
    }

    /**
     * Losing the selection leaves the last tournament id and the loaded stats as they are.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * A null player image URL falls back to the user placeholder URL, and a null team image URL to
     * the team placeholder URL. The second placeholder is passed to AppUtils as well. The short
     * name is preferred, then the full name. With no team the team text is set to null, so it
     * shows nothing.
     */
    private fun bindPlayerViews(
        player: SMPlayer,
        playerImage: ImageView,
        playerName: TextView,
        teamLogo: ImageView,
        teamName: TextView
    ) {
        AppUtils.setImageBinder(
            if (player.playerBasic().imageUrl() == null) AppServices.Placeholders.getUserUrl() else player.playerBasic().imageUrl()!!,
            view,
            playerImage, AppServices.Placeholders.getPlayer()
        )
        playerName.text = player.playerBasic().name().shortName()
            ?: player.playerBasic().name().fullName()

        AppUtils.setImageBinder(
            if (player.team()?.imageUrl() == null) AppServices.Placeholders.getTeamUrl() else player.team()?.imageUrl()!!,
            view,
            teamLogo, AppServices.Placeholders.getTeam()
        )
        teamName.text = player.team()?.name()?.shortName()
            ?: player.team()?.name()?.fullName()

    }

}
