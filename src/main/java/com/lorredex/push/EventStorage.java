/*
 * Persists events in shared preferences as one JSON array string passed through SecureStorage,
 * plus a 12-hour influence object and a has-data flag. Each stored event carries a dirty flag and
 * a dirtyExpire time. getDirtyEvents hands out the unclaimed events and claims every entry for 60
 * seconds. After a send succeeds, clearDirtyData drops the entries that are still claimed, and
 * after a failure, clearDirtyFlags releases the claims so the entries can be sent again. A static
 * in-memory set of pending ids links a publish request to its later result.
 */
package com.lorredex.push;

import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventStorage {

	/**
	 * Cached copy of the CHK_HAS_DATA preference, used only as the default when the preference
	 * holds no value yet.
	 */
	private static boolean hasData = false;

	private static boolean flagged;

	/**
	 * Held in memory only, so ids added before the process ends are not found after a restart.
	 */
	private static Set<String> pendingIds = new HashSet<>();

	static boolean hasData() {
		hasData = AdpPushClient.get().getSharedPreferences().getBoolean("CHK_HAS_DATA", hasData);
		return hasData;
	}

	private static void setHasData(boolean val) {
		hasData = val;
		AdpPushClient.get().getSharedPreferences().edit().putBoolean("CHK_HAS_DATA", hasData).apply();
	}

	/**
	 * Changes the given event itself by adding dirty=false, appends it to the stored array and
	 * rewrites the whole array. If the stored payload fails to parse, loadEvents gives null and
	 * the new array holds only this event. Returns false for null input or for any exception.
	 */
	static boolean saveEvent(JSONObject event) {
		if (event == null) {
			return false;
		}

		PushLogger.d(PushLogger.TAG, "---- Store data to storage. json " + " " + event);
		try {
			JSONArray array = loadEvents();
			if (array == null) {
				array = new JSONArray();
			}
			event.put("dirty", false);
			array.put(event);

			SharedPreferences.Editor editor = AdpPushClient.get().getSharedPreferences().edit();
			editor.putString("CHK_EVENT_PAYLOADS", SecureStorage.encrypt(AdpPushClient.getContext(), array.toString()))
					.apply();
			setHasData(true);
		} catch (Exception e) {
			e.printStackTrace();

			return false;
		}

		return true;
	}

	/**
	 * Returns null both when nothing is stored and when the decrypted text is not a JSON array.
	 */
	private static JSONArray loadEvents() {
		JSONArray eventDataArray = null;
		String encoded = AdpPushClient.get().getSharedPreferences()
				.getString("CHK_EVENT_PAYLOADS", null);
		if (encoded != null) {
			encoded = SecureStorage.decrypt(AdpPushClient.getContext(), encoded);
			try {
				eventDataArray = new JSONArray(encoded);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}

		return eventDataArray;
	}

	/**
	 * Sets dirty=false on every entry but leaves dirtyExpire in place; isDirty reports false for
	 * these entries either way.
	 */
	static void clearDirtyFlags() {
		JSONArray eventDataArray = loadEvents();
		if (eventDataArray == null) {
			return;
		}

		for (int i = 0; i < eventDataArray.length(); i++) {
			try {
				JSONObject object = eventDataArray.getJSONObject(i);
				object.put("dirty", false);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		AdpPushClient.get().getSharedPreferences().edit()
				.putString("CHK_EVENT_PAYLOADS", SecureStorage.encrypt(AdpPushClient.getContext(), eventDataArray.toString()))
				.apply();
	}

	/**
	 * Returns copies, without the dirty key, of the entries isDirty reports false, then marks
	 * every entry dirty with an expiry of now plus 60,000 ms, refreshing entries already claimed.
	 * Example: with two entries, one claimed 10 s ago, only the other is returned, and both now
	 * expire 60 s from now.
	 */
	static JSONArray getDirtyEvents() {
		JSONArray eventDataArray = loadEvents();
		JSONArray dirtyDataArray = new JSONArray();
		if (eventDataArray == null) {
			return null;
		}

		for (int i = 0; i < eventDataArray.length(); i++) {
			try {
				JSONObject object = eventDataArray.getJSONObject(i);
				if (!isDirty(object)) {
					JSONObject dirtyObj = new JSONObject(object.toString());
					dirtyObj.remove("dirty");
					dirtyDataArray.put(dirtyObj);
				}
				object.put("dirty", true);
				object.put("dirtyExpire", System.currentTimeMillis() + 60 * 1000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		AdpPushClient.get().getSharedPreferences().edit()
				.putString("CHK_EVENT_PAYLOADS", SecureStorage.encrypt(AdpPushClient.getContext(), eventDataArray.toString()))
				.apply();
		PushLogger.d(AdpPushClient.TAG, "========= dirtyData = " + dirtyDataArray + "\n allData = " + eventDataArray);

		return dirtyDataArray;
	}

	/**
	 * An entry counts as claimed only while dirty is true and dirtyExpire is still in the future;
	 * getBoolean throws when dirty is absent, so callers skip such entries.
	 */
	private static boolean isDirty(JSONObject object) throws JSONException {
		boolean dirty = object.getBoolean("dirty");
		if(object.has("dirtyExpire")) {
			long dirtyExpire = object.getLong("dirtyExpire");
			Date expireDate = new Date(dirtyExpire);
			if (expireDate.before(new Date())) {
				dirty = false;
			}
		}
		return dirty;
	}

	/**
	 * Keeps only unclaimed entries; when none remain, the key is removed and the has-data flag is
	 * cleared.
	 */
	static void clearDirtyData() {
		JSONArray eventDataArray = loadValidEvents();
		if(eventDataArray == null || eventDataArray.length() == 0) {
			setHasData(false);
			AdpPushClient.get().getSharedPreferences().edit().remove("CHK_EVENT_PAYLOADS").apply();
		} else {
			AdpPushClient.get().getSharedPreferences().edit()
					.putString("CHK_EVENT_PAYLOADS", SecureStorage.encrypt(AdpPushClient.getContext(), eventDataArray.toString()))
					.apply();
		}
		PushLogger.d(PushLogger.TAG, "---- Clear dirty event data from storage.");
	}

	private static JSONArray loadValidEvents() {
		JSONArray eventDataArray = loadEvents();
		JSONArray validEventDataArray = new JSONArray();
		if (eventDataArray == null) {
			return null;
		}

		for (int i = 0; i < eventDataArray.length(); i++) {
			try {
				JSONObject object = eventDataArray.getJSONObject(i);
				if (!isDirty(object)) {
					validEventDataArray.put(object);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return validEventDataArray;
	}

	static void addPendingId(String id) {
		pendingIds.add(id);
	}

	static boolean consumePendingId(String id) {
		if(pendingIds.contains(id)){
			pendingIds.remove(id);
			return true;
		}
		return false;
	}

	/**
	 * Adds expire = now + 43,200,000 ms (12 hours) to the given object itself before storing it.
	 */
	static void saveInfluence(JSONObject influence) {
		long twelveHours = 12 * 60 * 60 * 1000;

		try {
			influence.put("expire", System.currentTimeMillis() + twelveHours);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String stringed = SecureStorage.encrypt(AdpPushClient.getContext(), influence.toString());
		AdpPushClient.get().getSharedPreferences().edit()
				.putString("CHK_INFLUENCE", stringed)
				.apply();
	}

	/**
	 * Once the expire time has passed, the stored influence is removed and null is returned;
	 * otherwise it is returned without the expire key. An object with no expire field is returned
	 * as stored.
	 */
	static JSONObject loadInfluence() {
		String encoded = AdpPushClient.get().getSharedPreferences()
				.getString("CHK_INFLUENCE", null);
		if (encoded == null) {
			return null;
		} else {
			encoded = SecureStorage.decrypt(AdpPushClient.getContext(), encoded);
		}

		JSONObject influence = null;
		try {
			influence = new JSONObject(encoded);
			if(influence.has("expire")) {
				long dirtyExpire = influence.getLong("expire");
				Date expireDate = new Date(dirtyExpire);
				if(expireDate.before(new Date())){
					AdpPushClient.get().getSharedPreferences().edit()
							.remove("CHK_INFLUENCE")
							.apply();
					return null;
				} else {
					influence.remove("expire");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return influence;
	}

	static void setFlagged() {
		flagged = true;
	}

	static boolean isFlagged() {
		return flagged;
	}
}
