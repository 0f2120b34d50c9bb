/*
 * Reads and writes a participant as a JSON object with five keys: id, name, short name, subtitle
 * and a list of incident ids. For a non-null participant, write emits all five keys every time,
 * using JSON null for a missing value. read starts from the adapter's defaults, overwrites only
 * the keys present with non-null values, and then builds a ParticipantValue. The String and List
 * adapters are fetched from the shared Gson lazily and cached in volatile fields, so both
 * directions reuse them. The setDefault methods should be called before the adapter is used to
 * read.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class Participant extends AutoParticipantIncidents {
    Participant(String str, String str2, String str3, String str4, List<String> list) {
        super(str, str2, str3, str4, list);
    }

    public static final class ParticipantTypeAdapter extends TypeAdapter<Participant2> {
        /**
         * Lazily filled from Gson on first use; volatile so a value set by one thread is seen by
         * others, and concurrent first use at worst looks the adapter up twice.
         */
        private volatile TypeAdapter<List<String>> incidentIdsAdapter;
        private final Gson gson;
        /**
         * Defaults stand in for a key that is absent or null in the JSON; all start as null, so
         * such keys come back null unless a setter was called.
         */
        private String defaultId = null;
        private String defaultName = null;
        private String defaultShortName = null;
        private String defaultSubtitle = null;
        private List<String> defaultIncidentIds = null;
        private volatile TypeAdapter<String> stringAdapter;

        public ParticipantTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Keys are written in one fixed order, and all five appear, so a reader sees explicit
         * nulls rather than missing keys.
         */
        public void write(JsonWriter jsonWriter, Participant2 participant) throws IOException {
            TypeAdapter typeAdapter;
            // A null participant becomes a bare JSON null, which read turns back into null.
            if (participant == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("participant_id");
            if (participant.id() == null) {
                jsonWriter.nullValue();
            } else {
                // One cached String adapter serves all four string fields, here and in read.
                typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, participant.id());
            }
            jsonWriter.name("participant_name");
            if (participant.name() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, participant.name());
            }
            jsonWriter.name("participant_short_name");
            if (participant.shortName() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, participant.shortName());
            }
            jsonWriter.name("subtitle");
            if (participant.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, participant.subtitle());
            }
            jsonWriter.name("incidents");
            if (participant.incidentIds() == null) {
                jsonWriter.nullValue();
            } else {
                typeAdapter = this.incidentIdsAdapter;
                if (typeAdapter == null) {
                    // TypeToken.getParameterized builds the List<String> type at run time so Gson
                    // picks an adapter for a list of strings rather than raw objects.
                    typeAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
                    this.incidentIdsAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, participant.incidentIds());
            }
            jsonWriter.endObject();
        }

        public Participant2 read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null instead of a participant, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Locals start at the defaults, so a key that never appears keeps its default value.
            String str = this.defaultId;
            String str2 = this.defaultName;
            String str3 = this.defaultShortName;
            String str4 = this.defaultSubtitle;
            // When incidents is absent or null, the default list reference itself is what reaches
            // the constructor.
            List list = this.defaultIncidentIds;
            jsonReader.beginObject();
            // Keys may come in any order; if one repeats, each copy is read and the last value
            // wins.
            while (jsonReader.hasNext()) {
                TypeAdapter adapter;
                String nextName = jsonReader.nextName();
                // A null value is consumed and ignored, so for example {"participant_name": null}
                // leaves the name at its default rather than forcing null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The name is first mapped to an index, with -1 for unknown keys, and the
                    // second switch reads the matching field; unknown keys fall to default and are
                    // skipped, so extra fields in the object do not break parsing.
                    int i = -1;
                    switch (nextName) {
                        case "incidents":
                            i = 4;
                            break;
                        case "subtitle":
                            i = 3;
                            break;
                        case "participant_name":
                            i = 1;
                            break;
                        case "participant_short_name":
                            i = 2;
                            break;
                        case "participant_id":
                            i = 0;
                            break;
                    }
                    switch (i) {
                        case 0:
                            adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            str = (String) adapter.read(jsonReader);
                            break;
                        case 1:
                            adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            str2 = (String) adapter.read(jsonReader);
                            break;
                        case 2:
                            adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            str3 = (String) adapter.read(jsonReader);
                            break;
                        case 3:
                            adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            str4 = (String) adapter.read(jsonReader);
                            break;
                        case 4:
                            TypeAdapter typeAdapter = this.incidentIdsAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
                                this.incidentIdsAdapter = typeAdapter;
                            }
                            list = (List) typeAdapter.read(jsonReader);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Values reach the constructor in the order id, name, short name, subtitle, incident
            // ids, whatever order the keys appeared in.
            return new ParticipantValue(str, str2, str3, str4, list);
        }

        /**
         * Setters return this so defaults can be chained after construction; they change the
         * starting values of every later read on this adapter and never affect write.
         */
        public ParticipantTypeAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        public ParticipantTypeAdapter setDefaultName(String str) {
            this.defaultName = str;
            return this;
        }

        public ParticipantTypeAdapter setDefaultShortName(String str) {
            this.defaultShortName = str;
            return this;
        }

        public ParticipantTypeAdapter setDefaultSubtitle(String str) {
            this.defaultSubtitle = str;
            return this;
        }

        /**
         * The list is stored by reference, so later changes to it show up in later reads.
         */
        public ParticipantTypeAdapter setDefaultIncidentIds(List<String> list) {
            this.defaultIncidentIds = list;
            return this;
        }
    }
}
