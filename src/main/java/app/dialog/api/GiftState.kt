package app.dialog.api

import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo

/**
 * The state of a gift sent through a DialogEventSource: Loading once it is queued, then Success
 * with the server's result or Failure.
 */
sealed class GiftState {
    object Loading : GiftState()

    object Failure : GiftState()

    data class Success(val result: GiftResultInfo) : GiftState()
}
