/*
 * Shows a vertical letter index for a list of FastScrollItem entries and turns a tapped letter
 * into the list position to jump to. setUp derives the letters from the visible item titles, maps
 * each letter to a position, and then installs a FastScrollAdapter over the letters. That order
 * matters because the mapping reads the letters first. Taps arrive through
 * InternalItemClickListener, which looks the letter up in letterPositions and passes the result,
 * or -1, to the registered listener.
 */
package com.lanravia.medal.misc.medalviews.fastscroll;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanravia.medal.misc.medalviews.FastScrollItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FastScrollIndicator extends RelativeLayout {

    private List<String> alphabet;
    private FastScrollIndicatorListener itemClickListener;
    /**
     * Maps a letter to an index in the full item list, hidden items included. It is rebuilt on
     * each setUp.
     */
    private HashMap<String, Integer> letterPositions;
    private RecyclerView recyclerView;

    public FastScrollIndicator(Context context) {
        super(context);
        initialize();
    }

    public FastScrollIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public FastScrollIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        createRecyclerView();
    }

    private void createRecyclerView() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setBackgroundColor(Color.TRANSPARENT);
        // Full width, content height and centered vertically, so a short letter list sits in the
        // middle of this view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        recyclerView.setLayoutParams(params);
        addView(recyclerView);
    }

    /**
     * A null list yields an empty alphabet but then makes buildLetterPositions throw, so callers
     * must pass a list.
     */
    public void setUp(String title, List<FastScrollItem> list) {
        alphabet = buildAlphabet(title, list);
        buildLetterPositions(list);
        setUpRecyclerView(alphabet);
    }

    /**
     * Takes the upper-cased first character of each visible, non-empty title in list order and
     * keeps each character only once, then adds "#" last. For example, the titles "Apple",
     * "avocado" and "Berry" give [A, B, #]. A null list returns early with no "#".
     */
    private List<String> buildAlphabet(String title, List<FastScrollItem> list) {
        List<String> alphabet = new ArrayList<>();
        if (list == null)
            return alphabet;

        for (FastScrollItem item : list) {
            if (item.showInFastScroll() && item.getTitle().length() > 0) {
                String letter = item.getTitle().substring(0, 1).toUpperCase();
                if (!alphabet.contains(letter))
                    alphabet.add(letter);
            }
        }
        alphabet.add("#");
        return alphabet;
    }

    // Maps each letter of the alphabet to the list position of its first item, or -1.
    private void buildLetterPositions(List<FastScrollItem> list) {
        if (alphabet == null)
            throw new RuntimeException("the alphabet is not set yet");
        if (list == null)
            throw new RuntimeException("there is no result");
        letterPositions = new HashMap<>();
        // Each item is compared only with the letter at currentLetter, so a letter is found only
        // when items arrive in the same order as the alphabet.
        int currentLetter = 0;
        int itemPosition = 0;
        boolean found;
        boolean shouldBreak = false;
        for (FastScrollItem item : list) {
            found = false;
            if (item.showInFastScroll() && item.getTitle().length() > 0 && alphabet.size() > currentLetter) {
                String itemTitle = item.getTitle().substring(0, 1);
                if (itemTitle.trim().toUpperCase().equals(alphabet.get(currentLetter).toUpperCase().trim().toString())) {
                    letterPositions.put(alphabet.get(currentLetter), itemPosition);
                    ++currentLetter;
                    found = true;
                }
                // The "#" entry takes the current item's position and ends the walk when the
                // item's raw first character is absent from the alphabet. This check is
                // case-sensitive.
                if (alphabet.size() > currentLetter && alphabet.get(currentLetter).trim().equals("#") && !alphabet.contains(itemTitle)) {
                    letterPositions.put(alphabet.get(currentLetter), itemPosition);
                    found = true;
                    shouldBreak = true;
                }
                // Records -1 for a letter that has not matched yet, and a later match overwrites
                // it. For example, with "Apple", "Avocado" and "Berry": A becomes 0, "Avocado"
                // sets B to -1, and "Berry" sets B to 2.
                if (!found)
                    letterPositions.put(alphabet.get(currentLetter), -1);
            }
            // Counts every item, hidden ones included, so stored positions index the full list.
            ++itemPosition;
            if (shouldBreak)
                break;
        }
    }

    public void setOnItemClickListener(FastScrollIndicatorListener listener) {
        itemClickListener = listener;
    }

    private void setUpRecyclerView(List<String> titles) {
        FastScrollAdapter mAdapter = new FastScrollAdapter(alphabet);
        mAdapter.setOnItemClickListener(new InternalItemClickListener());
        recyclerView.setAdapter(mAdapter);
    }

    public interface FastScrollIndicatorListener {

        void onItemClick(int pos, String letter);

        void onHeaderItemClick();
    }

    class InternalItemClickListener implements FastScrollAdapter.OnFastScrollItemClickListener {

        @Override
        public void onItemClick(int pos, String title) {
            if (letterPositions == null)
                return;
            if (itemClickListener == null)
                return;
            // The adapter's position argument is ignored, and the letter alone decides the target.
            // A letter with no entry, such as "#" after the walk above, gives -1.
            Integer itemPosition = letterPositions.get(title);
            if (itemPosition != null)
                itemClickListener.onItemClick(itemPosition, title);
            else
                itemClickListener.onItemClick(-1, title);
        }

        @Override
        public void onHeaderItemClick() {
            if (itemClickListener == null)
                return;
            itemClickListener.onHeaderItemClick();
        }
    }


}
