package app.media.send

import androidx.lifecycle.LifecycleCoroutineScope
import com.netease.nim.uikit.business.session.module.Container

/**
 * What the chat input's draft handling works with: the panel's [scope], the session [container]
 * and the writer of a message's remote extension ([extensionWriter]).
 */
class DraftHelper(
    val scope: LifecycleCoroutineScope,
    val container: Container,
    val extensionWriter: (MutableMap<String, Any?>) -> Unit,
)
