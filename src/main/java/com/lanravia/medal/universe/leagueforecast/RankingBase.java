/*
 * Passes the five ranking fields up to RankingValue and hosts the Gson adapter for Ranking. The
 * adapter writes the keys in a fixed order. On reading it accepts short or long keys, skips
 * unknown keys and JSON nulls, starts from per-instance defaults and builds a
 * LeagueForecastColorsItem. Sub-adapters are looked up from Gson on first use and cached in
 * volatile fields that write and read share.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

import java.io.IOException;
import java.util.ArrayList;

abstract class RankingBase extends RankingValue
{

	RankingBase(ImageSpec logo, TextEntity title, TextEntity description, PageElement target, ArrayList<String> colors)
	{
		super(logo, title, description, target, colors);
	}

	/**
	 * The unchecked cast is needed because getAdapter with a parameterized TypeToken returns a
	 * wildcard-typed adapter.
	 */
	@SuppressWarnings("unchecked")
	public static final class RankingJsonAdapter extends TypeAdapter<Ranking>
	{

		private final Gson gson;
		/**
		 * These are filled lazily; if two threads race, each one looks up and stores an adapter
		 * for the same type.
		 */
		private volatile TypeAdapter<ImageSpec> imageAdapter;
		/**
		 * Used for both title and description, since both are TextEntity.
		 */
		private volatile TypeAdapter<TextEntity> textAdapter;
		private volatile TypeAdapter<PageElement> targetAdapter;
		private volatile TypeAdapter<ArrayList<String>> colorsAdapter;
		/**
		 * Null unless a setter below changes them; read starts from these, so a key that is
		 * missing or null yields the default.
		 */
		private ImageSpec defaultLogo = null;
		private TextEntity defaultTitle = null;
		private TextEntity defaultDescription = null;
		private PageElement defaultTarget = null;
		private ArrayList<String> defaultColors = null;

		public RankingJsonAdapter(Gson gson)
		{
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, Ranking object) throws IOException
		{
			// A null Ranking becomes a JSON null, not an empty object.
			if (object == null)
			{
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			// Keys are written in the order i, t, d, e_t, c. A null field goes through
			// nullValue(), so whether its key appears depends on the writer's null-serialization
			// setting.
			jsonWriter.name("i");
			if (object.logo() == null)
			{
				jsonWriter.nullValue();
			}
			else
			{
				// The volatile field is read once into a local, so the null check and the write
				// use the same adapter.
				TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
				if (imageAdapter == null)
				{
					this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
				}
				imageAdapter.write(jsonWriter, object.logo());
			}
			jsonWriter.name("t");
			if (object.title() == null)
			{
				jsonWriter.nullValue();
			}
			else
			{
				TypeAdapter<TextEntity> textAdapter = this.textAdapter;
				if (textAdapter == null)
				{
					this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
				}
				textAdapter.write(jsonWriter, object.title());
			}
			jsonWriter.name("d");
			if (object.description() == null)
			{
				jsonWriter.nullValue();
			}
			else
			{
				TypeAdapter<TextEntity> textAdapter = this.textAdapter;
				if (textAdapter == null)
				{
					this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
				}
				textAdapter.write(jsonWriter, object.description());
			}
			jsonWriter.name("e_t");
			if (object.target() == null)
			{
				jsonWriter.nullValue();
			}
			else
			{
				TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
				if (targetAdapter == null)
				{
					this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
				}
				targetAdapter.write(jsonWriter, object.target());
			}
			jsonWriter.name("c");
			if (object.colors() == null)
			{
				jsonWriter.nullValue();
			}
			else
			{
				TypeAdapter<ArrayList<String>> colorsAdapter = this.colorsAdapter;
				if (colorsAdapter == null)
				{
					// getParameterized builds the ArrayList<String> type, so list elements are
					// handled by Gson's String adapter.
					this.colorsAdapter = colorsAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
				}
				colorsAdapter.write(jsonWriter, object.colors());
			}
			jsonWriter.endObject();
		}

		@Override
		public Ranking read(JsonReader jsonReader) throws IOException
		{
			// A top-level JSON null is consumed and returned as a null Ranking.
			if (jsonReader.peek() == JsonToken.NULL)
			{
				jsonReader.nextNull();
				return null;
			}
			// Example: after setDefaultTitle(T), reading {"d":D} gives title T and description D.
			ImageSpec logo = defaultLogo;
			TextEntity title = defaultTitle;
			TextEntity description = defaultDescription;
			PageElement target = defaultTarget;
			ArrayList colors = defaultColors;
			jsonReader.beginObject();
			while (jsonReader.hasNext())
			{
				String _name = jsonReader.nextName();
				// A key whose value is JSON null keeps the default; with default logo L,
				// {"i":null} still yields logo L.
				if (jsonReader.peek() == JsonToken.NULL)
				{
					jsonReader.nextNull();
					continue;
				}
				// Short and long keys share a case, so if both appear the later one wins:
				// {"t":A,"title":B} yields title B.
				switch (_name)
				{
					case "i":
					case "logo":
					{
						TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
						if (imageAdapter == null)
						{
							this.imageAdapter = imageAdapter = gson.getAdapter(ImageSpec.class);
						}
						logo = imageAdapter.read(jsonReader);
						break;
					}
					case "t":
					case "title":
					{
						TypeAdapter<TextEntity> textAdapter = this.textAdapter;
						if (textAdapter == null)
						{
							this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
						}
						title = textAdapter.read(jsonReader);
						break;
					}
					case "d":
					case "description":
					{
						TypeAdapter<TextEntity> textAdapter = this.textAdapter;
						if (textAdapter == null)
						{
							this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
						}
						description = textAdapter.read(jsonReader);
						break;
					}
					case "e_t":
					case "target":
					{
						TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
						if (targetAdapter == null)
						{
							this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
						}
						target = targetAdapter.read(jsonReader);
						break;
					}
					case "c":
					case "colors":
					{
						TypeAdapter<ArrayList<String>> colorsAdapter = this.colorsAdapter;
						if (colorsAdapter == null)
						{
							this.colorsAdapter = colorsAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
						}
						colors = colorsAdapter.read(jsonReader);
						break;
					}
					default:
						// skipValue consumes the whole value for an unknown key, including nested
						// objects or arrays, so the next nextName stays in step.
						jsonReader.skipValue();
						break;
				}
			}
			jsonReader.endObject();
			// No null checks are made here, so the constructor receives whatever was read or
			// defaulted.
			return new LeagueForecastColorsItem(logo, title, description, target, colors);
		}

		/**
		 * The setters change this adapter instance and return it for chaining; they affect every
		 * later read on it, but not reads already under way.
		 */
		public RankingJsonAdapter setDefaultLogo(ImageSpec logo)
		{
			this.defaultLogo = logo;
			return this;
		}

		public RankingJsonAdapter setDefaultTitle(TextEntity title)
		{
			this.defaultTitle = title;
			return this;
		}

		public RankingJsonAdapter setDefaultDescription(TextEntity description)
		{
			this.defaultDescription = description;
			return this;
		}

		public RankingJsonAdapter setDefaultTarget(PageElement target)
		{
			this.defaultTarget = target;
			return this;
		}

		public RankingJsonAdapter setDefaultColors(ArrayList<String> colors)
		{
			this.defaultColors = colors;
			return this;
		}

	}
}
