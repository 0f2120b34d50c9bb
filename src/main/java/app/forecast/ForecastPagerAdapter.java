/*
 * Supplies one inflated page for each entry of the forecast list to a ViewPager. Pages are cached
 * by position and never removed, so revisiting a position rebinds the same page. Each page keeps
 * its MatchForecastView helper in a view tag, so the helper is built once per page.
 */
package app.forecast;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.factory2.DensityUtils;

import com.lanravia.medal.R;

import java.util.ArrayList;
import java.util.List;

public class ForecastPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * One slot per forecast, pre-filled with null in the constructor so that set(position) works
     * for any position below the initial list size.
     */
    private List<ViewGroup> pageViews;
    private Forecast forecasts;
    private SlideListener listener;
    private ViewPager viewPager;

    public ForecastPagerAdapter(Context context, Forecast forecasts, ViewPager pager) {
        this.context = context;
        this.forecasts = forecasts;
        this.viewPager = pager;
        this.pageViews=new ArrayList<>(forecasts.forecastList().size());
        for (int i = 0; i < forecasts.forecastList().size(); i++)
            pageViews.add(null);
    }

    public void setListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup page = null;
        // A cached page is only rebound and returned. It is not added to the container again
        // because destroyItem never removes it.
        if (pageViews.size() > position) {
            page = pageViews.get(position);
            if (page != null) {
                bindPage(page, position);
                return page;
            }
        }

        pageViews.set(position, page = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.m_forecast_item, container, false));
        bindPage(page, position);
        container.addView(page);
        return page;
    }

    private void bindPage(ViewGroup page, int position) {
        MatchForecastView matchForecastView;
        // The tag keyed by R.id.iv_forecast holds the page's MatchForecastView; if it is absent,
        // the page is new and gets a helper.
        Object object = page.getTag(R.id.iv_forecast);
        if (object != null)
            matchForecastView = (MatchForecastView) object;
        else {
            matchForecastView = MatchForecastView.create(page.findViewById(R.id.tt), listener, forecasts, viewPager);
            page.setTag(R.id.iv_forecast, matchForecastView);
        }
        matchForecastView.bind(forecasts.forecastList().get(position));
    }

    public float getBaseElevation() {
        return DensityUtils.DP2;
    }

    /**
     * Returns null for positions not yet instantiated; the cast relies on the layout's root being
     * a CardView.
     */
    public CardView getCardViewAt(int position) {
        return (CardView) pageViews.get(position);
    }

    @Override
    public int getCount() {
        return forecasts.forecastList().size();
    }

    /**
     * Left empty so that pages stay attached and cached in pageViews.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is its own key object, so comparing by identity matches them.
        return view == o;
    }
}
