package app.leaguenews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.controller.BinderController;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.list.ListSettings;

public class LeagueDetailPage extends BinderController<ListSettings> {
    public LeagueDetailPage(ListSettings title) {
        super(title);
    }

    /**
     * Conductor uses the Bundle constructor when it recreates this controller from saved state.
     */
    public LeagueDetailPage(Bundle args) {
        super(args);
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        return null;
    }


}
