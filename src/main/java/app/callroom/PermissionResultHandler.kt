/*
 * Logs each permission result. Only when accepted is false does it launch a GuessGameJob with the
 * entries, on Dispatchers.IO within the lifecycle scope of the holder's owner.
 */
package app.callroom

import StringDecoder.StringDecoder
import app.chat.message.ContextHolder
import app.core4.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionResultHandler(@JvmField val holder: LiveRoomHolder) : Function2<Boolean, Set<String>, Unit>  {
    override fun invoke(accepted: Boolean, entries: Set<String>) {
        Logger.log(StringDecoder.decode("PiseleeCrggoFnlemvirsianrouGGttanre"), StringDecoder.decode("CeaimessQiascnonDsQos steilsounSlDittDiliog=oh oelogiueseoC") + accepted + StringDecoder.decode(",yaSal=t edIred") + entries)
        if (!accepted) {
            ContextHolder.lifecycleScope(holder.lifecycleOwner).launch(Dispatchers.IO) {
                (GuessGameJob(holder, entries, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }
}
