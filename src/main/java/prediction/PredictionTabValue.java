/*
 * Immutable MatchPredictionDetail holding the prediction info, reward package groups and chart
 * given to the constructor, each possibly null. The getters return the stored references
 * unchanged. toString, equals and hashCode all cover the same three fields in the same order.
 */
package prediction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class PredictionTabValue extends MatchPredictionDetail {
    PredictionTabValue(PredictionInfo predictionInfo, List<RewardPackageGroup> rewardPackageList, PredictionChart predictionChart) {
        this.info = predictionInfo;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show through rewardPackageList().
        this.packages = rewardPackageList;
        this.chart = predictionChart;
    }

    private final PredictionInfo info;

    private final List<RewardPackageGroup> packages;

    private final PredictionChart chart;

    @Override
    @SerializedName("predict_info")
    public PredictionInfo predictionInfo() {
        return info;
    }

    @Override
    @SerializedName("packages_group")
    public List<RewardPackageGroup> rewardPackageList() {
        return packages;
    }

    @Override
    @SerializedName("chart")
    public PredictionChart predictionChart() {
        return chart;
    }

    @Override
    public String toString() {
        return "PredictionTab{"
                + "predictionInfo=" + info + ", "
                + "rewardPackageList=" + packages + ", "
                + "predictionChart=" + chart
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any MatchPredictionDetail whose three accessors give equal
        // values, two nulls counting as a match. The lists are compared with List.equals, element
        // by element and in order.
        if (o instanceof MatchPredictionDetail) {
            MatchPredictionDetail that = (MatchPredictionDetail) o;
            return ((this.info == null) ? (that.predictionInfo() == null) : this.info.equals(that.predictionInfo()))
                    && ((this.packages == null) ? (that.rewardPackageList() == null) : this.packages.equals(that.rewardPackageList()))
                    && ((this.chart == null) ? (that.predictionChart() == null) : this.chart.equals(that.predictionChart()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The three fields are mixed with the multiplier 1000003 and 0 for null, the same fields
        // equals compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (info == null) ? 0 : this.info.hashCode();
        h$ *= 1000003;
        h$ ^= (packages == null) ? 0 : this.packages.hashCode();
        h$ *= 1000003;
        h$ ^= (chart == null) ? 0 : this.chart.hashCode();
        return h$;
    }
}
