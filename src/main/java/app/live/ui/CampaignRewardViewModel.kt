package app.live.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core4.Logger
import app.state.SavedStateDelegate
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lite.vibe.app.live.dialog.CampaignRewardDialogParams

class CampaignRewardViewModel(
    stateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Rebuilt from the saved state handle, falling back to an empty default with id 0 when nothing
     * is stored.
     */
    var loaded: Boolean = false

    val params: CampaignRewardDialogParams by SavedStateDelegate(
        state = stateHandle,
        key = StringCodec.decode(""),
        default = CampaignRewardDialogParams(0, StringCodec.decode(""), emptyList())
    )

    /**
     * The params come from the saved state (the dialog's arguments) as soon as they are read, so loading
     * only marks them loaded; nothing is fetched.
     */
    suspend fun loadParams() {
        loaded = true
    }

    init {
        Logger.d(StringCodec.decode("CRaMadepDongmlaogwreleiaiVwdi"), StringCodec.decode("prams: ") + params)
    }
}
