/*
 * Gson TypeAdapter for Text2Logo values, nested in an abstract base that only forwards its
 * constructor to Text2LogoValue. write emits an object with the short keys e_a, e_i, e_t, e_f,
 * e_o, t1, t2 and i. read accepts those keys or their long names, falls back to configurable
 * defaults for anything absent or null, and builds a Text2LogoParcel. Field adapters are fetched
 * from the Gson instance on first use and cached for later calls.
 */
package app.text2logo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class Text2LogoParcelBase extends Text2LogoValue {

	Text2LogoParcelBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text1, TextEntity text2, ImageSpec icon) {
		super(atom, id, target, flags, options, text1, text2, icon);
	}

	public static final class Text2LogoAdapter extends TypeAdapter<Text2Logo> {

		private final Gson gson;

		/**
		 * Lazily filled caches, volatile so an adapter stored by one thread is seen by others; if
		 * two threads race, each fetches and stores an adapter for the same type. textAdapter
		 * serves both text1 and text2.
		 */
		private volatile TypeAdapter<Atom> atomAdapter;
		private volatile TypeAdapter<String> idAdapter;
		private volatile TypeAdapter<PageElement> targetAdapter;
		private volatile TypeAdapter<Flags> flagsAdapter;
		private volatile TypeAdapter<List<PageElement>> optionsAdapter;
		private volatile TypeAdapter<TextEntity> textAdapter;
		private volatile TypeAdapter<ImageSpec> iconAdapter;

		/**
		 * Starting values for read; they stay null unless a setDefault method is called, and read
		 * keeps them for keys that are missing or JSON null.
		 */
		private Atom defaultAtom = null;
		private String defaultId = null;
		private PageElement defaultTarget = null;
		private Flags defaultFlags = null;
		private List<PageElement> defaultOptions = null;
		private TextEntity defaultText1 = null;
		private TextEntity defaultText2 = null;
		private ImageSpec defaultIcon = null;

		public Text2LogoAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, Text2Logo object) throws IOException {
			// A null object becomes a JSON null rather than an empty object.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("e_a");
			// A null property is still written under its key as a null value; JsonWriter's
			// serializeNulls setting decides whether that pair reaches the output.
			if (object.atom() == null) {
				jsonWriter.nullValue();
			} else {
				// Reads the field once into a local, so the null check and the write use the same
				// adapter, then stores it for later calls.
				TypeAdapter<Atom> localAdapter = atomAdapter;
				if (localAdapter == null) {
					localAdapter = gson.getAdapter(Atom.class);
					atomAdapter = localAdapter;
				}
				localAdapter.write(jsonWriter, object.atom());
			}
			jsonWriter.name("e_i");
			if (object.id() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> localAdapter = idAdapter;
				if (localAdapter == null) {
					localAdapter = gson.getAdapter(String.class);
					idAdapter = localAdapter;
				}
				localAdapter.write(jsonWriter, object.id());
			}
			jsonWriter.name("e_t");
			if (object.target() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<PageElement> localAdapter = targetAdapter;
				if (localAdapter == null) {
					localAdapter = gson.getAdapter(PageElement.class);
					targetAdapter = localAdapter;
				}
				localAdapter.write(jsonWriter, object.target());
			}
			jsonWriter.name("e_f");
			if (object.flags() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<Flags> localAdapter = flagsAdapter;
				if (localAdapter == null) {
					localAdapter = gson.getAdapter(Flags.class);
					flagsAdapter = localAdapter;
				}
				localAdapter.write(jsonWriter, object.flags());
			}
			jsonWriter.name("e_o");
			if (object.options() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<List<PageElement>> localAdapter = optionsAdapter;
				if (localAdapter == null) {
					// A generic List<PageElement> needs a parameterized TypeToken; the cast is
					// unchecked because getAdapter with that token returns TypeAdapter<?>.
					localAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
					optionsAdapter = localAdapter;
				}
				localAdapter.write(jsonWriter, object.options());
			}
			jsonWriter.name("t1");
			if (object.text1() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<TextEntity> localAdapter = textAdapter;
				if (localAdapter == null) {
					localAdapter = gson.getAdapter(TextEntity.class);
					textAdapter = localAdapter;
				}
				localAdapter.write(jsonWriter, object.text1());
			}
			jsonWriter.name("t2");
			if (object.text2() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<TextEntity> localAdapter = textAdapter;
				if (localAdapter == null) {
					localAdapter = gson.getAdapter(TextEntity.class);
					textAdapter = localAdapter;
				}
				localAdapter.write(jsonWriter, object.text2());
			}
			jsonWriter.name("i");
			if (object.icon() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<ImageSpec> localAdapter = iconAdapter;
				if (localAdapter == null) {
					localAdapter = gson.getAdapter(ImageSpec.class);
					iconAdapter = localAdapter;
				}
				localAdapter.write(jsonWriter, object.icon());
			}
			jsonWriter.endObject();
		}

		@Override
		public Text2Logo read(JsonReader jsonReader) throws IOException {
			// A JSON null yields a null Text2Logo after the token is consumed.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			// beginObject throws if the next token is not an object, for example an array.
			jsonReader.beginObject();
			Atom atom = defaultAtom;
			String id = defaultId;
			PageElement target = defaultTarget;
			Flags flags = defaultFlags;
			List<PageElement> options = defaultOptions;
			TextEntity text1 = defaultText1;
			TextEntity text2 = defaultText2;
			ImageSpec icon = defaultIcon;
			// Keys are handled in stream order, so a repeated key, or both the long and short name
			// of one property, leaves the later value.
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A null value is consumed and ignored, so the property keeps its default; for
				// example, with a default text1 set, "t1": null still yields that default.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "atom":
					case "e_a":
						TypeAdapter<Atom> atomAdapter = this.atomAdapter;
						if (atomAdapter == null) {
							atomAdapter = gson.getAdapter(Atom.class);
							this.atomAdapter = atomAdapter;
						}
						atom = atomAdapter.read(jsonReader);
						// continue moves on to the next key of the while loop, not merely out of
						// the switch.
						continue;
					case "id":
					case "e_i":
						TypeAdapter<String> idAdapter = this.idAdapter;
						if (idAdapter == null) {
							idAdapter = gson.getAdapter(String.class);
							this.idAdapter = idAdapter;
						}
						id = idAdapter.read(jsonReader);
						continue;
					case "target":
					case "e_t":
						TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
						if (targetAdapter == null) {
							targetAdapter = gson.getAdapter(PageElement.class);
							this.targetAdapter = targetAdapter;
						}
						target = targetAdapter.read(jsonReader);
						continue;
					case "flags":
					case "e_f":
						TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
						if (flagsAdapter == null) {
							flagsAdapter = gson.getAdapter(Flags.class);
							this.flagsAdapter = flagsAdapter;
						}
						flags = flagsAdapter.read(jsonReader);
						continue;
					case "options":
					case "e_o":
						TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
						if (optionsAdapter == null) {
							optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
							this.optionsAdapter = optionsAdapter;
						}
						options = optionsAdapter.read(jsonReader);
						continue;
					case "text1":
					case "t1":
						TypeAdapter<TextEntity> text1Adapter = this.textAdapter;
						if (text1Adapter == null) {
							text1Adapter = gson.getAdapter(TextEntity.class);
							this.textAdapter = text1Adapter;
						}
						text1 = text1Adapter.read(jsonReader);
						continue;
					case "text2":
					case "t2":
						TypeAdapter<TextEntity> text2Adapter = this.textAdapter;
						if (text2Adapter == null) {
							text2Adapter = gson.getAdapter(TextEntity.class);
							this.textAdapter = text2Adapter;
						}
						text2 = text2Adapter.read(jsonReader);
						continue;
					case "icon":
					case "i":
						TypeAdapter<ImageSpec> iconAdapter = this.iconAdapter;
						if (iconAdapter == null) {
							iconAdapter = gson.getAdapter(ImageSpec.class);
							this.iconAdapter = iconAdapter;
						}
						icon = iconAdapter.read(jsonReader);
						continue;
					default:
						// An unknown key has its whole value skipped, nested objects and arrays
						// included, so extra data in the input is tolerated.
						jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// No required-field checks happen here; any property not found stays at its default
			// and is passed to Text2LogoParcel as is.
			return new Text2LogoParcel(
					atom,
					id,
					target,
					flags,
					options,
					text1,
					text2,
					icon);
		}

		/**
		 * Fluent setters for the defaults that read uses when a key is absent or null; each
		 * returns this, so calls can be chained on one adapter.
		 */
		public Text2LogoAdapter setDefaultAtom(Atom defaultAtom) {
			this.defaultAtom = defaultAtom;
			return this;
		}

		public Text2LogoAdapter setDefaultId(String defaultId) {
			this.defaultId = defaultId;
			return this;
		}

		public Text2LogoAdapter setDefaultTarget(PageElement defaultTarget) {
			this.defaultTarget = defaultTarget;
			return this;
		}

		public Text2LogoAdapter setDefaultFlags(Flags defaultFlags) {
			this.defaultFlags = defaultFlags;
			return this;
		}

		public Text2LogoAdapter setDefaultOptions(List<PageElement> defaultOptions) {
			this.defaultOptions = defaultOptions;
			return this;
		}

		public Text2LogoAdapter setDefaultText1(TextEntity defaultText1) {
			this.defaultText1 = defaultText1;
			return this;
		}

		public Text2LogoAdapter setDefaultText2(TextEntity defaultText2) {
			this.defaultText2 = defaultText2;
			return this;
		}

		public Text2LogoAdapter setDefaultIcon(ImageSpec defaultIcon) {
			this.defaultIcon = defaultIcon;
			return this;
		}
	}

}
