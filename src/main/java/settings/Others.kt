@file:JvmName("OthersKt")

package settings

/**
 * Whether the permission tips have been shown already, so that a permission the system no longer asks for is sent
 * to the app's settings page instead (the permission dialogs read it). Nothing in the tree sets it, so it stays
 * false and the dialogs ask at runtime.
 */
var showTips: Boolean = false
