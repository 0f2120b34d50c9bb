package app.talsavel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanravia.medal.R;

import app.news.binder.NetworkListController;

import app.basic.ContentElement;

/**
 * Tab page of a league's players; the favorite state is merged into the items before the list is
 * built.
 */
public class LeagueDetailAboutController extends NetworkListController {


    public LeagueDetailAboutController(ContentElement contentElement) {
        super(R.layout.m_league_detail_about_controller, contentElement);
    }

    /**
     * Bundle constructor for Conductor's recreation of controllers.
     */
    public LeagueDetailAboutController(Bundle arg) {super(arg);}


    /**
     * Returning null means this page supplies no toolbar of its own.
     */
    @Override
    protected com.lanravia.nargeel.toolbar.ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
