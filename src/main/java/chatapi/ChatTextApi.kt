package chatapi

/**
 * Checks a chat text before the live room sends it (LiveRoomChatFragment's event 4101). The tree
 * has no text-filter request; the rule is the chat's own (chatstate.ChatViewModel.filterText): a
 * blank text fails, any other text goes out as written. [strict] is the caller's switch (feature
 * code 57); nothing here filters more when it is on.
 */
object ChatTextApi {
    @JvmStatic
    suspend fun filterText(text: String?, strict: Boolean): Result<String> =
        if (text.isNullOrBlank()) Result.failure(IllegalArgumentException()) else Result.success(text)
}
