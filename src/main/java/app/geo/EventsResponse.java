/*
 * Pairs a response value type with a Gson TypeAdapter that turns LeagueResponse objects into JSON
 * objects and back. write emits six keys in a fixed order, read walks the object's keys in any
 * order, and both lazily fetch the per-type Gson adapters and cache them in volatile fields shared
 * by the two directions. Values missing or null in the JSON fall back to defaults that the fluent
 * setters configure, and read then builds an EventsResponse from them.
 */
package app.geo;

import com.lanravia.nargeel.analytics.core.Event;

import java.util.List;

/**
 * Adds no state or behaviour; it only exposes AutoValue_LeagueListResponse's constructor to the
 * adapter in this package.
 */
final class EventsResponse extends AutoValue_LeagueListResponse
{
    EventsResponse(List<Event> events, int code, String message, String actionBaseUrl, List<ChannelItem> leagueList, List<Trend> trends)
    {
        super(events, code, message, actionBaseUrl, leagueList, trends);
    }

    public static final class EventsResponseAdapter extends com.google.gson.TypeAdapter<LeagueResponse>
    {

        /**
         * Lazily filled by write or read on first use; volatile so another thread sees the
         * reference once it is assigned. Two threads may both fetch it, in which case the later
         * assignment replaces the earlier.
         */
        private volatile com.google.gson.TypeAdapter<java.util.List<Event>> eventsAdapter;
        private volatile com.google.gson.TypeAdapter<java.lang.Integer> codeAdapter;
        /**
         * One String adapter serves both message and action_url.
         */
        private volatile com.google.gson.TypeAdapter<java.lang.String> stringAdapter;
        private volatile com.google.gson.TypeAdapter<java.util.List<ChannelItem>> leagueListAdapter;
        private volatile com.google.gson.TypeAdapter<java.util.List<Trend>> trendsAdapter;
        /**
         * Starting values for read; fields absent from the JSON or given as null keep these. They
         * are plain non-volatile fields, so set them before the adapter is shared or used.
         */
        private List<Event> defaultEvents = null;
        private int defaultCode = 0;
        private String defaultMessage = null;
        private String defaultActionBaseUrl = null;
        private List<ChannelItem> defaultLeagueList = null;
        private List<Trend> defaultTrends = null;
        private final com.google.gson.Gson gson;

        public EventsResponseAdapter(com.google.gson.Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, LeagueResponse object) throws java.io.IOException
        {
            // A null response is written as JSON null rather than an empty object, and read turns
            // JSON null back into null.
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Written under "e_e" only; null events become an explicit null entry, so the key is
            // always present in the output.
            jsonWriter.name("e_e");
            if (object.events() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                // Copies the volatile field to a local so it is read once, then fetches from Gson
                // and stores it only on the first call. The unchecked cast is needed because
                // getAdapter with a parameterized TypeToken is not typed as a List of Event.
                com.google.gson.TypeAdapter<java.util.List<Event>> events_adapter = this.eventsAdapter;
                if (events_adapter == null)
                {
                    this.eventsAdapter = events_adapter = (com.google.gson.TypeAdapter<java.util.List<Event>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                            .getParameterized(List.class, Event.class));
                }
                events_adapter.write(jsonWriter, object.events());
            }
            // code is a primitive int, so it is always written as a number, never null.
            jsonWriter.name("code");
            com.google.gson.TypeAdapter<java.lang.Integer> code_adapter = this.codeAdapter;
            if (code_adapter == null)
            {
                this.codeAdapter = code_adapter = this.gson.getAdapter(java.lang.Integer.class);
            }
            // object.code() is autoboxed to Integer to suit the Integer adapter.
            code_adapter.write(jsonWriter, object.code());
            jsonWriter.name("message");
            if (object.message() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                com.google.gson.TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null)
                {
                    this.stringAdapter = string_adapter = this.gson.getAdapter(java.lang.String.class);
                }
                string_adapter.write(jsonWriter, object.message());
            }
            jsonWriter.name("action_url");
            if (object.actionBaseUrl() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                com.google.gson.TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null)
                {
                    this.stringAdapter = string_adapter = this.gson.getAdapter(java.lang.String.class);
                }
                string_adapter.write(jsonWriter, object.actionBaseUrl());
            }
            // Same pattern as events: an explicit null when the list is absent, otherwise the
            // cached adapter.
            jsonWriter.name("list");
            if (object.leagueList() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                com.google.gson.TypeAdapter<java.util.List<ChannelItem>> leagueList_adapter = this.leagueListAdapter;
                if (leagueList_adapter == null)
                {
                    this.leagueListAdapter = leagueList_adapter = (com.google.gson.TypeAdapter<java.util.List<ChannelItem>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                            .getParameterized(List.class, ChannelItem.class));
                }
                // Each ChannelItem is serialized by whatever adapter Gson resolves for
                // ChannelItem.
                leagueList_adapter.write(jsonWriter, object.leagueList());
            }
            jsonWriter.name("trends");
            if (object.trends() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                com.google.gson.TypeAdapter<java.util.List<Trend>> trends_adapter = this.trendsAdapter;
                if (trends_adapter == null)
                {
                    this.trendsAdapter = trends_adapter = (com.google.gson.TypeAdapter<java.util.List<Trend>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                            .getParameterized(List.class, Trend.class));
                }
                trends_adapter.write(jsonWriter, object.trends());
            }
            // Closes the object; the output carries all six keys in the order e_e, code, message,
            // action_url, list, trends.
            jsonWriter.endObject();
        }

        @Override
        public LeagueResponse read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException
        {
            // A JSON null is consumed so the reader advances past it, and null is returned instead
            // of a response.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Snapshots the defaults once per call; each key found below overwrites its local. For
            // example, with defaultCode 5 and input {"message":"ok"}, the result has code 5,
            // message "ok" and the other fields at their defaults.
            List<Event> events = this.defaultEvents;
            int code = this.defaultCode;
            java.lang.String message = this.defaultMessage;
            java.lang.String actionBaseUrl = this.defaultActionBaseUrl;
            List<ChannelItem> leagueList = this.defaultLeagueList;
            List<Trend> trends = this.defaultTrends;
            while (jsonReader.hasNext())
            {
                java.lang.String nextName = jsonReader.nextName();
                // A key with a null value is consumed and ignored, so it leaves the default in
                // place rather than setting null; for example "code": null keeps defaultCode.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match by exact, case-sensitive string; if a key repeats, the last value
                // read wins.
                switch (nextName)
                {
                    // "events" is read as an alias of "e_e"
                    case "e_e":
                    case "events":
                        com.google.gson.TypeAdapter<java.util.List<Event>> events_adapter = this.eventsAdapter;
                        if (events_adapter == null)
                        {
                            this.eventsAdapter = events_adapter = (com.google.gson.TypeAdapter<java.util.List<Event>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                                    .getParameterized(List.class, Event.class));
                        }
                        events = events_adapter.read(jsonReader);
                        break;
                    case "code":
                        com.google.gson.TypeAdapter<java.lang.Integer> code_adapter = this.codeAdapter;
                        if (code_adapter == null)
                        {
                            this.codeAdapter = code_adapter = this.gson.getAdapter(java.lang.Integer.class);
                        }
                        code = code_adapter.read(jsonReader);
                        break;
                    case "message":
                        com.google.gson.TypeAdapter<java.lang.String> message_adapter = this.stringAdapter;
                        if (message_adapter == null)
                        {
                            this.stringAdapter = message_adapter = this.gson.getAdapter(java.lang.String.class);
                        }
                        message = message_adapter.read(jsonReader);
                        break;
                    case "action_url":
                        // Uses the same shared String adapter as message, so whichever key appears
                        // first fills the cache.
                        com.google.gson.TypeAdapter<java.lang.String> actionBaseUrl_adapter = this.stringAdapter;
                        if (actionBaseUrl_adapter == null)
                        {
                            this.stringAdapter = actionBaseUrl_adapter = this.gson.getAdapter(java.lang.String.class);
                        }
                        actionBaseUrl = actionBaseUrl_adapter.read(jsonReader);
                        break;
                    case "list":
                        com.google.gson.TypeAdapter<java.util.List<ChannelItem>> leagueList_adapter = this.leagueListAdapter;
                        if (leagueList_adapter == null)
                        {
                            this.leagueListAdapter = leagueList_adapter = (com.google.gson.TypeAdapter<java.util.List<ChannelItem>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                                    .getParameterized(List.class, ChannelItem.class));
                        }
                        leagueList = leagueList_adapter.read(jsonReader);
                        break;
                    case "trends":
                        com.google.gson.TypeAdapter<java.util.List<Trend>> trends_adapter = this.trendsAdapter;
                        if (trends_adapter == null)
                        {
                            this.trendsAdapter = trends_adapter = (com.google.gson.TypeAdapter<java.util.List<Trend>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken
                                    .getParameterized(List.class, Trend.class));
                        }
                        trends = trends_adapter.read(jsonReader);
                        break;
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // hasNext is false only at the closing brace, which endObject consumes before the
            // value is built.
            jsonReader.endObject();
            // Every field may be null here except code; no checks run, so absent lists stay null
            // unless defaults were set.
            return new EventsResponse(events, code, message, actionBaseUrl, leagueList, trends);
        }

        /**
         * Each setter changes the default used by later read calls and returns this for chaining,
         * as in setDefaultCode(200).setDefaultEvents(list); write ignores the defaults.
         */
        public EventsResponse.EventsResponseAdapter setDefaultEvents(List<Event> defaultEvents)
        {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public EventsResponse.EventsResponseAdapter setDefaultCode(int defaultCode)
        {
            this.defaultCode = defaultCode;
            return this;
        }

        public EventsResponse.EventsResponseAdapter setDefaultMessage(String defaultMessage)
        {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public EventsResponse.EventsResponseAdapter setDefaultActionBaseUrl(String defaultActionBaseUrl)
        {
            this.defaultActionBaseUrl = defaultActionBaseUrl;
            return this;
        }

        public EventsResponse.EventsResponseAdapter setDefaultLeagueList(List<ChannelItem> defaultLeagueList)
        {
            this.defaultLeagueList = defaultLeagueList;
            return this;
        }

        public EventsResponse.EventsResponseAdapter setDefaultTrends(List<Trend> defaultTrends)
        {
            this.defaultTrends = defaultTrends;
            return this;
        }

    }
}
