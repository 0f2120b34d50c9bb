/*
 * Shows a match's previous-match list as a Conductor tab. It fetches items through a Sword request
 * and binds them to a recycler, inserting a head-to-head ad once the list is long enough. When
 * there is nothing to show, it pushes an empty-state child controller instead.
 */
package app.match2;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.reflect.TypeToken;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.MatchEventHandler;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.list.ListViewModel;

import app.advertise.Advertise;
import app.atom.Universe;
import app.conductor.tabs.ListFragment;
import app.conductor.tabs.PagedResult;
import card.model.Card;
import app.target.PageElement;
import sports.model.ApiResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MatchPreviousController extends ListFragment<Card> {

    /**
     * Passed along with the event raised on every bind. Only the two-argument constructor sets it,
     * so it stays null when the controller is built from a Bundle.
     */
    private ApiResponse detailConfig;

    public MatchPreviousController(Bundle args) {
        super(args);
    }

    public MatchPreviousController(PagedResult<Card> result, ApiResponse detailConfig) {
        super(result, R.layout.m_match_detail_previous_match_controller);
        this.detailConfig = detailConfig;
    }

    @Override
    public Sword<List<Card>> getSwordObject(Request request) {
        // The anonymous subclass keeps the generic type at runtime, which erasure would otherwise
        // lose for the Sword request. The items are read by their atoms as page elements (a list
        // of previous matches, or a card), as the tab's inline data is.
        Type listCardType = new TypeToken<List<PageElement>>() {
        }.getType();
        return Sword.builder(request, listCardType, this)
                .build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup parent = (ViewGroup) getView();
        EmptyController controller = new EmptyController(EmptyType.MATCH_STAT);
        getChildRouter(parent).pushController(RouterTransaction.with(controller));
    }

    @Override
    public void bindData(List<Card> data) {
        // Raised before the view check, so the parent is notified even when this controller no
        // longer has a view.
        MatchEventHandler.Companion.raise(getParentController(), detailConfig, Card.class);
        if (getView() == null)
            return;
        // An empty result swaps in the empty-state controller instead of binding an empty list.
        if (data.size() == 0) {
            showEmptyView();
            return;
        }
        ListData listData = ListData.builder()
                .elements(elementsWithAd(data))
                .atom(Universe.atom("List"))
                .build();
        ListViewModel.create(getView().findViewById(R.id.recycler)).bind(listData);
    }

    // Inserts the head-to-head ad at a fixed row (later on tablets) when the list is long enough.
    private List<PageElement> elementsWithAd(List data) {
        Advertise headToHeadAd = App.environment().adsService().matchDetail().secondHeadToHeadElement();
        // Reads the items through the first entry, cast to ListData, and shows only its elements;
        // a null element list becomes an empty one.
        List<PageElement> firstElements = ((ListData) data.get(0)).elements();
        // Example: on a phone with 20 elements, the ad goes in at index 17 and becomes the 18th
        // row. With exactly 17 elements no ad is added, since the size must exceed the position.
        int position = AppServices.ScreenUtils.isTablet(App.get()) ? 28:17;
        if (firstElements == null)
            firstElements = new ArrayList<>();
        if (firstElements.size() > 0 && firstElements.size() > position) {
            firstElements.add(position, headToHeadAd);
        }
        return firstElements;
    }
}
