package app.dynamic;

import java.util.List;

/**
 * Value holder behind DynamicUrl: the six parts, with equals and hashCode over all of them.
 */
abstract class DynamicUrlValue extends DynamicUrl {
	private final RandomReference scheme;
	private final RandomReference host;
	private final RandomReference port;
	private final List<RandomReference> path;
	private final List<Header> query;
	private final RandomReference fragment;

	DynamicUrlValue(RandomReference scheme, RandomReference host, RandomReference port, List<RandomReference> path, List<Header> query, RandomReference fragment) {
		this.scheme = scheme;
		this.host = host;
		this.port = port;
		this.path = path;
		this.query = query;
		this.fragment = fragment;
	}

	@Override
	public RandomReference scheme() {
		return scheme;
	}

	@Override
	public RandomReference host() {
		return host;
	}

	@Override
	public RandomReference port() {
		return port;
	}

	@Override
	public List<RandomReference> path() {
		return path;
	}

	@Override
	public List<Header> query() {
		return query;
	}

	@Override
	public RandomReference fragment() {
		return fragment;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof DynamicUrl)) {
			return false;
		}
		DynamicUrl that = (DynamicUrl) o;
		return eq(scheme, that.scheme()) && eq(host, that.host()) && eq(port, that.port())
				&& eq(path, that.path()) && eq(query, that.query()) && eq(fragment, that.fragment());
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[]{scheme, host, port, path, query, fragment});
	}

	@Override
	public String toString() {
		return "DynamicUrl{scheme=" + scheme + ", host=" + host + ", port=" + port + ", path=" + path
				+ ", query=" + query + ", fragment=" + fragment + "}";
	}
}
