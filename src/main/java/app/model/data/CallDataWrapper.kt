/*
 * Data holder that wraps a possibly null CallData value.
 */
package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.CallData

data class CallDataWrapper(
    val callData: CallData?
)
