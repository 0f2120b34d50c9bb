/*
 * A concrete GenericSearch that adds Parcelable support. It writes the five category results as
 * nested parcelables and reads them back in the same order.
 */
package app.search.item;

import android.os.Parcel;
import android.os.Parcelable;

import api.SearchResult;

import app.model3.League;
import app.model3.MatchItem;
import app.model3.NewsItem;
import app.model3.PlayerItem;
import app.model3.TeamItem;

final class ParcelableGenericSearch extends GenericSearchBase {
	ParcelableGenericSearch(SearchResult<NewsItem> news, SearchResult<League> league, SearchResult<PlayerItem> player, SearchResult<TeamItem> team, SearchResult<MatchItem> match) {
		super(news, league, player, team, match);
	}

	public static final Parcelable.Creator<ParcelableGenericSearch> CREATOR = new Parcelable.Creator<ParcelableGenericSearch>() {

		@Override
		public ParcelableGenericSearch createFromParcel(Parcel source) {
			// Reads in the order writeToParcel writes: news, league, player, team, match.
			// GenericSearch's class loader is used to find each SearchResult's creator, and a
			// result written as null reads back as null.
			return new ParcelableGenericSearch((SearchResult<NewsItem>)source.readParcelable(GenericSearch.class.getClassLoader()),
                    (SearchResult<League>)source.readParcelable(GenericSearch.class.getClassLoader()),
                    (SearchResult<PlayerItem>)source.readParcelable(GenericSearch.class.getClassLoader()),
                    (SearchResult<TeamItem>)source.readParcelable(GenericSearch.class.getClassLoader()),
                    (SearchResult<MatchItem>)source.readParcelable(GenericSearch.class.getClassLoader()));
		}

		@Override
		public ParcelableGenericSearch[] newArray(int size) {
			return new ParcelableGenericSearch[size];
		}
	};

	@Override
	public int describeContents() {
		// The contents include no file descriptors or other special objects.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Reordering these writes needs the same change in createFromParcel, or values land in the
		// wrong category.
		dest.writeParcelable(news(), flags);
		dest.writeParcelable(league(), flags);
		dest.writeParcelable(player(), flags);
		dest.writeParcelable(team(), flags);
		dest.writeParcelable(match(), flags);
	}
}
