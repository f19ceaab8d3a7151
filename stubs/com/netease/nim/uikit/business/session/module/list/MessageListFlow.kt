/* Stand-in for part of the NIM UI kit (the session message list panel), which no registry serves: the list as a flow. */
package com.netease.nim.uikit.business.session.module.list

import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The panel's message list as it changes: the current list first, then the whole list after each
 * change (through a [MessageListPanelEx.MsgLoadCallback] registered while the flow is collected).
 */
val MessageListPanelEx.messageListFlow: Flow<List<IMMessage>>
    get() = callbackFlow {
        trySend(ArrayList(msgList))
        val callback = MessageListPanelEx.MsgLoadCallback { messages -> trySend(ArrayList(messages)) }
        addMsgLoadCallback(callback)
        awaitClose { removeMsgLoadCallback(callback) }
    }
