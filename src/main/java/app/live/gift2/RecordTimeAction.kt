/*
 * A callback that stamps the owner's lastPostTime with the current time and sends an analytics
 * record with the room name and mode. It then launches FetchStatusCoroutine on the IO dispatcher
 * in the owner's lifecycle scope. The Boolean argument is not read.
 */
package app.live.gift2

import app.chat.message.ContextHolder
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker

class RecordTimeAction(private val owner: LiveLikeHolder) : (Boolean) -> Unit {
        override fun invoke(event: Boolean) {
            val currentTimeMillis = System.currentTimeMillis()
            owner.lastPostTime = currentTimeMillis
            val value = StringDecoder.decode("ivtnei")
            val value2 = owner.roomViewModel!!.getRoomName()
            val value5 = owner.roomViewModel!!.getRoomMode().toString()
            AnalyticsTracker.sendQuadSixteen(
                value, value2, value5, StringDecoder.decode(""))
            CoroutineLauncher.launch(
                ContextHolder.scopeOf(owner.lifecycleOwner),
                kotlinx.coroutines.Dispatchers.IO,
                null,
                FetchStatusCoroutine(owner, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                2)
        }
    }
