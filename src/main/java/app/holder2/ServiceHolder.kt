/*
 * Process-wide holder that builds a ChatViewModel through ServiceFactory when lazyService is first
 * read and hands it out through getService.
 */
package app.holder2

import ComposeTypes.LazyValue
import app.chat.ChatViewModel
import kotlin.jvm.internal.Lambda

object ServiceHolder {

    // Created on first access.
    val lazyService = LazyValue(ServiceFactory)

    /**
     * Casts the stored value, which ServiceFactory creates as a ChatViewModel.
     */
    fun getService(): ChatViewModel = lazyService.value as ChatViewModel

    object ServiceFactory : Lambda<Any>(0), () -> Any {
        override operator fun invoke(): Any = ChatViewModel()
    }
}
