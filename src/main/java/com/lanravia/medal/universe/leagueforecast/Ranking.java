/*
 * A Parcelable ranking block made of a logo, title, description, target element and a list of
 * color strings. create builds a LeagueForecastColorsItem, and adapter supplies
 * RankingBase.RankingJsonAdapter, which writes the short keys declared here and reads either the
 * short keys or the alternates.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

import java.util.ArrayList;

public abstract class Ranking implements Parcelable
{

	@SerializedName(value = "i", alternate = "logo")
	public abstract ImageSpec logo();

	@SerializedName(value = "t", alternate = "title")
	public abstract TextEntity title();

	@SerializedName(value = "d", alternate = "description")
	public abstract TextEntity description();

	@SerializedName(value = "e_t", alternate = "target")
	public abstract PageElement target();

	/**
	 * Colors are kept as plain strings, and this class does not parse or check them.
	 */
	@SerializedName(value = "c", alternate = "colors")
	public abstract ArrayList<String> colors();

	/**
	 * The JSON adapter's read also builds a LeagueForecastColorsItem, so both construction paths
	 * yield the same concrete type.
	 */
	public static Ranking create(ImageSpec logo, TextEntity title, TextEntity description, PageElement target, ArrayList<String> colors)
	{
		return new LeagueForecastColorsItem(logo, title, description, target, colors);
	}

	public static TypeAdapter<Ranking> adapter(Gson gson)
	{
		return new RankingBase.RankingJsonAdapter(gson);
	}

}
