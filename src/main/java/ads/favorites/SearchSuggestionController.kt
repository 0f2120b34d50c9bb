/*
 * Shows a favorites search suggestion sheet built on FavoriteSearchController, with a colored
 * scrim behind it. initializeView runs the parent's setup first, then styles the root, the search
 * box and the handler view. The search hint comes from the SearchType matched to itemClassType.
 * Lifting a touch on the root calls handleBack, which starts a color change back to transparent
 * before the parent's back handling runs.
 */
package ads.favorites

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.ColorAnimator
import com.bluelinelabs.conductor.Controller
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.universe.favorite.search.FavoriteSearchController
import com.lanravia.medal.universe.search.SearchType
import app.factory2.DensityUtils
import app.theme.AndroidUtils.SystemUtils

class SearchSuggestionController : FavoriteSearchController() {

    private var rootView: View? = null
    private var handlerView: View? = null
    /**
     * Both are #AARRGGBB strings for Color.parseColor; the scrim is black with alpha 0x59.
     */
    private val transparentColor: String? = "#00FFFFFF"
    private val scrimColor: String? = "#59000000"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Removing before adding keeps the listener registered only once if the view is created
        // again.
        removeLifecycleListener(lifecycleListener)
        addLifecycleListener(lifecycleListener)
        return inflater.inflate(
            R.layout.m_favorite_search_suggestion_view, container, false
        )
    }

    override fun initializeView(view: View) {
        super.initializeView(view)
        setupRoot(view)
        setupSearchBox(view)
        setupHandler(view)
    }

    private fun setupRoot(view: View) {
        rootView = view.findViewById(R.id.root)
        // Posted so it runs after the view is attached. The background is set transparent first,
        // then ColorAnimator is started with the scrim color.
        rootView?.post {
            rootView?.setBackgroundColor(Color.parseColor(transparentColor))
            ColorAnimator(rootView as ViewGroup, scrimColor, null)
        }
        // Consumes every touch by returning true; only ACTION_UP closes the sheet through
        // handleBack.
        rootView?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) handleBack()
            true
        }
    }

    private fun setupSearchBox(view: View) {
        // Eight radius values, the first four 24dp and the last four zero, with the theme's
        // windowBackground as the fill color.
        favoriteSearchView.background = AppUtils.DrawableBuilder.builder(
            Color.TRANSPARENT,
            floatArrayOf(
                DensityUtils.DP24.toFloat(),
                DensityUtils.DP24.toFloat(),
                DensityUtils.DP24.toFloat(),
                DensityUtils.DP24.toFloat(),

                0F,
                0F,
                0F,
                0F
            ), Color.TRANSPARENT, SystemUtils.ThemeUtils.readColor(
                view.context,
                android.R.attr.windowBackground
            )
        )
        favoriteSearchView.runAnimation(false)
        // The edit text gets a 6dp-radius shape filled with sectionBackground, like the 3dp shape
        // on the handler below.
        favoriteSearchView.searchEditText?.background = AppUtils.DrawableBuilder.builder(
            Color.TRANSPARENT,
        DensityUtils.toPx(6F),
            Color.TRANSPARENT,
            SystemUtils.ThemeUtils.readColor(view.context, R.attr.sectionBackground)
        )
        // The hint follows the item class this search was opened for, looked up through its
        // SearchType key.
        val searchType = SearchType.getTypeWithClassName(itemClassType)
        favoriteSearchView.searchEditText?.setHint(SearchType.getSearchHint(searchType.key))
    }

    private fun setupHandler(view: View) {
        handlerView = view.findViewById(R.id.handler)
        handlerView?.background = AppUtils.DrawableBuilder.builder(
            Color.TRANSPARENT,
            DensityUtils.toPx(3F),
            Color.TRANSPARENT,
            SystemUtils.ThemeUtils.readColor(view.context, R.attr.sectionBackground)
        )
    }

    /**
     * Starts the change back to transparent, then returns whatever the parent's handleBack
     * returns.
     */
    override fun handleBack(): Boolean {
        ColorAnimator(rootView as ViewGroup, transparentColor, null)
        return super.handleBack()
    }
}
