/*
 * Inflates the m_footer_loading layout into itself on every constructor path and sizes itself to
 * span its parent's width while wrapping its content height.
 */
package com.lanravia.medal.misc.medalviews.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanravia.medal.R;

public class FooterLoadingView extends FrameLayout {

	public FooterLoadingView(final Context context) {
		super(context);
		init();
	}

	public FooterLoadingView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FooterLoadingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Runs once per instance from the constructors; inflate attaches the layout's views as
	 * children of this frame.
	 */
	protected void init() {
		inflate(getContext(), R.layout.m_footer_loading, this);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

}
