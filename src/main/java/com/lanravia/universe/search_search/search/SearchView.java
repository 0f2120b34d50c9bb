/*
 * A search screen layout that, once bound to a search model, wires its icon, indicator, dimmed
 * background and edit text so it opens and closes with a circular reveal and submits the typed
 * query. SearchViewBinder calls setBinder before bind, because bind attaches listeners to the edit
 * text and search icon that setBinder supplies. Submitting copies the icon's content target with
 * the query added as a URL parameter named by the input's id, closes the screen, then navigates to
 * the copy. Attaching to a window runs the open animation; detaching clears the text and removes
 * all children.
 */
package com.lanravia.universe.search_search.search;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.basic.ContentElement;
import app.element4.BasicElement;
import app.factory2.ViewUtils;
import app.net.ApiClient;
import android.view.ViewAnimationUtils;
import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.search_search.R;
import input.InputText;

public class SearchView extends RtlRelativeLayout implements Binder2<SearchModel> {

    private final int animDuration = 250;

    /**
     * Drawable shown on the indicator while the field is empty; setIndicator picks a back arrow
     * that points according to layout direction.
     */
    private int indicatorIconRes;

    private EditText etSearch;
    private ImageView ivIndicator;
    private ImageView ivSearchIcon;
    private ImageSpec iconSearchModel;
    private InputText inputModel;

    private View searchCompletionBackground;
    private RtlRelativeLayout searchContainer;


    public SearchView(final Context context) {
        super(context);
    }

    public SearchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        revealOnLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the text fires the text watcher, which resets the indicator and hint before the
        // children are removed.
        etSearch.setText("");
        removeAllViews();
        super.onDetachedFromWindow();
    }

    public void closeAnimation() {
        // Returns early only when neither view has been looked up, which is the state before
        // bindViews has run.
        if (searchContainer == null && searchCompletionBackground == null) {
            return;
        }

        ViewUtils.hideKeyboard(getContext(), etSearch);
        ViewCompat.animate(searchCompletionBackground).alpha(1f).setDuration(250).start();

        // The circle centre sits startSize pixels in from the right edge in left-to-right layouts,
        // or from the left edge in right-to-left ones, and startSize pixels down from the top.
        int startSize = getResources().getDimensionPixelSize(R.dimen.width);
        int endPositionX;
        if (RtlUtils.isRtl()) {
            endPositionX = searchContainer.getLeft() + startSize;
        } else {
            endPositionX = searchContainer.getRight() - startSize;
        }
        // The radius is the container's diagonal, so the circle covers the whole view from any
        // centre inside it; for example, a height of 300 and a width of 400 give sqrt(90000 +
        // 160000) = 500.
        int endRadius = (int) Math.sqrt(Math.pow(searchContainer.getHeight(), 2) + Math.pow(searchContainer.getWidth(), 2));

        ViewCompat.animate(searchCompletionBackground).alpha(0f).setDuration(250).start();
        // Circular reveal needs API 21, so older versions close at once without the shrinking
        // circle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            navigateClose();
            return;
        }
        // Shrinks the circle from the diagonal down to 0; navigation happens in onAnimationEnd, so
        // the screen closes only after the container is hidden.
        Animator anim = ViewAnimationUtils.createCircularReveal(searchContainer, endPositionX, startSize, endRadius, 0);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                navigateClose();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(250);
        anim.start();
    }

    private void navigateClose() {
        // The close element is built from the "Close" atom; if the factory returns null, nothing
        // is navigated.
        BasicElement element = BasicElement.create(Universe.atom("Close"));
        if (element != null) {
            Universe.navigator(element).navigate();
        }
    }

    private void revealOnLayout() {
        if (searchContainer == null && searchCompletionBackground == null) {
            return;
        }

        // On API 15 and later the keyboard is requested after a 250 ms delay; on older versions it
        // is requested at once.
        showKeyboard(getContext(), etSearch, Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ? 250 : 0);

        // Below API 16 only the keyboard is shown, and both the background fade and the reveal are
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }

        // The background starts fully transparent and fades in over 250 ms.
        ViewCompat.setAlpha(searchCompletionBackground, 0f);
        ViewCompat.animate(searchCompletionBackground).alpha(1f).setDuration(250).start();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        // The reveal waits for the next global layout so that the container's size and position
        // are known when the radius is computed.
        ViewTreeObserver observer = searchContainer.getViewTreeObserver();

        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @SuppressWarnings("deprecation")
                public void onGlobalLayout() {
                    // The listener removes itself first so the reveal runs once;
                    // removeOnGlobalLayoutListener exists only from API 16, and the older
                    // deprecated name is used below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        searchContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        searchContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    int startSize = getResources().getDimensionPixelSize(R.dimen.width);
                    int startPositionX;
                    if (RtlUtils.isRtl()) {
                        startPositionX = searchContainer.getLeft() + startSize;
                    } else {
                        startPositionX = searchContainer.getRight() - startSize;
                    }
                    int endRadius = (int) Math.sqrt(Math.pow(searchContainer.getHeight(), 2) + Math.pow(searchContainer.getWidth(), 2));


                    // Grows from radius 0 to the diagonal, the reverse of closeAnimation, using
                    // the same centre rule.
                    Animator anim = ViewAnimationUtils.createCircularReveal(searchContainer,
                            startPositionX, startSize, 0, endRadius);
                    anim.setDuration(250);
                    anim.start();
                }
            });
        }
    }

    @Override
    public void bind(SearchModel model) {
        // A null model leaves the view untouched; the input and icon models kept here are read
        // later by submitSearch and the text watcher.
        if (model == null) return;
        inputModel = model.inputText();
        iconSearchModel = model.iconSearch();

        bindViews();
    }

    public void setBinder(SearchViewBinder binder) {
        // A null binder leaves the edit text and search icon as they were, and bindViews then uses
        // whatever was set before.
        if (binder != null) {
            this.etSearch = binder.etSearch().etInput();
            this.ivSearchIcon = binder.iconSearch().ivImage();
        }
    }

    /**
     * With given search icon are instantiating the requested {@link ContentElement}
     * Gets the input search text and appends as a parameter
     * Sends the {@link ContentElement} to navigate
     */
    private void submitSearch() {
        ViewUtils.hideKeyboard(getContext(), etSearch);
        // The keyboard is hidden even when the field is empty, but nothing is submitted in that
        // case.
        if (etSearch.getText().length() < 1) return;

        // A null target aborts the search; a target of another type throws ClassCastException at
        // this cast.
        ContentElement target = (ContentElement) iconSearchModel.target();
        if (target == null) return;

        // The copy's URL comes from ApiClient.setQueryParameter, with the input model's id as the
        // parameter name and the typed text as the value.
        ContentElement newTarget = (ContentElement) target.toBuilder()
                .url(ApiClient.setQueryParameter(target.url(), inputModel.id(), this.etSearch.getText().toString()))
                .build();
        // The search screen is closed at once, without the reveal, before the results element is
        // opened.
        navigateClose();
        Universe.navigator(newTarget).navigate();
    }

    /**
     * checks if the edit text has text
     * if it has its cleared
     * else closes this view
     */
    private void onIndicatorClick() {
        if (hasText()) {
            etSearch.setText("");
        } else {
            closeAnimation();
        }
    }

    private void bindTextWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text switches the indicator to a clear icon and drops the hint; empty text
                // restores the direction-dependent back icon and the model's hint.
                if (s.length() > 0) {
                    ivIndicator.setImageResource(R.drawable.ic_close_grey600_24dp);
                    etSearch.setHint(null);
                } else {
                    ivIndicator.setImageResource(indicatorIconRes);
                    etSearch.setHint(inputModel.hint().text());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void bindViews() {
        // The views are looked up on each bind, so onAttachedToWindow and closeAnimation do
        // nothing before the first bind.
        searchCompletionBackground = findViewById(R.id.v_searchCompletionBackground);
        searchContainer = (RtlRelativeLayout) findViewById(R.id.vg_search);
        ivIndicator = (ImageView) findViewById(R.id.iv_indicator);

        ivSearchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSearch();
            }
        });

        ivIndicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onIndicatorClick();
            }
        });

        searchCompletionBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation();
                // The handler removes itself after the first tap, so further taps on the
                // background cannot start the close again.
                searchCompletionBackground.setOnClickListener(null);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; any other action returns false, so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }

                return false;
            }
        });

        this.bindTextWatcher();
        // setIndicator must run before the icon is applied, because it picks the resource from the
        // current layout direction.
        this.setIndicator();
        ivIndicator.setImageResource(indicatorIconRes);
    }

    public void setIndicator() {
        this.indicatorIconRes = RtlUtils.isRtl() ? R.drawable.ic_back_right_grey : R.drawable.ic_back_left_grey;
    }

    private void showKeyboard(final Context context, final EditText editText, int delayMillis) {
        if (delayMillis > 0) {
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    editText.requestFocus();
                }
            }, delayMillis);
        } else {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            editText.requestFocus();
        }
    }

    private boolean hasText() {
        return etSearch.length() > 0;
    }

    @Override
    public View view() {
        return this;
    }
}
