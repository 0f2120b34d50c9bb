package app.forecast;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Lifts the forecast card under the finger while the slides are swiped: the card being left
 * shrinks back and loses elevation as the next one grows to full size and gains it. Registers
 * itself as the pager's page-change listener; SlidesPager also sets it as the page transformer.
 */
public class SlidePageTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /** The centred card is drawn this much larger than its neighbours. */
    private static final float SCALE_STEP = 0.1f;
    /** The centred card's elevation is this many times the adapter's base elevation. */
    private static final float MAX_ELEVATION_FACTOR = 4f;

    private final ViewPager viewPager;
    private final ForecastPagerAdapter adapter;
    private float lastOffset;

    public SlidePageTransformer(ViewPager viewPager, ForecastPagerAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(View page, float position) {
        // Scaling is done per card in onPageScrolled, where the pair of cards in motion is known.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        int realCurrentPosition;
        int nextPosition;
        float realOffset;
        boolean goingLeft = lastOffset > positionOffset;
        // Swiping backwards, position is already the page being moved to.
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }
        lastOffset = positionOffset;

        // Past either end there is no page to animate.
        if (nextPosition > count - 1 || realCurrentPosition > count - 1) {
            return;
        }

        float baseElevation = adapter.getBaseElevation();
        CardView currentCard = adapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            currentCard.setScaleX(1 + SCALE_STEP * (1 - realOffset));
            currentCard.setScaleY(1 + SCALE_STEP * (1 - realOffset));
            currentCard.setCardElevation(baseElevation + baseElevation * (MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }

        CardView nextCard = adapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            nextCard.setScaleX(1 + SCALE_STEP * realOffset);
            nextCard.setScaleY(1 + SCALE_STEP * realOffset);
            nextCard.setCardElevation(baseElevation + baseElevation * (MAX_ELEVATION_FACTOR - 1) * realOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
