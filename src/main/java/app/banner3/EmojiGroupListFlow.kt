package app.banner3

import app.live.model2.EmojiGroup
import app.live.model2.EmojiListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The room's big-emoji groups out of the emoji list reply (LiveApiService.getEmojiList): its list,
 * empty when the reply carries none.
 */
class EmojiGroupListFlow(upstream: Flow<EmojiListResponse>) :
    Flow<List<EmojiGroup>> by upstream.map({ it.list.orEmpty() })
