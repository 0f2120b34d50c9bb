/*
 * A base Conductor tab that loads a team's transfer summary, offers a season spinner and filters
 * the list by transfer type. getSwordObject shows the loading view and builds the request whose
 * response arrives in onResponse. A 200 response leads to bind, which looks up the views, fills
 * the spinner once per attach and hands the summary to the subclass's initList. Choosing another
 * season records analytics and requests that season. The filter callback rebuilds the adapter data
 * from the held transfers. seasonsBound and selectSeasonI carry the spinner state across detach
 * and attach.
 */
package com.lanravia.medal.universe.teamdetail.transfer

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import app.net.ApiClient
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.common.empty.EmptyController
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices.ResourceUtils
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils.DrawableBuilder
import com.lanravia.medal.universe.ContentItem
import com.lanravia.medal.universe.teamdetail.transfer.filter.FilterPosition
import com.lanravia.medal.universe.teamdetail.transfer.filter.FilterStateListener
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.sword.Sword
import okhttp3.Request
import com.google.gson.reflect.TypeToken
import response.ApiResponse
import app.conductor.tabs.TabContentFragment
import app.theme.AndroidUtils.SystemUtils.ThemeUtils
import app.factory2.DensityUtils

abstract class TransferTabController : TabContentFragment<ApiResponse<TransferSummary>>, AdapterView.OnItemSelectedListener, FilterStateListener {
    /**
     * This class only reads this value; selectSeason and onClick return early while it is null.
     */
    protected var transfers: TransferSummary? = null

    private var seasonSpinner: Spinner? = null

    /**
     * Index of the season last requested; 0 is the first season, which bind sets as the title by
     * default.
     */
    private var selectSeasonI: Int = 0

    /**
     * Set once the spinner has its adapter, so later bind calls, such as the reload after a season
     * change, leave the spinner as it is; onDetach clears it.
     */
    private var seasonsBound: Boolean = false
    private var spinnerContainer: FrameLayout? = null

    protected var titleSpinnerSelected: String? = null

    protected var loading: DefaultLoadingView? = null
    protected var recyclerView: RecyclerView? = null

    constructor(bundle: Bundle?) : super(bundle) {}

    constructor(tabContent: ContentItem<ApiResponse<TransferSummary>>, tabIndex: Int) : super(tabContent, tabIndex) {
        // With RETAIN_DETACH the view is kept while detached, so the views found in bind are still
        // there when onAttach re-requests a season.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun getSwordObject(request: Request): Sword<ApiResponse<TransferSummary>> {
        // Loading is started here, so it shows for the first load and for each season reload;
        // onResponse stops it.
        startLoading()
        return Sword.builder(request, TransferResponseType().type, this).build()
    }

    override fun showEmptyView() {
        getView()?.let {
            // The empty screen is pushed onto a child router hosted in the root view, above the
            // tab's own content.
            getChildRouter(it as ViewGroup)
                    .pushController(RouterTransaction.with(
                            EmptyController(EmptyType.TRANSFER)))
        }
    }

    override fun bind(transfers: ApiResponse<TransferSummary>) {
        // A response that arrives after the view is gone is dropped.
        getView() ?: return

        hideRefreshing()
        transfers.data()?.let {
            bindSeasons(it)
            initList(it)
        }
    }

    private fun hideRefreshing() {
        seasonSpinner = view?.findViewById(R.id.sp_dates)
        spinnerContainer = view?.findViewById(R.id.vg_sp_dates)
        recyclerView = view?.findViewById(R.id.recycler)
        recyclerView?.layoutManager = LinearLayoutManager(activity)

        val loadingContainer = view!!.findViewById<View>(R.id.loading)
        // The loading view is created once and reused across binds.
        if (loading == null) {
            loading = DefaultLoadingView(loadingContainer)
        }
        val layoutParams = loadingContainer.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Pushes the loading indicator down by 60 dp, converted to pixels.
            layoutParams.topMargin = DensityUtils.toPx(60f)
            loadingContainer.layoutParams = layoutParams
        }
    }

    private fun bindSeasons(transfers: TransferSummary) {
        if (seasonsBound) return
        transfers.seasons() ?: return
        val seasons = transfers.seasons()
        spinnerContainer!!.background = DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.DP24,
                ThemeUtils.readColor(view!!.context, R.attr.textColorSecondary),
                ThemeUtils.readColor(view!!.context, R.attr.colorBackground))
        val adapter = ArrayAdapter(view!!.context,
                R.layout.m_team_detail_transfer_spinner_selected_item, seasons!!)

        adapter.setDropDownViewResource(R.layout.m_team_detail_transfer_spinner_selected_item)
        seasonSpinner!!.adapter = adapter
        seasonSpinner!!.onItemSelectedListener = this
        seasonsBound = true
        // The first season becomes the title, which matches the spinner's starting position 0.
        titleSpinnerSelected = transfers.seasons()!![0]
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Selecting the index that was already requested sends nothing; at start that index is 0,
        // the first season.
        if (position == selectSeasonI) return
        selectSeason(position)
    }

    private fun selectSeason(position: Int) {
        if (titleSpinnerSelected != null) {
            // The event carries the season shown before the change, because titleSpinnerSelected
            // is only updated below.
            App.environment().analytics().team().teamTransferTab().seasonSelectionTransfer(titleSpinnerSelected!!)
        }

        // The index is stored before the null check, so onAttach can request this season again
        // later.
        selectSeasonI = position
        val transfers = transfers ?: return
        titleSpinnerSelected = transfers.seasons()!![selectSeasonI]

        val request = ApiClient.getRequest(
                transfers.urlSeason() + "&season=" + titleSpinnerSelected)
        sendRequest(request, false)
    }

    override fun onClick(filterClickTypesBooleanHashMap: HashMap<FilterPosition, Boolean>) {
        val stars = ArrayList<Transfer>()
        val transfers = transfers ?: return

        // A key that is absent from the map reads as null here.
        val freeTransfer = filterClickTypesBooleanHashMap[FilterPosition.START]
        val transferred = filterClickTypesBooleanHashMap[FilterPosition.CENTER]
        val loan = filterClickTypesBooleanHashMap[FilterPosition.END]

        // A transfer whose type matches none of the three TransferType values is never added, so
        // it drops out whenever a filter is applied.
        for (transfer in transfers.transfers()!!) {
            if (transfer.transferType() == TransferType.FREE_TRANSFER.type) {
                if (freeTransfer!!) stars.add(transfer)
            }

            if (transfer.transferType() == TransferType.TRANSFERRED.type) {
                if (transferred!!) stars.add(transfer)
            }

            if (transfer.transferType() == TransferType.LOAN.type) {
                if (loan!!) stars.add(transfer)
            }
        }

        // Analytics label: "all" when all three are on, "none" when all are off, and otherwise the
        // chosen codes joined by dashes in a fixed order. For example, free transfer and loan on
        // gives "ft", then "-l", which is "ft-l".
        if (freeTransfer != null && transferred != null && loan != null) {
            val filter = if (freeTransfer && transferred && loan) "all"
            else if (!freeTransfer && !transferred && !loan) "none"
            else {
                var value = if (freeTransfer) "ft" else ""
                if (transferred) value += if (value.isEmpty()) "t" else "-t"
                if (loan) value += if (value.isEmpty()) "l" else "-l"
                value
            }
            App.environment().analytics().team().teamTransferTab().filterSelectInTransfer(filter)
        }

        // A copy with only the kept transfers; the held summary is not reassigned, so every filter
        // change starts again from the full list.
        val dataItem = transfers.toBuilder().transfers(stars).build()

        // the filtered summary once, then once more for every filtered transfer
        val transferSummaryList = ArrayList<TransferSummary>()
        transferSummaryList.add(dataItem)

        for (transfer in stars) {
            transferSummaryList.add(dataItem)
        }

        (recyclerView?.adapter as TransferListAdapter).changeData(transferSummaryList)
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onResponse(response: ApiResponse<TransferSummary>?) {
        view?.let {
            stopLoading(it);
            response?.let {
                // Only 200 binds; 404 shows the empty screen, and any other code becomes a failure
                // with the no-transfer-data message. A null response only stops the loading view.
                if (it.code() != null && it.code() == 200) {
                    bind(it)
                } else if (it.code() == 404) {
                    showEmptyView()
                } else {
                    onFailure(Exception(ResourceUtils.getString(R.string.mdl_st_common_sentence_no_transfer_data)))
                }
            }

        }
    }

    /**
     * A named TypeToken subclass keeps the generic type ApiResponse<TransferSummary> available at
     * runtime for Gson to parse.
     */
    private class TransferResponseType : TypeToken<ApiResponse<TransferSummary>>()


    override fun onAttach(view: View) {
        super.onAttach(view)

        /**
         * On reattach, only a season other than the first is requested again.
         */
        if (selectSeasonI > 0) {
            selectSeason(selectSeasonI)
        }
    }

    override fun onDetach(view: View) {
        // Clearing the flag lets the next bind rebuild the spinner adapter and reset the title to
        // the first season.
        seasonsBound = false
        super.onDetach(view)
    }

    abstract fun initList(packLists: TransferSummary)

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
