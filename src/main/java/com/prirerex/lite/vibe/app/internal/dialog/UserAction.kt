package com.prirerex.lite.vibe.app.internal.dialog

/**
 * What the user chose in a confirm dialog that a coroutine waits on (DismissClickListener2 resumes it with
 * [Block]). Constants as the callers name them, in that order.
 */
enum class UserAction {
    Block,
}
