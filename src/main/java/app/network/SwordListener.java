/*
 * Lets a caller supply a set of OkHttp headers and receive each request together with its
 * response.
 */
package app.network;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public interface SwordListener {

	Headers getGlobalHeaders();

	void onResponse(Request request, Response response);
}
