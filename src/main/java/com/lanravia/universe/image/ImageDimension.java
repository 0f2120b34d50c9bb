/*
 * Keeps an immutable width and height and gives them value semantics through toString, equals and
 * hashCode.
 */
package com.lanravia.universe.image;

import com.google.gson.annotations.SerializedName;

abstract class ImageDimension extends ImageSize {

	private final int widthValue;
	private final int heightValue;

	ImageDimension(int width, int height) {
		widthValue = width;
		heightValue = height;
	}

	@SuppressWarnings({"unused", "ConstantConditions"})
	@SerializedName(alternate = {"width"}, value = "w")
	@Override
	public int width() {
		return widthValue;
	}

	@SuppressWarnings({"unused", "ConstantConditions"})
	@SerializedName(alternate = {"height"}, value = "h")
	@Override
	public int height() {
		return heightValue;
	}

	@Override
	public String toString() {
		return "Dimension{" +
				"width=" + widthValue +
				", height=" + heightValue +
				"}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares through the other object's accessors, so any ImageSize with the same width and
		// height counts as equal.
		if (o instanceof ImageSize) {
			ImageSize that = (ImageSize) o;
			return this.widthValue == that.width()
					&& this.heightValue == that.height();
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Multiplies by 1000003 and XORs each side in turn, with int overflow wrapping, so
		// swapping width and height changes the hash.
		int h = 1;
		h *= 1000003;
		h ^= widthValue;
		h *= 1000003;
		h ^= heightValue;
		return h;
	}

}
