package app.chat.input

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nimlib.sdk.msg.MessageBuilder
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/**
 * Receives the path the picker returns (through ImagePickCallback) and sends it to the session as an
 * image message. A failed or empty pick sends nothing.
 */
class ImagePickHandler(val container: Container) : Continuation<String> {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<String>) {
        val path = result.getOrNull()
        if (path.isNullOrEmpty()) return
        val file = File(path)
        val message = MessageBuilder.createImageMessage(container.sessionId, container.sessionType, file, file.name)
        val owner = container.activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            container.proxy.sendMessage(message, false)
        }
    }
}
