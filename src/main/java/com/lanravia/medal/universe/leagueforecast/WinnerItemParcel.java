/*
 * A concrete WinnerItem that can be sent through an Android Parcel. Its constructor passes all
 * five fields to ForecastDetailBase. writeToParcel writes the fields as Parcelables in a fixed
 * order, and CREATOR reads them back in that same order to rebuild an item.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

final class WinnerItemParcel extends ForecastDetailBase
{

	public static final Parcelable.Creator<WinnerItemParcel> CREATOR = new Creator<WinnerItemParcel>()
	{
		@Override
		public WinnerItemParcel createFromParcel(Parcel source)
		{
			// The reads must follow writeToParcel's order: logo, point, title, description,
			// target. Swapping one side would give fields to the wrong parameters. Each read uses
			// WinnerItem's class loader.
			return new WinnerItemParcel(
					source.readParcelable(LeagueForecast2.WinnerItem.class.getClassLoader()),
					source.readParcelable(LeagueForecast2.WinnerItem.class.getClassLoader()),
					source.readParcelable(LeagueForecast2.WinnerItem.class.getClassLoader()),
					source.readParcelable(LeagueForecast2.WinnerItem.class.getClassLoader()),
					source.readParcelable(LeagueForecast2.WinnerItem.class.getClassLoader())
			);
		}

		@Override
		public WinnerItemParcel[] newArray(int size)
		{
			return new WinnerItemParcel[size];
		}
	};

	WinnerItemParcel(ImageSpec logoImage, TextEntity pointText, TextEntity titleText, TextEntity descriptionText, PageElement targetAction)
	{
		super(logoImage, pointText, titleText, descriptionText, targetAction);
	}

	@Override
	public int describeContents()
	{
		// Returns 0, so no special contents such as file descriptors are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// Every field is written with writeParcelable, which requires each field type to be
		// Parcelable.
		parcel.writeParcelable(logo(), i);
		parcel.writeParcelable(point(), i);
		parcel.writeParcelable(title(), i);
		parcel.writeParcelable(description(), i);
		parcel.writeParcelable(target(), i);
	}
}
