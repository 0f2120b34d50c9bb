/*
 * Shows a screen comparing one player's stats with a second player's, with the data loaded by
 * PlayerVsPlayerPresenter. On attach it reads the "player" and "url" arguments and binds the views
 * and a PlayerVsView header binder. Only when the list has no adapter yet does it request the
 * stats and show a skeleton placeholder. The presenter then calls back into onResponsePlayerStat,
 * stopLoading, showErrorPage or onFailurePlayerStat. The list's layout state is saved with the
 * instance state and reapplied after each response.
 */
package com.lanravia.medal.universe.playerdetail.playervs

import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.model3.KeyValueInfo
import app.model3.PlayerItem
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.lanravia.medal.R
import com.lanravia.medal.universe.skeleton.SkeletonBinder
import com.lanravia.nargeel.loading.LoadingMessage
import response.ApiResponse

class PlayerVsFragment(bundle: Bundle) : LifecycleController(bundle), PlayerVsView2 {

    private lateinit var playerVsPlayerView: View
    lateinit var vErrorPage: EmptyContentView
    lateinit var recyclerView: RecyclerView
    lateinit var playerBinder: PlayerVsView
    /**
     * Set only from the "player" argument; if the bundle lacks it, the first read throws because
     * the property is still uninitialised.
     */
    lateinit var smPlayer: PlayerItem
    lateinit var url: String
    lateinit var ivBack: ImageView
    /**
     * Null until the first response; stopLoading puts this adapter back on the list after removing
     * the skeleton.
     */
    var playerVsAdapter: PlayerVsAdapter? = null

    private val presenter by lazy { PlayerVsPlayerPresenter(this) }
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Filled in onRestoreInstanceState and reapplied after every response, once rows exist to
     * scroll to.
     */
    private var recyclerState: Parcelable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        playerVsPlayerView = inflater.inflate(R.layout.m_player_vs_player, container, false)
        return playerVsPlayerView
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        bindViews(view)
        // A list that already has an adapter means data was loaded before, so re-attaching skips
        // the fetch.
        if (recyclerView.adapter == null) {
            // The request URL is the "url" argument followed by a path built from the first
            // player's id.
            presenter.getPlayerStat(url + PlayerUrlBuilder.INSTANCE.buildPlayer1Url(smPlayer.playerBasic().id()))
            showLoading()
        }
    }

    private fun bindViews(playerVsView: View) {
        // This must run first: url and smPlayer feed the PlayerVsView constructor and bindPlayer1.
        readArguments()
        ivBack = playerVsView.findViewById(R.id.iv_back)
        vErrorPage = playerVsView.findViewById(R.id.v_error_page)
        recyclerView = playerVsView.findViewById(R.id.rv_player_vs)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        playerBinder = PlayerVsView(playerVsView, presenter, url, smPlayer)
        playerBinder.initialize()
        playerBinder.bindPlayer1(smPlayer)
        // The second player's slot is bound with null, so it starts empty.
        playerBinder.bindPlayer2(null)
        setBackListener()
    }

    private fun readArguments() {
        args.getParcelable<PlayerItem>("player")?.let { smPlayer = it }
        args.getString("url")?.let { url = it }
    }

    override fun onResponsePlayerStat(sMPlayerVsPlayer: PlayerVs) {
        // Each side's league spinner is bound only when that player is present; its selected
        // category is asserted non-null.
        if (sMPlayerVsPlayer.smPlayer1() != null) {
            val category = sMPlayerVsPlayer.smPlayer1()!!.selectCategory()!!
            playerBinder.leagueSpinnerPlayer1Bind(category)
        }
        if (sMPlayerVsPlayer.smPlayer2() != null) {
            val category = sMPlayerVsPlayer.smPlayer2()!!.selectCategory()!!
            playerBinder.leagueSpinnerPlayer2Bind(category)
        }
        recyclerView.visibility = View.VISIBLE
        // The first response creates the adapter and keeps a reference to it; later responses
        // update the existing adapter in place.
        if (recyclerView.adapter == null) {
            vErrorPage.visibility = View.GONE
            playerVsAdapter = PlayerVsAdapter((sMPlayerVsPlayer.keyValueInfos() as ArrayList<KeyValueInfo>?)!!)
            recyclerView.adapter = playerVsAdapter
        } else {
            if (recyclerView.adapter != null) {
                vErrorPage.visibility = View.GONE
                val playerVsAdapter: PlayerVsAdapter = recyclerView.adapter as PlayerVsAdapter
                playerVsAdapter.updateView(sMPlayerVsPlayer.keyValueInfos()!!)
            }
        }
        // Reapplying the saved layout state after the rows are bound lets the scroll position come
        // back.
        if (recyclerState != null) recyclerView.layoutManager?.onRestoreInstanceState(recyclerState!!)
    }

    override fun onFailurePlayerStat(pageApiResponse: ApiResponse<PlayerVs>?) {
    }

    // Shows a shimmering placeholder over the list until the stats arrive
    override fun showLoading() {
        // The skeleton is built once, and later calls reuse it until stopLoading clears it.
        if (skeletonScreen == null) {
            skeletonScreen = SkeletonBinder.bind(recyclerView)
                    .adapter(recyclerView.adapter)
                    .shimmer(true)
                    .duration(2000)
                    .load(R.layout.m_player_compare_skeleton)
                    .show()
        }
        if (skeletonScreen != null) skeletonScreen!!.show()
    }

    override fun stopLoading() {
        // With no skeleton showing, this returns early, so the adapter is left as it is.
        skeletonScreen?: return
        skeletonScreen!!.hide()
        // Clearing the reference makes the next showLoading build a fresh skeleton.
        skeletonScreen = null
        recyclerView.adapter = playerVsAdapter
    }

    override fun showErrorPage(message: LoadingMessage) {
        stopLoading()
        if (skeletonScreen != null) skeletonScreen!!.hide()
        // The error page and the list swap visibility here; onResponsePlayerStat swaps them back.
        vErrorPage.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    private fun setBackListener() {
        ivBack.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onRestoreInstanceState reads.
        outState.putParcelable("recyclerState", recyclerView.layoutManager?.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        recyclerState = savedInstanceState.getParcelable("recyclerState")
    }
}
