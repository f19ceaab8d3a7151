/*
 * Reads a chat id and a type string from the SavedStateHandle when it is built, and turns the type
 * into a PrivateRoomCallInfo2 entry. It also gets a LiveApiService from ServiceFactory. All three
 * are fixed for the life of the view model.
 */
package app.banner3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.gson.ServiceFactory
import app.live.model2.UserTabType as PrivateRoomCallInfo2
import app.live.api.LiveApiService

class ChatListViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val __chatid: String? = savedStateHandle[StringDecoder.StringDecoder.decode("k_vied_yile")]
    val pairgirlcall: PrivateRoomCallInfo2
    val __service: LiveApiService

    /** The live id under the name the share report reads (RankingItemClickAction). */
    val chatKey: String?
        get() = __chatid


    init {
        val chatTypeString = savedStateHandle.get<String>(StringDecoder.StringDecoder.decode("tyep"))
        // Each entry's value is compared with the saved string. A missing key, or a string that no
        // entry carries, falls back to RECENT_CHAT, so pairgirlcall is never null.
        pairgirlcall = chatTypeString
            ?.let { typeString ->
                PrivateRoomCallInfo2.values().find { it.value == typeString }
            } ?: PrivateRoomCallInfo2.RECENT_CHAT


        __service =
            ServiceFactory.getService(LiveApiService::class.java, true, true)
    }

}
