package app.dynamic;

import java.util.List;

/**
 * The concrete DynamicUrl that UrlBase.UrlAdapter reads.
 */
final class UrlTemplate extends UrlBase {

	UrlTemplate(RandomReference scheme, RandomReference host, RandomReference port, List<RandomReference> path, List<Header> query, RandomReference fragment) {
		super(scheme, host, port, path, query, fragment);
	}
}
