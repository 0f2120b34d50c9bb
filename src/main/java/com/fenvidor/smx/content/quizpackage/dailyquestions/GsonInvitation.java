/*
 * Gson TypeAdapter that reads and writes QuestionOfDay.Invitation as a JSON object with the keys
 * invite_code_target and invite_code_title. write always emits both keys, writing JSON null for a
 * null field. read starts from the configurable defaults, overwrites them from non-null members,
 * skips unknown keys and returns a concrete Invitation. The String adapter is fetched from Gson on
 * first use and cached for later calls.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class GsonInvitation extends InvitationBase {
	GsonInvitation(String inviteCodeTarget, String inviteCodeTitle) {
		super(inviteCodeTarget, inviteCodeTitle);
	}

	public static final class GsonInvitationTypeAdapter extends TypeAdapter<QuestionOfDay.Invitation> {

		/**
		 * Used by read when a key is missing or explicitly null in the JSON; both start null and
		 * are changed only through the fluent setters.
		 */
		private String defaultInviteCodeTarget = null;
		private String defaultInviteCodeTitle = null;

		/**
		 * Volatile so that a cached adapter is visible across threads; a race at worst causes a
		 * second lookup of the same adapter.
		 */
		private volatile TypeAdapter<String> stringAdapter;
		private final Gson gson;

		public GsonInvitationTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, QuestionOfDay.Invitation object) throws IOException {
			// A null Invitation becomes a JSON null, not an empty object.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("invite_code_target");
			// A null field is written as an explicit null under its key, so both keys are always
			// present in the output.
			if (object.inviteCodeTarget() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.inviteCodeTarget());
			}
			jsonWriter.name("invite_code_title");
			if (object.inviteCodeTitle() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					stringAdapter = gson.getAdapter(String.class);
					this.stringAdapter = stringAdapter;
				}
				stringAdapter.write(jsonWriter, object.inviteCodeTitle());
			}
			jsonWriter.endObject();
		}

		@Override
		public QuestionOfDay.Invitation read(JsonReader jsonReader) throws IOException {
			// A JSON null reads back as a null Invitation, the counterpart of write's null
			// handling.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			String inviteCodeTarget = defaultInviteCodeTarget;
			String inviteCodeTitle = defaultInviteCodeTitle;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// An explicit null member is skipped, so the default stays: with default title
				// "T", {"invite_code_title":null} reads as title "T".
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "invite_code_target": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						inviteCodeTarget = stringAdapter.read(jsonReader);
						break;
					}
					case "invite_code_title": {
						TypeAdapter<String> stringAdapter = this.stringAdapter;
						if (stringAdapter == null) {
							stringAdapter = gson.getAdapter(String.class);
							this.stringAdapter = stringAdapter;
						}
						inviteCodeTitle = stringAdapter.read(jsonReader);
						break;
					}
					default:
						// Unknown keys are consumed and ignored, so extra server fields do not
						// break parsing.
						jsonReader.skipValue();
						break;
				}
			}
			jsonReader.endObject();
			// Always returns the concrete Invitation, whatever the declared type.
			return new Invitation(inviteCodeTarget, inviteCodeTitle);
		}

		/**
		 * Returns this for chaining; a default affects only reads made after it is set.
		 */
		public GsonInvitationTypeAdapter setDefaultInviteCodeTarget(String inviteCodeTarget) {
			this.defaultInviteCodeTarget = inviteCodeTarget;
			return this;
		}

		public GsonInvitationTypeAdapter setDefaultInviteCodeTitle(String inviteCodeTitle) {
			this.defaultInviteCodeTitle = inviteCodeTitle;
			return this;
		}
	}
}
