/*
 * Supplies the hand-written Gson TypeAdapter that maps GenericSearch to and from a JSON object
 * with the keys news, league, player, team and match. Each key's value is handed to a Gson adapter
 * for SearchResult of that category's item type. That adapter is fetched on first use and kept in
 * a volatile field. Reading starts from configurable per-key defaults and returns a
 * ParcelableGenericSearch. Writing emits the five keys in a fixed order.
 */
package app.search.item;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import api.SearchResult;

import app.model3.League;
import app.model3.MatchItem;
import app.model3.NewsItem;
import app.model3.PlayerItem;
import app.model3.TeamItem;

import com.google.gson.reflect.TypeToken;

/**
 * Adds no state of its own. It passes the five results up to GenericSearchValue and hosts the
 * adapter.
 */
abstract class GenericSearchBase extends GenericSearchValue {
	GenericSearchBase(SearchResult<NewsItem> news, SearchResult<League> league,
                      SearchResult<PlayerItem> player, SearchResult<TeamItem> team,
                      SearchResult<MatchItem> match) {
		super(news, league, player, team, match);
	}

	public static final class GenericSearchTypeAdapter extends TypeAdapter<GenericSearch> {

		private final Gson gson;
		/**
		 * Each field starts null and is filled from gson on first need. Volatile makes the stored
		 * adapter visible across threads. If two threads race, both call getAdapter and the last
		 * assignment stays.
		 */
		private volatile TypeAdapter<SearchResult<NewsItem>> newsAdapter;
		private volatile TypeAdapter<SearchResult<League>> leagueAdapter;
		private volatile TypeAdapter<SearchResult<PlayerItem>> playerAdapter;
		private volatile TypeAdapter<SearchResult<TeamItem>> teamAdapter;
		private volatile TypeAdapter<SearchResult<MatchItem>> matchAdapter;
		/**
		 * Values that read() uses for keys that are absent or null in the JSON. They stay null
		 * unless set through the setDefault methods.
		 */
		private SearchResult<NewsItem> defaultNews = null;
		private SearchResult<League> defaultLeague = null;
		private SearchResult<PlayerItem> defaultPlayer = null;
		private SearchResult<TeamItem> defaultTeam = null;
		private SearchResult<MatchItem> defaultMatch = null;

		public GenericSearchTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void write(JsonWriter jsonWriter, GenericSearch object) throws IOException {

			// A null GenericSearch becomes a JSON null, the counterpart of the null check in
			// read().
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("news");
			// A null category goes through nullValue(), so whether the key appears depends on the
			// writer's serializeNulls setting.
			if (object.news() == null) {
				jsonWriter.nullValue();
			} else {
				// The field is read once into a local.
				// TypeToken.getParameterized(SearchResult.class, NewsItem.class) builds the type
				// SearchResult<NewsItem>, so the fetched adapter also knows the element type.
				TypeAdapter<SearchResult<NewsItem>> typeAdapter = this.newsAdapter;
				if (typeAdapter == null) {
					this.newsAdapter = (TypeAdapter<SearchResult<NewsItem>>) this.gson.getAdapter(TypeToken.getParameterized(
                            SearchResult.class, NewsItem.class));

					typeAdapter = this.newsAdapter;
				}
				typeAdapter.write(jsonWriter, object.news());
			}

			jsonWriter.name("league");
			if (object.league() == null) {
				jsonWriter.nullValue();
			} else {
				// Raw local type here; the fetch and write behave as for the other keys.
				TypeAdapter typeAdapter1 = this.leagueAdapter;
				if (typeAdapter1 == null) {
					this.leagueAdapter = (TypeAdapter<SearchResult<League>>) this.gson.getAdapter(TypeToken.getParameterized(
                            SearchResult.class, League.class));

					typeAdapter1 = this.leagueAdapter;
				}
				typeAdapter1.write(jsonWriter, object.league());
			}

			jsonWriter.name("player");
			if (object.player() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<SearchResult<PlayerItem>> typeAdapter1 =
                        this.playerAdapter;
				if (typeAdapter1 == null) {
					this.playerAdapter = (TypeAdapter<SearchResult<PlayerItem>>) this.gson.getAdapter(TypeToken.getParameterized(
                            SearchResult.class, PlayerItem.class));

					typeAdapter1 = this.playerAdapter;
				}
				typeAdapter1.write(jsonWriter, object.player());
			}

			jsonWriter.name("team");
			if (object.team() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<SearchResult<TeamItem>> typeAdapter1 = this.teamAdapter;
				if (typeAdapter1 == null) {
					this.teamAdapter = (TypeAdapter<SearchResult<TeamItem>>) this.gson.getAdapter(TypeToken.getParameterized(
                            SearchResult.class, TeamItem.class));
					typeAdapter1 = this.teamAdapter;
				}
				typeAdapter1.write(jsonWriter, object.team());
			}

			jsonWriter.name("match");
			if (object.match() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<SearchResult<MatchItem>> typeAdapter1 = this.matchAdapter;
				if (typeAdapter1 == null) {
					this.matchAdapter = (TypeAdapter<SearchResult<MatchItem>>) this.gson.getAdapter(TypeToken.getParameterized(
                            SearchResult.class, MatchItem.class));
					typeAdapter1 = this.matchAdapter;
				}
				typeAdapter1.write(jsonWriter, object.match());
			}
			jsonWriter.endObject();
		}

		@SuppressWarnings("unchecked")
		@Override
		public GenericSearch read(JsonReader jsonReader) throws IOException {
			// A JSON null input is consumed and yields null rather than an object.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// Starts from the defaults. For {"news":{...}} only newsValue is replaced, and the
			// other four stay at their defaults.
			SearchResult<NewsItem> newsValue = defaultNews;
			SearchResult<League> leagueValue = defaultLeague;
			SearchResult<PlayerItem> playerValue = defaultPlayer;
			SearchResult<TeamItem> teamValue = defaultTeam;
			SearchResult<MatchItem> matchValue = defaultMatch;
			while (jsonReader.hasNext()) {
				String name = jsonReader.nextName();
				// A key whose value is null is consumed and skipped, so {"team":null} leaves
				// teamValue at defaultTeam instead of null.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				// If a key repeats, the later value overwrites the earlier one.
				switch (name) {
					case "news": {
						TypeAdapter<SearchResult<NewsItem>> typeAdapter =
                                this.newsAdapter;
						if (typeAdapter == null) {
							this.newsAdapter = (TypeAdapter<SearchResult<NewsItem>>) this.gson.getAdapter(TypeToken.getParameterized(
                                    SearchResult.class, NewsItem.class));

							typeAdapter = this.newsAdapter;
						}
						// The delegate consumes the whole nested value, leaving the reader at the
						// next key.
						newsValue = typeAdapter.read(jsonReader);
						break;
					}
					case "league": {
						TypeAdapter typeAdapter1 = this.leagueAdapter;
						if (typeAdapter1 == null) {
							this.leagueAdapter = (TypeAdapter<SearchResult<League>>) this.gson.getAdapter(TypeToken.getParameterized(
                                    SearchResult.class, League.class));
							typeAdapter1 = this.leagueAdapter;
						}
						leagueValue = (SearchResult<League>) typeAdapter1.read(jsonReader);
						break;
					}
					case "player": {
						TypeAdapter<SearchResult<PlayerItem>> typeAdapter =
                                this.playerAdapter;
						if (typeAdapter == null) {
							this.playerAdapter = (TypeAdapter<SearchResult<PlayerItem>>) this.gson.getAdapter(TypeToken.getParameterized(
                                    SearchResult.class, PlayerItem.class));
							typeAdapter = this.playerAdapter;
						}
						playerValue = typeAdapter.read(jsonReader);
						break;
					}
					case "team": {
						TypeAdapter<SearchResult<TeamItem>> typeAdapter1 =
                                this.teamAdapter;
						if (typeAdapter1 == null) {
							this.teamAdapter = (TypeAdapter<SearchResult<TeamItem>>) this.gson.getAdapter(TypeToken.getParameterized(
                                    SearchResult.class, TeamItem.class));
							typeAdapter1 = this.teamAdapter;
						}
						teamValue = typeAdapter1.read(jsonReader);
						break;
					}
					case "match": {
						TypeAdapter<SearchResult<MatchItem>> typeAdapter1 = this.matchAdapter;
						if (typeAdapter1 == null) {
							this.matchAdapter = (TypeAdapter<SearchResult<MatchItem>>) this.gson.getAdapter(TypeToken.getParameterized(
                                    SearchResult.class, MatchItem.class));
							typeAdapter1 = this.matchAdapter;
						}
						matchValue = typeAdapter1.read(jsonReader);
						break;
					}
                    default:
                        // Unknown keys have their whole value skipped, nested objects included, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// Always returns the Parcel-capable subclass, whatever defaults were used.
			return new ParcelableGenericSearch(newsValue, leagueValue,
					playerValue, teamValue, matchValue);
		}

		/**
		 * The default setters affect only later read() calls, not write(), and return this for
		 * chaining.
		 */
		public GenericSearchTypeAdapter setDefaultNews(SearchResult<NewsItem> def) {
			defaultNews = def;
			return this;
		}

		public GenericSearchTypeAdapter setDefaultLeague(SearchResult<League> def) {
			defaultLeague = def;
			return this;
		}

		public GenericSearchTypeAdapter setDefaultPlayer(SearchResult<PlayerItem> def) {
			defaultPlayer = def;
			return this;
		}

		public GenericSearchTypeAdapter setDefaultTeam(SearchResult<TeamItem> def) {
			defaultTeam = def;
			return this;
		}

		public GenericSearchTypeAdapter setDefaultMatch(SearchResult<MatchItem> def) {
			defaultMatch = def;
			return this;
		}

	}

}
