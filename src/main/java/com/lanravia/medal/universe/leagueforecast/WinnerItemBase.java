/*
 * An immutable WinnerItem value that stores five fields and rejects a null logo or description at
 * construction, while point, title and target may be null. equals accepts any WinnerItem and
 * compares through its accessors, handling the nullable fields explicitly. hashCode combines the
 * same five fields in the same order, so equal items hash alike.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

abstract class WinnerItemBase extends LeagueForecast2.WinnerItem
{

	private final ImageSpec logoImage;
	private final TextEntity pointText;
	private final TextEntity titleText;
	private final TextEntity descriptionText;
	private final PageElement targetAction;

	WinnerItemBase(ImageSpec logoImage,
	               TextEntity pointText,
	               TextEntity titleText,
	               TextEntity descriptionText,
	               PageElement targetAction)
	{
		// Logo is checked before description, so when both are null the message is "Null logo".
		if (logoImage == null)
		{
			throw new NullPointerException("Null logo");
		}
		this.logoImage = logoImage;
		this.pointText = pointText;
		this.titleText = titleText;
		if (descriptionText == null)
		{
			throw new NullPointerException("Null description");
		}
		this.descriptionText = descriptionText;
		this.targetAction = targetAction;
	}

	/**
	 * The overrides repeat the key pairs of the abstract accessors.
	 */
	@SerializedName(alternate = "logo", value = "i")
	@Override
	public ImageSpec logo()
	{
		return logoImage;
	}

	@SerializedName(alternate = "point", value = "p")
	@Override
	public TextEntity point()
	{
		return pointText;
	}

	@SerializedName(alternate = "title", value = "t")
	@Override
	public TextEntity title()
	{
		return titleText;
	}

	@SerializedName(alternate = "description", value = "d")
	@Override
	public TextEntity description()
	{
		return descriptionText;
	}

	@SerializedName(alternate = "target", value = "e_t")
	@Override
	public PageElement target()
	{
		return targetAction;
	}

	@Override
	public String toString()
	{
		return "WinnerItem{"
				+ "logo=" + logoImage + ", "
				+ "point=" + pointText + ", "
				+ "title=" + titleText + ", "
				+ "description=" + descriptionText + ", "
				+ "target=" + targetAction
				+ "}";
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		// Any WinnerItem implementation can compare equal; logo and description are compared
		// without null guards because the constructor ensures they are non-null here.
		if (o instanceof LeagueForecast2.WinnerItem)
		{
			LeagueForecast2.WinnerItem that = (LeagueForecast2.WinnerItem) o;
			return (this.logoImage.equals(that.logo()))
					&& ((this.pointText == null) ? (that.point() == null) : this.pointText.equals(that.point()))
					&& ((this.titleText == null) ? (that.title() == null) : this.titleText.equals(that.title()))
					&& (this.descriptionText.equals(that.description()))
					&& ((this.targetAction == null) ? (that.target() == null) : this.targetAction.equals(that.target()));
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Each step multiplies by 1000003 and XORs in one field's hash, with null counted as 0,
		// and int overflow wraps. For example, the first step gives h = 1000003, which is then
		// XORed with the logo's hash.
		int h = 1;
		h *= 1000003;
		h ^= logoImage.hashCode();
		h *= 1000003;
		h ^= (pointText == null) ? 0 : pointText.hashCode();
		h *= 1000003;
		h ^= (titleText == null) ? 0 : titleText.hashCode();
		h *= 1000003;
		h ^= descriptionText.hashCode();
		h *= 1000003;
		h ^= (targetAction == null) ? 0 : targetAction.hashCode();
		return h;
	}

}
