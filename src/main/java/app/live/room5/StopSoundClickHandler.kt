/*
 * On click, stops the shared sound player and then emits one fixed UI event to the private call
 * fragment's view model; the clicked view is not used.
 */
package app.live.room5

import android.view.View

import app.call.dialog.PrivateCallFragment
import app.model7.StringPair as UiAction

import com.netease.nim.base.common.sound.AVChatSoundPlayer

class StopSoundClickHandler(
    private val owner: PrivateCallFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        AVChatSoundPlayer.instance().stop()
        owner.viewModel.emitEvent(UiAction(StringDecoder.StringDecoder.decode("elecjatetvercnele__")))
    }
}
