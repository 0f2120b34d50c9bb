package app.network;

import http.Headers;
import http.Request;
import http.Response;

public interface SwordListener {

	/**
	 * May return null, as the default listener does.
	 */
	Headers getGlobalHeaders();

	void onResponse(Request request, Response response);
}
