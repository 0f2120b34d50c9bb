package com.lanravia.medal.universe.matchrow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanravia.nargeel.rtlizer.RtlTextView;

/**
 * Immutable holder for the views of one prediction match row, built by PredictionMatchRow.builder().
 * Every view is required except predictOnClickListener, which may be null.
 */
final class AutoValue_PredictionMatchRow extends PredictionMatchRow {
    private final View view;
    private final View.OnClickListener predictOnClickListener;
    private final RtlTextView tvForecastHome;
    private final LinearLayout vgPrediction;
    private final RtlTextView tvForecastAway;
    private final RtlTextView tvForecastStatus;
    private final RtlTextView txtHomeScore;
    private final RtlTextView txtAwayScore;
    private final RtlTextView txtScoreLin;
    private final RtlTextView tvSubtitle;
    private final RelativeLayout resultContainer;
    private final RtlTextView homeTeamName;
    private final RtlTextView awayTeamName;
    private final View vDivider;

    private AutoValue_PredictionMatchRow(View view, View.OnClickListener predictOnClickListener, RtlTextView tvForecastHome, LinearLayout vgPrediction, RtlTextView tvForecastAway, RtlTextView tvForecastStatus, RtlTextView txtHomeScore, RtlTextView txtAwayScore, RtlTextView txtScoreLin, RtlTextView tvSubtitle, RelativeLayout resultContainer, RtlTextView homeTeamName, RtlTextView awayTeamName, View vDivider) {
        this.view = view;
        this.predictOnClickListener = predictOnClickListener;
        this.tvForecastHome = tvForecastHome;
        this.vgPrediction = vgPrediction;
        this.tvForecastAway = tvForecastAway;
        this.tvForecastStatus = tvForecastStatus;
        this.txtHomeScore = txtHomeScore;
        this.txtAwayScore = txtAwayScore;
        this.txtScoreLin = txtScoreLin;
        this.tvSubtitle = tvSubtitle;
        this.resultContainer = resultContainer;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.vDivider = vDivider;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public View.OnClickListener predictOnClickListener() {
        return predictOnClickListener;
    }

    @Override
    public RtlTextView tvForecastHome() {
        return tvForecastHome;
    }

    @Override
    public LinearLayout vgPrediction() {
        return vgPrediction;
    }

    @Override
    public RtlTextView tvForecastAway() {
        return tvForecastAway;
    }

    @Override
    public RtlTextView tvForecastStatus() {
        return tvForecastStatus;
    }

    @Override
    public RtlTextView txtHomeScore() {
        return txtHomeScore;
    }

    @Override
    public RtlTextView txtAwayScore() {
        return txtAwayScore;
    }

    @Override
    public RtlTextView txtScoreLin() {
        return txtScoreLin;
    }

    @Override
    public RtlTextView tvSubtitle() {
        return tvSubtitle;
    }

    @Override
    public RelativeLayout resultContainer() {
        return resultContainer;
    }

    @Override
    public RtlTextView homeTeamName() {
        return homeTeamName;
    }

    @Override
    public RtlTextView awayTeamName() {
        return awayTeamName;
    }

    @Override
    public View vDivider() {
        return vDivider;
    }

    @Override
    public PredictionMatchRowBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends PredictionMatchRowBuilder {
        private View view;
        private View.OnClickListener predictOnClickListener;
        private RtlTextView tvForecastHome;
        private LinearLayout vgPrediction;
        private RtlTextView tvForecastAway;
        private RtlTextView tvForecastStatus;
        private RtlTextView txtHomeScore;
        private RtlTextView txtAwayScore;
        private RtlTextView txtScoreLin;
        private RtlTextView tvSubtitle;
        private RelativeLayout resultContainer;
        private RtlTextView homeTeamName;
        private RtlTextView awayTeamName;
        private View vDivider;

        Builder() {
        }

        private Builder(PredictionMatchRow source) {
            this.view = source.view();
            this.predictOnClickListener = source.predictOnClickListener();
            this.tvForecastHome = source.tvForecastHome();
            this.vgPrediction = source.vgPrediction();
            this.tvForecastAway = source.tvForecastAway();
            this.tvForecastStatus = source.tvForecastStatus();
            this.txtHomeScore = source.txtHomeScore();
            this.txtAwayScore = source.txtAwayScore();
            this.txtScoreLin = source.txtScoreLin();
            this.tvSubtitle = source.tvSubtitle();
            this.resultContainer = source.resultContainer();
            this.homeTeamName = source.homeTeamName();
            this.awayTeamName = source.awayTeamName();
            this.vDivider = source.vDivider();
        }

        @Override
        public PredictionMatchRowBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder predictOnClickListener(View.OnClickListener predictOnClickListener) {
            this.predictOnClickListener = predictOnClickListener;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder tvForecastHome(RtlTextView tvForecastHome) {
            if (tvForecastHome == null) {
                throw new NullPointerException("Null tvForecastHome");
            }
            this.tvForecastHome = tvForecastHome;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder vgPrediction(LinearLayout vgPrediction) {
            if (vgPrediction == null) {
                throw new NullPointerException("Null vgPrediction");
            }
            this.vgPrediction = vgPrediction;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder tvForecastAway(RtlTextView tvForecastAway) {
            if (tvForecastAway == null) {
                throw new NullPointerException("Null tvForecastAway");
            }
            this.tvForecastAway = tvForecastAway;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder tvForecastStatus(RtlTextView tvForecastStatus) {
            if (tvForecastStatus == null) {
                throw new NullPointerException("Null tvForecastStatus");
            }
            this.tvForecastStatus = tvForecastStatus;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder txtHomeScore(RtlTextView txtHomeScore) {
            if (txtHomeScore == null) {
                throw new NullPointerException("Null txtHomeScore");
            }
            this.txtHomeScore = txtHomeScore;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder txtAwayScore(RtlTextView txtAwayScore) {
            if (txtAwayScore == null) {
                throw new NullPointerException("Null txtAwayScore");
            }
            this.txtAwayScore = txtAwayScore;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder txtScoreLin(RtlTextView txtScoreLin) {
            if (txtScoreLin == null) {
                throw new NullPointerException("Null txtScoreLin");
            }
            this.txtScoreLin = txtScoreLin;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder tvSubtitle(RtlTextView tvSubtitle) {
            if (tvSubtitle == null) {
                throw new NullPointerException("Null tvSubtitle");
            }
            this.tvSubtitle = tvSubtitle;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder resultContainer(RelativeLayout resultContainer) {
            if (resultContainer == null) {
                throw new NullPointerException("Null resultContainer");
            }
            this.resultContainer = resultContainer;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder homeTeamName(RtlTextView homeTeamName) {
            if (homeTeamName == null) {
                throw new NullPointerException("Null homeTeamName");
            }
            this.homeTeamName = homeTeamName;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder awayTeamName(RtlTextView awayTeamName) {
            if (awayTeamName == null) {
                throw new NullPointerException("Null awayTeamName");
            }
            this.awayTeamName = awayTeamName;
            return this;
        }

        @Override
        public PredictionMatchRowBuilder vDivider(View vDivider) {
            if (vDivider == null) {
                throw new NullPointerException("Null vDivider");
            }
            this.vDivider = vDivider;
            return this;
        }

        @Override
        protected PredictionMatchRow newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.tvForecastHome == null) {
                missing += " tvForecastHome";
            }
            if (this.vgPrediction == null) {
                missing += " vgPrediction";
            }
            if (this.tvForecastAway == null) {
                missing += " tvForecastAway";
            }
            if (this.tvForecastStatus == null) {
                missing += " tvForecastStatus";
            }
            if (this.txtHomeScore == null) {
                missing += " txtHomeScore";
            }
            if (this.txtAwayScore == null) {
                missing += " txtAwayScore";
            }
            if (this.txtScoreLin == null) {
                missing += " txtScoreLin";
            }
            if (this.tvSubtitle == null) {
                missing += " tvSubtitle";
            }
            if (this.resultContainer == null) {
                missing += " resultContainer";
            }
            if (this.homeTeamName == null) {
                missing += " homeTeamName";
            }
            if (this.awayTeamName == null) {
                missing += " awayTeamName";
            }
            if (this.vDivider == null) {
                missing += " vDivider";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PredictionMatchRow(this.view, this.predictOnClickListener, this.tvForecastHome, this.vgPrediction, this.tvForecastAway, this.tvForecastStatus, this.txtHomeScore, this.txtAwayScore, this.txtScoreLin, this.tvSubtitle, this.resultContainer, this.homeTeamName, this.awayTeamName, this.vDivider);
        }
    }
}
