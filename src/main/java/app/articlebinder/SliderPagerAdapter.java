/*
 * Supplies the slider's pages. The first time a pager position is instantiated, its binder is
 * built; on every instantiate the binder is bound to that position's element. For types other than
 * 3, positions wrap around to match the edge pages that SliderBinder's loop listener jumps away
 * from. Binders are cached in a SparseArray keyed by position, and destroyItem removes nothing, so
 * each position's frame is created once and reused.
 */
package app.articlebinder;

import ads.entry.Slider;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.target.PageElement;

import java.util.ArrayList;
import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {
    private Slider model;
    private List<PageElement> items = new ArrayList<>();
    private SparseArray<Binder2> holders;


    public SliderPagerAdapter(Slider model) {
        // The elements are copied into this adapter's own list, so later changes to the model's
        // list are not seen.
        items.addAll(model.elements());
        holders = new SparseArray<>();
        this.model = model;
    }

    /**
     * Empty gives 0 pages. Type 3 gives one page per element; other types add a wrap-around page
     * at each end.
     */
    @Override
    public int getCount() {
        // Empty gives 0 pages for every type, so an empty slider never reaches the wrap-around
        // mapping.
        if (items.size() == 0) {
            return 0;
        }
        if (model.sliderType() == 3) {
            return items.size();
        }
        return items.size() + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Binder2 holder = holders.get(position);
        // Map the pager position to a list index; the edge pages wrap around.
        int index = position;
        // For types other than 3 with 3 items (count 5): position 0 -> index 2, position 4 ->
        // index 0, positions 1 to 3 -> indexes 0 to 2.
        if (model.sliderType() != 3) {
            index = (position == 0) ? items.size() - 1 :
                    ((position == (getCount() - 1)) ? 0 : position - 1);
        }

        PageElement item = items.get(index);
        // A frame with match_parent width (-1) and wrap_content height (-2) is added to the
        // container once per position; the binder's view goes inside it.
        if (holder == null) {
            LinearLayout frame = new LinearLayout(container.getContext());
            frame.setOrientation(LinearLayout.VERTICAL);
            frame.setGravity(Gravity.CENTER_HORIZONTAL);
            container.addView(frame);
            frame.getLayoutParams().width = -1;
            frame.getLayoutParams().height = -2;
            InflationParam param = InflationParam
                    .noAttach(LayoutInflater.from(container.getContext()),
                            frame);
            // The binder is picked by the element's atom and cached by position, so the first
            // element mapped to a position decides that page's view type for good.
            holder = AtomViews.binder(item.atom(), param);
            holders.put(position, holder);
            frame.addView(holder.view());
        }
        holder.bind(item);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the binder, and its view sits inside the frame added to the
        // container, so the match checks the view's parent against the frame.
        return view == ((Binder2) object).view().getParent();
    }


}
