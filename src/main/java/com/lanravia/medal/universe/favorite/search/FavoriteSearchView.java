package com.lanravia.medal.universe.favorite.search;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.medal.R;

import app.atom.Universe;
import app.element4.BasicElement;
import app.factory2.ViewUtils;

/**
 * The favourites search panel of FavoriteSearchController: a search field (et_input) with a
 * search icon (iv_search) and a back/clear indicator (iv_indicator), the result list (recycler),
 * a loading view (pb_loading) and the "no result" message (tv_message). Typing reports each text
 * to the bound SearchCallback's onSubmit, the keyboard's search action sends it to onQuery;
 * closing fades the panel out and then closes the page.
 */
public class FavoriteSearchView extends FrameLayout {

    /** Milliseconds of the closing fade. */
    private static final int DURATION = 250;

    private RecyclerView recyclerView;
    private View progressView;
    private ImageView searchImageView;
    private ImageView indicator;
    private EditText input;
    private View emptyView;
    private SearchCallback callback;

    public FavoriteSearchView(Context context) {
        super(context);
    }

    public FavoriteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.recycler);
        progressView = findViewById(R.id.pb_loading);
        searchImageView = findViewById(R.id.iv_search);
        indicator = findViewById(R.id.iv_indicator);
        input = findViewById(R.id.et_input);
        emptyView = findViewById(R.id.tv_message);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getProgressView() {
        return progressView;
    }

    public EditText getSearchEditText() {
        return input;
    }

    /**
     * Shows the panel: with animate true it fades in from transparent over the closing fade's
     * duration, otherwise it is shown at once.
     */
    public void runAnimation(boolean animate) {
        if (animate) {
            setAlpha(0f);
            ViewCompat.animate(this).alpha(1f).setDuration(DURATION).start();
        } else {
            setAlpha(1f);
        }
    }

    public ImageView getSearchImageView() {
        return searchImageView;
    }

    public void bind(SearchCallback searchCallback) {
        this.callback = searchCallback;
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change asks for suggestions in place (the controllers' presenters search on
                // it); the keyboard's search action and the search icon send the query.
                if (callback != null) {
                    callback.onSubmit(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        searchImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The indicator clears the text when there is any, and closes the panel otherwise.
        indicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input.length() > 0) {
                    input.setText("");
                } else {
                    closeAnimation();
                }
            }
        });
    }

    private void submit() {
        if (callback != null) {
            callback.onQuery(input.getText().toString());
        }
    }

    public void showEmptyView() {
        emptyView.setVisibility(VISIBLE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(GONE);
    }

    /**
     * Hides the keyboard, fades the panel out and closes the page when the fade ends.
     */
    public void closeAnimation() {
        ViewUtils.hideKeyboard(getContext(), input);
        ViewCompat.animate(this)
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        navigateClose();
                    }
                })
                .start();
    }

    private void navigateClose() {
        BasicElement element = BasicElement.create(Universe.atom("Close"));
        if (element != null) {
            Universe.navigator(element).navigate();
        }
    }

    public interface SearchCallback {
        void onSubmit(String txtSearch);

        void onQuery(String txtSearch);
    }
}
