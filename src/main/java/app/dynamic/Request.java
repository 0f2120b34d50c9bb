package app.dynamic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * A request given by the server as data: a DynamicUrl and the headers to send with it. In JSON
 * "u" (or "url") and "h" (or "headers"), in the style of DynamicUrl and Header.
 */
public final class Request {
	private final DynamicUrl url;
	private final List<Header> headers;

	public Request(DynamicUrl url, List<Header> headers) {
		this.url = url;
		this.headers = headers;
	}

	public DynamicUrl url() {
		return url;
	}

	public List<Header> headers() {
		return headers;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Request)) {
			return false;
		}
		Request that = (Request) o;
		return (url == null ? that.url == null : url.equals(that.url))
				&& (headers == null ? that.headers == null : headers.equals(that.headers));
	}

	@Override
	public int hashCode() {
		return (url == null ? 0 : url.hashCode()) * 1000003 ^ (headers == null ? 0 : headers.hashCode());
	}

	public static TypeAdapter<Request> adapter(Gson gson) {
		return new RequestAdapter(gson);
	}

	static final class RequestAdapter extends TypeAdapter<Request> {
		private final Gson gson;
		private TypeAdapter<DynamicUrl> urlAdapter;
		private TypeAdapter<List<Header>> headersAdapter;

		RequestAdapter(Gson gson) {
			this.gson = gson;
		}

		private TypeAdapter<DynamicUrl> urlAdapter() {
			if (urlAdapter == null) {
				urlAdapter = gson.getAdapter(DynamicUrl.class);
			}
			return urlAdapter;
		}

		@SuppressWarnings("unchecked")
		private TypeAdapter<List<Header>> headersAdapter() {
			if (headersAdapter == null) {
				headersAdapter = (TypeAdapter<List<Header>>) gson.getAdapter(TypeToken.getParameterized(List.class, Header.class));
			}
			return headersAdapter;
		}

		@Override
		public void write(JsonWriter out, Request value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			out.name("u");
			urlAdapter().write(out, value.url());
			out.name("h");
			headersAdapter().write(out, value.headers());
			out.endObject();
		}

		@Override
		public Request read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			DynamicUrl url = null;
			List<Header> headers = null;
			in.beginObject();
			while (in.hasNext()) {
				String name = in.nextName();
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				switch (name) {
					case "u":
					case "url":
						url = urlAdapter().read(in);
						break;
					case "h":
					case "headers":
						headers = headersAdapter().read(in);
						break;
					default:
						in.skipValue();
				}
			}
			in.endObject();
			return new Request(url, headers);
		}
	}
}
