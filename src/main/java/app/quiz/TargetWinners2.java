/*
 * Holds a target page element and a paged response of winner groups, passing both to
 * WinnersTableValue. It also supplies a Gson TypeAdapter that converts TargetWinners to and from a
 * JSON object with the keys "target" and "winner_groups". Writing and reading each resolve a
 * delegate adapter from the Gson instance on first use and reuse it afterwards. Reading starts
 * from configurable default values and returns a TargetWinnersParcel built from whatever was read.
 */
package app.quiz;

import app.group.PageResponse;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TargetWinners2 extends WinnersTableValue {

    TargetWinners2(PageElement target, PageResponse<WinnersGroup> winnersGroups) {
        super(target, winnersGroups);
    }

    public static final class TargetWinnersAdapter extends TypeAdapter<TargetWinners> {
        private final Gson gson;
        // Delegate adapters are looked up lazily and cached.
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<PageResponse<WinnersGroup>> winnersGroupsAdapter;
        /**
         * These defaults are returned for a field whose key is missing or null in the input; both
         * start as null and change only through the setters below.
         */
        private PageElement defaultTarget = null;
        private PageResponse<WinnersGroup> defaultWinnersGroups = null;

        public TargetWinnersAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, TargetWinners object) throws IOException {
            // A null object becomes a JSON null rather than an empty object, matching the null
            // check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("target");
            // Both keys are always written, and a missing value is written as an explicit null,
            // which read treats like an absent key.
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElement_adapter = this.targetAdapter;
                if (pageElement_adapter == null) {
                    this.targetAdapter = pageElement_adapter = this.gson.getAdapter(PageElement.class);
                }
                pageElement_adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("winner_groups");
            if (object.winnersGroups() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageResponse<WinnersGroup>> pageResponse_app_group_WinnersGroup__adapter = this.winnersGroupsAdapter;
                if (pageResponse_app_group_WinnersGroup__adapter == null) {
                    // The parameterized token keeps the WinnersGroup type argument that
                    // PageResponse.class alone loses to erasure, so Gson resolves an adapter for
                    // PageResponse of WinnersGroup rather than a raw PageResponse.
                    this.winnersGroupsAdapter = pageResponse_app_group_WinnersGroup__adapter = (TypeAdapter<PageResponse<WinnersGroup>>) this.gson.getAdapter(TypeToken.getParameterized(PageResponse.class, WinnersGroup.class));
                }
                pageResponse_app_group_WinnersGroup__adapter.write(jsonWriter, object.winnersGroups());
            }
            jsonWriter.endObject();
        }

        @Override
        public TargetWinners read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Fields start at the configured defaults, so keys absent from the object leave them
            // unchanged.
            PageElement target = this.defaultTarget;
            PageResponse<WinnersGroup> winnersGroups = this.defaultWinnersGroups;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and ignored, which keeps the default; for example,
                // {"target": null} yields the default target.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "target": {
                        TypeAdapter<PageElement> pageElement_adapter = this.targetAdapter;
                        if (pageElement_adapter == null) {
                            this.targetAdapter = pageElement_adapter = this.gson.getAdapter(PageElement.class);
                        }
                        target = pageElement_adapter.read(jsonReader);
                        break;
                    }
                    case "winner_groups": {
                        TypeAdapter<PageResponse<WinnersGroup>> pageResponse_app_group_WinnersGroup__adapter = this.winnersGroupsAdapter;
                        if (pageResponse_app_group_WinnersGroup__adapter == null) {
                            this.winnersGroupsAdapter = pageResponse_app_group_WinnersGroup__adapter = (TypeAdapter<PageResponse<WinnersGroup>>) this.gson.getAdapter(TypeToken.getParameterized(PageResponse.class, WinnersGroup.class));
                        }
                        winnersGroups = pageResponse_app_group_WinnersGroup__adapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key is skipped together with its whole value, including
                        // nested objects or arrays, so extra fields do not stop parsing.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // The result is always a TargetWinnersParcel, whichever concrete TargetWinners type
            // was written.
            return new TargetWinnersParcel(target, winnersGroups);
        }

        /**
         * Returns this so the setters can be chained; a new default affects only later read calls.
         */
        public TargetWinnersAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public TargetWinnersAdapter setDefaultWinnersGroups(PageResponse<WinnersGroup> winnersGroups) {
            this.defaultWinnersGroups = winnersGroups;
            return this;
        }
    }

}
