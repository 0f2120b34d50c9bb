/*
 * Shows the about tab of a player's detail screen as a list built from a loaded SmPlayerProfile.
 * getSwordObject builds a Sword for the request with SmPlayerProfile as its type. bind installs a
 * fresh layout manager and a PlayerAboutAdapter over the rows from buildItems, and showEmptyView
 * replaces the content with an empty-state controller. The PlayerItem passed to applyPlayerDetail
 * is stored and read by onAttach to report an analytics event, so it must arrive before attach for
 * that event to fire.
 */
package app.player.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.RouterTransaction;

import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;

import com.lanravia.nargeel.sword.Sword;

import app.playerdetail.PlayerAnalyticsTracker;
import app.playerdetail.PlayerDetailCallback;

import app.player.SmPlayerProfile;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import app.conductor.tabs.TabContentFragment;

import app.model3.PlayerItem;

public class PlayerAboutController extends TabContentFragment<SmPlayerProfile> implements PlayerDetailCallback {
    public PlayerAboutController(Bundle args) {
        super(args);
    }

    public PlayerAboutController(ContentItem<SmPlayerProfile> contentItem, int pageModelId) {
        super(contentItem, pageModelId);
    }

    @Override
    public Sword<SmPlayerProfile> getSwordObject(Request request) {
        // The anonymous TypeToken subclass is what lets getType return SmPlayerProfile as a Type.
        return Sword.builder(request, new com.google.gson.reflect.TypeToken<SmPlayerProfile>() {
        }.getType(), this).build();
    }

    @Override
    public void showEmptyView() {
        if (getView() == null) {
            return;
        }
        getChildRouter((ViewGroup) getView())
                .setRoot(RouterTransaction.with(new EmptyController(EmptyType.PLAYER_DETAIL)));
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        if (playerDetail != null)
            PlayerAnalyticsTracker.Companion.raise(getParentController(), playerDetail.playerBasic().id(), playerDetail.playerBasic().name().getName(), SmPlayerProfile.class);
    }

    @Override
    public void bind(SmPlayerProfile sMPlayerProfile) {
        // Binding is skipped when there is no activity or no view, because both the layout manager
        // and the recycler lookup need them.
        if (getActivity() == null || getView() == null)
            return;
        RecyclerView recyclerView = ((RecyclerView) getView().findViewById(R.id.recycler));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<SmPlayerProfile> items = buildItems(sMPlayerProfile);
        recyclerView.setAdapter(new PlayerAboutAdapter(items));
    }

    // One entry per row; header and personal info rows only when a personal profile exists.
    private List<SmPlayerProfile> buildItems(SmPlayerProfile profile) {
        List<SmPlayerProfile> items = new ArrayList<>();
        // Example: a profile that has a personal profile gives three entries, for the nationality,
        // header and personal info rows. Without one, only the nationality entry remains.
        items.add(profile);

        if (profile.personalProfile() != null) {
            items.add(profile);
            items.add(profile);
        }
        return items;
    }

    private PlayerItem playerDetail;

    @Override
    public void applyPlayerDetail(PlayerItem sMPlayer) {
        playerDetail = sMPlayer;
    }
}
