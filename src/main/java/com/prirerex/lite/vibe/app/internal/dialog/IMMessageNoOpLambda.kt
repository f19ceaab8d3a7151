/*
 * Stateless IMMessage callback that does nothing, shared as one instance.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 空操作回调（无操作）
 */
internal object IMMessageNoOpLambda : (IMMessage) -> Unit {
    override fun invoke(message: IMMessage) { }
}
