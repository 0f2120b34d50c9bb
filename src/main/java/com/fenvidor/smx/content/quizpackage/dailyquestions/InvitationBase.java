/*
 * Value base for an invitation target and title. It supplies the accessors, toString, equals,
 * hashCode and toBuilder. Its builder collects both strings and always builds the concrete
 * Invitation, so copies made through toBuilder come back as that class.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.annotations.SerializedName;

abstract class InvitationBase extends QuestionOfDay.Invitation {
	private final String target;
	private final String title;


	InvitationBase(String inviteCodeTarget, String inviteCodeTitle) {
		this.target = inviteCodeTarget;
		this.title = inviteCodeTitle;
	}

	@SerializedName("invite_code_target")
	@Override
	public String inviteCodeTarget() {
		return target;
	}

	@SerializedName("invite_code_title")
	@Override
	public String inviteCodeTitle() {
		return title;
	}

	@Override
	public String toString() {
		return "Invitation{"
				+ "inviteCodeTarget=" + target
				+ ", "
				+ "inviteCodeTitle=" + title
				+ "}";
	}

	/**
	 * Equal to any QuestionOfDay.Invitation with the same target and title. Comparison goes
	 * through the other object's accessors, so instances of other subclasses can match.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof QuestionOfDay.Invitation) {
			QuestionOfDay.Invitation that = (QuestionOfDay.Invitation) o;
			return (this.target == null ? that.inviteCodeTarget() == null : this.target.equals(that.inviteCodeTarget()))
					&& (this.title == null ? that.inviteCodeTitle() == null : this.title.equals(that.inviteCodeTitle()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds both fields with the multiplier 1000003, counting null as 0; two instances of this
		// class that are equal get the same hash.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= (target == null) ? 0 : target.hashCode();
		h$ *= 1000003;
		h$ ^= (title == null) ? 0 : title.hashCode();
		return h$;
	}

	@Override
	public QuestionOfDay.Invitation.InvitationBuilder toBuilder() {
		// Seeds a builder with this instance's values; since the fields are final, changes made
		// through the builder never affect this object.
		return new InvitationBuilder(this);
	}

	/**
	 * Starts with both fields null when created empty, or with a source invitation's values when
	 * created through toBuilder.
	 */
	static final class InvitationBuilder extends QuestionOfDay.Invitation.InvitationBuilder {
		private String target;
		private String title;

		InvitationBuilder() {
		}

		private InvitationBuilder(QuestionOfDay.Invitation source) {
			this.target = source.inviteCodeTarget();
			this.title = source.inviteCodeTitle();
		}

		@Override
		public QuestionOfDay.Invitation.InvitationBuilder inviteCodeTarget(String inviteCodeTarget) {
			this.target = inviteCodeTarget;
			return this;
		}

		@Override
		public QuestionOfDay.Invitation.InvitationBuilder inviteCodeTitle(String inviteCodeTitle) {
			this.title = inviteCodeTitle;
			return this;
		}

		@Override
		public QuestionOfDay.Invitation build() {
			// No validation takes place: unset or null fields pass straight into the new
			// Invitation.
			return new Invitation(target, title);
		}
	}
}
