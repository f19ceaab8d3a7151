/*
 * Dialog callback that puts the entered text into the header's title. Null becomes empty before
 * trimming; if nothing is left after trimming, it shows toast jta and leaves the title unchanged.
 * Otherwise the untrimmed text is set.
 */
package app.live.room3

import app.core4.ResourceHelper
import app.core4.ToastHelper
import app.dialogs.DialogType
import app.text.StringUtils
import com.prirerex.lite.vibe.app.R

class TitleInputHandler(private val host: LiveRoomHeaderViewHolder) : Function2<DialogType, String?, Unit> {
    override fun invoke(dialogType: DialogType, text: String?) {

        if (StringUtils.trim(text.orEmpty()).toString().length == 0) {
            ToastHelper.show(ResourceHelper.getString((R.string.jta)))
        } else {
            host.titleText.setText(text)
        }
    }
}
