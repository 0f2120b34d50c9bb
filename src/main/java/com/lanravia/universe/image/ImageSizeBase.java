/*
 * Reads and writes ImageSize as JSON objects with integer width and height fields. Writing always
 * emits the short keys "w" and "h". Reading accepts the short keys or "width" and "height" and
 * ignores unknown keys. Missing or null fields fall back to configurable defaults, which start at
 * 0. Reads return a ParcelableImageSize, or null for a JSON null.
 */
package com.lanravia.universe.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ImageSizeBase extends ImageDimension {
	ImageSizeBase(int width, int height) {
		super(width, height);
	}

	public static final class ImageSizeTypeAdapter extends TypeAdapter<ImageSize> {

		private final Gson gson;
		/**
		 * Fetched from Gson on first use and shared by both fields. volatile makes the stored
		 * adapter visible across threads, and two threads fetching at once only store the same
		 * lookup twice.
		 */
		private volatile TypeAdapter<Integer> integerAdapter;
		/**
		 * Used when a side is absent or null; the setters change them for later reads only.
		 */
		private int defaultWidth = 0;
		private int defaultHeight = 0;

		public ImageSizeTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter writer, ImageSize value) throws IOException {
			if (value == null) {
				writer.nullValue();
				return;
			}
			writer.beginObject();
			// Only the short keys are written, even though reading also accepts the long ones.
			writer.name("w");
			TypeAdapter< Integer > widthAdapter = integerAdapter;
			if (widthAdapter == null) {
				integerAdapter = gson.getAdapter(Integer.class);
				widthAdapter = integerAdapter;
			}
			widthAdapter.write(writer, value.width());
			writer.name("h");
			TypeAdapter< Integer > heightAdapter = integerAdapter;
			if (heightAdapter == null) {
				integerAdapter = gson.getAdapter(Integer.class);
				heightAdapter = integerAdapter;
			}
			heightAdapter.write(writer, value.height());
			writer.endObject();
		}

		@Override
		public ImageSize read(JsonReader reader) throws IOException {
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return null;
			}
			reader.beginObject();
			int width = defaultWidth;
			int height = defaultHeight;
			while (reader.hasNext()) {
				String _name = reader.nextName();
				// A null field is consumed and skipped, so {"w":null,"h":5} with the default
				// defaults reads as 0 by 5.
				if (reader.peek() == JsonToken.NULL) {
					reader.nextNull();
					continue;

				}
				switch (_name) {
					// Both spellings write the same local, so the later key wins:
					// {"w":10,"width":20} gives width 20.
					case "width" :
					case "w" : {
						TypeAdapter< Integer > widthAdapter = integerAdapter;
						if (widthAdapter == null) {
							integerAdapter = gson.getAdapter(Integer.class);
							widthAdapter = integerAdapter;
						}
						width = widthAdapter.read(reader);
						continue;
					}
					case "height" :
					case "h" : {
						TypeAdapter< Integer > heightAdapter = integerAdapter;
						if (heightAdapter == null) {
							integerAdapter = gson.getAdapter(Integer.class);
							heightAdapter = integerAdapter;
						}
						height = heightAdapter.read(reader);
						continue;
					}
					// Unknown keys have their whole value skipped so the reader stays aligned on
					// the next name.
					default : {
						reader.skipValue();
					}
				}
			}
			reader.endObject();
			return new ParcelableImageSize(width, height);
		}

		/**
		 * Returns this so both defaults can be set in one chain.
		 */
		public ImageSizeTypeAdapter setDefaultWidth(int defaultWidth) {
			this.defaultWidth = defaultWidth;
			return this;
		}

		public ImageSizeTypeAdapter setDefaultHeight(int defaultHeight) {
			this.defaultHeight = defaultHeight;
			return this;
		}

	}

}
