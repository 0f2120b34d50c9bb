/*
 * Supplies pager pages from an array of layout ids, one page per id. Creating a page inflates its
 * layout, adds it to the container and passes it to one of the dialog listener's init methods,
 * chosen by position: 0 source, 1 confirm, 2 pin, 3 result. Positions above 3 are inflated but get
 * no init call. Because instantiateItem returns the view itself, isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package app.cards2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.normebex.mpl.pecpayment.view.CardToCardDialog;
import ir.normebex.mpl.pecpayment.view.CardToCardInitiator;

public final class CardPagerAdapter extends PagerAdapter {

    private CardToCardInitiator activity;
    private LayoutInflater inflater;
    /**
     * Overwritten on every instantiateItem, so it holds the page created most recently, which need
     * not be the page on screen.
     */
    private View currentView;
    private int[] layoutIds;
    private CardToCardDialog listener;

    public CardPagerAdapter(CardToCardInitiator activity,
                            int[] layoutIds,
                            CardToCardDialog listener) {

        this.activity = activity;

        this.layoutIds = layoutIds;

        this.listener = listener;
    }

    @Override
    public final Object instantiateItem(ViewGroup collection, int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws ArrayIndexOutOfBoundsException if the pager asks for a position beyond layoutIds,
        // which getCount prevents.
        View view = inflater.inflate(layoutIds[position], collection, false);
        collection.addView(view);
        currentView = view;


        if (position == 0) {

            this.listener.initSourcePage(currentView);

        } else if (position == 1) {

            this.listener.initConfirmPage(currentView);

        } else if (position == 2) {

            this.listener.initPinPage(currentView);

        } else if (position == 3) {

            this.listener.initResultPage(currentView);

        }

        return view;
    }

    @Override
    public final int getCount() {
        // The page count follows the array length, so a fifth layout id would add a page with no
        // init call.
        return layoutIds.length;
    }

    @Override
    public final void destroyItem(ViewGroup collection,
                                  int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
