/*
 * Bundles a call's user, its extra details and the muted flag.
 */
package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser

data class CallState(
    val user: CallUser,
    val extra: CallExtraInfo,
    val muted: Boolean
)
