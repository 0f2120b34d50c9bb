/*
 * Implements the about-tab callbacks; every method ignores its arguments and does nothing.
 */
package app.listeners;

import app.callbacks.AboutTabCallbacks;

public final class AboutTabListener implements AboutTabCallbacks {

    @Override
    public void aboutTabSelected(String sectionId, String link) {

    }

    @Override
    public void teamSelectedInAboutTab(String link) {

    }

    @Override
    public void playerSelectedInAboutTab(String link) {

    }
}
