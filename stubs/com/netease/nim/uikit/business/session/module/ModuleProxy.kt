/* Stand-in for part of the NIM UI kit (session module), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.module

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The chat screen as the session's panels see it (Container.proxy): they send messages through it
 * and tell it about input panel and draft changes; the message list asks it how to show items.
 */
interface ModuleProxy {
    /** Sends [message]; true when it was handed to the IM SDK. */
    suspend fun sendMessage(message: IMMessage?, needTranslate: Boolean = false): Boolean

    fun resendMessage(message: IMMessage?)

    fun onInputPanelExpand()

    fun shouldCollapseInputPanel(collapse: Boolean)

    fun isLongClickEnabled(): Boolean

    fun isMessageHideTime(message: IMMessage?): Boolean

    fun onFindMessageDraft(message: IMMessage?)

    /** Keeps [message] as the session's draft; true when it was kept. */
    fun saveMessageDraft(message: IMMessage?): Boolean

    fun setCallFrom()
}
