/*
 * Receives chat model changes with an int type code and hands each non-null model to a runnable
 * posted on the host's mainHandler. Type 0 builds a ModelChangeRunnable for anything that is not a
 * QuizItem, and type 1 builds a ModelUpdateRunnable.
 */
package privateroom.ui

import app.core4.Logger
import StringDecoder.StringDecoder as StringDecoder2
import app.chat.item.QuizItem
import adapter.ChatMessage
import tasks.ModelChangeRunnable
import tasks.ModelUpdateRunnable
import app.liveroom.RoomViewModel

class ModelChangeListener(val host: PrivateRoomFragment) :
    (Int, ChatMessage?, RoomViewModel?) -> Unit {

    override fun invoke(type: Int, model: ChatMessage?, vm: RoomViewModel?) {
        val p = host
        // Types other than 0 and 1 do nothing. A null model is never posted, although for type 0
        // it is still logged, because null is not a QuizItem.
        when (type) {
            0 -> if (model !is QuizItem) {
                Logger.d(
                    p.getLogTag(),
                    StringDecoder2.decode("hhveemrre=RhattdEla tadoonnC") + Thread.currentThread().name +
                        StringDecoder2.decode(" model=") + model
                )
                // Posting through mainHandler runs the change on that handler's looper, whatever
                // thread invoked this callback.
                if (model != null) p.mainHandler.post(ModelChangeRunnable(6, p, model))
            }
            1 -> if (model != null) p.mainHandler.post(ModelUpdateRunnable(5, p, model))
        }
    }
}
