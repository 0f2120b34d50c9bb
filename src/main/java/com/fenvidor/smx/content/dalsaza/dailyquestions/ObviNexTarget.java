package com.fenvidor.smx.content.dalsaza.dailyquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.target.PageElement;
import app.atom.Universe;

public abstract class ObviNexTarget extends PageElement {
	public static TypeAdapter<ObviNexTarget> adapter(final Gson gson) {
		return new ContentItemBase.ContentItemBaseAdapter(gson);
	}

	/**
	 * Preset with atom and id both "NewObviNex"; callers can override them on the returned
	 * builder.
	 */
	public static ObviNexTargetBuilder builder() {
		return new ObviNexTarget2.ObviNexTarget2Builder().atom(Universe.atom(("NewObviNex"))).id(("NewObviNex"));
	}

	public abstract static class ObviNexTargetBuilder extends ElementBuilder<ObviNexTargetBuilder, ObviNexTarget> {

	}
}
