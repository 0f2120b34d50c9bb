/*
 * Turns a match row's data into the text, text color and rounded background of one score label.
 * bind reads the row's Match and builds a score string with optional colored penalty counts. The
 * match status can then replace that text or pick the colors, and the result goes to TextBinder2
 * before the label background is set. All fields are set once in the constructor and only read by
 * bind.
 */
package com.lanravia.medal.universe.matchrow;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.atom.Universe;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.match.Match;
import app.match.MatchRow;
import app.match.model.MatchStatus;
import app.match.model.MatchStatusChecks;
import app.theme.AndroidUtils;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.DateTimeUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.medal.animation.colortransition.ColorTransition;
import com.lanravia.universe.text.Rect2;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

public class MatchRowBinder {

    View view;
    /**
     * Taken from the view in the constructor and used to read theme attributes and string
     * resources.
     */
    Context context;
    MatchRow row;
    RtlTextView textView;

    public MatchRowBinder(final MatchRow row, final RtlTextView textView,
                   final View view) {
        this.row = row;
        this.textView = textView;
        this.context = view.getContext();
        this.view = view;
    }

    public void bind() {

        final Match data = row.data;
        String homePenaltiesScore = "";
        String awayPenaltiesScore = "";

        // A penalty count is wrapped in HTML font markup in the penalties color. Without one, the
        // piece stays empty and adds nothing to the text.
        if (data.getHomePenaltiesScore() != null) {
            assert data.getPenaltiesColor() != null;
            homePenaltiesScore = "<font color='" + ColorValue.create(data.getPenaltiesColor()).getColor(data.getPenaltiesColor()) + "'>(" + data.getHomePenaltiesScore() + ")</font>";
        }

        if (data.getAwayPenaltiesScore() != null) {
            assert data.getPenaltiesColor() != null;
            awayPenaltiesScore = "<font color='" + ColorValue.create(data.getPenaltiesColor()).getColor(data.getPenaltiesColor()) + "'>(" + data.getAwayPenaltiesScore() + ")</font>";
        }

        final int homeScore;
        final int awayScore;
        // A missing score shows as 0, so a match with no scores and no penalties reads "0 - 0".
        if (data.getHomeScore() != null) {
            homeScore = data.getHomeScore();
        } else {
            homeScore = 0;
        }
        if (data.getAwayScore() != null) {
            awayScore = data.getAwayScore();
        } else {
            awayScore = 0;
        }

        String text;

        // In right-to-left layouts the away side is written first. Example: home 2 with penalties
        // 4 and away 1 with penalties 3 give "2(4) - (3)1" left-to-right and "1(3) - (4)2"
        // right-to-left, with each bracketed part inside font tags.
        if (!RtlUtils.isRtl()) {
            text = homeScore + homePenaltiesScore + " - " + awayPenaltiesScore + awayScore;
        } else {
            text = awayScore + awayPenaltiesScore + " - " + homePenaltiesScore + homeScore;
        }

        // Base style for the label. Its text and padding are replaced at bind time, because the
        // status branches below may still change the text.
        TextEntity textEntity =
                TextEntity.builder()
                        .atom(Universe.atom("TextContent"))
                        .padding(Rect2.create(3, -2, 3, -2))
                        .gravity("center")
                        .text(text)
                        .textSize(16)
                        .fontStyle("BOLD")
                        .build();

        ColorTransition colorTransition =
                ColorTransition.builder()
                        .atom(Universe.atom("ColorTransition"))
                        .radius(3.0F)
                        .duration(1000)
                        .build();

        ColorValue backGroundColor = null;
        // By default the label uses the theme's primary text color and has no background; only the
        // branches below change these.
        ColorValue textColor = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorPrimary));

        // A live match gets the accent background with white text, and a final match gets the
        // finished-row background with the default text color. Scheduled, interrupted, postponed
        // and canceled matches replace the score with a kickoff time or a localized status word.
        // Any other status keeps the score and the defaults.
        if (MatchStatusChecks.isMatchLive(row.data())) {
            backGroundColor = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.colorAccent));
            textColor = ColorValue.create(ContextCompat.getColor(
                    textView.getContext(), R.color.mdl_nc_generic_white));
        } else if (MatchStatus.SCHEDULED.getKey().equals(data.getStatus())) {
            // Placeholder for a scheduled match with no play time; otherwise the hour and minute
            // of playTime are shown.
            text = "- : -";
            final Long playTime = data.getPlayTime();
            if (playTime != null) {
                text = DateTimeUtils.HourMinuteFormatter
                        .getHourMinute(playTime);
            }
        } else if (MatchStatus.FINAL.getKey().equals(data.getStatus())) {
            backGroundColor = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.mdl_match_row_finished_color));
        } else if (row.data.getStatus().equals(MatchStatus.INTERRUPTED.getKey())) {
            text = context.getResources().getString(R.string.mdl_st_common_interrupted);
        } else if (row.data.getStatus().equals(MatchStatus.POSTPONE.getKey())) {
            text = context.getResources().getString(R.string.mdl_st_common_postponed);
        } else if (row.data.getStatus().equals(MatchStatus.CANCELED.getKey())) {
            text = context.getResources().getString(R.string.mdl_st_common_canceled);
        }

        TextBinder2 textBinder2 = TextBinder2.builder()
                .view(view)
                .tvText(textView)
                .build();

        // This padding is 3 density-independent units converted to pixels, with no vertical part,
        // and overrides the raw padding set on the base entity.
        textBinder2.bind(textEntity.toBuilder()
                .text(text)
                .color(textColor)
                .padding(Rect2.create(DensityUtils.toPx(3.0F), 0, DensityUtils.toPx(3.0F), 0))
                .build()
        );

        // Without a background color the fill is transparent, so only live and final rows show a
        // colored box.
        int color = backGroundColor != null ? backGroundColor.color() : Color.TRANSPARENT;
        textView.setBackground(AppUtils.DrawableBuilder.builder(Color.TRANSPARENT
                , DensityUtils.toPx(3.0F), color, color));
    }
}
