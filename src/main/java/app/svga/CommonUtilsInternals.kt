/*
 * Kept out of the build (README, "Parts of files left out"): CommonUtils' member that nothing calls and that
 * builds a Compose modifier from library internals no public API offers (modifiers.BetaRequest/CoroutineJob).
 * Moved here unchanged from app/svga/CommonUtils.kt.
 */
package app.svga

import androidx.compose.ui.Modifier
import modifiers.BetaRequest
import modifiers.CoroutineJob
import android.os.Build
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

object CommonUtilsInternals {
    @JvmStatic
    fun createModifier(request: BetaRequest): Modifier {
        val base = Modifier.Companion
        // When disabled, the unmodified base Modifier is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return base
        return base.composed(NoInspectorInfo, CoroutineJob(request))
    }
}
