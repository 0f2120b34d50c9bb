/*
 * Converts lineup player entries between JSON and ParticipantSummary objects. PlayerBase only
 * forwards its ten values to LineupPlayerBase, while the nested GsonAdapter writes any
 * ParticipantSummary as one JSON object and reads such an object back into a PlayerImpl. Both
 * directions share lazily fetched delegate adapters for String, PageElement, List<Incident2> and
 * Point3, obtained from the Gson passed in. Per-field defaults set through the chained setters
 * seed every read, so a key that is missing or null in the input leaves the configured default in
 * place.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.target.PageElement;
import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own beyond the constructor and the nested adapter.
 */
abstract class PlayerBase extends LineupPlayerBase {

    /**
     * Passes all ten values straight to the LineupPlayerBase constructor in the same order, with
     * no null checks here.
     */
    PlayerBase(
        String id,
        String name,
        String shortName,
        PageElement targetUrl,
        String imageUrl,
        String shirtNumber,
        String type,
        String positionName,
        List<Incident2> incidentsList,
        Point3 position) {

        super(
            id,
            name,
            shortName,
            targetUrl,
            imageUrl,
            shirtNumber,
            type,
            positionName,
            incidentsList,
            position);
    }

    /**
     * One instance serves both directions; each delegate field is filled on first use and then
     * reused by write and read alike.
     */
    public static final class GsonAdapter extends TypeAdapter<ParticipantSummary> {

        /**
         * Source of the delegate adapters; it is only queried while the matching delegate field is
         * still null.
         */
        private final Gson gson;
        /**
         * Starting values for read; each stays null unless its setter is called, and none of them
         * affects write.
         */
        private String defaultId = null;
        private String defaultName = null;
        private String defaultShortName = null;
        private PageElement defaultTargetUrl = null;
        private String defaultImageUrl = null;
        private String defaultShirtNumber = null;
        private String defaultType = null;
        private String defaultPositionName = null;
        private List<Incident2> defaultIncidentsList = null;
        private Point3 defaultPosition = null;

        /**
         * Shared by the seven string properties in both write and read; volatile so an adapter
         * stored by one thread is visible to others.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits the keys in a fixed order, id through p, each either as null or through its
         * delegate; a null summary becomes a JSON null rather than an empty object.
         */
        @Override
        public void write(JsonWriter jsonWriter, ParticipantSummary participantSummary) throws IOException {
            if (participantSummary == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            if (participantSummary.id() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local so the null check and the write use
                // the same reference; if two threads race, both fetch an adapter from the same
                // Gson and the last store wins.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, participantSummary.id());
            }
            jsonWriter.name("name");
            if (participantSummary.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, participantSummary.name());
            }
            jsonWriter.name("short_name");
            if (participantSummary.shortName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, participantSummary.shortName());
            }
            // target_url carries a PageElement, not a string, so it goes through its own cached
            // adapter.
            jsonWriter.name("target_url");
            if (participantSummary.targetUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementAdapter = this.targetUrlAdapter;
                if (pageElementAdapter == null) {
                    pageElementAdapter = gson.getAdapter(PageElement.class);
                    this.targetUrlAdapter = pageElementAdapter;
                }
                pageElementAdapter.write(jsonWriter, participantSummary.targetUrl());
            }
            jsonWriter.name("image_url");
            if (participantSummary.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, participantSummary.imageUrl());
            }
            jsonWriter.name("shirt_number");
            if (participantSummary.shirtNumber() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, participantSummary.shirtNumber());
            }
            jsonWriter.name("type");
            if (participantSummary.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, participantSummary.type());
            }
            jsonWriter.name("position_name");
            if (participantSummary.positionName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, participantSummary.positionName());
            }
            // getParameterized builds the List<Incident2> type at runtime and getAdapter hands
            // back an adapter of an unknown type, hence the unchecked cast, which relies on that
            // token.
            jsonWriter.name("incidents");
            if (participantSummary.incidentsList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Incident2>> listTypeAdapter = this.incidentsAdapter;
                if (listTypeAdapter == null) {
                    listTypeAdapter = (TypeAdapter<List<Incident2>>) gson.getAdapter(
                        com.google.gson.reflect.TypeToken.getParameterized(List.class, Incident2.class));
                    this.incidentsAdapter = listTypeAdapter;
                }
                listTypeAdapter.write(jsonWriter, participantSummary.incidentsList());
            }
            // Position is written under the short key p; read accepts both p and position, so
            // output written here reads back the same.
            jsonWriter.name("p");
            if (participantSummary.position() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Point3> point3TypeAdapter = this.positionAdapter;
                if (point3TypeAdapter == null) {
                    point3TypeAdapter = gson.getAdapter(Point3.class);
                    this.positionAdapter = point3TypeAdapter;
                }
                point3TypeAdapter.write(jsonWriter, participantSummary.position());
            }
            jsonWriter.endObject();
        }

        /**
         * Each call starts from the configured defaults, overwrites them with every recognised
         * non-null key in the order the keys arrive, and always builds a PlayerImpl, even from an
         * empty object.
         */
        @Override
        public ParticipantSummary read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed so the reader moves past it, and yields a null summary.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults are copied into locals per call, so changing a default later affects only
            // subsequent reads.
            String id = defaultId;
            String name = defaultName;
            String shortName = defaultShortName;
            PageElement targetUrl = defaultTargetUrl;
            String imageUrl = defaultImageUrl;
            String shirtNumber = defaultShirtNumber;
            String type = defaultType;
            String positionName = defaultPositionName;
            List<Incident2> incidentsList = defaultIncidentsList;
            Point3 position = defaultPosition;
            // If a key appears twice, the later value overwrites the earlier one, for example
            // {"id":"a","id":"b"} gives id b.
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // An explicit null is consumed and ignored, keeping the default: with
                // setDefaultType("x"), input {"type":null} still yields type x. Without nextNull
                // the reader would still be before the null value when the next nextName runs.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    // Both spellings set the same value, so if an object has both p and position
                    // the one that comes last wins.
                    case "p":
                    case "position": {
                        TypeAdapter<Point3> adapter = this.positionAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Point3.class);
                            this.positionAdapter = adapter;
                        }
                        position = adapter.read(jsonReader);
                        break;
                    }
                    case "incidents": {
                        TypeAdapter<List<Incident2>> adapter = this.incidentsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<Incident2>>) gson.getAdapter(
                                com.google.gson.reflect.TypeToken.getParameterized(List.class, Incident2.class));
                            this.incidentsAdapter = adapter;
                        }
                        incidentsList = adapter.read(jsonReader);
                        break;
                    }
                    case "position_name": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        positionName = adapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        type = adapter.read(jsonReader);
                        break;
                    }
                    case "shirt_number": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        shirtNumber = adapter.read(jsonReader);
                        break;
                    }
                    case "image_url": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        imageUrl = adapter.read(jsonReader);
                        break;
                    }
                    case "target_url": {
                        TypeAdapter<PageElement> adapter = this.targetUrlAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            this.targetUrlAdapter = adapter;
                        }
                        targetUrl = adapter.read(jsonReader);
                        break;
                    }
                    case "short_name": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        shortName = adapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        name = adapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields in the input do not stop parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace, leaving the reader positioned after this object for
            // whatever follows.
            jsonReader.endObject();
            // The result is a PlayerImpl whatever ParticipantSummary subtype was written, so a
            // write-then-read round trip need not return the same class.
            return new PlayerImpl(
                id,
                name,
                shortName,
                targetUrl,
                imageUrl,
                shirtNumber,
                type,
                positionName,
                incidentsList,
                position);
        }

        /**
         * Cached delegates for the remaining three property types, filled lazily in the same way
         * as stringAdapter.
         */
        private volatile TypeAdapter<Point3> positionAdapter;

        private volatile TypeAdapter<List<Incident2>> incidentsAdapter;

        private volatile TypeAdapter<PageElement> targetUrlAdapter;

        /**
         * Each setter stores a default for read and returns this, so calls can be chained, for
         * example new GsonAdapter(gson).setDefaultType("x").setDefaultPosition(p).
         */
        public GsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public GsonAdapter setDefaultName(String name) {
            this.defaultName = name;
            return this;
        }

        public GsonAdapter setDefaultShortName(String shortName) {
            this.defaultShortName = shortName;
            return this;
        }

        public GsonAdapter setDefaultTargetUrl(PageElement targetUrl) {
            this.defaultTargetUrl = targetUrl;
            return this;
        }

        public GsonAdapter setDefaultImageUrl(String imageUrl) {
            this.defaultImageUrl = imageUrl;
            return this;
        }

        public GsonAdapter setDefaultShirtNumber(String shirtNumber) {
            this.defaultShirtNumber = shirtNumber;
            return this;
        }

        public GsonAdapter setDefaultType(String type) {
            this.defaultType = type;
            return this;
        }

        public GsonAdapter setDefaultPositionName(String positionName) {
            this.defaultPositionName = positionName;
            return this;
        }

        public GsonAdapter setDefaultIncidentsList(List<Incident2> incidentsList) {
            this.defaultIncidentsList = incidentsList;
            return this;
        }

        public GsonAdapter setDefaultPosition(Point3 position) {
            this.defaultPosition = position;
            return this;
        }
    }
}
