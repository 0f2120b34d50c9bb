/*
 * Converts DynamicUrl values to and from JSON objects for Gson, with six fields: scheme, host,
 * port, path, query and fragment. Writing emits every field under its short name, and null fields
 * as JSON null. Reading accepts short or long names in any order and returns a UrlTemplate.
 * Scheme, host, port and fragment share one RandomReference adapter, while path and query use list
 * adapters; all are fetched from Gson on first use and cached. Defaults set through the chained
 * setters stand in for fields the input omits or sets to null.
 */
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
 * Passes the six URL components unchanged to DynamicUrlValue.
 */
abstract class UrlBase extends DynamicUrlValue {

	UrlBase(RandomReference scheme, RandomReference host, RandomReference port, List<RandomReference> path, List<Header> query, RandomReference fragment) {
		super(scheme, host, port, path, query, fragment);
	}

	public static final class UrlAdapter extends TypeAdapter<DynamicUrl> {
		private final Gson gson;
		/**
		 * Serves all four single-valued components, since they share the RandomReference type.
		 * Volatile, so a stored adapter is visible across threads; a race only means fetching it
		 * again.
		 */
		private volatile TypeAdapter<RandomReference> componentAdapter;
		private volatile TypeAdapter<List<RandomReference>> pathAdapter;
		private volatile TypeAdapter<List<Header>> queryAdapter;

		/**
		 * Starting values for read. Each stays null unless its setter is called, and it is
		 * returned unchanged when its field is missing or null in the input.
		 */
		private RandomReference defaultScheme = null;
		private RandomReference defaultHost = null;
		private RandomReference defaultPort = null;
		private List<RandomReference> defaultPath = null;
		private List<Header> defaultQuery = null;
		private RandomReference defaultFragment = null;

		public UrlAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter out, DynamicUrl value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			// Output order is fixed: s, h, p, pt, q, f.
			out.name("s");
			if (value.scheme() == null) {
				out.nullValue();
			} else {
				TypeAdapter<RandomReference> componentAdapter = this.componentAdapter;
				if (componentAdapter == null) {
					this.componentAdapter = componentAdapter = this.gson.getAdapter(RandomReference.class);
				}
				componentAdapter.write(out, value.scheme());
			}
			out.name("h");
			if (value.host() == null) {
				out.nullValue();
			} else {
				TypeAdapter<RandomReference> componentAdapter = this.componentAdapter;
				if (componentAdapter == null) {
					this.componentAdapter = componentAdapter = this.gson.getAdapter(RandomReference.class);
				}
				componentAdapter.write(out, value.host());
			}
			out.name("p");
			if (value.port() == null) {
				out.nullValue();
			} else {
				TypeAdapter<RandomReference> componentAdapter = this.componentAdapter;
				if (componentAdapter == null) {
					this.componentAdapter = componentAdapter = this.gson.getAdapter(RandomReference.class);
				}
				componentAdapter.write(out, value.port());
			}
			out.name("pt");
			if (value.path() == null) {
				out.nullValue();
			} else {
				TypeAdapter<List<RandomReference>> pathAdapter = this.pathAdapter;
				if (pathAdapter == null) {
					// A parameterized token keeps the element type that List.class alone would
					// lose. getParameterized yields a wildcard token, so the adapter has to be
					// cast.
					this.pathAdapter = pathAdapter = (TypeAdapter<List<RandomReference>>) this.gson.getAdapter(TypeToken
							.getParameterized(List.class, RandomReference.class));
				}
				pathAdapter.write(out, value.path());
			}
			out.name("q");
			if (value.query() == null) {
				out.nullValue();
			} else {
				TypeAdapter<List<Header>> queryAdapter = this.queryAdapter;
				if (queryAdapter == null) {
					this.queryAdapter = queryAdapter = (TypeAdapter<List<Header>>) this.gson.getAdapter(TypeToken
							.getParameterized(List.class, Header.class));
				}
				queryAdapter.write(out, value.query());
			}
			out.name("f");
			if (value.fragment() == null) {
				out.nullValue();
			} else {
				// Fragment reuses the shared component adapter, the same cache field that scheme,
				// host and port use.
				TypeAdapter<RandomReference> fragmentAdapter = this.componentAdapter;
				if (fragmentAdapter == null) {
					this.componentAdapter = fragmentAdapter = this.gson.getAdapter(RandomReference.class);
				}
				fragmentAdapter.write(out, value.fragment());
			}
			out.endObject();
		}

		@Override
		public DynamicUrl read(JsonReader in) throws IOException {
			JsonToken peek = in.peek();
			if (peek == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			in.beginObject();
			RandomReference scheme = this.defaultScheme;
			RandomReference host = this.defaultHost;
			RandomReference port = this.defaultPort;
			List<RandomReference> path = this.defaultPath;
			List<Header> query = this.defaultQuery;
			RandomReference fragment = this.defaultFragment;
			while (in.hasNext()) {
				String name = in.nextName();
				// A JSON null is consumed and ignored, so {"s": null} leaves scheme at
				// defaultScheme rather than null.
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				// Long and short names map to the same field. If both appear, for example "host"
				// and then "h", the later value wins.
				switch (name) {
					case "scheme":
					case "s": {
						TypeAdapter<RandomReference> fragmentAdapter = this.componentAdapter;
						if (fragmentAdapter == null) {
							this.componentAdapter = fragmentAdapter = this.gson.getAdapter(RandomReference.class);
						}
						scheme = fragmentAdapter.read(in);
						continue;
					}
					case "host":
					case "h": {
						TypeAdapter<RandomReference> fragmentAdapter = this.componentAdapter;
						if (fragmentAdapter == null) {
							this.componentAdapter = fragmentAdapter = this.gson.getAdapter(RandomReference.class);
						}
						host = fragmentAdapter.read(in);
						continue;
					}
					case "port":
					case "p": {
						TypeAdapter<RandomReference> fragmentAdapter = this.componentAdapter;
						if (fragmentAdapter == null) {
							this.componentAdapter = fragmentAdapter = this.gson.getAdapter(RandomReference.class);
						}
						port = fragmentAdapter.read(in);
						continue;
					}
					case "path":
					case "pt": {
						TypeAdapter<List<RandomReference>> pathAdapter = this.pathAdapter;
						if (pathAdapter == null) {
							this.pathAdapter = pathAdapter = (TypeAdapter<List<RandomReference>>) this.gson.getAdapter(TypeToken
									.getParameterized(List.class, RandomReference.class));
						}
						path = pathAdapter.read(in);
						continue;
					}
					case "query":
					case "q": {
						TypeAdapter<List<Header>> queryAdapter = this.queryAdapter;
						if (queryAdapter == null) {
							this.queryAdapter = queryAdapter = (TypeAdapter<List<Header>>) this.gson.getAdapter(TypeToken
									.getParameterized(List.class, Header.class));
						}
						query = queryAdapter.read(in);
						continue;
					}
					case "fragment":
					case "f": {
						TypeAdapter<RandomReference> componentAdapter = this.componentAdapter;
						if (componentAdapter == null) {
							this.componentAdapter = componentAdapter = this.gson.getAdapter(RandomReference.class);
						}
						fragment = componentAdapter.read(in);
						continue;
					}
					// Unknown names have their value skipped so the reader stays on the next name.
					default: {
						in.skipValue();
					}
				}
			}
			in.endObject();
			// Always a UrlTemplate, whatever DynamicUrl subtype was written.
			return new UrlTemplate(scheme, host, port, path, query, fragment);
		}

		/**
		 * Each setter returns this for chaining and affects only later read calls.
		 */
		public UrlAdapter setDefaultFragment(RandomReference defaultFragment) {
			this.defaultFragment = defaultFragment;
			return this;
		}

		public UrlAdapter setDefaultHost(RandomReference defaultHost) {
			this.defaultHost = defaultHost;
			return this;
		}

		public UrlAdapter setDefaultPath(List<RandomReference> defaultPath) {
			this.defaultPath = defaultPath;
			return this;
		}

		public UrlAdapter setDefaultPort(RandomReference defaultPort) {
			this.defaultPort = defaultPort;
			return this;
		}

		public UrlAdapter setDefaultQuery(List<Header> defaultQuery) {
			this.defaultQuery = defaultQuery;
			return this;
		}

		public UrlAdapter setDefaultScheme(RandomReference defaultScheme) {
			this.defaultScheme = defaultScheme;
			return this;
		}
	}
}
