package app.payment.click

import com.luck.picture.lib.camera.CustomCameraView

/**
 * The last branch of [ClickHandler.onClick] moved unchanged here: the
 * `else` branch for a camera view, which calls the shrunk library member `CustomCameraView.Dz.Kl()` that no
 * public API matches. Nothing in the tree builds a ClickHandler for it (the tree constructs kinds 0, 1 and 4
 * only). This file stays out of the build.
 */
internal fun ClickHandler.cameraViewBranch() {
    when (clickType) {
            else -> {
                (target as CustomCameraView).Dz.Kl()
            }
    }
}
