/*
 * Carries the global chat room id, with a default that comes from StringDecoder.decode.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

data class ChatRoomConfig(
    @SerializedName("global_chat_room_id")
    val globalChatRoomId: String? = StringDecoder.decode("")

)
