/*
 * Converts ApiResponse objects to and from JSON with Gson, and supplies a base class whose
 * constructor passes all six fields to MatchDetail. The type adapter writes one object with the
 * keys ads, e_e, code, message, cover and tabs. It reads the same object back into a PageResponse,
 * starting each field from a configurable default. Adapters for the nested types are fetched from
 * the Gson instance on first use and cached in fields that write and read share, so each type is
 * looked up once. Defaults must be set through the chained setters before read is called to have
 * any effect.
 */
package sports.model;

import app.ads4.AdLoader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;

import java.io.IOException;
import java.util.List;

abstract class ApiResponseBase extends MatchDetail {
    ApiResponseBase(final AdLoader ads, final List<Event> analyticsEvents, final int code, final String message, final Cover cover, final MatchDetailPage2 tabs) {
        super(ads, analyticsEvents, code, message, cover, tabs);
    }

    public static final class ApiResponseTypeAdapter extends TypeAdapter<ApiResponse> {

        /**
         * Source of every nested adapter, which is fetched only when its field is first written or
         * read.
         */
        private final Gson gson;
        /**
         * Starting values for read: a key that is absent, or present with a null value, keeps
         * these. defaultCode stays 0 unless setDefaultCode changes it, as ApiResponse.adapter does
         * with 200.
         */
        private AdLoader defaultAds = null;
        private List<Event> defaultEvents = null;
        private int defaultCode = 0;
        private String defaultMessage = null;
        private Cover defaultCover = null;
        private MatchDetailPage2 defaultTabs = null;
        /**
         * Lazily filled caches of the nested adapters, volatile so a reference stored by one
         * thread is visible to others. Two threads may both see null and both fetch from gson, and
         * the later store replaces the earlier one.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<List<Event>> eventsAdapter;
        private volatile TypeAdapter<Integer> codeAdapter;
        private volatile TypeAdapter<String> messageAdapter;
        private volatile TypeAdapter<Cover> coverAdapter;
        private volatile TypeAdapter<MatchDetailPage2> tabsAdapter;

        public ApiResponseTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes every key each time, emitting an explicit JSON null for a null field instead of
         * leaving the key out, and a null object becomes a bare null. Events go out under "e_e",
         * one of the two names read accepts, so output read back by this adapter restores the
         * list.
         */
        public void write(JsonWriter jsonWriter, ApiResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local once, so the null check and the write
                // use the same adapter reference. The same pattern repeats for every field in
                // write and read.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_e");
            if (object.events() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Event>> eventsAdapter = this.eventsAdapter;
                if (eventsAdapter == null) {
                    // getParameterized returns a wildcard token, so the adapter is cast to the
                    // List<Event> type that the token was built to describe.
                    eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Event.class));
                    this.eventsAdapter = eventsAdapter;
                }
                eventsAdapter.write(jsonWriter, object.events());
            }
            jsonWriter.name("code");
            // code is a primitive, so it has no null branch and is always written, boxed to
            // Integer for the adapter; a 0 is written as 0.
            TypeAdapter<Integer> codeAdapter = this.codeAdapter;
            if (codeAdapter == null) {
                codeAdapter = gson.getAdapter(Integer.class);
                this.codeAdapter = codeAdapter;
            }
            codeAdapter.write(jsonWriter, object.code());
            jsonWriter.name("message");
            if (object.message() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> messageAdapter = this.messageAdapter;
                if (messageAdapter == null) {
                    messageAdapter = gson.getAdapter(String.class);
                    this.messageAdapter = messageAdapter;
                }
                messageAdapter.write(jsonWriter, object.message());
            }
            jsonWriter.name("cover");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Cover> coverAdapter = this.coverAdapter;
                if (coverAdapter == null) {
                    coverAdapter = gson.getAdapter(Cover.class);
                    this.coverAdapter = coverAdapter;
                }
                coverAdapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("tabs");
            if (object.tabs() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchDetailPage2> tabsAdapter = this.tabsAdapter;
                if (tabsAdapter == null) {
                    tabsAdapter = gson.getAdapter(MatchDetailPage2.class);
                    this.tabsAdapter = tabsAdapter;
                }
                tabsAdapter.write(jsonWriter, object.tabs());
            }
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null; otherwise the reader must be positioned at an object. Each
         * key overwrites its local variable, so a repeated key keeps its last value. For
         * {"message":"ok"} read by the adapter from ApiResponse.adapter, code stays 200, message
         * becomes "ok", and ads, events, cover and tabs stay null.
         */
        public ApiResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            AdLoader ads = this.defaultAds;
            List events = this.defaultEvents;
            int code = this.defaultCode;
            String message = this.defaultMessage;
            Cover cover = this.defaultCover;
            MatchDetailPage2 tabs = this.defaultTabs;
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // A null value leaves the default in place
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (jsonName) {
                        case "ads": {
                            TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                            if (adsAdapter == null) {
                                adsAdapter = gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adsAdapter;
                            }
                            ads = adsAdapter.read(jsonReader);
                            break;
                        }
                        // Both names fill the same field, and "e_e" is the one write produces. If
                        // both appear, whichever comes later in the object wins.
                        case "events":
                        case "e_e": {
                            TypeAdapter<List<Event>> eventsAdapter = this.eventsAdapter;
                            if (eventsAdapter == null) {
                                eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Event.class));
                                this.eventsAdapter = eventsAdapter;
                            }
                            events = eventsAdapter.read(jsonReader);
                            break;
                        }
                        case "code": {
                            TypeAdapter<Integer> codeAdapter = this.codeAdapter;
                            if (codeAdapter == null) {
                                codeAdapter = gson.getAdapter(Integer.class);
                                this.codeAdapter = codeAdapter;
                            }
                            // Unboxed into the int local; the NULL check above ensures this is
                            // only reached for a non-null token.
                            code = codeAdapter.read(jsonReader);
                            break;
                        }
                        case "message": {
                            TypeAdapter<String> messageAdapter = this.messageAdapter;
                            if (messageAdapter == null) {
                                messageAdapter = gson.getAdapter(String.class);
                                this.messageAdapter = messageAdapter;
                            }
                            message = messageAdapter.read(jsonReader);
                            break;
                        }
                        case "cover": {
                            TypeAdapter<Cover> coverAdapter = this.coverAdapter;
                            if (coverAdapter == null) {
                                coverAdapter = gson.getAdapter(Cover.class);
                                this.coverAdapter = coverAdapter;
                            }
                            cover = coverAdapter.read(jsonReader);
                            break;
                        }
                        case "tabs": {
                            TypeAdapter<MatchDetailPage2> tabsAdapter = this.tabsAdapter;
                            if (tabsAdapter == null) {
                                tabsAdapter = gson.getAdapter(MatchDetailPage2.class);
                                this.tabsAdapter = tabsAdapter;
                            }
                            tabs = tabsAdapter.read(jsonReader);
                            break;
                        }
                        default: {
                            // Unlisted keys must have their value consumed; otherwise the reader
                            // would still sit on that value and the next nextName call would fail.
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            // Closes the object so the reader sits after it, letting any enclosing adapter
            // continue from there.
            jsonReader.endObject();
            // Arguments follow the order ads, events, code, message, cover, tabs, matching the
            // locals filled above.
            return new PageResponse(ads, events, code, message, cover, tabs);
        }

        /**
         * Each setter stores a default and returns this so calls can chain, as ApiResponse.adapter
         * does. A change applies only to read calls made afterwards and never affects write.
         */
        public ApiResponseTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ApiResponseTypeAdapter setDefaultEvents(List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public ApiResponseTypeAdapter setDefaultCode(int defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

        public ApiResponseTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public ApiResponseTypeAdapter setDefaultCover(Cover defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public ApiResponseTypeAdapter setDefaultTabs(MatchDetailPage2 defaultTabs) {
            this.defaultTabs = defaultTabs;
            return this;
        }
    }
}
