package app.upload4

import androidx.lifecycle.ViewModel
import app.callbacks2.ObservableData
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo

/**
 * The recipients of a gift sent from a live room's gift panel: the mic users offered, which of them
 * are selected, and the flags the panel's recipient row shows (the hint, the select-all state,
 * whether the recipients may be changed at all).
 */
class GiftMicViewModel : ViewModel() {

    /** The recipients offered (null while the list is cleared). */
    val micUsers = ObservableData<List<MicGiftUserInfo>>(null)

    /** Whether the user may change the recipients. */
    val canToggle = ObservableData<Boolean>(null)

    /** Whether the hint over the recipient row is shown. */
    val hintVisible = ObservableData<Boolean>(null)

    /** True while only one recipient is offered. */
    val isSingle = ObservableData<Boolean>(null)

    /** True while every recipient offered is selected (the select-all button's state). */
    val selected = ObservableData<Boolean>(null)

    /** The anchor whose mic entries are left out of the recipients; null for none. */
    var anchorUid: String? = null

    /** The selected recipients, in list order; null while no list is offered. */
    fun selectedUsers(): List<MicGiftUserInfo>? = micUsers.value?.filter { it.isSelect }

    fun setShowHint(show: Boolean) {
        hintVisible.p3(show)
    }

    /** Selects every recipient, or none ([all] false), and publishes the select-all state. */
    fun updateSelected(all: Boolean) {
        micUsers.value?.forEach { it.isSelect = all }
        selected.p3(all)
    }
}
