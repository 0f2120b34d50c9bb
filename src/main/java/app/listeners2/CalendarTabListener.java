package app.listeners2;

/**
 * Callbacks for the calendar tab. Match and league clicks each come in a trending and a plain
 * form.
 */
public interface CalendarTabListener {

    /**
     * Calendar range switched to week view
     */
    void calendarChangeRangeToWeekView();

    /**
     * Calendar range switched to month view
     */
    void calendarChangeRangeToMonthView();

    /**
     * MatchItem(adapter) Is clicked
     *
     * @param matchId
     */
    void calendarMatchPredictTrendingSelected(String matchId);

    /**
     * Trending form of the match row click, keyed by the same match id as the predict callbacks.
     */
    void calendarMatchRowTrendingSelected(String matchId);

    /**
     * MatchItem(adapter) Is clicked
     *
     * @param matchId
     */
    void calendarMatchRowSelected(String matchId);

    /**
     * Plain counterpart of calendarMatchPredictTrendingSelected, taking the same match id.
     */
    void calendarMatchPredictSelected(String matchId);

    /**
     * LeagueItem(adapter) Is Clicked
     *
     * @param leagId
     */
    void calendarLeagueRowTrendingSelected(String leagId);

    /**
     * Plain counterpart of calendarLeagueRowTrendingSelected, keyed by league id.
     */
    void calendarLeagueRowSelected(String leagId);

    /**
     * Today Button Is Clicked
     */
    void calendarTodayButtonSelection();

    /**
     * @param filterName present filter name
     */
    void calendarFilterSelection(String filterName);

    /**
     * Date Is Selected
     *
     * @param date long
     */
    void calendarDateSelection(Long date);
}
