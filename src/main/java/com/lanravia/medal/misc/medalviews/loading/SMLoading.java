/*
 * Loading view that inflates the m_loading layout into itself from every constructor. It can also
 * read the sm_lottie_load.json asset as a UTF-8 string through the current activity's assets.
 */
package com.lanravia.medal.misc.medalviews.loading;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanravia.medal.R;

import launch.LaunchManager;

import java.io.IOException;
import java.io.InputStream;

public class SMLoading extends FrameLayout {

	public SMLoading(final Context context) {
		super(context);
		init();
	}

	public SMLoading(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SMLoading(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	protected void init() {
		inflate(getContext(), R.layout.m_loading, this);
	}

	/**
	 * Sizes the buffer from available(), does a single read, then decodes it as UTF-8; any
	 * IOException is printed and yields null. LaunchManager.getCurrent() must return an
	 * AppCompatActivity, or the cast throws ClassCastException.
	 */
	public String readJSONFromAsset() {
		String json = null;
		try {
			InputStream is = ((AppCompatActivity) LaunchManager.getCurrent()).getAssets().open("sm_lottie_load.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}
}
