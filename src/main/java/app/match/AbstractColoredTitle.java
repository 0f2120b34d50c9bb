/*
 * Converts an ActionZone to and from a four-key JSON object with Gson, and rebuilds every decoded
 * object as a ColoredTitleItem. write always emits the short keys t, ac, st and e_t, writing an
 * explicit null for a missing field, while read also accepts the long names title, color,
 * stream_target and target. The String, ColorValue and PageElement adapters are fetched from the
 * Gson instance on first use and kept in fields, and one PageElement adapter serves both target
 * fields. Defaults set through the fluent setters fill any field that is absent or null in the
 * input.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.color2.ColorValue;
import app.target.PageElement;

import java.io.IOException;

/**
 * Has no fields of its own; the four values go straight to ActionZoneValue, and the nested adapter
 * gives the class its JSON form.
 */
abstract class AbstractColoredTitle extends ActionZoneValue {
    AbstractColoredTitle(String title, ColorValue color, PageElement streamTarget, PageElement target) {
        super(title, color, streamTarget, target);
    }

    final static public class ColoredTitleTypeAdapter extends TypeAdapter<ActionZone> {
        private final Gson gson;
        /**
         * Null until the first value of that type is written or read, then reused, so getAdapter
         * normally runs once per type.
         */
        private volatile TypeAdapter<String> titleAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        /**
         * Starting values for read, null unless a setter was called; read copies them into locals,
         * so one call's input never changes the defaults for the next.
         */
        private String defaultTitle = null;
        private ColorValue defaultColor = null;
        private PageElement defaultStreamTarget = null;
        private PageElement defaultTarget = null;

        public ColoredTitleTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ActionZone object) throws IOException {
            // A null zone becomes JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("t");
            // A null field is written as an explicit null so the key is always present; read
            // treats that the same as a missing key.
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> titleAdapter = this.titleAdapter;
                if (titleAdapter == null) {
                    titleAdapter = this.gson.getAdapter(String.class);
                    this.titleAdapter = titleAdapter;
                }
                titleAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("ac");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                if (colorAdapter == null) {
                    colorAdapter = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = colorAdapter;
                }
                colorAdapter.write(jsonWriter, object.color());
            }
            jsonWriter.name("st");
            if (object.streamTarget() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.streamTarget());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.endObject();
        }

        @Override
        public ActionZone read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null ActionZone, and the token is consumed so the reader moves
            // past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults and are overwritten per key; with no
            // setter called, a field missing from the input ends up null.
            String defaultTitle = this.defaultTitle;
            ColorValue defaultColor = this.defaultColor;
            PageElement defaultStreamTarget = this.defaultStreamTarget;
            PageElement defaultTarget = this.defaultTarget;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and ignored, so for {"t":null} the title keeps its
                // default rather than being set to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    String string = nextName;
                    // Each field accepts a long and a short name; if both appear, the one read
                    // last wins, e.g. {"title":"A","t":"B"} gives title B.
                    switch (string) {
                        case "title":
                        case "t":
                            TypeAdapter<String> titleAdapter = this.titleAdapter;
                            if (titleAdapter == null) {
                                titleAdapter = this.gson.getAdapter(String.class);
                                this.titleAdapter = titleAdapter;
                            }
                            defaultTitle = titleAdapter.read(jsonReader);
                            break;
                        case "color":
                        case "ac":
                            TypeAdapter<ColorValue> colorAdapter = this.colorAdapter;
                            if (colorAdapter == null) {
                                colorAdapter = this.gson.getAdapter(ColorValue.class);
                                this.colorAdapter = colorAdapter;
                            }
                            defaultColor = colorAdapter.read(jsonReader);
                            break;
                        case "stream_target":
                        case "st":
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                targetAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter;
                            }
                            defaultStreamTarget = targetAdapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            TypeAdapter<PageElement> targetAdapter2 = this.targetAdapter;
                            if (targetAdapter2 == null) {
                                targetAdapter2 = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = targetAdapter2;
                            }
                            defaultTarget = targetAdapter2.read(jsonReader);
                            break;
                        // Unknown keys have their whole value skipped, nested objects included, so
                        // extra fields do not stop parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Always builds a ColoredTitleItem, whatever subtype was written.
            return new ColoredTitleItem(defaultTitle, defaultColor, defaultStreamTarget, defaultTarget);
        }

        /**
         * Each setter returns this so defaults can be chained after construction; they affect
         * later read calls only, not write.
         */
        public ColoredTitleTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public ColoredTitleTypeAdapter setDefaultColor(ColorValue defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public ColoredTitleTypeAdapter setDefaultStreamTarget(PageElement defaultStreamTarget) {
            this.defaultStreamTarget = defaultStreamTarget;
            return this;
        }

        public ColoredTitleTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }
    }
}
