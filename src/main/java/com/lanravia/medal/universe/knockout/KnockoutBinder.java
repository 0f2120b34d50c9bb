/*
 * Immutable holder for the root view of a knockout screen, built only through its nested builder.
 * The builder refuses a null view and fails at build time when no view was set.
 */
package com.lanravia.medal.universe.knockout;

import android.view.View;

final class KnockoutBinder extends KnockoutScreen {

	private final View view;

	private KnockoutBinder(View view) {
		this.view = view;
	}

	@Override
	public View view() {
		return view;
	}

	@Override
	public String toString() {
		return "KnockoutBinder{" +
				"view=" + view +
				"}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Equality accepts any knockout screen, not only this class, and compares the held views.
		if (o instanceof KnockoutScreen) {
			KnockoutScreen that = (KnockoutScreen) o;
			return (this.view.equals(that.view()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1000003;
		h ^= view.hashCode();
		return h;
	}

	static final class Builder extends KnockoutScreen.Builder {
		private View view;

		Builder() {
		}

		@Override
		public KnockoutScreen.Builder view(View view) {
			if (view == null) {
				throw new NullPointerException("Null view");
			}
			this.view = view;
			return this;
		}

		@Override
		protected KnockoutScreen newInstance() {
			// Collects the names of unset properties, so a builder whose view was never set fails
			// here with an IllegalStateException naming the view.
			String missing = "";
			if (this.view == null) {
				missing += " view";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new KnockoutBinder(
					this.view);
		}
	}

}
