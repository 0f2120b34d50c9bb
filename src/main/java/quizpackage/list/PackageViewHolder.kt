/*
 * Base row holder for the quiz package list. It looks up the shared row views once and paints the
 * container from the theme. On each bind it fills the category, rebuilds the countdown and wires
 * the questions and share clicks for that quiz. Every view except the container is nullable and is
 * reached through safe calls. The two finished-row subclasses call this bind first and then fill
 * the score title and subtitle through the protected fields.
 */
package quizpackage.list;

import app.atom.Universe;
import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.inflate.InflationParam;
import app.question.QuestionsTarget;
import app.questions.HelpArchive;
import app.quiz.Quiz;
import app.theme.AndroidUtils.SystemUtils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.content.quizpackage.dailyquestions.QuestionOfDayShare;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.text.TextEntity;

import java.util.Calendar;

open class PackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected var vContainer: ViewGroup? = null
    protected var ivShare: ImageView? = null
    protected var ivCategory: ImageView? = null
    protected var tvCategory: RtlTextView? = null
    protected var tvQuestions: RtlTextView? = null
    protected var flCountDownContainer: FrameLayout? = null
    protected var tvScoreTitle: RtlTextView? = null
    protected var tvScoreSubtitle: RtlTextView? = null


    init {
        this.vContainer = itemView.findViewById(R.id.v_container)
        this.ivShare = itemView.findViewById(R.id.iv_share)
        this.ivCategory = itemView.findViewById(R.id.iv_category)
        this.tvCategory = itemView.findViewById(R.id.tv_category)
        this.tvQuestions = itemView.findViewById(R.id.tv_questions)
        this.flCountDownContainer = itemView.findViewById(R.id.fl_countDown)
        this.tvScoreTitle = itemView.findViewById(R.id.tv_score_title)
        this.tvScoreSubtitle = itemView.findViewById(R.id.tv_score_subtitle)
        val bgItemColor = SystemUtils.ThemeUtils.readColor(
                itemView.context,
                R.attr.colorBackground
        )
        // The layout must contain v_container, or the !! throws a NullPointerException while the
        // holder is being created.
        this.vContainer!!.background = AppUtils.DrawableBuilder.builder(1, DensityUtils.DP4, bgItemColor, bgItemColor)


    }

    /**
     * Both listeners are replaced on every bind, so a recycled holder acts on the quiz it
     * currently shows rather than on an earlier one.
     */
    open fun bind(data: Quiz) {
        bindCategory(data.category())
        bindCountDown()

        tvQuestions?.setOnClickListener {
            // A quiz without an id can't build the detail request, so the click does nothing.
            if (data.id().isNullOrEmpty())
                return@setOnClickListener
            // The id goes into the detail request's query string, and the user score travels with
            // the target through dorteRoUserScore.
            val target = QuestionsTarget.builder()
                    .atom(Universe.atom("AllQuestions"))
                    .url("https://ws.quiz-api.example/v8_2_0/questions_package/packages/detail?id=${data.id()}")
                    .dorteRoUserScore(data.userScore())
                    .build()
            // A null navigator skips navigation, but sendAllQuestions below still runs.
            val navigator = Universe.navigator(target)
            navigator?.navigate()
            HelpArchive.sendAllQuestions(data)
        }
        ivShare?.setOnClickListener {
            openDailyQuestions()
        }
    }

    /**
     * Uses the same share target whichever row was tapped, because the quiz is not passed in.
     */
    private fun openDailyQuestions() {
        val navigator = Universe.navigator(QuestionOfDayShare.INSTANCE.share())
        navigator.navigate()
    }

    /**
     * With a null category no view is updated. A non-empty icon is loaded into ivCategory and
     * shown. A null or empty icon hides ivCategory with GONE so it takes no space.
     */
    private fun bindCategory(mizCategory: Quiz.Category?) {
        if (mizCategory != null) {
            tvCategory?.text = mizCategory.title()
            if (mizCategory.icon() != null && mizCategory.icon() != "") {
                AppUtils.setImageBinder(mizCategory.icon(), itemView, ivCategory, 0)
                ivCategory?.visibility = View.VISIBLE
            } else {
                ivCategory?.visibility = View.GONE
            }

            // ColorValue.color receives the category's color together with the theme's
            // textColorPrimary. The result tints both the label text and the icon so they match.
            val categoryColor = ColorValue.color(ColorValue.create(mizCategory.color()),
                    SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.textColorPrimary)
            )
            tvCategory?.setTextColor(categoryColor)
            ivCategory?.setColorFilter(categoryColor)

        }

    }

    /**
     * Rebuilt from scratch on each bind. The header text and a bold 28-size count style come
     * first, and then a CountDownView is built with no day counter and no titles under the digits.
     */
    private fun bindCountDown() {
        val title = TextEntity
                .builder()
                .text(App.get().getString(R.string.mdl_questions_package_end_time))
                .atom(Universe.atom("TextTitle"))
                .build()
        val countTitle = TextEntity
                .builder()
                .fontStyle("BOLD_UI")
                .textSize(28)
                .gravity("center")
                .text(title.text())
                .background(ColorValue.create(SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.sectionBackground)))
                .color(ColorValue.create(SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.textColorSecondary)))
                .atom(Universe.atom("TextTitle"))
                .build()
        val countDownTime = Calendar.getInstance().timeInMillis + 0L
        val countDown = CountDownView.builder()
                .atom(Universe.atom("LeaderboardCountDown"))
                .title(title.toBuilder()
                        .color(ColorValue.create(SystemUtils.ThemeUtils.readColor(itemView.context, R.attr.textColorSecondary)))
                        .textSize(16)
                        .gravity("center")

                        .build())
                .targetTime(countDownTime)
                .currentTime(Calendar.getInstance().timeInMillis)
                .countTimeStyle(countTitle)
                .hasDayCounter(false)
                .hasBottomTimeTitles(false)
                .build()
        // Clearing the container first keeps a rebound, recycled row from stacking a second
        // countdown on top of the first.
        flCountDownContainer?.removeAllViews()
        val inflationParam = InflationParam.attached(LayoutInflater.from(flCountDownContainer?.context), flCountDownContainer)
        // The cast assumes the binder for the LeaderboardCountDown atom is a CountDownHolder; any
        // other type throws ClassCastException.
        val holder = AtomViews.binder(countDown.atom(), inflationParam) as CountDownHolder
        holder.bind(countDown)
    }
}
