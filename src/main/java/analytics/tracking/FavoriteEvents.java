/*
 * Implements the favorites page listener and stores a function that takes two Strings and returns
 * an AnalyticsBundle. The callbacks come in families, such as delete, undo-delete, empty button,
 * header add, edit start and edit done, and item and notification selection, each repeated for the
 * League, Match, Player and Team variants. Every callback body is empty, so these calls have no
 * side effect here.
 */
package analytics.tracking;

import app.analytics5.AnalyticsBundle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.listeners2.FavoriteTabListener;

public final class FavoriteEvents implements FavoriteTabListener {
    /**
     * Assigned once by the constructor, and never null once construction succeeds.
     */
    private final Function2<String, String, AnalyticsBundle> provider;

    /**
     * Each content-selection callback takes one String. Because the body is empty, a null or empty
     * value is accepted without any check.
     */
    @Override
    public void FavoriteContentSelectLatestMatchInTeam(String match) {
    }

    @Override
    public void FavoriteContentSelectLiveMatchInTeam(String match) {
    }

    @Override
    public void FavoriteContentSelectTeamInLeague(String team) {
    }

    @Override
    public void FavoriteContentSelectTeamInPlayer(String team) {
    }

    @Override
    public void FavoriteContentSelectUpcomingMatchInTeam(String match) {
    }

    @Override
    public void FavoriteContentSelectedTopAssistInLeague(String player) {
    }

    @Override
    public void FavoriteContentSelectedTopPlayerInLeague(String player) {
    }

    /**
     * Delete callbacks take no argument and come one per variant, paired with the undo-delete
     * callbacks below.
     */
    @Override
    public void FavoriteItemDeleteInLeague() {
    }

    @Override
    public void FavoriteItemDeleteInMatch() {
    }

    @Override
    public void FavoriteItemDeleteInPlayer() {
    }

    @Override
    public void FavoriteItemDeleteInTeam() {
    }

    /**
     * Undo-delete callbacks mirror the delete callbacks above, one per variant, and also take no
     * argument.
     */
    @Override
    public void FavoriteItemUndoDeleteInLeague() {
    }

    @Override
    public void FavoriteItemUndoDeleteInMatch() {
    }

    @Override
    public void FavoriteItemUndoDeleteInPlayer() {
    }

    @Override
    public void FavoriteItemUndoDeleteInTeam() {
    }

    /**
     * The empty-button and header-button families take no argument. Their method names keep the
     * spelling that the FavoriteTabListener interface declares, because an override must match it
     * exactly to compile.
     */
    @Override
    public void FavoritePageSelectEmptyButttonInLeague() {
    }

    @Override
    public void FavoritePageSelectEmptyButttonInMatch() {
    }

    @Override
    public void FavoritePageSelectEmptyButttonInPlayer() {
    }

    @Override
    public void FavoritePageSelectEmptyButttonInTeam() {
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInLeague() {
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInMatch() {
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInPlayer() {
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInTeam() {
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInLeague() {
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInMatch() {
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInPlayer() {
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInTeam() {
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInLeague() {
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInMatch() {
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInPlayer() {
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInTeam() {
    }

    /**
     * Item-selection callbacks take one String per tab. The notification family below has the same
     * signature, and nothing checks the value in either family.
     */
    @Override
    public void FavoritePageSelectItemInLeagueTab(String item) {
    }

    @Override
    public void FavoritePageSelectItemInMatchTab(String item) {
    }

    @Override
    public void FavoritePageSelectItemInPlayerTab(String item) {
    }

    @Override
    public void FavoritePageSelectItemInTeamTab(String item) {
    }

    @Override
    public void FavoritePageSelectItemNotificationInLeagueTab(String item) {
    }

    @Override
    public void FavoritePageSelectItemNotificationInMatchTab(String item) {
    }

    @Override
    public void FavoritePageSelectItemNotificationInPlayerTab(String item) {
    }

    @Override
    public void FavoritePageSelectItemNotificationInTeamTab(String item) {
    }

    /**
     * Rejects a null function by throwing before the field is assigned.
     */
    public FavoriteEvents(Function2<? super String, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // The unchecked cast drops the wildcard bounds: a function that accepts supertypes of
        // String can be called with two Strings, so the stored type is compatible with what the
        // caller supplied.
        this.provider = (Function2<String, String, AnalyticsBundle>) bundleProvider;
    }
}
