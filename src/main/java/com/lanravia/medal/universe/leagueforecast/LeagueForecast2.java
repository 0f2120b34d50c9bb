/*
 * A page element for a league forecast that combines a ranking, three winner items, an enter item,
 * a count-down view and a target element. Each accessor declares a short JSON key and a longer
 * alternate name. The static factories send construction to concrete classes: builder() to a cover
 * builder, and adapter() to a generated Gson adapter wrapped by PageElement.adapter. The nested
 * WinnerItem and EnterItem are Parcelable value types, each with its own create and adapter
 * factory.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

public abstract class LeagueForecast2 extends PageElement
{

	/**
	 * Callers only ever see the abstract LeagueForecastBuilder, while the instance they get is
	 * LeagueForecastCoverValue's builder.
	 */
	public static LeagueForecastBuilder builder()
	{
		return new LeagueForecastCoverValue.LeagueForecastCoverBuilder();
	}

	/**
	 * The field-level GsonAdapter is not returned directly but passed through PageElement.adapter,
	 * so Gson reaches this type through the PageElement wrapper.
	 */
	public static TypeAdapter<LeagueForecast2> adapter(Gson gson)
	{
		return PageElement.adapter(new LeagueForecastValue.GsonAdapter(gson));
	}

	/**
	 * Gson writes the value key and also accepts the alternate when reading, so both "r" and
	 * "ranking" map to this property.
	 */
	@SerializedName(value = "r", alternate = "ranking")
	public abstract Ranking ranking();

	@SerializedName(value = "wi1", alternate = "winner_item1")
	public abstract WinnerItem winnerItem1();

	@SerializedName(value = "wi2", alternate = "winner_item2")
	public abstract WinnerItem winnerItem2();

	@SerializedName(value = "wi3", alternate = "winner_item3")
	public abstract WinnerItem winnerItem3();

	@SerializedName(value = "en", alternate = "enter")
	public abstract EnterItem enter();

	/**
	 * Overrides PageElement's target accessor so that it uses this class's key pair.
	 */
	@Override
	@SerializedName(value = "e_t", alternate = "target")
	public abstract PageElement target();

	@SerializedName(value = "cd", alternate = "count_down")
	public abstract CountDownView countDown();

	@Override
	public abstract LeagueForecastBuilder toBuilder();

	public abstract static class WinnerItem implements Parcelable
	{

		@SerializedName(value = "i", alternate = "logo")
		public abstract ImageSpec logo();

		@SerializedName(value = "p", alternate = "point")
		public abstract TextEntity point();

		@SerializedName(value = "t", alternate = "title")
		public abstract TextEntity title();

		@SerializedName(value = "d", alternate = "description")
		public abstract TextEntity description();

		@SerializedName(value = "e_t", alternate = "target")
		public abstract PageElement target();

		/**
		 * Returns WinnerItemParcel, so every item built here can also be written to a Parcel.
		 */
		public static WinnerItem create(ImageSpec logo,
		                                TextEntity point,
		                                TextEntity title,
		                                TextEntity description,
		                                PageElement target)
		{
			return new WinnerItemParcel(logo, point, title, description, target);
		}

		/**
		 * JSON for winner items goes through ForecastDetailBase's adapter, not through the one on
		 * the outer class.
		 */
		public static TypeAdapter<WinnerItem> adapter(Gson gson)
		{
			return new ForecastDetailBase.ForecastDetailTypeAdapter(gson);
		}

	}

	/**
	 * Each setter returns the builder so calls can be chained, and ElementBuilder supplies the
	 * shared element setters and the final build type.
	 */
	public abstract static class LeagueForecastBuilder extends ElementBuilder<LeagueForecastBuilder, LeagueForecast2>
	{
		public abstract LeagueForecastBuilder ranking(Ranking ranking);

		public abstract LeagueForecastBuilder winnerItem1(WinnerItem winnerItem1);

		public abstract LeagueForecastBuilder winnerItem2(WinnerItem winnerItem2);

		public abstract LeagueForecastBuilder winnerItem3(WinnerItem winnerItem3);

		public abstract LeagueForecastBuilder enter(EnterItem enterItem);

		public abstract LeagueForecastBuilder countDown(CountDownView countDown);
	}

	/**
	 * Holds only a logo and a title; create builds a ParcelableLogoTitle and adapter uses
	 * ForecastPanelValue's Gson adapter.
	 */
	public abstract static class EnterItem implements Parcelable
	{

		@SerializedName(value = "i", alternate = "logo")
		public abstract ImageSpec logo();

		@SerializedName(value = "t", alternate = "title")
		public abstract TextEntity title();

		public static EnterItem create(ImageSpec logo, TextEntity title)
		{
			return new ParcelableLogoTitle(logo, title);
		}


		public static TypeAdapter<EnterItem> adapter(Gson gson)
		{
			return new ForecastPanelValue.GsonAdapter(gson);
		}
	}
}
