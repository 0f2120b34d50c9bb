/*
 * Holds a winners group's title and list of standings by passing them to WinnersGroupValue. It
 * also nests a Gson adapter that writes a WinnersGroup as an object with "title" and
 * "weekly_winners" keys. Reading starts from the adapter's defaults, overwrites them with any
 * non-null values, and builds a WinnersSection. The String adapter and the List<Standing> adapter
 * are fetched from Gson on first use and cached in volatile fields.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class WinnersGroupValue2 extends WinnersGroupValue {
    WinnersGroupValue2(String title, List<Standing> winners) {
        super(title, winners);
    }

    public static final class WinnersGroupAdapter extends TypeAdapter<WinnersGroup> {
        private final Gson gson;
        /**
         * Cached separately from the title adapter because it is looked up with the parameterized
         * type List<Standing>, not a plain class.
         */
        private volatile TypeAdapter<List<Standing>> winnersAdapter;
        private volatile TypeAdapter<String> titleAdapter;
        private String defaultTitle = null;
        private List<Standing> defaultWinners = null;

        public WinnersGroupAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, WinnersGroup group) throws IOException {
            // A null group becomes JSON null. Both keys are always written, each as JSON null when
            // its value is null.
            if (group == null) {
                writer.nullValue();
            } else {
                writer.beginObject();
                writer.name("title");
                if (group.title() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter adapter = this.titleAdapter;
                    if (adapter == null) {
                        adapter = this.titleAdapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(writer, group.title());
                }

                // The JSON key is "weekly_winners" although the accessor is winners(). Renaming
                // either side alone breaks the round trip.
                writer.name("weekly_winners");
                if (group.winners() == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter adapter = this.winnersAdapter;
                    if (adapter == null) {
                        // TypeToken.getParameterized keeps the element type Standing in the
                        // lookup. A plain List.class lookup would not tell Gson which type to
                        // build for each element.
                        adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, Standing.class));
                        this.winnersAdapter = adapter;
                    }

                    adapter.write(writer, group.winners());
                }

                writer.endObject();
            }
        }

        @Override
        public WinnersGroup read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                reader.beginObject();
                String title = this.defaultTitle;
                List winners = this.defaultWinners;

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A null value is consumed and leaves the default untouched, so {"title":
                    // null} keeps whatever setDefaultTitle supplied.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        byte index = -1;
                        // The hash only narrows the candidates; each case's equals check confirms
                        // the actual key, since different strings can share a hash. Any other name
                        // leaves index at -1.
                        switch (name.hashCode()) {
                            case 110371416:
                                if (name.equals("title")) {
                                    index = 0;
                                }
                                break;
                            case 1557077590:
                                if (name.equals("weekly_winners")) {
                                    index = 1;
                                }
                        }

                        TypeAdapter adapter;
                        switch (index) {
                            case 0:
                                adapter = this.titleAdapter;
                                if (adapter == null) {
                                    adapter = this.titleAdapter = this.gson.getAdapter(String.class);
                                }

                                title = (String) adapter.read(reader);
                                break;
                            case 1:
                                adapter = this.winnersAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, Standing.class));
                                    this.winnersAdapter = adapter;
                                }

                                // The list comes from the List<Standing> adapter, so the unchecked
                                // cast at construction holds for values read here.
                                winners = (List) adapter.read(reader);
                                break;
                            // Unknown keys have their whole value skipped, keeping the reader
                            // aligned on the next name.
                            default:
                                reader.skipValue();
                        }
                    }
                }

                reader.endObject();
                // The raw list is cast without a check. A default set through setDefaultWinners is
                // passed through as the same reference.
                return new WinnersSection(title, (List<Standing>) winners);
            }
        }

        /**
         * Each setter changes only reads that start after the call, and returns the adapter so
         * calls can be chained.
         */
        public WinnersGroupAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }

        public WinnersGroupAdapter setDefaultWinners(List<Standing> winners) {
            this.defaultWinners = winners;
            return this;
        }
    }
}
