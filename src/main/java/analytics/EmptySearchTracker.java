/*
 * Satisfies the generic search tracker contract with methods whose bodies are all empty, so result
 * views and item selections for leagues, matches, teams, players and news are accepted and dropped
 * without building a bundle or calling EventTracker.
 */
package analytics;

import app.analytics5.GenericSearchTracker;

public final class EmptySearchTracker implements GenericSearchTracker {
    @Override
    public void viewSearchResults(final String query) {

    }

    @Override
    public void genericSearchLeagueResults() {

    }

    @Override
    public void genericSearchMatchResults() {

    }

    @Override
    public void genericSearchTeamResults() {

    }

    @Override
    public void genericSearchPlayerResults() {

    }

    @Override
    public void genericSearchNewsResults() {

    }

    @Override
    public void genericSearchLeagueItemSelect(final String id) {

    }

    @Override
    public void genericSearchMatchItemSelect(final String id) {

    }

    @Override
    public void genericSearchTeamItemSelect(final String id) {

    }

    @Override
    public void genericSearchPlayerItemSelect(final String id) {

    }

    /**
     * The extra headTag argument is ignored like every other argument here.
     */
    @Override
    public void genericSearchNewsItemSelect(final String id, final String headTag) {

    }
}
