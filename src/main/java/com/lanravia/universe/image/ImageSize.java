/*
 * Treats an image size as a Parcelable width and height pair. create and the Gson adapter both
 * produce ParcelableImageSize instances.
 */
package com.lanravia.universe.image;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ImageSize implements Parcelable {

	@SerializedName(alternate = {"width"}, value = "w")
	public abstract int width();

	@SerializedName(alternate = {"height"}, value = "h")
	public abstract int height();

	public static ImageSize create(int width, int height){
		return new ParcelableImageSize(width, height);
	}

	public static TypeAdapter<ImageSize> adapter(Gson gson) {
		return new ImageSizeBase.ImageSizeTypeAdapter(gson);
	}

}
