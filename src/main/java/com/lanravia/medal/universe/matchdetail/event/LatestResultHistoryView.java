/*
 * Shows five text badges for recent match results, each with a letter and colors chosen by the
 * result id. The badges are taken from an inflated layout into a map keyed 1 to 5. bind resets all
 * of them and then fills slots from the left or from the right in the order of the given results.
 */
package com.lanravia.medal.universe.matchdetail.event;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.factory2.DensityUtils;
import app.match.json.LatestMatch;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.HashMap;

public class LatestResultHistoryView extends LinearLayout
{
	/**
	 * Keys are slot positions 1 to 5; bind walks these keys by counting up or down, so they must
	 * stay contiguous.
	 */
	private HashMap<Integer, RtlTextView> matchViews;

	public enum MatchResult
	{
		NONE(0, "-"),
		WIN(1, "W"),
		LOSE(2, "L"),
		DRAW(3, "D");

		private int id;
		private String value;

		MatchResult(final int id, final String value)
		{
			this.id = id;
			this.value = value;
		}

		/**
		 * Maps a result id to its letter; 0 and any id that is not 1, 2 or 3 give "-".
		 */
		public static String getValue(final int id)
		{
			if(id == WIN.id)
			{
				return "W";
			}
			else if(id == DRAW.id)
			{
				return "D";
			}
			else if(id == LOSE.id)
			{
				return "L";
			}
			else
			{
				return "-";
			}
		}

		public
		int id()
		{
			return id;
		}
	}

	public
	enum Direction
	{
		TO_LEFT(1),
		TO_RIGHT(2);

		private int id;

		private
		Direction(final int id)
		{
			this.id = id;
		}

		public
		int id()
		{
			return id;
		}
	}

	public
	LatestResultHistoryView(final Context context)
	{
		super(context);
		initViews();
	}

	public
	LatestResultHistoryView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public
	LatestResultHistoryView(
			final Context context, final AttributeSet attrs, final int defStyleAttr
	)
	{
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private
	void initViews()
	{
		inflate(getContext(), R.layout.m_latest_result_view, this);
		// Forcing LTR keeps the slot order of the layout from being mirrored in RTL locales, so
		// bind alone decides which end fills first.
		setLayoutDirection(LAYOUT_DIRECTION_LTR);
		matchViews = new HashMap<>();
		matchViews.put(1, (RtlTextView)findViewById(R.id.match1));
		matchViews.put(2, (RtlTextView)findViewById(R.id.match2));
		matchViews.put(3, (RtlTextView)findViewById(R.id.match3));
		matchViews.put(4, (RtlTextView)findViewById(R.id.match4));
		matchViews.put(5, (RtlTextView)findViewById(R.id.match5));
		// Badges start as NONE. bind resets every slot to NONE before filling the slots it
		// reaches.
		resetResultViews();
	}

	private void resetResultViews()
	{
		for(TextView textView : matchViews.values())
		{
			textView.setBackground(drawBack(getColor(MatchResult.NONE.id),
					getBackgroundColor(MatchResult.NONE.id)));
			textView.setTextColor(getTextColor(MatchResult.NONE.id));
			textView.setText(MatchResult.getValue(MatchResult.NONE.id));
		}
	}

	public
	void bind(LatestMatch latestMatch, final Direction direction)
	{
		// The reset ensures slots not reached by this call show "-" rather than results from an
		// earlier bind.
		resetResultViews();
		if(direction.id() == Direction.TO_LEFT.id())
		{
			// TO_LEFT fills upward from slot 1, e.g. results [1, 2] make slot 1 "W" and slot 2
			// "L", and slots 3 to 5 stay "-".
			int pos = 1;
			for(Integer integer : latestMatch.matchResults())
			{
				TextView textView = matchViews.get(pos);
				// After five results pos is 6, which is not in the map, and pos is not advanced,
				// so every later result is skipped.
				if(textView == null)
					continue;
				textView.setText(MatchResult.getValue(integer));
				textView.setBackground(drawBack(getColor(integer), getBackgroundColor(integer)));
				textView.setTextColor(getTextColor(integer));
				pos++;
			}
		}
		else if(direction.id() == Direction.TO_RIGHT.id())
		{
			// TO_RIGHT starts at the last slot and counts down, e.g. [1, 2] make slot 5 "W" and
			// slot 4 "L".
			int pos = matchViews.size();
			for(Integer integer : latestMatch.matchResults())
			{
				TextView textView = matchViews.get(pos);
				// Past slot 1 pos becomes 0, which is not in the map, so any further results are
				// skipped.
				if(textView == null)
					continue;
				textView.setText(MatchResult.getValue(integer));
				textView.setBackground(drawBack(getColor(integer), getBackgroundColor(integer)));
				textView.setTextColor(getTextColor(integer));
				pos--;
			}
		}
	}

	public
	GradientDrawable drawBack(final int colorStroke, final int colorFill)
	{
		return AppUtils.DrawableBuilder.builder(0, DensityUtils.toPx(3f), colorStroke,
				colorFill);
	}

	public
	Integer getColor(Integer matchResult)
	{
		// The Integer is unboxed for each comparison; ids other than 1, 2 and 3 fall through to
		// the section background color.
		if(matchResult == MatchResult.WIN.id())
		{
			return getContext().getResources().getColor(R.color.mdl_nc_generic_green);
		}
		else if(matchResult == MatchResult.DRAW.id())
		{
			return ThemeUtils.readColor(getContext(), R.attr.textColorSecondary);
		}
		else if(matchResult == MatchResult.LOSE.id())
		{
			return getContext().getResources().getColor(R.color.mdl_nc_generic_red);
		}
		else
		{
			return ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
		}
	}

	/**
	 * Returns the same color as getColor for every id, so each badge's stroke and fill match.
	 */
	private
	int getBackgroundColor(Integer matchResult)
	{
		if(matchResult == MatchResult.WIN.id())
		{
			return getContext().getResources().getColor(R.color.mdl_nc_generic_green);
		}
		else if(matchResult == MatchResult.DRAW.id())
		{
			return ThemeUtils.readColor(getContext(), R.attr.textColorSecondary);
		}
		else if(matchResult == MatchResult.LOSE.id())
		{
			return getContext().getResources().getColor(R.color.mdl_nc_generic_red);
		}
		else
		{
			return ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
		}
	}

	/**
	 * The three real results get section-background text over a colored fill, while NONE and
	 * unknown ids get secondary text over the section background, which keeps the letter in
	 * contrast with its badge.
	 */
	private
	int getTextColor(Integer matchResult)
	{
		if(matchResult == MatchResult.WIN.id())
		{
			return ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
		}
		else if(matchResult == MatchResult.DRAW.id())
		{
			return ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
		}
		else if(matchResult == MatchResult.LOSE.id())
		{
			return ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
		}
		else
		{
			return ThemeUtils.readColor(getContext(), R.attr.textColorSecondary);
		}
	}
}
