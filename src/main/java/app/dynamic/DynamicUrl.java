package app.dynamic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A URL whose parts are RandomReferences: each use may pick another of the alternatives given for
 * scheme, host, port, path segments, query values and fragment.
 */
public abstract class DynamicUrl {

	public abstract RandomReference scheme();

	public abstract RandomReference host();

	public abstract RandomReference port();

	public abstract List<RandomReference> path();

	public abstract List<Header> query();

	public abstract RandomReference fragment();

	public static TypeAdapter<DynamicUrl> adapter(Gson gson) {
		return new UrlBase.UrlAdapter(gson);
	}
}
