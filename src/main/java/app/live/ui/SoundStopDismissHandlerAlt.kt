/*
 * On a view click, stops the shared AVChatSoundPlayer, then runs the dismiss callback before
 * closing the dialog.
 */
package app.live.ui

import android.app.Dialog
import android.view.View
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class SoundStopDismissHandlerAlt(
    private val dialog: Dialog,
    private val onDismiss: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        AVChatSoundPlayer.instance().stop()
        onDismiss()
        dialog.dismiss()
    }
}
