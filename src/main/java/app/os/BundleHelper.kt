package app.os

import android.os.Bundle

/** Builds fragment arguments from key/value pairs (the banner dialog's params go in this way). */
object BundleHelper {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
