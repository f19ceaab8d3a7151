package app.mvp

import app.lifecycle5.DestroyHandler
import app.lifecycle5.Destroyable

/**
 * Base of the screen presenters (LoginPresenter, SmsVerifyPresenter): holds the screen it drives
 * in [view] (the presenter clears it when it is destroyed) and, at construction, hands itself to
 * that screen through the screen's DestroyHandler.accept, so the screen can call its presenter
 * from the next line on.
 */
abstract class BasePresenter<V>(view: V?) {

    @JvmField
    var view: V? = view

    init {
        val self = this as? Destroyable<*>
        if (self != null) {
            @Suppress("UNCHECKED_CAST")
            (view as? DestroyHandler<Destroyable<*>>)?.accept(self)
        }
    }
}
