package request

import app.dialog.internal.DialogPresenter
import app.lifecycle6.ViewModelBase

/** Gives the request the common failure handling, as [DialogPresenter.completeFlow]. */
fun ViewModelBase<*>.completeFlow() = DialogPresenter.completeFlow(this)
