package app.mvp

import app.base.ViewInitializer

/**
 * Base of the screens' presenters: holds the view the screen attached with applyView. Subclasses
 * cast it to their screen's view interface when they report loading, data or errors.
 */
open class BasePresenter {
    var view: ViewInitializer? = null

    fun applyView(view: ViewInitializer) {
        this.view = view
    }
}
