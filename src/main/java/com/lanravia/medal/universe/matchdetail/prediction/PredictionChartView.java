/*
 * Draws a 5x5 score-prediction grid: a table image, one circle per home/away score pair sized by
 * how many forecasts picked it, team logos on two corners and two team name labels. Construction
 * adds the labels and posts the table image, which needs the measured width; bind loads the
 * forecast counts, then posts layoutCells, which creates or replaces every circle and logo at
 * pixel positions worked out from the width and tablePadding. Cell colours come from the user's
 * forecast, the actual score and the team colours. startAnim staggers the circle animations once,
 * and layoutCells replays them after a rebind.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.theme.AndroidUtils;
import prediction.ForecastSummary;
import prediction.PredictionChart;

public class PredictionChartView extends RelativeLayout {


    public PredictionChartView(@NonNull Context context)
    {
        super(context);
        setupViews();
    }

    public PredictionChartView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setupViews();
    }

    public PredictionChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setupViews();
    }



    private void setupViews()
    {

        // Fixes the direction so the grid, labels and logos keep the same corners under any
        // locale.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setPadding(DensityUtils.toPx(2), DensityUtils.toPx(2), DensityUtils.toPx(2), DensityUtils.toPx(2));
        scheduleTableImage();
        addHomeTeamText();
        addAwayTeamText();
    }

    /**
     * The home label sits top-left, the corner where the home logo goes.
     */
    private void addHomeTeamText()
    {
        int spacing = DensityUtils.toPx(1);
        LayoutParams teamText1LayoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        teamText1LayoutParams.addRule(ALIGN_PARENT_TOP);
        teamText1LayoutParams.addRule(ALIGN_PARENT_LEFT);
        homeTeamText = new RtlTextView(getContext());
        teamText1LayoutParams.setMargins(spacing, 0, 0, spacing * 5);
        homeTeamText.setLayoutParams(teamText1LayoutParams);
        homeTeamText.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorPrimary));
        homeTeamText.setTextSize(DensityUtils.DP4);
        homeTeamText.setText("");
        addView(homeTeamText);
    }

    /**
     * The away label sits bottom-right, the corner where the away logo goes.
     */
    private void addAwayTeamText()
    {
        int spacing = DensityUtils.toPx(1);
        LayoutParams teamText1LayoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        teamText1LayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        teamText1LayoutParams.addRule(ALIGN_PARENT_RIGHT);
        teamText1LayoutParams.setMargins(0, spacing * 5, spacing, 0);
        awayTeamText = new RtlTextView(getContext());
        awayTeamText.setLayoutParams(teamText1LayoutParams);
        awayTeamText.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.textColorPrimary));
        awayTeamText.setTextSize(DensityUtils.DP4);
        awayTeamText.setText("");
        addView(awayTeamText);

    }

    private void scheduleTableImage()
    {
        // Posting waits for layout so getWidth is non-zero. Posted from the constructor, it is
        // queued ahead of any layoutCells posted by bind, so tablePadding is set before the cells
        // use it.
        post(this::addTableImage);
    }

    /**
     * Inset from the view edge to the first grid line, in pixels.
     */
    int tablePadding = 0;

    /**
     * Forecast counts indexed [home score][away score], 0 to 4 each.
     */
    private int[][] counts = new int[5][5];
    /**
     * Circle views by [home][away]; the two corner slots stay null because logos take those spots.
     */
    private PredictionCircleResultView[][] cells = new PredictionCircleResultView[5][5];
    /**
     * Slot 0 holds the home logo and slot 1 the away logo, so a rebind can remove the old ones.
     */
    private ImageView[] teamLogos = new ImageView[2];
    /**
     * Largest value in counts; circle sizes are scaled against it.
     */
    int maxCount = 0;
    boolean animationStarted = false;


    private void addTableImage()
    {
        // Example: width 400 gives 400 / 4 = 100, half of that is 50, so the table image is inset
        // 50px on each side.
        tablePadding = Math.round(computeCellSize(getWidth()));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        tableImage = new AppCompatImageView(getContext());
        tableImage.setPadding(tablePadding, tablePadding, tablePadding, tablePadding);
        tableImage.setImageResource(R.drawable.ic_m_prediction_chart_asset_table_trim);
        tableImage.setLayoutParams(lp);
        addView(tableImage);
    }

    private PredictionChart prediction;
    private Runnable layoutRunnable = this::layoutCells;

    private float computeCellSize(int width)
    {
        // Integer division happens before the float conversion, so a width of 402 still gives 100
        // and a result of 50.
        float cellSize = width / 4;
        float circleSize = cellSize / 2f;
        return circleSize;
    }

    public void bind(PredictionChart prediction)
    {
        // A null chart is ignored and the previous chart stays drawn.
        if (prediction == null)
        {
            return;
        }
        this.prediction = prediction;
        loadForecast(this.prediction.chart());

        // Layout is posted because cell positions need the measured width and tablePadding.
        post(layoutRunnable);

        updateTeamNames();
    }

    private void updateTeamNames()
    {
        if (prediction.homeTeam() != null && prediction.homeTeam().team() != null
                && prediction.homeTeam().team().name() != null)
        {
            homeTeamText.setText(prediction.homeTeam().team().name());
        }

        if (prediction.awayTeam() != null && prediction.awayTeam().team() != null
                && prediction.awayTeam().team().name() != null)
        {
            awayTeamText.setText(prediction.awayTeam().team().name());
        }

        awayTeamText.setText("");
        homeTeamText.setText("");
    }

    private void layoutCells()
    {
        // The four gaps between five grid lines share the inner width. Example: width 400, padding
        // 50 gives (400 - 100) / 4 = 75, so the lines sit at 50, 125, 200, 275 and 350.
        int cellWidth = (getWidth() - tablePadding * 2) / 4;
        for (int x = 0; x < 5; ++x)
        {
            for (int y = 0; y < 5; ++y)
            {
                layoutCell(x, y, cellWidth, getWidth());
            }
        }
        // Cells made by a rebind start hidden, so a chart that has already animated plays again.
        if (animationStarted) { animationStarted = false; startAnim(); }
    }

    private void layoutCell(int x, int y, int cellWidth, int r)
    {
        if (isCornerCell(x, y))
        {
            addTeamLogo(x, y, r);
        }
        else
        {
            createCell(x, y, cellWidth);
        }
    }

    /**
     * The circle is centred on its intersection; cellSize is half of the circle plus 16dp. y is
     * flipped with (4 - y), so away score 0 is at the bottom row. A rebind replaces the cell.
     */
    private void createCell(int x, int y, int cellWidth)
    {
        if (cells[x][y] != null) removeView(cells[x][y]);
        cells[x][y] = new PredictionCircleResultView(getContext());
        // Example: cellWidth 75 and a count equal to maxCount give 74px; a count of 0 gives 7px.
        int size = Math.round(scaleForCount(counts[x][y], cellWidth));
        // Example at a density of 1: size 74 gives (74 + 16) / 2 = 45, so cell (2,1) sits at x =
        // 50 + 150 - 45 - 2 = 153.
        int cellSize = Math.round((size + DensityUtils.toPx(16)) / 2f);
        float xx = tablePadding + (x * cellWidth) - cellSize - DensityUtils.toPx(x * 1);
        float yy = tablePadding + ((4 - y) * cellWidth) - cellSize - DensityUtils.toPx((4 - y) * 1);
        cells[x][y].setX(xx);
        cells[x][y].setY(yy);
        addView(cells[x][y]);
        // The fill comes from resolveCellColor; the last argument adds green only on the actual
        // final score.
        cells[x][y].bind(resolveCellColor(x, y), Math.round(size), y + "-" + x, cellColor(x, y));
    }

    /**
     * With a chart bound, this is green for the actual final score and null for every other cell.
     */
    private Integer cellColor(int x, int y)
    {
        if(prediction==null)
        {
            return resolveCellColor(x,y);
        }
        else
        {
            return isActualScore(x,y)?getContext().getResources().getColor(R.color.mdl_nc_generic_green):null;
        }
    }


    /**
     * homeScore is the x index and awayScore the y index of the grid.
     */
    private boolean isExactScore(int homeScore, int awayScore)
    {
        if (prediction.forecast() == null
                || prediction.forecast().homeScore == null
                || prediction.forecast().awayScore == null)
        {
            return false;
        }
        else
        {
            return prediction.forecast().homeScore == homeScore
                    && prediction.forecast().awayScore == awayScore;
        }
    }

    /**
     * The score strings are parsed with Integer.valueOf, so a score that is not a number throws
     * NumberFormatException.
     */
    private boolean isActualScore(int homeScore, int awayScore)
    {
        if (prediction.score() != null
                && prediction.score().homeScore() != null
                && prediction.score().homeScore().score() != null
                && prediction.score().awayScore() != null
                && prediction.score().awayScore().score() != null
                && Integer.valueOf(prediction.score().homeScore().score()) == homeScore
                && Integer.valueOf(prediction.score().awayScore().score()) == awayScore
                )
        {
            return true;

        }
        return false;
    }


    /**
     * Logos are 30dp, so subtracting 15dp centres each on its corner: (0,4) top-left for home,
     * (4,0) bottom-right for away. A rebind replaces the corner's logo.
     */
    private void addTeamLogo(int x, int y, int r)
    {
        // Only two corners reach here: (0,4) is home and (4,0) is away.
        boolean home = (x == 0 && y == 4);
        ImageView imageView = new ImageView(getContext());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                DensityUtils.toPx(30),
                DensityUtils.toPx(30));
        imageView.setLayoutParams(lp);

        // r is the full view width, so the away logo mirrors the home logo's inset from the
        // opposite corner.
        imageView.setX(home ? (tablePadding) - DensityUtils.toPx(15) : (r - DensityUtils.toPx(15)) - (tablePadding));
        imageView.setY(home ? (tablePadding) - DensityUtils.toPx(15) : (r - DensityUtils.toPx(15)) - (tablePadding));
        if (teamLogos[home ? 0 : 1] != null) removeView(teamLogos[home ? 0 : 1]);
        teamLogos[home ? 0 : 1] = imageView;
        addView(imageView);

        ImageViewBinder.builder()
                .ivImage(imageView)
                .view(this)
                .build()
                .bind(AppUtils.getImageByUrl(teamLogoUrl(home), null).toBuilder()
                        .placeHolder(AppServices.Placeholders.getTeam())
                        .build());
    }

    /**
     * Returns an empty string when any link in the chain is null; the binder is given a team
     * placeholder image in every case.
     */
    private String teamLogoUrl(boolean home)
    {
        if (home)
        {
            if (prediction.homeTeam() == null
                    || prediction.homeTeam().team() == null
                    || prediction.homeTeam().team().logo() == null
                    )
            {
                return "";
            }
            return prediction.homeTeam().team().logo();
        }
        else
        {
            if (prediction.awayTeam() == null
                    || prediction.awayTeam().team() == null
                    || prediction.awayTeam().team().logo() == null
                    )
            {
                return "";
            }
            return prediction.awayTeam().team().logo();
        }
    }


    /**
     * The checks run in order, so a cell that matches the forecast is yellow even on the draw
     * diagonal.
     */
    private int resolveCellColor(int x, int y)
    {

        if(isExactScore(x,y))
        {
            return getContext().getResources().getColor(R.color.mdl_nc_generic_yellow);
        }
        // Equal home and away scores mean a draw and take a fixed gray.
        if (x == y)
        {
            return getContext().getResources().getColor(R.color.mdl_nc_generic_gray_72);
        }
        // Cells below the diagonal are home wins and use the home team colour, with a theme colour
        // when none is given.
        if (x > y)
        {
            if (prediction.homeTeam() != null && prediction.homeTeam().color() != null)
            {
                return ColorValue.create(prediction.homeTeam().color()).color();
            }
            else
            {
                return AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.mdl_match_detail_match_stats_away_color);
            }


        }
        else if (x < y)
        {
            if (prediction.awayTeam() != null && prediction.awayTeam().color() != null)
            {
                return ColorValue.create(prediction.awayTeam().color()).color();
            }
            else
            {
                return AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.mdl_match_detail_match_stats_home_color);
            }
        }
        return 0;
    }

    /**
     * The size grows with the square root of the count, so the area follows the count. It runs
     * from 0.05 of the doubled width up to 0.55 of it, then is cut to nine tenths. Example:
     * containerWidth 75 and count equal to maxCount give 0.55 * 150 * 0.9 = 74.25.
     */
    private float scaleForCount(double count, int containerWidth)
    {

        float scale = (float) ((Math.sqrt(count)) / (Math.sqrt(maxCount) * 2.0) + 0.05) * containerWidth * 2.0f;

        return scale * 9.f / 10.0f;
    }


    private RtlTextView homeTeamText;
    private RtlTextView awayTeamText;
    private ImageView tableImage;

    /**
     * Needs forecastResults to be at least 5x5, indexed [home][away]. A missing or empty list
     * returns early and leaves the old counts and maxCount in place.
     */
    private void loadForecast(ForecastSummary forecast)
    {
        if (forecast == null)
        {
            return;
        }
        if (forecast.forecastResults() == null || forecast.forecastResults().size() < 1)
        {

            return;
        }
        // The largest count found here sets maxCount, so the most picked score gets the largest
        // circle.
        int maxInt = 0;
        for (int x = 0; x < 5; ++x)
        {
            for (int y = 0; y < 5; ++y)
            {
                counts[x][y] = forecast.forecastResults().get(x).get(y);
                if (counts[x][y] > maxInt)
                {
                    maxInt = counts[x][y];
                }
            }
        }
        maxCount = maxInt;
    }

    /**
     * Runs once per view, and again when a rebind lays out new cells. Delays stagger by position,
     * e.g. cell (4,4) starts after 4*50 + 4*40 = 360. Corner cells stay null and are skipped.
     */
    public void startAnim()
    {
        // The flag makes later calls do nothing until layoutCells clears it for new cells.
        if (animationStarted || cells == null || cells.length < 1)
            return;

        for (int tx = 0; tx < 5; tx++)
        {
            for(int ty=0 ; ty<5 ; ty++)
            {
                if(cells[tx][ty]!=null)
                    cells[tx][ty].startAnimation(tx*50 + ty*40);
            }
        }
        animationStarted = true;
    }

    /**
     * The top-left and bottom-right grid points hold the team logos instead of circles.
     */
    private boolean isCornerCell(int x, int y)
    {
        return (x == 4 && y == 0) || (x == 0 && y == 4);
    }

}
