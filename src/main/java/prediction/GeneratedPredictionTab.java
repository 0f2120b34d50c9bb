/*
 * Gson serialization for MatchPredictionDetail. PredictionTabTypeAdapter writes the
 * "predict_info", "packages_group" and "chart" members and reads them back into a
 * ParcelablePredictionDetail. Nested adapters are fetched lazily from the shared Gson and cached
 * in volatile fields, and write and read both reuse them. Reads begin from configurable defaults,
 * which null members and absent keys leave untouched, and unknown keys are skipped.
 */
package prediction;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state; the constructor forwards the three parts unchanged to PredictionTabValue.
 */
abstract class GeneratedPredictionTab extends PredictionTabValue {

    GeneratedPredictionTab(PredictionInfo predictionInfo, List<RewardPackageGroup> rewardPackageList, PredictionChart predictionChart) {
        super(predictionInfo, rewardPackageList, predictionChart);
    }

    /**
     * GSON type adapter for {@link MatchPredictionDetail}
     */
    public static final class PredictionTabTypeAdapter extends TypeAdapter<MatchPredictionDetail> {
        private final com.google.gson.Gson gson;

        /**
         * Filled on first use by write or read, whichever runs first. A race on first use can at
         * most look an adapter up twice.
         */
        private volatile TypeAdapter<PredictionInfo> predictionInfoAdapter;

        private volatile TypeAdapter<List<RewardPackageGroup>> rewardPackagesAdapter;

        private volatile TypeAdapter<PredictionChart> predictionChartAdapter;

        /**
         * Starting values for read(); all are null until a setter is called.
         */
        private PredictionInfo defaultPredictionInfo = null;

        private List<RewardPackageGroup> defaultRewardPackageList = null;

        private PredictionChart defaultPredictionChart = null;


        public PredictionTabTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchPredictionDetail object) throws IOException {
            // A null detail is written as JSON null, and read() turns a JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();

            // For a non-null detail all three names are written even when a value is null, so the
            // output has the same three keys each time.
            jsonWriter.name("predict_info");
            if (object.predictionInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PredictionInfo> _adapter = predictionInfoAdapter;
                if (_adapter == null) {
                    predictionInfoAdapter = _adapter = gson.getAdapter(PredictionInfo.class);
                }
                _adapter.write(jsonWriter, object.predictionInfo());
            }

            jsonWriter.name("packages_group");
            if (object.rewardPackageList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<RewardPackageGroup>> _adapter = rewardPackagesAdapter;
                if (_adapter == null) {
                    // A parameterized TypeToken lets Gson resolve the element adapter for
                    // RewardPackageGroup; the cast back to the List type is unchecked.
                    rewardPackagesAdapter = _adapter = (TypeAdapter<List<RewardPackageGroup>>) gson.getAdapter(TypeToken.getParameterized(List.class, RewardPackageGroup.class));
                }
                _adapter.write(jsonWriter, object.rewardPackageList());
            }

            jsonWriter.name("chart");
            if (object.predictionChart() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PredictionChart> _adapter = predictionChartAdapter;
                if (_adapter == null) {
                    predictionChartAdapter = _adapter = gson.getAdapter(PredictionChart.class);
                }
                _adapter.write(jsonWriter, object.predictionChart());
            }

            jsonWriter.endObject();
        }

        @Override
        public MatchPredictionDetail read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // beginObject throws if the value is neither null nor an object, for example an array.
            jsonReader.beginObject();
            PredictionInfo predictionInfo = defaultPredictionInfo;
            List<RewardPackageGroup> rewardPackageList = defaultRewardPackageList;
            PredictionChart predictionChart = defaultPredictionChart;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // Null members are consumed and ignored, so {"chart":null} keeps
                // defaultPredictionChart rather than overwriting it with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // If a key appears more than once, the last occurrence wins.
                switch (_name) {
                    case "predict_info":
                        TypeAdapter<PredictionInfo> _adapter = predictionInfoAdapter;
                        if (_adapter == null) {
                            predictionInfoAdapter = _adapter = gson.getAdapter(PredictionInfo.class);
                        }
                        predictionInfo = _adapter.read(jsonReader);
                        break;
                    case "packages_group":
                        TypeAdapter<List<RewardPackageGroup>> _adapter2 = rewardPackagesAdapter;
                        if (_adapter2 == null) {
                            rewardPackagesAdapter = _adapter2 = (TypeAdapter<List<RewardPackageGroup>>) gson.getAdapter(TypeToken.getParameterized(List.class, RewardPackageGroup.class));
                        }
                        rewardPackageList = _adapter2.read(jsonReader);
                        break;
                    case "chart":
                        TypeAdapter<PredictionChart> _adapter3 = predictionChartAdapter;
                        if (_adapter3 == null) {
                            predictionChartAdapter = _adapter3 = gson.getAdapter(PredictionChart.class);
                        }
                        predictionChart = _adapter3.read(jsonReader);
                        break;
                    default:
                        // Unknown members, nested or not, are skipped so the reader stays
                        // positioned at the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // For {"predict_info":{...}} with no setters called, the result has that info, a null
            // package list and a null chart.
            return new ParcelablePredictionDetail(predictionInfo, rewardPackageList, predictionChart);
        }

        /**
         * These setters chain. A default set here is assigned directly into each later read
         * result, so a default list is the same instance in every result that lacks
         * "packages_group".
         */
        public PredictionTabTypeAdapter setDefaultPredictionInfo(PredictionInfo defaultPredictionInfo) {
            this.defaultPredictionInfo = defaultPredictionInfo;
            return this;
        }

        public PredictionTabTypeAdapter setDefaultRewardPackageList(List<RewardPackageGroup> defaultRewardPackageList) {
            this.defaultRewardPackageList = defaultRewardPackageList;
            return this;
        }

        public PredictionTabTypeAdapter setDefaultPredictionChart(PredictionChart defaultPredictionChart) {
            this.defaultPredictionChart = defaultPredictionChart;
            return this;
        }
    }

}
