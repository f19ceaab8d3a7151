package app.layout

import android.content.res.AssetManager
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/** A font read from the app's assets, with its weight, style and variation settings (Compose's asset [Font]). */
typealias AssetFont = Font

/**
 * Builds the asset font the way CacheIndex.createVariableFont passes it: asset manager first, then the path, the
 * weight, the style as its number (0 normal, 1 italic) and the variation settings.
 */
fun AssetFont(
    assetManager: AssetManager,
    path: String,
    weight: FontWeight,
    style: Int,
    variationSettings: FontVariation.Settings,
): AssetFont = Font(path, assetManager, weight, FontStyle(style), variationSettings)
