/*
 * Supplies the loading-content controller for a knockout stage. It inflates a list layout into the
 * given parent and wraps it as the screen binder, while loading and binding stay with the base
 * controller.
 */
package com.lanravia.medal.universe.knockout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.binder.Binder2;
import app.fixtures.KnockoutStage;

import com.lanravia.medal.R;
import com.lanravia.universe.core.atom.Atom;

public class KnockoutAtomProvider extends LoadingContentController<KnockoutStage> {

	public KnockoutAtomProvider(ContentElement contentElement) {
		super(contentElement);
	}

	public KnockoutAtomProvider(Bundle args) {
		super(args);
	}

	@Override
	protected Binder2<KnockoutStage> provideBinder(ViewGroup parent, Atom atom) {
		// Inflating with attachToRoot false and then adding the view by hand returns the inflated
		// root itself, which the binder then wraps.
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.uv_list, parent, false);
		parent.addView(root);
		return KnockoutScreen.create(root);
	}

	@Override
	protected void bind(Binder2<KnockoutStage> binder, KnockoutStage stage) {
		super.bind(binder, stage);
	}
}
