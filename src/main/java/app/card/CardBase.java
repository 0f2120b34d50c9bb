/*
 * Converts reward card data to and from JSON with Gson. write emits a fixed object using short
 * keys, and read accepts either those short keys or longer snake_case aliases, then builds a
 * RewardImpl. For read, defaults set through chained setters fill any key that is missing or null.
 * The nested String, Integer, TextEntity and ColorValue adapters are looked up from the supplied
 * Gson on first use and cached in the adapter instance, so later calls reuse them.
 */
package app.card;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.color2.ColorValue;

import com.lanravia.universe.text.TextEntity;

import java.io.IOException;

abstract class CardBase extends RewardBase {

    /**
     * Passes all ten values unchanged and in the same order to RewardBase.
     */
    CardBase(int number, String imageUrl, int score, TextEntity subtitle, TextEntity title, String boxIcon, ColorValue backgroundColor, String name, String typeText, String type) {
        super(number, imageUrl, score, subtitle, title, boxIcon, backgroundColor, name, typeText, type);
    }

    /**
     * Handles the Reward type. The nested field adapters come from the Gson passed in, so any
     * adapters registered there for TextEntity or ColorValue also apply to these fields.
     */
    public static final class CardJsonAdapter extends TypeAdapter<Reward> {

        /**
         * Source of the nested field adapters; it is consulted only the first time each adapter
         * type is needed.
         */
        private final Gson gson;
        /**
         * These fields seed every read. A key that is absent or JSON null leaves its field at this
         * value: 0 for the two int fields and null for the rest unless a setter changes it.
         */
        private int defaultNumber = 0;
        private String defaultImageUrl = null;
        private int defaultScore = 0;
        private TextEntity defaultSubtitle = null;
        private TextEntity defaultTitle = null;
        private String defaultBoxIcon = null;
        private ColorValue defaultBackgroundColor = null;
        private String defaultName = null;
        private String defaultTypeText = null;
        private String defaultType = null;
        /**
         * The adapter caches are filled lazily by write or read. They are volatile so a cache
         * filled on one thread is visible on another; if two threads race, each uses the adapter
         * it fetched itself.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<ColorValue> colorAdapter;
        /**
         * Shared by subtitle and title, since both are TextEntity.
         */
        private volatile TypeAdapter<TextEntity> titleAdapter;

        public CardJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the ten keys in this order: n, i, s, st, t, bi, bc, nm, tpt, tt. Each key is
         * written on every call, and a null reference field becomes JSON null rather than being
         * left out. A null reward becomes a bare JSON null.
         */
        @Override
        public void write(JsonWriter jsonWriter, Reward object) throws IOException {
            Reward reward = object;
            if (reward == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("n");
            // Unlike the reference fields below, number and score get no null check and go
            // straight to the Integer adapter.
            Integer number = reward.number();
            // The volatile field is copied to a local so it is read once for both the check and
            // the use; the same fetch-then-cache step repeats for every field below.
            TypeAdapter<Integer> adapter = this.integerAdapter;
            if (adapter == null) {
                adapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = adapter;
            }
            adapter.write(jsonWriter, number);
            // Output uses only the short keys, and read accepts them, so anything written here
            // reads back to the same field.
            jsonWriter.name("i");
            String imageUrl = reward.imageUrl();
            if (imageUrl == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter2 = this.stringAdapter;
                if (adapter2 == null) {
                    adapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter2;
                }
                adapter2.write(jsonWriter, imageUrl);
            }
            jsonWriter.name("s");
            Integer score = reward.score();
            TypeAdapter<Integer> adapter3 = this.integerAdapter;
            if (adapter3 == null) {
                adapter3 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = adapter3;
            }
            adapter3.write(jsonWriter, score);
            jsonWriter.name("st");
            TextEntity subtitle = reward.subtitle();
            if (subtitle == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter4 = this.titleAdapter;
                if (adapter4 == null) {
                    adapter4 = this.gson.getAdapter(TextEntity.class);
                    this.titleAdapter = adapter4;
                }
                adapter4.write(jsonWriter, subtitle);
            }
            jsonWriter.name("t");
            TextEntity title = reward.title();
            if (title == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter5 = this.titleAdapter;
                if (adapter5 == null) {
                    adapter5 = this.gson.getAdapter(TextEntity.class);
                    this.titleAdapter = adapter5;
                }
                adapter5.write(jsonWriter, title);
            }
            jsonWriter.name("bi");
            String boxIcon = reward.boxIcon();
            if (boxIcon == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter6 = this.stringAdapter;
                if (adapter6 == null) {
                    adapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter6;
                }
                adapter6.write(jsonWriter, boxIcon);
            }
            jsonWriter.name("bc");
            ColorValue backgroundColor = reward.backgroundColor();
            if (backgroundColor == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter7 = this.colorAdapter;
                if (adapter7 == null) {
                    adapter7 = this.gson.getAdapter(ColorValue.class);
                    this.colorAdapter = adapter7;
                }
                adapter7.write(jsonWriter, backgroundColor);
            }
            jsonWriter.name("nm");
            String name = reward.name();
            if (name == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter8 = this.stringAdapter;
                if (adapter8 == null) {
                    adapter8 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter8;
                }
                adapter8.write(jsonWriter, name);
            }
            jsonWriter.name("tpt");
            String typeText = reward.typeText();
            if (typeText == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter9 = this.stringAdapter;
                if (adapter9 == null) {
                    adapter9 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter9;
                }
                adapter9.write(jsonWriter, typeText);
            }
            jsonWriter.name("tt");
            String type = reward.type();
            if (type == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter10 = this.stringAdapter;
                if (adapter10 == null) {
                    adapter10 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter10;
                }
                adapter10.write(jsonWriter, type);
            }
            // Closes the object opened by beginObject; every key written in between is a direct
            // member of it.
            jsonWriter.endObject();
        }

        /**
         * Reads one object into a RewardImpl. For example, with setDefaultScore(10) the input
         * {"score":null,"n":3,"extra":[1,2]} gives number 3 and score 10, and the extra array is
         * skipped.
         */
        @Override
        public Reward read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null without building a reward.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults are copied into locals when each call starts, so changing a default affects
            // only later reads.
            int number = this.defaultNumber;
            String imageUrl = this.defaultImageUrl;
            int score = this.defaultScore;
            TextEntity subtitle = this.defaultSubtitle;
            TextEntity title = this.defaultTitle;
            String boxIcon = this.defaultBoxIcon;
            ColorValue backgroundColor = this.defaultBackgroundColor;
            String name = this.defaultName;
            String typeText = this.defaultTypeText;
            String type = this.defaultType;
            // If a field appears twice, in either key form, the later value wins:
            // {"n":1,"number":2} gives number 2.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so the field keeps what it already holds,
                // either its default or an earlier key's value. This also means the Integer
                // adapter below only ever sees a non-null value before it is unboxed into an int.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each field's long snake_case key and its short key share one case.
                    switch (_name) {
                        case "box_icon":
                        case "bi": {
                            TypeAdapter<String> boxIcon2 = this.stringAdapter;
                            if (boxIcon2 == null) {
                                boxIcon2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = boxIcon2;
                            }
                            boxIcon = boxIcon2.read(jsonReader);
                            break;
                        }
                        case "image_url":
                        case "i": {
                            TypeAdapter<String> imageUrl2 = this.stringAdapter;
                            if (imageUrl2 == null) {
                                imageUrl2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = imageUrl2;
                            }
                            imageUrl = imageUrl2.read(jsonReader);
                            break;
                        }
                        case "name":
                        case "nm": {
                            TypeAdapter<String> name2 = this.stringAdapter;
                            if (name2 == null) {
                                name2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = name2;
                            }
                            name = name2.read(jsonReader);
                            break;
                        }
                        case "number":
                        case "n": {
                            TypeAdapter<Integer> number2 = this.integerAdapter;
                            if (number2 == null) {
                                number2 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = number2;
                            }
                            // The Integer result is unboxed into the int local. A value the
                            // Integer adapter cannot read as a number makes it throw instead of
                            // falling back to the default.
                            number = number2.read(jsonReader);
                            break;
                        }
                        case "score":
                        case "s": {
                            TypeAdapter<Integer> score2 = this.integerAdapter;
                            if (score2 == null) {
                                score2 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = score2;
                            }
                            score = score2.read(jsonReader);
                            break;
                        }
                        case "sub_title":
                        case "st": {
                            TypeAdapter<TextEntity> subtitle2 = this.titleAdapter;
                            if (subtitle2 == null) {
                                subtitle2 = this.gson.getAdapter(TextEntity.class);
                                this.titleAdapter = subtitle2;
                            }
                            subtitle = subtitle2.read(jsonReader);
                            break;
                        }
                        case "title":
                        case "t": {
                            TypeAdapter<TextEntity> title2 = this.titleAdapter;
                            if (title2 == null) {
                                title2 = this.gson.getAdapter(TextEntity.class);
                                this.titleAdapter = title2;
                            }
                            title = title2.read(jsonReader);
                            break;
                        }
                        case "type":
                        case "tt": {
                            TypeAdapter<String> type2 = this.stringAdapter;
                            if (type2 == null) {
                                type2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = type2;
                            }
                            type = type2.read(jsonReader);
                            break;
                        }
                        case "type_text":
                        case "tpt": {
                            TypeAdapter<String> typeText2 = this.stringAdapter;
                            if (typeText2 == null) {
                                typeText2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeText2;
                            }
                            typeText = typeText2.read(jsonReader);
                            break;
                        }
                        case "background_color":
                        case "bc": {
                            TypeAdapter<ColorValue> backgroundColor2 = this.colorAdapter;
                            if (backgroundColor2 == null) {
                                backgroundColor2 = this.gson.getAdapter(ColorValue.class);
                                this.colorAdapter = backgroundColor2;
                            }
                            backgroundColor = backgroundColor2.read(jsonReader);
                            break;
                        }
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // the reader stays at the next name.
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            // The object must be closed here, or the caller's reader would be left inside it.
            jsonReader.endObject();
            // Arguments follow the RewardImpl constructor order. If a field adapter throws, no
            // object is returned and the reader is left partway through the object.
            return new RewardImpl(number, imageUrl, score, subtitle, title, boxIcon, backgroundColor, name, typeText, type);
        }

        /**
         * Returns this so defaults can be chained, e.g. new
         * CardJsonAdapter(gson).setDefaultScore(10).setDefaultName("x"). Any read call made after
         * this picks up the new value.
         */
        public CardJsonAdapter setDefaultNumber(int defaultNumber) {
            this.defaultNumber = defaultNumber;
            return this;
        }

        public CardJsonAdapter setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
            return this;
        }

        public CardJsonAdapter setDefaultScore(int defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public CardJsonAdapter setDefaultSubtitle(TextEntity defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public CardJsonAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        /**
         * Used when neither bi nor box_icon is present with a non-null value.
         */
        public CardJsonAdapter setDefaultBoxIcon(String defaultBoxIcon) {
            this.defaultBoxIcon = defaultBoxIcon;
            return this;
        }

        public CardJsonAdapter setDefaultBackgroundColor(ColorValue defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public CardJsonAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public CardJsonAdapter setDefaultTypeText(String defaultTypeText) {
            this.defaultTypeText = defaultTypeText;
            return this;
        }

        /**
         * Applies to the keys tt and type; like the other setters, it affects only read, never
         * write.
         */
        public CardJsonAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }
    }
}
