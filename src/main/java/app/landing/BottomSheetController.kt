package app.landing

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bluelinelabs.conductor.Controller
import com.lanravia.medal.R
import com.lanravia.nargeel.rtlizer.RtlTextView
import com.lanravia.universe.image.basic.ImageSpec
import com.lanravia.universe.image.basic.ImageViewBinder
import subscription.landing.SubLandingBottomSheetItem
import subscription.landing.SubsLandingPage

/**
 * The sheet LandingController opens in its bottom_sheet_container: one row per subscription
 * choice of the landing page. Tapping a row with a target hands it to the landing controller
 * (navigateToChoice); tapping outside the sheet closes it.
 */
class BottomSheetController : Controller {

    /** Null when the controller is rebuilt from saved state; the sheet then shows no rows. */
    private var page: SubsLandingPage? = null

    constructor(args: Bundle?) : super(args)

    constructor(page: SubsLandingPage) : super() {
        this.page = page
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.m_sublanding_bottom_sheet, container, false)
        view.setOnClickListener { (parentController as? LandingController)?.destroyBottomSheet() }
        val choicesLayout = view.findViewById<LinearLayout>(R.id.ll_choices)
        // Taps on the sheet itself must not reach the background, which closes it.
        choicesLayout.setOnClickListener { }
        page?.subscriptionChoices?.forEach { choice ->
            choicesLayout.addView(createRow(inflater, choicesLayout, choice))
        }
        return view
    }

    private fun createRow(inflater: LayoutInflater, parent: ViewGroup, choice: SubLandingBottomSheetItem): View {
        val row = inflater.inflate(R.layout.m_sublanding_bottom_sheet_item, parent, false)
        val logo = row.findViewById<ImageView>(R.id.iv_logo)
        val title = row.findViewById<RtlTextView>(R.id.tv_title)
        val subtitle = row.findViewById<RtlTextView>(R.id.tv_subtitle)

        ImageViewBinder.builder().view(logo).ivImage(logo).build()
                .bind(ImageSpec.builder().url(choice.logo).build())
        title.text = choice.title
        subtitle.text = choice.subtitle
        parseColor(choice.backColor)?.let { row.setBackgroundColor(it) }
        parseColor(choice.titleColor)?.let { title.setTextColor(it) }
        parseColor(choice.subtitleColor)?.let { subtitle.setTextColor(it) }

        row.setOnClickListener {
            val target = choice.target ?: return@setOnClickListener
            (parentController as? LandingController)?.navigateToChoice(target)
        }
        return row
    }

    /** A missing or malformed colour keeps the layout's own colour. */
    private fun parseColor(color: String?): Int? {
        if (color.isNullOrEmpty()) return null
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
