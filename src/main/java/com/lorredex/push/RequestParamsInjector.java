/*
 * Request interceptor that adds guest status, register time and, when available, a manufacturer ID
 * to the outgoing parameter map. It mutates and returns that same map.
 */
package com.lorredex.push;

import java.util.Map;

import org.json.JSONException;

final class RequestParamsInjector implements HttpCallbacks.RequestInterceptor {

	final AdpPushClient client;

	RequestParamsInjector(AdpPushClient client) {
		this.client = client;
	}

	@Override
	public final Map<String, ? extends Object> beforeSendingRequest(Map<String, Object> values) {
		try {
			values.put("isGuest", client.isGuestUser());
			values.put("registerTs", client.getRegisterTs());

			long appLaunchTime = client.getAppLaunchTime();
			// Measures the map as JSON, including the two values just added, counting each
			// backslash escape as one character; an escaped slash "\/" counts as 1, not 2.
			Integer bodySize = String.valueOf(JsonUtils.JsonWriter2.toJson(values)).replaceAll("(\\\\.)", "/").length();
			// A missing deviceType throws here. The catch then returns the map with isGuest and
			// registerTs but no manufacturerId.
			String deviceType = values.get("deviceType").toString();
			String deviceId = client.getUniqueID();
			if (deviceId == null) deviceId = "";

			String manufacturerId = client.getManufacturerId(client.getUserId(), deviceId, deviceType, appLaunchTime, bodySize);
			if (manufacturerId != null) values.put("manufacturerId", manufacturerId);
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return values;
	}
}
