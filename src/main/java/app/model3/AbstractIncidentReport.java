/*
 * Converts a MatchEvents value to and from a JSON object with the keys "incidents", "penalties"
 * and "time_status", and reads that object back as a MatchTimeline. The abstract class only passes
 * its three constructor arguments to LiveMatchProperties. The nested adapter fetches the delegate
 * adapters it needs from the Gson instance on first use and caches them in fields, so write and
 * read share one cache. Reading starts every field from a default set through the chained
 * setDefault methods, then replaces it with each non-null value found in the JSON.
 */
package app.model3;

import sports.model.Incident2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

abstract class AbstractIncidentReport extends LiveMatchProperties{

    AbstractIncidentReport(List<Incident2> incidents, List<Incident2> penalties, HashMap<String, Long> timeStatus) {
        super(incidents, penalties, timeStatus);
    }


    /**
     * Gson adapter whose write and read keep the same three key names, so output from write can be
     * fed back to read.
     */
    public static final class IncidentReportTypeAdapter extends TypeAdapter<MatchEvents> {

        /**
         * One cached list adapter serves both "incidents" and "penalties", because both have the
         * type List<Incident2>. It stays null until the first write or read needs it. Being
         * volatile, a value stored by one thread is seen by others; two threads racing may each
         * fetch an adapter, and the later store wins.
         */
        private volatile TypeAdapter<java.util.List<Incident2>> listAdapter;
        private volatile TypeAdapter<HashMap<String, Long>> mapAdapter;

        private final Gson gson;
        /**
         * Starting values for read, null unless a setDefault method was called. When a key is
         * missing, read passes the default object itself into the result, so every result built
         * that way holds the same list or map instance.
         */
        private List<Incident2> incidents = null;
        private List<Incident2> penalties = null;
        private HashMap<String, Long> timeStatus = null;


        public IncidentReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchEvents object) throws IOException {
            // A null MatchEvents becomes a JSON null literal rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("incidents");
            // A null field still writes its key with an explicit null, so the written object
            // always contains all three keys.
            if (object.incidents() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<Incident2>> list_incident_incident_adapter = listAdapter;
                if (list_incident_incident_adapter == null) {
                    // getParameterized builds the full List<Incident2> type, so Gson picks an
                    // adapter for the element type too; the cast is unchecked because getAdapter
                    // returns a wildcard-typed adapter.
                    list_incident_incident_adapter = (TypeAdapter<java.util.List<Incident2>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, Incident2.class));
                    listAdapter = list_incident_incident_adapter;
                }
                list_incident_incident_adapter.write(jsonWriter, object.incidents());
            }
            jsonWriter.name("penalties");
            if (object.penalties() == null) {
                jsonWriter.nullValue();
            } else {
                // Looks up the same cache that "incidents" fills, so after one list has been
                // written this branch makes no new lookup.
                TypeAdapter<java.util.List<Incident2>> list_incident_incident_adapter_ = listAdapter;
                if (list_incident_incident_adapter_ == null) {
                    list_incident_incident_adapter_ = (TypeAdapter<java.util.List<Incident2>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, Incident2.class));
                    listAdapter = list_incident_incident_adapter_;
                }
                list_incident_incident_adapter_.write(jsonWriter, object.penalties());
            }
            jsonWriter.name("time_status");
            if (object.timeStatus() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<HashMap<String, Long>> mapLongAdapter = mapAdapter;
                if (mapLongAdapter == null) {
                    // Map keys are read and written as strings and values as Long, matching the
                    // HashMap<String, Long> that timeStatus() returns.
                    mapLongAdapter = (TypeAdapter<HashMap<String, Long>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(HashMap.class, String.class, Long.class));
                    mapAdapter = mapLongAdapter;
                }
                mapLongAdapter.write(jsonWriter, object.timeStatus());
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchEvents read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole value is consumed and gives a null result instead of an
            // object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults; each matching key below overwrites one of
            // them.
            List<Incident2> incidents = this.incidents;
            List<Incident2> penalties = this.penalties;
            HashMap<String, Long> timeStatus = this.timeStatus;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, so the field keeps its default.
                // For example, with a default penalties list L, the input {"penalties": null}
                // yields a result whose penalties are L, not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // If a key appears twice, the later value replaces the earlier one, since each
                // case simply reassigns the local.
                switch (_name) {
                    case "incidents": {
                        TypeAdapter<java.util.List<Incident2>> list_incident_incident_adapter = listAdapter;
                        if (list_incident_incident_adapter == null) {
                            list_incident_incident_adapter = (TypeAdapter<java.util.List<Incident2>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, Incident2.class));
                            listAdapter = list_incident_incident_adapter;
                        }

                        incidents = list_incident_incident_adapter.read(jsonReader);
                        break;
                    }
                    case "penalties": {
                        TypeAdapter<java.util.List<Incident2>> list_incident_incident_adapter = listAdapter;
                        if (list_incident_incident_adapter == null) {
                            list_incident_incident_adapter = (TypeAdapter<java.util.List<Incident2>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, Incident2.class));
                            listAdapter = list_incident_incident_adapter;
                        }

                        penalties = list_incident_incident_adapter.read(jsonReader);
                        break;
                    }
                    case "time_status": {
                        TypeAdapter<HashMap<String, Long>> timeStatusAdapter = mapAdapter;
                        if (timeStatusAdapter == null) {
                            timeStatusAdapter = (TypeAdapter<HashMap<String, Long>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(HashMap.class, String.class, Long.class));
                            mapAdapter = timeStatusAdapter;
                        }
                        timeStatus = timeStatusAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested objects included, so
                    // extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // The result is always a new MatchTimeline, even when the JSON object was empty, in
            // which case it holds only the defaults.
            return new MatchTimeline(incidents, penalties, timeStatus);
        }

        /**
         * Each setter returns this so calls can be chained; the values affect only later calls to
         * read and are never used by write.
         */
        public IncidentReportTypeAdapter setDefaultIncidents(List<Incident2> incidents) {
            this.incidents = incidents;
            return this;
        }

        public IncidentReportTypeAdapter setDefaultPenalties(List<Incident2> penalties) {
            this.penalties = penalties;
            return this;
        }

        public IncidentReportTypeAdapter setDefaultTimeStatus(HashMap<String, Long> timeStatus) {
            this.timeStatus = timeStatus;
            return this;
        }

    }

}
