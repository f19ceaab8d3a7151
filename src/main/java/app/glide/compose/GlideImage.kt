/*
 * Composable that shows a Glide-loaded image as a childless Layout whose modifier chain from
 * GlideModifiers carries the model, optional placeholders, scaling, alignment, alpha, color filter
 * and request config. It wraps its work in a platform trace section. Unless a config is passed, it
 * remembers a default one that uses the Drawable request factory, with no transformations, no
 * options and no animation.
 */
package app.glide.compose

import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.jf_2
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import app.image.AppContext
import app.image.DrawablePlaceholders
import app.image.ResourcePlaceholder
import cAo.p1_2
import ccB.aas
import com.korilin.akit.compose.image.glide.GlideModifiers
import StringDecoder.StringDecoder

@Composable
fun glideImage(
    model: Any?,
    size: Int? = null,
    sizeDp: Int? = null,
    contentDescription: String,
    modifier: jf_2,
    alignment: p1_2 = AppContext.defaultAlignment,
    contentScale: bUr.jf_2 = AppContext.defaultContentScale,
    alpha: Float = 1f,
    colorFilter: aas? = null,
    config: GlideImageConfig = LocalContext.current.let { context ->
        remember(GlideImageConfig.requestFactory, null, null, false, false) {
            // All remember keys are constants, so this default config is built once per call site
            // and reused across recompositions.
            GlideImageConfig(
                context = context,
                animate = false,
                requestProvider = GlideImageConfig.requestFactory,
                transformations = null,
                options = null
            )
        }
    },
) {
    val tag = StringDecoder.decode("GnimsdeglAIceay")
    // Paired with endSection in the finally block, so the trace section closes even if composition
    // throws.
    Trace.beginSection(tag)
    try {
        val context = LocalContext.current
        // Placeholder drawable from the resource id, if it resolves
        val extraSize = size?.let { clx.jf_2.vz(context, it) }?.let { DrawablePlaceholders.fromDrawable(it) }
        // sizeDp goes straight into ResourcePlaceholder; a null sizeDp, like a null size, leaves
        // that placeholder null.
        val extraSizeDp = sizeDp?.let { ResourcePlaceholder(it) }
        // The Layout has no children: loading and drawing come from the modifier chain, and
        // GlideMeasurePolicy decides the size.
        Layout(
            modifier = GlideModifiers.glideModifier(
                modifier,
                model,
                extraSize,
                extraSizeDp,
                contentDescription,
                contentScale,
                alignment,
                alpha,
                colorFilter,
                config
            ),
            measurePolicy = GlideMeasurePolicy,
        )
    } finally {
        Trace.endSection()
    }
}
