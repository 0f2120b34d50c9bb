/*
 * Subclass of SMLoading that adds no behavior; each constructor forwards to the matching parent
 * one, so it inflates the same m_loading layout.
 */
package com.lanravia.medal.misc.medalviews.loading;

import android.content.Context;
import android.util.AttributeSet;

public class SMViewLoading extends SMLoading {

	public SMViewLoading(final Context context) {
		super(context);
	}

	public SMViewLoading(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public SMViewLoading(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
