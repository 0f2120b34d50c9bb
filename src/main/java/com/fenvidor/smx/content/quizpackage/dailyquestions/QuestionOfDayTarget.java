package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.target.PageElement;
import app.atom.Universe;

public abstract class QuestionOfDayTarget extends PageElement {
	public static TypeAdapter<QuestionOfDayTarget> adapter(final Gson gson) {
		return new ContentItemBase.ContentItemBaseAdapter(gson);
	}

	/**
	 * Preset with atom and id both "NewObviNex"; callers can override them on the returned
	 * builder.
	 */
	public static QuestionOfDayTargetBuilder builder() {
		return new QuestionOfDayTarget2.QuestionOfDayTarget2Builder().atom(Universe.atom(("NewObviNex"))).id(("NewObviNex"));
	}

	public abstract static class QuestionOfDayTargetBuilder extends ElementBuilder<QuestionOfDayTargetBuilder, QuestionOfDayTarget> {

	}
}
