/*
 * Holds a target PageElement and a page of WinnersGroup values under the JSON keys "target" and
 * "winner_groups". It gives the value type its toString, equals and hashCode, built only from
 * those two fields. Equality is defined against any TargetWinners through its accessors. The
 * nested builder can be seeded by toBuilder, and its build method returns a TargetWinnersParcel.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import app.group.PageResponse;
import app.target.PageElement;

abstract class WinnersTableValue extends TargetWinners {

	private final PageElement target;
	private final PageResponse<WinnersGroup> winnersGroups;

	WinnersTableValue(PageElement target,
                               PageResponse<WinnersGroup> winnersGroups) {
		this.target = target;
		this.winnersGroups = winnersGroups;
	}

	@Override
	@SerializedName("target")
	public PageElement target() {
		return target;
	}

	@Override
	@SerializedName("winner_groups")
	public PageResponse<WinnersGroup> winnersGroups() {
		return winnersGroups;
	}

	@Override
	public String toString() {
		return "WinnersTable{"
				+ "target=" + target + ", "
						+ "winnersGroups=" + winnersGroups
						+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any TargetWinners with equal target and groups is equal, whatever its concrete class. A
		// null field matches only a null field.
		if (o instanceof TargetWinners) {
			TargetWinners that = (TargetWinners) o;
			return (this.target == null ? that.target() == null : this.target.equals(that.target()))
					&& (this.winnersGroups == null ? that.winnersGroups() == null : this.winnersGroups.equals(that.winnersGroups()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Starts at 1, multiplies by 1000003 before XORing in each field hash, and lets int
		// overflow wrap. A null field contributes 0.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= (target == null) ? 0 : this.target.hashCode();
		h$ *= 1000003;
		h$ ^= (winnersGroups == null) ? 0 : this.winnersGroups.hashCode();
		return h$;
	}

	@Override
	public TargetWinnersBuilder toBuilder() {
		return new WinnersTableBuilder(this);
	}

	static final class WinnersTableBuilder extends TargetWinnersBuilder {
		private PageElement target;
		private PageResponse<WinnersGroup> winnersGroups;

		WinnersTableBuilder() {
		}

		/**
		 * Copies both references from the source, so the builder shares its PageElement and page
		 * objects.
		 */
		private WinnersTableBuilder(TargetWinners source) {
			this.target = source.target();
			this.winnersGroups = source.winnersGroups();
		}

		@Override
		public TargetWinnersBuilder target(PageElement target) {
			this.target = target;
			return this;
		}

		@Override
		public TargetWinnersBuilder winnersGroups(PageResponse<WinnersGroup> winnersGroups) {
			this.winnersGroups = winnersGroups;
			return this;
		}

		@Override
		public TargetWinners build() {
			// No field is checked, so a builder left unset produces a TargetWinnersParcel with
			// null target and groups.
			return new TargetWinnersParcel(
					this.target,
					this.winnersGroups);
		}
	}

}
