/*
 * Exposes the panel's message list as a Flow: it emits the current list on collection, then each
 * non-null list the load callback delivers, copying each one and dropping stale lists for slow
 * collectors.
 */
package com.netease.nim.uikit.business.session.module.list

import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

fun MessageListPanelEx.getMessageListFlow(): Flow<List<IMMessage>> {
    return callbackFlow<List<IMMessage>> {
        val callback = MessageListPanelEx.MsgLoadCallback {
            it?.let {
                trySend(it)
            }
        }

        trySend(msgList)

        addMsgLoadCallback(callback)
        // Unregisters the callback when collection ends.
        awaitClose {
            removeMsgLoadCallback(callback)
        }
    }.map { it.toList() }
        .conflate()
}
