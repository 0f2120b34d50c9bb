package app.datetime;

/**
 * Each method turns one long time value into a String, so callers ask for a separate text form per
 * use; LocaleManager holds the instance built for the selected language.
 */
public interface DateTimeFormats {
    String matchDetailAboutItem(long time);

    String matchDetailCoverPlayTime(long time);

    String favoriteMatchRowDateTime(long time);

    String headToHeadDateTime(long time);

    String winnerRowDateTime(long time);

    String legViewDateTime(long time);

    String articleInfoDateTime(long time);

    String medalCommentDateTime(long time);

    String medalForecastItemDateTime(long time);

    String matchRowBasicDateTime(long time);

    String matchRowDateTime(long time);

    String matchRowPredictDateTime(long time);

    String transferDateTime(long time);

    String leagueProgressDateTime(long time);

    String calendarDateTime(long time);

    String teamDetailInfoDateTime(long time);

    String teamDetailLastMatchDateTime(long time);

    /**
     * Takes the same single long value as the other methods.
     */
    String birthDayDateTime(long tme);

    String playerBirthDateTime(long time);
}
