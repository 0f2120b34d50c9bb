/*
 * Converts league history content to and from a JSON object with the keys "max_page", "data" and
 * "url", through a nested Gson type adapter. Writing always emits all three keys. Reading starts
 * from configurable defaults, replaces them with any non-null values it finds, and builds a
 * ParcelableHistoryContent. The adapters for each value type are fetched from the shared Gson on
 * first use and cached in volatile fields. The default setters return the adapter, so they can be
 * chained.
 */
package app.league;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.league2.SeasonSummary;

import java.io.IOException;
import java.util.List;

abstract class ContentPage2 extends LeagueHistoryTabContentValue {
	
	ContentPage2(int maxPage, List<SeasonSummary> data, String contentUrl)
	{
		super(maxPage,data,contentUrl);
	}
	
	
	
	public static final class ContentPageTypeAdapter extends TypeAdapter<LeagueHistoryContent> {
		private final Gson gson;
		/**
		 * Each cached adapter is copied into a local before its null check, so one call works with
		 * a single consistent reference.
		 */
		private volatile TypeAdapter<String> urlAdapter;
		private volatile TypeAdapter<Integer> maxPageAdapter;
		private volatile TypeAdapter<List<SeasonSummary>> dataAdapter;

		/**
		 * These defaults fill any key that is missing or null in the input. With the defaults
		 * unchanged, {"url":"x"} reads as max page 0, data null and url "x".
		 */
		private int defaultMaxPage = 0;
		private List<SeasonSummary> defaultData = null;
		private String defaultContentUrl = null;

		public ContentPageTypeAdapter(Gson gson) {
			this.gson = gson;
		}
		@SuppressWarnings("unchecked")
		@Override
		public void write(JsonWriter writer, LeagueHistoryContent value)
				throws IOException {
			if (value == null) {
				writer.nullValue();
				return;
			}
			writer.beginObject();
			writer.name("max_page");
			TypeAdapter<Integer> maxPageTypeAdapter = maxPageAdapter;
			if (maxPageTypeAdapter == null) {
				maxPageTypeAdapter = gson.getAdapter(Integer.class);
				maxPageAdapter = maxPageTypeAdapter;
			}
			maxPageTypeAdapter.write(writer, value.maxPage());
			writer.name("data");
			// A null list is written as an explicit JSON null, so the "data" key is still present.
			if(value.data() == null)
			{
				writer.nullValue();
			}
			else {
				TypeAdapter<List<SeasonSummary>> dataTypeAdapter = dataAdapter;
				if (dataTypeAdapter == null) {
					// getParameterized builds the List<SeasonSummary> type, so Gson knows the
					// element type. The cast is unchecked, hence the suppression.
					dataTypeAdapter = (TypeAdapter<List<SeasonSummary>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, SeasonSummary.class));
					dataAdapter = dataTypeAdapter;
				}
				dataTypeAdapter.write(writer, value.data());
			}
			writer.name("url");
			if(value.contentUrl() == null)
			{
				writer.nullValue();
			}
			else {
				TypeAdapter<String> urlTypeAdapter = urlAdapter;
				if (urlTypeAdapter == null) {
					urlTypeAdapter = gson.getAdapter(String.class);
					urlAdapter = urlTypeAdapter;
				}
				urlTypeAdapter.write(writer, value.contentUrl());
			}
			writer.endObject();
		}
		@SuppressWarnings("unchecked")
		@Override
		public LeagueHistoryContent read(JsonReader reader) throws IOException {
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return null;
			}
			reader.beginObject();
			int maxPage = defaultMaxPage;
			List<SeasonSummary> data = defaultData;
			String contentUrl = defaultContentUrl;
			while (reader.hasNext()) {
				String _name = reader.nextName();
				// JSON nulls are consumed here, before the switch, so they keep the default. For
				// example, "max_page": null leaves maxPage at defaultMaxPage and never unboxes a
				// null into the int.
				if (reader.peek() == JsonToken.NULL) {
					reader.nextNull();
					continue;
				}
				switch (_name) {
					case "max_page":
						TypeAdapter<Integer> maxPageTypeAdapter = maxPageAdapter;
						if (maxPageTypeAdapter == null) {
							maxPageTypeAdapter = gson.getAdapter(Integer.class);
							maxPageAdapter = maxPageTypeAdapter;
						}
						maxPage = maxPageTypeAdapter.read(reader);
						break;
					case "data":
						TypeAdapter<List<SeasonSummary>> dataTypeAdapter = dataAdapter;
						if (dataTypeAdapter == null) {
							dataTypeAdapter = (TypeAdapter<List<SeasonSummary>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, SeasonSummary.class));
							dataAdapter = dataTypeAdapter;
						}
						data = dataTypeAdapter.read(reader);
						break;
					case "url":
						TypeAdapter<String> urlTypeAdapter = urlAdapter;
						if (urlTypeAdapter == null) {
							urlTypeAdapter = gson.getAdapter(String.class);
							urlAdapter = urlTypeAdapter;
						}
						contentUrl = urlTypeAdapter.read(reader);
						break;
					default:
						// skipValue consumes a whole value, nested arrays or objects included, so
						// the next nextName call lines up.
						reader.skipValue();
						break;
				}
			}
			reader.endObject();
			// Reading always produces this subtype, whatever type was written.
			return new ParcelableHistoryContent(maxPage,data,contentUrl);
		}

		/**
		 * Setters only affect read calls made after them; write ignores the defaults.
		 */
		public ContentPageTypeAdapter setDefaultMaxPage(int defaultMaxPage) {
			this.defaultMaxPage = defaultMaxPage;
			return this;
		}

		public ContentPageTypeAdapter setDefaultData(List<SeasonSummary> defaultData) {
			this.defaultData = defaultData;
			return this;
		}

		public ContentPageTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
			this.defaultContentUrl = defaultContentUrl;
			return this;
		}
	}
}
