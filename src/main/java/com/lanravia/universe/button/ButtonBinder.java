/*
 * Applies a ButtonStyle to an Android button view by drawing a rounded, stroked GradientDrawable
 * background and setting outer margins, inner padding, width and a click handler that hides the
 * soft keyboard before running. create finds the button container and title text in an inflated
 * view and hands them to a builder. If no container id is found, the whole view is used as the
 * container. construct must run before bind, because bind passes the background recorded by
 * construct to BackgroundApplier along with the generated drawable. One lazily created drawable is
 * reused across bind calls, so every bind resets radius and stroke when the style leaves them
 * unset.
 */
package com.lanravia.universe.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import app.atom.Universe;

import com.lanravia.universe.text.TextBinder2;

import toolbar.Constructable;

public abstract class ButtonBinder<T extends ButtonStyle> implements Binder2<T>, Constructable
{

	/**
	 * Fills the shared builder fields from an inflated view and returns the builder unbuilt, so
	 * callers can add subclass-specific fields before building.
	 */
	public static <T extends ButtonBinder, B extends ButtonBinderBuilder<B, T>> B create(B builder, View view)
	{
		ViewGroup vgButton = ViewUtils.find(view, ResourceIds.ViewIds.vg_button);

		TextView tvText = ViewUtils.find(view, ResourceIds.ViewIds.tv_title);
		// A TextBinder2 is made only when a tv_title view exists. Otherwise text stays null and
		// bind passes null to ViewUtils.bind.
		TextBinder2 text = tvText != null ? TextBinder2.builder().view(tvText).tvText(tvText).build() : null;
		return builder
				.view(view)
				.text(text)
				.vgButton(vgButton == null ? (ViewGroup) view : vgButton);
	}


	/**
	 * Stays null until construct runs, and BackgroundApplier receives whatever value it holds at
	 * bind time.
	 */
	private Drawable originalBackground;
	private GradientDrawable backgroundDrawable;

	public abstract ViewGroup vgButton();


	public abstract TextBinder2 text();

	@Override
	public void construct()
	{
		// Records the container's background before bind replaces it with the generated drawable.
		originalBackground = vgButton().getBackground();
	}

	@Override
	public void bind(T buttonStyle)
	{
		// If ViewUtils.gone returns true for this view and style, bind returns here and nothing
		// else on the button changes.
		if (ViewUtils.gone(view(), buttonStyle)) return;

		ViewUtils.bind(text(), buttonStyle.text());


		// Because the drawable is reused, a null radius must reset the corners to 0. Without that,
		// a radius from an earlier bind would stay.
		Float radius = buttonStyle.radius();

		if (radius != null)
		{
			getDrawable().setCornerRadius(DensityUtils.toPxFloat(radius));
		}
		else
		{
			getDrawable().setCornerRadius(0);
		}




		// When strokeWidth is null, the stroke is reset to width 0 for the same reuse reason.
		Integer strokeWidth = buttonStyle.strokeWidth();
		if (strokeWidth != null)
		{
			getDrawable().setStroke(DensityUtils.toPx(strokeWidth), ColorValue.color(buttonStyle.strokeColor(), 0));
		}
		else
		{
			getDrawable().setStroke(0, 0);
		}

		getDrawable().setColor(ColorValue.color(buttonStyle.backColor(), 0));

		BackgroundApplier.setBackground(vgButton(), getDrawable(), originalBackground);


		// The style's padding becomes margins on new FrameLayout params with MATCH_PARENT width
		// and WRAP_CONTENT height, replacing the container's current params.
		Margins padding = buttonStyle.padding();
		if (padding != null)
		{
			FrameLayout.LayoutParams layoutParams =
					new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(DensityUtils.toPx(padding.left()), DensityUtils.toPx(padding.top()), DensityUtils.toPx(padding.right()), DensityUtils.toPx(padding.bottom()));
			vgButton().setLayoutParams(layoutParams);
		}
		else
		{
			// With no padding, the existing params are set again unchanged, which keeps them and
			// requests a new layout.
			vgButton().setLayoutParams(vgButton().getLayoutParams());
		}

		Margins internalPadding = buttonStyle.insidePadding();
		if (internalPadding != null)
		{
			vgButton().setPadding(
					DensityUtils.toPx(internalPadding.left()),
					DensityUtils.toPx(internalPadding.top()),
					DensityUtils.toPx(internalPadding.right()),
					DensityUtils.toPx(internalPadding.bottom()));
		}
		else
		{
			// With no inside padding, the view's current padding is left as it is, and only the
			// layout params are set again.
			vgButton().setLayoutParams(vgButton().getLayoutParams());
		}


		// Runs after the margin step and edits the current params in place, so a false value turns
		// the MATCH_PARENT width set above into WRAP_CONTENT. A null value leaves the width
		// untouched.
		Boolean matchWidth = buttonStyle.isMatchWidth();
		if (matchWidth != null) {
			if (matchWidth) vgButton().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			else vgButton().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		// An explicit clickListener takes precedence. Otherwise Universe.navigator builds one from
		// the style's target, and that result may be null.
		View.OnClickListener listener;
		if (buttonStyle.clickListener() == null)
			listener = Universe.navigator(buttonStyle.target());
		else
			listener = buttonStyle.clickListener();

		// A null listener only marks the container not clickable. setOnClickListener in the other
		// branch makes the view clickable again.
		if (listener == null) {
			vgButton().setClickable(false);
		} else {
			vgButton().setOnClickListener(new KeyboardHidingClickListener(listener));
		}
	}

	/**
	 * Creates the drawable on first use and returns that same instance on every later call, both
	 * within one bind and across binds.
	 */
	public GradientDrawable getDrawable()
	{
		if (backgroundDrawable == null)
		{
			backgroundDrawable = new GradientDrawable();
		}
		return backgroundDrawable;
	}

	/**
	 * Wraps the chosen listener so that every click first closes the keyboard and then runs the
	 * wrapped listener with the same view.
	 */
	private class KeyboardHidingClickListener implements View.OnClickListener
	{

		private View.OnClickListener clickListener;

		public KeyboardHidingClickListener(View.OnClickListener clickListener)
		{
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(View v)
		{

			// Uses the window token of the bound root view, not the clicked view, to hide the soft
			// input.
			InputMethodManager imm = ((InputMethodManager) view().getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
			imm.hideSoftInputFromWindow(view().getWindowToken(), 0);

			clickListener.onClick(v);
		}
	}


	/**
	 * Adds the two fields that create fills, text and vgButton, to the generic binder builder.
	 */
	public static abstract class ButtonBinderBuilder<B extends ButtonBinderBuilder, E extends ButtonBinder> extends Binder2.BinderBuilder<B, E>
	{
		public abstract B text(TextBinder2 text);

		public abstract B vgButton(ViewGroup vgButton);
	}
}
