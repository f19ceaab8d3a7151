package app.task

import app.dialog.internal.DialogPresenter
import app.lifecycle6.ViewModelBase

/**
 * The last step of a started request once its observers are attached (LiveGamePresenter's game
 * config load): gives it the common failure handling, as [DialogPresenter.completeFlow] does for
 * the tree's other requests.
 */
fun ViewModelBase<*>.execute() = DialogPresenter.completeFlow(this)
