/*
 * Converts ForecastSummary to and from JSON with the keys "participant_count" and
 * "forecast_results", the latter a list of integer lists. Writing emits both keys in that order,
 * with JSON nulls for missing values. Reading takes the keys in any order, skips unknown keys and
 * returns a ParcelableChartData2. The Integer and nested-list delegate adapters are fetched from
 * Gson on first use and cached in volatile fields shared by both directions.
 */
package prediction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class ParticipantChartBase extends AbstractChartData {

    ParticipantChartBase(Integer participantCount, List<List<Integer>> forecastResults) {
        super(participantCount, forecastResults);
    }

    public static final class ParticipantChartTypeAdapter extends TypeAdapter<ForecastSummary> {

        private final Gson gson;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<List<List<Integer>>> listAdapter;
        /**
         * Read defaults, null until set. They survive an absent or null key, so {} reads as a null
         * count and null results.
         */
        private Integer defaultParticipantCount = null;
        private List<List<Integer>> defaultForecastResults = null;

        public ParticipantChartTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, ForecastSummary object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("participant_count");
            // participantCount() is a boxed Integer, so a missing count is written as null rather
            // than 0.
            Integer $cnt = object.participantCount();
            if ($cnt == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> $cntAdp = integerAdapter;
                if ($cntAdp == null) {
                    integerAdapter = $cntAdp = gson.getAdapter(Integer.class);
                }
                $cntAdp.write(out, object.participantCount());
            }
            out.name("forecast_results");
            List<List<Integer>> $result = object.forecastResults();
            if ($result == null) {
                out.nullValue();
            } else {
                // The nested type token is built inside out, List<Integer> first and then a List
                // of that, so Gson knows both levels carry Integers.
                TypeAdapter<List<List<Integer>>> $resultAdp = listAdapter;
                if ($resultAdp == null) {
                    listAdapter = $resultAdp =
                            (TypeAdapter<List<List<Integer>>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                                    com.google.gson.reflect.TypeToken.getParameterized(List.class, Integer.class).getType()));
                }
                $resultAdp.write(out, object.forecastResults());
            }
            out.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public ForecastSummary read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Integer cnt = defaultParticipantCount;
            List<List<Integer>> result = defaultForecastResults;
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null value is skipped here, before any adapter sees it, so the default
                // stands.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "participant_count": {
                        TypeAdapter<Integer> $cntAdp = integerAdapter;
                        if ($cntAdp == null) {
                            integerAdapter = $cntAdp = gson.getAdapter(Integer.class);
                        }
                        cnt = $cntAdp.read(in);
                        continue;
                    }
                    case "forecast_results": {
                        TypeAdapter<List<List<Integer>>> $resultAdp = listAdapter;
                        if ($resultAdp == null) {
                            listAdapter = $resultAdp =
                                    (TypeAdapter<List<List<Integer>>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                                            com.google.gson.reflect.TypeToken.getParameterized(List.class, Integer.class).getType()));
                        }
                        // For [[2,1],[0,3]] this yields a two-element list whose inner lists are
                        // [2,1] and [0,3]. Inner list lengths are whatever the JSON holds.
                        result = $resultAdp.read(in);
                        continue;
                    }
                    default: {
                        // Any other key has its value skipped whole, so
                        // {"participant_count":5,"extra":{"a":1}} reads a count of 5 and the
                        // default results.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Any non-null JSON object yields a ParcelableChartData2, even one with no known keys.
            return new ParcelableChartData2(cnt, result);
        }

        /**
         * Chainable; only later read calls see the new default.
         */
        public ParticipantChartTypeAdapter setDefaultParticipantCount(Integer participantCount) {
            this.defaultParticipantCount = participantCount;
            return this;
        }

        public ParticipantChartTypeAdapter setDefaultForecastResults(List<List<Integer>> forecastResults) {
            this.defaultForecastResults = forecastResults;
            return this;
        }
    }
}
