package app.binding

import StringDecoder.StringDecoder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gift4.BondType
import app.pairing.RelationProfile
import app.state4.ItemKey
import app.state4.RelationshipType
import app.state4.UiEvent
import com.prirerex.lite.vibe.app.data.model.relation.BindInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State of the relationship invite dialog: the invited user ([targetId]), where the dialog was
 * opened from ([sourceId]) and the type it opens on, all from the arguments InviteDialogFragment's
 * launcher writes; the bind info [BindInfoLoadJob] loads for the invited user; the type picked in
 * the selector ([selection]); and the dialog's events (Dismiss when the bind info can't be loaded).
 */
class BaseLiveRoomPresenter(savedStateHandle: SavedStateHandle) : ViewModel() {

    val targetId: String? = savedStateHandle.get<String>(StringDecoder.decode("udi"))

    val sourceId: String? = savedStateHandle.get<String>(StringDecoder.decode("frmo"))

    /** The type chosen in the selector; starts on the launcher's type, Couple for an unknown one. */
    val selection = MutableStateFlow(
        RelationshipType.entries.firstOrNull { it.code == savedStateHandle.get<Int>(StringDecoder.decode("tyep")) }
            ?: RelationshipType.Couple
    )

    @JvmField
    val bindInfo = MutableStateFlow<BindInfo?>(null)

    @JvmField
    val events = MutableSharedFlow<UiEvent>()

    val uiState: SharedFlow<UiEvent> get() = events

    /** The invite card the screen shows for the picked type, rebuilt when the type or the bind info changes. */
    val state: StateFlow<ItemKey> = combine(selection, bindInfo) { type, info -> itemKeyOf(type, info) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, itemKeyOf(selection.value, null))

    init {
        // Without a numeric target there is nothing to load.
        targetId?.toLongOrNull()?.let { uid ->
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = BindInfoLoadJob(uid, this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    companion object {
        /**
         * The card for [type]: the two users' names (title: the inviter, subtitle: the invited user, null until the
         * bind info is loaded), the type's ring icon, the first gift of the type's config (the one GiftPicker sends)
         * as description, the two avatars as footer/badge, and that gift's coins as the price ([ItemKey.name]).
         */
        @JvmStatic
        fun itemKeyOf(type: RelationshipType, info: BindInfo?): ItemKey {
            val config = info?.relationConfigList?.firstOrNull { it.relationType == relationTypeOf(type) }
            val gift = config?.giftList?.firstOrNull()
            val profile = RelationProfile(
                type,
                info?.userInfo?.nickname,
                info?.targetUserInfo?.nickname,
                config?.ringIcon ?: "",
                gift?.giftName ?: "",
                info?.userInfo?.avatar,
                info?.targetUserInfo?.avatar,
                null,
            )
            return ItemKey(type, profile, (gift?.giftDisplayCoins ?: 0L).toString())
        }

        /** The bind info's relation configs name the types as [BondType]. */
        @JvmStatic
        fun relationTypeOf(type: RelationshipType): BondType = when (type) {
            RelationshipType.Couple -> BondType.COUPLE
            RelationshipType.Bestie -> BondType.BESTIE
            RelationshipType.Soulmate -> BondType.SOULMATE
        }
    }
}
