/*
 * On a view click, stops the shared AVChatSoundPlayer, runs the caller's dismiss callback, then
 * dismisses the dialog.
 */
package app.live.ui

import android.app.Dialog
import android.view.View
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class SoundStopDismissHandler(
    private val dialog: Dialog,
    private val onDismiss: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        AVChatSoundPlayer.instance().stop()
        onDismiss()
        dialog.dismiss()
    }
}
