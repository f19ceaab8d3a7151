/*
 * Singleton function object that hands each received review version to
 * AppUtils.applyReviewVersion.
 */
package app.ui5

import app.util8.AppUtils
import com.prirerex.lite.vibe.app.lib_commons.model.ReviewVersion

internal object ReviewVersionHandler : (ReviewVersion) -> Unit {
  override fun invoke(version: ReviewVersion) {
    AppUtils.applyReviewVersion(version)
  }
}
