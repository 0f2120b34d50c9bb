/*
 * Converts element items to and from JSON objects for Gson and declares an abstract base whose
 * constructor passes its fifteen parts straight to MedalLogoTextElement. EntryAdapter.write takes
 * each part of an ElementItem in a fixed order and writes it under a short key. EntryAdapter.read
 * accepts either a long or a short key for most parts and builds an ElementParcelable from what it
 * finds. For any part that is absent or null in the input, read uses the value set on the adapter
 * through its fluent setDefault methods. The per-type Gson adapters are looked up on first use and
 * then cached in fields that write and read share.
 */
package app.element;

import app.ads4.AdLoader;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * Abstract and package-private, so only subclasses in this package construct it, and it adds no
 * state of its own.
 */
abstract class BaseEntry extends MedalLogoTextElement
{
	/**
	 * The arguments go to the superclass in the same order they are received, so a subclass must
	 * match the superclass parameter order exactly.
	 */
	BaseEntry(
			AdLoader ads,
			Atom atom,
			String id,
			PageElement target,
			Flags flags,
			List<PageElement> options,
			ImageSpec logo,
			TextEntity title,
			TextEntity subtitle,
			ImageSpec icon,
			TextEntity point,
			Rect2 padding,
			ColorValue background,
			Background backgroundColor,
			PageElement element
	)
	{
		super(ads, atom, id, target, flags, options, logo, title, subtitle, icon, point, padding, background, backgroundColor, element);
	}

	/**
	 * Handles the wire form of ElementItem, and any instance it reads back is an ElementParcelable
	 * built with the configured defaults filled in.
	 */
	public static final class EntryAdapter extends TypeAdapter<ElementItem>
	{
		/**
		 * Each adapter field starts null and is filled on first use, and some are shared by
		 * several parts: textAdapter serves title, subtitle and point, logoAdapter serves logo and
		 * icon, and elementAdapter serves target and element.
		 */
		private volatile TypeAdapter<TextEntity> textAdapter;
		private volatile TypeAdapter<Rect2> paddingAdapter;
		private volatile TypeAdapter<PageElement> elementAdapter;
		private volatile TypeAdapter<Background> backgroundColorAdapter;
		private volatile TypeAdapter<ColorValue> backgroundAdapter;
		private volatile TypeAdapter<Atom> atomAdapter;
		private volatile TypeAdapter<AdLoader> adsAdapter;
		private volatile TypeAdapter<String> idAdapter;
		private volatile TypeAdapter<ImageSpec> logoAdapter;
		private volatile TypeAdapter<List<PageElement>> optionsAdapter;
		private volatile TypeAdapter<Flags> flagsAdapter;
		/**
		 * Source of every per-type adapter, so how each part's own JSON looks depends on what is
		 * registered with this Gson instance.
		 */
		private final Gson gson;
		/**
		 * Fallbacks that read copies into its locals before the loop, and each one stays in the
		 * result unless the input holds a non-null value for that part.
		 */
		private AdLoader defaultAds = null;
		private Atom defaultAtom = null;
		private String defaultId = null;
		private PageElement defaultTarget = null;
		private Flags defaultFlags = null;
		private List<PageElement> defaultOptions = null;
		private ImageSpec defaultLogo = null;
		private TextEntity defaultTitle = null;
		private TextEntity defaultSubtitle = null;
		private ImageSpec defaultIcon = null;
		private TextEntity defaultPoint = null;
		private Rect2 defaultPadding = null;
		private ColorValue defaultBackground = null;
		private Background defaultBackgroundColor = null;
		private PageElement defaultElement = null;

		public EntryAdapter(Gson gson)
		{
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter writer, ElementItem item) throws IOException
		{
			// A null item becomes a JSON null instead of an empty object, and read turns that back
			// into null.
			if (item == null)
			{
				writer.nullValue();
				return;
			}
			// All fifteen names are always written in this order, and a missing part is written as
			// a null value. With Gson's JsonWriter, whether that name and null pair actually
			// appears depends on the writer's serializeNulls setting.
			writer.beginObject();
			// Only "ads" uses its long name; every other part is written under its short key,
			// which read also accepts.
			writer.name("ads");
			if (item.ads() == null)
				writer.nullValue();
			else
				(adsAdapter != null ? adsAdapter : (adsAdapter = gson.getAdapter(AdLoader.class))).write(writer, item.ads());
			writer.name("e_a");
			if (item.atom() == null)
				writer.nullValue();
			else
				(atomAdapter != null ? atomAdapter : (atomAdapter = gson.getAdapter(Atom.class))).write(writer, item.atom());
			writer.name("e_i");
			if (item.id() == null)
				writer.nullValue();
			else
				(idAdapter != null ? idAdapter : (idAdapter = gson.getAdapter(String.class))).write(writer, item.id());
			writer.name("e_t");
			if (item.target() == null)
				writer.nullValue();
			else
				(elementAdapter != null ? elementAdapter : (elementAdapter = gson.getAdapter(PageElement.class))).write(writer, item.target());
			writer.name("e_f");
			if (item.flags() == null)
				writer.nullValue();
			else
				(flagsAdapter != null ? flagsAdapter : (flagsAdapter = gson.getAdapter(Flags.class))).write(writer, item.flags());
			// getParameterized yields a wildcard-typed token, so the adapter from Gson has to be
			// cast to the List of PageElement type it is stored as.
			writer.name("e_o");
			if (item.options() == null)
				writer.nullValue();
			else
				(optionsAdapter != null ? optionsAdapter : (optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class)))).write(writer, item.options());
			writer.name("l");
			if (item.logo() == null)
				writer.nullValue();
			else
				(logoAdapter != null ? logoAdapter : (logoAdapter = gson.getAdapter(ImageSpec.class))).write(writer, item.logo());
			writer.name("tt");
			if (item.title() == null)
				writer.nullValue();
			else
				(textAdapter != null ? textAdapter : (textAdapter = gson.getAdapter(TextEntity.class))).write(writer, item.title());
			// The subtitle and the title use the same cached TextEntity adapter, so whichever is
			// written first creates it.
			writer.name("s");
			if (item.subtitle() == null)
				writer.nullValue();
			else
				(textAdapter != null ? textAdapter : (textAdapter = gson.getAdapter(TextEntity.class))).write(writer, item.subtitle());
			writer.name("i");
			if (item.icon() == null)
				writer.nullValue();
			else
				(logoAdapter != null ? logoAdapter : (logoAdapter = gson.getAdapter(ImageSpec.class))).write(writer, item.icon());
			writer.name("p");
			if (item.point() == null)
				writer.nullValue();
			else
				(textAdapter != null ? textAdapter : (textAdapter = gson.getAdapter(TextEntity.class))).write(writer, item.point());
			writer.name("pd");
			if (item.padding() == null)
				writer.nullValue();
			else
				(paddingAdapter != null ? paddingAdapter : (paddingAdapter = gson.getAdapter(Rect2.class))).write(writer, item.padding());
			writer.name("b");
			if (item.background() == null)
				writer.nullValue();
			else
				(backgroundAdapter != null ? backgroundAdapter : (backgroundAdapter = gson.getAdapter(ColorValue.class))).write(writer, item.background());
			writer.name("bc");
			if (item.backgroundColor() == null)
				writer.nullValue();
			else
				(backgroundColorAdapter != null ? backgroundColorAdapter : (backgroundColorAdapter = gson.getAdapter(Background.class))).write(writer, item.backgroundColor());
			writer.name("e");
			if (item.element() == null)
				writer.nullValue();
			else
				(elementAdapter != null ? elementAdapter : (elementAdapter = gson.getAdapter(PageElement.class))).write(writer, item.element());
			// Closes the object opened above, and no other values follow it.
			writer.endObject();
		}

		@Override
		@SuppressWarnings("unchecked")
		public ElementItem read(JsonReader reader) throws IOException
		{
			// Consumes a top-level null so the reader moves past it, and no object is built in
			// that case.
			if (reader.peek() == JsonToken.NULL)
			{
				reader.nextNull();
				return null;
			}

			reader.beginObject();
			// Every local starts from its default, so for example a document with no "e_i" or "id"
			// key returns an item whose id is whatever setDefaultId last stored.
			AdLoader ads = defaultAds;
			Atom atom = defaultAtom;
			String id = defaultId;
			PageElement target = defaultTarget;
			Flags flags = defaultFlags;
			List<PageElement> options = defaultOptions;
			ImageSpec logo = defaultLogo;
			TextEntity title = defaultTitle;
			TextEntity subtitle = defaultSubtitle;
			ImageSpec icon = defaultIcon;
			TextEntity point = defaultPoint;
			Rect2 padding = defaultPadding;
			ColorValue background = defaultBackground;
			Background backgroundColor = defaultBackgroundColor;
			PageElement element = defaultElement;

			// Keys may arrive in any order, and a later key overwrites an earlier one for the same
			// part. For example, {"title": A, "tt": B} leaves title set to B.
			while (reader.hasNext())
			{
				String _name = reader.nextName();
				// A null value is consumed and ignored, so the default is kept and not replaced
				// with null. With defaultId set to "x", the input {"e_i": null} still yields id
				// "x".
				if (reader.peek() == JsonToken.NULL)
				{
					reader.nextNull();
					continue;
				}
				// Each field is accepted under its long and its short key
				switch (_name)
				{
					// This part has only one accepted key, matching what write emits for it.
					case "ads":
						ads = (adsAdapter != null ? adsAdapter : (adsAdapter = gson.getAdapter(AdLoader.class))).read(reader);
						continue;
					case "atom":
					case "e_a":
						atom = (atomAdapter != null ? atomAdapter : (atomAdapter = gson.getAdapter(Atom.class))).read(reader);
						continue;
					case "id":
					case "e_i":
						id = (idAdapter != null ? idAdapter : (idAdapter = gson.getAdapter(String.class))).read(reader);
						continue;
					case "target":
					case "e_t":
						target = (elementAdapter != null ? elementAdapter : (elementAdapter = gson.getAdapter(PageElement.class))).read(reader);
						continue;
					case "flags":
					case "e_f":
						flags = (flagsAdapter != null ? flagsAdapter : (flagsAdapter = gson.getAdapter(Flags.class))).read(reader);
						continue;
					case "options":
					case "e_o":
						options = (optionsAdapter != null ? optionsAdapter : (optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class)))).read(reader);
						continue;
					case "logo":
					case "l":
						logo = (logoAdapter != null ? logoAdapter : (logoAdapter = gson.getAdapter(ImageSpec.class))).read(reader);
						continue;
					case "title":
					case "tt":
						title = (textAdapter != null ? textAdapter : (textAdapter = gson.getAdapter(TextEntity.class))).read(reader);
						continue;
					case "subtitle":
					case "s":
						subtitle = (textAdapter != null ? textAdapter : (textAdapter = gson.getAdapter(TextEntity.class))).read(reader);
						continue;
					case "icon":
					case "i":
						icon = (logoAdapter != null ? logoAdapter : (logoAdapter = gson.getAdapter(ImageSpec.class))).read(reader);
						continue;
					case "point":
					case "p":
						point = (textAdapter != null ? textAdapter : (textAdapter = gson.getAdapter(TextEntity.class))).read(reader);
						continue;
					case "padding":
					case "pd":
						padding = (paddingAdapter != null ? paddingAdapter : (paddingAdapter = gson.getAdapter(Rect2.class))).read(reader);
						continue;
					case "background":
					case "b":
						background = (backgroundAdapter != null ? backgroundAdapter : (backgroundAdapter = gson.getAdapter(ColorValue.class))).read(reader);
						continue;
					// The long key here is "back_color", not the field name, while "bc" matches
					// what write emits.
					case "back_color":
					case "bc":
						backgroundColor = (backgroundColorAdapter != null ? backgroundColorAdapter : (backgroundColorAdapter = gson.getAdapter(Background.class))).read(reader);
						continue;
					case "element":
					case "e":
						element = (elementAdapter != null ? elementAdapter : (elementAdapter = gson.getAdapter(PageElement.class))).read(reader);
						continue;
					// Unknown keys have their whole value skipped, nested objects included, so
					// extra fields in the input do not stop parsing.
					default:
						reader.skipValue();
				}
			}
			reader.endObject();
			// Parts with no default and no input value reach the constructor as null. A default
			// object is passed by reference, so the same instance goes into every item read
			// without that key.
			return new ElementParcelable(
					ads,
					atom,
					id,
					target,
					flags,
					options,
					logo,
					title,
					subtitle,
					icon,
					point,
					padding,
					background,
					backgroundColor,
					element
			);
		}

		/**
		 * The setters return this so they can be chained after construction. They write plain
		 * fields that read copies at the start of each call, so set them before the adapter is
		 * used for reading.
		 */
		public EntryAdapter setDefaultAds(AdLoader ads)
		{
			this.defaultAds = ads;
			return this;
		}

		public EntryAdapter setDefaultAtom(Atom atom)
		{
			this.defaultAtom = atom;
			return this;
		}

		public EntryAdapter setDefaultId(String id)
		{
			this.defaultId = id;
			return this;
		}

		public EntryAdapter setDefaultTarget(PageElement target)
		{
			this.defaultTarget = target;
			return this;
		}

		public EntryAdapter setDefaultFlags(Flags flags)
		{
			this.defaultFlags = flags;
			return this;
		}

		public EntryAdapter setDefaultOptions(List<PageElement> options)
		{
			this.defaultOptions = options;
			return this;
		}

		public EntryAdapter setDefaultLogo(ImageSpec logo)
		{
			this.defaultLogo = logo;
			return this;
		}

		public EntryAdapter setDefaultTitle(TextEntity title)
		{
			this.defaultTitle = title;
			return this;
		}

		public EntryAdapter setDefaultSubtitle(TextEntity subtitle)
		{
			this.defaultSubtitle = subtitle;
			return this;
		}

		public EntryAdapter setDefaultIcon(ImageSpec icon)
		{
			this.defaultIcon = icon;
			return this;
		}

		public EntryAdapter setDefaultPoint(TextEntity point)
		{
			this.defaultPoint = point;
			return this;
		}

		public EntryAdapter setDefaultPadding(Rect2 padding)
		{
			this.defaultPadding = padding;
			return this;
		}

		public EntryAdapter setDefaultBackground(ColorValue background)
		{
			this.defaultBackground = background;
			return this;
		}

		public EntryAdapter setDefaultBackgroundColor(Background backgroundColor)
		{
			this.defaultBackgroundColor = backgroundColor;
			return this;
		}

		public EntryAdapter setDefaultElement(PageElement element)
		{
			this.defaultElement = element;
			return this;
		}
	}
}
