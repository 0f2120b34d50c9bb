/*
 * Pops its controller off that controller's router when the view is clicked.
 */
package shoecampaign

import android.view.View
import com.bluelinelabs.conductor.Controller

class BackClickListener(private val controller: Controller) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.router.popController(controller)
    }
}
