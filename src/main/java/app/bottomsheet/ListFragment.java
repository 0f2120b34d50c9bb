/*
 * Runs a remote operation whose result is parsed as a TeamFollowItem. On success it notifies a
 * listener held in a static field, closes the last navigation entry, and binds any team follows
 * into quick settings. The listener is shared by all instances and stays set until removeListener
 * clears it.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import app.basic.ContentElement;
import app.navigation.ControllerNavigator;
import app.quicksetting.QuickSettingBinder;
import com.lanravia.universe.operation.BaseOperation;
import com.lanravia.universe.operation.WebserviceElement;

public class ListFragment extends BaseOperation<TeamFollowItem> {

    static ResponseCallback listener;

    public static void setListener(ResponseCallback listener) {
        ListFragment.listener = listener;
    }

    public static void removeListener() {
        ListFragment.listener = null;
    }

    public ListFragment(int transit, WebserviceElement baseParam) {
        super(transit, baseParam);
    }

    public ListFragment(Bundle args) {
        super(args);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    @Override
    protected Class<?> getModel(ContentElement contentElement) {
        return TeamFollowItem.class;
    }

    @Override
    protected void onResponse(TeamFollowItem res) {
        if (listener != null) {
            listener.onResponse(res);
        }
        ControllerNavigator.closeLast();
        if (res.team_follows() != null) {
            QuickSettingBinder.bindElement1(res.team_follows());
        }

    }

    @Override
    protected void onFailure(Exception e) {
        if (listener != null) {
            listener.onFailure();
        }
        super.onFailure(e);
    }


}
