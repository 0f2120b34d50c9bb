/*
 * Binds one quiz result into a RecyclerView row. The constructor looks up the child views once.
 * bind stores the Quiz in qpData and then fills in the category, the score badge, the help link,
 * the countdown, the result question and the share button. The colour and icon helpers read the
 * result question through qpData, so bind must assign qpData before it calls bindResult. Both
 * click listeners reach other pages through Universe navigators. The help listener first maps its
 * URL to a PageElement, while the share listener uses a fixed share element.
 */
package quizpackage.list;

import app.quiz.Answer;
import app.quiz.Question2;
import app.quiz.Quiz;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDayShare;
import com.fenvidor.smx.content.quizpackage.questions.view.QuestionView;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.R.id;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.inflate.InflationParam;
import app.navigation2.Navigator;
import app.questions.HelpArchive;
import kotlin.jvm.internal.Intrinsics;
import app.target.PageElement;
import app.theme.AndroidUtils.SystemUtils;

import java.util.Calendar;

public final class ResultViewHolder
  extends RecyclerView.ViewHolder {
    private AppCompatImageView scoreIcon;
    private ViewGroup scoreLayout;
    private RtlTextView scoreTitle;
    private RtlTextView scoreSubtitle;
    private ViewGroup guideLayout;
    private ViewGroup container;
    private ImageView shareButton;
    private ImageView categoryIcon;
    private RtlTextView categoryText;
    private QuestionView questionView;
    private FrameLayout countDownLayout;
    private RtlTextView scoreText;
    /**
     * Read at click time by the help listener, so after the holder is recycled a click acts on the
     * quiz from the latest bind, not the one that was bound when the listener was set.
     */
    private Quiz qpData;

    /**
     * Throws if data is null. The order of steps matters: qpData is set first because bindResult,
     * scoreTitleColor, scoreSubtitleColor and bindScoreIcon all read the result question through
     * it.
     */
    public final void bind(Quiz data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.qpData = data;
        bindCategory(data.category());
        bindResult(data.userScore());
        // Visibility depends only on whether a help link exists. A link whose URL is empty still
        // shows the guide, but clicking it does nothing.
        if ((this.qpData != null ? this.qpData.help() : null) == null)
        {
            if (this.guideLayout != null) {
                this.guideLayout.setVisibility(View.GONE);
            }
        }
        else if (this.guideLayout != null) {
            this.guideLayout.setVisibility(View.VISIBLE);
        }
        if (this.guideLayout != null) {
            // A new listener replaces the old one on every bind, so a recycled row never keeps a
            // stale handler.
            this.guideLayout.setOnClickListener((View.OnClickListener)new View.OnClickListener()
            {
                public final void onClick(View it)
                {
                    Quiz.Link help = ResultViewHolder.this.qpData != null ? ResultViewHolder.this.qpData.help() : null;
                    // A missing link, a null URL or an empty URL ends the click without navigating
                    // and without recording anything.
                    if ((help == null) || (help.url() == null) || (Intrinsics.areEqual(help.url(), ""))) {
                        return;
                    }
                    Uri uri = Uri.parse(help.url());
                    if (uri != null)
                    {
                        // The app environment turns the URI into an in-app page element. When no
                        // element matches, the click does nothing at all.
                        PageElement pageElement = App.environment().uriToElementAdapter().apply(uri);
                        if (pageElement != null)
                        {
                            Navigator navigator = Universe.navigator(pageElement);
                            if (navigator != null) {
                                navigator.navigate();
                            }
                            // Runs whenever a page element was found, even if no navigator came
                            // back and nothing was navigated.
                            HelpArchive.INSTANCE.sendHelpArchive(ResultViewHolder.this.qpData);
                        }
                    }
                }
            });
        }
        bindCountDown();
        // The question view is bound only when both the result question and the view exist;
        // otherwise it keeps its earlier content.
        if (data.resultQuestion() != null) {
            if (this.questionView != null)
            {
                QuestionView view = this.questionView;
                Question2 question = data.resultQuestion();
                if (question == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(question, "data.resultQuestion()!!");
                view.bind(question, true, false);
            }
        }
        if (this.shareButton != null) {
            this.shareButton.setOnClickListener((View.OnClickListener)new View.OnClickListener()
            {
                public final void onClick(View it)
                {
                    ResultViewHolder.this.openShare();
                }
            });
        }
    }

    private final void openShare()
    {
        // Calls navigate on the returned navigator directly, without the null check that the help
        // click performs.
        Universe.navigator((PageElement)QuestionOfDayShare.INSTANCE.share()).navigate();
    }

    /**
     * A null answer hides the whole score block. Otherwise the title and subtitle fall back to "-"
     * when missing. When a numeric score exists it appears as a coloured oval badge and the icon
     * is hidden. When it does not, the icon is shown instead and the badge is hidden.
     */
    private final void bindResult(Answer score)
    {
        if (score != null)
        {
            if (this.scoreLayout != null) {
                this.scoreLayout.setVisibility(View.VISIBLE);
            }
            if (this.scoreTitle != null) {
                this.scoreTitle.setTextColor(scoreTitleColor());
            }
            if (score.answerTitle() != null)
            {
                if (this.scoreTitle != null) {
                    this.scoreTitle.setText((CharSequence)score.answerTitle());
                }
            }
            else if (this.scoreTitle != null) {
                this.scoreTitle.setText((CharSequence)"-");
            }
            if (score.answerSubtitle() != null)
            {
                if (this.scoreSubtitle != null) {
                    this.scoreSubtitle.setText((CharSequence)score.answerSubtitle());
                }
            }
            else if (this.scoreSubtitle != null) {
                this.scoreSubtitle.setText((CharSequence)"-");
            }
            if (score.score() != null)
            {
                if (this.scoreText != null)
                {
                    CharSequence text;
                    if (score.score() != null)
                    {
                        Integer value = score.score();
                        // a zero score is shown without the plus sign
                        text = (CharSequence)((value == null) || (value.intValue() != 0) ? score.score() + "+" : "0");
                    }
                    else
                    {
                        text = (CharSequence)"-";
                    }
                    this.scoreText.setText(text);
                }
                int scoreSubtitleColor = scoreSubtitleColor();
                if (this.scoreText != null) {
                    // The oval takes the subtitle colour: green when the user's choice matches the
                    // correct one, red when it differs, and the theme's secondary text colour when
                    // no correct choice is known.
                    this.scoreText.setBackground((Drawable)AppUtils.DrawableBuilder.builderOvalType(scoreSubtitleColor));
                }
                if (this.scoreIcon != null) {
                    // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the badge
                    // and the icon take the same slot.
                    this.scoreIcon.setVisibility(View.INVISIBLE);
                }
                if (this.scoreText != null) {
                    this.scoreText.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                if (this.scoreIcon != null) {
                    this.scoreIcon.setVisibility(View.VISIBLE);
                }
                bindScoreIcon();
                if (this.scoreText != null) {
                    this.scoreText.setVisibility(View.INVISIBLE);
                }
            }
        }
        else if (this.scoreLayout != null) {
            this.scoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The drawable is looked up by name at runtime through getIdentifier. When a correct choice is
     * known, the time-end icon is shown edge to edge; otherwise the hourglass icon gets 5 dp of
     * padding on each side, converted to pixels.
     */
    private final void bindScoreIcon()
    {
        Question2 question = this.qpData != null ? this.qpData.resultQuestion() : null;
        String correctChoiceId = question != null ? question.correctChoiceId() : null;
        if (correctChoiceId != null)
        {
            int identifier = App.get().getResources().getIdentifier("m_ic_questions_package_time_end", "drawable", App.get().getPackageName());
            if (this.scoreIcon != null) {
                this.scoreIcon.setImageResource(identifier);
            }
            if (this.scoreIcon != null) {
                this.scoreIcon.setPadding(0, 0, 0, 0);
            }
        }
        else
        {
            int identifier = App.get().getResources().getIdentifier("m_ic_question_hourglass", "drawable", App.get().getPackageName());
            if (this.scoreIcon != null) {
                this.scoreIcon.setImageResource(identifier);
            }
            if (this.scoreIcon != null) {
                this.scoreIcon.setPadding(DensityUtils.toPx(5.0F), DensityUtils.toPx(5.0F), DensityUtils.toPx(5.0F), DensityUtils.toPx(5.0F));
            }
        }
    }

    /**
     * The secondary text colour is used when no correct choice is known or when the user picked
     * it. Any other value, including a null user choice, gives red, because areEqual(null, "b") is
     * false.
     */
    private final int scoreTitleColor()
    {
        Question2 question = this.qpData != null ? this.qpData.resultQuestion() : null;
        String correctChoiceId = question != null ? question.correctChoiceId() : null;
        if (correctChoiceId == null) {
            return SystemUtils.ThemeUtils.readColor(this.itemView.getContext(), R.attr.textColorSecondary);
        }
        String userChoiceId = question.userChoiceId();
        if (Intrinsics.areEqual(userChoiceId, correctChoiceId)) {
            return SystemUtils.ThemeUtils.readColor(this.itemView.getContext(), R.attr.textColorSecondary);
        }
        if (!Intrinsics.areEqual(userChoiceId, correctChoiceId)) {
            return ContextCompat.getColor(this.itemView.getContext(), R.color.mdl_nc_generic_red);
        }
        return SystemUtils.ThemeUtils.readColor(this.itemView.getContext(), R.attr.textColorSecondary);
    }

    /**
     * Same decision as scoreTitleColor, except that a matching choice gives green instead of the
     * secondary colour. For example, user "a" against correct "a" gives green, and user "b"
     * against correct "a" gives red.
     */
    private final int scoreSubtitleColor()
    {
        Question2 question = this.qpData != null ? this.qpData.resultQuestion() : null;
        String correctChoiceId = question != null ? question.correctChoiceId() : null;
        if (correctChoiceId == null) {
            return SystemUtils.ThemeUtils.readColor(this.itemView.getContext(), R.attr.textColorSecondary);
        }
        String userChoiceId = question.userChoiceId();
        if (Intrinsics.areEqual(userChoiceId, correctChoiceId)) {
            return ContextCompat.getColor(this.itemView.getContext(), R.color.mdl_nc_generic_green);
        }
        if (!Intrinsics.areEqual(userChoiceId, correctChoiceId)) {
            return ContextCompat.getColor(this.itemView.getContext(), R.color.mdl_nc_generic_red);
        }
        return ContextCompat.getColor(this.itemView.getContext(), R.color.mdl_nc_generic_green_dark);
    }

    /**
     * A null category changes nothing, so the category views keep whatever an earlier bind put
     * there.
     */
    private final void bindCategory(Quiz.Category category)
    {
        if (category != null)
        {
            if (this.categoryText != null) {
                this.categoryText.setText((CharSequence)category.title());
            }
            // The icon is loaded only for a non-empty icon string; otherwise the view is hidden so
            // no earlier image remains.
            if ((category.icon() != null) && (!Intrinsics.areEqual(category.icon(), "")))
            {
                AppUtils.setImageBinder(category.icon(), this.itemView, this.categoryIcon, 0);
                if (this.categoryIcon != null) {
                    this.categoryIcon.setVisibility(View.VISIBLE);
                }
            }
            else if (this.categoryIcon != null) {
                this.categoryIcon.setVisibility(View.GONE);
            }
            // The parsed category colour is combined with the theme's primary text colour. The
            // single result tints both the text and the icon, so the two always match.
            ColorValue colorValue = ColorValue.create(category.color());
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            int color = ColorValue.color(colorValue, SystemUtils.ThemeUtils.readColor(view.getContext(), R.attr.textColorPrimary));
            if (this.categoryText != null) {
                this.categoryText.setTextColor(color);
            }
            if (this.categoryIcon != null) {
                this.categoryIcon.setColorFilter(color);
            }
        }
    }

    /**
     * Rebuilds the countdown on every bind. Its title comes from a string resource and is set at
     * size 16 in the secondary text colour. The digits are bold, size 28 and centred on the
     * section background. The day counter and the bottom time titles are both turned off.
     */
    private final void bindCountDown()
    {
        TextEntity titleEntity = TextEntity.builder().text(App.get().getString(R.string.mdl_questions_package_end_time)).atom(Universe.atom("TextTitle")).build();
        TextEntity.Builder styleBuilder = TextEntity.builder().fontStyle("BOLD_UI").textSize(28).gravity("center").text(titleEntity.text());
        int backgroundColor = SystemUtils.ThemeUtils.readColor(this.itemView.getContext(), R.attr.sectionBackground);
        int textColor = SystemUtils.ThemeUtils.readColor(this.itemView.getContext(), R.attr.textColorSecondary);
        TextEntity countTimeStyle = styleBuilder.background(ColorValue.create(backgroundColor)).color(ColorValue.create(textColor)).atom(Universe.atom("TextTitle")).build();
        // The offset is zero, so the target time equals the moment of binding and currentTime,
        // read a line later, differs from it only by the time between the two reads.
        long targetTime = Calendar.getInstance().getTimeInMillis() + 0L;
        CountDownView.CountDownBuilder countDownBuilder = CountDownView.builder().atom(Universe.atom("LeaderboardCountDown"));
        TextEntity.Builder titleBuilder = titleEntity.toBuilder();
        int titleColor = SystemUtils.ThemeUtils.readColor(this.itemView.getContext(), R.attr.textColorSecondary);
        countDownBuilder = countDownBuilder.title(titleBuilder.color(ColorValue.create(titleColor)).textSize(16).gravity("center").build()).targetTime(targetTime);
        countDownBuilder = countDownBuilder.currentTime(Calendar.getInstance().getTimeInMillis()).countTimeStyle(countTimeStyle);
        Boolean enabled = false;
        CountDownView countDown = countDownBuilder.hasDayCounter(enabled).hasBottomTimeTitles(enabled).build();
        if (this.countDownLayout != null) {
            // Clearing the frame first stops repeated binds from stacking several countdown views.
            this.countDownLayout.removeAllViews();
        }
        // The binder found for the countdown's atom inflates its view attached to countDownLayout
        // and is then bound with the countdown data.
        InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(this.countDownLayout != null ? this.countDownLayout.getContext() : null), (ViewGroup)this.countDownLayout);
        ((CountDownHolder)AtomViews.binder(countDown.atom(), inflationParam)).bind(countDown);
    }

    /**
     * Every child view is looked up once here and kept for all later binds; any lookup may return
     * null, which is why most uses are null-checked. The container is used without a check, so the
     * row layout must contain v_container.
     */
    public ResultViewHolder(View itemView)
    {
        super(itemView);
        this.scoreIcon = ((AppCompatImageView)itemView.findViewById(id.iv_score));
        this.guideLayout = ((ViewGroup)itemView.findViewById(id.ll_guid));
        this.container = ((ViewGroup)itemView.findViewById(id.v_container));
        this.shareButton = ((ImageView)itemView.findViewById(id.iv_share));
        this.categoryIcon = ((ImageView)itemView.findViewById(id.iv_category));
        this.categoryText = ((RtlTextView)itemView.findViewById(id.tv_category));
        this.questionView = ((QuestionView)itemView.findViewById(id.v_questions));
        this.countDownLayout = ((FrameLayout)itemView.findViewById(id.fl_countDown));
        this.scoreLayout = ((ViewGroup)itemView.findViewById(id.cl_score));
        this.scoreText = ((RtlTextView)itemView.findViewById(id.tv_score));
        this.scoreTitle = ((RtlTextView)itemView.findViewById(id.tv_score_title));
        this.scoreSubtitle = ((RtlTextView)itemView.findViewById(id.tv_score_subtitle));
        int i = SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackground);
        // The container background is built by AppUtils.DrawableBuilder from the theme's
        // background colour, with DensityUtils.DP4 and the value 1 as its other arguments.
        this.container.setBackground((Drawable)AppUtils.DrawableBuilder.builder(Integer.valueOf(1), DensityUtils.DP4, i, i));
    }
}
