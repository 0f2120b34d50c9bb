/*
 * Gson serialization for TeamMatches: an abstract value class and a nested TypeAdapter that writes
 * and reads the three match groups under the JSON keys "upcoming", "current" and "finished". The
 * adapter looks up one delegate adapter for ContentItem<PageResponse<MatchRow>> the first time it
 * needs it, and uses that delegate for all three keys. Reading starts from the configurable
 * defaults, replaces them only with non-null JSON values, and builds a ParcelableTeamMatches, so
 * parsed objects can also be passed through a Parcel.
 */
package app.match.diff;

import app.group.PageResponse;
import app.match.MatchRow;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.medal.universe.ContentItem;

import java.io.IOException;
import com.google.gson.reflect.TypeToken;

/**
 * Forwards the three groups to TeamMatchesValue, which stores them. Subclasses add only behaviour,
 * such as Parcel support.
 */
abstract class AutoValueTeamMatches extends TeamMatchesValue {

    AutoValueTeamMatches(ContentItem<PageResponse<MatchRow>> upComing, ContentItem<PageResponse<MatchRow>> current,
                       ContentItem<PageResponse<MatchRow>> finished) {
        super(upComing, current, finished);
    }

    /**
     * A single instance can be reused for many reads and writes. The only state that changes after
     * construction is the cached delegate and any defaults set through the setters.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<TeamMatches> {

        private final Gson gson;
        /**
         * Starting values for read(): a key that is absent or explicitly null in the JSON leaves
         * the matching default in the result. With no setter called, the default is null.
         */
        private ContentItem<PageResponse<MatchRow>> defaultUpComing = null;
        private ContentItem<PageResponse<MatchRow>> defaultCurrent = null;
        private ContentItem<PageResponse<MatchRow>> defaultFinished = null;
        /**
         * One cached delegate serves all three keys because they share a type. It is filled lazily
         * on first use. If two threads race, each fetches an adapter and the last assignment wins.
         */
        private volatile TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Returns this, so the default setters can be chained after the constructor.
         */
        public GsonTypeAdapter setDefaultUpComing(ContentItem<PageResponse<MatchRow>> object) {
            this.defaultUpComing = object;
            return this;
        }

        public GsonTypeAdapter setDefaultCurrent(ContentItem<PageResponse<MatchRow>> object) {
            this.defaultCurrent = object;
            return this;
        }

        public GsonTypeAdapter setDefaultFinished(ContentItem<PageResponse<MatchRow>> object) {
            this.defaultFinished = object;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TeamMatches object) throws IOException {
            // A null TeamMatches becomes a JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Fields are always written in the order upcoming, current, finished. A null group is
            // written as an explicit null rather than being omitted.
            jsonWriter.beginObject();
            jsonWriter.name("upcoming");
            if (object.upComing() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is copied into a local so the null check and the use see the same
                // reference.
                TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter = this.adapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ContentItem<PageResponse<MatchRow>>>) gson.getAdapter(TypeToken
                            .getParameterized(ContentItem.class, 
                                    TypeToken.getParameterized(PageResponse.class, MatchRow.class).getType()));
                    this.adapter = adapter;
                }
                adapter.write(jsonWriter, object.upComing());
            }
            jsonWriter.name("current");
            if (object.current() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter = this.adapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ContentItem<PageResponse<MatchRow>>>) gson.getAdapter(TypeToken
                            .getParameterized(ContentItem.class, 
                                    TypeToken.getParameterized(PageResponse.class, MatchRow.class).getType()));
                    this.adapter = adapter;
                }
                adapter.write(jsonWriter, object.current());
            }
            jsonWriter.name("finished");
            if (object.finished() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter = this.adapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<ContentItem<PageResponse<MatchRow>>>) gson.getAdapter(TypeToken
                            .getParameterized(ContentItem.class, 
                                    TypeToken.getParameterized(PageResponse.class, MatchRow.class).getType()));
                    this.adapter = adapter;
                }
                adapter.write(jsonWriter, object.finished());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public TeamMatches read(JsonReader jsonReader) throws IOException {
            // Mirrors write(): a JSON null yields a null TeamMatches and consumes the token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, {"current": null, "extra": 5} yields upcoming, current and finished all
            // equal to their defaults, and "extra" is skipped.
            ContentItem<PageResponse<MatchRow>> upComing = defaultUpComing;
            ContentItem<PageResponse<MatchRow>> current = defaultCurrent;
            ContentItem<PageResponse<MatchRow>> finished = defaultFinished;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed here, before the switch, so it can never overwrite a
                // default with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
                switch (_name) {
                    case "upcoming": {
                        TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter = this.adapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<PageResponse<MatchRow>>>) gson.getAdapter(TypeToken
                                    .getParameterized(ContentItem.class, 
                                            TypeToken.getParameterized(PageResponse.class, MatchRow.class).getType()));
                            this.adapter = adapter;
                        }
                        upComing = adapter.read(jsonReader);
                        continue;
                    }
                    case "current": {
                        TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter = this.adapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<PageResponse<MatchRow>>>) gson.getAdapter(TypeToken
                                    .getParameterized(ContentItem.class, 
                                            TypeToken.getParameterized(PageResponse.class, MatchRow.class).getType()));
                            this.adapter = adapter;
                        }
                        current = adapter.read(jsonReader);
                        continue;
                    }
                    case "finished": {
                        TypeAdapter<ContentItem<PageResponse<MatchRow>>> adapter = this.adapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<ContentItem<PageResponse<MatchRow>>>) gson.getAdapter(TypeToken
                                    .getParameterized(ContentItem.class, 
                                            TypeToken.getParameterized(PageResponse.class, MatchRow.class).getType()));
                            this.adapter = adapter;
                        }
                        finished = adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, including nested objects and arrays, so the
                    // reader stays positioned on the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The result is always the Parcelable subclass, whatever type the caller serialized.
            return new ParcelableTeamMatches(upComing, current, finished);
        }
    }
}
