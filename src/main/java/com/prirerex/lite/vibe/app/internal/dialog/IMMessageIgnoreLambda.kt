/*
 * Shared, stateless IMMessage callback that discards every message it receives.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * IM 消息忽略回调（空 invoke）
 */
internal object IMMessageIgnoreLambda : (IMMessage) -> Unit {
    override fun invoke(message: IMMessage) { /* 不需要处理 */ }
}
