/*
 * Shows a question through an inner QuestionView and, below it, a poll-style result area of up to
 * three rows, each with a title, a percent label and a QuestionProgressBar. Every constructor
 * inflates the layout and stores its child views in fields, and the public methods read those
 * fields afterwards. bind first rebinds the inner question, then hides the result area when
 * answerStats is null, or shows it and fills one row per badge by position. showResponse,
 * setOnChoiceClickListener and getCurrentSecond pass straight through to the inner view. A
 * separate lazily created map caches views looked up by id.
 */
package com.fenvidor.smx.content.quizpackage.questions.questiondetail.view;

import app.quiz.ProgressBadge;
import app.quiz.Question2;
import app.quiz.Option;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvidor.smx.content.quizpackage.questions.view.QuestionView;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.color2.ColorValue;

import dialog.OnButtonClickListener;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A question with its answer options, plus up to three result rows (title, percent and bar) filled
 * from the question's answerStats.
 */
public final class SurveyView extends FrameLayout implements OnButtonClickListener {

    /**
     * Receives the question binding, the response display and the choice-click delegate. It is set
     * once in initViews and read by every public method.
     */
    private QuestionView questionView;
    /**
     * Parent of all three result rows. Only its visibility changes, hiding or showing the whole
     * result area at once.
     */
    private ViewGroup progressContainer;
    /**
     * Fields ending in 1, 2 and 3 form rows that show the badges at list positions 0, 1 and 2.
     */
    private RtlTextView titleTextView1;
    private RtlTextView titleTextView2;
    private RtlTextView titleTextView3;
    private RtlTextView percentTextView1;
    private RtlTextView percentTextView2;
    private RtlTextView percentTextView3;
    private QuestionProgressBar progressBar1;
    private QuestionProgressBar progressBar2;
    private QuestionProgressBar progressBar3;
    /**
     * Created on the first cached lookup and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;

    /**
     * Each constructor calls initViews, so the fields are set whether the view is built in code or
     * inflated from XML through the AttributeSet constructor.
     */
    public SurveyView(Context context) {
        super(context);
        initViews();
    }

    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SurveyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each lookup throws at once if the inflated layout lacks that id, so a mismatched layout
     * fails at construction rather than later in bind.
     */
    private void initViews() {
        // Passing this as the root attaches the inflated children directly to this FrameLayout,
        // which is why the lookups below can call findViewById on this.
        View.inflate(getContext(), R.layout.m_q_p_survey_view, this);
        View findViewById = this.findViewById(R.id.v_question_view_tgtg);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.v_question_view_tgtg)");
        // The cast throws ClassCastException if the id exists but belongs to a view of another
        // type.
        this.questionView = (QuestionView) findViewById;
        View findViewById1 = this.findViewById(R.id.vg_progress);
        Intrinsics.checkExpressionValueIsNotNull(findViewById1, "findViewById(R.id.vg_progress)");
        this.progressContainer = (ViewGroup) findViewById1;
        View findViewById2 = this.findViewById(R.id.tv_title1);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(R.id.tv_title1)");
        this.titleTextView1 = (RtlTextView) findViewById2;
        View findViewById3 = this.findViewById(R.id.tv_percent1);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "findViewById(R.id.tv_percent1)");
        this.percentTextView1 = (RtlTextView) findViewById3;
        View findViewById4 = this.findViewById(R.id.v_first_progress1);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "findViewById(R.id.v_first_progress1)");
        this.progressBar1 = (QuestionProgressBar) findViewById4;
        View findViewById5 = this.findViewById(R.id.tv_title2);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "findViewById(R.id.tv_title2)");
        this.titleTextView2 = (RtlTextView) findViewById5;
        View findViewById6 = this.findViewById(R.id.tv_percent2);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "findViewById(R.id.tv_percent2)");
        this.percentTextView2 = (RtlTextView) findViewById6;
        View findViewById7 = this.findViewById(R.id.v_first_progress2);
        Intrinsics.checkExpressionValueIsNotNull(findViewById7, "findViewById(R.id.v_first_progress2)");
        this.progressBar2 = (QuestionProgressBar) findViewById7;
        View findViewById8 = this.findViewById(R.id.tv_title3);
        Intrinsics.checkExpressionValueIsNotNull(findViewById8, "findViewById(R.id.tv_title3)");
        this.titleTextView3 = (RtlTextView) findViewById8;
        View findViewById9 = this.findViewById(R.id.tv_percent3);
        Intrinsics.checkExpressionValueIsNotNull(findViewById9, "findViewById(R.id.tv_percent3)");
        this.percentTextView3 = (RtlTextView) findViewById9;
        View findViewById10 = this.findViewById(R.id.v_first_progress3);
        Intrinsics.checkExpressionValueIsNotNull(findViewById10, "findViewById(R.id.v_first_progress3)");
        this.progressBar3 = (QuestionProgressBar) findViewById10;
    }

    /**
     * Only the question is checked for null. selectedChoiceId goes to the inner view unchecked, so
     * a null value reaches QuestionView as it is.
     */
    public final void showResponse(Question2 question, String selectedChoiceId) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        QuestionView questionView = this.questionView;
        // The field is only set in initViews. This throws if the view is used before that has run.
        if (questionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionView");
        }
        questionView.showResponse(question, selectedChoiceId);
    }

    /**
     * Forwards to the inner QuestionView. The delegate receives the clicked Option and a String.
     */
    public final void setOnChoiceClickListener(Function2<? super Option, ? super String, Unit> delegate) {
        // A null delegate fails here, before anything is stored on the inner view.
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        QuestionView questionView = this.questionView;
        if (questionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionView");
        }
        questionView.setOnChoiceClickListener(delegate);
    }

    /**
     * Hides the result area when answerStats is null. Otherwise fills one row per badge, in list
     * order, for the first three badges only.
     */
    public final void bind(Question2 questionP) {
        Intrinsics.checkParameterIsNotNull(questionP, "questionP");
        QuestionView questionView = this.questionView;
        if (questionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionView");
        }
        // The inner question is rebound before the result area is touched, so it is refreshed even
        // when the results end up hidden.
        questionView.bind(questionP, false, false);
        // A null list hides the whole area. An empty list takes the other branch, which shows the
        // container but hides all three rows.
        if (questionP.answerStats() == null) {
            ViewGroup questionProgressBar = this.progressContainer;
            if (questionProgressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vgProgress");
            }
            // GONE rather than INVISIBLE, so the hidden result area takes up no layout space.
            questionProgressBar.setVisibility(View.GONE);
        } else {
            ViewGroup questionProgressBar = this.progressContainer;
            if (questionProgressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vgProgress");
            }
            questionProgressBar.setVisibility(View.VISIBLE);
            questionP.answerStats();
            // For example, two badges give a count of 2, so rows 1 and 2 become visible and row 3
            // is set to GONE.
            int badgeCount = questionP.answerStats() != null ? questionP.answerStats().size() : 0;
            // The row fields are passed without the null checks used elsewhere, so
            // setRowVisibility is where an unset field would fail.
            setRowVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE, this.titleTextView1, this.percentTextView1, this.progressBar1);
            setRowVisibility(badgeCount > 1 ? View.VISIBLE : View.GONE, this.titleTextView2, this.percentTextView2, this.progressBar2);
            setRowVisibility(badgeCount > 2 ? View.VISIBLE : View.GONE, this.titleTextView3, this.percentTextView3, this.progressBar3);
            RtlTextView rtlTextView3;
            RtlTextView rtlTextView2;
            RtlTextView rtlTextView1;

            // The list is fetched again for each row rather than held in one variable, so every
            // read goes through answerStats().
            List<ProgressBadge> answerStats = questionP.answerStats();
            if (answerStats != null) {
                List<ProgressBadge> answerStats1 = questionP.answerStats();
                if (answerStats1 == null) {
                    // Kotlin's null-assertion helper throws if the second read of the list returns
                    // null after the first did not.
                    Intrinsics.throwNpe();
                }
                // Each row is guarded by the list size. With fewer than three badges, the later
                // rows are hidden above, so a reused view does not show what they held before.
                if (answerStats1.size() > 0) {
                    List<ProgressBadge> answerStats2 = questionP.answerStats();
                    if (answerStats2 != null) {
                        ProgressBadge badge1 = answerStats2.get(0);
                    }
                    List<ProgressBadge> answerStats3 = questionP.answerStats();
                    // The badge comes from position 0. A null element in the list leaves badge
                    // null, and the text and percent fall back as the conditionals below allow.
                    ProgressBadge badge = answerStats3 != null ? answerStats3.get(0) : null;
                    rtlTextView1 = this.titleTextView1;
                    if (rtlTextView1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("title1");
                    }
                    String text = badge != null ? badge.text() : null;
                    // A missing title shows as empty text.
                    rtlTextView1.setText((CharSequence) (text != null ? text : ""));
                    rtlTextView2 = this.percentTextView1;
                    if (rtlTextView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPercent1");
                    }
                    // The percent is shown after a leading sign, e.g. "%45".
                    rtlTextView2.setText((CharSequence) ("%" + (badge != null ? badge.percent() : null)));
                    rtlTextView3 = this.percentTextView1;
                    if (rtlTextView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPercent1");
                    }
                    // The percent label takes the badge's colour, the same colour its bar gets.
                    rtlTextView3.setTextColor(ColorValue.create(badge != null ? badge.color() : null).color());
                    if (badge != null) {
                        String percent = badge.percent();
                        // A bar is only added when a percent exists. Float.parseFloat throws
                        // NumberFormatException for text that is not a plain number, such as
                        // "45%".
                        if (percent != null) {
                            QuestionProgressBar questionProgressBar3 = this.progressBar1;
                            if (questionProgressBar3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("qProgressBar1");
                            }
                            // Each call adds another bar inside the progress bar view. Earlier
                            // bars are not removed, so binding again stacks them.
                            questionProgressBar3.bind(Float.parseFloat(percent), badge.color());
                        }
                    }
                }

            }
            // Second row, the same steps as the first, reading position 1.
            if (questionP.answerStats() != null) {
                List<ProgressBadge> answerStats1 = questionP.answerStats();
                if (answerStats1 == null) {
                    Intrinsics.throwNpe();
                }
                // The second row needs at least two badges.
                if (answerStats1.size() > 1) {
                    List<ProgressBadge> answerStats2 = questionP.answerStats();
                    if (answerStats2 != null) {
                        ProgressBadge badge2 = answerStats2.get(1);
                    }
                    List<ProgressBadge> answerStats3 = questionP.answerStats();
                    // Position 1 is read only after the size check above has confirmed that at
                    // least two badges exist.
                    ProgressBadge badge = answerStats3 != null ? answerStats3.get(1) : null;
                    rtlTextView1 = this.titleTextView2;
                    if (rtlTextView1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("title2");
                    }
                    String text = badge != null ? badge.text() : null;
                    rtlTextView1.setText((CharSequence) (text != null ? text : ""));
                    rtlTextView2 = this.percentTextView2;
                    if (rtlTextView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPercent2");
                    }
                    rtlTextView2.setText((CharSequence) ("%" + (badge != null ? badge.percent() : null)));
                    rtlTextView3 = this.percentTextView2;
                    if (rtlTextView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPercent2");
                    }
                    rtlTextView3.setTextColor(ColorValue.create(badge != null ? badge.color() : null).color());
                    if (badge != null) {
                        String percent = badge.percent();
                        if (percent != null) {
                            QuestionProgressBar questionProgressBar3 = this.progressBar2;
                            if (questionProgressBar3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("qProgressBar2");
                            }
                            // This bar is also parsed from its own badge's percent and coloured
                            // with the same colour string as its label.
                            questionProgressBar3.bind(Float.parseFloat(percent), badge.color());
                        }
                    }
                }
            }
            // Third row, the same steps again, reading position 2.
            if (questionP.answerStats() != null) {
                List<ProgressBadge> answerStats1 = questionP.answerStats();
                if (answerStats1 == null) {
                    Intrinsics.throwNpe();
                }
                // The third row needs at least three badges. Badges past the third are never
                // shown.
                if (answerStats1.size() > 2) {
                    List<ProgressBadge> answerStats2 = questionP.answerStats();
                    if (answerStats2 != null) {
                        ProgressBadge progressBadge = answerStats2.get(2);
                    }
                    List<ProgressBadge> answerStats3 = questionP.answerStats();
                    // Position 2 is safe to read because the size check above requires at least
                    // three badges.
                    ProgressBadge badge = answerStats3 != null ? answerStats3.get(2) : null;
                    rtlTextView1 = this.titleTextView3;
                    if (rtlTextView1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("title3");
                    }
                    String text = badge != null ? badge.text() : null;
                    rtlTextView1.setText((CharSequence) (text != null ? text : ""));
                    rtlTextView2 = this.percentTextView3;
                    if (rtlTextView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPercent3");
                    }
                    rtlTextView2.setText((CharSequence) ("%" + (badge != null ? badge.percent() : null)));
                    rtlTextView3 = this.percentTextView3;
                    if (rtlTextView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPercent3");
                    }
                    rtlTextView3.setTextColor(ColorValue.create(badge != null ? badge.color() : null).color());
                    if (badge != null) {
                        String percent = badge.percent();
                        if (percent != null) {
                            QuestionProgressBar questionProgressBar3 = this.progressBar3;
                            if (questionProgressBar3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("qProgressBar3");
                            }
                            // As in the other rows, a bind call posts the bar, so it is sized only
                            // after layout gives the progress bar a width.
                            questionProgressBar3.bind(Float.parseFloat(percent), badge.color());
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to the inner QuestionView.
     */
    public final String getCurrentSecond() {
        // Every delegate method repeats this null check before it touches the inner view.
        QuestionView questionView = this.questionView;
        if (questionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionView");
        }
        // Returns the inner view's value unchanged.
        return questionView.getCurrentSecond();
    }

    /**
     * Empties the cache so that the next lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        // Before the first cached lookup the map does not exist, so clearing then does nothing.
        // After that, clear keeps the map and removes only its entries.
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * Applies one visibility value to each given view in turn. A null element throws a
     * NullPointerException.
     */
    private static void setRowVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * The body is empty, so a dialog button click delivered to this listener has no effect.
     */
    @Override
    public void onButtonClick(DialogInterface dialogInterface, int which, int index) {

    }

    /**
     * Lookups are cached by id. A null result is stored too, but it reads back as null, so ids
     * that are not found are searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        // Created only on demand, so views that never use the cached lookup never allocate the
        // map.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // The int id is boxed to an Integer key, and lookups match keys by equals, so any equal id
        // finds the cached entry.
        View view = (View) this.cachedViews.get(i);
        if (view == null) {
            view = findViewById(i);
            // Found views stay referenced in the map until _$_clearFindViewByIdCache runs, even if
            // they are later removed from this view.
            this.cachedViews.put(i, view);
        }
        return view;
    }
}
