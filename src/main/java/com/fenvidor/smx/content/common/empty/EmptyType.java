package com.fenvidor.smx.content.common.empty;

import android.support.annotation.StringRes;

import com.lanravia.medal.R;

/**
 * The kinds of empty screen EmptyController and EmptyContentView show: the message, the icon
 * (a drawable name, null for none), the button text (null for no button) and the text of the
 * pop-up the button opens (null for none). EmptyController saves the kind by ordinal, so new
 * kinds go at the end.
 */
public enum EmptyType {
    DEFAULT(R.string.mdl_st_common_sentence_error_no_content_right_now),
    PLAYER(R.string.mdl_st_common_phrase_no_data),
    PLAYER_DETAIL(R.string.mdl_st_common_phrase_no_data),
    TRANSFER(R.string.mdl_st_common_sentence_no_transfer_data),
    LEAGUE(R.string.mdl_st_common_phrase_no_data),
    LEAGUE_ABOUT(R.string.mdl_st_common_phrase_no_data),
    LEAGUE_NEWS(R.string.mdl_st_common_sentence_error_no_content_right_now),
    LEAGUE_STATS(R.string.mdl_st_common_phrase_no_data),
    LEAGUE_TEAM(R.string.mdl_st_common_phrase_no_data),
    LEAGUE_LIVE_MATCH(R.string.mdl_st_common_sentence_no_game_matching_criteria),
    LEAGUE_PREV_MATCH(R.string.mdl_st_common_sentence_no_game_matching_criteria),
    LEAGUE_UP_COMING_MATCH(R.string.mdl_st_common_sentence_no_game_matching_criteria),
    TEAM(R.string.mdl_st_common_phrase_no_data),
    TEAM_ABOUT(R.string.mdl_st_common_phrase_no_data),
    TEAM_LIVE_MATCH(R.string.mdl_st_common_sentence_no_game_matching_criteria),
    TEAM_PREV_MATCH(R.string.mdl_st_common_sentence_no_game_matching_criteria),
    TEAM_UP_COMING_MATCH(R.string.mdl_st_common_sentence_no_game_matching_criteria),
    MATCH(R.string.mdl_st_common_sentence_no_game_matching_criteria),
    MATCH_NEWS(R.string.mdl_st_common_sentence_error_no_content_right_now),
    MATCH_EVENT(R.string.mdl_st_common_phrase_no_data),
    MATCH_LINEUP(R.string.mdl_st_common_phrase_no_data),
    MATCH_STAT(R.string.mdl_st_common_phrase_no_data),
    MATCH_PLAYER_STAT(R.string.mdl_st_common_phrase_no_data),
    MATCH_RANKING(R.string.mdl_st_common_phrase_no_data),
    MATCH_COMMENT(R.string.mdl_st_common_phrase_leave_a_comment, "m_ic_error_comment", null, null),
    FAVORITE_MATCH(R.string.mdl_st_common_sentence_warning_no_favorite_match_today,
            "m_ic_generic_not_favorite_light", R.string.mdl_st_common_favorite, null),
    FAVORITE_PLAYER(R.string.mdl_st_common_phrase_no_data,
            "m_ic_generic_not_favorite_light", R.string.mdl_st_common_favorite, null),
    FAVORITE_TEAM(R.string.mdl_st_common_phrase_no_data,
            "m_ic_generic_not_favorite_light", R.string.mdl_st_common_favorite, null),
    FAVORITE_LEAGUE(R.string.mdl_st_common_phrase_no_data,
            "m_ic_generic_not_favorite_light", R.string.mdl_st_common_favorite, null),
    QUICK_SETUP(R.string.mdl_st_common_phrase_not_found),
    PACKAGE(R.string.mdl_questions_empty_content_no_questions),
    QUESTIONS_PACKAGE(R.string.mdl_questions_empty_content_no_questions),
    QUESTIONS_PACKAGE_ALL_QUESTIONS(R.string.mdl_questions_empty_content_no_questions),
    QUESTIONS_PACKAGE_ALL_ARCHIVE(R.string.mdl_questions_empty_content_no_questions),
    QUESTIONS_PACKAGE_SCORE_TABLE(R.string.mdl_st_common_phrase_no_data),
    QUESTIONS_PACKAGE_WINNERS(R.string.mdl_st_common_phrase_no_data);

    private final int message;
    private final String icon;
    private final Integer buttonText;
    private final Integer popUpText;

    EmptyType(@StringRes int message) {
        this(message, null, null, null);
    }

    EmptyType(@StringRes int message, String icon, Integer buttonText, Integer popUpText) {
        this.message = message;
        this.icon = icon;
        this.buttonText = buttonText;
        this.popUpText = popUpText;
    }

    /** String resource of the message. */
    public int message() {
        return message;
    }

    /** Drawable name of the icon, or null. */
    public String icon() {
        return icon;
    }

    /** String resource of the button, or null for no button. */
    public Integer buttonText() {
        return buttonText;
    }

    /** String resource of the button's pop-up, or null. */
    public Integer popUpText() {
        return popUpText;
    }
}
