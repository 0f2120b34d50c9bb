/*
 * Pairs a JSON response body with a ChabokEvent2 status in two public, mutable fields.
 */
package com.lorredex.push;

import org.json.JSONObject;

final class ApiResult {
	public JSONObject data;
	public ChabokEvent2 status;

	public ApiResult(JSONObject data, ChabokEvent2 status) {
		this.data = data;
		this.status = status;
	}
}
