/*
 * A full-screen search overlay that fades in a background, opens with a circular reveal once laid
 * out, and shows the keyboard when attached to a window. Closing runs the reverse reveal before
 * navigating through the "Close" atom. SearchQuickSettingBinder.bind drives it in a fixed order:
 * setBinder supplies the EditText and search icon, bind stores the model's query and target and
 * wires listeners in initViews, then applyController sets the controller. Submitting writes the
 * typed text into the target element's URL, closes the overlay and hands the rewritten element to
 * the controller.
 */
package com.lanravia.medal.universe.teamfollow.quicksearch;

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

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.search_search.search.SearchModel;

import app.atom.Universe;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.element4.BasicElement;
import app.factory2.ViewUtils;
import app.net.ApiClient;
import app.quicksetting.QuickSettingController;

import input.InputText;

import android.view.ViewAnimationUtils;

public class QuickSettingSearchView extends RtlRelativeLayout implements Binder2<SearchModel> {
    /**
     * Milliseconds shared by the background fades, both circular reveals and the keyboard delay.
     */
    private final int duration = 250;
    /**
     * Not set by any constructor; it arrives through setBinder, so methods that use it need
     * setBinder to have run.
     */
    private EditText input;
    private QuickSettingController controller;
    private ImageView indicator;
    private View completionBackground;
    private RtlRelativeLayout searchLayout;
    /**
     * Its target() must be a ContentElement; submitSearch rewrites that element's URL.
     */
    private ImageSpec target;
    /**
     * Supplies the query parameter name through id() and the hint restored when the field is
     * emptied.
     */
    private InputText query;
    private ImageView searchIcon;
    /**
     * Zero until setIndicator runs; holds the direction-dependent back arrow shown while the field
     * is empty.
     */
    private int indicatorIcon;


    public QuickSettingSearchView(Context context) {
        super(context);
    }

    public QuickSettingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickSettingSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach; if bind has not yet looked up the layouts, animateReveal returns
        // without doing anything.
        animateReveal();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the text first lets the text watcher restore the back icon and hint before the
        // children are removed.
        input.setText("");
        removeAllViews();
        super.onDetachedFromWindow();
    }

    public void closeAnimation() {
        // Returns only when both layouts are null; one null and one set still goes ahead.
        if (searchLayout == null && completionBackground == null) {
            return;
        }
        ViewUtils.hideKeyboard(getContext(), input);
        ViewCompat.animate(completionBackground)
                .alpha(1)
                .setDuration(duration)
                .start();
        // The reveal centre sits one indicator width in from the trailing edge, e.g. LTR with
        // getRight() 1080 and width 48 gives cx 1032 and cy 48.
        final int indicatorWidth = getResources().getDimensionPixelSize(R.dimen.width);
        final int cx = RtlUtils.isRtl()
                ? searchLayout.getLeft() + indicatorWidth
                : searchLayout.getRight() - indicatorWidth;
        final int cy = indicatorWidth;
        // The layout's diagonal, so the circle covers every corner, e.g. 300 high by 400 wide
        // gives 500.
        final int radius = (int) Math.sqrt(
                Math.pow(searchLayout.getHeight(), 2) + Math.pow(searchLayout.getWidth(), 2));
        ViewCompat.animate(completionBackground)
                .alpha(0)
                .setDuration(duration)
                .start();
        // Older versions have no circular reveal and navigate away at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            navigateClose();
            return;
        }
        // Shrinks from the full diagonal to radius 0, the reverse of animateReveal.
        Animator circularRevealAnimation = ViewAnimationUtils.createCircularReveal(
                searchLayout, cx, cy, radius, 0f);
        circularRevealAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Navigation happens only when the animation ends; a cancelled animation still
                // gets an end callback from Animator, so it navigates too.
                navigateClose();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        circularRevealAnimation.setDuration(duration);
        circularRevealAnimation.start();
    }


    private void navigateClose() {
        // If BasicElement.create returns null for the atom, nothing happens and the overlay stays
        // open.
        BasicElement element = BasicElement.create(Universe.atom("Close"));
        if (element != null) {
            Universe.navigator(element).navigate();
        }
    }

    private void animateReveal() {
        if (searchLayout == null && completionBackground == null) {
            return;
        }
        // On API 15 and above the keyboard appears after the 250 ms reveal; older versions show it
        // at once.
        showKeyboard(getContext(), input, Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ? duration : 0);
        // Below Jelly Bean there is no fade or reveal; only the keyboard is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewCompat.setAlpha(completionBackground, 0f);
            ViewCompat.animate(completionBackground)
                    .alpha(1)
                    .setDuration(duration)
                    .start();
            // The reveal needs the layout's final size and position, so it waits for the first
            // global layout pass.
            ViewTreeObserver viewTreeObserver = searchLayout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself first so the reveal runs once, not
                                // on every later layout pass.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    searchLayout.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                } else {
                                    searchLayout.getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);
                                }
                                // On API 16 to 20 only the background fade runs.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    return;
                                }
                                final int indicatorWidth = getResources().getDimensionPixelSize(R.dimen.width);
                                final int cx = RtlUtils.isRtl()
                                        ? searchLayout.getLeft() + indicatorWidth
                                        : searchLayout.getRight() - indicatorWidth;
                                final int cy = indicatorWidth;
                                final int radius = (int) Math.sqrt(
                                        Math.pow(searchLayout.getHeight(), 2) + Math.pow(searchLayout.getWidth(), 2));
                                // Grows from radius 0 to the diagonal, starting at the same centre
                                // closeAnimation shrinks towards.
                                Animator circularRevealAnimation = ViewAnimationUtils.createCircularReveal(
                                        searchLayout, cx, cy, 0, radius);
                                circularRevealAnimation.setDuration(duration);
                                circularRevealAnimation.start();
                            }
                        });
            }
        }
    }

    @Override
    public void bind(SearchModel searchModel) {
        // A null model leaves the fields and listeners untouched.
        if (searchModel == null) {
            return;
        }
        this.query = searchModel.inputText();
        this.target = searchModel.iconSearch();
        // initViews uses input and searchIcon, so setBinder must have been called before bind.
        initViews();
    }

    @Override
    public View view() {
        return this;
    }

    public void setBinder(SearchQuickSettingBinder binder) {
        if (binder != null) {
            input = binder.etSearch().etInput();
            searchIcon = binder.iconSearch().ivImage();
        }
    }

    /**
     * Empty input only hides the keyboard and leaves the overlay open.
     */
    private void submitSearch() {
        ViewUtils.hideKeyboard(getContext(), input);
        if (input.getText().length() < 1) {
            return;
        }
        ContentElement contentElement = (ContentElement) target.target();
        if (contentElement == null) return;
        String url = contentElement.url();
        // The name from query.id() and the typed text go to ApiClient.setQueryParameter; the
        // element is then rebuilt with the new URL rather than changed in place.
        url = ApiClient.setQueryParameter(url, query.id(), input.getText().toString());
        contentElement = (ContentElement) contentElement.toBuilder()
                .url(url)
                .build();
        navigateClose();
        // The controller comes from applyController; the overlay is closed first, then the element
        // is passed on with true.
        controller.onSelected(contentElement, true);
    }

    /**
     * One button does two jobs: with text it clears the field, and when the field is empty it
     * closes the overlay.
     */
    private void onIndicatorClick() {
        if (hasText()) {
            input.setText("");
        } else {
            closeAnimation();
        }
    }

    /**
     * @return true if the input field contains at least one character
     */
    private boolean hasText() {
        return input.length() > 0;
    }

    private void addTextWatcher() {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text shows the close icon and drops the hint; empty text brings back
                // the back arrow and the query's hint.
                if (s.length() > 0) {
                    indicator.setImageResource(R.drawable.ic_close_grey600_24dp);
                    input.setHint(null);
                } else {
                    indicator.setImageResource(indicatorIcon);
                    input.setHint(query.hint().text());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initViews() {
        // These three are looked up among this view's own children, unlike input and searchIcon,
        // which come from the binder.
        completionBackground = findViewById(R.id.v_searchCompletionBackground);
        searchLayout = findViewById(R.id.vg_search);
        indicator = findViewById(R.id.iv_indicator);
        searchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                submitSearch();
            }
        });
        indicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onIndicatorClick();
            }
        });
        completionBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation();
                // Removing its own listener stops a second tap from starting another close
                // animation while the first runs.
                completionBackground.setOnClickListener(null);
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });
        addTextWatcher();
        // Must come before the next line, since indicatorIcon is 0 until setIndicator assigns it.
        setIndicator();
        indicator.setImageResource(indicatorIcon);
    }

    public void setIndicator() {
        // The arrow points right in right-to-left layouts and uses the other back drawable
        // otherwise.
        indicatorIcon = RtlUtils.isRtl()
                ? R.drawable.ic_back_right_grey : R.drawable.mdl_ic_back;
    }

    /**
     * Toggles the soft input with SHOW_IMPLICIT and then focuses the field; a positive delay posts
     * both steps on the EditText's queue.
     */
    private void showKeyboard(final Context context, final EditText editText, int delay) {
        if (delay > 0) {
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    editText.requestFocus();
                }
            }, delay);
        } else {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            editText.requestFocus();
        }
    }

    public void applyController(Controller controller) {
        // Throws ClassCastException unless the controller is a QuickSettingController.
        this.controller = (QuickSettingController) controller;
    }
}
