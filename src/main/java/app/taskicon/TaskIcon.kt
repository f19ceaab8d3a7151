/*
 * Draws a task icon whose image is chosen by type and passed to TabItem.image. It runs inside a
 * restart group and registers a restart that calls it again with the same modifier, type and
 * defaults.
 */
package app.taskicon

import androidx.compose.foundation.layout.lg
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util8.AppUtils
import com.prirerex.lite.vibe.app.R
import image.TabItem
import resources.AfterCallAction

// Flags follow the Compose compiler's changed/default bit convention.
fun drawTaskIcon(modifier: Modifier?, type: Int, composer: Composer, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(1581235321)
    // Bit 0 of defaults means no modifier was supplied, and bit 1 means no type was supplied.
    val modifierDefaulted = defaults and 1
    var dirty: Int
    if (modifierDefaulted != 0) {
        // OR-ing in 6 treats the modifier as static.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // 4 means the modifier changed and 2 means it is the same.
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // The type uses bits 4 and 5: 32 when changed, 16 when the same.
        dirty = dirty or (if (restartComposer.changed(type)) 32 else 16)
    }
    var currentModifier = modifier
    // Mask 0x13 keeps bits 0, 1 and 4. With an unchanged modifier (2) and an unchanged type (16),
    // the result is 18, so the draw is skipped.
    if ((dirty and 0x13) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        // Types 2 to 6 pick their own mipmap, and any other value, such as 0 or 7, falls back to
        // l_h.
        val imageResId = when (type) {
            2 -> R.mipmap.l_a
            3 -> R.mipmap.l_f
            4 -> R.mipmap.l_9
            5 -> R.mipmap.l_l
            6 -> R.mipmap.l_e
            else -> R.mipmap.l_h
        }
        TabItem.image(
            AfterCallAction.loadPainter(imageResId, restartComposer, 0),
            null,
            lg.mq(currentModifier, 102, 69),
            null,
            null,
            0.0f,
            null,
            restartComposer,
            48,
            120
        )
    }
    // The resolved modifier is captured, so a defaulted call restarts with Modifier.
    val scopeModifier = currentModifier
    // On restart, bit 0 of changed is forced on before AppUtils.shuffleBits is applied.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        drawTaskIcon(scopeModifier, type, nextComposer, AppUtils.shuffleBits(changed or 1), defaults)
    }
}
