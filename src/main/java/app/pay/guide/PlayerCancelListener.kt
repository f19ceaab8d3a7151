/*
 * Handles a click on the video upload screen. Without the required permissions, it shows the
 * permission dialog, logs an error and stops. Otherwise it posts a task to the presenter's camera
 * handler and starts the preview on the fragment's preview surface.
 */
package app.pay.guide

import android.view.View
import app.core4.Logger as LogModule
import app.wire.render.DispatchTask as ListAppenders
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils
import StringDecoder.StringDecoder

class PlayerCancelListener(val fragment: VideoUploadFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.presenter
        if (!PermissionDialogUtils.hasRequiredPermissions()) {
            PermissionDialogUtils.showPermissionDialog(fragment.requireActivity())
                .setOnCancelListener(DialogCancelListener())
            LogModule.e(
                StringDecoder.decode("VodtrrelnUepdFcomgieaoRad"),
                StringDecoder.decode("rnsrrveei nsp moesioe")
            )
            // The early return keeps the camera task and the preview from starting until the
            // permission check passes.
            return
        }
        val viewModel = fragment.presenter
        viewModel.cameraHandler.post(ListAppenders(viewModel, 3))

        fragment.presenter.startPreview(fragment.previewSurface)
    }
}
