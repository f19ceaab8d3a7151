package com.prirerex.lite.vibe.app.internal.dialog

/**
 * The privilege dialog's shared state: [privilegeResolver] keeps the privileges resolved for the
 * signed-in user by key; LogoutTask clears it. Nothing in the tree fills it yet.
 */
object PrivilegeDialog {
    @JvmField
    val privilegeResolver = java.util.concurrent.ConcurrentHashMap<String, Any>()
}
